package com.selrovio.mobileapp.data.reservation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A profile that can host a reservation (JSON "primary"/"secondary" flags); the primary and
 * secondary profiles are listed first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationHost extends BaseReservationItem {

    private boolean isPrimary;
    private boolean isSecondary;

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean isSecondary() {
        return isSecondary;
    }

    public void setSecondary(boolean secondary) {
        isSecondary = secondary;
    }
}
