package com.selrovio.mobileapp.data.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;

import java.util.List;

/**
 * A booked reservation as the home screen opens it. The last one loaded is cached as the only
 * row of its table. date is "yyyy-MM-dd" and time is "HH:mm:ss-HH:mm:ss" (start-end); fees are
 * amounts of money.
 */
@Entity(tableName = "reservation_info")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationData {

    @PrimaryKey
    private int id;
    /** Location name. */
    private String location;
    /** Area of the location, e.g. "Indoor". */
    private String serviceLocation;
    /** Resource type, e.g. "Clay court". */
    private String courtType;
    /** Singular resource name of the service, e.g. "Court". */
    private String resourceTitle;
    private String date;
    private String time;
    /** Host's name. */
    private String host;
    private Double totalFee;
    private List<PreReservationParticipant.Fee> hostFee;
    private List<PreReservationParticipant> participants;
    /** What the whole reservation costs, host and participants together. */
    private Double totalAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public String getCourtType() {
        return courtType;
    }

    public void setCourtType(String courtType) {
        this.courtType = courtType;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public List<PreReservationParticipant.Fee> getHostFee() {
        return hostFee;
    }

    public void setHostFee(List<PreReservationParticipant.Fee> hostFee) {
        this.hostFee = hostFee;
    }

    public List<PreReservationParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<PreReservationParticipant> participants) {
        this.participants = participants;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
