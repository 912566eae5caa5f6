// The stand-in club server (the real club server can't be had here): the JSON API the app calls.
package com.selrovio.clubserver;

import com.selrovio.clubserver.ClubServer.Fail;
import com.selrovio.clubserver.ClubServer.Req;
import com.selrovio.clubserver.ClubState.Account;
import com.selrovio.clubserver.ClubState.ClassSession;
import com.selrovio.clubserver.ClubState.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.IntStream;

import static com.selrovio.clubserver.ClubState.*;

/**
 * The club server's API calls, grouped by area: sign-in and profile, notifications, club data,
 * favorites, classes, programs, checkout, reservations, packages, payment methods and billing.
 */
@SuppressWarnings("unchecked")
class ClubApi {
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.ENGLISH);
    private static final String HOUSE = "House charge";
    private final ClubState st;

    ClubApi(ClubState state) {
        this.st = state;
    }

    /** Answers one API call ("METHOD /path"); data objects are wrapped in the success envelope. */
    Object call(String route, Req r) {
        switch (route) {
            case "POST /oauth/token": return bearer(r);
            case "POST /api/auth/token": return ok(login(r));
            case "POST /api/auth/logout": return ok(logout(r));
            case "POST /api/auth/password-recovery": return ok(passwordRecovery(r));
            case "GET /api/profiles": return ok(profiles(r));
            case "POST /api/profiles/update": return ok(updateProfile(r));
            case "POST /api/profiles/login-info": return ok(updateLogin(r));
            case "POST /api/profiles/push-identity": return ok(pushIdentity(r));
            case "GET /api/menu-items": return ok(menuItems(r));
            case "GET /api/terms": sess(r); return ok(map("text", st.seed.get("terms")));
            case "POST /api/try-us": return ok(tryUs(r));
            case "POST /api/feedback": return ok(feedback(r));
            case "GET /api/check-ins/locations": return ok(checkInLocations(r));
            case "GET /api/check-ins": return ok(checkInHistory(r));
            case "POST /api/check-ins/report": return ok(checkInReport(r));
            case "GET /api/activities": return ok(activities(r));
            case "POST /api/notifications/count": return ok(notificationCount(r));
            case "GET /api/notifications": return ok(notifications(r));
            case "POST /api/notifications/status": return ok(notificationStatus(r));
            case "POST /api/waitlist/response": return ok(waitlistResponse(r));
            case "GET /api/locations": return ok(locations(r));
            case "GET /api/events/categories": sess(r); return ok(st.categories);
            case "GET /api/events/calendars": sess(r); return ok(st.calendars);
            case "GET /api/instructors": return ok(instructors(r));
            case "GET /api/instructors/info": return ok(instructorInfo(r));
            case "GET /api/favorites/locations": return ok(favorites(r, false, false));
            case "POST /api/favorites/locations": return ok(favorites(r, false, true));
            case "GET /api/favorites/classes": return ok(favorites(r, true, false));
            case "POST /api/favorites/classes": return ok(favorites(r, true, true));
            case "GET /api/classes": return ok(classList(r));
            case "GET /api/classes/search": return ok(searchClasses(r));
            case "GET /api/classes/info": return ok(classInfo(r));
            case "GET /api/classes/participants": return ok(classParticipants(r));
            case "GET /api/classes/unregistration-fee": return ok(unregistrationFee(r));
            case "POST /api/classes/register": return ok(registerClass(r));
            case "POST /api/classes/unregister": return ok(unregisterClass(r));
            case "GET /api/checkout/class": return ok(checkout(r, true));
            case "GET /api/checkout/program": return ok(checkout(r, false));
            case "GET /api/payment-options": return ok(paymentOptions(r));
            case "GET /api/payment-methods/card-form-url": return ok(cardFormUrl(r));
            case "GET /api/programs": return ok(programList(r));
            case "GET /api/programs/search": return ok(searchPrograms(r));
            case "GET /api/programs/info": return ok(programInfo(r));
            case "GET /api/programs/participants": return ok(programParticipants(r));
            case "GET /api/programs/classes": return ok(programMeetings(r));
            case "POST /api/programs/register": return ok(registerProgram(r));
            case "GET /api/reservations/filter": return ok(reservationFilter(r));
            case "GET /api/reservations/search": return ok(searchReservations(r));
            case "GET /api/reservations/details": return ok(reservationView(slot(r, member(r)), true));
            case "POST /api/reservations/book": return ok(reserve(r));
            case "GET /api/reservations/cancel-info": return ok(cancelInfo(r));
            case "POST /api/reservations/cancel": return ok(cancelReservation(r));
            case "GET /api/reservations/booked": return ok(reservationView(ownReservation(r, member(r)), false));
            case "POST /api/reservations/waitlist": return ok(reservationWaitlist(r));
            case "GET /api/participants/recent": return ok(recentParticipants(r));
            case "GET /api/participants/search": return ok(searchParticipants(r));
            case "GET /api/packages/mine": return ok(myPackages(r));
            case "GET /api/packages/purchased": return ok(purchasedPackages(r));
            case "GET /api/packages/purchased/history": return ok(packageHistory(r));
            case "GET /api/packages": return ok(packagesForSale(r));
            case "GET /api/packages/detail": return ok(packageDetail(r));
            case "POST /api/packages/buy": return ok(buyPackage(r));
            case "POST /api/payment-methods/cards/add": return ok(saveCard(r, true));
            case "POST /api/payment-methods/cards/update": return ok(saveCard(r, false));
            case "POST /api/payment-methods/cards/delete": return ok(deleteMethod(r, true));
            case "POST /api/payment-methods/bank-accounts/add": return ok(saveBank(r, true));
            case "POST /api/payment-methods/bank-accounts/update": return ok(saveBank(r, false));
            case "POST /api/payment-methods/bank-accounts/delete": return ok(deleteMethod(r, false));
            case "GET /api/billing/balance": return ok(balance(r));
            case "GET /api/billing/statement": return ok(statement(r));
            case "POST /api/billing/statement/send": return ok(sendStatement(r));
            case "POST /api/billing/pay": return ok(payMyBill(r));
            case "POST /api/billing/payment-on-account": return ok(paymentOnAccount(r));
            case "POST /api/billing/pay-charges": return ok(payCharges(r));
            default: throw new Fail(404, "Unknown call: " + route);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("success", true, "error", "", "loginRequired", false);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Fail refuse(String message) {
        return new Fail(422, message);
    }

    private static void refuseIf(boolean condition, String message) {
        if (condition) {
            throw refuse(message);
        }
    }

    /** A refusal that names the form field at fault. */
    private static void formErrorIf(boolean condition, String field, String text) {
        if (condition) {
            Fail f = new Fail(422, "");
            f.body.put("formErrors", List.of(map("field", field, "text", text)));
            throw f;
        }
    }

    private static <T> T need(T value, String message) {
        refuseIf(value == null, message);
        return value;
    }

    // ---- sessions and request values ----

    /** The session of the request's access_token, else of its bearer token; HTTP 401 when there is none. */
    private Session sess(Req r) {
        String token = r.p("access_token"), auth = s(r.headers.getFirst("Authorization"));
        Session s = st.session(token == null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : token);
        if (s == null || "refresh".equals(s.kind())) {
            throw new Fail(401, "Login Required");
        }
        return s;
    }

    private Account member(Req r) {
        Session s = sess(r);
        if (s.account() < 0) {
            throw new Fail(403, "Please sign in as a member to use this.");
        }
        return st.accounts.get(s.account());
    }

    private List<Integer> familyOf(Session s) {
        return s.account() < 0 ? List.of() : family(st.accounts.get(s.account()));
    }

    /** The given profile when it belongs to the account, the primary profile when none is given. */
    private static int profileOf(Account a, Integer profileId) {
        if (profileId == null || profileId == 0) {
            return primaryId(a);
        }
        if (!family(a).contains(profileId)) {
            throw new Fail(403, "That profile does not belong to your account.");
        }
        return profileId;
    }

    private static List<Integer> members(Account a, List<Integer> ids) {
        refuseIf(ids.isEmpty(), "Please choose who to sign up.");
        ids.forEach(id -> profileOf(a, id));
        return ids;
    }

    private static LocalDate date(String v, String what) {
        try {
            return LocalDate.parse(s(v).length() > 10 ? v.substring(0, 10) : s(v));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Please give a valid " + what + " (yyyy-MM-dd).");
        }
    }

    private static LocalDate day(Req r) {
        return date(need(r.p("date"), "Please choose a date."), "date");
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, Req r, String key, String message) {
        return need(byId(items, r.n(key) == null ? 0 : r.n(key)), message);
    }

    /** Copies the given request parameters (name, key pairs) that are present into the map. */
    private static void copy(Req r, Map<String, Object> into, String... pairs) {
        for (int k = 0; k < pairs.length; k += 2) {
            if (r.p(pairs[k]) != null) {
                into.put(pairs[k + 1], r.p(pairs[k]).trim());
            }
        }
    }

    private static double amount(Req r) {
        try {
            return round(Double.parseDouble(s(r.p("amount")).replace("$", "").replace(",", "")));
        } catch (NumberFormatException e) {
            throw refuse("Please enter an amount.");
        }
    }

    private static String clock(Object hhmm) {
        return LocalTime.parse(s(hhmm)).format(CLOCK);
    }

    // ---- sign-in and profile ----

    private Map<String, Object> bearer(Req r) {
        if (!s(r.headers.getFirst("Authorization")).startsWith("Basic ")) {
            throw new Fail(400, "invalid_client");
        }
        Account a;
        switch (s(r.p("grant_type"))) {
            case "password":
                a = st.byLogin(r.p("username"));
                refuseIf(a == null || !a.password.equals(r.p("password")), "The login or password is incorrect.");
                break;
            case "sso":
                a = need(st.bySso(r.p("sso_user_id")), "Unknown single sign-on user.");
                break;
            case "refresh_token":
                Session s = st.session(r.p("refresh_token"));
                if (s == null || !"refresh".equals(s.kind())) {
                    throw new Fail(401, "Login Required");
                }
                a = st.accounts.get(s.account());
                break;
            default:
                throw new Fail(400, "unsupported_grant_type");
        }
        Map<String, Object> m = ok(null);
        m.put("access_token", st.issue(a.idx, "bearer", BEARER_SECONDS));
        m.put("refresh_token", st.issue(a.idx, "refresh", 30 * SESSION_SECONDS));
        m.put("expires_in", BEARER_SECONDS);
        return m;
    }

    private Map<String, Object> login(Req r) {
        if ("public".equals(r.p("scope"))) {
            return map("token", st.issue(-1, "session", SESSION_SECONDS), "profileId", 0);
        }
        Account a = r.p("code") != null ? need(st.bySso(r.p("code")), "Unknown single sign-on user.") : st.byLogin(r.p("login"));
        refuseIf(r.p("code") == null && (a == null || !a.password.equals(r.p("password"))), "The login or password is incorrect.");
        return map("token", st.issue(a.idx, "session", SESSION_SECONDS), "profileId", primaryId(a));
    }

    private Object logout(Req r) {
        sess(r);
        String auth = s(r.headers.getFirst("Authorization"));
        st.sessions.remove(s(r.p("access_token")));
        st.sessions.remove(auth.startsWith("Bearer ") ? auth.substring(7).trim() : "");
        return null;
    }

    private Object passwordRecovery(Req r) {
        sess(r);
        String email = need(r.p("email"), "Please enter your email address.").trim();
        Account a = st.accounts.stream().filter(x -> x.profiles.stream().anyMatch(p -> email.equalsIgnoreCase(s(p.get("email")))))
                .findFirst().orElseThrow(() -> refuse("We could not find an account with that email address."));
        // The recovery message is only added to the in-memory outbox list. This stub sends no
        // mail, and the same holds for every other outbox entry (try-us, check-in reports and
        // statements).
        st.outbox.add(map("to", email, "subject", "Password recovery", "login", a.login));
        return null;
    }

    private Object profiles(Req r) {
        Account a = member(r);
        return a.profiles.stream().map(p -> {
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("userpic", r.base + "static/userpic-" + p.get("userId") + ".png");
            m.put("deviceRegistrationId", "member-" + p.get("userId"));
            m.put("userGroups", List.of(map("userId", p.get("userId"), "groupId", a.idx + 1,
                    "name", st.profile(primaryId(a)).get("lastName") + " Family", "category", "family")));
            return m;
        }).toList();
    }

    private Object updateProfile(Req r) {
        Account a = member(r);
        Map<String, Object> p = st.profile(profileOf(a, r.n("profileId")));
        for (String f : new String[]{"firstName", "lastName"}) {
            formErrorIf(r.form.containsKey(f) && r.p(f) == null, f, "This field is required.");
        }
        String email = s(r.p("email"));
        formErrorIf(!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "Please enter a valid email address.");
        for (String f : new String[]{"cellPhone", "homePhone", "workPhone", "otherPhone", "emergencyPhone"}) {
            formErrorIf(r.p(f) != null && !r.p(f).matches("\\d{10}"), f, "Please enter a 10-digit phone number.");
        }
        if (r.p("dateOfBirth") != null) {
            date(r.p("dateOfBirth"), "date of birth");
        }
        for (String f : new String[]{"email", "firstName", "middleName", "lastName", "address1", "address2", "city",
                "state", "zip", "dateOfBirth", "gender", "cellPhone", "homePhone", "workPhone", "otherPhone",
                "emergencyPhone", "emergencyContact", "emergencyRelation", "specialNeeds"}) {
            if (r.form.containsKey(f)) {
                p.put(f, s(r.p(f)).trim());
            }
        }
        return null;
    }

    private Object updateLogin(Req r) {
        Account a = member(r);
        profileOf(a, r.n("profileId"));
        refuseIf(!a.password.equals(r.p("currentPassword")), "The current password is incorrect.");
        String login = need(r.p("login"), "Please enter a login.").trim(), pwd = r.p("newPassword");
        refuseIf(st.byLogin(login) != null && st.byLogin(login) != a, "That login is already taken.");
        refuseIf(r.form.containsKey("newPassword") && s(pwd).length() < 6, "The new password must have at least 6 characters.");
        a.login = login;
        st.profile(primaryId(a)).put("login", login);
        a.password = pwd != null ? pwd : a.password;
        return null;
    }

    private Object pushIdentity(Req r) {
        member(r).pushIdentity = need(r.p("identity"), "The push identity is missing.");
        return null;
    }

    private Object menuItems(Req r) {
        sess(r);
        Integer pid = r.n("profileId");
        if (pid != null && pid != 0) {
            profileOf(member(r), pid);
        }
        return st.seed.get("menuItems");
    }

    private Object tryUs(Req r) {
        sess(r);
        find(st.locations, r, "locationId", "Please choose a location.");
        refuseIf(r.p("firstName") == null || r.p("lastName") == null, "Please enter your first and last name.");
        formErrorIf(!s(r.p("email")).contains("@"), "email", "Please enter a valid email address.");
        formErrorIf(!s(r.p("phone")).matches("\\d{10}"), "phone", "Please enter a 10-digit phone number.");
        st.outbox.add(map("to", "membership", "subject", "Try us: " + r.p("firstName") + " " + r.p("lastName"),
                "email", r.p("email"), "phone", r.p("phone"), "locationId", r.n("locationId")));
        return null;
    }

    private Object feedback(Req r) {
        sess(r);
        st.outbox.add(map("to", "feedback", "subject", s(r.p("type")), "from", s(r.p("email")),
                "message", need(r.p("message"), "Please write your feedback."),
                "app", s(r.p("appName")) + " " + s(r.p("appVersion")) + " " + s(r.p("platform"))));
        return null;
    }

    // ---- check-ins ----

    private Object checkInLocations(Req r) {
        member(r);
        return st.locations.stream().map(l -> map("id", l.get("id"), "name", l.get("title"), "enabled", true)).toList();
    }

    private List<Map<String, Object>> checkInRows(Req r, Account a) {
        int pid = profileOf(a, r.n("profileId"));
        LocalDate from = r.p("dateFrom") == null ? LocalDate.MIN : date(r.p("dateFrom"), "start date");
        LocalDate to = r.p("dateTo") == null ? LocalDate.MAX : date(r.p("dateTo"), "end date");
        List<Integer> locs = r.ids("locationIds");
        Comparator<Map<String, Object>> order = "location".equals(r.p("sortBy"))
                ? Comparator.comparing(c -> s(byId(st.locations, i(c.get("locationId"))).get("title")))
                : Comparator.comparing(c -> (LocalDateTime) c.get("dateTime"));
        return st.checkIns.stream().filter(c -> {
            LocalDate day = ((LocalDateTime) c.get("dateTime")).toLocalDate();
            return i(c.get("profileId")) == pid && !day.isBefore(from) && !day.isAfter(to)
                    && (locs.isEmpty() || locs.contains(i(c.get("locationId"))));
        }).sorted("asc".equalsIgnoreCase(r.p("sortDirection")) ? order : order.reversed()).toList();
    }

    private Object checkInHistory(Req r) {
        return checkInRows(r, member(r)).stream().map(c -> map("location", byId(st.locations, i(c.get("locationId"))).get("title"),
                "date", ((LocalDateTime) c.get("dateTime")).format(DATE_TIME))).toList();
    }

    private Object checkInReport(Req r) {
        Account a = member(r);
        List<String> emails = r.all("emails");
        refuseIf(emails.isEmpty() || emails.stream().anyMatch(e -> !e.contains("@")), "Please enter valid email addresses.");
        st.outbox.add(map("to", String.join(",", emails), "subject", s(r.p("subject")), "message", s(r.p("message")),
                "checkIns", checkInRows(r, a).size()));
        return null;
    }

    /**
     * The bookings (classes, program meetings, reservations) of a profile on a
     * date, or on the coming week without one, as UserActivity rows for the activity screen.
     */
    private Object activities(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        List<LocalDate> days = r.p("date") != null ? List.of(day(r)) : IntStream.range(0, 7).mapToObj(st.today::plusDays).toList();
        List<Object> out = new ArrayList<>();
        for (LocalDate day : days) {
            for (Map<String, Object> c : st.classes) {
                if (runsOn(c, day) && st.classSession(i(c.get("id")), day).registered.contains(pid)) {
                    out.add(activity(c, "group", day, pid, LocalTime.parse(s(c.get("start"))),
                            (int) java.time.Duration.between(LocalTime.parse(s(c.get("start"))), LocalTime.parse(s(c.get("end")))).toMinutes(), ""));
                }
            }
            for (Map<String, Object> p : st.programs) {
                if (st.meetings(p).contains(day) && st.programRegs(i(p.get("id"))).contains(pid)) {
                    out.add(activity(p, "program", day, pid, LocalTime.parse(s(p.get("start"))),
                            (int) java.time.Duration.between(LocalTime.parse(s(p.get("start"))), LocalTime.parse(s(p.get("end")))).toMinutes(), ""));
                }
            }
            for (Map<String, Object> res : st.reservations) {
                if (day.equals(res.get("date")) && (i(res.get("hostId")) == pid || ((List<?>) res.get("participants")).contains(pid))) {
                    Map<String, Object> sv = byId(setup("services"), i(res.get("serviceId")));
                    Map<String, Object> e = map("id", res.get("id"), "name", sv.get("name"), "locationId", serviceLocation(res.get("serviceLocationId")).get("locationId"));
                    out.add(activity(e, "reservation", day, pid, (LocalTime) res.get("start"), i(res.get("minutes")),
                            byId(setup("resources"), i(res.get("resourceId"))).get("name")));
                }
            }
        }
        return out;
    }

    private Map<String, Object> activity(Map<String, Object> e, String type, LocalDate day, int userId, LocalTime start, int minutes, Object resources) {
        Map<String, Object> in = byId(st.instructors, i(e.get("instructorId"))), cat = byId(st.categories, i(e.get("categoryId")));
        return map("eventId", e.get("id"), "startTime", start.format(CLOCK), "department", cat == null ? "" : cat.get("name"),
                "entity", byId(st.locations, i(e.get("locationId"))).get("title"), "duration", minutes + " min",
                "instructor", in == null ? "" : in.get("fullName"), "itemName", e.get("name"), "lessonTerminology", "",
                "eventType", type, "canBeCanceled", "reservation".equals(type) && day.atTime(start).isAfter(LocalDateTime.now()), "resourcesInfo", s(resources),
                "date", day.format(DATE), "userId", String.valueOf(userId));
    }

    // ---- notifications ----

    private static List<Map<String, Object>> visibleNotes(Account a) {
        return a.notifications.stream().filter(n -> !Boolean.TRUE.equals(n.get("deleted")))
                .sorted(Comparator.comparing((Map<String, Object> n) -> i(n.get("id"))).reversed()).toList();
    }

    private Object notificationCount(Req r) {
        Account a = member(r);
        int last = r.n("lastNotificationId") == null ? 0 : r.n("lastNotificationId");
        List<Map<String, Object>> notes = visibleNotes(a);
        long read = notes.stream().filter(n -> Boolean.TRUE.equals(n.get("read"))).count();
        return map("userId", primaryId(a), "newNotifications", notes.stream().filter(n -> i(n.get("id")) > last).count(),
                "readNotifications", read, "unreadNotifications", notes.size() - read, "totalNotifications", notes.size(),
                "lastNotificationId", notes.isEmpty() ? 0 : i(notes.get(0).get("id")),
                "notificationReadStatusSyncRequired", false, "notificationDeleteStatusSyncRequired", false);
    }

    private Object notifications(Req r) {
        List<Map<String, Object>> notes = visibleNotes(member(r));
        int offset = r.n("offset") == null ? 0 : Math.max(0, r.n("offset"));
        int limit = r.n("limit") == null ? notes.size() : Math.max(0, r.n("limit"));
        return notes.subList(Math.min(offset, notes.size()), Math.min(notes.size(), offset + limit));
    }

    private Object notificationStatus(Req r) {
        Account a = member(r);
        Map<String, Object> body = need(r.json, "The request body is missing.");
        int status = i(body.get("status"));
        refuseIf(status != 3 && status != 4, "Unknown notification status " + status + ".");
        List<Integer> ids = ints(body.get("pushNotificationIds"));
        List<Map<String, Object>> notes = a.notifications.stream().filter(n -> ids.contains(i(n.get("id")))).toList();
        refuseIf(notes.isEmpty(), "Notification not found.");
        notes.forEach(n -> n.put(status == 3 ? "read" : "deleted", true));
        return null;
    }

    /** Accepts (status 1) or declines (2) a freed class spot offered to a waitlisted member. */
    private Object waitlistResponse(Req r) {
        Account a = member(r);
        Map<String, Object> offer = st.offers.get(r.n("waitListId"));
        refuseIf(offer == null || !family(a).contains(i(offer.get("userId"))), "This waitlist offer was not found.");
        refuseIf(Boolean.TRUE.equals(offer.get("answered")), "Your response has already been recorded.");
        Map<String, Object> cls = byId(st.classes, i(offer.get("classId")));
        LocalDate day = (LocalDate) offer.get("date");
        ClassSession cs = st.classSession(i(cls.get("id")), day);
        Integer userId = i(offer.get("userId")), status = r.n("status");
        refuseIf(status == null || status != 1 && status != 2, "Please accept or decline the offer.");
        if (status == 1) {
            refuseIf(st.spotsLeft(cls, day) <= 0 || LocalDateTime.now().isAfter(classStart(cls, day)),
                    "Sorry, the spot is no longer available.");
            cs.registered.add(userId);
            if (d(cls.get("fee")) > 0) {
                st.book(a, userId, now(), "Class: " + cls.get("name") + " " + day.format(DATE), "charge", d(cls.get("fee")), "");
            }
        }
        cs.waitlist.remove(userId);
        offer.put("answered", true);
        st.offerSpot(cls, day);
        return null;
    }

    // ---- club data ----

    private Object locations(Req r) {
        sess(r);
        return st.locations.stream().map(l -> map("id", l.get("id"), "title", l.get("title"), "address1", l.get("address1"),
                "address2", l.get("address2"), "phone", l.get("phone"), "email", l.get("email"), "description", l.get("description"),
                "images", ((List<Object>) l.get("images")).stream().map(src -> map("src", r.base + s(src).substring(1))).toList(),
                "worktime", ((List<List<Object>>) l.get("worktime")).stream().map(w -> map("day", w.get(0), "time", w.get(1))).toList()))
                .toList();
    }

    private Object instructors(Req r) {
        sess(r);
        return st.instructors.stream().map(in -> map("id", in.get("id"), "fullName", in.get("fullName"), "categories",
                map("classes", eventsOf(st.classes, in), "programs", eventsOf(st.programs, in)))).toList();
    }

    private static List<Integer> eventsOf(List<Map<String, Object>> events, Map<String, Object> instructor) {
        return events.stream().filter(e -> i(e.get("instructorId")) == i(instructor.get("id"))).map(e -> i(e.get("categoryId"))).distinct().toList();
    }

    private Object instructorInfo(Req r) {
        sess(r);
        return find(st.instructors, r, "instructorId", "Instructor not found.");
    }

    // ---- favorites ----

    /** The favorite classes or locations of a profile; an update replaces them with the given list. */
    private Object favorites(Req r, boolean classes, boolean update) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        Map<Integer, List<Integer>> favs = classes ? a.favClasses : a.favLocations;
        if (update) {
            List<Integer> ids = r.ids(classes ? "classIds" : "locationIds");
            ids.forEach(id -> need(byId(classes ? st.classes : st.locations, id), "Unknown " + (classes ? "class " : "location ") + id));
            favs.put(pid, ids);
        }
        return favs.getOrDefault(pid, List.of()).stream().map(id -> {
            Map<String, Object> c = byId(st.classes, id);
            return classes ? map("userId", pid, "classId", id, "locationId", c.get("locationId"), "name", c.get("name"),
                    "department", byId(st.categories, i(c.get("categoryId"))).get("name")) : map("userId", pid, "locationId", id);
        }).toList();
    }

    // ---- classes ----

    private Object classList(Req r) {
        sess(r);
        Integer cat = r.n("categoryId");
        List<Integer> locs = r.ids("locationIds");
        return st.classes.stream().filter(c -> (cat == null || cat == i(c.get("categoryId")))
                        && (locs.isEmpty() || locs.contains(i(c.get("locationId")))))
                .map(c -> map("id", c.get("id"), "name", c.get("name"), "locationId", c.get("locationId"),
                        "categoryId", c.get("categoryId"))).toList();
    }

    private static LocalTime time(String v) {
        for (String f : new String[]{"H:mm", "H:mm:ss", "h:mm a", "h:mma"}) {
            try {
                return LocalTime.parse(v.trim().toUpperCase(Locale.ENGLISH), DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (DateTimeParseException ignored) {
                // next format
            }
        }
        throw new Fail(400, "Invalid time: " + v);
    }

    /** The member-facing status of a class session: signUp, registered, full or closed. */
    private String classStatus(Map<String, Object> cls, LocalDate day, List<Integer> fam) {
        if (fam.stream().anyMatch(st.classSession(i(cls.get("id")), day).registered::contains)) {
            return "registered";
        }
        return LocalDateTime.now().isAfter(classStart(cls, day)) ? "closed" : st.spotsLeft(cls, day) <= 0 ? "full" : "signUp";
    }

    private String waitlistStatus(Map<String, Object> cls, LocalDate day, List<Integer> fam) {
        ClassSession cs = st.classSession(i(cls.get("id")), day);
        int cap = i(cls.get("waitlist"));
        return fam.stream().anyMatch(cs.waitlist::contains) ? "On Waitlist"
                : cap == 0 ? "Closed" : cs.waitlist.size() >= cap ? "Full" : "Available";
    }

    private Object searchClasses(Req r) {
        List<Integer> fam = familyOf(sess(r));
        LocalDate day = day(r);
        LocalTime from = r.p("startTimeBegin") == null ? LocalTime.MIN : time(r.p("startTimeBegin"));
        LocalTime to = r.p("startTimeEnd") == null ? LocalTime.MAX : time(r.p("startTimeEnd"));
        Integer cat = r.n("category"), instructor = r.n("instructor");
        List<Integer> locs = r.ids("locationIds"), only = r.ids("classes");
        List<Map<String, Object>> found = st.classes.stream().filter(c -> {
            LocalTime start = LocalTime.parse(s(c.get("start")));
            return runsOn(c, day) && !start.isBefore(from) && !start.isAfter(to)
                    && (cat == null || cat == i(c.get("categoryId"))) && (instructor == null || instructor == i(c.get("instructorId")))
                    && (locs.isEmpty() || locs.contains(i(c.get("locationId")))) && (only.isEmpty() || only.contains(i(c.get("id"))));
        }).sorted(Comparator.comparing(c -> s(c.get("start")))).toList();
        return page(found, r.n("page"), r.n("perPage")).stream().map(c -> map("classId", c.get("id"), "date", day.format(DATE),
                "locationsIds", List.of(c.get("locationId")), "name", c.get("name"),
                "locationName", byId(st.locations, i(c.get("locationId"))).get("title"),
                "instructorName", byId(st.instructors, i(c.get("instructorId"))).get("fullName"),
                "startTime", clock(c.get("start")), "endTime", clock(c.get("end")),
                "status", classStatus(c, day, fam), "waitlist", waitlistStatus(c, day, fam))).toList();
    }

    private static <T> List<T> page(List<T> items, Integer page, Integer perPage) {
        if (page == null || perPage == null || perPage <= 0) {
            return items;
        }
        int from = Math.max(0, (page - 1) * perPage);
        return items.subList(Math.min(from, items.size()), Math.min(items.size(), from + perPage));
    }

    /** The class a request names, checked to meet on the given day. */
    private Map<String, Object> classOn(Req r, LocalDate day) {
        Map<String, Object> cls = find(st.classes, r, "classId", "Class not found.");
        refuseIf(!runsOn(cls, day), cls.get("name") + " does not meet on " + day.format(DATE) + ".");
        return cls;
    }

    private List<Object> instructorsOf(Map<String, Object> event) {
        Map<String, Object> in = byId(st.instructors, i(event.get("instructorId")));
        return List.of(map("id", in.get("id"), "name", in.get("fullName"), "hasInfo", true));
    }

    private Object classInfo(Req r) {
        sess(r);
        LocalDate day = day(r);
        Map<String, Object> c = classOn(r, day);
        int left = st.spotsLeft(c, day);
        return map("classId", c.get("id"), "date", day.format(DATE), "className", c.get("name"),
                "timeBegin", classStart(c, day).format(DATE_TIME),
                "timeUntil", day.atTime(LocalTime.parse(s(c.get("end")))).format(DATE_TIME),
                "locationId", c.get("locationId"), "memberFee", money(d(c.get("fee"))),
                "availableSpots", left == Integer.MAX_VALUE ? "Unlimited" : String.valueOf(left),
                "waitlistSpots", String.valueOf(Math.max(0, i(c.get("waitlist")) - st.classSession(i(c.get("id")), day).waitlist.size())),
                "instructors", instructorsOf(c));
    }

    /** The member's family (none for a guest, a == null) with their sign-up state for a class or program; reason is null when signing up is open. */
    private Map<String, Object> participants(Account a, List<Integer> registered, List<Integer> waitlist,
                                             String status, boolean open, String reason) {
        List<Object> list = a == null ? List.of() : a.profiles.stream().map(p -> {
            int id = i(p.get("userId"));
            boolean reg = registered.contains(id), wl = waitlist.contains(id);
            return (Object) map("userId", id, "userName", st.name(id), "userStatus", reg ? "Registered" : wl ? "On Waitlist" : "",
                    "registered", reg, "waitlisted", wl, "primary", p.get("primary"), "secondary", p.get("secondary"));
        }).toList();
        boolean any = a != null && family(a).stream().anyMatch(id -> registered.contains(id) || waitlist.contains(id));
        return map("participants", list, "status", status, "canUnregister", any && open,
                "cantSignupReason", reason.isEmpty() ? null : reason);
    }

    private Object classParticipants(Req r) {
        Account a = sess(r).account() < 0 ? null : member(r);
        LocalDate day = day(r);
        Map<String, Object> c = classOn(r, day);
        ClassSession cs = st.classSession(i(c.get("id")), day);
        boolean started = LocalDateTime.now().isAfter(classStart(c, day));
        String reason = started ? "This class has already started."
                : st.spotsLeft(c, day) <= 0 && !"Available".equals(waitlistStatus(c, day, List.of())) ? "This class is full." : "";
        // What the family can still do: sign up, join the waitlist ("Available"), or nothing.
        String status = classStatus(c, day, List.of());
        if ("full".equals(status) && "Available".equals(waitlistStatus(c, day, List.of()))) {
            status = "Available";
        }
        return participants(a, cs.registered, cs.waitlist, status, !started, reason);
    }

    private static boolean late(Map<String, Object> cls, LocalDate day) {
        return LocalDateTime.now().plusHours(12).isAfter(classStart(cls, day));
    }

    private Object unregistrationFee(Req r) {
        Account a = member(r);
        int userId = profileOf(a, r.n("userId"));
        LocalDate day = day(r);
        Map<String, Object> c = classOn(r, day);
        boolean charged = late(c, day) && st.classSession(i(c.get("id")), day).registered.contains(userId);
        return map("lateFee", charged ? "customFee" : "no", "userName", st.name(userId), "customFee", money(LATE_CLASS_FEE));
    }

    /** Checks a payment choice before anything is booked; returns the label of the payment line. */
    private String paymentMethod(Account a, String type, Integer methodId) {
        switch (s(type)) {
            case "houseCharge":
                refuseIf(!a.houseCharge, "House charge is not available for this account.");
                return HOUSE;
            case "creditCard":
                Map<String, Object> c = need(byId(a.cards, methodId == null ? 0 : methodId), "The card was not found.");
                refuseIf(expired(c), "The card ending in " + c.get("lastFourDigits") + " has expired.");
                return "Payment - " + cardName(c) + " ****" + c.get("lastFourDigits");
            case "bankAccount":
                Map<String, Object> b = need(byId(a.banks, methodId == null ? 0 : methodId), "The bank account was not found.");
                return "Payment - " + b.get("bankName") + " " + b.get("checkingAccountNumber");
            case "shift4": case "cardConnect": case "googlePay": case "Shift4": case "Card connect":
                // Payments that would go through a hosted card service are always refused here,
                // because this stub reaches no payment processor. Only house charge, saved cards
                // and saved bank accounts pass, and those are just booked in the ledger.
                throw refuse("The payment was not processed: the card payment service is not available.");
            default:
                throw refuse("Please choose a payment method.");
        }
    }

    /** Books a charge and, unless it goes on the house account, the payment that settles it. */
    private Map<String, Object> pay(Account a, int profileId, double amount, String what, String method) {
        Map<String, Object> charge = st.book(a, profileId, now(), what, "charge", amount, HOUSE.equals(method) ? "" : "paid");
        if (!HOUSE.equals(method)) {
            st.book(a, profileId, now(), method, "payment", amount, "");
        }
        return charge;
    }

    private static boolean expired(Map<String, Object> card) {
        String[] e = s(card.get("expiration")).split("/");
        return e.length == 2 && YearMonth.of(2000 + i(e[1]), i(e[0])).isBefore(YearMonth.now());
    }

    private static String cardName(Map<String, Object> card) {
        switch (s(card.get("type")).toLowerCase()) {
            case "visa": return "Visa";
            case "amex": case "americanexpress": return "Amex";
            case "discover": case "disc": return "Discover";
            default: return "Mastercard";
        }
    }

    private Object registerClass(Req r) {
        Account a = member(r);
        LocalDate day = day(r);
        Map<String, Object> c = classOn(r, day);
        List<Integer> users = members(a, r.ids("userIds"));
        refuseIf(LocalDateTime.now().isAfter(classStart(c, day)), "This class has already started.");
        refuseIf(day.isAfter(st.today.plusDays(6)), "Registration for this date is not open yet.");
        ClassSession cs = st.classSession(i(c.get("id")), day);
        for (Integer u : users) {
            refuseIf(cs.registered.contains(u) || cs.waitlist.contains(u), st.name(u) + " is already signed up for this class.");
        }
        if (st.spotsLeft(c, day) < users.size()) {
            refuseIf(i(c.get("waitlist")) - cs.waitlist.size() < users.size(), "This class is full.");
            cs.waitlist.addAll(users);
            return null;
        }
        chargeEach(a, users, d(c.get("fee")), "Group Class", "Class: " + c.get("name") + " " + day.format(DATE), r);
        cs.registered.addAll(users);
        return null;
    }

    /** Charges each member the fee, from a package session when no payment type is given. */
    private void chargeEach(Account a, List<Integer> users, double fee, String packageType, String what, Req r) {
        if (fee > 0 && r.p("paymentType") == null) {
            users.forEach(u -> need(st.usablePackage(u, packageType), "Payment is required for " + st.name(u) + "."));
            users.forEach(u -> ((List<Object>) st.usablePackage(u, packageType).get("history"))
                    .add(map("name", what, "date", st.today.format(DATE))));
        } else if (fee > 0) {
            String method = paymentMethod(a, r.p("paymentType"), r.n("paymentMethodId"));
            users.forEach(u -> pay(a, u, fee, what, method));
        }
    }

    private Object unregisterClass(Req r) {
        Account a = member(r);
        Integer userId = profileOf(a, r.n("userId"));
        LocalDate day = day(r);
        Map<String, Object> c = classOn(r, day);
        ClassSession cs = st.classSession(i(c.get("id")), day);
        refuseIf(LocalDateTime.now().isAfter(classStart(c, day)), "This class has already started.");
        if (cs.waitlist.remove(userId)) {
            return null;
        }
        refuseIf(!cs.registered.remove(userId), st.name(userId) + " is not signed up for this class.");
        if (late(c, day)) {
            st.book(a, userId, now(), "Late cancellation: " + c.get("name"), "charge", LATE_CLASS_FEE, "");
        }
        st.offerSpot(c, day);
        return null;
    }

    // ---- checkout and payment options ----

    private Object checkout(Req r, boolean isClass) {
        Account a = member(r);
        LocalDate day = isClass ? day(r) : null;
        Map<String, Object> event = isClass ? classOn(r, day) : program(r);
        List<LocalDate> m = isClass ? List.of(day) : st.meetings(event);
        String info = isClass ? day.format(DAY_LABEL) + " at " + clock(event.get("start"))
                : m.get(0).format(DAY_LABEL) + " - " + m.get(m.size() - 1).format(DAY_LABEL);
        double fee = d(event.get(isClass ? "fee" : "memberFee")), total = 0, byPackage = 0;
        List<Object> regs = new ArrayList<>();
        for (Integer u : members(a, r.ids("profileIds"))) {
            boolean pkg = isClass && fee > 0 && st.usablePackage(u, "Group Class") != null;
            regs.add(map("userId", u, "userName", st.name(u), "itemName", event.get("name"), "itemInfo", info,
                    "price", money(pkg ? 0 : fee), "packageRate", pkg));
            total += pkg ? 0 : fee;
            byPackage += pkg ? fee : 0;
        }
        return map("registrants", regs, "subTotal", money(total + byPackage), "tax", money(0), "total", money(total),
                "packagePayment", money(byPackage), "requiredPayment", total + byPackage > 0);
    }

    private Object paymentOptions(Req r) {
        Account a = member(r);
        List<Object> cards = a.cards.stream().map(c -> {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("expired", expired(c));
            m.put("maskedCardNumber", "**** **** **** " + c.get("lastFourDigits"));
            return (Object) m;
        }).toList();
        return map("creditCards", cards, "bankAccounts", a.banks,
                "availableCardsType", List.of("Visa", "MasterCard", "American Express", "Discover"),
                "houseCharge", a.houseCharge, "canEditOwnEftPaymentMethod", true, "activePaymentGateway", a.gateway,
                "merchantRetailersInfo", map("site", r.base));
    }

    /** The hosted card form: the page tells that card entry belongs to the (unreachable) payment processor. */
    private Object cardFormUrl(Req r) {
        member(r);
        String ret = need(r.p("returnUrl"), "The return URL is missing.");
        return r.base + "payment/card-form?returnUrl=" + enc(ret) + "&cancelUrl=" + enc(s(r.p("cancelUrl")))
                + "&cardsType=" + enc(s(r.p("cardsType"))) + "&attributeName=" + enc(s(r.p("attributeName")));
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    // ---- programs ----

    private Map<String, Object> program(Req r) {
        return find(st.programs, r, "programId", "Program not found.");
    }

    private boolean programOpen(Map<String, Object> p) {
        return st.meetings(p).get(0).isAfter(st.today);
    }

    private String programStatus(Map<String, Object> p, List<Integer> fam) {
        if (fam.stream().anyMatch(st.programRegs(i(p.get("id")))::contains)) {
            return "registered";
        }
        return !programOpen(p) ? "closed" : st.programSpots(p) <= 0 ? "full" : "signUp";
    }

    private Object programList(Req r) {
        sess(r);
        Integer cat = r.n("categoryId");
        List<Map<String, Object>> found = st.programs.stream().filter(p -> cat == null || cat == i(p.get("categoryId")))
                .map(p -> map("id", p.get("id"), "name", p.get("name"))).toList();
        return page(found, r.n("page") == null ? null : Math.max(1, r.n("page")), 20);
    }

    private Object searchPrograms(Req r) {
        List<Integer> fam = familyOf(sess(r)), types = r.ids("types");
        Integer cat = r.n("categoryId"), ageFrom = r.n("ageFrom"), ageTo = r.n("ageTo"), range = r.n("range");
        return st.programs.stream().filter(p -> (cat == null || cat == i(p.get("categoryId")))
                        && (ageFrom == null || ageFrom <= i(p.get("ageTo"))) && (ageTo == null || ageTo >= i(p.get("ageFrom")))
                        && (types.isEmpty() || types.contains(i(p.get("type"))))
                        && (range == null || range <= 0 || !st.meetings(p).get(0).isAfter(st.today.plusDays(range))))
                .map(p -> {
                    List<LocalDate> m = st.meetings(p);
                    return map("itemId", p.get("id"), "itemName", p.get("name"), "locationId", p.get("locationId"),
                            "status", programStatus(p, fam), "group", p.get("group"), "dayOfWeek", days(p),
                            "startDate", m.get(0).format(DATE), "endDate", m.get(m.size() - 1).format(DATE),
                            "startTime", clock(p.get("start")), "endTime", clock(p.get("end")));
                }).toList();
    }

    private static List<String> days(Map<String, Object> p) {
        return ints(p.get("days")).stream().map(ClubState::dayName).toList();
    }

    private Object programInfo(Req r) {
        sess(r);
        Map<String, Object> p = program(r);
        List<LocalDate> m = st.meetings(p);
        return map("itemId", p.get("id"), "itemName", p.get("name"), "programName", p.get("name"),
                "locationId", p.get("locationId"), "department", p.get("department"), "description", p.get("description"),
                "startDate", m.get(0).format(DATE), "endDate", m.get(m.size() - 1).format(DATE),
                "startTime", clock(p.get("start")), "endTime", clock(p.get("end")),
                "dayOfWeek", days(p), "session", p.get("weeks") + (i(p.get("weeks")) == 1 ? " week" : " weeks"),
                "ageRange", p.get("ageFrom") + " - " + p.get("ageTo"), "capacity", String.valueOf(p.get("capacity")),
                "resource", byId(st.locations, i(p.get("locationId"))).get("title"),
                "memberFee", money(d(p.get("memberFee"))), "nonMemberFee", money(d(p.get("nonMemberFee"))),
                "availableSpots", st.programSpots(p), "numberOfClasses", m.size(), "group", p.get("group"),
                "instructors", instructorsOf(p));
    }

    private Object programParticipants(Req r) {
        Account a = sess(r).account() < 0 ? null : member(r);
        Map<String, Object> p = program(r);
        return participants(a, st.programRegs(i(p.get("id"))), List.of(), programStatus(p, familyOf(sess(r))), programOpen(p),
                !programOpen(p) ? "Registration is closed." : st.programSpots(p) <= 0 ? "This program is full." : "");
    }

    private Object programMeetings(Req r) {
        sess(r);
        Map<String, Object> p = program(r);
        return st.meetings(p).stream().map(d -> map("date", d.format(DATE), "startTime", clock(p.get("start")),
                "endTime", clock(p.get("end")))).toList();
    }

    private Object registerProgram(Req r) {
        Account a = member(r);
        Map<String, Object> p = program(r);
        List<Integer> users = members(a, r.ids("userIds")), regs = st.programRegs(i(p.get("id")));
        refuseIf(!programOpen(p), "Registration for " + p.get("name") + " is closed.");
        for (Integer u : users) {
            refuseIf(regs.contains(u), st.name(u) + " is already registered for this program.");
            refuseIf(st.age(u) < i(p.get("ageFrom")) || st.age(u) > i(p.get("ageTo")),
                    st.name(u) + " is outside the age range (" + p.get("ageFrom") + " - " + p.get("ageTo") + ").");
        }
        refuseIf(st.programSpots(p) < users.size(), "This program is full.");
        chargeEach(a, users, d(p.get("memberFee")), "Program", "Program: " + p.get("name"), r);
        regs.addAll(users);
        return null;
    }

    // ---- reservations ----

    private List<Map<String, Object>> setup(String key) {
        return list(st.reservationSetup.get(key));
    }

    private Map<String, Object> serviceLocation(Object id) {
        return byId(setup("serviceLocations"), i(id));
    }

    private Map<String, Object> resourceType(Map<String, Object> resource) {
        return byId(setup("resourceTypes"), i(resource.get("resourceTypeId")));
    }

    private static List<Object> durations(Map<String, Object> service) {
        return ((List<List<Object>>) service.get("durations")).stream().map(o -> (Object) map("value", o.get(0), "name", o.get(1))).toList();
    }

    private Object reservationFilter(Req r) {
        Session s = sess(r);
        List<Object> locs = new ArrayList<>(), types = new ArrayList<>(), resources = new ArrayList<>(), sls = new ArrayList<>();
        for (Map<String, Object> sl : setup("serviceLocations")) {
            Map<String, Object> sv = byId(setup("services"), i(sl.get("serviceId")));
            Object where = sl.get("locationId"), svId = sl.get("serviceId");
            locs.add(map("id", where, "name", byId(st.locations, i(where)).get("title"), "serviceId", svId,
                    "durations", durations(sv), "canBookParticipants", i(sv.get("maxPlayers")) > 1,
                    "allowedNumberOfPlayers", IntStream.rangeClosed(i(sv.get("minPlayers")), i(sv.get("maxPlayers"))).boxed().toList(),
                    "canAddGuestPlaceholder", sv.get("canAddGuest"), "viewReservationTimesByResourceType", false));
            List<Integer> typeIds = new ArrayList<>();
            for (Map<String, Object> t : setup("resourceTypes")) {
                if (i(t.get("serviceLocationId")) == i(sl.get("id"))) {
                    typeIds.add(i(t.get("id")));
                    types.add(map("id", t.get("id"), "name", t.get("name"), "serviceLocationId", sl.get("id"),
                            "locationId", where, "serviceId", svId));
                }
            }
            setup("resources").stream().filter(x -> typeIds.contains(i(x.get("resourceTypeId")))).forEach(x -> resources.add(
                    map("id", x.get("id"), "name", x.get("name"), "resourceTypeId", x.get("resourceTypeId"),
                            "serviceLocationId", sl.get("id"), "locationId", where, "serviceId", svId)));
            sls.add(map("id", sl.get("id"), "name", sl.get("name"), "locationId", where, "serviceId", svId, "resourceTypeIds", typeIds));
        }
        return map("services", setup("services").stream().map(sv -> map("id", sv.get("id"), "name", sv.get("name"),
                        "durations", durations(sv), "minNumberOfPlayersPerResource", sv.get("minPlayers"),
                        "maxNumberOfPlayersPerResource", sv.get("maxPlayers"), "resourceTitle", sv.get("resourceTitle"),
                        "resourceTypeLabel", sv.get("resourceTypeLabel"), "resourceLabel", sv.get("resourceLabel"),
                        "multipleResourcesLabel", sv.get("multipleResourcesLabel"), "allResourcesHint", sv.get("allResourcesHint"),
                        "serviceWaitlistAvailable", sv.get("waitlist"))).toList(),
                "locations", locs, "resourceTypes", types, "resources", resources, "serviceLocations", sls,
                "hosts", familyOf(s).stream().map(id -> map("id", id, "name", st.name(id), "primary", st.profile(id).get("primary"),
                        "secondary", st.profile(id).get("secondary"))).toList());
    }

    private static Map<String, Object> item(Object id, Object name) {
        return map("id", id, "name", name);
    }

    /** Players named by the request: club members by id (guests come by name only). */
    private List<Integer> playerIds(Req r, String key) {
        List<Integer> ids = r.ids(key);
        ids.removeIf(id -> id < 0);
        ids.forEach(id -> refuseIf(st.profile(id) == null && byId(setup("clubMembers"), id) == null, "Unknown participant " + id + "."));
        return ids;
    }

    /** The guests among the players: positionNames[] goes beside the ids, a guest's id being -1; names alone are guests. */
    private static List<String> guests(Req r, String key) {
        List<Integer> ids = r.ids(key);
        List<String> names = r.all("positionNames");
        return ids.size() != names.size() ? names
                : IntStream.range(0, ids.size()).filter(k -> ids.get(k) < 0).mapToObj(names::get).toList();
    }

    /** Free slots (on the hour) of the matching resources; intervalId is a slot's start in minutes after midnight. */
    private Object searchReservations(Req r) {
        Account a = member(r);
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        LocalDate day = day(r);
        int minutes = duration(service, r.n("durationId")), host = profileOf(a, r.n("hostId"));
        List<Object> players = playerIds(r, "positionIds").stream().map(p -> (Object) item(p, st.name(p))).toList();
        List<String> guests = guests(r, "positionIds");
        checkPlayers(service, players.size() + guests.size());
        List<Integer> locs = r.ids("locationIds"), sls = r.ids("serviceLocationIds"), types = r.ids("roomTypeIds"),
                ress = r.ids("resourceIds");
        int earliest = r.n("intervalId") == null ? 0 : r.n("intervalId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> res : setup("resources")) {
            Map<String, Object> type = resourceType(res), sl = serviceLocation(type.get("serviceLocationId"));
            if (i(sl.get("serviceId")) != i(service.get("id")) || !locs.isEmpty() && !locs.contains(i(sl.get("locationId")))
                    || !sls.isEmpty() && !sls.contains(i(sl.get("id"))) || !types.isEmpty() && !types.contains(i(type.get("id")))
                    || !ress.isEmpty() && !ress.contains(i(res.get("id")))) {
                continue;
            }
            for (int h = i(sl.get("open")); h * 60 + minutes <= i(sl.get("close")) * 60; h++) {
                LocalTime t = LocalTime.of(h, 0);
                if (h * 60 >= earliest && day.atTime(t).isAfter(LocalDateTime.now()) && st.resourceFree(i(res.get("id")), day, t, minutes)) {
                    out.add(map("date", day.format(DATE), "startTime", t.format(HMS), "endTime", t.plusMinutes(minutes).format(HMS),
                            "duration", minutes, "intervalId", h * 60, "service", item(service.get("id"), service.get("name")),
                            "location", item(sl.get("locationId"), byId(st.locations, i(sl.get("locationId"))).get("title")),
                            "serviceLocation", item(sl.get("id"), sl.get("name")), "resource", item(res.get("id"), res.get("name")),
                            "resourceType", item(type.get("id"), type.get("name")), "ballMachine", false,
                            "host", item(host, st.name(host)), "participants", players, "guestPlaceholders", guests));
                }
            }
        }
        out.sort(Comparator.comparing(o -> s(o.get("startTime"))));
        return out;
    }

    private static int duration(Map<String, Object> service, Integer durationId) {
        List<Integer> offered = ((List<List<Object>>) service.get("durations")).stream().map(o -> i(o.get(0))).toList();
        refuseIf(durationId != null && !offered.contains(durationId), "That duration is not offered for " + service.get("name") + ".");
        return durationId == null ? offered.get(0) : durationId;
    }

    private static void checkPlayers(Map<String, Object> service, int others) {
        refuseIf(others + 1 > i(service.get("maxPlayers")), service.get("name") + " takes at most " + service.get("maxPlayers") + " players.");
    }

    /** The free slot a details or book call names (intervalId = its start in minutes after midnight), as an unsaved reservation. */
    private Map<String, Object> slot(Req r, Account a) {
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        Map<String, Object> res = find(setup("resources"), r, "resourceId", "Please choose a " + s(service.get("resourceLabel")).toLowerCase() + ".");
        Map<String, Object> sl = serviceLocation(resourceType(res).get("serviceLocationId"));
        refuseIf(i(sl.get("serviceId")) != i(service.get("id")) || r.n("serviceLocationId") != null && r.n("serviceLocationId") != i(sl.get("id")),
                res.get("name") + " is not offered for " + service.get("name") + " there.");
        LocalDate day = day(r);
        int minutes = duration(service, r.n("durationId")), start = need(r.n("intervalId"), "Please choose a time.");
        refuseIf(start < i(sl.get("open")) * 60 || start + minutes > i(sl.get("close")) * 60, "That time is outside the opening hours.");
        LocalTime t = LocalTime.of(start / 60, start % 60);
        refuseIf(day.atTime(t).isBefore(LocalDateTime.now()), "That time has already passed.");
        refuseIf(!st.resourceFree(i(res.get("id")), day, t, minutes), "That time is already booked.");
        List<Integer> ids = playerIds(r, "positionProfileIds");
        List<String> guests = guests(r, "positionProfileIds");
        checkPlayers(service, ids.size() + guests.size());
        refuseIf(!guests.isEmpty() && !Boolean.TRUE.equals(service.get("canAddGuest")), "Guests cannot join " + service.get("name") + " reservations.");
        return map("id", 0, "account", a.idx, "hostId", profileOf(a, r.n("hostId")), "serviceId", service.get("id"),
                "serviceLocationId", sl.get("id"), "resourceId", res.get("id"), "date", day, "start", t, "minutes", minutes,
                "participants", ids, "guests", guests, "hostFee", d(service.get("hostFeePerHour")) * minutes / 60.0,
                "guestFee", d(service.get("guestFee")));
    }

    private static List<Object> fees(String name, double value) {
        return value > 0 ? List.of(map("name", name, "value", value)) : List.of();
    }

    /** A reservation as PreReservationDetails (details) or as ReservationData. */
    private Map<String, Object> reservationView(Map<String, Object> res, boolean details) {
        Map<String, Object> service = byId(setup("services"), i(res.get("serviceId")));
        Map<String, Object> resource = byId(setup("resources"), i(res.get("resourceId")));
        Map<String, Object> sl = serviceLocation(res.get("serviceLocationId"));
        LocalDate day = (LocalDate) res.get("date");
        LocalTime start = (LocalTime) res.get("start"), end = start.plusMinutes(i(res.get("minutes")));
        double hostFee = d(res.get("hostFee")), guestFee = d(res.get("guestFee")), total = st.reservationTotal(res);
        List<Object> parts = new ArrayList<>();
        ((List<Integer>) res.get("participants")).forEach(p -> parts.add(map("name", st.name(p), "totalFee", 0.0, "fees", List.of())));
        ((List<String>) res.get("guests")).forEach(g -> parts.add(map("name", g + " (guest)", "totalFee", guestFee,
                "fees", fees("Guest fee", guestFee))));
        String location = s(byId(st.locations, i(sl.get("locationId"))).get("title")), host = st.name(i(res.get("hostId")));
        List<Object> hostFees = fees(service.get("name") + " fee", hostFee);
        if (details) {
            return map("host", map("name", host, "totalFee", hostFee, "fees", hostFees), "guestPlaceholders", res.get("guests"),
                    "participants", parts, "locationName", location, "resourceName", resource.get("name"), "date", day.format(DATE),
                    "startDate", day.atTime(start).format(DATE_TIME), "endDate", day.atTime(end).format(DATE_TIME), "totalFee", total);
        }
        return map("id", res.get("id"), "location", location, "serviceLocation", sl.get("name"),
                "courtType", resourceType(resource).get("name"), "resourceTitle", service.get("resourceTitle"), "date", day.format(DATE),
                "time", start.format(HMS) + "-" + end.format(HMS), "host", host, "totalFee", hostFee, "hostFee", hostFees,
                "participants", parts, "totalAmount", total);
    }

    /** Books the slot; its fees are charged to the host's account. */
    private Object reserve(Req r) {
        Account a = member(r);
        Map<String, Object> res = slot(r, a);
        res.put("id", st.newId());
        st.reservations.add(res);
        if (st.reservationTotal(res) > 0) {
            st.book(a, i(res.get("hostId")), now(), byId(setup("services"), i(res.get("serviceId"))).get("name") + " reservation "
                    + res.get("date") + " " + ((LocalTime) res.get("start")).format(CLOCK), "charge", st.reservationTotal(res), "");
        }
        return null;
    }

    private Map<String, Object> ownReservation(Req r, Account a) {
        Map<String, Object> res = byId(st.reservations, r.n("reservationId") == null ? 0 : r.n("reservationId"));
        refuseIf(res == null || i(res.get("account")) != a.idx, "Reservation not found.");
        return res;
    }

    private static boolean lateCancel(Map<String, Object> res) {
        return LocalDateTime.now().plusHours(24).isAfter(((LocalDate) res.get("date")).atTime((LocalTime) res.get("start")));
    }

    private Object cancelInfo(Req r) {
        boolean late = lateCancel(ownReservation(r, member(r)));
        return map("cancellationPeriod", late, "feeType", late ? "fee" : "noChanges", "feeValue", money(late ? LATE_RESERVATION_FEE : 0));
    }

    /** Cancels a reservation: a late one costs the fee, an early one is credited; the service's waitlist hears of it. */
    private Object cancelReservation(Req r) {
        Account a = member(r);
        Map<String, Object> res = ownReservation(r, a);
        LocalDate day = (LocalDate) res.get("date");
        refuseIf(day.atTime((LocalTime) res.get("start")).isBefore(LocalDateTime.now()), "This reservation has already started.");
        st.reservations.remove(res);
        int host = i(res.get("hostId"));
        if (lateCancel(res)) {
            st.book(a, host, now(), "Late cancellation fee", "charge", LATE_RESERVATION_FEE, "");
        } else if (st.reservationTotal(res) > 0) {
            st.book(a, host, now(), "Credit: cancelled reservation " + day.format(DATE), "payment", st.reservationTotal(res), "");
        }
        List<Map<String, Object>> waiting = st.resourceWaitlist.stream()
                .filter(w -> i(w.get("serviceId")) == i(res.get("serviceId")) && day.equals(w.get("date"))).toList();
        st.resourceWaitlist.removeAll(waiting);
        waiting.forEach(w -> st.notify(st.accounts.get(i(w.get("account"))), "A time opened up",
                byId(setup("resources"), i(res.get("resourceId"))).get("name") + " is free on " + day.format(DATE) + " at "
                        + ((LocalTime) res.get("start")).format(CLOCK) + ".", "A reservation you waited for opened up. Book it in the app.", 0, null));
        return null;
    }

    private Object reservationWaitlist(Req r) {
        Account a = member(r);
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        refuseIf(!Boolean.TRUE.equals(service.get("waitlist")), service.get("name") + " has no waitlist.");
        LocalDate day = day(r);
        int host = profileOf(a, r.n("hostId"));
        refuseIf(st.resourceWaitlist.stream().anyMatch(w -> i(w.get("hostId")) == host && i(w.get("serviceId")) == i(service.get("id"))
                && day.equals(w.get("date"))), "You are already on the waitlist for that day.");
        st.resourceWaitlist.add(map("account", a.idx, "hostId", host, "serviceId", service.get("id"), "date", day,
                "minutes", duration(service, r.n("durationId")), "participants", r.ids("participantIds")));
        return null;
    }

    private Map<String, Object> person(Req r, int id) {
        Map<String, Object> p = st.profile(id), club = byId(setup("clubMembers"), id), src = p != null ? p : club;
        return map("id", id, "name", st.name(id), "pictureUrl", r.base + "static/userpic-" + id + ".png",
                "homeClub", club != null ? club.get("homeClub") : byId(st.locations, 1).get("title"),
                "city", s(src.get("city")), "state", s(src.get("state")), "zip", s(src.get("zip")), "status", "Member");
    }

    /** Players of the member's earlier reservations (of the service), then the rest of the family. */
    private Object recentParticipants(Req r) {
        Account a = member(r);
        int me = profileOf(a, r.n("profileId"));
        Integer service = r.n("serviceId");
        List<Integer> ids = new ArrayList<>();
        st.reservations.stream().filter(x -> i(x.get("account")) == a.idx && (service == null || service == i(x.get("serviceId"))))
                .forEach(x -> ids.addAll((List<Integer>) x.get("participants")));
        ids.addAll(family(a));
        return ids.stream().distinct().filter(id -> id != me).map(id -> person(r, id)).toList();
    }

    private Object searchParticipants(Req r) {
        member(r);
        String q = s(r.p("search")).trim().toLowerCase();
        refuseIf(q.length() < 2, "Please type at least two letters or digits.");
        List<Integer> ids = new ArrayList<>();
        st.accounts.forEach(acc -> ids.addAll(family(acc)));
        setup("clubMembers").forEach(m -> ids.add(i(m.get("id"))));
        return ids.stream().filter(id -> {
            Map<String, Object> p = st.profile(id) != null ? st.profile(id) : byId(setup("clubMembers"), id);
            String phone = s(p.containsKey("phone") ? p.get("phone") : p.get("cellPhone"));
            return st.name(id).toLowerCase().contains(q) || !phone.isEmpty() && phone.contains(q);
        }).map(id -> person(r, id)).toList();
    }

    // ---- packages ----

    private List<Map<String, Object>> purchasesOf(Account a, int profileId) {
        return st.purchases.stream().filter(p -> i(p.get("account")) == a.idx && i(p.get("profileId")) == profileId).toList();
    }

    private boolean active(Map<String, Object> p) {
        return st.sessionsLeft(p) > 0 && !st.today.isAfter((LocalDate) p.get("expires"));
    }

    private Object myPackages(Req r) {
        Account a = member(r);
        List<Object> act = new ArrayList<>(), inact = new ArrayList<>();
        for (Map<String, Object> p : purchasesOf(a, profileOf(a, r.n("profileId")))) {
            Map<String, Object> pkg = byId(st.packages, i(p.get("packageId")));
            (active(p) ? act : inact).add(map("name", pkg.get("mobilePackageName"),
                    "sessions", st.sessionsLeft(p) + " of " + pkg.get("sessionCount"),
                    "expirationDate", ((LocalDate) p.get("expires")).format(DATE)));
        }
        return map("active", act, "inactive", inact);
    }

    private Object purchasedPackages(Req r) {
        Account a = member(r);
        return purchasesOf(a, profileOf(a, r.n("profileId"))).stream().map(p -> {
            Map<String, Object> pkg = byId(st.packages, i(p.get("packageId")));
            return map("id", p.get("id"), "userPackageStatus", active(p) ? 1 : 4, "paymentStatus", p.get("paymentStatus"),
                    "mobileName", pkg.get("mobilePackageName"), "departmentName", pkg.get("departmentName"),
                    "session", st.sessionsLeft(p) + "/" + pkg.get("sessionCount"), "exp", ((LocalDate) p.get("expires")).format(DATE));
        }).toList();
    }

    private Object packageHistory(Req r) {
        Account a = member(r);
        Map<String, Object> p = find(purchasesOf(a, profileOf(a, r.n("profileId"))), r, "userPackageId", "Package not found.");
        Map<String, Object> pkg = byId(st.packages, i(p.get("packageId")));
        return List.of(map("packageId", String.valueOf(pkg.get("id")), "name", pkg.get("name"),
                "mobilePackageName", pkg.get("mobilePackageName"), "departmentName", pkg.get("departmentName"),
                "packageTypeName", pkg.get("packageTypeName"), "sessionCount", String.valueOf(pkg.get("sessionCount")),
                "sessionsRemaining", String.valueOf(st.sessionsLeft(p)), "packagePrice", p.get("price"),
                "purchasedAtDateTime", ((LocalDateTime) p.get("purchased")).format(DATE_TIME),
                "paymentStatus", p.get("paymentStatus"), "types", pkg.get("types"), "packageEntities", entities(pkg),
                "packagePaymentInfo", p.get("payments"), "historySession", p.get("history"),
                "scheduleSession", list(p.get("scheduled")).stream().map(due -> map("name", "Payment of "
                        + money(d(due.get("amount"))) + " due", "date", due.get("date"))).toList()));
    }

    private List<Object> entities(Map<String, Object> pkg) {
        return ints(pkg.get("locationIds")).stream().map(id -> byId(st.locations, id).get("title")).toList();
    }

    private Object packagesForSale(Req r) {
        Account a = member(r);
        if (r.n("userId") != null) {
            profileOf(a, r.n("userId"));
        }
        List<Integer> locs = r.ids("locationIds"), cats = r.ids("categoryIds");
        return st.packages.stream().filter(p -> (locs.isEmpty() || ints(p.get("locationIds")).stream().anyMatch(locs::contains))
                        && (cats.isEmpty() || ints(p.get("categoryIds")).stream().anyMatch(cats::contains)))
                .map(p -> map("id", p.get("id"), "name", p.get("name"), "mobilePackageName", p.get("mobilePackageName"),
                        "departmentName", p.get("departmentName"), "packageTypeName", p.get("packageTypeName"),
                        "packageType", p.get("packageType"), "memberPrice", p.get("memberPrice"),
                        "nonMemberPrice", p.get("nonMemberPrice"), "sessionCount", p.get("sessionCount"),
                        "sessionDuration", p.get("sessionDuration"), "types", p.get("types"))).toList();
    }

    private Object packageDetail(Req r) {
        member(r);
        Map<String, Object> p = find(st.packages, r, "packageId", "Package not found.");
        return List.of(map("name", p.get("name"), "mobilePackageName", p.get("mobilePackageName"),
                "mobilePackageDescription", p.get("description"), "departmentName", p.get("departmentName"),
                "packageTypeName", p.get("packageTypeName"), "packageType", p.get("packageType"),
                "sessionDuration", p.get("sessionDuration"), "packageExpiration", p.get("validDays") + " days",
                "types", p.get("types"), "includedActivities", List.of(map("activities", p.get("activities"))),
                "packageEntities", entities(p), "autoRenew", false, "autoRenewType", "", "shareWithLinkedProfiles", false,
                "sharingAllowed", false, "startDate", "", "expirationDate", "",
                "requirePaymentAtPurchaseTime", p.getOrDefault("requirePayment", 1), "mobilePaymentPlanAllowed", i(p.get("planCount")) > 0,
                "mobilePaymentPlanCount", p.get("planCount"), "packageTax", p.get("tax"),
                "rates", ((List<List<Object>>) p.get("rates")).stream().map(o -> map("id", o.get(0), "price", num(d(o.get(1))))).toList()));
    }

    /**
     * Buys a package: the first (or only) payment is charged now and paid with the chosen method; without a
     * payment type the charge stays unpaid and its id comes back for pay-charges. Later plan payments are scheduled.
     */
    private Object buyPackage(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        Map<String, Object> b = need(r.json, "The purchase details are missing.");
        try {
            Map<String, Object> pkg = need(byId(st.packages, i(b.get("packageId"))), "Package not found.");
            // A group package is sold at the member's or non-member's price; an individual one at the chosen rate.
            double price = round((b.get("rateId") == null && "groupex".equals(pkg.get("packageType"))
                    ? d(pkg.get("Member".equals(st.profile(pid).get("userPackagePrice")) ? "memberPrice" : "nonMemberPrice"))
                    : d(((List<List<Object>>) pkg.get("rates")).stream().filter(o -> b.get("rateId") != null && i(o.get(0)) == i(b.get("rateId")))
                    .findFirst().orElseThrow(() -> refuse("Please choose a rate of this package.")).get(1))) * (1 + d(pkg.get("tax")) / 100));
            Map<String, Object> pp = (Map<String, Object>) b.get("paymentPlan");
            List<Map<String, Object>> plan = pp == null ? List.of() : list(pp.get("payments"));
            if (plan.isEmpty()) {
                plan = List.of(map("date", st.today.format(DATE), "amount", price));
            }
            double sum = plan.stream().mapToDouble(x -> d(x.get("amount"))).sum(), now = d(plan.get(0).get("amount"));
            refuseIf(plan.size() > Math.max(1, i(pkg.get("planCount"))), "This package allows at most " + pkg.get("planCount") + " payments.");
            refuseIf(Math.abs(sum - price) > 0.01, "The payments add up to " + money(sum) + " but the package costs " + money(price) + ".");
            String type = s(b.get("paymentType")), method = type.isEmpty() ? null
                    : paymentMethod(a, HOUSE.equals(type) ? "houseCharge" : "Credit card".equals(type) ? "creditCard"
                    : "Bank account".equals(type) ? "bankAccount" : type, s(b.get("paymentMethodId")).isEmpty() ? null : i(b.get("paymentMethodId")));
            String what = "Package: " + pkg.get("name");
            // A paid purchase completes the member's unpaid order of this package (asked on the payment-plan screen).
            for (Map<String, Object> o : method == null ? List.<Map<String, Object>>of() : purchasesOf(a, pid)) {
                if (i(o.get("packageId")) == i(pkg.get("id")) && "unpaid".equals(o.get("paymentStatus")) && list(o.get("payments")).isEmpty()) {
                    st.ledger.removeIf(c -> ((List<?>) o.get("chargeIds")).contains(c.get("id")) && "unpaid".equals(c.get("status")));
                    st.purchases.remove(o);
                }
            }
            Map<String, Object> charge = method == null ? st.book(a, pid, now(), what, "charge", now, "unpaid") : pay(a, pid, now, what, method);
            Map<String, Object> p = st.purchase(a, pid, pkg, price, now(), method == null ? "unpaid" : plan.size() > 1 ? "partially paid" : "paid");
            ((List<Object>) p.get("chargeIds")).add(charge.get("id"));
            if (method != null) {
                ((List<Object>) p.get("payments")).add(map("date", st.today.format(DATE), "amount", now));
            }
            ((List<Object>) p.get("scheduled")).addAll(plan.subList(1, plan.size()));
            return map("chargeIds", List.of(charge.get("id")));
        } catch (Fail f) {
            f.body.put("buyPackageError", List.of(map("message", f.getMessage())));
            throw f;
        }
    }

    // ---- payment methods ----

    /** Saves a card that the payment processor has tokenised (cardToken), or updates a saved one. */
    private Object saveCard(Req r, boolean add) {
        Account a = member(r);
        if (add) {
            profileOf(a, r.n("profileId"));
            // For a new card, only the presence of cardToken is checked. This stub never asks a
            // processor whether the token is real and stores it as shift4UniqueId as given.
            need(r.p("cardToken"), "The card was not tokenised by the payment processor.");
        }
        // This stub gives every new card the type visa, whatever card was entered, so cardName
        // later labels its payments as Visa.
        Map<String, Object> card = add ? map("id", st.newId(), "type", "visa", "eft", false, "primary", a.cards.isEmpty())
                : find(a.cards, r, "cardId", "The card was not found.");
        formErrorIf(r.p("lastFourDigits") != null && !r.p("lastFourDigits").matches("\\d{4}"), "lastFourDigits",
                "Please give the last four digits of the card.");
        String exp = s(r.p("expirationDate")).replaceAll("\\D", "");
        formErrorIf((add || !exp.isEmpty()) && !exp.matches("(0[1-9]|1[0-2])\\d\\d"), "expirationDate", "Please give the expiration date as MM/YY.");
        if (!exp.isEmpty()) {
            card.put("expiration", exp.substring(0, 2) + "/" + exp.substring(2));
            formErrorIf(expired(card), "expirationDate", "This card has expired.");
        }
        copy(r, card, "lastFourDigits", "lastFourDigits", "cardHolderName", "cardHolderName", "street", "billingAddress1",
                "city", "billingCity", "stateProvince", "billingState", "postalCode", "billingZip", "phone", "billingPhone",
                "cardToken", "shift4UniqueId");
        if (add && !"false".equals(r.p("savePaymentMethod"))) {
            if ("true".equals(r.p("deleteOldCard"))) {
                a.cards.removeIf(c -> Boolean.TRUE.equals(c.get("primary")) && !Boolean.TRUE.equals(c.get("eft")));
            }
            a.cards.add(card);
        }
        if ("true".equals(r.p("makeDefault")) || a.cards.size() == 1) {
            a.cards.forEach(c -> c.put("primary", c == card));
        }
        return add ? map("id", card.get("id")) : null;
    }

    private Object saveBank(Req r, boolean add) {
        Account a = member(r);
        if (add) {
            profileOf(a, r.n("profileId"));
        }
        Map<String, Object> bank = add ? map("id", st.newId(), "eft", false, "primary", a.banks.isEmpty(), "bankState", "")
                : find(a.banks, r, "bankAccountId", "The bank account was not found.");
        String routing = r.p("routingNumber"), number = r.p("accountNumber"), type = s(r.p("accountType")).toLowerCase();
        formErrorIf((add || routing != null) && !s(routing).matches("\\d{9}"), "routingNumber", "The routing number has 9 digits.");
        formErrorIf((add || number != null) && !s(number).matches("\\d{4,17}"), "accountNumber", "Please enter the account number (digits only).");
        formErrorIf((add || !type.isEmpty()) && !type.matches("checking|savings"), "accountType", "Please choose checking or savings.");
        copy(r, bank, "routingNumber", "routingNumber", "nickname", "bankNickName", "bankName", "bankName");
        if (number != null) {
            bank.put("checkingAccountNumber", "****" + number.substring(number.length() - 4));
        }
        if (!type.isEmpty()) {
            bank.put("type", type);
        }
        bank.put("eft", "true".equals(r.p("ach")) || Boolean.TRUE.equals(bank.get("eft")));
        if (add && "true".equals(r.p("deleteOldAccount"))) {
            a.banks.removeIf(x -> Boolean.TRUE.equals(x.get("primary")) && !Boolean.TRUE.equals(x.get("eft")));
            bank.put("primary", true);
        }
        if (add) {
            a.banks.add(bank);
        }
        return add ? map("id", bank.get("id")) : null;
    }

    private Object deleteMethod(Req r, boolean card) {
        Account a = member(r);
        List<Map<String, Object>> items = card ? a.cards : a.banks;
        Map<String, Object> m = find(items, r, card ? "cardId" : "bankAccountId", card ? "The card was not found." : "The bank account was not found.");
        refuseIf(Boolean.TRUE.equals(m.get("eft")), "This payment method pays your membership dues and can't be deleted. Please call the club.");
        items.remove(m);
        if (!items.isEmpty() && items.stream().noneMatch(x -> Boolean.TRUE.equals(x.get("primary")))) {
            items.get(0).put("primary", true);
        }
        return null;
    }

    // ---- billing ----

    private Object balance(Req r) {
        Account a = member(r);
        return map("individual", money(st.balance(List.of(profileOf(a, r.n("profileId"))), LocalDateTime.MAX)),
                "combined", money(st.balance(family(a), LocalDateTime.MAX)));
    }

    /** The account activity between startDate and endDate, for one profile or (without profileId) the family. */
    private Object statement(Req r) {
        Account a = member(r);
        List<Integer> who = r.n("profileId") == null ? family(a) : List.of(profileOf(a, r.n("profileId")));
        LocalDate from = r.p("startDate") == null ? st.today.withDayOfMonth(1) : date(r.p("startDate"), "start date");
        LocalDate to = r.p("endDate") == null ? st.today : date(r.p("endDate"), "end date");
        double running = st.balance(who, from.atStartOfDay().minusSeconds(1)), previous = running, payments = 0, charges = 0;
        List<Map<String, Object>> entries = st.ledger.stream().filter(e -> who.contains(i(e.get("profileId"))))
                .sorted(Comparator.comparing(e -> (LocalDateTime) e.get("dateTime"))).toList();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : entries) {
            LocalDateTime t = (LocalDateTime) e.get("dateTime");
            if (!t.toLocalDate().isBefore(from) && !t.toLocalDate().isAfter(to)) {
                double amount = d(e.get("amount")) * ("payment".equals(e.get("type")) ? -1 : 1);
                running += amount;
                payments -= Math.min(0, amount);
                charges += Math.max(0, amount);
                rows.add(map("dateTime", t.format(DATE_TIME), "userName", st.name(i(e.get("profileId"))),
                        "description", e.get("description"), "type", e.get("type"), "extendedType", e.get("type"),
                        "status", e.get("status"), "itemValue", money(amount), "runningBalance", money(running), "transNo", e.get("transNo")));
            }
        }
        return map("previousBalance", num(previous), "newBalance", num(running), "payments", num(payments),
                "charges", num(charges), "credits", num(0), "rows", rows, "monthList", entries.stream()
                        .map(e -> YearMonth.from((LocalDateTime) e.get("dateTime")).toString()).distinct().sorted(Comparator.reverseOrder()).toList());
    }

    private Object sendStatement(Req r) {
        profileOf(member(r), r.n("profileId"));
        refuseIf(!s(r.p("email")).contains("@"), "Please enter a valid email address.");
        List<String> months = r.all("months");
        refuseIf(months.isEmpty() || months.stream().anyMatch(m -> !m.matches("\\d{4}-\\d{2}")), "Please choose the months to send.");
        st.outbox.add(map("to", r.p("email"), "subject", s(r.p("subject")), "months", months));
        return null;
    }

    /** A card or bank account payment choice (a bill is not paid by house charge). */
    private String billMethod(Account a, Req r) {
        String method = paymentMethod(a, r.p("paymentType"), r.n("paymentMethodId"));
        refuseIf(HOUSE.equals(method), "Please pay with a card or a bank account.");
        return method;
    }

    /**
     * Pays the current balance of the profile or (scope combine) of the family, the profile's statement balance,
     * or a custom amount.
     */
    private Object payMyBill(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        List<Integer> who = "combine".equals(r.p("scope")) ? family(a) : List.of(pid);
        double amount = st.balance(who, LocalDateTime.MAX);
        if ("statement".equals(r.p("balanceType"))) {
            // The statement balance the app shows: the new balance of this month's statement of the profile.
            amount = Math.min(amount, st.balance(List.of(pid), LocalDateTime.MAX));
        }
        refuseIf(amount <= 0, "There is nothing to pay.");
        if (r.p("amount") != null) {
            // A custom amount: above zero and not above the balance.
            double owed = amount;
            amount = amount(r);
            refuseIf(amount <= 0, "Please enter an amount above zero.");
            refuseIf(amount > owed, "The amount is above your balance of " + money(owed) + ".");
        }
        String method = billMethod(a, r);
        for (Integer p : who) {
            double share = who.size() == 1 ? amount : Math.min(amount, st.balance(List.of(p), LocalDateTime.MAX));
            if (share > 0) {
                st.book(a, p, now(), method, "payment", share, "");
                amount = round(amount - share);
            }
        }
        return null;
    }

    private Object paymentOnAccount(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        double amount = amount(r), owed = st.balance("false".equals(r.p("individual")) ? family(a) : List.of(pid), LocalDateTime.MAX);
        refuseIf(amount <= 0, "Please enter an amount above zero.");
        refuseIf(amount > owed, "The amount is above your balance of " + money(Math.max(0, owed)) + ".");
        st.book(a, pid, now(), billMethod(a, r), "payment", amount, "");
        return null;
    }

    /** Pays unpaid charges (a package bought without payment) with the primary card, else on the house account. */
    private Object payCharges(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        List<Map<String, Object>> charges = new ArrayList<>();
        for (Integer id : r.ids("chargeIds")) {
            Map<String, Object> c = byId(st.ledger, id);
            refuseIf(c == null || i(c.get("account")) != a.idx || !"charge".equals(c.get("type")), "Charge " + id + " was not found.");
            refuseIf(!"unpaid".equals(c.get("status")), "Charge " + id + " is already paid.");
            charges.add(c);
        }
        refuseIf(charges.isEmpty(), "Please choose the charges to pay.");
        double due = charges.stream().mapToDouble(c -> d(c.get("amount"))).sum();
        refuseIf(Math.abs(amount(r) - due) > 0.005, "The amount must be " + money(due) + ".");
        Map<String, Object> card = a.cards.stream().filter(c -> Boolean.TRUE.equals(c.get("primary")) && !expired(c)).findFirst().orElse(null);
        String method = card == null && a.houseCharge ? paymentMethod(a, "houseCharge", null)
                : paymentMethod(a, "creditCard", card == null ? null : i(card.get("id")));
        for (Map<String, Object> c : charges) {
            c.put("status", HOUSE.equals(method) ? "" : "paid");
            if (!HOUSE.equals(method)) {
                st.book(a, pid, now(), method + (r.p("comment") == null ? "" : " (" + r.p("comment") + ")"), "payment", d(c.get("amount")), "");
            }
            st.purchases.stream().filter(p -> ((List<Object>) p.get("chargeIds")).contains(c.get("id"))).forEach(p -> {
                p.put("paymentStatus", ((List<?>) p.get("scheduled")).isEmpty() ? "paid" : "partially paid");
                ((List<Object>) p.get("payments")).add(map("date", st.today.format(DATE), "amount", d(c.get("amount"))));
            });
        }
        return null;
    }
}
