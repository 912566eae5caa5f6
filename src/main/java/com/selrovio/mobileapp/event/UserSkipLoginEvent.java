package com.selrovio.mobileapp.event;

/**
 * EventBus event: the user closed the re-login dialog without logging in.
 */
public class UserSkipLoginEvent {
}
