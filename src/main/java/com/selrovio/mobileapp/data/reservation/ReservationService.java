package com.selrovio.mobileapp.data.reservation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A reservable service (for example a sport), with its durations, player limits and the labels
 * the screens use for its resources.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationService extends BaseReservationItem {

    private List<ReservationDuration> durations;
    private Integer minNumberOfPlayersPerResource;
    private Integer maxNumberOfPlayersPerResource;
    /** Singular name of a resource, e.g. "Court". */
    private String resourceTitle;
    /** Label of the resource type field, e.g. "Court type". */
    private String resourceTypeLabel;
    /** Label of the specific resource field, e.g. "Specific court". */
    private String resourceLabel;
    /** Text shown when several specific resources are chosen. */
    private String multipleResourcesLabel;
    /** Text shown when no specific resource is chosen. */
    private String allResourcesHint;
    private boolean serviceWaitlistAvailable;

    public List<ReservationDuration> getDurations() {
        return durations;
    }

    public void setDurations(List<ReservationDuration> durations) {
        this.durations = durations;
    }

    public Integer getMinNumberOfPlayersPerResource() {
        return minNumberOfPlayersPerResource;
    }

    public void setMinNumberOfPlayersPerResource(Integer minNumberOfPlayersPerResource) {
        this.minNumberOfPlayersPerResource = minNumberOfPlayersPerResource;
    }

    public Integer getMaxNumberOfPlayersPerResource() {
        return maxNumberOfPlayersPerResource;
    }

    public void setMaxNumberOfPlayersPerResource(Integer maxNumberOfPlayersPerResource) {
        this.maxNumberOfPlayersPerResource = maxNumberOfPlayersPerResource;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceTypeLabel() {
        return resourceTypeLabel;
    }

    public void setResourceTypeLabel(String resourceTypeLabel) {
        this.resourceTypeLabel = resourceTypeLabel;
    }

    public String getResourceLabel() {
        return resourceLabel;
    }

    public void setResourceLabel(String resourceLabel) {
        this.resourceLabel = resourceLabel;
    }

    public String getMultipleResourcesLabel() {
        return multipleResourcesLabel;
    }

    public void setMultipleResourcesLabel(String multipleResourcesLabel) {
        this.multipleResourcesLabel = multipleResourcesLabel;
    }

    public String getAllResourcesHint() {
        return allResourcesHint;
    }

    public void setAllResourcesHint(String allResourcesHint) {
        this.allResourcesHint = allResourcesHint;
    }

    public boolean isServiceWaitlistAvailable() {
        return serviceWaitlistAvailable;
    }

    public void setServiceWaitlistAvailable(boolean serviceWaitlistAvailable) {
        this.serviceWaitlistAvailable = serviceWaitlistAvailable;
    }
}
