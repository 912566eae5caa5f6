package com.selrovio.mobileapp.data.response;

/**
 * A server response whose payload the caller does not read, only its status and error.
 */
public abstract class AbstractResponse extends BaseResponse {
}
