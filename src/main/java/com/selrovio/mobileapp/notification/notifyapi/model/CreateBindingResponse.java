package com.selrovio.mobileapp.notification.notifyapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the register-binding call: the endpoint under which the binding was stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateBindingResponse {
    public String endpoint;
}
