package com.selrovio.mobileapp.data.reservation.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A host or participant of a reservation with the total they pay and the fee lines making it up.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreReservationParticipant {

    private String name;
    private Double totalFee;
    private List<Fee> fees;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }

    /**
     * One fee line: what it is for and its amount.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Fee {

        private String name;
        private Double value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }
}
