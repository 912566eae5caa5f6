/*
 * Every public entry point follows the same path: the date text becomes local midnight through
 * parseDate, then addTimedOrAllDay turns the start and end text into millis with atTime, or into
 * UTC-midnight all-day bounds with allDayStart when no start time is found. addEvent then writes
 * the event through the calendar content provider, or falls back to the calendar app's insert
 * screen. Programs also build a weekly RRULE from their day names and end date. The class holds no
 * mutable state: only compiled patterns and the day-code table, and every result is reported to
 * the user as a toast.
 */
package com.selrovio.mobileapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.general.AppAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a class, a program or the booked reservation into the device calendar. The event goes
 * into the user's first writable calendar; when there is none (or no calendar access) the calendar
 * app's own "new event" screen opens filled in. Times the server gives as text ("Multiple") make an
 * all-day event.
 */
public final class CalendarUtil {

    /**
     * find() is used with these patterns rather than a full match, so a date inside longer text
     * such as "2024-05-01 18:00:00" is still found.
     */
    private static final Pattern ISO_DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    private static final Pattern US_DATE = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");
    /**
     * Groups are hour, minute and an optional a/p letter; seconds and a trailing "M" or "." are
     * matched but ignored.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2})?\\s*([AaPp])?\\.?[Mm]?");
    /**
     * Index i holds the code for Calendar constant i + 1 (SUNDAY is 1), which parseDayOfWeek and
     * the BYDAY list both rely on.
     */
    private static final String[] DAY_CODES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    private CalendarUtil() {
    }

    /**
     * A null class or activity returns without a toast; an unreadable date shows the failure
     * toast.
     */
    public static void addClassToCalendar(ClassInfo classInfo, Location location, Activity activity) {
        if (classInfo == null || activity == null) {
            return;
        }
        Calendar day = parseDate(text(classInfo.getDate()));
        if (day == null) {
            showResult(activity, false);
            return;
        }
        addTimedOrAllDay(activity, text(classInfo.getClassName()), describe(location), day,
                text(classInfo.getTimeBegin()), text(classInfo.getTimeUntil()), null);
    }

    /**
     * A program runs weekly on its days from its start date to its end date; the event starts on
     * the first of those days.
     */
    public static void addProgramToCalendar(ProgramInfo programInfo, Location location, Activity activity) {
        if (programInfo == null || activity == null) {
            return;
        }
        Calendar first = parseDate(text(programInfo.getStartDate()));
        if (first == null) {
            showResult(activity, false);
            return;
        }
        // last may be null, in which case no repeat rule is built and a single event is added.
        Calendar last = parseDate(text(programInfo.getEndDate()));

        List<Integer> days = new ArrayList<>();
        if (programInfo.getDayOfWeek() != null) {
            for (Object dayName : programInfo.getDayOfWeek()) {
                int day = parseDayOfWeek(String.valueOf(dayName));
                // Unknown names (0) and repeated days are dropped, so BYDAY never lists a day
                // twice.
                if (day > 0 && !days.contains(day)) {
                    days.add(day);
                }
            }
        }
        // Moves first forward until it falls on one of the program's days; starting on a Wednesday
        // with days Mon and Thu, one step lands on Thursday. The bound of 7 ends the loop, and an
        // empty day list skips it.
        for (int i = 0; i < 7 && !days.isEmpty() && !days.contains(first.get(Calendar.DAY_OF_WEEK)); i++) {
            first.add(Calendar.DAY_OF_MONTH, 1);
        }

        String rule = null;
        // When the end date is not after the shifted first day, the program becomes one
        // non-repeating event.
        if (last != null && last.after(first)) {
            StringBuilder byDay = new StringBuilder();
            for (int day : days) {
                byDay.append(byDay.length() == 0 ? "" : ",").append(DAY_CODES[day - 1]);
            }
            // Timed sessions end with the last local day; all-day ones with the last UTC day.
            Calendar until = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The program is treated as timed when its start time parses, the same test
            // addTimedOrAllDay makes. Timed: local 23:59 on the last day plus 59 s, giving
            // 23:59:59 local time. All-day: UTC midnight of the last day plus one day minus 1 s,
            // giving 23:59:59 UTC.
            until.setTimeInMillis(atTime(last, text(programInfo.getStartTime())) != null
                    ? atTime(last, "23:59").getTimeInMillis() + 59 * 1000L
                    : allDayStart(last) + 24 * 60 * 60 * 1000L - 1000L);
            // Fields are read from the UTC calendar, so the Z suffix is correct, and Locale.US
            // keeps ASCII digits; this yields e.g. FREQ=WEEKLY;UNTIL=…T235959Z;BYDAY=MO,TH.
            rule = String.format(Locale.US, "FREQ=WEEKLY;UNTIL=%04d%02d%02dT%02d%02d%02dZ",
                    until.get(Calendar.YEAR), until.get(Calendar.MONTH) + 1, until.get(Calendar.DAY_OF_MONTH),
                    until.get(Calendar.HOUR_OF_DAY), until.get(Calendar.MINUTE), until.get(Calendar.SECOND))
                    + (byDay.length() > 0 ? ";BYDAY=" + byDay : "");
        }
        addTimedOrAllDay(activity, text(programInfo.getProgramName()), describe(location), first,
                text(programInfo.getStartTime()), text(programInfo.getEndTime()), rule);
    }

    /**
     * The member's booked reservation, as stored for the home screen, with its "start-end" time.
     */
    public static void addReservationToCalendar(int reservationId, String title, Activity activity) {
        if (activity == null) {
            return;
        }
        // A reservationId of 0 skips the id check; otherwise the stored id's text must equal the
        // given number exactly.
        ReservationData reservation = AppAdapter.database().reservationsDao().getReservationInfoSync();
        if (reservation == null
                || (reservationId != 0 && !String.valueOf(reservationId).equals(text(reservation.getId())))) {
            showResult(activity, false);
            return;
        }
        Calendar day = parseDate(text(reservation.getDate()));
        if (day == null) {
            showResult(activity, false);
            return;
        }
        String time = text(reservation.getTime());
        // "6:00 PM-7:00 PM" splits into a start and an end; text without a dash gives only a start
        // (a one-hour event), and a null time gives no start (an all-day event).
        String[] times = time == null ? new String[0] : time.split("-");
        addTimedOrAllDay(activity, title, text(reservation.getServiceLocation()), day,
                times.length > 0 ? times[0] : null, times.length > 1 ? times[1] : null, null);
    }

    private static void addTimedOrAllDay(Activity activity, String title, String location, Calendar day,
                                         String startTime, String endTime, String rule) {
        Calendar begin = atTime(day, startTime);
        Calendar end = atTime(day, endTime);
        // Without a start time the end text is ignored, and the event covers exactly one UTC day
        // from allDayStart.
        if (begin == null) {
            addEvent(activity, title, location, allDayStart(day), allDayStart(day) + 24 * 60 * 60 * 1000L, true, rule);
            return;
        }
        long beginMillis = begin.getTimeInMillis();
        // A missing or earlier end time gives a one-hour event.
        long endMillis = end != null && end.after(begin) ? end.getTimeInMillis() : beginMillis + 60 * 60 * 1000L;
        addEvent(activity, title, location, beginMillis, endMillis, false, rule);
    }

    private static void addEvent(Activity activity, String title, String location, long begin, long end,
                                 boolean allDay, String rule) {
        // With no writable calendar, the whole insert is skipped and the intent below is used.
        Long calendarId = findWritableCalendar(activity);
        if (calendarId != null) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.EVENT_LOCATION, location);
            values.put(CalendarContract.Events.DTSTART, begin);
            values.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
            // All-day millis are UTC midnights, so the event's time zone must be UTC for them to
            // land on the right date.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());
            if (rule == null) {
                values.put(CalendarContract.Events.DTEND, end);
            } else {
                // Repeating events take a duration instead of an end.
                values.put(CalendarContract.Events.DURATION, "P" + ((end - begin) / 1000) + "S");
                values.put(CalendarContract.Events.RRULE, rule);
            }
            try {
                // A null insert result also falls through to the calendar app.
                if (activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values) != null) {
                    showResult(activity, true);
                    return;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Falls back to the calendar app below.
            }
        }
        // This path shows no success toast, since the calendar app completes or discards the event
        // itself.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay);
        if (rule != null) {
            intent.putExtra(CalendarContract.Events.RRULE, rule);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showResult(activity, false);
        }
    }

    /**
     * The user's visible calendar that takes new events, the primary one first; null when there is
     * none or the app may not read calendars.
     */
    private static Long findWritableCalendar(Activity activity) {
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        // Only visible calendars at contributor access or above can take new events; sorting
        // IS_PRIMARY descending puts the primary calendar in the first row, the only one read.
        String selection = CalendarContract.Calendars.VISIBLE + " = ? AND "
                + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?";
        String[] args = {"1", String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)};
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{CalendarContract.Calendars._ID},
                selection, args, CalendarContract.Calendars.IS_PRIMARY + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No calendar access.
        }
        return null;
    }

    private static void showResult(Activity activity, boolean added) {
        Toast.makeText(activity, added ? "Added to your calendar" : "The event could not be added to your calendar",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Local midnight of a date given as "2024-05-01", "05/01/2024" or "May 1, 2024"; null otherwise.
     */
    private static Calendar parseDate(String date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so set() leaves local midnight instead of the current
        // time of day.
        calendar.clear();
        Matcher iso = ISO_DATE.matcher(date);
        Matcher us = US_DATE.matcher(date);
        // ISO is tried before the US form, whose groups are month, day, year; Calendar months are
        // 0-based, hence the minus one.
        if (iso.find()) {
            calendar.set(Integer.parseInt(iso.group(1)), Integer.parseInt(iso.group(2)) - 1, Integer.parseInt(iso.group(3)));
        } else if (us.find()) {
            calendar.set(Integer.parseInt(us.group(3)), Integer.parseInt(us.group(1)) - 1, Integer.parseInt(us.group(2)));
        } else {
            try {
                calendar.setTime(new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).parse(date.trim()));
            } catch (ParseException e) {
                return null;
            }
        }
        return calendar;
    }

    /**
     * The day at the first time found in the text ("18:00:00", "2024-05-01 18:00:00", "6:00 PM");
     * null when the text holds no time.
     */
    private static Calendar atTime(Calendar day, String time) {
        if (time == null) {
            return null;
        }
        Matcher matcher = TIME.matcher(time);
        if (!matcher.find()) {
            return null;
        }
        int hour = Integer.parseInt(matcher.group(1));
        String half = matcher.group(3);
        if (half != null) {
            // Twelve-hour times: "12:30 AM" gives 0, "12:15 PM" gives 12 and "6:00 PM" gives 18;
            // without a letter the hour is taken as 24-hour.
            hour = hour % 12 + (half.equalsIgnoreCase("p") ? 12 : 0);
        }
        // Cloning keeps the caller's day unchanged; seconds stay as in day, which parseDate leaves
        // at zero.
        Calendar result = (Calendar) day.clone();
        result.set(Calendar.HOUR_OF_DAY, hour);
        result.set(Calendar.MINUTE, Integer.parseInt(matcher.group(2)));
        return result;
    }

    /**
     * All-day events start at midnight UTC of their date.
     */
    private static long allDayStart(Calendar day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // Only the year, month and day of the local date are copied, so the result is that date's
        // UTC midnight whatever the device zone.
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /**
     * Calendar.SUNDAY..SATURDAY for a day name such as "Mon", "monday" or "Th"; 0 when unknown.
     */
    private static int parseDayOfWeek(String name) {
        String code = name.trim().toUpperCase(Locale.US);
        for (int i = 0; i < DAY_CODES.length; i++) {
            // Prefix match: "Thursday" becomes "THURSDAY", which starts with "TH" and gives 5; "T"
            // alone matches no code and gives 0.
            if (code.startsWith(DAY_CODES[i])) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String describe(Location location) {
        if (location == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // The non-empty title, first and second address lines, trimmed and joined with ", "; null
        // when all are empty, so no location is set.
        for (String part : new String[]{location.getTitle(), location.getAddress1(), location.getAddress2()}) {
            if (!TextUtil.isEmpty(part)) {
                result.append(result.length() == 0 ? "" : ", ").append(part.trim());
            }
        }
        return result.length() == 0 ? null : result.toString();
    }

    private static String text(Object value) {
        // Keeps null as null instead of the text "null", so the null checks downstream still work.
        return value == null ? null : String.valueOf(value);
    }
}
