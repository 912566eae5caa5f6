/*
 * Converts the app's non-primitive entity fields to and from single TEXT column values, which Room
 * uses through the annotated static methods whenever such a field is written or read. Integer
 * lists and the UserGroup category take hand-built string paths. Every other object or list goes
 * through the shared Jackson mapper via the toJson and fromJson helpers at the bottom, so those
 * helpers' null handling applies to all of them alike. Each pair must stay inverse, because a
 * value written by one method is later handed back to its partner.
 */
package com.selrovio.mobileapp.db;

import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.ProgramClass;
import com.selrovio.mobileapp.data.location.LocationImage;
import com.selrovio.mobileapp.data.location.LocationWorktime;
import com.selrovio.mobileapp.data.reservation.ReservationDuration;
import com.selrovio.mobileapp.data.reservation.ReservationHost;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;
import com.selrovio.mobileapp.data.profile.UserGroup;
import com.selrovio.mobileapp.data.response.notifications.CustomNotificationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters. Id lists are stored as comma-separated text ("1,2,3"), which is also the
 * form the group exercise cache is keyed by; nested objects and lists are stored as JSON text.
 * Null is stored as NULL and read back as null; text that cannot be read gives null as well.
 */
public final class Converters {

    /**
     * Configured once at class load and shared by all converters. Turning off
     * FAIL_ON_UNKNOWN_PROPERTIES means stored JSON with fields the current classes lack is still
     * read, with those fields ignored, instead of the whole value coming back null.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Private, so instances cannot be created from outside; only the static methods are meant to
     * be used.
     */
    private Converters() {
    }

    @TypeConverter
    public static String integersToString(List<Integer> values) {
        // A null list maps to NULL, but an empty list maps to the empty string, which
        // stringToIntegers reads back as an empty list rather than null.
        if (values == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (Integer value : values) {
            // The separator goes before every value except the first, so [1, 2, 3] becomes "1,2,3"
            // with no leading or trailing comma.
            if (result.length() > 0) {
                result.append(',');
            }
            result.append(value);
        }
        return result.toString();
    }

    @TypeConverter
    public static List<Integer> stringToIntegers(String value) {
        if (value == null) {
            return null;
        }
        List<Integer> result = new ArrayList<>();
        // Each part is trimmed and blank parts are skipped, so "1,,2" and " 1, 2 " both give [1,
        // 2], and "" gives an empty list.
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                result.add(Integer.valueOf(part.trim()));
            }
        }
        return result;
    }

    @TypeConverter
    public static UserGroup.Category stringToUserGroupCategory(String value) {
        // Null passes through unchanged; reading relies on Category.fromName to turn the stored
        // text back into a constant.
        return value == null ? null : UserGroup.Category.fromName(value);
    }

    @TypeConverter
    public static String userGroupCategoryToString(UserGroup.Category category) {
        // Stores the constant's toString text, which stringToUserGroupCategory later passes to
        // fromName.
        return category == null ? null : category.toString();
    }

    @TypeConverter
    public static String customNotificationDataToString(CustomNotificationData data) {
        // The whole notification data object becomes one JSON text value.
        return toJson(data);
    }

    @TypeConverter
    public static CustomNotificationData stringToCustomNotificationData(String value) {
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
        // builds the declared class rather than a generic map.
        return fromJson(value, new TypeReference<CustomNotificationData>() {
        });
    }

    @TypeConverter
    public static String userGroupsToString(List<UserGroup> groups) {
        return toJson(groups);
    }

    @TypeConverter
    public static List<UserGroup> stringToUserGroups(String value) {
        // Without the List<UserGroup> type reference, Jackson would read each element as a plain
        // map; the same holds for every list reader below.
        return fromJson(value, new TypeReference<List<UserGroup>>() {
        });
    }

    @TypeConverter
    public static String locationImagesToString(List<LocationImage> images) {
        return toJson(images);
    }

    @TypeConverter
    public static List<LocationImage> stringToLocationImages(String value) {
        return fromJson(value, new TypeReference<List<LocationImage>>() {
        });
    }

    @TypeConverter
    public static String locationWorktimesToString(List<LocationWorktime> worktimes) {
        return toJson(worktimes);
    }

    @TypeConverter
    public static List<LocationWorktime> stringToLocationWorktimes(String value) {
        return fromJson(value, new TypeReference<List<LocationWorktime>>() {
        });
    }

    @TypeConverter
    public static String eventInstructorsToString(List<EventInstructor> instructors) {
        return toJson(instructors);
    }

    @TypeConverter
    public static List<EventInstructor> stringToEventInstructors(String value) {
        return fromJson(value, new TypeReference<List<EventInstructor>>() {
        });
    }

    /**
     * Strings use JSON rather than the comma form of integersToString, so values that contain
     * commas survive the round trip. For example, ["a,b"] is read back as one element, not two.
     */
    @TypeConverter
    public static String stringsToString(List<String> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<String> stringToStrings(String value) {
        return fromJson(value, new TypeReference<List<String>>() {
        });
    }

    @TypeConverter
    public static String instructorCategoriesToString(Instructor.Categories categories) {
        return toJson(categories);
    }

    @TypeConverter
    public static Instructor.Categories stringToInstructorCategories(String value) {
        return fromJson(value, new TypeReference<Instructor.Categories>() {
        });
    }

    @TypeConverter
    public static String programClassesToString(List<ProgramClass> classes) {
        return toJson(classes);
    }

    @TypeConverter
    public static List<ProgramClass> stringToProgramClasses(String value) {
        return fromJson(value, new TypeReference<List<ProgramClass>>() {
        });
    }

    @TypeConverter
    public static String reservationServicesToString(List<ReservationService> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationService> stringToReservationServices(String value) {
        return fromJson(value, new TypeReference<List<ReservationService>>() {
        });
    }

    @TypeConverter
    public static String reservationLocationsToString(List<ReservationLocation> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationLocation> stringToReservationLocations(String value) {
        return fromJson(value, new TypeReference<List<ReservationLocation>>() {
        });
    }

    @TypeConverter
    public static String reservationHostsToString(List<ReservationHost> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationHost> stringToReservationHosts(String value) {
        return fromJson(value, new TypeReference<List<ReservationHost>>() {
        });
    }

    @TypeConverter
    public static String reservationResourceTypesToString(List<ReservationResourceType> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationResourceType> stringToReservationResourceTypes(String value) {
        return fromJson(value, new TypeReference<List<ReservationResourceType>>() {
        });
    }

    @TypeConverter
    public static String reservationResourcesToString(List<ReservationResource> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationResource> stringToReservationResources(String value) {
        return fromJson(value, new TypeReference<List<ReservationResource>>() {
        });
    }

    @TypeConverter
    public static String reservationServiceLocationsToString(List<ReservationServiceLocation> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationServiceLocation> stringToReservationServiceLocations(String value) {
        return fromJson(value, new TypeReference<List<ReservationServiceLocation>>() {
        });
    }

    @TypeConverter
    public static String reservationDurationsToString(List<ReservationDuration> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<ReservationDuration> stringToReservationDurations(String value) {
        return fromJson(value, new TypeReference<List<ReservationDuration>>() {
        });
    }

    @TypeConverter
    public static String reservationFeesToString(List<PreReservationParticipant.Fee> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<PreReservationParticipant.Fee> stringToReservationFees(String value) {
        return fromJson(value, new TypeReference<List<PreReservationParticipant.Fee>>() {
        });
    }

    @TypeConverter
    public static String preReservationParticipantsToString(List<PreReservationParticipant> values) {
        return toJson(values);
    }

    @TypeConverter
    public static List<PreReservationParticipant> stringToPreReservationParticipants(String value) {
        return fromJson(value, new TypeReference<List<PreReservationParticipant>>() {
        });
    }

    /**
     * Package-private, so other classes in the db package can store values with the same mapper;
     * null in gives null out.
     */
    static String toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * Generic reader shared by every JSON converter; the type reference decides which class is
     * built.
     */
    static <T> T fromJson(String value, TypeReference<T> type) {
        if (value == null) {
            return null;
        }
        try {
            return MAPPER.readValue(value, type);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
