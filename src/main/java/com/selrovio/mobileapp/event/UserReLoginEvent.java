package com.selrovio.mobileapp.event;

/**
 * EventBus event: the user logged in again through the re-login dialog.
 */
public class UserReLoginEvent {
}
