// Local replacement server (stands in for the app's backend): the catalog and users in memory,
// seeded from stubs/server/seed.json, and the JSON shapes the app's REST models read.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
    /** Writes any Collection or Map by its elements (immutable JDK collections included). */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Collection.class, (JsonSerializer<Collection<?>>) (c, type, ctx) -> {
                JsonArray a = new JsonArray();
                for (Object o : c) a.add(ctx.serialize(o));
                return a;
            })
            .registerTypeHierarchyAdapter(Map.class, (JsonSerializer<Map<?, ?>>) (map, type, ctx) -> {
                JsonObject o = new JsonObject();
                map.forEach((k, v) -> o.add(String.valueOf(k), ctx.serialize(v)));
                return o;
            })
            .create();
    static final long DAY = 86_400_000L;

    static class User {
        int id;
        String type = "user";
        String username, displayname, email, password, location, twitter, instagram, website, created_at;
        boolean verified, noAvatar;
        int followers;
        List<Integer> roster = new ArrayList<>(), following = new ArrayList<>();
        List<Concert> concerts = new ArrayList<>();
        transient long created;
        transient byte[] avatar;
        transient int avatarVersion;
    }

    static class Concert {
        String name, at, venue, city, state, country;
        double lat, lng;
        transient long time;
    }

    static class Mixtape {
        int id, views, downloads;
        String title, slug, description, released_at, itunes_url;
        List<Integer> artists = new ArrayList<>(), hosts = new ArrayList<>();
        boolean downloadable = true, instrumental;
        List<Track> tracks = new ArrayList<>();
        transient long released;
    }

    static class Track {
        int id, duration, plays, downloads;
        String title, artist;
        boolean licensed = true;
        transient Mixtape album;
        transient int position;
    }

    static class Single {
        int id, artist, duration, plays, downloads;
        String title, released_at;
        boolean licensed = true;
        transient long released;
    }

    static class Video {
        int id, user, duration, views, likes, dislikes, attached_id;
        String title, description, published_at, attached_type;
        boolean promoted;
        transient long published;
    }

    static class Comment {
        int id, user, target;
        String on, body, created_at;
        Integer parent;
        transient long created;
    }

    static class Station {
        int id;
        String title;
        List<Integer> mixtapes = new ArrayList<>();
        transient int next;
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Mixtape> mixtapes = new ArrayList<>();
        List<Single> singles = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Map<String, Object>> promotions = new ArrayList<>();
        List<Station> radio = new ArrayList<>();
        List<String> locations = new ArrayList<>();
    }

    final String base;
    final long start = System.currentTimeMillis();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Mixtape> mixtapes = new LinkedHashMap<>();
    final Map<Integer, Track> tracks = new LinkedHashMap<>();
    final Map<Integer, Single> singles = new LinkedHashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Station> stations = new LinkedHashMap<>();
    final List<Map<String, Object>> promotions;
    final List<String> locations;
    final Map<String, Integer> tokens = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>();
    /** Views and plays as they happen: {mixtape id, time}; they rank the "today" and "month" charts. */
    final List<long[]> events = new ArrayList<>();
    int nextId = 100_000;

    Store(Path seedFile, String base) throws Exception {
        this.base = base;
        Seed seed = GSON.fromJson(Files.readString(seedFile), Seed.class);
        for (User u : seed.users) {
            u.created = when(u.created_at);
            users.put(u.id, u);
        }
        for (User u : seed.users) for (Concert c : u.concerts) c.time = when(c.at);
        for (Mixtape m : seed.mixtapes) {
            m.released = when(m.released_at);
            mixtapes.put(m.id, m);
            for (int i = 0; i < m.tracks.size(); i++) {
                Track t = m.tracks.get(i);
                t.album = m;
                t.position = i + 1;
                tracks.put(t.id, t);
            }
        }
        for (Single s : seed.singles) {
            s.released = when(s.released_at);
            singles.put(s.id, s);
        }
        for (Video v : seed.videos) {
            v.published = when(v.published_at);
            videos.put(v.id, v);
        }
        for (Comment c : seed.comments) {
            c.created = when(c.created_at);
            comments.add(c);
        }
        for (Station s : seed.radio) stations.put(s.id, s);
        promotions = seed.promotions;
        locations = seed.locations;
    }

    /** An ISO instant, or a number of days from the server's start such as "-20d" or "+10d". */
    long when(String s) {
        if (s == null) return start;
        if (s.matches("[+-]?\\d+d")) return start + Long.parseLong(s.substring(0, s.length() - 1).replace("+", "")) * DAY;
        return Instant.parse(s).toEpochMilli();
    }

    static String iso(long t) {
        return Instant.ofEpochMilli(t).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String slug(String s) {
        return s.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    long now() {
        return System.currentTimeMillis();
    }

    int newId() {
        return ++nextId;
    }

    // ---- lookups and derived state

    User user(int id) {
        return users.get(id);
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    boolean released(Mixtape m) {
        return m.released <= now();
    }

    boolean released(Single s) {
        return s.released <= now();
    }

    List<User> artistsOf(List<Integer> ids) {
        return ids.stream().map(users::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    String artistNames(Mixtape m) {
        return artistsOf(m.artists).stream().map(u -> u.displayname).collect(Collectors.joining(" & "));
    }

    String trackArtist(Track t) {
        return t.artist != null ? t.artist : artistNames(t.album);
    }

    int followerCount(User u) {
        return u.followers + (int) users.values().stream().filter(o -> o.following.contains(u.id)).count();
    }

    int plays(Mixtape m) {
        return m.tracks.stream().mapToInt(t -> t.plays).sum();
    }

    int downloads(Mixtape m) {
        return m.downloads + m.tracks.stream().mapToInt(t -> t.downloads).sum();
    }

    /** Popularity over a window in days (0 = all time): views and plays recorded in it, ties by all-time counts. */
    List<Mixtape> popular(int days) {
        long from = days == 0 ? Long.MIN_VALUE : now() - days * DAY;
        Map<Integer, Integer> recent = new HashMap<>();
        for (long[] e : events) if (e[1] >= from) recent.merge((int) e[0], 1, Integer::sum);
        Comparator<Mixtape> byRecent = Comparator.comparingInt(m -> recent.getOrDefault(m.id, 0));
        Comparator<Mixtape> byAll = Comparator.comparingInt(m -> m.views + plays(m));
        return mixtapes.values().stream().filter(this::released)
                .sorted((days == 0 ? byAll : byRecent.thenComparing(byAll)).reversed()).collect(Collectors.toList());
    }

    List<Mixtape> albumsOf(User u) {
        return mixtapes.values().stream().filter(m -> m.artists.contains(u.id))
                .sorted(Comparator.comparingLong((Mixtape m) -> m.released).reversed()).collect(Collectors.toList());
    }

    List<Single> singlesOf(User u) {
        return singles.values().stream().filter(s -> s.artist == u.id)
                .sorted(Comparator.comparingLong((Single s) -> s.released).reversed()).collect(Collectors.toList());
    }

    /** The artist's released tracks on mixtapes, most played first. */
    List<Track> topTracks(User u) {
        return tracks.values().stream().filter(t -> t.album.artists.contains(u.id) && released(t.album))
                .sorted(Comparator.comparingInt((Track t) -> t.plays).reversed()).collect(Collectors.toList());
    }

    /** Artists that share a mixtape or a label with u, then the rest by followers. */
    List<User> similar(User u) {
        List<User> artists = users.values().stream().filter(o -> o.type.equals("artist") && o.id != u.id).collect(Collectors.toList());
        Comparator<User> shared = Comparator.comparingInt(o -> (int) (mixtapes.values().stream()
                .filter(m -> m.artists.contains(u.id) && (m.artists.contains(o.id) || m.hosts.contains(o.id))).count()
                + users.values().stream().filter(l -> l.roster.contains(u.id) && l.roster.contains(o.id)).count()));
        artists.sort(shared.thenComparingInt(this::followerCount).reversed());
        return artists;
    }

    List<Concert> upcomingConcerts(User u) {
        return u.concerts.stream().filter(c -> c.time > now()).sorted(Comparator.comparingLong(c -> c.time)).collect(Collectors.toList());
    }

    List<Video> publishedVideos() {
        return videos.values().stream().filter(v -> v.published <= now())
                .sorted(Comparator.comparingLong((Video v) -> v.published).reversed().thenComparingInt(v -> -v.id))
                .collect(Collectors.toList());
    }

    List<Video> videosFor(String type, int id) {
        return publishedVideos().stream().filter(v -> type.equals(v.attached_type) && v.attached_id == id).collect(Collectors.toList());
    }

    /** A song id names a mixtape track or a single. */
    boolean songExists(int id) {
        return tracks.containsKey(id) || singles.containsKey(id);
    }

    // ---- media URLs (built from the server's own address)

    String img(String key, String size) {
        return base + "/media/img/" + key + "/" + size + ".png";
    }

    Map<String, Object> avatar(User u) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String size : new String[]{"large", "medium", "thumb", "small", "tiny"})
            a.put(size, u.avatar != null ? base + "/media/avatar/" + u.id + "-" + u.avatarVersion + ".jpg"
                    : u.noAvatar ? null : img("u" + u.id, size));
        return a;
    }

    Map<String, Object> covers(Mixtape m) {
        return m("large", img("m" + m.id, "large"), "medium", img("m" + m.id, "medium"), "thumb", img("m" + m.id, "thumb"),
                "small", img("m" + m.id, "small"));
    }

    Map<String, Object> cover(Single s) {
        return m("large", img("s" + s.id, "large"), "medium", img("s" + s.id, "medium"), "small", img("s" + s.id, "small"));
    }

    Map<String, Object> thumbnail(Video v) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String h : new String[]{"2160", "1080", "720", "360", "240", "144"}) t.put(h, img("v" + v.id, h));
        return t;
    }

    String audioUrl(int songId) {
        return base + "/media/audio/" + songId + ".wav";
    }

    String webUrl(String path) {
        return base + "/" + path;
    }

    // ---- JSON shapes of the app's REST models

    Map<String, Object> artistShort(User u) {
        return m("id", u.id, "username", u.username, "displayname", u.displayname, "avatar", avatar(u), "verified", u.verified,
                "type", u.type, "twitter", u.twitter, "url", webUrl(u.username));
    }

    List<Map<String, Object>> roles(User u) {
        return u.type.equals("user") ? List.of() : List.of(m("id", u.type.equals("label") ? 2 : 1, "name", u.type));
    }

    Map<String, Object> me(User u) {
        return m("id", u.id, "email", u.email, "username", u.username, "displayname", u.displayname, "location", u.location,
                "twitter", u.twitter, "instagram", u.instagram, "website", u.website, "avatar", avatar(u), "roles", roles(u),
                "created_at", iso(u.created));
    }

    Map<String, Object> mixtape(Mixtape m) {
        boolean out = released(m);
        return m("id", m.id, "title", m.title, "released_at", iso(m.released), "released", out,
                "tracks", m.tracks.stream().map(t -> track(t, false)).collect(Collectors.toList()),
                "covers", covers(m), "various_artists", m.artists.size() > 1,
                "artists", artistsOf(m.artists).stream().map(this::artistShort).collect(Collectors.toList()),
                "accessible", out, "downloadable", out && m.downloadable, "instrumental", m.instrumental, "slug", m.slug,
                "description", m.description, "stats", m("views", m.views, "plays", plays(m), "downloads", downloads(m)),
                "short_url", webUrl("mixtapes/" + m.slug), "itunes_url", m.itunes_url,
                "videos", videosFor("mixtape", m.id).stream().map(this::video).collect(Collectors.toList()),
                "hosts", artistsOf(m.hosts).stream().map(h -> m("id", h.id, "displayname", h.displayname, "twitter", h.twitter))
                        .collect(Collectors.toList()));
    }

    Map<String, Object> track(Track t, boolean deep) {
        Map<String, Object> j = m("id", t.id, "title", t.title, "artist", trackArtist(t), "duration", t.duration,
                "position", t.position, "licensed", t.licensed, "audio_url", audioUrl(t.id),
                "url", webUrl("songs/" + t.id + "-" + slug(t.title)), "slug", t.id + "-" + slug(t.title), "album_id", t.album.id,
                "released_at", iso(t.album.released), "streams", t.plays, "downloads", t.downloads,
                "videos", videosFor("track", t.id).stream().map(this::video).collect(Collectors.toList()));
        if (deep) j.put("album", mixtape(t.album));
        return j;
    }

    Map<String, Object> single(Single s) {
        return m("id", s.id, "title", s.title, "duration", s.duration, "licensed", s.licensed, "audio_url", audioUrl(s.id),
                "url", webUrl("songs/" + s.id + "-" + slug(s.title)), "slug", s.id + "-" + slug(s.title),
                "released_at", iso(s.released), "streams", s.plays, "downloads", s.downloads,
                "videos", videosFor("track", s.id).stream().map(this::video).collect(Collectors.toList()),
                "cover", cover(s), "artist", artistShort(users.get(s.artist)));
    }

    Map<String, Object> song(int id, boolean deep) {
        if (tracks.containsKey(id)) return track(tracks.get(id), deep);
        return singles.containsKey(id) ? single(singles.get(id)) : null;
    }

    Map<String, Object> video(Video v) {
        User u = users.get(v.user);
        return m("id", v.id, "title", v.title, "description", v.description, "view_count", v.views, "like_count", v.likes,
                "dislike_count", v.dislikes, "stream_url", base + "/media/video/" + v.id + ".mp4", "url", webUrl("videos/" + v.id + "-" + slug(v.title)),
                "duration", (double) v.duration, "aspect_ratio", "16:9", "thumbnail", thumbnail(v),
                "mux_asset", m("asset_id", "asset-" + v.id, "playback_id", "playback-" + v.id),
                "attached_to", v.attached_type == null ? null : m("type", v.attached_type, "id", v.attached_id),
                "cursor", "v" + v.id, "publishedAt", iso(v.published),
                "user", m("id", String.valueOf(u.id), "username", u.username, "displayname", u.displayname, "avatar", avatar(u),
                        "follower_count", followerCount(u)));
    }

    Map<String, Object> latestRelease(User u) {
        Mixtape m = albumsOf(u).stream().filter(this::released).findFirst().orElse(null);
        Single s = singlesOf(u).stream().filter(this::released).findFirst().orElse(null);
        if (m == null && s == null) return null;
        if (s == null || (m != null && m.released >= s.released))
            return m("type", "album", "content", m("covers", covers(m), "released_at", iso(m.released), "id", m.id, "title", m.title, "released", true));
        return m("type", "single", "content", m("cover", cover(s), "released_at", iso(s.released), "id", s.id, "title", s.title, "released", true));
    }

    Map<String, Object> artist(User u) {
        Map<String, Object> j = artistShort(u);
        j.putAll(m("location", u.location, "website", u.website, "instagram", u.instagram, "roles", roles(u),
                "events", upcomingConcerts(u).stream().map(c -> m("id", u.concerts.indexOf(c) + 1, "start", iso(c.time),
                        "uri", webUrl("concerts/" + u.id + "-" + (u.concerts.indexOf(c) + 1)), "display_name", c.name,
                        "venue", m("display_name", c.venue, "metro_area", m("country", c.country, "state", c.state, "display_name", c.city))))
                        .collect(Collectors.toList()),
                "latest_release", latestRelease(u),
                "header", m("large", img("h" + u.id, "large"), "desktop", img("h" + u.id, "desktop")),
                "albums", albumsOf(u).stream().map(this::mixtape).collect(Collectors.toList()),
                "followerCount", followerCount(u),
                "roster", artistsOf(u.roster).stream().map(this::artistShort).collect(Collectors.toList())));
        return j;
    }

    Map<String, Object> comment(Comment c) {
        return m("id", c.id, "body", c.body, "created_at", iso(c.created), "parent_id", c.parent,
                "user", artistShort(users.get(c.user)),
                "children", comments.stream().filter(k -> Objects.equals(k.parent, c.id) && users.containsKey(k.user))
                        .sorted(Comparator.comparingLong(k -> k.created)).map(this::comment).collect(Collectors.toList()));
    }

    /** Top-level comments on one mixtape, track or video, newest first. */
    List<Comment> commentsOn(String on, int target) {
        return comments.stream().filter(c -> c.on.equals(on) && c.target == target && c.parent == null && users.containsKey(c.user))
                .sorted(Comparator.comparingLong((Comment c) -> c.created).reversed().thenComparingInt(c -> -c.id))
                .collect(Collectors.toList());
    }

    /** The popular items that the search tab offers as trending queries. */
    List<String> trendingQueries() {
        Stream<String> artists = users.values().stream().filter(u -> u.type.equals("artist"))
                .sorted(Comparator.comparingInt(this::followerCount).reversed()).limit(4).map(u -> u.displayname);
        Stream<String> tapes = popular(7).stream().limit(4).map(m -> m.title);
        return Stream.concat(tapes, artists).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(limit, 0)));
    }
}
