// The stand-in club server (the real club server can't be had here): the JSON API the app calls.
package com.selrovio.clubserver;

import com.selrovio.clubserver.ClubServer.Fail;
import com.selrovio.clubserver.ClubServer.Req;
import com.selrovio.clubserver.ClubState.Account;
import com.selrovio.clubserver.ClubState.ClassSession;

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

import static com.selrovio.clubserver.ClubState.*;

/**
 * The club server's API calls, grouped by area: sign-in and profile, notifications, club data,
 * favorites, classes, programs, checkout, reservations, packages, payment methods and billing.
 */
@SuppressWarnings("unchecked")
class ClubApi {
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.ENGLISH);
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
            case "POST /api/notifications/count": return ok(notificationCount(r));
            case "GET /api/notifications": return ok(notifications(r));
            case "POST /api/notifications/status": return ok(notificationStatus(r));
            case "POST /api/waitlist/response": return ok(waitlistResponse(r));
            case "GET /api/locations": return ok(locations(r));
            case "GET /api/events/categories": sess(r); return ok(st.categories);
            case "GET /api/events/calendars": sess(r); return ok(st.calendars);
            case "GET /api/instructors": return ok(instructors(r));
            case "GET /api/instructors/info": return ok(instructorInfo(r));
            case "GET /api/favorites/locations": return ok(favoriteLocations(r, false));
            case "POST /api/favorites/locations": return ok(favoriteLocations(r, true));
            case "GET /api/favorites/classes": return ok(favoriteClasses(r, false));
            case "POST /api/favorites/classes": return ok(favoriteClasses(r, true));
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
            case "GET /api/reservations/details": return ok(reservationDetails(r));
            case "POST /api/reservations/book": return ok(reserve(r));
            case "GET /api/reservations/cancel-info": return ok(cancelInfo(r));
            case "POST /api/reservations/cancel": return ok(cancelReservation(r));
            case "GET /api/reservations/booked": return ok(bookedReservation(r));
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

    private static void formErrorIf(boolean condition, String field, String text) {
        if (condition) {
            throw formError(field, text);
        }
    }

    private static Fail formError(String field, String text) {
        Fail f = new Fail(422, "");
        f.body.put("formErrors", List.of(map("field", field, "text", text)));
        return f;
    }

    // ---- sessions ----

    private ClubState.Session sess(Req r) {
        String token = r.p("access_token");
        String auth = s(r.headers.getFirst("Authorization"));
        if (token == null && auth.startsWith("Bearer ")) {
            token = auth.substring(7).trim();
        }
        ClubState.Session s = st.session(token);
        if (s == null || "refresh".equals(s.kind)) {
            throw new Fail(401, "Login Required");
        }
        return s;
    }

    private Account member(Req r) {
        ClubState.Session s = sess(r);
        if (s.account < 0) {
            throw new Fail(403, "Please sign in as a member to use this.");
        }
        return st.accounts.get(s.account);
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
        for (Integer id : ids) {
            profileOf(a, id);
        }
        return ids;
    }

    private static LocalDate date(String v, String what) {
        try {
            return LocalDate.parse(s(v).length() > 10 ? v.substring(0, 10) : s(v));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Please give a valid " + what + " (yyyy-MM-dd).");
        }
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

    private static <T> T need(T value, String message) {
        refuseIf(value == null, message);
        return value;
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
                ClubState.Session s = st.session(r.p("refresh_token"));
                if (s == null || !"refresh".equals(s.kind)) {
                    throw new Fail(401, "Login Required");
                }
                a = st.accounts.get(s.account);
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
        Account a;
        if (r.p("code") != null) {
            a = need(st.bySso(r.p("code")), "Unknown single sign-on user.");
        } else {
            a = st.byLogin(r.p("login"));
            refuseIf(a == null || !a.password.equals(r.p("password")), "The login or password is incorrect.");
        }
        return map("token", st.issue(a.idx, "session", SESSION_SECONDS), "profileId", primaryId(a));
    }

    private Object logout(Req r) {
        sess(r);
        st.sessions.remove(r.p("access_token"));
        String auth = s(r.headers.getFirst("Authorization"));
        if (auth.startsWith("Bearer ")) {
            st.sessions.remove(auth.substring(7).trim());
        }
        return null;
    }

    private Object passwordRecovery(Req r) {
        sess(r);
        String email = need(r.p("email"), "Please enter your email address.").trim();
        for (Account a : st.accounts) {
            for (Map<String, Object> p : a.profiles) {
                if (email.equalsIgnoreCase(s(p.get("email")))) {
                    st.outbox.add(map("to", email, "subject", "Password recovery", "login", a.login));
                    return null;
                }
            }
        }
        throw refuse("We could not find an account with that email address.");
    }

    private List<Object> profiles(Req r) {
        Account a = member(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : a.profiles) {
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("userpic", r.base + "static/userpic-" + p.get("userId") + ".png");
            m.put("userGroups", List.of(map("userId", p.get("userId"), "groupId", a.idx + 1,
                    "name", st.name(primaryId(a)).replaceAll(".* ", "") + " Family", "category", "family")));
            out.add(m);
        }
        return out;
    }

    private Object updateProfile(Req r) {
        Account a = member(r);
        Map<String, Object> p = st.profile(profileOf(a, r.n("profileId")));
        for (String f : new String[]{"firstName", "lastName"}) {
            formErrorIf(r.form.containsKey(f) && s(r.p(f)).trim().isEmpty(), f, "This field is required.");
        }
        String email = s(r.p("email"));
        formErrorIf(!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "Please enter a valid email address.");
        String[] phones = {"cellPhone", "homePhone", "workPhone", "otherPhone", "emergencyPhone"};
        for (String f : phones) {
            formErrorIf(!s(r.p(f)).isEmpty() && !r.p(f).matches("\\d{10}"), f, "Please enter a 10-digit phone number.");
        }
        if (r.p("dateOfBirth") != null) {
            date(r.p("dateOfBirth"), "date of birth");
        }
        for (String f : new String[]{"email", "firstName", "middleName", "lastName", "address1", "address2", "city",
                "state", "zip", "dateOfBirth", "gender", "cellPhone", "homePhone", "workPhone", "otherPhone",
                "emergencyPhone", "emergencyContact", "emergencyRelation", "specialNeeds"}) {
            if (r.form.containsKey(f)) {
                p.put(f, s(r.form.get(f).get(0)).trim());
            }
        }
        return null;
    }

    private Object updateLogin(Req r) {
        Account a = member(r);
        profileOf(a, r.n("profileId"));
        refuseIf(!a.password.equals(r.p("currentPassword")), "The current password is incorrect.");
        String login = need(r.p("login"), "Please enter a login.").trim();
        Account other = st.byLogin(login);
        refuseIf(other != null && other != a, "That login is already taken.");
        String pwd = r.p("newPassword");
        refuseIf(r.form.containsKey("newPassword") && (pwd == null || pwd.length() < 6), "The new password must have at least 6 characters.");
        a.login = login;
        st.profile(primaryId(a)).put("login", login);
        if (pwd != null) {
            a.password = pwd;
        }
        return null;
    }

    private Object pushIdentity(Req r) {
        Account a = member(r);
        a.pushIdentity = need(r.p("identity"), "The push identity is missing.");
        return null;
    }

    private Object menuItems(Req r) {
        ClubState.Session s = sess(r);
        Integer pid = r.n("profileId");
        if (pid != null && pid != 0) {
            if (s.account < 0) {
                throw new Fail(403, "Please sign in as a member to use this.");
            }
            profileOf(st.accounts.get(s.account), pid);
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
        String message = need(r.p("message"), "Please write your feedback.");
        st.outbox.add(map("to", "feedback", "subject", s(r.p("type")), "message", message, "from", s(r.p("email")),
                "app", s(r.p("appName")) + " " + s(r.p("appVersion")) + " " + s(r.p("platform"))));
        return null;
    }

    // ---- check-ins ----

    private Object checkInLocations(Req r) {
        member(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : st.locations) {
            out.add(map("id", l.get("id"), "name", l.get("title"), "enabled", true));
        }
        return out;
    }

    private List<Map<String, Object>> checkInRows(Req r, Account a) {
        int pid = profileOf(a, r.n("profileId"));
        LocalDate from = r.p("dateFrom") == null ? LocalDate.MIN : date(r.p("dateFrom"), "start date");
        LocalDate to = r.p("dateTo") == null ? LocalDate.MAX : date(r.p("dateTo"), "end date");
        List<Integer> locs = r.ids("locationIds");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : st.checkIns) {
            LocalDate day = ((LocalDateTime) c.get("dateTime")).toLocalDate();
            if (i(c.get("profileId")) == pid && !day.isBefore(from) && !day.isAfter(to)
                    && (locs.isEmpty() || locs.contains(i(c.get("locationId"))))) {
                rows.add(c);
            }
        }
        Comparator<Map<String, Object>> order = "location".equals(r.p("sortBy"))
                ? Comparator.comparing(c -> s(byId(st.locations, i(c.get("locationId"))).get("title")))
                : Comparator.comparing(c -> (LocalDateTime) c.get("dateTime"));
        rows.sort("asc".equalsIgnoreCase(r.p("sortDirection")) ? order : order.reversed());
        return rows;
    }

    private Object checkInHistory(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : checkInRows(r, member(r))) {
            out.add(map("location", byId(st.locations, i(c.get("locationId"))).get("title"),
                    "date", ((LocalDateTime) c.get("dateTime")).format(DATE_TIME)));
        }
        return out;
    }

    private Object checkInReport(Req r) {
        Account a = member(r);
        List<String> emails = r.all("emails");
        refuseIf(emails.isEmpty() || emails.stream().anyMatch(e -> !e.contains("@")), "Please enter valid email addresses.");
        st.outbox.add(map("to", String.join(",", emails), "subject", s(r.p("subject")), "message", s(r.p("message")),
                "checkIns", checkInRows(r, a).size()));
        return null;
    }

    // ---- notifications ----

    private List<Map<String, Object>> visibleNotes(Account a) {
        List<Map<String, Object>> notes = new ArrayList<>();
        for (Map<String, Object> n : a.notifications) {
            if (!Boolean.TRUE.equals(n.get("deleted"))) {
                notes.add(n);
            }
        }
        notes.sort(Comparator.comparing((Map<String, Object> n) -> i(n.get("id"))).reversed());
        return notes;
    }

    private Object notificationCount(Req r) {
        Account a = member(r);
        int last = r.p("lastNotificationId") == null ? 0 : r.n("lastNotificationId");
        List<Map<String, Object>> notes = visibleNotes(a);
        long read = notes.stream().filter(n -> Boolean.TRUE.equals(n.get("read"))).count();
        return map("userId", primaryId(a), "newNotifications", notes.stream().filter(n -> i(n.get("id")) > last).count(),
                "readNotifications", read, "unreadNotifications", notes.size() - read, "totalNotifications", notes.size(),
                "lastNotificationId", notes.isEmpty() ? 0 : i(notes.get(0).get("id")),
                "notificationReadStatusSyncRequired", false, "notificationDeleteStatusSyncRequired", false);
    }

    private Object notifications(Req r) {
        List<Map<String, Object>> notes = visibleNotes(member(r));
        int offset = r.p("offset") == null ? 0 : Math.max(0, r.n("offset"));
        int limit = r.p("limit") == null ? notes.size() : Math.max(0, r.n("limit"));
        return notes.subList(Math.min(offset, notes.size()), Math.min(notes.size(), offset + limit));
    }

    private Object notificationStatus(Req r) {
        Account a = member(r);
        Map<String, Object> body = need(r.json, "The request body is missing.");
        int status = i(body.get("status"));
        refuseIf(status != 3 && status != 4, "Unknown notification status " + status + ".");
        List<Integer> ids = ints(body.get("pushNotificationIds"));
        int changed = 0;
        for (Map<String, Object> n : a.notifications) {
            if (ids.contains(i(n.get("id")))) {
                n.put(status == 3 ? "read" : "deleted", true);
                changed++;
            }
        }
        refuseIf(changed == 0, "Notification not found.");
        return null;
    }

    private Object waitlistResponse(Req r) {
        Account a = member(r);
        Map<String, Object> offer = st.offers.get(r.n("waitListId"));
        refuseIf(offer == null || !family(a).contains(i(offer.get("userId"))), "This waitlist offer was not found.");
        refuseIf(Boolean.TRUE.equals(offer.get("answered")), "Your response has already been recorded.");
        Map<String, Object> cls = byId(st.classes, i(offer.get("classId")));
        LocalDate day = (LocalDate) offer.get("date");
        ClassSession cs = st.classSession(i(cls.get("id")), day);
        int userId = i(offer.get("userId"));
        if (r.n("status") != null && r.n("status") == 1) {
            refuseIf(st.spotsLeft(cls, day) <= 0 || LocalDateTime.now().isAfter(classStart(cls, day)), "Sorry, the spot is no longer available.");
            cs.waitlist.remove((Integer) userId);
            cs.registered.add(userId);
            if (d(cls.get("fee")) > 0) {
                st.book(a, userId, now(), "Class: " + cls.get("name") + " " + day.format(DATE), "charge", d(cls.get("fee")), "");
            }
        } else if (r.n("status") != null && r.n("status") == 2) {
            cs.waitlist.remove((Integer) userId);
        } else {
            throw refuse("Please accept or decline the offer.");
        }
        offer.put("answered", true);
        st.offerSpot(cls, day);
        return null;
    }

    // ---- club data ----

    private Object locations(Req r) {
        sess(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : st.locations) {
            List<Object> images = new ArrayList<>(), hours = new ArrayList<>();
            for (Object src : (List<Object>) l.get("images")) {
                images.add(map("src", r.base + s(src).substring(1)));
            }
            for (Object w : (List<Object>) l.get("worktime")) {
                hours.add(map("day", ((List<Object>) w).get(0), "time", ((List<Object>) w).get(1)));
            }
            out.add(map("id", l.get("id"), "title", l.get("title"), "address1", l.get("address1"), "address2",
                    l.get("address2"), "phone", l.get("phone"), "email", l.get("email"), "description",
                    l.get("description"), "images", images, "worktime", hours));
        }
        return out;
    }

    private Object instructors(Req r) {
        sess(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> in : st.instructors) {
            out.add(map("id", in.get("id"), "fullName", in.get("fullName"), "categories",
                    map("classes", eventsOf(st.classes, in), "programs", eventsOf(st.programs, in))));
        }
        return out;
    }

    private static List<Integer> eventsOf(List<Map<String, Object>> events, Map<String, Object> instructor) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> e : events) {
            if (i(e.get("instructorId")) == i(instructor.get("id"))) {
                ids.add(i(e.get("id")));
            }
        }
        return ids;
    }

    private Object instructorInfo(Req r) {
        sess(r);
        Map<String, Object> in = find(st.instructors, r, "instructorId", "Instructor not found.");
        return map("id", in.get("id"), "fullName", in.get("fullName"), "certifications", in.get("certifications"),
                "contactInfo", in.get("contactInfo"), "description", in.get("description"), "experience", in.get("experience"));
    }

    // ---- favorites ----

    private Object favoriteLocations(Req r, boolean update) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        if (update) {
            List<Integer> ids = r.ids("locationIds");
            for (Integer id : ids) {
                need(byId(st.locations, id), "Unknown location " + id + ".");
            }
            a.favLocations.put(pid, ids);
        }
        List<Object> out = new ArrayList<>();
        for (Integer id : a.favLocations.getOrDefault(pid, List.of())) {
            out.add(map("userId", pid, "locationId", id));
        }
        return out;
    }

    private Object favoriteClasses(Req r, boolean update) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        if (update) {
            List<Integer> ids = r.ids("classIds");
            for (Integer id : ids) {
                need(byId(st.classes, id), "Unknown class " + id + ".");
            }
            a.favClasses.put(pid, ids);
        }
        List<Object> out = new ArrayList<>();
        for (Integer id : a.favClasses.getOrDefault(pid, List.of())) {
            Map<String, Object> c = byId(st.classes, id);
            out.add(map("userId", pid, "classId", id, "locationId", c.get("locationId"), "name", c.get("name"),
                    "department", byId(st.categories, i(c.get("categoryId"))).get("name")));
        }
        return out;
    }

    // ---- classes ----

    private List<Integer> familyOf(ClubState.Session s) {
        return s.account < 0 ? List.of() : family(st.accounts.get(s.account));
    }

    private Object classList(Req r) {
        sess(r);
        Integer cat = r.n("categoryId");
        List<Integer> locs = r.ids("locationIds");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.classes) {
            if ((cat == null || cat == i(c.get("categoryId"))) && (locs.isEmpty() || locs.contains(i(c.get("locationId"))))) {
                out.add(map("id", c.get("id"), "name", c.get("name"), "locationId", c.get("locationId"),
                        "categoryId", c.get("categoryId")));
            }
        }
        return out;
    }

    private static LocalTime clock(String v) {
        for (String f : new String[]{"H:mm", "H:mm:ss", "h:mm a", "h:mma", "hh:mm a"}) {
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
        ClassSession cs = st.classSession(i(cls.get("id")), day);
        if (fam.stream().anyMatch(cs.registered::contains)) {
            return "registered";
        }
        if (LocalDateTime.now().isAfter(classStart(cls, day))) {
            return "closed";
        }
        return st.spotsLeft(cls, day) <= 0 ? "full" : "signUp";
    }

    private String waitlistStatus(Map<String, Object> cls, LocalDate day, List<Integer> fam) {
        ClassSession cs = st.classSession(i(cls.get("id")), day);
        if (fam.stream().anyMatch(cs.waitlist::contains)) {
            return "On Waitlist";
        }
        int cap = i(cls.get("waitlist"));
        return cap == 0 ? "Closed" : cs.waitlist.size() >= cap ? "Full" : "Available";
    }

    private Object searchClasses(Req r) {
        ClubState.Session s = sess(r);
        LocalDate day = date(need(r.p("date"), "Please choose a date."), "date");
        LocalTime from = r.p("startTimeBegin") == null ? LocalTime.MIN : clock(r.p("startTimeBegin"));
        LocalTime to = r.p("startTimeEnd") == null ? LocalTime.MAX : clock(r.p("startTimeEnd"));
        Integer cat = r.n("category"), instructor = r.n("instructor");
        List<Integer> locs = r.ids("locationIds"), only = r.ids("classes");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : st.classes) {
            LocalTime start = LocalTime.parse(s(c.get("start")));
            if (runsOn(c, day) && !start.isBefore(from) && !start.isAfter(to)
                    && (cat == null || cat == i(c.get("categoryId"))) && (instructor == null || instructor == i(c.get("instructorId")))
                    && (locs.isEmpty() || locs.contains(i(c.get("locationId")))) && (only.isEmpty() || only.contains(i(c.get("id"))))) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparing(c -> s(c.get("start"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : page(found, r.n("page"), r.n("perPage"))) {
            out.add(map("classId", c.get("id"), "date", day.format(DATE), "locationsIds", List.of(c.get("locationId")),
                    "name", c.get("name"), "locationName", byId(st.locations, i(c.get("locationId"))).get("title"),
                    "instructorName", byId(st.instructors, i(c.get("instructorId"))).get("fullName"),
                    "startTime", LocalTime.parse(s(c.get("start"))).format(CLOCK),
                    "endTime", LocalTime.parse(s(c.get("end"))).format(CLOCK),
                    "status", classStatus(c, day, familyOf(s)), "waitlist", waitlistStatus(c, day, familyOf(s))));
        }
        return out;
    }

    private static <T> List<T> page(List<T> items, Integer page, Integer perPage) {
        if (page == null || perPage == null || perPage <= 0) {
            return items;
        }
        int from = Math.max(0, (page - 1) * perPage);
        return items.subList(Math.min(from, items.size()), Math.min(items.size(), from + perPage));
    }

    /** A class and the date of one of its sessions (within the published week). */
    private Map<String, Object> session(Req r, LocalDate[] day) {
        Map<String, Object> cls = find(st.classes, r, "classId", "Class not found.");
        day[0] = date(need(r.p("date"), "Please choose a date."), "date");
        refuseIf(!runsOn(cls, day[0]), cls.get("name") + " does not meet on " + day[0].format(DATE) + ".");
        return cls;
    }

    private static List<Object> instructorsOf(Map<String, Object> event, ClubState st) {
        Map<String, Object> in = byId(st.instructors, i(event.get("instructorId")));
        return List.of(map("id", in.get("id"), "name", in.get("fullName"), "hasInfo", true));
    }

    private Object classInfo(Req r) {
        sess(r);
        LocalDate[] day = new LocalDate[1];
        Map<String, Object> c = session(r, day);
        int left = st.spotsLeft(c, day[0]);
        return map("classId", c.get("id"), "date", day[0].format(DATE), "className", c.get("name"),
                "timeBegin", classStart(c, day[0]).format(DATE_TIME),
                "timeUntil", day[0].atTime(LocalTime.parse(s(c.get("end")))).format(DATE_TIME),
                "locationId", c.get("locationId"), "memberFee", money(d(c.get("fee"))),
                "availableSpots", left == Integer.MAX_VALUE ? "Unlimited" : String.valueOf(left),
                "waitlistSpots", String.valueOf(Math.max(0, i(c.get("waitlist")) - st.classSession(i(c.get("id")), day[0]).waitlist.size())),
                "instructors", instructorsOf(c, st));
    }

    private Map<String, Object> participants(Account a, List<Integer> registered, List<Integer> waitlist,
                                             String status, boolean open, String reason) {
        List<Object> list = new ArrayList<>();
        boolean any = false;
        for (Map<String, Object> p : a.profiles) {
            int id = i(p.get("userId"));
            boolean reg = registered.contains(id), wl = waitlist.contains(id);
            any |= reg || wl;
            list.add(map("userId", id, "userName", st.name(id), "userStatus", reg ? "Registered" : wl ? "On Waitlist" : "",
                    "registered", reg, "waitlisted", wl, "primary", p.get("primary"), "secondary", p.get("secondary")));
        }
        return map("participants", list, "status", status, "canUnregister", any && open, "cantSignupReason", reason);
    }

    private Object classParticipants(Req r) {
        Account a = member(r);
        LocalDate[] day = new LocalDate[1];
        Map<String, Object> c = session(r, day);
        ClassSession cs = st.classSession(i(c.get("id")), day[0]);
        String status = classStatus(c, day[0], family(a));
        boolean started = LocalDateTime.now().isAfter(classStart(c, day[0]));
        String reason = started ? "This class has already started."
                : st.spotsLeft(c, day[0]) <= 0 && !"Available".equals(waitlistStatus(c, day[0], List.of()))
                ? "This class is full." : "";
        return participants(a, cs.registered, cs.waitlist, status, !started, reason);
    }

    private boolean late(Map<String, Object> cls, LocalDate day) {
        return LocalDateTime.now().plusHours(12).isAfter(classStart(cls, day));
    }

    private Object unregistrationFee(Req r) {
        Account a = member(r);
        int userId = profileOf(a, r.n("userId"));
        LocalDate[] day = new LocalDate[1];
        Map<String, Object> c = session(r, day);
        boolean charged = late(c, day[0]) && st.classSession(i(c.get("id")), day[0]).registered.contains(userId);
        return map("lateFee", money(charged ? LATE_CLASS_FEE : 0), "userName", st.name(userId), "customFee", money(0));
    }

    /** Checks a payment choice before anything is booked; returns the card or bank account used. */
    private Map<String, Object> paymentMethod(Account a, String type, Integer methodId) {
        switch (s(type)) {
            case "houseCharge":
                refuseIf(!a.houseCharge, "House charge is not available for this account.");
                return map("label", "House charge");
            case "creditCard":
            case "bankAccount":
                boolean card = "creditCard".equals(type);
                Map<String, Object> m = need(byId(card ? a.cards : a.banks, methodId == null ? 0 : methodId),
                        card ? "The card was not found." : "The bank account was not found.");
                refuseIf(card && expired(m), "The card ending in " + m.get("lastFourDigits") + " has expired.");
                m.put("label", card ? "Payment - " + cardName(m) + " ****" + m.get("lastFourDigits")
                        : "Payment - " + m.get("bankName") + " " + m.get("checkingAccountNumber"));
                return m;
            case "shift4":
            case "cardConnect":
            case "googlePay":
            case "Shift4":
            case "Card connect":
                throw refuse("The payment was not processed: the card payment service is not available.");
            default:
                throw refuse("Please choose a payment method.");
        }
    }

    /** Books a charge and, unless it is a house charge, the payment that settles it. */
    private Map<String, Object> pay(Account a, int profileId, double amount, String what, Map<String, Object> method) {
        Map<String, Object> charge = st.book(a, profileId, now(), what, "charge", amount, "paid");
        if (!"House charge".equals(method.get("label"))) {
            st.book(a, profileId, now(), s(method.get("label")), "payment", amount, "");
        } else {
            charge.put("status", "");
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
        LocalDate[] day = new LocalDate[1];
        Map<String, Object> c = session(r, day);
        List<Integer> users = members(a, r.ids("userIds"));
        refuseIf(LocalDateTime.now().isAfter(classStart(c, day[0])), "This class has already started.");
        refuseIf(day[0].isAfter(st.today.plusDays(6)), "Registration for this date is not open yet.");
        ClassSession cs = st.classSession(i(c.get("id")), day[0]);
        for (Integer u : users) {
            refuseIf(cs.registered.contains(u) || cs.waitlist.contains(u), st.name(u) + " is already signed up for this class.");
        }
        if (st.spotsLeft(c, day[0]) < users.size()) {
            refuseIf(i(c.get("waitlist")) - cs.waitlist.size() < users.size(), "This class is full.");
            cs.waitlist.addAll(users);
            return null;
        }
        String what = "Class: " + c.get("name") + " " + day[0].format(DATE);
        chargeEach(a, users, d(c.get("fee")), "Group Class", what, r);
        cs.registered.addAll(users);
        return null;
    }

    /** Charges each member the fee, from a package session when no payment type is given. */
    private void chargeEach(Account a, List<Integer> users, double fee, String packageType, String what, Req r) {
        if (fee <= 0) {
            return;
        }
        if (r.p("paymentType") == null) {
            for (Integer u : users) {
                refuseIf(st.usablePackage(u, packageType) == null, "Payment is required for " + st.name(u) + ".");
            }
            for (Integer u : users) {
                ((List<Object>) st.usablePackage(u, packageType).get("history"))
                        .add(map("name", what, "date", st.today.format(DATE)));
            }
            return;
        }
        Map<String, Object> method = paymentMethod(a, r.p("paymentType"), r.n("paymentMethodId"));
        for (Integer u : users) {
            pay(a, u, fee, what, method);
        }
    }

    private Object unregisterClass(Req r) {
        Account a = member(r);
        int userId = profileOf(a, r.n("userId"));
        LocalDate[] day = new LocalDate[1];
        Map<String, Object> c = session(r, day);
        ClassSession cs = st.classSession(i(c.get("id")), day[0]);
        refuseIf(LocalDateTime.now().isAfter(classStart(c, day[0])), "This class has already started.");
        if (cs.waitlist.remove((Integer) userId)) {
            return null;
        }
        refuseIf(!cs.registered.remove((Integer) userId), st.name(userId) + " is not signed up for this class.");
        if (late(c, day[0])) {
            st.book(a, userId, now(), "Late cancellation: " + c.get("name"), "charge", LATE_CLASS_FEE, "");
        }
        st.offerSpot(c, day[0]);
        return null;
    }

    // ---- checkout and payment options ----

    private Object checkout(Req r, boolean isClass) {
        Account a = member(r);
        Map<String, Object> event;
        String info;
        double fee;
        if (isClass) {
            LocalDate[] day = new LocalDate[1];
            event = session(r, day);
            info = day[0].format(DAY_LABEL) + " at " + LocalTime.parse(s(event.get("start"))).format(CLOCK);
            fee = d(event.get("fee"));
        } else {
            event = need(byId(st.programs, i(need(r.p("programId"), "Program not found."))), "Program not found.");
            List<LocalDate> m = st.meetings(event);
            info = m.get(0).format(DAY_LABEL) + " - " + m.get(m.size() - 1).format(DAY_LABEL);
            fee = d(event.get("memberFee"));
        }
        List<Object> regs = new ArrayList<>();
        double total = 0, byPackage = 0;
        for (Integer u : members(a, r.ids("profileIds"))) {
            boolean pkg = isClass && fee > 0 && st.usablePackage(u, "Group Class") != null;
            regs.add(map("userId", u, "userName", st.name(u), "itemName", event.get("name"), "itemInfo", info,
                    "price", money(pkg ? 0 : fee), "packageRate", pkg));
            total += pkg ? 0 : fee;
            byPackage += pkg ? fee : 0;
        }
        return map("registrants", regs, "subTotal", money(total), "tax", money(0), "total", money(total),
                "packagePayment", money(byPackage), "requiredPayment", total > 0);
    }

    private Object paymentOptions(Req r) {
        Account a = member(r);
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> c : a.cards) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.remove("label");
            m.put("expired", expired(c));
            m.put("maskedCardNumber", "**** **** **** " + c.get("lastFourDigits"));
            cards.add(m);
        }
        List<Object> banks = new ArrayList<>();
        for (Map<String, Object> b : a.banks) {
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.remove("label");
            banks.add(m);
        }
        return map("creditCards", cards, "bankAccounts", banks,
                "availableCardsType", List.of("Visa", "MasterCard", "American Express", "Discover"),
                "houseCharge", a.houseCharge, "canEditOwnEftPaymentMethod", true, "activePaymentGateway", "Shift4",
                "merchantRetailersInfo", map("site", r.base));
    }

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

    private String programStatus(Map<String, Object> p, List<Integer> fam) {
        if (fam.stream().anyMatch(st.programRegs(i(p.get("id")))::contains)) {
            return "registered";
        }
        if (!st.meetings(p).get(0).isAfter(st.today)) {
            return "closed";
        }
        return st.programSpots(p) <= 0 ? "full" : "signUp";
    }

    private Object programList(Req r) {
        sess(r);
        Integer cat = r.n("categoryId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : st.programs) {
            if (cat == null || cat == i(p.get("categoryId"))) {
                found.add(map("id", p.get("id"), "name", p.get("name")));
            }
        }
        return page(found, r.n("page") == null ? null : Math.max(1, r.n("page")), 20);
    }

    private Object searchPrograms(Req r) {
        ClubState.Session s = sess(r);
        Integer cat = r.n("categoryId"), ageFrom = r.n("ageFrom"), ageTo = r.n("ageTo"), range = r.n("range");
        List<Integer> types = r.ids("types");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : st.programs) {
            List<LocalDate> m = st.meetings(p);
            if ((cat == null || cat == i(p.get("categoryId"))) && (ageFrom == null || ageFrom <= i(p.get("ageTo")))
                    && (ageTo == null || ageTo >= i(p.get("ageFrom"))) && (types.isEmpty() || types.contains(i(p.get("type"))))
                    && (range == null || range <= 0 || !m.get(0).isAfter(st.today.plusDays(range)))) {
                out.add(map("itemId", p.get("id"), "itemName", p.get("name"), "locationId", p.get("locationId"),
                        "status", programStatus(p, familyOf(s)), "group", p.get("group"), "dayOfWeek", days(p),
                        "startDate", m.get(0).format(DATE), "endDate", m.get(m.size() - 1).format(DATE),
                        "startTime", LocalTime.parse(s(p.get("start"))).format(CLOCK),
                        "endTime", LocalTime.parse(s(p.get("end"))).format(CLOCK)));
            }
        }
        return out;
    }

    private static List<String> days(Map<String, Object> p) {
        List<String> names = new ArrayList<>();
        for (Integer d : ints(p.get("days"))) {
            names.add(dayName(d));
        }
        return names;
    }

    private Object programInfo(Req r) {
        sess(r);
        Map<String, Object> p = program(r);
        List<LocalDate> m = st.meetings(p);
        return map("itemId", p.get("id"), "itemName", p.get("name"), "programName", p.get("name"),
                "locationId", p.get("locationId"), "department", p.get("department"), "description", p.get("description"),
                "startDate", m.get(0).format(DATE), "endDate", m.get(m.size() - 1).format(DATE),
                "startTime", LocalTime.parse(s(p.get("start"))).format(CLOCK), "endTime", LocalTime.parse(s(p.get("end"))).format(CLOCK),
                "dayOfWeek", days(p), "session", p.get("weeks") + (i(p.get("weeks")) == 1 ? " week" : " weeks"),
                "ageRange", p.get("ageFrom") + " - " + p.get("ageTo"), "capacity", String.valueOf(p.get("capacity")),
                "resource", byId(st.locations, i(p.get("locationId"))).get("title"),
                "memberFee", money(d(p.get("memberFee"))), "nonMemberFee", money(d(p.get("nonMemberFee"))),
                "availableSpots", st.programSpots(p), "numberOfClasses", m.size(), "group", p.get("group"),
                "instructors", instructorsOf(p, st));
    }

    private Object programParticipants(Req r) {
        Account a = member(r);
        Map<String, Object> p = program(r);
        String status = programStatus(p, family(a));
        boolean open = st.meetings(p).get(0).isAfter(st.today);
        return participants(a, st.programRegs(i(p.get("id"))), List.of(), status, open,
                !open ? "Registration is closed." : st.programSpots(p) <= 0 ? "This program is full." : "");
    }

    private Object programMeetings(Req r) {
        sess(r);
        Map<String, Object> p = program(r);
        List<Object> out = new ArrayList<>();
        for (LocalDate d : st.meetings(p)) {
            out.add(map("date", d.format(DATE), "startTime", LocalTime.parse(s(p.get("start"))).format(CLOCK),
                    "endTime", LocalTime.parse(s(p.get("end"))).format(CLOCK)));
        }
        return out;
    }

    private Object registerProgram(Req r) {
        Account a = member(r);
        Map<String, Object> p = program(r);
        List<Integer> users = members(a, r.ids("userIds"));
        List<Integer> regs = st.programRegs(i(p.get("id")));
        refuseIf(!st.meetings(p).get(0).isAfter(st.today), "Registration for " + p.get("name") + " is closed.");
        for (Integer u : users) {
            refuseIf(regs.contains(u), st.name(u) + " is already registered for this program.");
            int age = st.age(u);
            refuseIf(age < i(p.get("ageFrom")) || age > i(p.get("ageTo")), st.name(u) + " is outside the age range (" + p.get("ageFrom") + " - " + p.get("ageTo") + ").");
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

    private Map<String, Object> serviceLocation(int id) {
        return byId(setup("serviceLocations"), id);
    }

    private Map<String, Object> resourceType(Map<String, Object> resource) {
        return byId(setup("resourceTypes"), i(resource.get("resourceTypeId")));
    }

    private static List<Object> durations(Map<String, Object> service) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) service.get("durations")) {
            out.add(map("value", ((List<Object>) o).get(0), "name", ((List<Object>) o).get(1)));
        }
        return out;
    }

    private Object reservationFilter(Req r) {
        ClubState.Session s = sess(r);
        List<Object> services = new ArrayList<>(), locs = new ArrayList<>(), hosts = new ArrayList<>(),
                types = new ArrayList<>(), resources = new ArrayList<>(), sls = new ArrayList<>();
        for (Map<String, Object> sv : setup("services")) {
            services.add(map("id", sv.get("id"), "name", sv.get("name"), "durations", durations(sv),
                    "minNumberOfPlayersPerResource", sv.get("minPlayers"), "maxNumberOfPlayersPerResource", sv.get("maxPlayers"),
                    "resourceTitle", sv.get("resourceTitle"), "resourceTypeLabel", sv.get("resourceTypeLabel"),
                    "resourceLabel", sv.get("resourceLabel"), "multipleResourcesLabel", sv.get("multipleResourcesLabel"),
                    "allResourcesHint", sv.get("allResourcesHint"), "serviceWaitlistAvailable", sv.get("waitlist")));
        }
        for (Map<String, Object> sl : setup("serviceLocations")) {
            Map<String, Object> sv = byId(setup("services"), i(sl.get("serviceId")));
            List<Integer> players = new ArrayList<>(), typeIds = new ArrayList<>();
            for (int k = i(sv.get("minPlayers")); k <= i(sv.get("maxPlayers")); k++) {
                players.add(k);
            }
            locs.add(map("id", sl.get("locationId"), "name", byId(st.locations, i(sl.get("locationId"))).get("title"),
                    "serviceId", sl.get("serviceId"), "durations", durations(sv), "allowedNumberOfPlayers", players,
                    "canBookParticipants", i(sv.get("maxPlayers")) > 1, "canAddGuestPlaceholder", sv.get("canAddGuest"),
                    "viewReservationTimesByResourceType", false));
            for (Map<String, Object> t : setup("resourceTypes")) {
                if (i(t.get("serviceLocationId")) == i(sl.get("id"))) {
                    typeIds.add(i(t.get("id")));
                    types.add(map("id", t.get("id"), "name", t.get("name"), "serviceLocationId", sl.get("id"),
                            "locationId", sl.get("locationId"), "serviceId", sl.get("serviceId")));
                }
            }
            for (Map<String, Object> res : setup("resources")) {
                if (typeIds.contains(i(res.get("resourceTypeId")))) {
                    resources.add(map("id", res.get("id"), "name", res.get("name"), "resourceTypeId", res.get("resourceTypeId"),
                            "serviceLocationId", sl.get("id"), "locationId", sl.get("locationId"), "serviceId", sl.get("serviceId")));
                }
            }
            sls.add(map("id", sl.get("id"), "name", sl.get("name"), "locationId", sl.get("locationId"),
                    "serviceId", sl.get("serviceId"), "resourceTypeIds", typeIds));
        }
        if (s.account >= 0) {
            for (Map<String, Object> p : st.accounts.get(s.account).profiles) {
                hosts.add(map("id", p.get("userId"), "name", st.name(i(p.get("userId"))), "primary", p.get("primary"),
                        "secondary", p.get("secondary")));
            }
        }
        return map("services", services, "locations", locs, "hosts", hosts, "resourceTypes", types,
                "resources", resources, "serviceLocations", sls);
    }

    private static Map<String, Object> item(Object id, Object name) {
        return map("id", id, "name", name);
    }

    /** Players named by the request: members of the club by id (guests come by name only). */
    private List<Integer> playerIds(Req r, String key) {
        List<Integer> ids = r.ids(key);
        for (Integer id : ids) {
            refuseIf(st.profile(id) == null && byId(setup("clubMembers"), id) == null, "Unknown participant " + id + ".");
        }
        return ids;
    }

    private Object searchReservations(Req r) {
        Account a = member(r);
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        LocalDate day = date(need(r.p("date"), "Please choose a date."), "date");
        int minutes = duration(service, r.n("durationId"));
        int host = profileOf(a, r.n("hostId"));
        List<Integer> players = playerIds(r, "positionIds");
        List<String> guests = r.all("positionNames");
        checkPlayers(service, players.size() + guests.size());
        List<Integer> locs = r.ids("locationIds"), sls = r.ids("serviceLocationIds"), types = r.ids("roomTypeIds"),
                ress = r.ids("resourceIds");
        int earliest = r.n("intervalId") == null ? 0 : r.n("intervalId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> res : setup("resources")) {
            Map<String, Object> type = resourceType(res), sl = serviceLocation(i(type.get("serviceLocationId")));
            if (i(sl.get("serviceId")) != i(service.get("id")) || !locs.isEmpty() && !locs.contains(i(sl.get("locationId")))
                    || !sls.isEmpty() && !sls.contains(i(sl.get("id"))) || !types.isEmpty() && !types.contains(i(type.get("id")))
                    || !ress.isEmpty() && !ress.contains(i(res.get("id")))) {
                continue;
            }
            for (LocalTime t = LocalTime.of(i(sl.get("open")), 0); !t.plusMinutes(minutes).isAfter(LocalTime.of(i(sl.get("close")), 0))
                    && t.getHour() >= i(sl.get("open")); t = t.plusHours(1)) {
                if (t.toSecondOfDay() / 60 < earliest || day.atTime(t).isBefore(LocalDateTime.now())
                        || !st.resourceFree(i(res.get("id")), day, t, minutes)) {
                    continue;
                }
                List<Object> parts = new ArrayList<>();
                for (Integer p : players) {
                    parts.add(item(p, st.name(p)));
                }
                out.add(map("date", day.format(DATE), "startTime", t.format(HMS), "endTime", t.plusMinutes(minutes).format(HMS),
                        "duration", minutes, "intervalId", t.toSecondOfDay() / 60, "service", item(service.get("id"), service.get("name")),
                        "location", item(sl.get("locationId"), byId(st.locations, i(sl.get("locationId"))).get("title")),
                        "serviceLocation", item(sl.get("id"), sl.get("name")), "resource", item(res.get("id"), res.get("name")),
                        "resourceType", item(type.get("id"), type.get("name")), "ballMachine", false,
                        "host", item(host, st.name(host)), "participants", parts, "guestPlaceholders", guests));
            }
        }
        out.sort(Comparator.comparing(o -> s(((Map<String, Object>) o).get("startTime"))));
        return out;
    }

    private static int duration(Map<String, Object> service, Integer durationId) {
        List<Object> options = (List<Object>) service.get("durations");
        if (durationId == null) {
            return i(((List<Object>) options.get(0)).get(0));
        }
        for (Object o : options) {
            if (i(((List<Object>) o).get(0)) == durationId) {
                return durationId;
            }
        }
        throw refuse("That duration is not offered for " + service.get("name") + ".");
    }

    private static void checkPlayers(Map<String, Object> service, int others) {
        refuseIf(others + 1 > i(service.get("maxPlayers")), service.get("name") + " takes at most " + service.get("maxPlayers") + " players.");
    }

    /** The slot a details or book call names: service, service location, resource, date, start (intervalId = minutes after midnight). */
    private Object[] slot(Req r, Account a) {
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        Map<String, Object> res = find(setup("resources"), r, "resourceId", "Please choose a " + s(service.get("resourceLabel")).toLowerCase() + ".");
        Map<String, Object> sl = serviceLocation(i(resourceType(res).get("serviceLocationId")));
        refuseIf(i(sl.get("serviceId")) != i(service.get("id")) || r.n("serviceLocationId") != null && r.n("serviceLocationId") != i(sl.get("id")), res.get("name") + " is not offered for " + service.get("name") + " there.");
        LocalDate day = date(need(r.p("date"), "Please choose a date."), "date");
        int minutes = duration(service, r.n("durationId"));
        LocalTime start = LocalTime.ofSecondOfDay(60L * i(need(r.n("intervalId"), "Please choose a time.")) % 86400);
        refuseIf(start.getHour() < i(sl.get("open")) || start.plusMinutes(minutes).isAfter(LocalTime.of(i(sl.get("close")), 0)), "That time is outside the opening hours.");
        refuseIf(day.atTime(start).isBefore(LocalDateTime.now()), "That time has already passed.");
        List<Integer> ids = playerIds(r, "positionProfileIds");
        List<String> guests = r.all("positionNames");
        checkPlayers(service, ids.size() + guests.size());
        return new Object[]{service, sl, res, day, start, minutes, profileOf(a, r.n("hostId")), ids, guests};
    }

    private static List<Object> fees(String name, double value) {
        return value > 0 ? List.of(map("name", name, "value", value)) : List.of();
    }

    private Map<String, Object> reservationView(Map<String, Object> res, boolean details) {
        Map<String, Object> service = byId(setup("services"), i(res.get("serviceId")));
        Map<String, Object> resource = byId(setup("resources"), i(res.get("resourceId")));
        Map<String, Object> sl = serviceLocation(i(res.get("serviceLocationId")));
        LocalDate day = (LocalDate) res.get("date");
        LocalTime start = (LocalTime) res.get("start"), end = start.plusMinutes(i(res.get("minutes")));
        double hostFee = d(res.get("hostFee")), guestFee = d(res.get("guestFee"));
        List<Object> parts = new ArrayList<>();
        for (Integer p : (List<Integer>) res.get("participants")) {
            parts.add(map("name", st.name(p), "totalFee", 0.0, "fees", List.of()));
        }
        for (String g : (List<String>) res.get("guests")) {
            parts.add(map("name", g + " (guest)", "totalFee", guestFee, "fees", fees("Guest fee", guestFee)));
        }
        String location = s(byId(st.locations, i(sl.get("locationId"))).get("title"));
        if (details) {
            return map("host", map("name", st.name(i(res.get("hostId"))), "totalFee", hostFee,
                            "fees", fees(service.get("name") + " fee", hostFee)),
                    "guestPlaceholders", res.get("guests"), "participants", parts, "locationName", location,
                    "resourceName", resource.get("name"), "date", day.format(DATE),
                    "startDate", day.atTime(start).format(DATE_TIME), "endDate", day.atTime(end).format(DATE_TIME),
                    "totalFee", st.reservationTotal(res));
        }
        return map("id", res.get("id"), "location", location, "serviceLocation", sl.get("name"),
                "courtType", resourceType(resource).get("name"), "resourceTitle", resource.get("name"),
                "date", day.format(DATE), "time", start.format(HMS) + "-" + end.format(HMS),
                "host", st.name(i(res.get("hostId"))), "totalFee", st.reservationTotal(res),
                "hostFee", fees(service.get("name") + " fee", hostFee), "participants", parts,
                "totalAmount", st.reservationTotal(res));
    }

    private Map<String, Object> draft(Object[] s, Account a) {
        Map<String, Object> service = (Map<String, Object>) s[0];
        double hostFee = d(service.get("hostFeePerHour")) * (int) s[5] / 60.0;
        return map("id", 0, "account", a.idx, "hostId", s[6], "serviceId", service.get("id"),
                "serviceLocationId", ((Map<String, Object>) s[1]).get("id"), "resourceId", ((Map<String, Object>) s[2]).get("id"),
                "date", s[3], "start", s[4], "minutes", s[5], "participants", s[7], "guests", s[8],
                "hostFee", hostFee, "guestFee", d(service.get("guestFee")));
    }

    private Object reservationDetails(Req r) {
        Account a = member(r);
        Object[] s = slot(r, a);
        refuseIf(!st.resourceFree(i(((Map<String, Object>) s[2]).get("id")), (LocalDate) s[3], (LocalTime) s[4], (int) s[5]), "That time is already booked.");
        return reservationView(draft(s, a), true);
    }

    private Object reserve(Req r) {
        Account a = member(r);
        Object[] s = slot(r, a);
        Map<String, Object> service = (Map<String, Object>) s[0];
        refuseIf(!st.resourceFree(i(((Map<String, Object>) s[2]).get("id")), (LocalDate) s[3], (LocalTime) s[4], (int) s[5]), "That time is already booked.");
        refuseIf(!((List<?>) s[8]).isEmpty() && !Boolean.TRUE.equals(service.get("canAddGuest")), "Guests cannot be added to " + service.get("name") + " reservations.");
        Map<String, Object> res = st.addReservation(a, (int) s[6], i(service.get("id")), i(((Map<String, Object>) s[1]).get("id")),
                i(((Map<String, Object>) s[2]).get("id")), (LocalDate) s[3], (LocalTime) s[4], (int) s[5],
                (List<Integer>) s[7], (List<String>) s[8]);
        double total = st.reservationTotal(res);
        if (total > 0) {
            st.book(a, (int) s[6], now(), service.get("name") + " reservation " + ((LocalDate) s[3]).format(DATE)
                    + " " + ((LocalTime) s[4]).format(CLOCK), "charge", total, "");
        }
        return null;
    }

    private Map<String, Object> ownReservation(Req r, Account a) {
        Map<String, Object> res = byId(st.reservations, r.n("reservationId") == null ? 0 : r.n("reservationId"));
        refuseIf(res == null || i(res.get("account")) != a.idx, "Reservation not found.");
        return res;
    }

    private boolean lateCancel(Map<String, Object> res) {
        return LocalDateTime.now().plusHours(24).isAfter(((LocalDate) res.get("date")).atTime((LocalTime) res.get("start")));
    }

    private Object cancelInfo(Req r) {
        Map<String, Object> res = ownReservation(r, member(r));
        boolean late = lateCancel(res);
        return map("cancellationPeriod", late, "feeType", late ? "fee" : "noChanges",
                "feeValue", money(late ? LATE_RESERVATION_FEE : 0));
    }

    private Object cancelReservation(Req r) {
        Account a = member(r);
        Map<String, Object> res = ownReservation(r, a);
        LocalDate day = (LocalDate) res.get("date");
        refuseIf(day.atTime((LocalTime) res.get("start")).isBefore(LocalDateTime.now()), "This reservation has already started.");
        st.reservations.remove(res);
        int host = i(res.get("hostId"));
        double paid = st.reservationTotal(res);
        if (lateCancel(res)) {
            st.book(a, host, now(), "Late cancellation fee", "charge", LATE_RESERVATION_FEE, "");
        } else if (paid > 0) {
            st.book(a, host, now(), "Credit: cancelled reservation " + day.format(DATE), "payment", paid, "");
        }
        for (Map<String, Object> w : new ArrayList<>(st.resourceWaitlist)) {
            if (i(w.get("serviceId")) == i(res.get("serviceId")) && day.equals(w.get("date"))) {
                st.resourceWaitlist.remove(w);
                st.notify(st.accounts.get(i(w.get("account"))), "A time opened up",
                        byId(setup("resources"), i(res.get("resourceId"))).get("name") + " is free on " + day.format(DATE)
                                + " at " + ((LocalTime) res.get("start")).format(CLOCK) + ".",
                        "A reservation you waited for opened up. Book it in the app before someone else does.", 0, null);
            }
        }
        return null;
    }

    private Object bookedReservation(Req r) {
        return reservationView(ownReservation(r, member(r)), false);
    }

    private Object reservationWaitlist(Req r) {
        Account a = member(r);
        Map<String, Object> service = find(setup("services"), r, "serviceId", "Please choose a service.");
        refuseIf(!Boolean.TRUE.equals(service.get("waitlist")), service.get("name") + " has no waitlist.");
        LocalDate day = date(need(r.p("date"), "Please choose a date."), "date");
        int host = profileOf(a, r.n("hostId"));
        for (Map<String, Object> w : st.resourceWaitlist) {
            refuseIf(i(w.get("hostId")) == host && i(w.get("serviceId")) == i(service.get("id")) && day.equals(w.get("date")), "You are already on the waitlist for that day.");
        }
        st.resourceWaitlist.add(map("account", a.idx, "hostId", host, "serviceId", service.get("id"), "date", day,
                "minutes", duration(service, r.n("durationId")), "participants", r.ids("participantIds")));
        return null;
    }

    private Map<String, Object> person(Req r, int id, String name, String status) {
        Map<String, Object> p = st.profile(id);
        Map<String, Object> club = p != null ? null : byId(setup("clubMembers"), id);
        Map<String, Object> src = p != null ? p : club;
        return map("id", id, "name", name, "pictureUrl", r.base + "static/userpic-" + id + ".png",
                "homeClub", club != null ? club.get("homeClub") : s(byId(st.locations, 1).get("title")),
                "city", s(src.get("city")), "state", s(src.get("state")), "zip", s(src.get("zip")), "status", status);
    }

    private Object recentParticipants(Req r) {
        Account a = member(r);
        int me = profileOf(a, r.n("profileId"));
        Integer service = r.n("serviceId");
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> res : st.reservations) {
            if (i(res.get("account")) == a.idx && (service == null || service == i(res.get("serviceId")))) {
                for (Integer p : (List<Integer>) res.get("participants")) {
                    if (!ids.contains(p)) {
                        ids.add(p);
                    }
                }
            }
        }
        for (Integer p : family(a)) {
            if (p != me && !ids.contains(p)) {
                ids.add(p);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            out.add(person(r, id, st.name(id), "Member"));
        }
        return out;
    }

    private Object searchParticipants(Req r) {
        member(r);
        String q = s(r.p("search")).trim().toLowerCase();
        refuseIf(q.length() < 2, "Please type at least two letters or digits.");
        List<Object> out = new ArrayList<>();
        for (Account acc : st.accounts) {
            for (Map<String, Object> p : acc.profiles) {
                int id = i(p.get("userId"));
                if (st.name(id).toLowerCase().contains(q) || !s(p.get("cellPhone")).isEmpty() && s(p.get("cellPhone")).contains(q)) {
                    out.add(person(r, id, st.name(id), "Member"));
                }
            }
        }
        for (Map<String, Object> m : setup("clubMembers")) {
            if (s(m.get("name")).toLowerCase().contains(q) || s(m.get("phone")).contains(q)) {
                out.add(person(r, i(m.get("id")), s(m.get("name")), "Member"));
            }
        }
        return out;
    }

    // ---- packages ----

    private List<Map<String, Object>> purchasesOf(Account a, int profileId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.purchases) {
            if (i(p.get("account")) == a.idx && i(p.get("profileId")) == profileId) {
                out.add(p);
            }
        }
        return out;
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
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : purchasesOf(a, profileOf(a, r.n("profileId")))) {
            Map<String, Object> pkg = byId(st.packages, i(p.get("packageId")));
            out.add(map("id", p.get("id"), "userPackageStatus", active(p) ? 1 : 0, "paymentStatus", p.get("paymentStatus"),
                    "mobileName", pkg.get("mobilePackageName"), "departmentName", pkg.get("departmentName"),
                    "session", st.sessionsLeft(p) + "/" + pkg.get("sessionCount"),
                    "exp", ((LocalDate) p.get("expires")).format(DATE)));
        }
        return out;
    }

    private Object packageHistory(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        Map<String, Object> p = byId(purchasesOf(a, pid), s(r.p("userPackageId")).isEmpty() ? 0 : r.n("userPackageId"));
        refuseIf(p == null, "Package not found.");
        Map<String, Object> pkg = byId(st.packages, i(p.get("packageId")));
        List<Object> scheduled = new ArrayList<>();
        for (Map<String, Object> due : (List<Map<String, Object>>) p.get("scheduled")) {
            scheduled.add(map("name", "Payment " + money(d(due.get("amount"))) + " due", "date", due.get("date")));
        }
        return List.of(map("packageId", String.valueOf(pkg.get("id")), "name", pkg.get("name"),
                "mobilePackageName", pkg.get("mobilePackageName"), "departmentName", pkg.get("departmentName"),
                "packageTypeName", pkg.get("packageTypeName"), "sessionCount", String.valueOf(pkg.get("sessionCount")),
                "sessionsRemaining", String.valueOf(st.sessionsLeft(p)), "packagePrice", p.get("price"),
                "purchasedAtDateTime", ((LocalDateTime) p.get("purchased")).format(DATE_TIME),
                "paymentStatus", p.get("paymentStatus"), "types", pkg.get("types"), "packageEntities", entities(pkg),
                "packagePaymentInfo", p.get("payments"), "historySession", p.get("history"), "scheduleSession", scheduled));
    }

    private List<Object> entities(Map<String, Object> pkg) {
        List<Object> names = new ArrayList<>();
        for (Integer id : ints(pkg.get("locationIds"))) {
            names.add(byId(st.locations, id).get("title"));
        }
        return names;
    }

    private Object packagesForSale(Req r) {
        Account a = member(r);
        if (r.n("userId") != null) {
            profileOf(a, r.n("userId"));
        }
        List<Integer> locs = r.ids("locationIds"), cats = r.ids("categoryIds");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : st.packages) {
            if ((locs.isEmpty() || ints(p.get("locationIds")).stream().anyMatch(locs::contains))
                    && (cats.isEmpty() || ints(p.get("categoryIds")).stream().anyMatch(cats::contains))) {
                out.add(map("id", p.get("id"), "name", p.get("name"), "mobilePackageName", p.get("mobilePackageName"),
                        "departmentName", p.get("departmentName"), "packageTypeName", p.get("packageTypeName"),
                        "packageType", p.get("packageType"), "memberPrice", p.get("memberPrice"),
                        "nonMemberPrice", p.get("nonMemberPrice"), "sessionCount", p.get("sessionCount"),
                        "sessionDuration", p.get("sessionDuration"), "types", p.get("types")));
            }
        }
        return out;
    }

    private Object packageDetail(Req r) {
        member(r);
        Map<String, Object> p = find(st.packages, r, "packageId", "Package not found.");
        List<Object> rates = new ArrayList<>();
        for (Object o : (List<Object>) p.get("rates")) {
            rates.add(map("id", ((List<Object>) o).get(0), "price", num(d(((List<Object>) o).get(1)))));
        }
        return List.of(map("name", p.get("name"), "mobilePackageName", p.get("mobilePackageName"),
                "mobilePackageDescription", p.get("description"), "departmentName", p.get("departmentName"),
                "packageTypeName", p.get("packageTypeName"), "packageType", p.get("packageType"),
                "sessionDuration", p.get("sessionDuration"), "packageExpiration", p.get("validDays") + " days",
                "types", p.get("types"), "includedActivities", List.of(map("activities", p.get("activities"))),
                "packageEntities", entities(p), "autoRenew", false, "autoRenewType", "", "shareWithLinkedProfiles", false,
                "sharingAllowed", false, "startDate", "00-00-0000 00:00", "expirationDate", "00-00-0000 00:00",
                "requirePaymentAtPurchaseTime", 1, "mobilePaymentPlanAllowed", i(p.get("planCount")) > 0,
                "mobilePaymentPlanCount", p.get("planCount"), "packageTax", p.get("tax"), "rates", rates));
    }

    private Object buyPackage(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        Map<String, Object> b = need(r.json, "The purchase details are missing.");
        try {
            Map<String, Object> pkg = need(byId(st.packages, i(b.get("packageId"))), "Package not found.");
            double price = -1;
            for (Object o : (List<Object>) pkg.get("rates")) {
                if (i(((List<Object>) o).get(0)) == i(b.get("rateId"))) {
                    price = round(d(((List<Object>) o).get(1)) * (1 + d(pkg.get("tax")) / 100));
                }
            }
            refuseIf(price < 0, "Please choose a rate of this package.");
            List<Map<String, Object>> plan = new ArrayList<>();
            Map<String, Object> pp = (Map<String, Object>) b.get("paymentPlan");
            if (pp != null && pp.get("payments") != null && !list(pp.get("payments")).isEmpty()) {
                plan = list(pp.get("payments"));
                refuseIf(plan.size() > Math.max(1, i(pkg.get("planCount"))), "This package allows at most " + pkg.get("planCount") + " payments.");
                double sum = plan.stream().mapToDouble(x -> d(x.get("amount"))).sum();
                refuseIf(Math.abs(sum - price) > 0.01, "The payments add up to " + money(sum) + " but the package costs " + money(price) + ".");
            } else {
                plan.add(map("date", st.today.format(DATE), "amount", price));
            }
            double now = d(plan.get(0).get("amount"));
            String type = s(b.get("paymentType"));
            Map<String, Object> method = null;
            if (type.equals("House charge")) {
                method = paymentMethod(a, "houseCharge", null);
            } else if (type.equals("Credit card") || type.equals("Bank account")) {
                method = paymentMethod(a, type.equals("Credit card") ? "creditCard" : "bankAccount",
                        s(b.get("paymentMethodId")).isEmpty() ? null : i(b.get("paymentMethodId")));
            } else if (!type.isEmpty()) {
                paymentMethod(a, type, null);
            }
            String what = "Package: " + pkg.get("name");
            Map<String, Object> charge = method == null ? st.book(a, pid, now(), what, "charge", now, "unpaid")
                    : pay(a, pid, now, what, method);
            String status = method == null ? "unpaid" : plan.size() > 1 ? "partially paid" : "paid";
            Map<String, Object> p = st.purchase(a, pid, pkg, price, now(), status);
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

    private static String digits(String v) {
        return s(v).replaceAll("\\D", "");
    }

    private Object saveCard(Req r, boolean add) {
        Account a = member(r);
        Map<String, Object> card;
        if (add) {
            profileOf(a, r.n("profileId"));
            need(r.p("cardToken"), "The card was not tokenised by the payment processor.");
            card = map("id", st.newId(), "type", "visa", "eft", false, "primary", a.cards.isEmpty());
        } else {
            card = find(a.cards, r, "cardId", "The card was not found.");
        }
        formErrorIf(r.p("lastFourDigits") != null && !r.p("lastFourDigits").matches("\\d{4}"), "lastFourDigits", "Please give the last four digits of the card.");
        String exp = digits(r.p("expirationDate"));
        if (!exp.isEmpty()) {
            formErrorIf(exp.length() != 4 || i(exp.substring(0, 2)) < 1 || i(exp.substring(0, 2)) > 12, "expirationDate", "Please give the expiration date as MM/YY.");
            card.put("expiration", exp.substring(0, 2) + "/" + exp.substring(2));
            formErrorIf(expired(card), "expirationDate", "This card has expired.");
        } else {
            formErrorIf(add, "expirationDate", "Please give the expiration date as MM/YY.");
        }
        copy(r, card, "lastFourDigits", "lastFourDigits", "cardHolderName", "cardHolderName", "street", "billingAddress1",
                "city", "billingCity", "stateProvince", "billingState", "postalCode", "billingZip", "phone", "billingPhone",
                "cardToken", "shift4UniqueId");
        if (add && !"false".equals(r.p("savePaymentMethod"))) {
            if ("true".equals(r.p("deleteOldCard"))) {
                a.cards.removeIf(c -> Boolean.TRUE.equals(c.get("primary")));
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
        Map<String, Object> bank;
        if (add) {
            profileOf(a, r.n("profileId"));
            bank = map("id", st.newId(), "eft", false, "primary", a.banks.isEmpty(), "bankState", "");
        } else {
            bank = find(a.banks, r, "bankAccountId", "The bank account was not found.");
        }
        String routing = r.p("routingNumber"), number = r.p("accountNumber"), type = r.p("accountType");
        formErrorIf((add || routing != null) && !s(routing).matches("\\d{9}"), "routingNumber", "The routing number has 9 digits.");
        formErrorIf((add || number != null) && !s(number).matches("\\d{4,17}"), "accountNumber", "Please enter the account number (digits only).");
        formErrorIf((add || type != null) && !"checking".equalsIgnoreCase(type) && !"savings".equalsIgnoreCase(type), "accountType", "Please choose checking or savings.");
        copy(r, bank, "routingNumber", "routingNumber", "nickname", "bankNickName", "bankName", "bankName");
        if (number != null) {
            bank.put("checkingAccountNumber", "****" + number.substring(number.length() - 4));
        }
        if (type != null) {
            bank.put("type", type.toLowerCase());
        }
        bank.put("eft", "true".equals(r.p("ach")) || Boolean.TRUE.equals(bank.get("eft")));
        if (add) {
            if ("true".equals(r.p("deleteOldAccount"))) {
                a.banks.removeIf(x -> Boolean.TRUE.equals(x.get("primary")));
                bank.put("primary", true);
            }
            a.banks.add(bank);
        }
        return add ? map("id", bank.get("id")) : null;
    }

    private Object deleteMethod(Req r, boolean card) {
        Account a = member(r);
        List<Map<String, Object>> items = card ? a.cards : a.banks;
        String key = card ? "cardId" : "bankAccountId";
        Map<String, Object> m = need(byId(items, s(r.p(key)).isEmpty() ? 0 : r.n(key)),
                card ? "The card was not found." : "The bank account was not found.");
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
        int pid = profileOf(a, r.n("profileId"));
        return map("individual", num(st.balance(List.of(pid), LocalDateTime.MAX)),
                "combined", num(st.balance(family(a), LocalDateTime.MAX)));
    }

    private Object statement(Req r) {
        Account a = member(r);
        List<Integer> who = r.n("profileId") == null ? family(a) : List.of(profileOf(a, r.n("profileId")));
        LocalDate from = r.p("startDate") == null ? st.today.withDayOfMonth(1) : date(r.p("startDate"), "start date");
        LocalDate to = r.p("endDate") == null ? st.today : date(r.p("endDate"), "end date");
        double running = st.balance(who, from.atStartOfDay().minusSeconds(1)), previous = running, payments = 0, charges = 0;
        List<Object> rows = new ArrayList<>();
        List<String> months = new ArrayList<>();
        List<Map<String, Object>> entries = new ArrayList<>(st.ledger);
        entries.sort(Comparator.comparing(e -> (LocalDateTime) e.get("dateTime")));
        for (Map<String, Object> e : entries) {
            LocalDateTime t = (LocalDateTime) e.get("dateTime");
            if (!who.contains(i(e.get("profileId")))) {
                continue;
            }
            String month = YearMonth.from(t).toString();
            if (!months.contains(month)) {
                months.add(month);
            }
            if (t.toLocalDate().isBefore(from) || t.toLocalDate().isAfter(to)) {
                continue;
            }
            double amount = d(e.get("amount"));
            boolean payment = "payment".equals(e.get("type"));
            running += payment ? -amount : amount;
            payments += payment ? amount : 0;
            charges += payment ? 0 : amount;
            rows.add(map("dateTime", t.format(DATE_TIME), "userName", st.name(i(e.get("profileId"))),
                    "description", e.get("description"), "type", e.get("type"), "extendedType", e.get("type"),
                    "status", e.get("status"), "itemValue", money(payment ? -amount : amount),
                    "runningBalance", money(running), "transNo", e.get("transNo")));
        }
        months.sort(Comparator.reverseOrder());
        return map("previousBalance", num(previous), "newBalance", num(running), "payments", num(payments),
                "charges", num(charges), "credits", num(0), "monthList", months, "rows", rows);
    }

    private Object sendStatement(Req r) {
        Account a = member(r);
        profileOf(a, r.n("profileId"));
        refuseIf(!s(r.p("email")).contains("@"), "Please enter a valid email address.");
        List<String> months = r.all("months");
        refuseIf(months.isEmpty(), "Please choose at least one month.");
        for (String m : months) {
            try {
                YearMonth.parse(m);
            } catch (DateTimeParseException e) {
                throw refuse("Invalid month " + m + ".");
            }
        }
        st.outbox.add(map("to", r.p("email"), "subject", s(r.p("subject")), "months", months));
        return null;
    }

    private Object payMyBill(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        List<Integer> who = "combine".equals(r.p("scope")) ? family(a) : List.of(pid);
        double amount = st.balance(who, LocalDateTime.MAX);
        if ("statement".equals(r.p("balanceType"))) {
            double closed = st.balance(who, st.today.withDayOfMonth(1).atStartOfDay().minusSeconds(1));
            double paidSince = 0;
            for (Map<String, Object> e : st.ledger) {
                if (who.contains(i(e.get("profileId"))) && "payment".equals(e.get("type"))
                        && !((LocalDateTime) e.get("dateTime")).toLocalDate().isBefore(st.today.withDayOfMonth(1))) {
                    paidSince += d(e.get("amount"));
                }
            }
            amount = Math.min(amount, round(closed - paidSince));
        }
        refuseIf(amount <= 0, "There is nothing to pay.");
        Map<String, Object> method = paymentMethod(a, r.p("paymentType"), r.n("paymentMethodId"));
        refuseIf("House charge".equals(method.get("label")), "Please pay with a card or a bank account.");
        for (Integer p : who) {
            double share = Math.min(amount, st.balance(List.of(p), LocalDateTime.MAX));
            if (share > 0 || who.size() == 1) {
                st.book(a, p, now(), s(method.get("label")), "payment", who.size() == 1 ? amount : share, "");
                amount = round(amount - share);
            }
        }
        return null;
    }

    private Object paymentOnAccount(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        double amount = amount(r);
        double owed = st.balance("false".equals(r.p("individual")) ? family(a) : List.of(pid), LocalDateTime.MAX);
        refuseIf(amount <= 0, "Please enter an amount above zero.");
        refuseIf(amount > owed, "The amount is above your balance of " + money(Math.max(0, owed)) + ".");
        Map<String, Object> method = paymentMethod(a, r.p("paymentType"), r.n("paymentMethodId"));
        refuseIf("House charge".equals(method.get("label")), "Please pay with a card or a bank account.");
        st.book(a, pid, now(), s(method.get("label")), "payment", amount, "");
        return null;
    }

    private Object payCharges(Req r) {
        Account a = member(r);
        int pid = profileOf(a, r.n("profileId"));
        List<Map<String, Object>> charges = new ArrayList<>();
        double due = 0;
        for (Integer id : r.ids("chargeIds")) {
            Map<String, Object> c = byId(st.ledger, id);
            refuseIf(c == null || i(c.get("account")) != a.idx || !"charge".equals(c.get("type")), "Charge " + id + " was not found.");
            refuseIf(!"unpaid".equals(c.get("status")), "Charge " + id + " is already paid.");
            charges.add(c);
            due += d(c.get("amount"));
        }
        refuseIf(charges.isEmpty(), "Please choose the charges to pay.");
        double amount = amount(r);
        refuseIf(Math.abs(amount - due) > 0.005, "The amount must be " + money(due) + ".");
        Map<String, Object> card = null;
        for (Map<String, Object> c : a.cards) {
            if (Boolean.TRUE.equals(c.get("primary")) && !expired(c)) {
                card = c;
            }
        }
        Map<String, Object> method = card == null && a.houseCharge ? paymentMethod(a, "houseCharge", null)
                : paymentMethod(a, "creditCard", card == null ? null : i(card.get("id")));
        for (Map<String, Object> c : charges) {
            c.put("status", "paid");
            if (!"House charge".equals(method.get("label"))) {
                st.book(a, pid, now(), s(method.get("label")) + (r.p("comment") == null ? "" : " (" + r.p("comment") + ")"),
                        "payment", d(c.get("amount")), "");
            } else {
                c.put("status", "");
            }
            for (Map<String, Object> p : st.purchases) {
                if (((List<Object>) p.get("chargeIds")).contains(c.get("id"))) {
                    p.put("paymentStatus", ((List<?>) p.get("scheduled")).isEmpty() ? "paid" : "partially paid");
                    ((List<Object>) p.get("payments")).add(map("date", st.today.format(DATE), "amount", d(c.get("amount"))));
                }
            }
        }
        return null;
    }
}
