package com.selrovio.mobileapp.data;

/**
 * Days of the week by the short names the server uses in program schedules ("Mon", "Tue", ...).
 */
public enum DayOfWeek {
    MONDAY("Mon", "Monday"),
    TUESDAY("Tue", "Tuesday"),
    WEDNESDAY("Wed", "Wednesday"),
    THURSDAY("Thu", "Thursday"),
    FRIDAY("Fri", "Friday"),
    SATURDAY("Sat", "Saturday"),
    SUNDAY("Sun", "Sunday");

    private final String shortName;
    private final String fullName;

    DayOfWeek(String shortName, String fullName) {
        this.shortName = shortName;
        this.fullName = fullName;
    }

    /**
     * Full name of a short day name, e.g. "Mon" gives "Monday" (case ignored). An unknown value is
     * returned as it is.
     */
    public static String getFullNameByShort(String shortName) {
        for (DayOfWeek day : values()) {
            if (day.shortName.equalsIgnoreCase(shortName)) {
                return day.fullName;
            }
        }
        return shortName;
    }
}
