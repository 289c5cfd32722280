// Local replacement server (stands in for the Algolia v3 search API as the Android client
// com.algolia:algoliasearch-android 3.20.11 calls it): POST /1/indexes/<index>/query with the body
// {"params":"query=..&hitsPerPage=..&page=..&filters=.."}, and POST /1/indexes/*/queries.
// The four indexes are built from the server's current data on every query.
package localserver;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.Store.Mixtape;
import localserver.Store.Single;
import localserver.Store.Track;
import localserver.Store.User;
import localserver.Store.Video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static localserver.Store.m;

final class Search {
    private static final Pattern CLAUSE = Pattern.compile("\\s*([A-Za-z_.]+)\\s*(<=|>=|!=|<|>|=|:)\\s*(-?\\d+(?:\\.\\d+)?)\\s*");
    private final Store st;

    Search(Store st) {
        this.st = st;
    }

    Object query(String index, byte[] body) {
        JsonObject json = Store.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        JsonElement params = json == null ? null : json.get("params");
        return search(index, params == null ? "" : params.getAsString());
    }

    /** Multiple queries: {"requests":[{"indexName":..,"params":..}]} gives {"results":[..]}. */
    Object queries(Req r) {
        JsonObject json = Store.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        List<Object> results = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject();
            Map<String, Object> res = search(q.get("indexName").getAsString(), q.has("params") ? q.get("params").getAsString() : "");
            res.put("index", q.get("indexName").getAsString());
            results.add(res);
        }
        return m("results", results);
    }

    private Map<String, Object> search(String index, String paramString) {
        long t0 = System.nanoTime();
        Map<String, String> p = Req.parse(paramString);
        String text = p.getOrDefault("query", "");
        int hitsPerPage = num(p.get("hitsPerPage"), 20), page = num(p.get("page"), 0);
        List<String> words = words(text);
        List<Map<String, Object>> hits = records(index).stream()
                .filter(rec -> matches((String) rec.get("_text"), words) && passes(rec, p.get("filters")))
                .collect(Collectors.toList());
        int nbPages = hitsPerPage == 0 ? 0 : (hits.size() + hitsPerPage - 1) / hitsPerPage;
        List<Map<String, Object>> slice = Store.page(hits, page * hitsPerPage, hitsPerPage).stream().map(rec -> {
            Map<String, Object> hit = new LinkedHashMap<>(rec);
            // Hits carry no _highlightResult, which Algolia adds to each hit by default. The keys
            // that begin with an underscore hold this stub's own match text and rank, and are
            // dropped here.
            hit.keySet().removeIf(k -> k.startsWith("_"));
            return hit;
        }).collect(Collectors.toList());
        return m("hits", slice, "nbHits", hits.size(), "page", page, "nbPages", nbPages, "hitsPerPage", hitsPerPage,
                "processingTimeMS", (int) ((System.nanoTime() - t0) / 1_000_000), "exhaustiveNbHits", true, "query", text,
                "params", paramString);
    }

    private static int num(String v, int dflt) {
        try {
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, m("message", "Invalid number " + v, "status", 400));
        }
    }

    private static List<String> words(String s) {
        return Arrays.stream(s.toLowerCase().split("[^\\p{L}\\p{N}]+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
    }

    /** Every query word is a prefix of a word of the record (Algolia's prefix matching, no typos). */
    private static boolean matches(String text, List<String> query) {
        List<String> words = words(text);
        // Every query word may match as a prefix, not only the last, and nothing is ranked by how
        // well it matches. Algolia's default query type treats only the last word as a prefix.
        return query.stream().allMatch(q -> words.stream().anyMatch(w -> w.startsWith(q)));
    }

    /** Numeric filters joined by AND, e.g. "released_at < 1700000000". A missing attribute fails the clause. */
    private static boolean passes(Map<String, Object> rec, String filters) {
        if (filters == null || filters.isBlank()) return true;
        for (String clause : filters.split("(?i)\\s+AND\\s+")) {
            // Only numeric comparisons joined by AND are read. Algolia filters also take OR, NOT,
            // facet filters and TO ranges, which here fail the pattern and give a 400.
            Matcher c = CLAUSE.matcher(clause.replaceAll("^\\s*\\(|\\)\\s*$", ""));
            if (!c.matches()) throw new Fail(400, m("message", "Invalid syntax for filter: '" + filters + "'", "status", 400));
            if (!(rec.get(c.group(1)) instanceof Number n)) return false;
            int cmp = Double.compare(n.doubleValue(), Double.parseDouble(c.group(3)));
            boolean ok = switch (c.group(2)) {
                case "<" -> cmp < 0;
                case "<=" -> cmp <= 0;
                case ">" -> cmp > 0;
                case ">=" -> cmp >= 0;
                case "!=" -> cmp != 0;
                default -> cmp == 0;
            };
            if (!ok) return false;
        }
        return true;
    }

    private static long sec(long millis) {
        return millis / 1000;
    }

    private List<Map<String, Object>> records(String index) {
        return switch (index) {
            // Each index keeps one fixed popularity order whatever the query, whereas Algolia
            // sorts matches by textual relevance before any custom ranking.
            case "User_production" -> st.users.values().stream().filter(u -> !u.type.equals("user"))
                    .sorted(Comparator.comparingInt(st::followerCount).reversed()).map(this::user).collect(Collectors.toList());
            case "Album_production" -> st.mixtapes.values().stream()
                    .sorted(Comparator.comparingInt((Mixtape x) -> x.views + st.plays(x)).reversed()).map(this::album)
                    .collect(Collectors.toList());
            case "Track_production" -> Stream.concat(st.tracks.values().stream().map(this::track), st.singles.values().stream().map(this::single))
                    .sorted(Comparator.comparingInt((Map<String, Object> rec) -> (int) rec.get("_rank")).reversed())
                    .collect(Collectors.toList());
            case "Video_production" -> st.videos.values().stream().sorted(Comparator.comparingInt((Video v) -> v.views).reversed())
                    .map(this::video).collect(Collectors.toList());
            default -> throw new Fail(404, m("message", "Index " + index + " does not exist", "status", 404));
        };
    }

    private Map<String, Object> image3(Map<String, Object> sizes) {
        return m("large", sizes.get("large"), "medium", sizes.get("medium"), "small", sizes.get("small"));
    }

    private Map<String, Object> user(User u) {
        return m("objectID", String.valueOf(u.id), "display_name", u.displayname, "username", u.username,
                "location", u.location == null ? "" : u.location, "created_at", sec(u.created), "avatar", image3(st.avatar(u)),
                "verified", u.verified, "url", st.webUrl(u.username), "_text", u.displayname + " " + u.username);
    }

    private Map<String, Object> album(Mixtape x) {
        List<User> artists = st.artistsOf(x.artists);
        return m("objectID", String.valueOf(x.id), "title", x.title,
                "artist", artists.stream().map(a -> m("display_name", a.displayname, "username", a.username)).collect(Collectors.toList()),
                "url", st.webUrl("mixtapes/" + x.slug), "description", x.description == null ? "" : x.description,
                "created_at", sec(x.released), "released_at", sec(x.released), "compilation", x.artists.size() > 1,
                "cover", image3(st.covers(x)), "_text", x.title + " " + st.artistNames(x));
    }

    private Map<String, Object> track(Track t) {
        return m("objectID", String.valueOf(t.id), "title", t.title, "artist", st.trackArtist(t), "album", t.album.title,
                "cover", image3(st.covers(t.album)), "created_at", sec(t.album.released), "released_at", sec(t.album.released),
                "url", st.webUrl("songs/" + t.id + "-" + Store.slug(t.title)), "audioUrl", st.audioUrl(t.id),
                "_text", t.title + " " + st.trackArtist(t) + " " + t.album.title, "_rank", t.plays);
    }

    private Map<String, Object> single(Single s) {
        String artist = st.user(s.artist).displayname;
        return m("objectID", String.valueOf(s.id), "title", s.title, "artist", artist, "album", "",
                "cover", image3(st.cover(s)), "created_at", sec(s.released), "released_at", sec(s.released),
                "url", st.webUrl("songs/" + s.id + "-" + Store.slug(s.title)), "audioUrl", st.audioUrl(s.id),
                "_text", s.title + " " + artist, "_rank", s.plays);
    }

    private Map<String, Object> video(Video v) {
        User u = st.user(v.user);
        return m("objectID", String.valueOf(v.id), "title", v.title, "description", v.description == null ? "" : v.description,
                "user", m("display_name", u.displayname, "username", u.username), "thumbnail", st.thumbnail(v),
                "duration", (double) v.duration, "published_at", sec(v.published), "_text", v.title + " " + u.displayname);
    }
}
