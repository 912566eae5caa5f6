// The stand-in club server (the real club server can't be had here): its in-memory state.
package com.selrovio.clubserver;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in club server's data: the club seeded from the seed file (dates relative to today),
 * member accounts, sessions, bookings, the account ledger and notifications.
 */
@SuppressWarnings("unchecked")
class ClubState {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final long SESSION_SECONDS = 24 * 3600, BEARER_SECONDS = 24 * 3600;
    static final double LATE_CLASS_FEE = 5, LATE_RESERVATION_FEE = 10;

    /** A session, bearer or refresh token: the account it belongs to (-1 for a guest) and when it ends. */
    record Session(int account, String kind, LocalDateTime expires) {
    }

    /** A member account: its login, family profiles, saved payment methods and notifications. */
    static class Account {
        int idx;
        String login, password, pushIdentity;
        int ssoUserId;
        boolean houseCharge;
        List<Map<String, Object>> profiles, cards, banks, notifications = new ArrayList<>();
        Map<Integer, List<Integer>> favLocations = new HashMap<>(), favClasses = new HashMap<>();
    }

    /** Sign-ups and the waitlist of one class session. */
    static class ClassSession {
        final List<Integer> registered = new ArrayList<>(), waitlist = new ArrayList<>();
    }

    final Map<String, Object> seed;
    final List<Map<String, Object>> locations, categories, calendars, instructors, classes, programs, packages;
    final Map<String, Object> reservationSetup;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, ClassSession> classSessions = new HashMap<>();
    final Map<Integer, List<Integer>> programRegistrations = new HashMap<>();
    final Map<Integer, Map<String, Object>> offers = new HashMap<>();
    final List<Map<String, Object>> ledger = new ArrayList<>(), checkIns = new ArrayList<>(),
            reservations = new ArrayList<>(), resourceWaitlist = new ArrayList<>(),
            purchases = new ArrayList<>(), outbox = new ArrayList<>(), bindings = new ArrayList<>();
    final LocalDate today = LocalDate.now();
    private int nextId = 5000;

    ClubState(String seedPath) throws IOException {
        seed = new ObjectMapper().readValue(new File(seedPath), Map.class);
        locations = list(seed.get("locations"));
        categories = list(seed.get("categories"));
        calendars = list(seed.get("calendars"));
        instructors = list(seed.get("instructors"));
        classes = list(seed.get("classes"));
        programs = list(seed.get("programs"));
        packages = list(seed.get("packages"));
        reservationSetup = (Map<String, Object>) seed.get("reservation");
        for (Map<String, Object> a : list(seed.get("accounts"))) {
            loadAccount(a);
        }
    }

    private void loadAccount(Map<String, Object> a) {
        Account acc = new Account();
        acc.idx = accounts.size();
        acc.login = s(a.get("login"));
        acc.password = s(a.get("password"));
        acc.ssoUserId = i(a.get("ssoUserId"));
        acc.houseCharge = Boolean.TRUE.equals(a.get("houseCharge"));
        acc.profiles = list(a.get("profiles"));
        for (Map<String, Object> p : acc.profiles) {
            p.put("secondary", !Boolean.TRUE.equals(p.get("primary")));
            p.put("login", Boolean.TRUE.equals(p.get("primary")) ? acc.login : "");
        }
        acc.cards = list(a.get("cards"));
        acc.banks = list(a.get("bankAccounts"));
        accounts.add(acc);
        int primary = primaryId(acc);
        for (Map<String, Object> e : list(a.get("activity"))) {
            book(acc, i(e.get("profileId")), now().minusDays(i(e.get("daysAgo"))), s(e.get("description")),
                    s(e.get("type")), d(e.get("amount")), "");
        }
        for (Object o : list(a.get("checkIns"))) {
            List<Object> c = (List<Object>) o;
            checkIns.add(map("profileId", i(c.get(0)), "locationId", i(c.get(2)),
                    "dateTime", today.minusDays(i(c.get(1))).atTime(LocalTime.parse(s(c.get(3))))));
        }
        for (Object o : list(a.get("classBookings"))) {
            List<Object> c = (List<Object>) o;
            Map<String, Object> cls = byId(classes, i(c.get(0)));
            LocalDate day = today.plusDays(i(c.get(1)));
            while (!runsOn(cls, day)) {
                day = day.plusDays(1);
            }
            classSession(i(cls.get("id")), day).registered.add(i(c.get(2)));
        }
        for (Map<String, Object> r : list(a.get("reservations"))) {
            Map<String, Object> sl = byId(list(reservationSetup.get("serviceLocations")), i(r.get("serviceLocationId")));
            addReservation(acc, i(r.get("profileId")), i(sl.get("serviceId")), i(sl.get("id")), i(r.get("resourceId")),
                    today.plusDays(i(r.get("inDays"))), LocalTime.parse(s(r.get("start"))), i(r.get("minutes")),
                    ints(r.get("participants")), new ArrayList<>()).put("id", r.get("id"));
        }
        for (Map<String, Object> pp : list(a.get("purchasedPackages"))) {
            Map<String, Object> pkg = byId(packages, i(pp.get("packageId")));
            Map<String, Object> pur = purchase(acc, i(pp.get("profileId")), pkg, d(pkg.get("memberPrice")),
                    now().minusDays(i(pp.get("daysAgo"))), s(pp.get("paid")));
            pur.put("id", pp.get("id"));
            for (int k = 0; k < i(pp.get("used")); k++) {
                ((List<Object>) pur.get("history")).add(map("name", ((List<?>) pkg.get("activities")).get(0),
                        "date", today.minusDays(15 - 3L * k).format(DATE)));
            }
        }
        ((Map<String, Object>) a.get("favoriteLocations")).forEach((k, v) -> acc.favLocations.put(Integer.valueOf(k), ints(v)));
        ((Map<String, Object>) a.get("favoriteClasses")).forEach((k, v) -> acc.favClasses.put(Integer.valueOf(k), ints(v)));
        for (Map<String, Object> n : list(a.get("notifications"))) {
            Map<String, Object> note = notify(acc, s(n.get("title")), s(n.get("short")), s(n.get("text")), 0, null);
            note.put("utcDate", utcNow().minusMinutes(i(n.get("minutesAgo"))).format(DATE_TIME));
            note.put("read", Boolean.TRUE.equals(n.get("read")));
        }
        if (primary == 0) {
            throw new IllegalStateException("account without a primary profile");
        }
    }

    // ---- sessions ----

    String issue(int account, String kind, long seconds) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account, kind, LocalDateTime.now().plusSeconds(seconds)));
        return token;
    }

    /** The live session of a token, or null when it is unknown, ended or expired. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires().isBefore(LocalDateTime.now())) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    Account byLogin(String login) {
        for (Account a : accounts) {
            if (a.login.equalsIgnoreCase(login == null ? "" : login.trim())) {
                return a;
            }
        }
        return null;
    }

    Account bySso(String ssoUserId) {
        for (Account a : accounts) {
            if (String.valueOf(a.ssoUserId).equals(ssoUserId)) {
                return a;
            }
        }
        return null;
    }

    /** A new member account made by the registration page; returns the new account. */
    Account register(String login, String password, String first, String last, String email) {
        Map<String, Object> acc = map("login", login, "password", password, "ssoUserId", 5001 + accounts.size(),
                "houseCharge", false, "cards", new ArrayList<>(), "bankAccounts", new ArrayList<>(),
                "favoriteLocations", new HashMap<>(), "favoriteClasses", new HashMap<>());
        acc.put("profiles", new ArrayList<>(List.of(map("userId", 3001 + accounts.size() * 10, "primary", true,
                "firstName", first, "lastName", last, "email", email, "accessCardNumber", "1003" + (10000 + nextId),
                "entityId", "1"))));
        loadAccount(acc);
        return accounts.get(accounts.size() - 1);
    }

    // ---- profiles ----

    static int primaryId(Account a) {
        for (Map<String, Object> p : a.profiles) {
            if (Boolean.TRUE.equals(p.get("primary"))) {
                return i(p.get("userId"));
            }
        }
        return 0;
    }

    static List<Integer> family(Account a) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> p : a.profiles) {
            ids.add(i(p.get("userId")));
        }
        return ids;
    }

    Map<String, Object> profile(int userId) {
        for (Account a : accounts) {
            for (Map<String, Object> p : a.profiles) {
                if (i(p.get("userId")) == userId) {
                    return p;
                }
            }
        }
        return null;
    }

    Account owner(int userId) {
        for (Account a : accounts) {
            if (family(a).contains(userId)) {
                return a;
            }
        }
        return null;
    }

    String name(int userId) {
        Map<String, Object> p = profile(userId);
        if (p != null) {
            return s(p.get("firstName")) + " " + s(p.get("lastName"));
        }
        for (Map<String, Object> m : list(reservationSetup.get("clubMembers"))) {
            if (i(m.get("id")) == userId) {
                return s(m.get("name"));
            }
        }
        return "Member " + userId;
    }

    int age(int userId) {
        Map<String, Object> p = profile(userId);
        String dob = p == null ? "" : s(p.get("dateOfBirth"));
        return dob.isEmpty() ? 30 : Period.between(LocalDate.parse(dob), today).getYears();
    }

    // ---- classes and programs ----

    static boolean runsOn(Map<String, Object> cls, LocalDate day) {
        return ints(cls.get("days")).contains(day.getDayOfWeek().getValue());
    }

    ClassSession classSession(int classId, LocalDate day) {
        return classSessions.computeIfAbsent(classId + "|" + day, k -> new ClassSession());
    }

    /** Free spots of a class session; Integer.MAX_VALUE when the class has no limit. */
    int spotsLeft(Map<String, Object> cls, LocalDate day) {
        int cap = i(cls.get("capacity"));
        return cap == 0 ? Integer.MAX_VALUE
                : Math.max(0, cap - i(cls.get("others")) - classSession(i(cls.get("id")), day).registered.size());
    }

    static LocalDateTime classStart(Map<String, Object> cls, LocalDate day) {
        return day.atTime(LocalTime.parse(s(cls.get("start"))));
    }

    /** The meeting dates of a program (seeded as a start offset, a number of weeks and weekdays). */
    List<LocalDate> meetings(Map<String, Object> program) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate start = today.plusDays(i(program.get("startInDays")));
        for (LocalDate d = start; d.isBefore(start.plusWeeks(i(program.get("weeks")))); d = d.plusDays(1)) {
            if (ints(program.get("days")).contains(d.getDayOfWeek().getValue())) {
                dates.add(d);
            }
        }
        return dates;
    }

    List<Integer> programRegs(int programId) {
        return programRegistrations.computeIfAbsent(programId, k -> new ArrayList<>());
    }

    int programSpots(Map<String, Object> p) {
        return Math.max(0, i(p.get("capacity")) - i(p.get("taken")) - programRegs(i(p.get("id"))).size());
    }

    static String dayName(int isoDay) {
        String n = DayOfWeek.of(isoDay).name();
        return n.charAt(0) + n.substring(1).toLowerCase();
    }

    // ---- reservations ----

    Map<String, Object> addReservation(Account acc, int hostId, int serviceId, int serviceLocationId, int resourceId,
                                       LocalDate day, LocalTime start, int minutes, List<Integer> ids, List<String> guests) {
        Map<String, Object> service = byId(list(reservationSetup.get("services")), serviceId);
        double hostFee = d(service.get("hostFeePerHour")) * minutes / 60.0;
        double guestFee = d(service.get("guestFee"));
        Map<String, Object> r = map("id", ++nextId, "account", acc.idx, "hostId", hostId, "serviceId", serviceId,
                "serviceLocationId", serviceLocationId, "resourceId", resourceId, "date", day, "start", start,
                "minutes", minutes, "participants", ids, "guests", guests, "hostFee", hostFee, "guestFee", guestFee);
        reservations.add(r);
        return r;
    }

    boolean resourceFree(int resourceId, LocalDate day, LocalTime start, int minutes) {
        for (Map<String, Object> r : reservations) {
            LocalTime s = (LocalTime) r.get("start");
            if (i(r.get("resourceId")) == resourceId && day.equals(r.get("date"))
                    && start.isBefore(s.plusMinutes(i(r.get("minutes")))) && s.isBefore(start.plusMinutes(minutes))) {
                return false;
            }
        }
        return true;
    }

    double reservationTotal(Map<String, Object> r) {
        return d(r.get("hostFee")) + d(r.get("guestFee")) * ((List<?>) r.get("guests")).size();
    }

    // ---- packages ----

    Map<String, Object> purchase(Account acc, int profileId, Map<String, Object> pkg, double price,
                                 LocalDateTime when, String paymentStatus) {
        Map<String, Object> p = map("id", ++nextId, "account", acc.idx, "profileId", profileId,
                "packageId", pkg.get("id"), "price", price, "purchased", when,
                "expires", when.toLocalDate().plusDays(i(pkg.get("validDays"))), "paymentStatus", paymentStatus,
                "history", new ArrayList<>(), "scheduled", new ArrayList<>(), "payments", new ArrayList<>(),
                "chargeIds", new ArrayList<>());
        purchases.add(p);
        return p;
    }

    int sessionsLeft(Map<String, Object> purchase) {
        Map<String, Object> pkg = byId(packages, i(purchase.get("packageId")));
        return i(pkg.get("sessionCount")) - ((List<?>) purchase.get("history")).size();
    }

    /** An active, paid package of the profile with a session left for the given package type. */
    Map<String, Object> usablePackage(int profileId, String type) {
        for (Map<String, Object> p : purchases) {
            Map<String, Object> pkg = byId(packages, i(p.get("packageId")));
            if (i(p.get("profileId")) == profileId && ((List<?>) pkg.get("types")).contains(type)
                    && sessionsLeft(p) > 0 && !today.isAfter((LocalDate) p.get("expires"))
                    && !"unpaid".equals(p.get("paymentStatus"))) {
                return p;
            }
        }
        return null;
    }

    // ---- ledger ----

    /** Books one line on the member account; charges raise the balance, payments lower it. */
    Map<String, Object> book(Account acc, int profileId, LocalDateTime when, String description, String type,
                             double amount, String status) {
        Map<String, Object> e = map("id", ++nextId, "account", acc.idx, "profileId", profileId, "dateTime", when,
                "description", description, "type", type, "amount", round(amount), "status", status,
                "transNo", "T" + nextId);
        ledger.add(e);
        return e;
    }

    double balance(List<Integer> profileIds, LocalDateTime until) {
        double sum = 0;
        for (Map<String, Object> e : ledger) {
            if (profileIds.contains(i(e.get("profileId"))) && !((LocalDateTime) e.get("dateTime")).isAfter(until)) {
                sum += "payment".equals(e.get("type")) ? -d(e.get("amount")) : "charge".equals(e.get("type")) ? d(e.get("amount")) : 0;
            }
        }
        return round(sum);
    }

    // ---- notifications ----

    Map<String, Object> notify(Account acc, String title, String shortText, String text, int type, Map<String, Object> custom) {
        Map<String, Object> n = map("id", ++nextId, "title", title, "utcDate", utcNow().format(DATE_TIME),
                "lockScreenContent", shortText, "fullContent", text, "notificationType", type, "customData", custom,
                "read", false, "deleted", false, "empty", false);
        acc.notifications.add(n);
        return n;
    }

    /** Offers a freed class spot to the first member on the waitlist (a notification with answer buttons). */
    void offerSpot(Map<String, Object> cls, LocalDate day) {
        ClassSession cs = classSession(i(cls.get("id")), day);
        for (Map<String, Object> o : offers.values()) {
            if (!Boolean.TRUE.equals(o.get("answered")) && i(o.get("classId")) == i(cls.get("id")) && day.equals(o.get("date"))) {
                return;
            }
        }
        if (cs.waitlist.isEmpty() || spotsLeft(cls, day) <= 0) {
            return;
        }
        int userId = cs.waitlist.get(0);
        int id = ++nextId;
        offers.put(id, map("id", id, "classId", cls.get("id"), "date", day, "userId", userId, "answered", false));
        String when = day.format(DATE) + " " + LocalTime.parse(s(cls.get("start"))).format(CLOCK);
        notify(owner(userId), "A spot opened in " + cls.get("name"),
                "A spot is free for " + name(userId) + " in " + cls.get("name") + " on " + when + ".",
                "A spot is free for " + name(userId) + " in " + cls.get("name") + " on " + when
                        + ". Accept to take it or decline to leave the waitlist.", 1,
                map("scheduleId", id, "eventId", String.valueOf(cls.get("id")), "date", day.format(DATE),
                        "acceptButton", "Accept", "declineButton", "Decline"));
    }

    // ---- helpers ----

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static LocalDateTime utcNow() {
        return LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0);
    }

    int newId() {
        return ++nextId;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    static List<Integer> ints(Object o) {
        List<Integer> r = new ArrayList<>();
        if (o != null) {
            for (Object x : (List<Object>) o) {
                r.add(i(x));
            }
        }
        return r;
    }

    static Map<String, Object> byId(List<Map<String, Object>> items, int id) {
        for (Map<String, Object> m : items) {
            if (i(m.get("id")) == id) {
                return m;
            }
        }
        return null;
    }

    static int i(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString().trim());
    }

    static double d(Object o) {
        return o == null ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString().trim());
    }

    static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%s$%.2f", v < 0 ? "-" : "", Math.abs(v));
    }

    static String num(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
