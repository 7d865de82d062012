// Stands in for the app's own server: every endpoint of ApiHelper under /api/<name>, with users, tokens,
// profiles, puppies, cards and purchases kept in memory and the admin-made content read from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Answers each endpoint call in memory, by name and request. call checks the HTTP method with
 * need, runs the endpoint, and turns any Fail thrown along the way into a JSON body with that code
 * and message, so every answer carries code and message. Users, tokens, puppies and reports live
 * in static collections that all calls share, and call is synchronized so only one call touches
 * them at a time. Countries, breeds, plans, magazines and announcements are read from the object
 * given to init, which must run before any call that reads them. Verification and reset codes are
 * printed to standard output instead of being mailed, and lists come back in pages of 10.
 */
final class Api {
    static final SecureRandom RND = new SecureRandom();
    static final Gson GSON = new Gson();
    static final int PAGE_SIZE = 10;
    static JsonObject data;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final List<Puppy> puppies = new ArrayList<>();
    static final List<JsonObject> reports = new ArrayList<>();

    static final class User {
        String id = hex(12), email, password, name, country, city, state, addressLine1, addressLine2, postalCode,
            countryCode, phoneNumber, profilePicUrl, deviceToken, deviceType, verifyCode, resetCode;
        boolean emailStatus, profileStatus, notifications = true, resetVerified;
        final Set<String> magazines = new LinkedHashSet<>();
        final Map<String, String[]> cards = new LinkedHashMap<>();
        final List<String> setupIntents = new ArrayList<>();
    }

    static final class Puppy {
        String id = hex(12), userId, name, breed, videoUrl, description, status = "approved";
        int price;
        double lat, lng;
        boolean sold;
        long created = System.currentTimeMillis(), featuredUntil;
        final Map<String, String> pictures = new LinkedHashMap<>();
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void init(JsonObject d) {
        data = d;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static synchronized JsonObject call(String name, Backend.Req r) {
        try {
            switch (name) {
                case "createProfile": return profile(need(r, "POST"), true);
                case "editProfile": return profile(need(r, "POST"), false);
                case "getCountry": return getCountry(need(r, "GET"));
                case "getCity": return getCity(need(r, "GET"));
                case "login": return login(need(r, "POST"));
                case "accessTokenLogin": return userResponse(auth(need(r, "POST")), r.headers.get("token"), "Welcome back");
                case "signUp": return signUp(need(r, "POST"));
                case "validateEmail": return validateEmail(need(r, "GET"));
                case "sendVerifyEmailCode": return sendVerifyEmailCode(need(r, "POST"));
                case "matchVerifyEmailCode": return matchVerifyEmailCode(need(r, "POST"));
                case "changePassword": return changePassword(need(r, "POST"));
                case "sendResetPasswordCode": return sendResetPasswordCode(need(r, "POST"));
                case "matchResetPasswordCode": return matchResetPasswordCode(need(r, "POST"));
                case "resetPassword": return resetPassword(need(r, "POST"));
                case "logout": auth(need(r, "POST")); tokens.remove(r.headers.get("token")); return ok("Logged out successfully");
                case "reportUser": return reportUser(need(r, "POST"));
                case "setNotificationStatus": return setNotificationStatus(need(r, "POST"));
                case "searchPuppies": return searchPuppies(need(r, "GET"));
                case "allPuppies": return allPuppies(need(r, "GET"));
                case "myPuppies": return myPuppies(need(r, "GET"));
                case "getPostById": return getPostById(need(r, "GET"));
                case "deletePost": puppies.remove(puppy(auth(need(r, "POST")), r.f.get("id"), true)); return ok("Your post has been deleted");
                case "markAsSold": puppy(auth(need(r, "POST")), r.f.get("id"), true).sold = true; return ok("Your puppy has been marked as sold");
                case "addPuppy": return savePuppy(need(r, "POST"), false);
                case "editPuppy": return savePuppy(need(r, "POST"), true);
                case "getBreedsAndPlans": return getBreedsAndPlans(need(r, "GET"));
                case "allMagazine": return allMagazine(need(r, "GET"));
                case "myMagazines": return myMagazines(need(r, "GET"));
                case "getMagazineById": return withData(ok(""), magazineView(magazine(r.q.get("id")), auth(need(r, "GET"))));
                case "searchMagazine": return searchMagazine(need(r, "GET"));
                case "addFreeMagazineToMyMagazine": return addFreeMagazine(need(r, "POST"));
                case "purchaseMagazine": return purchaseMagazine(need(r, "POST"));
                case "allAnnouncement": return allAnnouncement(need(r, "GET"));
                case "getAnnouncementById": return withData(ok(""), announcement(auth(need(r, "GET")), r.q.get("id")));
                case "setupIntent": return setupIntent(need(r, "POST"));
                case "addCard": return addCard(need(r, "POST"));
                case "getCardLists": return cardList(auth(need(r, "GET")), "");
                case "deleteCard": return deleteCard(need(r, "POST"));
                default: return fail(404, "Unknown endpoint " + name);
            }
        } catch (Fail e) {
            return fail(e.code, e.getMessage());
        }
    }

    // ---- helpers ----

    static Backend.Req need(Backend.Req r, String method) {
        if (!r.method.equals(method)) throw new Fail(405, "Use " + method);
        return r;
    }

    static User auth(Backend.Req r) {
        String id = tokens.get(r.headers.getOrDefault("token", ""));
        if (id == null) throw new Fail(401, "Your session has expired, please log in again");
        return users.get(id);
    }

    static String field(Map<String, String> m, String key) {
        String v = m.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, key + " is required");
        return v.trim();
    }

    static String optional(Map<String, String> m, String key) {
        String v = m.get(key);
        return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
    }

    static int intParam(Map<String, String> m, String key, int dflt) {
        String v = optional(m, key);
        try {
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, key + " must be a number");
        }
    }

    static double number(Map<String, String> m, String key) {
        try {
            return Double.parseDouble(field(m, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, key + " must be a number");
        }
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(String message) {
        return obj("code", 200, "message", message);
    }

    static JsonObject fail(int code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonObject withData(JsonObject o, JsonElement d) {
        o.add("data", d);
        return o;
    }

    static <T> JsonObject page(List<T> all, Backend.Req r, java.util.function.Function<T, JsonElement> view) {
        int page = Math.max(1, intParam(r.q, "page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(view.apply(all.get(i)));
        return obj("code", 200, "message", "", "data", out, "totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "pageNo", page);
    }

    static List<JsonObject> list(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- accounts ----

    static User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static String checkNewEmail(Backend.Req r) {
        String email = field(r.q.containsKey("email") ? r.q : r.f, "email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Please enter a valid email");
        if (byEmail(email) != null) throw new Fail(400, "This email is already registered");
        return email;
    }

    static JsonObject userResponse(User u, String token, String message) {
        JsonObject app = data.getAsJsonObject("app");
        return withData(ok(message), obj("_id", u.id, "email", u.email, "name", u.name, "country", u.country, "city", u.city,
            "state", u.state, "addressLine1", u.addressLine1, "addressLine2", u.addressLine2, "postalCode", u.postalCode,
            "countryCode", u.countryCode, "phoneNumber", u.phoneNumber, "profilePicUrl", u.profilePicUrl,
            "emailStatus", u.emailStatus, "profileStatus", u.profileStatus, "isNotificationEnable", u.notifications,
            "accessToken", token, "AndroidLatestVersion", app.get("androidLatestVersion"),
            "androidLatestVersion", app.get("androidLatestVersion"), "iosLatestVersion", app.get("iosLatestVersion"),
            "forceUpdate", app.get("forceUpdate")));
    }

    static String newToken(User u, Backend.Req r) {
        String token = hex(32);
        tokens.put(token, u.id);
        u.deviceToken = r.f.get("deviceToken");
        u.deviceType = r.f.getOrDefault("deviceType", "android");
        return token;
    }

    static JsonObject signUp(Backend.Req r) {
        String email = checkNewEmail(r);
        User u = new User();
        u.email = email;
        u.password = field(r.f, "password");
        users.put(u.id, u);
        return userResponse(u, newToken(u, r), "Your account has been created");
    }

    static JsonObject login(Backend.Req r) {
        User u = byEmail(field(r.f, "email"));
        if (u == null || !u.password.equalsIgnoreCase(field(r.f, "password"))) throw new Fail(400, "Invalid email or password");
        return userResponse(u, newToken(u, r), "Logged in successfully");
    }

    static JsonObject validateEmail(Backend.Req r) {
        checkNewEmail(r);
        return ok("Email is available");
    }

    static String code() {
        return String.format("%06d", RND.nextInt(1000000));
    }

    static JsonObject sendVerifyEmailCode(Backend.Req r) {
        User u = auth(r);
        if (u.emailStatus) throw new Fail(400, "Your email is already verified");
        u.verifyCode = code();
        System.out.println("[backend] email verification code for " + u.email + ": " + u.verifyCode);
        return ok("A verification code has been sent to " + u.email);
    }

    static JsonObject matchVerifyEmailCode(Backend.Req r) {
        User u = auth(r);
        if (u.verifyCode == null || !u.verifyCode.equals(field(r.f, "code"))) throw new Fail(400, "The code is not valid");
        u.verifyCode = null;
        u.emailStatus = true;
        return ok("Your email has been verified");
    }

    static JsonObject changePassword(Backend.Req r) {
        User u = auth(r);
        if (!u.password.equalsIgnoreCase(field(r.f, "oldPassword"))) throw new Fail(400, "Your current password is not correct");
        u.password = field(r.f, "newPassword");
        return ok("Your password has been changed");
    }

    static JsonObject sendResetPasswordCode(Backend.Req r) {
        User u = byEmail(field(r.f, "email"));
        if (u == null) throw new Fail(404, "No account is registered with this email");
        u.resetCode = code();
        u.resetVerified = false;
        System.out.println("[backend] password reset code for " + u.email + ": " + u.resetCode);
        return ok("A reset code has been sent to " + u.email);
    }

    static JsonObject matchResetPasswordCode(Backend.Req r) {
        User u = byEmail(field(r.f, "email"));
        if (u == null || u.resetCode == null || !u.resetCode.equals(field(r.f, "code"))) throw new Fail(400, "The code is not valid");
        u.resetCode = null;
        u.resetVerified = true;
        return ok("Code verified");
    }

    static JsonObject resetPassword(Backend.Req r) {
        User u = byEmail(field(r.f, "email"));
        if (u == null || !u.resetVerified) throw new Fail(400, "Please verify the reset code first");
        u.password = field(r.f, "password");
        u.resetVerified = false;
        return ok("Your password has been reset, please log in");
    }

    static JsonObject profile(Backend.Req r, boolean create) {
        User u = auth(r);
        u.name = field(r.f, "name");
        u.country = field(r.f, "country");
        u.city = field(r.f, "city");
        u.state = field(r.f, "state");
        u.postalCode = field(r.f, "postalCode");
        u.addressLine1 = optional(r.f, "addressLine1");
        u.addressLine2 = optional(r.f, "addressLine2");
        u.countryCode = r.f.getOrDefault("countryCode", "");
        u.phoneNumber = r.f.getOrDefault("phoneNumber", "");
        if (!r.uploads.isEmpty()) u.profilePicUrl = Backend.store(r.uploads.get(0));
        u.profileStatus = true;
        return userResponse(u, r.headers.get("token"), create ? "Your profile has been created" : "Your profile has been updated");
    }

    static JsonObject reportUser(Backend.Req r) {
        User u = auth(r);
        String reported = field(r.f, "reportedToId");
        if (!users.containsKey(reported)) throw new Fail(404, "User not found");
        JsonObject rep = obj("reportedById", u.id, "reportedToId", reported, "reason", field(r.f, "reason"),
            "description", optional(r.f, "description"));
        reports.add(rep);
        System.out.println("[backend] report: " + rep);
        return ok("The user has been reported");
    }

    static JsonObject setNotificationStatus(Backend.Req r) {
        auth(r).notifications = Boolean.parseBoolean(field(r.f, "notificationStatus"));
        return ok("Notification setting saved");
    }

    static JsonObject getCountry(Backend.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list("countries", c -> true)) out.add(obj("name", c.get("name")));
        return withData(ok(""), out);
    }

    static JsonObject getCity(Backend.Req r) {
        String country = field(r.q, "country");
        for (JsonObject c : list("countries", c -> c.get("name").getAsString().equalsIgnoreCase(country))) {
            JsonArray out = new JsonArray();
            for (JsonElement city : c.getAsJsonArray("cities")) out.add(obj("name", city));
            return withData(ok(""), out);
        }
        throw new Fail(404, "Country not found");
    }

    // ---- puppies ----

    static boolean featured(Puppy p) {
        return p.featuredUntil > System.currentTimeMillis();
    }

    static JsonObject view(Puppy p, User viewer) {
        User owner = users.get(p.userId);
        JsonArray pics = new JsonArray();
        p.pictures.forEach((id, url) -> pics.add(obj("_id", id, "url", url, "thumbnailUrl", url)));
        return obj("_id", p.id, "name", p.name, "breed", p.breed, "price", p.price, "videoUrl", p.videoUrl,
            "description", p.description, "pictureUrl", pics, "featuredPuppy", featured(p), "sold", p.sold,
            "location", obj("type", "Point", "coordinates", new String[]{String.valueOf(p.lng), String.valueOf(p.lat)}),
            "deleted", false, "status", p.status, "isAddedByYou", p.userId.equals(viewer.id), "userId", owner.id,
            "userName", owner.name, "userEmail", owner.email, "userCity", owner.city, "userState", owner.state,
            "userCountry", owner.country, "userProfilePic", owner.profilePicUrl);
    }

    static JsonObject getPostById(Backend.Req r) {
        User u = auth(r);
        return withData(ok(""), view(puppy(u, r.q.get("id"), false), u));
    }

    static Puppy puppy(User u, String id, boolean mine) {
        for (Puppy p : puppies) {
            if (!p.id.equals(id)) continue;
            if (mine && !p.userId.equals(u.id)) throw new Fail(403, "This post is not yours");
            return p;
        }
        throw new Fail(404, "Post not found");
    }

    static List<Puppy> newest(Predicate<Puppy> keep) {
        List<Puppy> out = new ArrayList<>();
        for (Puppy p : puppies) if (keep.test(p)) out.add(p);
        Collections.reverse(out);
        return out;
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    static JsonObject allPuppies(Backend.Req r) {
        User u = auth(r);
        boolean onlyFeatured = intParam(r.q, "featuredPuppy", 0) == 1;
        int from = intParam(r.q, "priceFrom", Integer.MIN_VALUE), to = intParam(r.q, "priceTo", Integer.MAX_VALUE);
        int radius = intParam(r.q, "radius", -1);
        String lat = optional(r.q, "latitude"), lng = optional(r.q, "longitude"), breeds = optional(r.q, "breeds");
        double cLat = radius >= 0 && lat != null && lng != null ? number(r.q, "latitude") : Double.NaN;
        double cLng = Double.isNaN(cLat) ? Double.NaN : number(r.q, "longitude");
        Set<String> breedSet = new LinkedHashSet<>();
        if (breeds != null) for (String b : breeds.split(",")) if (!b.trim().isEmpty()) breedSet.add(b.trim().toLowerCase(Locale.ROOT));
        List<Puppy> found = newest(p -> p.status.equals("approved")
            && (!onlyFeatured || featured(p))
            && p.price >= from && p.price <= to
            && (breedSet.isEmpty() || breedSet.contains(p.breed.toLowerCase(Locale.ROOT)))
            && (Double.isNaN(cLat) || miles(cLat, cLng, p.lat, p.lng) <= radius));
        if (intParam(r.q, "sort", 1) != 1) Collections.reverse(found);
        return page(found, r, p -> view(p, u));
    }

    static JsonObject searchPuppies(Backend.Req r) {
        User u = auth(r);
        String breed = field(r.q, "breed");
        return page(newest(p -> p.status.equals("approved") && p.breed.equalsIgnoreCase(breed)), r, p -> view(p, u));
    }

    static JsonObject myPuppies(Backend.Req r) {
        User u = auth(r);
        return page(newest(p -> p.userId.equals(u.id)), r, p -> view(p, u));
    }

    static JsonObject savePuppy(Backend.Req r, boolean edit) {
        User u = auth(r);
        Puppy p = edit ? puppy(u, field(r.f, "puppyId"), true) : new Puppy();
        String breed = breed(field(r.f, "breed"));
        int price = intParam(r.f, "price", -1);
        if (price < 0) throw new Fail(400, "price is required");
        double lat = number(r.f, "latitude"), lng = number(r.f, "longitude");
        if (!edit && r.uploads.isEmpty()) throw new Fail(400, "Please add at least one image");
        boolean wantFeatured = Boolean.parseBoolean(r.f.get("featuredPuppy"));
        long featuredUntil = p.featuredUntil;
        if (wantFeatured && !featured(p)) featuredUntil = payForPlan(u, r);
        else if (!wantFeatured) featuredUntil = 0;
        p.name = field(r.f, "name");
        p.breed = breed;
        p.price = price;
        p.description = field(r.f, "description");
        p.videoUrl = r.f.containsKey("videoUrl") ? r.f.get("videoUrl").trim() : edit ? p.videoUrl : "";
        p.lat = lat;
        p.lng = lng;
        p.featuredUntil = featuredUntil;
        String deleted = optional(r.f, "deletedImageIds");
        if (deleted != null) for (String id : deleted.split(",")) p.pictures.remove(id.trim());
        for (Backend.Upload up : r.uploads) p.pictures.put(hex(12), Backend.store(up));
        if (!edit) {
            p.userId = u.id;
            puppies.add(p);
        }
        return withData(ok(edit ? "Your post has been updated" : "Your puppy has been posted"), view(p, u));
    }

    static String breed(String name) {
        for (JsonElement b : data.getAsJsonArray("breeds")) if (b.getAsString().equalsIgnoreCase(name)) return b.getAsString();
        throw new Fail(400, "Unknown breed");
    }

    /** A featured plan is paid with one of the user's saved cards; answers the end of the featured time. */
    static long payForPlan(User u, Backend.Req r) {
        String planId = optional(r.f, "planId"), card = optional(r.f, "paymentMethod");
        for (JsonObject plan : list("plans", pl -> pl.get("_id").getAsString().equals(planId))) {
            if (card == null || !u.cards.containsKey(card)) throw new Fail(400, "Please add a card to pay for the featured plan");
            System.out.println("[backend] " + u.email + " paid " + plan.get("price") + " for plan " + planId + " with card " + card);
            return System.currentTimeMillis() + plan.get("days").getAsLong() * 86400000L;
        }
        throw new Fail(400, "Please select a featured plan");
    }

    static JsonObject getBreedsAndPlans(Backend.Req r) {
        auth(r);
        JsonArray breeds = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("breeds")) breeds.add(obj("breed", b));
        JsonArray plans = new JsonArray();
        for (JsonObject pl : list("plans", pl -> true)) {
            JsonObject o = pl.deepCopy();
            o.addProperty("isSelected", false);
            plans.add(o);
        }
        return withData(ok(""), obj("breeds", breeds, "plans", plans));
    }

    // ---- magazines and announcements ----

    static JsonObject magazine(String id) {
        for (JsonObject m : list("magazines", m -> m.get("_id").getAsString().equals(id))) return m;
        throw new Fail(404, "Magazine not found");
    }

    static JsonObject magazineView(JsonObject m, User u) {
        JsonObject o = m.deepCopy();
        o.addProperty("isMagazinePurchased", u.magazines.contains(m.get("_id").getAsString()));
        return o;
    }

    static JsonObject allMagazine(Backend.Req r) {
        User u = auth(r);
        boolean onlyFeatured = intParam(r.q, "featuredMagazine", 0) == 1;
        return page(list("magazines", m -> !onlyFeatured || m.get("featuredMagazine").getAsBoolean()), r, m -> magazineView(m, u));
    }

    static JsonObject myMagazines(Backend.Req r) {
        User u = auth(r);
        List<String> ids = new ArrayList<>(u.magazines);
        Collections.reverse(ids);
        JsonArray out = new JsonArray();
        for (String id : ids) out.add(magazineView(magazine(id), u));
        return obj("code", 200, "message", "", "data", out, "totalPage", 1, "pageNo", 1);
    }

    static JsonObject searchMagazine(Backend.Req r) {
        User u = auth(r);
        String s = r.q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (!s.isEmpty()) {
            for (JsonObject m : list("magazines", m -> (m.get("title").getAsString() + " " + m.get("description").getAsString()).toLowerCase(Locale.ROOT).contains(s))) {
                out.add(magazineView(m, u));
            }
        }
        return withData(ok(""), out);
    }

    static JsonObject addFreeMagazine(Backend.Req r) {
        User u = auth(r);
        JsonObject m = magazine(field(r.f, "magazineId"));
        if (m.get("price").getAsDouble() > 0) throw new Fail(400, "This magazine is not free");
        if (!u.magazines.add(m.get("_id").getAsString())) throw new Fail(400, "This magazine is already in your magazines");
        return ok("The magazine has been added to your magazines");
    }

    static JsonObject purchaseMagazine(Backend.Req r) {
        User u = auth(r);
        JsonObject m = magazine(field(r.f, "magazineId"));
        double price = m.get("price").getAsDouble();
        if (price <= 0) throw new Fail(400, "This magazine is free");
        if (u.magazines.contains(m.get("_id").getAsString())) throw new Fail(400, "You have already purchased this magazine");
        String card = optional(r.f, "paymentMethod");
        if (card == null || !u.cards.containsKey(card)) throw new Fail(400, "Please add a card to purchase this magazine");
        double amount;
        try {
            amount = Double.parseDouble(field(r.f, "amount"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "amount must be a number");
        }
        if (Math.abs(amount - price) > 0.005) throw new Fail(400, "The amount does not match the price of the magazine");
        u.magazines.add(m.get("_id").getAsString());
        System.out.println("[backend] " + u.email + " paid " + price + " for magazine " + m.get("_id").getAsString() + " with card " + card);
        return ok("The magazine has been purchased");
    }

    static JsonObject allAnnouncement(Backend.Req r) {
        auth(r);
        boolean onlyFeatured = intParam(r.q, "featuredAnnouncement", 0) == 1;
        return page(list("announcements", a -> !onlyFeatured || a.get("featuredAnnouncement").getAsBoolean()), r, a -> a);
    }

    static JsonObject announcement(User u, String id) {
        for (JsonObject a : list("announcements", a -> a.get("_id").getAsString().equals(id))) return a;
        throw new Fail(404, "Announcement not found");
    }

    // ---- cards (behind the billing stand-in: a card needs a setup intent issued here) ----

    static JsonObject setupIntent(Backend.Req r) {
        User u = auth(r);
        String id = "seti_" + hex(12);
        u.setupIntents.add(id);
        return withData(ok(""), obj("clientSecret", id + "_secret_" + hex(12)));
    }

    static JsonObject addCard(Backend.Req r) {
        User u = auth(r);
        String pm = optional(r.f, "paymentMethod");
        if (pm == null) throw new Fail(400, "paymentMethod is required");
        if (u.cards.containsKey(pm)) throw new Fail(400, "This card is already added");
        String setup = null;
        for (String s : u.setupIntents) if (pm.contains(s)) setup = s;
        if (setup == null && !u.setupIntents.isEmpty()) setup = u.setupIntents.get(u.setupIntents.size() - 1);
        if (setup == null) throw new Fail(400, "The card setup was not completed");
        u.setupIntents.remove(setup);
        // Payment method ids shaped pm_<brand>_<last4>_<rest> name their card; others show the id's last 4 characters.
        String[] parts = pm.split("_");
        boolean named = parts.length >= 4 && parts[2].matches("\\d{4}");
        u.cards.put(pm, new String[]{named ? parts[1] : "card", named ? parts[2] : pm.substring(Math.max(0, pm.length() - 4))});
        return cardList(u, "Your card has been added");
    }

    static JsonObject cardList(User u, String message) {
        JsonArray out = new JsonArray();
        u.cards.forEach((id, c) -> out.add(obj("id", id, "cardBrand", c[0], "last4Digits", c[1])));
        return withData(ok(message), out);
    }

    static JsonObject deleteCard(Backend.Req r) {
        User u = auth(r);
        if (u.cards.remove(field(r.f, "paymentMethod")) == null) throw new Fail(404, "Card not found");
        return ok("Your card has been deleted");
    }
}
