/*
 * Wraps the details shown before a reservation is made and turns its server-side strings into
 * display text. The date is parsed with the yyyy-MM-dd pattern and shown as abbreviated month, day
 * and year, while start and end timestamps are parsed as full date-times and shown as 12-hour
 * times joined into a range. Fees are rendered with a dollar sign and two decimals. Each formatter
 * returns an empty string when its source is null or cannot be parsed.
 */
package com.selrovio.mobileapp.data.reservation.details;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PreReservationDetails {

    /**
     * Each instance owns its own formatters, and all of them use Locale.ENGLISH so month names and
     * AM/PM markers do not follow the device language.
     */
    private final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private final SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
    private final SimpleDateFormat SERVER_FULL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SimpleDateFormat CLIENT_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    private static final SimpleDateFormat SERVER_TIME = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    private PreReservationParticipant host;
    private List<String> guestPlaceholders;
    private List<PreReservationParticipant> participants;
    private String locationName;
    private String resourceName;
    private String date;
    private String startDate;
    private String endDate;
    private Double totalFee;

    public String getFormattedDate() {
        if (date != null) {
            try {
                Date serverDate = SERVER_DATE_FORMAT.parse(date);
                return CLIENT_DATE_FORMAT.format(serverDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Either side may be empty, so a missing start and a missing end yield just " - ".
     */
    public String getTimeRange() {
        return getStartTime() +" - " + getEndTime();
    }

    public String getStartTime() {
        if (startDate != null) {
            try {
                // Only the time part is kept: a start of 14:05:00 on any day shows as 2:05 PM.
                Date serverDate = SERVER_FULL_DATE_FORMAT.parse(startDate);
                return CLIENT_TIME_FORMAT.format(serverDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getEndTime() {
        if (endDate != null) {
            try {
                Date serverDate = SERVER_FULL_DATE_FORMAT.parse(endDate);
                return CLIENT_TIME_FORMAT.format(serverDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getHostName() {
        if (host != null) {
            return host.getName();
        } else {
            return "";
        }
    }

    /**
     * Locale.ENGLISH forces a dot as the decimal separator, so a host fee of 12.5 becomes
     * "$12.50"; a missing host gives "".
     */
    public String getHostTotalFee() {
        if (host != null) {
            return "$" + String.format(Locale.ENGLISH, "%.2f", host.getTotalFee());
        } else {
            return "";
        }
    }

    public String getTotalFeeString() {
        // Checks for null because totalFee is a boxed Double that may be unset; the formatting is
        // the same as for the host fee.
        if (totalFee != null) {
            return "$" + String.format(Locale.ENGLISH, "%.2f", totalFee);
        } else {
            return "";
        }
    }

    public PreReservationParticipant getHost() {
        return host;
    }

    public void setHost(PreReservationParticipant host) {
        this.host = host;
    }

    public List<String> getGuestPlaceholders() {
        return guestPlaceholders;
    }

    public void setGuestPlaceholders(List<String> guestPlaceholders) {
        this.guestPlaceholders = guestPlaceholders;
    }

    public List<PreReservationParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<PreReservationParticipant> participants) {
        this.participants = participants;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }
}
