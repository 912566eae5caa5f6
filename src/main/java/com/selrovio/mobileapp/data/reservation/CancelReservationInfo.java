package com.selrovio.mobileapp.data.reservation;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What cancelling a reservation costs. Inside the late cancellation period the fee type is either
 * "noChanges" (it can no longer be cancelled) or "fee" (a late fee of feeValue is charged).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelReservationInfo {

    private static final String FEE_TYPE_NO_CHANGES = "noChanges";
    private static final String FEE_TYPE_FEE = "fee";

    private boolean cancellationPeriod;
    private String feeType;
    /** Display text of the late fee, e.g. "$10.00". */
    private String feeValue;

    public boolean isCancellationPeriod() {
        return cancellationPeriod;
    }

    public void setCancellationPeriod(boolean cancellationPeriod) {
        this.cancellationPeriod = cancellationPeriod;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    @JsonIgnore
    public boolean isNoChangesFeeType() {
        return FEE_TYPE_NO_CHANGES.equalsIgnoreCase(feeType);
    }

    @JsonIgnore
    public boolean isFeeCancelationFeeType() {
        return FEE_TYPE_FEE.equalsIgnoreCase(feeType);
    }
}
