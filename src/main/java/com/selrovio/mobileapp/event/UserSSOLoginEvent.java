package com.selrovio.mobileapp.event;

/**
 * EventBus event: the user logged in again through single sign-on.
 */
public class UserSSOLoginEvent {
}
