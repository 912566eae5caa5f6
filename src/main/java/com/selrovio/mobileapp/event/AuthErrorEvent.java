package com.selrovio.mobileapp.event;

/**
 * EventBus event: the server said the session needs a login; the re-login dialog is shown for it.
 */
public class AuthErrorEvent {
}
