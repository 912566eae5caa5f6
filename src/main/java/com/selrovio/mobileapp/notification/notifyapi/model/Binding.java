package com.selrovio.mobileapp.notification.notifyapi.model;

/**
 * Request body of the notify service's register-binding call: who (identity) gets pushes on which
 * device address (the FCM token), and the endpoint of the previous registration, if any.
 */
public class Binding {
    public String identity;
    public String endpoint;
    public String Address;
    public String BindingType;

    public Binding(String identity, String endpoint, String address, String bindingType) {
        this.identity = identity;
        this.endpoint = endpoint;
        this.Address = address;
        this.BindingType = bindingType;
    }
}
