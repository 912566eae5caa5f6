/*
 * Describes one reservation slot from a search: date, start and end times in server format,
 * duration, service, location, resource and its type, host, participants and guest placeholders.
 * Name helpers fall back to an empty string when the nested item is null. getTimeInterval
 * reformats the 24-hour server times into a 12-hour range. compareTo orders slots by start time
 * and breaks ties by location name. The three time formats are static and shared by every
 * instance.
 */
package com.selrovio.mobileapp.data.reservation;

import androidx.annotation.NonNull;

import com.selrovio.mobileapp.utils.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SearchReservation implements Comparable<SearchReservation>{
    /**
     * SimpleDateFormat is not synchronized, and these instances are shared by every object and by
     * both getTimeInterval and compareTo.
     */
    private static final SimpleDateFormat SERVER_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    /**
     * The start format drops the AM/PM marker and the end format keeps it, so a range shows the
     * marker once; Locale.ENGLISH fixes the marker text.
     */
    private static final SimpleDateFormat FIRST_CLIENT_TIME_FORMAT = new SimpleDateFormat("h:mm", Locale.ENGLISH);
    private static final SimpleDateFormat SECOND_CLIENT_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    private String date;
    private String startTime;
    private String endTime;
    private Integer duration;
    private BaseReservationItem service;
    private BaseReservationItem location;
    private BaseReservationItem serviceLocation;
    private BaseReservationItem resource;
    private BaseReservationItem resourceType;
    private boolean ballMachine;
    private BaseReservationItem host;
    private List<BaseReservationItem> participants;
    private List<String> guestPlaceholders;

    public String getLocationName(){
        return location != null ? location.getName() : "";
    }

    public String getRoomTypeName(){
        return resourceType != null ? resourceType.getName() : "";
    }

    public String getServiceLocationName(){
        return serviceLocation != null ? serviceLocation.getName() : "";
    }

    /**
     * Parses both times with the server format and reformats them; for startTime 14:30:00 and
     * endTime 15:45:00 the result is 2:30 - 3:45 PM.
     */
    public String getTimeInterval(){
        String start = "";
        String end = "";

        // Start is parsed first, so a ParseException on it skips the end too and leaves both
        // empty, giving an empty result. A failure on end alone leaves just the start. Only
        // ParseException is caught here.
        try {
            start = FIRST_CLIENT_TIME_FORMAT.format(SERVER_TIME_FORMAT.parse(startTime));
            end = SECOND_CLIENT_TIME_FORMAT.format(SERVER_TIME_FORMAT.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        if(start.isEmpty()){
            sb.append(end);
        } else {
            sb.append(start);
            if(!end.isEmpty()){
                sb.append(" - ").append(end);
            }
        }
        return sb.toString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public BaseReservationItem getService() {
        return service;
    }

    public void setService(BaseReservationItem service) {
        this.service = service;
    }

    public BaseReservationItem getLocation() {
        return location;
    }

    public void setLocation(BaseReservationItem location) {
        this.location = location;
    }

    public BaseReservationItem getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(BaseReservationItem serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public BaseReservationItem getResource() {
        return resource;
    }

    public void setResource(BaseReservationItem resource) {
        this.resource = resource;
    }

    public BaseReservationItem getResourceType() {
        return resourceType;
    }

    public void setResourceType(BaseReservationItem resourceType) {
        this.resourceType = resourceType;
    }

    public boolean isBallMachine() {
        return ballMachine;
    }

    public void setBallMachine(boolean ballMachine) {
        this.ballMachine = ballMachine;
    }

    public BaseReservationItem getHost() {
        return host;
    }

    public void setHost(BaseReservationItem host) {
        this.host = host;
    }

    public List<BaseReservationItem> getParticipants() {
        return participants;
    }

    public void setParticipants(List<BaseReservationItem> participants) {
        this.participants = participants;
    }

    public List<String> getGuestPlaceholders() {
        return guestPlaceholders;
    }

    public void setGuestPlaceholders(List<String> guestPlaceholders) {
        this.guestPlaceholders = guestPlaceholders;
    }

    /**
     * Returns null, not an empty list, when participants is null or empty, so callers must check
     * for null. Otherwise it returns one id per participant, in list order.
     */
    public List<Integer> getParticipantsIds() {
        if (participants == null || participants.isEmpty()) {
            return null;
        } else {
            List<Integer> list = new ArrayList<>(participants.size());
            for (BaseReservationItem item : participants) {
                list.add(Integer.valueOf(item.getId()));
            }
            return list;
        }
    }

    @Override
    public int compareTo(@NonNull SearchReservation timeSlot) {

        // Remains -1 when this slot's start time is empty or unparsable, so such a slot sorts
        // before one that has a start time.
        int i = -1;
        Date date1 = null;
        Date date2 = null;
        try {
            // An empty start time is not parsed and leaves the date null. A ParseException has the
            // same result and is only logged at debug level through Timber.
            if(!TextUtil.isEmpty(startTime)) {
                date1 = SERVER_TIME_FORMAT.parse(startTime);
            }
        } catch (ParseException e) {
            Timber.d(e);
        }
        try {
            if(!TextUtil.isEmpty(timeSlot.startTime)) {
                date2 = SERVER_TIME_FORMAT.parse(timeSlot.startTime);
            }
        } catch (ParseException e) {
            Timber.d(e);
        }

        // Parsed times compare in time order, so 09:00:00 sorts before 10:30:00. A parsed time
        // sorts after a missing one, and two missing times count as a tie.
        if (date1 != null) {
            i = date2 != null ? date1.compareTo(date2) : 1;
        } else if (date2 == null) {
            i = 0;
        }
        // Ties fall back to location names, so both slots need a non-null location with a non-null
        // name here, or this throws NullPointerException.
        if (i == 0) {
            return location.getName().compareTo(timeSlot.location.getName());
        }
        return i;
    }
}
