// Stand-in for the app's account service backend (network/AuthApi.kt, network/LocationApi.kt).
// A stand-in, not the real service: accounts, tokens and locations live in memory, seeded from accounts.json.
// Bodies follow the app's Moshi adapters: UserToken {api_token {token, refresh_token}, user}, User {id, first_name,
// last_name, date_of_birth (RFC 3339), email, country, gender, avatar {thumbnail, 280x280}, age}, Location.
// Errors use the NetworkError body {message, errors {field: [text]}, status}; 401 only for a missing/expired token.
package stubs.backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stubs.backend.StubServer.ApiError;
import stubs.backend.StubServer.Part;
import stubs.backend.StubServer.Req;

final class AccountService {
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final long TOKEN_MINUTES = 60;

    private final StubServer server;
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> locations = new LinkedHashMap<>();
    private final Map<String, Object[]> access = new HashMap<>(); // access token -> {user id, expiry}
    private final Map<String, String> refresh = new HashMap<>();  // refresh token -> access token
    private final Set<String> knownDomains = new HashSet<>(); // e-mail domains of the seed's accounts
    final List<String> resets = new ArrayList<>();
    final StubServer.Router router = new StubServer.Router();

    AccountService(StubServer server, Map<String, Object> seed) {
        this.server = server;
        for (Object o : Json.list(seed.get("accounts"))) users.put(Json.lng(Json.obj(o), "id"), Json.obj(o));
        for (Map<String, Object> u : users.values()) knownDomains.add(domain(Json.str(u, "email")));
        for (Object o : Json.list(seed.get("locations"))) locations.put(Json.lng(Json.obj(o), "id"), Json.obj(o));
        for (String v : new String[]{"v1", "v2"}) {
            router.on("POST", v + "/auth/login", this::login)
                  .on("POST", v + "/auth/logout", this::logout)
                  .on("POST", v + "/auth/register", this::register);
        }
        router.on("POST", "v1/user/update", this::updateUser)
              .on("POST", "v1/forgot-password/request", this::forgotPassword)
              .on("POST", "v1/token/refresh", this::refreshToken)
              .on("POST", "v1/locations/{id}/update", this::updateLocation);
    }

    // ---- endpoints ----

    private Object login(Req r) throws java.io.IOException {
        Map<String, Object> b = r.json();
        String email = required(b, "email", "e-mail address"), password = required(b, "password", "password");
        Map<String, Object> user = byEmail(email);
        if (user == null) throw ApiError.invalid("email", "No account exists for this e-mail address.");
        if (!password.equals(Json.str(user, "password"))) throw ApiError.invalid("password", "The password is incorrect.");
        return userToken(user);
    }

    private Object logout(Req r) throws java.io.IOException {
        Map<String, Object> b = r.json();
        String token = Json.str(b, "token") != null ? Json.str(b, "token") : r.bearer();
        String refreshToken = Json.str(b, "refresh_token");
        if (refreshToken != null && refresh.containsKey(refreshToken)) access.remove(refresh.remove(refreshToken));
        if (token != null) {
            access.remove(token);
            refresh.values().removeIf(token::equals);
        }
        return Json.map("message", "Logged out.");
    }

    private Object register(Req r) throws java.io.IOException {
        Map<String, Object> b = r.json();
        String email = required(b, "email", "e-mail address"), password = required(b, "password", "password");
        String first = required(b, "first_name", "first name"), last = required(b, "last_name", "last name");
        if (!email.matches(EMAIL)) throw ApiError.invalid("email", "The e-mail address is not valid.");
        if (password.length() < 6) throw ApiError.invalid("password", "The password must be at least 6 characters.");
        if (byEmail(email) != null) throw ApiError.invalid("email", "The e-mail address has already been taken.");
        String dob = Json.str(b, "date_of_birth");
        if (dob != null && !dob.isBlank()) parseDate(dob, "date_of_birth");
        long id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        Map<String, Object> user = Json.map("id", id, "email", email, "password", password, "first_name", first,
                "last_name", last, "date_of_birth", dob == null || dob.isBlank() ? null : dob,
                "country", Json.str(b, "country"), "gender", null, "avatar_url", null, "app", Json.str(b, "app"));
        users.put(id, user);
        // An address at a domain the service knows (its seed accounts') signs in at once; any other waits for its
        // e-mail to be validated: the answer has no token.
        return new StubServer.Created(knownDomains.contains(domain(email)) ? userToken(user) : Json.map("api_token", null, "user", userJson(user)));
    }

    private Object updateUser(Req r) throws java.io.IOException {
        Map<String, Object> user = authorised(r);
        if (r.isMultipart()) {
            Part avatar = r.parts().stream().filter(p -> "avatar".equals(p.name())).findFirst()
                    .orElseThrow(() -> ApiError.invalid("avatar", "Add an image file named avatar."));
            if (avatar.data().length == 0) throw ApiError.invalid("avatar", "The avatar image is empty.");
            user.put("avatar_url", server.putMedia(avatar.data(), avatar.contentType()));
            return userJson(user);
        }
        Map<String, Object> b = r.json();
        if (b.containsKey("old_password") || b.containsKey("new_password")) {
            changePassword(Json.lng(user, "id"), Json.str(b, "old_password"), Json.str(b, "new_password"));
        }
        for (String f : new String[]{"first_name", "last_name"}) {
            if (b.containsKey(f)) user.put(f, required(b, f, f.replace('_', ' ')));
        }
        if (b.containsKey("email")) {
            String email = required(b, "email", "e-mail address");
            if (!email.matches(EMAIL)) throw ApiError.invalid("email", "The e-mail address is not valid.");
            Map<String, Object> other = byEmail(email);
            if (other != null && other != user) throw ApiError.invalid("email", "The e-mail address has already been taken.");
            user.put("email", email);
        }
        if (b.containsKey("country")) user.put("country", Json.str(b, "country"));
        if (b.containsKey("gender")) {
            String g = Json.str(b, "gender");
            if (g != null && !g.matches("male|female|other")) throw ApiError.invalid("gender", "The gender must be male, female or other.");
            user.put("gender", g);
        }
        if (b.containsKey("date_of_birth")) {
            String dob = Json.str(b, "date_of_birth");
            if (dob != null) parseDate(dob, "date_of_birth");
            user.put("date_of_birth", dob);
        }
        if (b.containsKey("avatar_base64")) {
            String data = Json.str(b, "avatar_base64");
            if (data == null || data.isEmpty()) {
                user.put("avatar_url", null);
            } else {
                try {
                    user.put("avatar_url", server.putMedia(Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", "")), "image/jpeg"));
                } catch (IllegalArgumentException e) {
                    throw ApiError.invalid("avatar_base64", "The avatar is not valid base64.");
                }
            }
        }
        return userJson(user);
    }

    private Object forgotPassword(Req r) throws java.io.IOException {
        String email = required(r.json(), "email", "e-mail address").trim();
        if (!email.matches(EMAIL)) throw ApiError.invalid("email", "The e-mail address is not valid.");
        if (byEmail(email) == null) throw ApiError.invalid("email", "No account exists for this e-mail address.");
        resets.add(email);
        return Json.map("message", "A password reset link has been sent.");
    }

    private Object refreshToken(Req r) throws java.io.IOException {
        Map<String, Object> b = r.json();
        String token = Json.str(b, "token"), refreshToken = Json.str(b, "refresh_token");
        String paired = refreshToken == null ? null : refresh.get(refreshToken);
        // 422, not 401: the refresh goes through the app's authenticator, which would answer a 401 with another refresh.
        if (paired == null || (token != null && !paired.equals(token))) throw ApiError.invalid("refresh_token", "The refresh token is not valid.");
        Object[] old = access.remove(paired);
        refresh.remove(refreshToken);
        return userToken(users.get((Long) old[0]));
    }

    private Object updateLocation(Req r) {
        authorised(r);
        Map<String, Object> loc = locations.get(r.id("id"));
        if (loc == null) throw new ApiError(404, "No location with id " + r.vars.get("id") + ".");
        Part image = r.isMultipart() ? r.parts().stream().filter(p -> "image".equals(p.name())).findFirst().orElse(null) : null;
        if (image == null || image.data().length == 0) throw ApiError.invalid("image", "Add an image file named image.");
        String url = server.putMedia(image.data(), image.contentType());
        loc.put("images", Json.map("thumbnail", url, "280x280", url));
        return loc;
    }

    // ---- used by the event platform and the test API ----

    /** User id for a valid access token; null when the token was never issued here; 401 when expired or revoked. */
    Long userFor(String token) {
        Object[] a = token == null ? null : access.get(token);
        if (a == null) return null;
        if (((Instant) a[1]).isBefore(server.now())) throw new ApiError(401, "The access token has expired.");
        return (Long) a[0];
    }

    boolean issued(String token) { return token != null && access.containsKey(token); }

    void expireAll() {
        for (Object[] a : access.values()) a[1] = Instant.EPOCH;
    }

    void changePassword(long userId, String oldPassword, String newPassword) {
        Map<String, Object> user = users.get(userId);
        if (oldPassword == null || oldPassword.isBlank()) throw ApiError.invalid("old_password", "The current password is required.");
        if (newPassword == null || newPassword.isBlank()) throw ApiError.invalid("new_password", "The new password is required.");
        if (!oldPassword.trim().equals(Json.str(user, "password"))) throw ApiError.invalid("old_password", "The current password is incorrect.");
        if (newPassword.trim().length() < 6) throw ApiError.invalid("new_password", "The new password must be at least 6 characters.");
        user.put("password", newPassword.trim());
    }

    Map<String, Object> user(long id) { return users.get(id); }

    // ---- helpers ----

    private Map<String, Object> authorised(Req r) {
        String token = r.bearer();
        Long id = userFor(token);
        if (id == null) throw new ApiError(401, "Unauthenticated.");
        return users.get(id);
    }

    private static String domain(String email) { return email.substring(email.indexOf('@') + 1).toLowerCase(); }

    private Map<String, Object> byEmail(String email) {
        for (Map<String, Object> u : users.values()) if (email.trim().equalsIgnoreCase(Json.str(u, "email"))) return u;
        return null;
    }

    private Map<String, Object> userToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", ""), refreshToken = UUID.randomUUID().toString().replace("-", "");
        access.put(token, new Object[]{Json.lng(user, "id"), server.now().plus(TOKEN_MINUTES, ChronoUnit.MINUTES)});
        refresh.put(refreshToken, token);
        return Json.map("api_token", Json.map("token", token, "refresh_token", refreshToken), "user", userJson(user));
    }

    Map<String, Object> userJson(Map<String, Object> u) {
        String dob = Json.str(u, "date_of_birth"), avatar = Json.str(u, "avatar_url");
        LocalDate birth = dob == null ? null : parseDate(dob, "date_of_birth");
        return Json.map("id", u.get("id"), "first_name", u.get("first_name"), "last_name", u.get("last_name"),
                "date_of_birth", birth == null ? null : birth.atStartOfDay().toInstant(ZoneOffset.UTC).toString(),
                "email", u.get("email"), "country", u.get("country"), "gender", u.get("gender"),
                "avatar", Json.map("thumbnail", avatar, "280x280", avatar),
                "age", birth == null ? null : Period.between(birth, LocalDate.now(ZoneOffset.UTC)).getYears());
    }

    static String required(Map<String, Object> body, String field, String label) {
        String v = Json.str(body, field);
        if (v == null || v.isBlank()) throw ApiError.invalid(field, "The " + label + " field is required.");
        return v.trim();
    }

    static LocalDate parseDate(String s, String field) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw ApiError.invalid(field, "The " + field.replace('_', ' ') + " must be a date (yyyy-mm-dd).");
        }
    }
}
