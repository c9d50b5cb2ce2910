// Stand-in for the app's event platform backend (the Retrofit interfaces in app/api/*.kt).
// A stand-in, not the real service: events, races, participants, content and profiles live in memory, seeded from
// events.json, participants.json, content.json and profiles.json. The caller is known by the bearer token the app's
// auth interceptor sends: an account-service access token ("user:<id>") or the device's unique identifier
// ("device:<token>"). Shapes follow the app's Moshi adapters; paged lists are answered as
// {"meta": {"pagination": P}, "items": [...], "pagination": P}, readable both by the app's converters (which take "meta"
// first and the second key as the items) and by the plain PagedCollection adapter.
package stubs.backend;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import stubs.backend.StubServer.ApiError;
import stubs.backend.StubServer.Created;
import stubs.backend.StubServer.Part;
import stubs.backend.StubServer.Req;

/**
 * Answers the app's event, race, participant, profile, notification, push-token and selfie
 * requests from in-memory maps, with the constructor seeding those maps and registering one
 * handler per method and path on the router. Positions, speeds, splits, statistics and ranking
 * order are not stored: they are recomputed on each request from the participants' passings of the
 * race's timing loops. Follows, favorites, read marks and profiles are keyed by the caller's
 * identity string, and a profile links to a participant only through a matching start number in
 * its event settings. New profile and selfie ids come from one shared counter starting at 9001.
 */
final class EventPlatform {
    private static final List<String> EXTRA = List.of("application", "register_url", "website", "active_runner_count");
    private static final List<String> CONTINENTS = List.of("EU", "NA", "SA", "AS", "AF", "OC", "AN");

    private final StubServer server;
    private final AccountService accounts;
    private final Map<String, String> continents = new HashMap<>();
    private final Map<Long, Map<String, Object>> events = new LinkedHashMap<>(), races = new LinkedHashMap<>(),
            parts = new LinkedHashMap<>(), content = new HashMap<>();
    private final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
    private final Map<String, Set<Long>> follows = new HashMap<>(), favorites = new HashMap<>();
    private final Map<String, Map<Long, String>> reads = new HashMap<>();
    private final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> selfies = new ArrayList<>();
    private long nextId = 9001;
    final StubServer.Router router = new StubServer.Router();

    EventPlatform(StubServer server, AccountService accounts, Map<String, Object> ev, Map<String, Object> pa,
                  Map<String, Object> co, Map<String, Object> pr) {
        this.server = server;
        this.accounts = accounts;
        Json.obj(ev.get("continents")).forEach((k, v) -> continents.put(k.toLowerCase(), v.toString()));
        for (Object o : Json.list(ev.get("events"))) events.put(Json.lng(Json.obj(o), "id"), Json.obj(o));
        for (Object o : Json.list(ev.get("races"))) races.put(Json.lng(Json.obj(o), "id"), Json.obj(o));
        for (Object o : Json.list(pa.get("participants"))) parts.put(Json.lng(Json.obj(o), "id"), Json.obj(o));
        Json.obj(co.get("events")).forEach((k, v) -> content.put(Long.parseLong(k), Json.obj(v)));
        for (Object o : Json.list(pr.get("profiles"))) {
            Map<String, Object> p = Json.obj(o);
            String owner = (String) p.remove("owner");
            for (Object id : Json.list(p.remove("following"))) set(follows, owner).add(((Number) id).longValue());
            for (Object id : Json.list(p.remove("favorites"))) set(favorites, owner).add(((Number) id).longValue());
            p.putIfAbsent("events", new LinkedHashMap<>());
            profiles.put(owner, p);
        }
        router.on("GET", "events", r -> page(r, eventList(r.q("filters") == null ? Map.of() : filters(r.q("filters")), who(r, false)), 10))
              .on("GET", "events/search", this::search)
              .on("GET", "events/overview", this::overview)
              .on("GET", "events/favorites", this::favoriteList)
              .on("POST", "events/favorites/{id}/add", r -> favorite(r, true))
              .on("POST", "events/favorites/{id}/remove", r -> favorite(r, false))
              .on("GET", "events/{id}", r -> eventJson(event(r.id("id")), who(r, false), includes(r)))
              .on("GET", "events/{id}/explore", this::explore)
              .on("GET", "events/{id}/featured", this::featured)
              .on("GET", "events/{id}/timeline", this::timeline)
              .on("GET", "events/{eventId}/articles/{id}", r -> article(r.id("eventId"), r.id("id")))
              .on("GET", "events/{eventId}/contact", this::contact)
              .on("GET", "events/{id}/sponsors", r -> Json.list(content(r.id("id")).get("sponsors")))
              .on("GET", "events/{id}/widgets", this::widgets)
              .on("GET", "events/{eventId}/widgets/{id}", this::widget)
              .on("GET", "events/{eventId}/races", this::raceList)
              .on("GET", "events/{eventId}/races/{id}", r -> raceJson(race(r.id("eventId"), r.id("id")), includes(r)))
              .on("GET", "events/{eventId}/races/{id}/markers", r -> Json.list(race(r.id("eventId"), r.id("id")).get("pois")))
              .on("GET", "events/{eventId}/races/{raceId}/program", this::program)
              .on("GET", "events/{eventId}/races/{raceId}/rankings", this::rankings)
              .on("GET", "events/{eventId}/races/{raceId}/rankings/{rankingId}/results", this::results)
              .on("GET", "events/{eventId}/participants", this::participantList)
              .on("GET", "events/{eventId}/participants/{id}", r -> partJson(participant(r.id("eventId"), r.id("id")), who(r, false), includes(r)))
              .on("GET", "following", r -> following(r, null))
              .on("GET", "events/{eventId}/following", r -> following(r, r.id("eventId")))
              .on("GET", "events/{eventId}/following/passings/last", this::livePassings)
              .on("POST", "events/{eventId}/following/{id}/follow", r -> follow(r, true))
              .on("POST", "events/{eventId}/following/{id}/unfollow", r -> follow(r, false))
              .on("GET", "events/{eventId}/notifications", this::notifications)
              .on("GET", "events/{eventId}/notifications/unread", this::unread)
              .on("POST", "events/{eventId}/notifications/read-all", r -> markRead(r, null))
              .on("POST", "events/{eventId}/notifications/{id}/read", r -> markRead(r, r.id("id")))
              .on("GET", "profile", r -> profileJson(who(r, true), null))
              .on("POST", "profile", r -> saveProfile(r, null, true))
              .on("PATCH", "profile", r -> saveProfile(r, null, false))
              .on("DELETE", "profile", this::deleteProfile)
              .on("POST", "profile/avatar", r -> avatar(r, null))
              .on("GET", "profile/events", this::profileEvents)
              .on("GET", "events/{id}/profile", r -> profileJson(who(r, true), event(r.id("id")).get("id")))
              .on("POST", "events/{id}/profile", r -> saveProfile(r, r.id("id"), true))
              .on("PATCH", "events/{id}/profile", r -> saveProfile(r, r.id("id"), false))
              .on("PUT", "events/{id}/profile/unlink", this::unlink)
              .on("POST", "events/{id}/profile/avatar", r -> avatar(r, r.id("id")))
              .on("GET", "events/{id}/profile/activity", this::activity)
              .on("POST", "push-tokens", this::addToken)
              .on("DELETE", "push-tokens", this::deleteToken)
              .on("POST", "events/{eventId}/selfies", this::uploadSelfie)
              .on("GET", "events/{eventId}/selfies/overlays", r -> Json.list(content(r.id("eventId")).get("overlays")))
              .on("DELETE", "events/{eventId}/selfies/{id}", this::deleteSelfie)
              .on("GET", "countries", this::countries);
    }

    List<Map<String, Object>> pushTokens() { return new ArrayList<>(tokens.values()); }

    List<Map<String, Object>> selfies() { return selfies; }

    // ---- events ----

    private Object search(Req r) {
        String q = r.q("q");
        if (q == null) throw ApiError.invalid("q", "The search text is required.");
        return page(r, eventList(Map.of("query", q), who(r, false)), 10);
    }

    /** Events that match an app filter object: query, sport, date, country, distance (km), state, radius, sort_by, sort_desc. */
    private List<Map<String, Object>> eventList(Map<String, Object> f, String who) {
        String query = Json.str(f, "query"), country = Json.str(f, "country");
        List<Object> sports = Json.list(f.get("sport")), date = Json.list(f.get("date")), distance = Json.list(f.get("distance")),
                states = Json.list(f.get("state")), sortBy = Json.list(f.get("sort_by"));
        Map<String, Object> radius = Json.obj(f.get("radius"));
        // date = [start, end]; without an end it means the whole (UTC) day of start
        Instant from = date.isEmpty() || date.get(0) == null ? null : time(date.get(0).toString()), to = null;
        if (from != null && date.size() > 1 && date.get(1) != null) to = time(date.get(1).toString());
        else if (from != null) to = (from = from.truncatedTo(ChronoUnit.DAYS)).plus(1, ChronoUnit.DAYS).minusSeconds(1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : events.values()) {
            if (query != null && !text(query, e.get("name"), e.get("city"), e.get("description"), e.get("country"), e.get("all_sports"))) continue;
            if (!sports.isEmpty() && Json.list(e.get("all_sports")).stream().noneMatch(sports::contains)) continue;
            Instant at = time(Json.str(e, "date_from"));
            // An event in progress is on each day from its start until now, as the overview's today counts it.
            boolean running = "during".equals(e.get("state")) && !server.now().isBefore(from == null ? Instant.MIN : from);
            if (from != null && (at == null || (at.isBefore(from) && !running) || at.isAfter(to))) continue;
            if (country != null && !country.equalsIgnoreCase(Json.str(e, "country"))) continue;
            if (!states.isEmpty() && !states.contains(e.get("state"))) continue;
            if (!distance.isEmpty() && !hasDistance(Json.lng(e, "id"), distance)) continue;
            if (radius != null && !nearby(e, radius)) continue;
            out.add(e);
        }
        String key = sortBy.isEmpty() ? "date_from" : sortBy.get(0).toString();
        Comparator<Map<String, Object>> cmp = Comparator.comparing(e -> String.valueOf(e.get(key)).toLowerCase());
        out.sort(Json.bool(f, "sort_desc") ? cmp.reversed() : cmp);
        return out.stream().map(e -> eventJson(e, who, Set.of())).toList();
    }

    private boolean hasDistance(long eventId, List<Object> range) {
        double min = range.get(0) instanceof Number n ? n.doubleValue() : 0;
        double max = range.size() > 1 && range.get(1) instanceof Number n ? n.doubleValue() : Double.MAX_VALUE;
        return races.values().stream().anyMatch(x -> Json.lng(x, "event_id") == eventId
                && Json.dbl(x, "distance") / 1000 >= min && Json.dbl(x, "distance") / 1000 <= max);
    }

    /** radius = {coordinates: [latitude, longitude], distance: km}. */
    private boolean nearby(Map<String, Object> e, Map<String, Object> radius) {
        List<Object> c = Json.list(radius.get("coordinates"));
        if (c.size() < 2 || e.get("latitude") == null) return false;
        double la1 = Math.toRadians(((Number) c.get(0)).doubleValue()), lo1 = Math.toRadians(((Number) c.get(1)).doubleValue());
        double la2 = Math.toRadians(Json.dbl(e, "latitude")), lo2 = Math.toRadians(Json.dbl(e, "longitude"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h)) <= Json.dbl(radius, "distance");
    }

    /** The "filters" query: base64 of the JSON filter object the app builds (raw JSON is accepted too). */
    private Map<String, Object> filters(String raw) {
        String text = raw.trim();
        try {
            if (!text.startsWith("{")) text = new String(Base64.getDecoder().decode(text.replace(' ', '+')), StandardCharsets.UTF_8);
            Map<String, Object> f = Json.obj(Json.parse(text));
            if (f == null) throw new IOException("not an object");
            return f;
        } catch (IOException | RuntimeException e) {
            throw ApiError.invalid("filters", "The filters must be a base64-encoded JSON object.");
        }
    }

    private Object overview(Req r) {
        String who = who(r, false);
        Instant now = server.now();
        List<Map<String, Object>> today = new ArrayList<>(), upcoming = new ArrayList<>(), finished = new ArrayList<>();
        Map<String, Long> sports = new TreeMap<>(), countries = new TreeMap<>();
        List<Map<String, Object>> all = new ArrayList<>(events.values());
        all.sort(Comparator.comparing(e -> String.valueOf(e.get("date_from"))));
        for (Map<String, Object> e : all) {
            Instant at = time(Json.str(e, "date_from"));
            if ("after".equals(e.get("state"))) finished.add(0, e);
            else if ("during".equals(e.get("state")) || (at != null && at.truncatedTo(ChronoUnit.DAYS).equals(now.truncatedTo(ChronoUnit.DAYS)))) today.add(e);
            else upcoming.add(e);
            for (Object s : Json.list(e.get("all_sports"))) sports.merge(s.toString(), 1L, Long::sum);
            countries.merge(Json.str(e, "country"), 1L, Long::sum);
        }
        List<Object> sportCounts = new ArrayList<>(), countryCounts = new ArrayList<>();
        sports.forEach((k, v) -> sportCounts.add(Json.map("key", k, "count", v)));
        countries.forEach((k, v) -> countryCounts.add(Json.map("country", k, "count", v)));
        return Json.map("id", 1, "sports", sportCounts, "today", category("today", today, who),
                "upcoming", category("upcoming", upcoming, who), "finished", category("finished", finished, who), "countries", countryCounts);
    }

    private Map<String, Object> category(String name, List<Map<String, Object>> list, String who) {
        return Json.map("category", name, "count", list.size(), "items", list.stream().limit(10).map(e -> eventJson(e, who, Set.of())).toList());
    }

    private Object favoriteList(Req r) {
        String who = who(r, true);
        return page(r, set(favorites, who).stream().map(id -> eventJson(events.get(id), who, Set.of())).toList(), 10);
    }

    private Object favorite(Req r, boolean add) {
        String who = who(r, true);
        Map<String, Object> e = event(r.id("id"));
        if (add) set(favorites, who).add(r.id("id")); else set(favorites, who).remove(r.id("id"));
        return eventJson(e, who, Set.of());
    }

    private Object countries(Req r) {
        String wanted = r.q("continent");
        if (wanted != null && !CONTINENTS.contains(wanted.toUpperCase())) throw ApiError.invalid("continent", "Unknown continent code: " + wanted + ".");
        Map<String, Map<String, Long>> byContinent = new LinkedHashMap<>();
        for (String c : CONTINENTS) byContinent.put(c, new TreeMap<>());
        for (Map<String, Object> e : events.values()) {
            String code = Json.str(e, "country").toLowerCase(), c = continents.get(code);
            if (c != null && (wanted == null || wanted.equalsIgnoreCase(c))) byContinent.get(c).merge(code, 1L, Long::sum);
        }
        List<Object> out = new ArrayList<>();
        byContinent.forEach((c, m) -> {
            if (m.isEmpty()) return;
            List<Object> list = new ArrayList<>();
            m.forEach((code, n) -> list.add(Json.map("country", code, "count", n)));
            out.add(Json.map("continent", c, "countries", list));
        });
        return out;
    }

    // ---- event content ----

    private Object explore(Req r) {
        Map<String, Object> x = Json.copy(Json.obj(content(r.id("id")).get("explore")));
        if (x == null) throw new ApiError(404, "This event has no explore header.");
        if ("map".equals(x.get("type")) && x.get("race") != null) x.put("race", raceJson(races.get(Json.lng(x, "race")), Set.of("route", "timelines")));
        return x;
    }

    private Object featured(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : Json.list(content(r.id("id")).get("articles"))) {
            Map<String, Object> a = Json.obj(o);
            if (Json.bool(a, "featured")) out.add(Json.map("type", "featured", "id", a.get("id"), "image_url", a.get("image_url"),
                    "title", a.get("title"), "subtitle", a.get("subtitle"), "published_from", a.get("published_from")));
        }
        return out;
    }

    private Map<String, Object> article(long eventId, long id) {
        for (Object o : Json.list(content(eventId).get("articles"))) if (Objects.equals(Json.lng(Json.obj(o), "id"), id)) return Json.obj(o);
        throw new ApiError(404, "No article " + id + " in event " + eventId + ".");
    }

    private Object contact(Req r) {
        Map<String, Object> c = Json.copy(Json.obj(content(r.id("eventId")).get("contact")));
        if (c == null) throw new ApiError(404, "This event has no contact details.");
        c.put("id", r.id("eventId"));
        return c;
    }

    private Object widgets(Req r) {
        return Json.list(content(r.id("id")).get("widgets")).stream().map(Json::obj).map(w -> Json.map("id", w.get("id"),
                "icon", w.get("icon"), "type", w.get("type"), "title", w.get("title"), "subtitle", w.get("subtitle"))).toList();
    }

    /** One shortcut: its "fields" are given both inside "fields" (read by the app's ShortcutConverter) and flattened. */
    private Object widget(Req r) {
        for (Object o : Json.list(content(r.id("eventId")).get("widgets"))) {
            Map<String, Object> w = Json.copy(Json.obj(o));
            if (!Objects.equals(Json.lng(w, "id"), r.id("id"))) continue;
            Map<String, Object> fields = Json.obj(w.remove("fields"));
            if (fields == null) fields = new LinkedHashMap<>();
            w.putAll(fields);
            w.put("fields", fields);
            return w;
        }
        throw new ApiError(404, "No widget " + r.vars.get("id") + " in this event.");
    }

    private Object timeline(Req r) {
        long eventId = r.id("id");
        String who = who(r, false);
        Map<String, Object> t = Json.obj(content(eventId).get("timeline"));
        List<Object> header = new ArrayList<>();
        for (Object o : Json.list(t == null ? null : t.get("header"))) {
            Map<String, Object> h = Json.copy(Json.obj(o));
            if ("statistics".equals(h.get("type")) && h.get("values") == null) h.put("values", statistics(eventId));
            header.add(h);
        }
        Map<String, Object> p = page(r, updates(eventId, who), 10);
        return Json.map("meta", p.get("meta"), "header", header, "shortcuts", widgets(r), "updates", p.get("items"), "pagination", p.get("pagination"));
    }

    private List<Object> statistics(long eventId) {
        long total = 0, onCourse = 0, finished = 0;
        for (Map<String, Object> p : parts.values()) {
            if (eventOf(p) != eventId) continue;
            total++;
            if ("during".equals(p.get("state"))) onCourse++;
            if ("finished".equals(p.get("state"))) finished++;
        }
        return List.of(Json.map("value", total, "subtitle", "participants"), Json.map("value", onCourse, "subtitle", "on the course"),
                Json.map("value", finished, "subtitle", "finished"));
    }

    /** Timeline updates of every ListUpdate type, newest first; uploaded selfies are added. */
    private List<Map<String, Object>> updates(long eventId, String who) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> t = Json.obj(content(eventId).get("timeline"));
        for (Object o : Json.list(t == null ? null : t.get("updates"))) {
            Map<String, Object> u = Json.obj(o);
            String type = Json.str(u, "type");
            switch (type) {
                case "featured", "general" -> {
                    Map<String, Object> a = article(eventId, Json.lng(u, "article"));
                    Map<String, Object> x = Json.map("type", type, "id", a.get("id"), "image_url", a.get("image_url"), "title", a.get("title"),
                            "subtitle", a.get("subtitle"), "published_from", a.get("published_from"));
                    if (type.equals("general")) x.put("sponsored", Json.bool(a, "sponsored"));
                    out.add(x);
                }
                case "participant_started", "participant_finished" -> out.add(Json.map("type", type, "title", u.get("title"),
                        "participant", partJson(parts.get(Json.lng(u, "participant")), who, Set.of()), "published_from", u.get("published_from")));
                case "sponsors", "partners" -> out.add(Json.map("type", type, "sponsors", sponsorItems(eventId, Json.lng(u, "category")),
                        "published_from", u.get("published_from")));
                default -> out.add(Json.copy(u));
            }
        }
        for (Map<String, Object> s : selfies) {
            if (Json.lng(s, "event_id") == eventId) out.add(Json.map("type", "selfie", "id", s.get("id"), "image_url", s.get("image_url"),
                    "editable", Objects.equals(who, s.get("owner")), "published_from", s.get("published_from")));
        }
        out.sort(Comparator.comparing((Map<String, Object> u) -> String.valueOf(u.get("published_from"))).reversed());
        return out;
    }

    private List<Object> sponsorItems(long eventId, Long categoryId) {
        for (Object o : Json.list(content(eventId).get("sponsors"))) {
            if (Objects.equals(Json.lng(Json.obj(o), "id"), categoryId)) return Json.list(Json.obj(o).get("items"));
        }
        return List.of();
    }

    // ---- races, rankings, participants ----

    private Object raceList(Req r) {
        long eventId = Json.lng(event(r.id("eventId")), "id");
        Set<String> inc = includes(r);
        return races.values().stream().filter(x -> Json.lng(x, "event_id") == eventId)
                .sorted(Comparator.comparing(x -> Json.str(x, "start"))).map(x -> raceJson(x, inc)).toList();
    }

    private Map<String, Object> raceJson(Map<String, Object> x, Set<String> inc) {
        long raceId = Json.lng(x, "id");
        long total = 0, male = 0, female = 0, ageSum = 0, ages = 0;
        for (Map<String, Object> p : parts.values()) {
            if (Json.lng(p, "race_id") != raceId) continue;
            total++;
            if ("male".equals(p.get("gender"))) male++;
            if ("female".equals(p.get("gender"))) female++;
            if (p.get("age") != null) { ageSum += Json.lng(p, "age"); ages++; }
        }
        Map<String, Object> out = Json.map("id", raceId, "name", x.get("name"), "start", x.get("start"), "distance", x.get("distance"),
                "state", x.get("state"), "sport", x.get("sport"), "start_type", x.get("start_type"),
                "statistics", Json.map("total_participants_count", total, "male_participants_count", male, "female_participants_count", female,
                        "male_record", x.get("male_record"), "female_record", x.get("female_record"), "average_age", ages == 0 ? null : ageSum / ages),
                "register_url", x.get("register_url"));
        if (inc.contains("route")) out.put("route", x.get("route"));
        if (inc.contains("timelines")) out.put("timelines", x.getOrDefault("timelines", List.of()));
        return out;
    }

    private Object program(Req r) {
        Map<String, Object> x = race(r.id("eventId"), r.id("raceId"));
        List<Object> out = new ArrayList<>();
        for (Object o : Json.list(x.get("program"))) {
            Map<String, Object> item = Json.copy(Json.obj(o));
            item.put("race_id", x.get("id"));
            out.add(item);
        }
        return out;
    }

    private Object rankings(Req r) {
        Map<String, Object> x = race(r.id("eventId"), r.id("raceId"));
        return Json.list(x.get("rankings")).stream().map(Json::obj).map(k -> Json.map("id", k.get("id"), "name", k.get("name"),
                "race_id", x.get("id"), "filterable", Json.bool(k, "filterable"))).toList();
    }

    /** Ranking results: the ranking's own preset (e.g. gender) plus query filters gender, category, country, state and text query. */
    private Object results(Req r) {
        long eventId = r.id("eventId");
        Map<String, Object> x = race(eventId, r.id("raceId"));
        Map<String, Object> ranking = Json.list(x.get("rankings")).stream().map(Json::obj)
                .filter(k -> Objects.equals(Json.lng(k, "id"), r.id("rankingId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "No ranking " + r.vars.get("rankingId") + " for this race."));
        Map<String, String> filter = new LinkedHashMap<>();
        Json.obj(ranking.getOrDefault("preset", Map.of())).forEach((k, v) -> filter.put(k, v.toString()));
        for (String k : List.of("gender", "category", "country", "state")) if (r.q(k) != null) filter.put(k, r.q(k));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : ranked(Json.lng(x, "id"))) {
            if (filter.entrySet().stream().allMatch(f -> f.getValue().equalsIgnoreCase(Json.str(p, f.getKey())))) list.add(p);
        }
        String who = who(r, false), query = r.q("query");
        Map<String, Object> linked = linkedParticipant(who, eventId);
        List<Object> items = new ArrayList<>();
        int position = 0, linkedIndex = -1;
        for (Map<String, Object> p : list) {
            boolean classified = !List.of("did_not_finish", "disqualified").contains(p.get("state"));
            if (classified) position++;
            if (query != null && !text(query, p.get("first_name"), p.get("last_name"), p.get("start_number"))) continue;
            Map<String, Object> j = partJson(p, who, Set.of());
            j.put("current_position", classified ? position : null);
            if (linked != null && linked == p) linkedIndex = items.size();
            items.add(j);
        }
        Map<String, Object> out = page(r, items, 25);
        int per = (Integer) Json.obj(out.get("pagination")).get("per_page");
        Object linkedJson = linkedIndex < 0 ? null : items.get(linkedIndex);
        String link = linkedIndex < 0 ? null : link(r, linkedIndex / per + 1);
        Json.obj(out.get("meta")).put("linked_participant", linkedJson);
        Json.obj(out.get("meta")).put("linked_participant_link", link);
        out.put("ranking_meta", Json.map("linked_participant", linkedJson, "linked_participant_link", link));
        return out;
    }

    /** Started participants of a race in ranking order: finished by net time, then on course by distance, then DNF/DSQ. */
    private List<Map<String, Object>> ranked(long raceId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parts.values()) {
            if (Json.lng(p, "race_id") == raceId && !List.of("before", "did_not_start").contains(p.get("state"))) list.add(p);
        }
        list.sort(Comparator.comparingInt((Map<String, Object> p) -> List.of("did_not_finish", "disqualified").contains(p.get("state")) ? 2 : "finished".equals(p.get("state")) ? 0 : 1)
                .thenComparingLong(p -> "finished".equals(p.get("state")) ? netMillis(p) : 0)
                .thenComparingDouble(p -> -lastDistance(p))
                .thenComparing(p -> { Object[] l = last(p); return l == null ? "" : l[1].toString(); }));
        return list;
    }

    private Map<String, Integer[]> positions(long raceId) {
        Map<String, Integer[]> out = new HashMap<>();
        int overall = 0;
        Map<String, Integer> byGender = new HashMap<>();
        for (Map<String, Object> p : ranked(raceId)) {
            if (List.of("did_not_finish", "disqualified").contains(p.get("state"))) continue;
            int g = byGender.merge(String.valueOf(p.get("gender")), 1, Integer::sum);
            out.put(String.valueOf(p.get("id")), new Integer[]{++overall, g});
        }
        return out;
    }

    private Object participantList(Req r) {
        long eventId = Json.lng(event(r.id("eventId")), "id");
        String query = r.q("query"), raceId = r.q("race_id"), who = who(r, false);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : parts.values()) {
            if (eventOf(p) != eventId || (raceId != null && !raceId.equals(Json.str(p, "race_id")))) continue;
            if (query != null && !text(query, p.get("first_name") + " " + p.get("last_name"), p.get("start_number"), p.get("chip_code"))) continue;
            list.add(p);
        }
        list.sort(Comparator.comparing((Map<String, Object> p) -> Json.str(p, "last_name")).thenComparing(p -> Json.str(p, "first_name")));
        return page(r, list.stream().map(p -> partJson(p, who, Set.of())).toList(), 20);
    }

    /** A participant as the app's Participant adapter reads it, computed from its passings of the race's timing loops. */
    private Map<String, Object> partJson(Map<String, Object> p, String who, Set<String> inc) {
        Map<String, Object> x = races.get(Json.lng(p, "race_id"));
        long eventId = Json.lng(x, "event_id");
        List<Object[]> ps = passings(p);
        Instant start = start(p, ps);
        Object[] last = ps.isEmpty() ? null : ps.get(ps.size() - 1);
        Object[] finish = ps.stream().filter(a -> "finish".equals(Json.str(Json.obj(a[0]), "type"))).findFirst().orElse(null);
        double dist = lastDistance(p);
        long secs = last == null ? 0 : ChronoUnit.SECONDS.between(start, (Instant) last[1]);
        Integer[] pos = positions(Json.lng(x, "id")).get(String.valueOf(p.get("id")));
        String owner = ownerOf(p);
        Map<String, Object> ownerProfile = owner == null ? null : profiles.get(owner);
        Map<String, Object> out = Json.map("id", p.get("id"), "first_name", p.get("first_name"), "last_name", p.get("last_name"),
                "chip_code", p.get("chip_code"), "start_number", p.get("start_number"), "start", start.toString(), "ranking_start", x.get("start"),
                "finish_time", finish == null ? null : finish[1].toString(), "race_id", x.get("id"), "race_distance", x.get("distance"),
                "current_position", pos == null ? null : pos[0], "gender", p.get("gender"), "state", p.get("state"),
                "positions", Json.map("gender", pos == null ? null : pos[1], "overall", pos == null ? null : pos[0]),
                "speed", secs > 0 ? Math.round(dist / secs * 100) / 100.0 : 0.0,
                "is_following", who != null && set(follows, who).contains(Json.lng(p, "id")),
                "is_linked_participant", who != null && who.equals(owner), "splits", inc.contains("splits") ? splits(p, ps, start) : List.of(),
                "profile", ownerProfile == null ? null : Json.map("avatar_url", ownerProfile.get("avatar_url"), "is_private", Json.bool(ownerProfile, "is_private")),
                "event", inc.contains("event") ? Json.map("id", eventId, "name", events.get(eventId).get("name")) : null,
                "race", raceJson(x, Set.of()),
                "last_passing", last == null ? null : Json.map("distance_from_start", dist, "passing_time", last[1].toString()),
                "category", p.get("category"));
        return out;
    }

    /** Splits after the start: segment pace in ms per km, share of the race distance in %, elapsed ms since the start. */
    private List<Object> splits(Map<String, Object> p, List<Object[]> ps, Instant start) {
        double raceDistance = Json.dbl(races.get(Json.lng(p, "race_id")), "distance");
        List<Object> out = new ArrayList<>();
        double prevDist = 0;
        Instant prevTime = start;
        for (Object[] a : ps) {
            Map<String, Object> loop = Json.obj(a[0]);
            if ("start".equals(loop.get("type"))) continue;
            double d = Json.dbl(loop, "distance");
            long segment = ChronoUnit.MILLIS.between(prevTime, (Instant) a[1]);
            out.add(Json.map("split_name", loop.get("name"), "pace", d > prevDist ? Math.round(segment / ((d - prevDist) / 1000)) : 0,
                    "percentage", Math.round(d / raceDistance * 1000) / 10.0, "passing", ChronoUnit.MILLIS.between(start, (Instant) a[1])));
            prevDist = d;
            prevTime = (Instant) a[1];
        }
        return out;
    }

    /** Passings as {timing loop, time}, oldest first. Seed form: [[loopId, time], ...]. */
    private List<Object[]> passings(Map<String, Object> p) {
        Map<String, Object> x = races.get(Json.lng(p, "race_id"));
        List<Object[]> out = new ArrayList<>();
        for (Object o : Json.list(p.get("passings"))) {
            List<Object> pair = Json.list(o);
            Object loopId = pair.get(0);
            Map<String, Object> loop = Json.list(x.get("timelines")).stream().map(Json::obj)
                    .filter(l -> Objects.equals(l.get("id"), loopId)).findFirst().orElse(null);
            if (loop != null) out.add(new Object[]{loop, time(pair.get(1).toString())});
        }
        out.sort(Comparator.comparing(a -> (Instant) a[1]));
        return out;
    }

    private Instant start(Map<String, Object> p, List<Object[]> ps) {
        Map<String, Object> x = races.get(Json.lng(p, "race_id"));
        if ("chiptime".equals(x.get("start_type"))) {
            for (Object[] a : ps) if ("start".equals(Json.str(Json.obj(a[0]), "type"))) return (Instant) a[1];
        }
        return time(Json.str(x, "start"));
    }

    private Object[] last(Map<String, Object> p) {
        List<Object[]> ps = passings(p);
        return ps.isEmpty() ? null : ps.get(ps.size() - 1);
    }

    private double lastDistance(Map<String, Object> p) {
        Object[] l = last(p);
        return l == null ? 0 : Json.dbl(Json.obj(l[0]), "distance");
    }

    private long netMillis(Map<String, Object> p) {
        List<Object[]> ps = passings(p);
        return ps.isEmpty() ? Long.MAX_VALUE : ChronoUnit.MILLIS.between(start(p, ps), (Instant) ps.get(ps.size() - 1)[1]);
    }

    // ---- following ----

    private Object following(Req r, Long eventId) {
        String who = who(r, false);
        if (eventId != null) event(eventId);
        Set<String> inc = includes(r);
        List<Object> list = new ArrayList<>();
        if (who != null) for (Long id : set(follows, who)) {
            Map<String, Object> p = parts.get(id);
            if (p != null && (eventId == null || eventOf(p) == eventId)) list.add(partJson(p, who, inc));
        }
        Map<String, Object> linked = null;
        Map<String, Object> profile = who == null ? null : profiles.get(who);
        if (eventId != null) linked = linkedParticipant(who, eventId);
        else if (profile != null) for (String ev : Json.obj(profile.get("events")).keySet()) {
            linked = linkedParticipant(who, Long.parseLong(ev));
            if (linked != null) break;
        }
        return Json.map("linked_participant", linked == null ? null : partJson(linked, who, inc), "participants", list);
    }

    private Object follow(Req r, boolean on) throws IOException {
        String who = who(r, true);
        Map<String, Object> p = participant(r.id("eventId"), r.id("id"));
        if (on) {
            String owner = ownerOf(p);
            Map<String, Object> ownerProfile = owner == null ? null : profiles.get(owner);
            if (ownerProfile != null && !owner.equals(who) && Json.bool(ownerProfile, "is_private")) {
                String pin = Json.str(r.json(), "pincode");
                if (pin == null || pin.isBlank()) throw ApiError.invalid("pincode", "This participant is private: enter their PIN code.");
                if (!pin.trim().equals(Json.str(ownerProfile, "pincode"))) throw ApiError.invalid("pincode", "The PIN code is incorrect.");
            }
            set(follows, who).add(r.id("id"));
        } else {
            set(follows, who).remove(r.id("id"));
        }
        return partJson(p, who, includes(r));
    }

    private Object livePassings(Req r) {
        long eventId = Json.lng(event(r.id("eventId")), "id");
        String who = who(r, false);
        List<Map<String, Object>> out = new ArrayList<>();
        if (who != null) for (Long id : set(follows, who)) {
            Map<String, Object> p = parts.get(id);
            if (p == null || eventOf(p) != eventId) continue;
            List<Object[]> ps = passings(p);
            if (ps.isEmpty()) continue;
            Object[] last = ps.get(ps.size() - 1);
            Map<String, Object> loop = Json.obj(last[0]), j = partJson(p, who, Set.of());
            out.add(Json.map("chip_code", p.get("chip_code") == null ? "" : p.get("chip_code"), "participant", j, "passing_time", last[1].toString(),
                    "speed", j.get("speed"), "timeline", loop, "timeline_name", loop.get("name"), "race_id", p.get("race_id"),
                    "distance_from_start", loop.get("distance"), "lap", 1));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> m.get("passing_time").toString()).reversed());
        return out;
    }

    // ---- notifications ----

    private List<Map<String, Object>> notes(long eventId, String who) {
        Map<Long, String> read = who == null ? Map.of() : reads.computeIfAbsent(who, k -> new HashMap<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(content(eventId).get("notifications"))) {
            Map<String, Object> n = Json.copy(Json.obj(o));
            Long pid = Json.lng(n, "participant");
            if (pid != null) n.put("participant", partJson(parts.get(pid), who, Set.of()));
            n.put("read_at", read.get(Json.lng(n, "id")));
            out.add(n);
        }
        out.sort(Comparator.comparing((Map<String, Object> n) -> n.get("created_at").toString()).reversed());
        return out;
    }

    private Object notifications(Req r) { return page(r, notes(r.id("eventId"), who(r, false)), 10); }

    private Object unread(Req r) {
        return Json.map("count", notes(r.id("eventId"), who(r, false)).stream().filter(n -> n.get("read_at") == null).count());
    }

    private Object markRead(Req r, Long id) {
        String who = who(r, true);
        List<Map<String, Object>> list = notes(r.id("eventId"), who);
        if (id != null && list.stream().noneMatch(n -> id.equals(Json.lng(n, "id")))) throw new ApiError(404, "No notification " + id + " in this event.");
        String now = server.now().truncatedTo(ChronoUnit.SECONDS).toString();
        for (Map<String, Object> n : list) if (id == null || id.equals(Json.lng(n, "id"))) reads.get(who).putIfAbsent(Json.lng(n, "id"), now);
        return Json.map();
    }

    // ---- profiles ----

    private Map<String, Object> profileJson(String who, Object eventId) {
        Map<String, Object> p = profiles.get(who);
        if (p == null) throw new ApiError(404, "There is no profile yet; create one first.");
        long followers = 0;
        for (Map.Entry<String, Set<Long>> f : follows.entrySet()) {
            if (!f.getKey().equals(who) && f.getValue().stream().anyMatch(id -> parts.containsKey(id) && who.equals(ownerOf(parts.get(id))))) followers++;
        }
        Map<String, Object> out = Json.map("id", p.get("id"), "first_name", p.get("first_name"), "last_name", p.get("last_name"),
                "date_of_birth", p.get("date_of_birth"), "email", p.get("email"), "country", p.get("country"), "pincode", p.get("pincode"),
                "gender", p.get("gender"), "avatar_url", p.get("avatar_url"), "is_private", Json.bool(p, "is_private"),
                "following_count", set(follows, who).size(), "followers_count", followers);
        if (eventId != null) {
            Map<String, Object> s = settings(p, ((Number) eventId).longValue());
            Map<String, Object> linked = linkedParticipant(who, ((Number) eventId).longValue());
            out.put("event_settings", s == null ? null : Json.copy(s));
            out.put("participant", linked == null ? null : partJson(linked, who, Set.of("splits")));
        }
        return out;
    }

    /** Creates (POST) or updates (PATCH) the caller's profile; with an event, also its event settings. */
    private Object saveProfile(Req r, Long eventId, boolean create) throws IOException {
        String who = who(r, true);
        if (eventId != null) event(eventId);
        Map<String, Object> old = profiles.get(who), b = r.json();
        if (old == null && !create) throw new ApiError(404, "There is no profile yet; create one first.");
        Map<String, Object> p = old == null ? Json.map("id", null, "first_name", null, "last_name", null, "date_of_birth", null,
                "email", null, "country", null, "pincode", null, "gender", null, "avatar_url", null, "is_private", false, "events", new LinkedHashMap<>())
                : Json.copy(old);
        if (old == null) {
            AccountService.required(b, "first_name", "first name");
            AccountService.required(b, "last_name", "last name");
        }
        for (String f : List.of("first_name", "last_name")) if (b.containsKey(f)) p.put(f, AccountService.required(b, f, f.replace('_', ' ')));
        if (b.containsKey("email")) {
            String v = Json.str(b, "email");
            if (v != null && !v.trim().matches(AccountService.EMAIL)) throw ApiError.invalid("email", "The e-mail address is not valid.");
            p.put("email", v == null ? null : v.trim());
        }
        if (b.containsKey("country")) p.put("country", Json.str(b, "country"));
        if (b.containsKey("gender")) {
            String v = Json.str(b, "gender");
            if (v != null && !v.matches("male|female|other")) throw ApiError.invalid("gender", "The gender must be male, female or other.");
            p.put("gender", v);
        }
        if (b.containsKey("date_of_birth")) {
            String v = Json.str(b, "date_of_birth");
            p.put("date_of_birth", v == null ? null : AccountService.parseDate(v, "date_of_birth").atStartOfDay().toInstant(ZoneOffset.UTC).toString());
        }
        if (b.containsKey("pincode")) {
            String v = Json.str(b, "pincode");
            if (v != null && !v.matches("\\d{4}")) throw ApiError.invalid("pincode", "The PIN code must be 4 digits.");
            p.put("pincode", v);
        }
        if (b.containsKey("is_private")) p.put("is_private", Json.bool(b, "is_private"));
        if (Json.bool(p, "is_private") && p.get("pincode") == null) throw ApiError.invalid("pincode", "Set a 4-digit PIN code to make the profile private.");
        Map<String, Object> es = Json.obj(b.get("event_settings"));
        if (es == null && eventId != null && create) es = new LinkedHashMap<>(b);
        if (es != null && eventId == null && !es.isEmpty()) throw ApiError.invalid("event_settings", "Event settings can only be changed for an event.");
        if (eventId != null) applySettings(p, es == null ? Map.of() : es, who, eventId);
        String oldPw = Json.str(b, "old_password"), newPw = Json.str(b, "new_password");
        if (b.containsKey("old_password") || b.containsKey("new_password")) {
            if (!who.startsWith("user:")) throw ApiError.invalid("old_password", "Log in with an account to change the password.");
            accounts.changePassword(Long.parseLong(who.substring(5)), oldPw, newPw);
        }
        if (p.get("id") == null) p.put("id", nextId++);
        profiles.put(who, p);
        Map<String, Object> out = profileJson(who, eventId);
        return old == null ? new Created(out) : out;
    }

    private void applySettings(Map<String, Object> p, Map<String, Object> b, String who, long eventId) {
        Map<String, Object> all = Json.obj(p.get("events"));
        Map<String, Object> s = Json.obj(all.get(String.valueOf(eventId)));
        if (s == null) s = Json.map("role", "supporter", "start_number", null, "newsletter", false, "general_updates", true, "live_tracking_updates", true);
        String role = Json.str(b, "role");
        if (role != null && !role.isEmpty()) {
            if (!role.matches("participant|supporter|volunteer")) throw ApiError.invalid("role", "The role must be participant, supporter or volunteer.");
            s.put("role", role);
        }
        if (b.containsKey("start_number")) {
            String n = Json.str(b, "start_number");
            n = n == null || n.isBlank() ? null : n.trim();
            Map<String, Object> part = n == null ? null : byStartNumber(eventId, n);
            String owner = part == null ? null : ownerOf(part);
            if (owner != null && !owner.equals(who)) throw ApiError.invalid("start_number", "This start number is already linked to another profile.");
            s.put("start_number", n);
            if (part != null && role == null) s.put("role", "participant");
        }
        for (String f : List.of("newsletter", "general_updates", "live_tracking_updates")) if (b.containsKey(f)) s.put(f, Json.bool(b, f));
        all.put(String.valueOf(eventId), s);
    }

    private Object unlink(Req r) {
        String who = who(r, true);
        long eventId = Json.lng(event(r.id("id")), "id");
        Map<String, Object> s = settings(profiles.get(who), eventId);
        if (profiles.get(who) == null) throw new ApiError(404, "There is no profile yet; create one first.");
        if (s != null) s.put("start_number", null);
        return profileJson(who, eventId);
    }

    private Object avatar(Req r, Long eventId) {
        String who = who(r, true);
        if (eventId != null) event(eventId);
        Map<String, Object> p = profiles.get(who);
        if (p == null) throw new ApiError(404, "There is no profile yet; create one first.");
        Part part = r.isMultipart() ? r.parts().stream().filter(x -> "avatar".equals(x.name())).findFirst().orElse(null) : null;
        if (part == null || part.data().length == 0) throw ApiError.invalid("avatar", "Add an image file named avatar.");
        p.put("avatar_url", server.putMedia(part.data(), part.contentType()));
        return profileJson(who, eventId);
    }

    private Object deleteProfile(Req r) {
        String who = who(r, true);
        if (profiles.remove(who) == null) throw new ApiError(404, "There is no profile to delete.");
        follows.remove(who);
        favorites.remove(who);
        return Json.map();
    }

    private Object profileEvents(Req r) {
        String who = who(r, true);
        Map<String, Object> p = profiles.get(who);
        if (p == null) return List.of();
        return Json.obj(p.get("events")).keySet().stream().map(k -> events.get(Long.parseLong(k))).filter(Objects::nonNull)
                .map(e -> eventJson(e, who, Set.of())).toList();
    }

    /** The caller's activity: updates about followed or own participants, and own selfies. */
    private Object activity(Req r) {
        String who = who(r, true);
        long eventId = Json.lng(event(r.id("id")), "id");
        Set<Long> mine = new LinkedHashSet<>(set(follows, who));
        Map<String, Object> linked = linkedParticipant(who, eventId);
        if (linked != null) mine.add(Json.lng(linked, "id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : updates(eventId, who)) {
            Map<String, Object> p = Json.obj(u.get("participant"));
            if ((p != null && mine.contains(Json.lng(p, "id"))) || Json.bool(u, "editable")) out.add(u);
        }
        return out;
    }

    // ---- push tokens and selfies ----

    private Object addToken(Req r) throws IOException {
        Map<String, Object> b = r.json();
        String token = AccountService.required(b, "token", "token"), device = AccountService.required(b, "device", "device");
        boolean isNew = !tokens.containsKey(token);
        tokens.put(token, Json.map("token", token, "device", device, "app", Json.str(b, "app"), "owner", who(r, false),
                "registered_at", server.now().truncatedTo(ChronoUnit.SECONDS).toString()));
        Map<String, Object> out = Json.map("token", token, "device", device);
        return isNew ? new Created(out) : out;
    }

    private Object deleteToken(Req r) {
        String token = r.q("token");
        if (token == null) throw ApiError.invalid("token", "The token field is required.");
        if (tokens.remove(token) == null) throw new ApiError(404, "This push token is not registered.");
        return Json.map();
    }

    private Object uploadSelfie(Req r) {
        String who = who(r, true);
        long eventId = Json.lng(event(r.id("eventId")), "id");
        List<Object> ids = new ArrayList<>();
        for (Part part : r.isMultipart() ? r.parts() : List.<Part>of()) {
            boolean image = part.filename() != null || (part.contentType() != null && part.contentType().startsWith("image/"));
            if (!image || part.data().length == 0) continue;
            long id = nextId++;
            selfies.add(Json.map("id", id, "event_id", eventId, "owner", who, "image_url", server.putMedia(part.data(), part.contentType()),
                    "published_from", server.now().truncatedTo(ChronoUnit.SECONDS).toString()));
            ids.add(id);
        }
        if (ids.isEmpty()) throw ApiError.invalid("images", "Add at least one image.");
        return new Created(Json.map("ids", ids));
    }

    private Object deleteSelfie(Req r) {
        String who = who(r, true);
        Map<String, Object> s = selfies.stream().filter(x -> Json.lng(x, "id") == r.id("id") && Json.lng(x, "event_id") == r.id("eventId"))
                .findFirst().orElseThrow(() -> new ApiError(404, "No selfie " + r.vars.get("id") + " in this event."));
        if (!who.equals(s.get("owner"))) throw new ApiError(403, "Only the person who shared a selfie can delete it.");
        selfies.remove(s);
        return Json.map();
    }

    // ---- helpers ----

    /** The caller's identity from the bearer token; 401 when required and missing, or when an account token has expired. */
    private String who(Req r, boolean required) {
        String token = r.bearer();
        if (token == null) {
            if (required) throw new ApiError(401, "Unauthenticated.");
            return null;
        }
        Long user = accounts.userFor(token);
        return user != null ? "user:" + user : "device:" + token;
    }

    private Map<String, Object> eventJson(Map<String, Object> e, String who, Set<String> inc) {
        Map<String, Object> out = new LinkedHashMap<>();
        e.forEach((k, v) -> { if (!EXTRA.contains(k)) out.put(k, v); });
        long id = Json.lng(e, "id");
        for (String k : EXTRA) if (inc.contains(k)) out.put(k, k.equals("active_runner_count")
                ? parts.values().stream().filter(p -> eventOf(p) == id && "during".equals(p.get("state"))).count() : e.get(k));
        out.put("is_favorite", who != null && set(favorites, who).contains(id));
        return out;
    }

    private Map<String, Object> event(long id) {
        Map<String, Object> e = events.get(id);
        if (e == null) throw new ApiError(404, "No event with id " + id + ".");
        return e;
    }

    private Map<String, Object> content(long eventId) {
        event(eventId);
        return content.getOrDefault(eventId, Map.of());
    }

    private Map<String, Object> race(long eventId, long raceId) {
        event(eventId);
        Map<String, Object> x = races.get(raceId);
        if (x == null || Json.lng(x, "event_id") != eventId) throw new ApiError(404, "No race " + raceId + " in event " + eventId + ".");
        return x;
    }

    private Map<String, Object> participant(long eventId, long id) {
        event(eventId);
        Map<String, Object> p = parts.get(id);
        if (p == null || eventOf(p) != eventId) throw new ApiError(404, "No participant " + id + " in event " + eventId + ".");
        return p;
    }

    private long eventOf(Map<String, Object> p) { return Json.lng(races.get(Json.lng(p, "race_id")), "event_id"); }

    private Map<String, Object> byStartNumber(long eventId, String number) {
        return parts.values().stream().filter(p -> eventOf(p) == eventId && number.equalsIgnoreCase(Json.str(p, "start_number"))).findFirst().orElse(null);
    }

    private static Map<String, Object> settings(Map<String, Object> profile, long eventId) {
        return profile == null ? null : Json.obj(Json.obj(profile.get("events")).get(String.valueOf(eventId)));
    }

    /** The identity whose event profile carries this participant's start number. */
    private String ownerOf(Map<String, Object> p) {
        String number = Json.str(p, "start_number");
        if (number == null) return null;
        for (Map.Entry<String, Map<String, Object>> e : profiles.entrySet()) {
            if (number.equalsIgnoreCase(Json.str(settings(e.getValue(), eventOf(p)), "start_number"))) return e.getKey();
        }
        return null;
    }

    private Map<String, Object> linkedParticipant(String who, long eventId) {
        String number = who == null ? null : Json.str(settings(profiles.get(who), eventId), "start_number");
        return number == null ? null : byStartNumber(eventId, number);
    }

    private static Set<Long> set(Map<String, Set<Long>> m, String who) { return m.computeIfAbsent(who, k -> new LinkedHashSet<>()); }

    private static Set<String> includes(Req r) {
        String inc = r.q("include");
        return inc == null ? Set.of() : Set.of(inc.replace(" ", "").split(","));
    }

    private static boolean text(String query, Object... fields) {
        String q = query.toLowerCase();
        for (Object f : fields) if (f != null && f.toString().toLowerCase().contains(q)) return true;
        return false;
    }

    private static Instant time(String s) {
        return s == null ? null : OffsetDateTime.parse(s).toInstant();
    }

    /** A page of a list: {"meta": {"pagination": P}, "items": [...], "pagination": P}; query page, per_page or itemsPerPage. */
    private Map<String, Object> page(Req r, List<?> all, int defaultPer) {
        int per = Math.max(1, Math.min(100, r.qInt("per_page", r.qInt("itemsPerPage", defaultPer))));
        int total = all.size(), pages = Math.max(1, (total + per - 1) / per), cur = Math.max(1, r.qInt("page", 1));
        List<?> items = new ArrayList<>(all.subList(Math.min(total, (cur - 1) * per), Math.min(total, cur * per)));
        Map<String, Object> pagination = Json.map("total", total, "count", items.size(), "per_page", per, "current_page", cur,
                "total_pages", pages, "links", Json.map("next", cur < pages ? link(r, cur + 1) : null,
                        "previous", cur > 1 ? link(r, Math.min(cur - 1, pages)) : null));
        return Json.map("meta", Json.map("pagination", pagination), "items", items, "pagination", pagination);
    }

    private String link(Req r, int page) {
        Map<String, String> q = new LinkedHashMap<>(r.query);
        q.put("page", String.valueOf(page));
        StringBuilder sb = new StringBuilder(server.eventBaseUrl()).append(r.path);
        char sep = '?';
        for (Map.Entry<String, String> e : q.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return sb.toString();
    }
}
