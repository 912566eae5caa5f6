/*
 * Carries the restored selections of the search screen as plain fields with getters and setters.
 * It does no checks: every setter accepts null, and each list is kept as the reference that was
 * passed in.
 */
package com.selrovio.mobileapp.data.reservation;

import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;

import java.util.List;

/**
 * The search screen's selections rebuilt from the saved filter. A field left null was not saved
 * or no longer matches an offered option.
 */
public class ReservationsFilterSettings {

    /**
     * Service, duration and host hold a single selection each, while locations, participants,
     * resource types, service locations and resources hold lists.
     */
    private ReservationService reservationService;
    /**
     * Any of these lists may be null, so callers must check for null before iterating.
     */
    private List<ReservationLocation> chosenLocations;
    private ReservationDuration duration;
    private ReservationHost host;
    private List<ReservationParticipant> participants;
    private List<ReservationResourceType> resourceTypes;
    private List<ReservationServiceLocation> serviceLocations;
    private List<ReservationResource> specificResources;
    /**
     * A Boolean rather than a boolean, so null can be told apart from an explicit false.
     */
    private Boolean ballMachineSelected;
    /**
     * The interval bounds are kept as strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String intervalStart;
    private String intervalEnd;

    public ReservationService getReservationService() {
        return reservationService;
    }

    public void setReservationService(ReservationService reservationService) {
        this.reservationService = reservationService;
    }

    public List<ReservationLocation> getChosenLocations() {
        return chosenLocations;
    }

    public void setChosenLocations(List<ReservationLocation> chosenLocations) {
        this.chosenLocations = chosenLocations;
    }

    public ReservationDuration getDuration() {
        return duration;
    }

    public void setDuration(ReservationDuration duration) {
        this.duration = duration;
    }

    public ReservationHost getHost() {
        return host;
    }

    public void setHost(ReservationHost host) {
        this.host = host;
    }

    public List<ReservationParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ReservationParticipant> participants) {
        this.participants = participants;
    }

    public List<ReservationResourceType> getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(List<ReservationResourceType> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public List<ReservationServiceLocation> getServiceLocations() {
        return serviceLocations;
    }

    public void setServiceLocations(List<ReservationServiceLocation> serviceLocations) {
        this.serviceLocations = serviceLocations;
    }

    public List<ReservationResource> getSpecificResources() {
        return specificResources;
    }

    public void setSpecificResources(List<ReservationResource> specificResources) {
        this.specificResources = specificResources;
    }

    /**
     * Returns the boxed value, so unboxing it directly throws a NullPointerException when the
     * field is null.
     */
    public Boolean getBallMachineSelected() {
        return ballMachineSelected;
    }

    public void setBallMachineSelected(Boolean ballMachineSelected) {
        this.ballMachineSelected = ballMachineSelected;
    }

    public String getIntervalStart() {
        return intervalStart;
    }

    public void setIntervalStart(String intervalStart) {
        this.intervalStart = intervalStart;
    }

    public String getIntervalEnd() {
        return intervalEnd;
    }

    public void setIntervalEnd(String intervalEnd) {
        this.intervalEnd = intervalEnd;
    }
}
