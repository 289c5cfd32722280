// Local replacement server (stands in for the app's backend): the REST endpoints that the app's
// core/api services call, relative to <baseUrl>/api/v5/, plus /api/token and /api/v7/locations.
package localserver;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.LocalServer.Res;
import localserver.Store.Comment;
import localserver.Store.Mixtape;
import localserver.Store.Single;
import localserver.Store.Station;
import localserver.Store.Track;
import localserver.Store.User;
import localserver.Store.Video;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static localserver.Store.m;

final class Api {
    private static final String V = "/api/v5/";
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final String USERNAME = "^[A-Za-z0-9_-]{3,30}$";
    private static final String HANDLE = "^[A-Za-z0-9_.]{1,30}$";

    static Fail notFound() {
        return new Fail(404, m("message", "Not found"));
    }

    static void register(LocalServer s, Store st, GraphQl graphQl, Search search) {
        // ---- users and auth
        s.on("POST", "/api/token", r -> m("token", signIn(st, r.p("email"), r.p("password"))));
        s.on("POST", V + "users", r -> signUp(st, r));
        s.on("GET", V + "users/me", r -> st.me(r.user()));
        s.on("PATCH", V + "users/(\\d+)", r -> updateProfile(st, self(r), r));
        s.on("PATCH", V + "users/(\\d+)/password", r -> changePassword(self(r), r));
        s.on("PATCH", V + "users/(\\d+)/avatar", r -> changeAvatar(st, self(r), r));
        s.on("GET", V + "users/following/ids", r -> r.user().following);
        s.on("GET", V + "users/recommendations", r -> recommendations(st, r.user()));
        // Unlike a standard JWT, only the middle segment is base64url-encoded JSON, and it carries
        // the uid claim. The first and last segments are the single letters h and s, not an
        // encoded header and signature, so code that only decodes the payload reads the uid, but a
        // header parse or signature check on the token fails.
        s.on("GET", V + "users/jwt", r -> m("token", "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"uid\":\"" + r.user().id + "\"}").getBytes(StandardCharsets.UTF_8)) + ".s"));
        s.on("GET", V + "users/firebase", r -> {
            r.user();
            return m("api_key", "local-api-key", "app_name", "local", "database_url", st.base + "/firebase");
        });
        s.on("GET", V + "users/delete", r -> {
            User u = r.user();
            st.users.remove(u.id);
            st.tokens.values().removeIf(id -> id == u.id);
            st.users.values().forEach(o -> o.following.remove((Integer) u.id));
            st.users.values().forEach(o -> o.roster.remove((Integer) u.id));
            st.comments.removeIf(c -> c.user == u.id);
            return m("success", true);
        });
        s.on("POST", V + "users/reset_password", r -> {
            String email = r.p("email");
            if (email == null || st.users.values().stream().noneMatch(u -> email.equalsIgnoreCase(u.email)))
                throw new Fail(422, m("message", "Email not found", "error", m("email", List.of("not found"))));
            st.passwordResets.add(email.toLowerCase());
            return m("success", true);
        });

        // ---- artists
        s.on("GET", V + "artists/(\\d+)", r -> st.artist(artist(st, r.id(1))));
        s.on("GET", V + "artists/find", r -> st.artist(st.users.values().stream()
                .filter(u -> u.username.equalsIgnoreCase(String.valueOf(r.p("u")))).findFirst().orElseThrow(Api::notFound)));
        s.on("GET", V + "artists/(\\d+)/following", r -> m("following", r.user().following.contains(artist(st, r.id(1)).id)));
        s.on("GET", V + "artists/(\\d+)/follow", r -> {
            User u = r.user(), a = artist(st, r.id(1));
            if (!u.following.contains(a.id) && a.id != u.id) u.following.add(a.id);
            return m("success", true, "following", true);
        });
        s.on("GET", V + "artists/(\\d+)/unfollow", r -> {
            r.user().following.remove((Integer) artist(st, r.id(1)).id);
            return m("success", true, "following", false);
        });
        s.on("GET", V + "artists/(\\d+)/top_songs", r -> st.topTracks(artist(st, r.id(1))).stream().limit(10)
                .map(t -> m("track", st.track(t, false), "album", st.mixtape(t.album))).collect(Collectors.toList()));

        // ---- mixtapes
        s.on("GET", V + "mixtapes", r -> {
            String filter = r.p("filter") == null ? "new_releases" : r.p("filter");
            List<Mixtape> list = switch (filter) {
                case "new_releases" -> st.mixtapes.values().stream().filter(st::released)
                        .sorted(Comparator.comparingLong((Mixtape x) -> x.released).reversed()).collect(Collectors.toList());
                case "popular" -> st.popular(0);
                case "upcoming" -> st.mixtapes.values().stream().filter(x -> !st.released(x))
                        .sorted(Comparator.comparingLong(x -> x.released)).collect(Collectors.toList());
                default -> throw new Fail(422, m("message", "Unknown filter " + filter));
            };
            return Store.page(list, r.intP("offset", 0), r.intP("limit", 20)).stream().map(st::mixtape).collect(Collectors.toList());
        });
        s.on("GET", V + "mixtapes/popular", r -> st.popular(days(r.p("filter"))).stream().limit(50).map(st::mixtape)
                .collect(Collectors.toList()));
        s.on("GET", V + "mixtapes/find", r -> st.mixtape(st.mixtapes.values().stream()
                .filter(x -> x.slug.equals(r.p("s"))).findFirst().orElseThrow(Api::notFound)));
        s.on("GET", V + "mixtapes/(\\d+)", r -> st.mixtape(mixtape(st, r.id(1))));
        s.on("GET", V + "mixtapes/(\\d+)/record_view", r -> {
            Mixtape x = mixtape(st, r.id(1));
            x.views++;
            st.events.add(new long[]{x.id, st.now()});
            return m("success", true, "views", x.views);
        });

        // ---- songs
        s.on("GET", V + "singles", r -> {
            String filter = r.p("filter") == null ? "all" : r.p("filter");
            if (!filter.equals("all") && !filter.equals("new_releases")) throw new Fail(422, m("message", "Unknown filter " + filter));
            long from = filter.equals("all") ? Long.MIN_VALUE : st.now() - 30 * Store.DAY;
            List<Single> list = st.singles.values().stream().filter(x -> st.released(x) && x.released >= from)
                    .sorted(Comparator.comparingLong((Single x) -> x.released).reversed()).collect(Collectors.toList());
            return Store.page(list, r.intP("offset", 0), r.intP("limit", 25)).stream().map(st::single).collect(Collectors.toList());
        });
        s.on("GET", V + "tracks/top", r -> Stream.concat(
                        st.tracks.values().stream().filter(t -> st.released(t.album)).map(t -> new Object[]{t.plays, t}),
                        st.singles.values().stream().filter(st::released).map(x -> new Object[]{x.plays, x}))
                .sorted(Comparator.comparingInt((Object[] o) -> (int) o[0]).reversed()).limit(20)
                .map(o -> o[1] instanceof Track t
                        ? m("type", "album", "album", st.mixtape(t.album), "song", st.track(t, false))
                        : m("type", "single", "album", null, "song", st.single((Single) o[1])))
                .collect(Collectors.toList()));
        s.on("GET", V + "tracks/(\\d+)", r -> {
            Map<String, Object> song = st.song(r.id(1), "true".equals(r.p("deep")));
            if (song == null) throw notFound();
            return song;
        });

        // ---- comments on mixtapes, tracks (and singles) and videos
        for (String[] kind : new String[][]{{"mixtapes", "mixtape"}, {"tracks", "track"}, {"videos", "video"}}) {
            s.on("GET", V + kind[0] + "/(\\d+)/comments", r -> {
                int id = target(st, kind[1], r.id(1));
                int limit = r.intP("limit", 20), page = Math.max(1, r.intP("page", 1));
                return Store.page(st.commentsOn(kind[1], id), (page - 1) * limit, limit).stream().map(st::comment)
                        .collect(Collectors.toList());
            });
            s.on("POST", V + kind[0] + "/(\\d+)/comments", r -> postComment(st, r, kind[1]));
        }

        // ---- videos
        s.on("GET", V + "videos/(\\d+)", r -> st.video(video(st, r.id(1))));
        s.on("GET", V + "videos/(\\d+)/view", r -> {
            Video v = video(st, r.id(1));
            v.views++;
            return m("success", true, "view_count", v.views);
        });

        // ---- search, radio, locations, promotions
        s.on("GET", V + "search/top", r -> st.trendingQueries());
        s.on("GET", V + "radio/stations", r -> st.stations.values().stream()
                .map(x -> m("id", x.id, "image_url", st.img("r" + x.id, "large"), "title", x.title)).collect(Collectors.toList()));
        s.on("GET", V + "radio/stations/(\\d+)/song", r -> {
            Station x = st.stations.get(r.id(1));
            if (x == null) throw notFound();
            List<Track> playable = x.mixtapes.stream().map(st.mixtapes::get).filter(mx -> mx != null && st.released(mx))
                    .flatMap(mx -> mx.tracks.stream()).filter(t -> t.licensed).collect(Collectors.toList());
            if (playable.isEmpty()) throw notFound();
            Track t = playable.get(x.next++ % playable.size());
            return m("mixtape", st.mixtape(t.album), "track", st.track(t, false));
        });
        s.on("GET", "/api/v7/locations/autocomplete", r -> {
            String q = r.p("q") == null ? "" : r.p("q").trim().toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < st.locations.size() && out.size() < 10; i++)
                if (st.locations.get(i).toLowerCase().contains(q)) out.add(m("id", String.valueOf(i + 1), "name", st.locations.get(i)));
            return out;
        });
        s.on("GET", V + "promotions/app_landing", r -> st.promotions.stream().map(p -> {
            int id = ((Number) p.get("id")).intValue();
            if ("mixtape".equals(p.get("type"))) {
                Map<String, Object> album = st.mixtape(mixtape(st, id));
                return m("type", "mixtape", "image", st.img("p" + id, "large"), "content", album, "album", album);
            }
            Map<String, Object> song = st.song(id, true);
            if (song == null) throw notFound();
            return m("type", "track", "image", st.img("p" + id, "large"), "content", song, "track", song);
        }).collect(Collectors.toList()));

        // ---- GraphQL, Algolia, media
        s.on("POST", "/graphql", graphQl::execute);
        s.on("POST", "/1/indexes/([^/]+)/query", r -> search.query(r.g(1), r.body));
        s.on("POST", "/1/indexes/\\*/queries", search::queries);
        Media.register(s, st);
    }

    // ---- helpers

    static String signIn(Store st, String login, String password) {
        User u = st.users.values().stream().filter(x -> x.password != null && login != null
                        && (login.equalsIgnoreCase(x.email) || login.equalsIgnoreCase(x.username)))
                .findFirst().orElse(null);
        if (u == null || !u.password.equals(password))
            throw new Fail(401, m("message", "Invalid email or password", "error", "Unauthorized"));
        String token = UUID.randomUUID().toString();
        st.tokens.put(token, u.id);
        return token;
    }

    private static Object signUp(Store st, Req r) {
        String email = r.p("email"), username = r.p("username"), password = r.p("password");
        Map<String, Object> errors = new LinkedHashMap<>();
        if (email == null || !email.matches(EMAIL)) errors.put("email", List.of("is invalid"));
        else if (taken(st, email, null, 0)) errors.put("email", List.of("has already been taken"));
        if (username == null || !username.matches(USERNAME)) errors.put("username", List.of("is invalid"));
        else if (taken(st, null, username, 0)) errors.put("username", List.of("has already been taken"));
        if (password == null || password.length() < 6) errors.put("password", List.of("is too short (minimum is 6 characters)"));
        if (!errors.isEmpty()) throw new Fail(422, m("message", "Validation failed", "error", errors));
        User u = new User();
        u.id = st.newId();
        u.email = email;
        u.username = username;
        u.displayname = username;
        u.password = password;
        u.created = st.now();
        st.users.put(u.id, u);
        String token = UUID.randomUUID().toString();
        st.tokens.put(token, u.id);
        return Res.json(201, m("token", token));
    }

    private static boolean taken(Store st, String email, String username, int except) {
        return st.users.values().stream().anyMatch(u -> u.id != except
                && (email != null && email.equalsIgnoreCase(u.email) || username != null && username.equalsIgnoreCase(u.username)));
    }

    /** The signed-in user, who must be the one the path names. */
    private static User self(Req r) {
        User u = r.user();
        if (u.id != r.id(1)) throw new Fail(403, m("success", false, "error", "You can only change your own account"));
        return u;
    }

    private static Fail profileError(String field, String message) {
        return new Fail(422, m("success", false, "error", field + " " + message, "errors", m(field, List.of(message))));
    }

    private static Object updateProfile(Store st, User u, Req r) {
        Map<String, String> in = new LinkedHashMap<>(r.form);
        in.putAll(r.query);
        in.remove("t");
        for (Map.Entry<String, String> e : in.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().trim();
            switch (e.getKey()) {
                case "email" -> {
                    if (!v.matches(EMAIL)) throw profileError("email", "is invalid");
                    if (taken(st, v, null, u.id)) throw profileError("email", "has already been taken");
                }
                case "username" -> {
                    if (!v.matches(USERNAME)) throw profileError("username", "is invalid");
                    if (taken(st, null, v, u.id)) throw profileError("username", "has already been taken");
                }
                case "displayname" -> {
                    if (v.isEmpty()) throw profileError("displayname", "can't be blank");
                    if (v.length() > 50) throw profileError("displayname", "is too long (maximum is 50 characters)");
                }
                case "website" -> {
                    if (!v.isEmpty() && !v.matches("^https?://\\S+\\.\\S+$")) throw profileError("website", "is invalid");
                }
                case "twitter", "instagram" -> {
                    v = v.replaceFirst("^@", "");
                    if (!v.isEmpty() && !v.matches(HANDLE)) throw profileError(e.getKey(), "is invalid");
                }
                case "location" -> {
                }
                default -> throw new Fail(422, m("success", false, "error", "Unknown attribute " + e.getKey()));
            }
            e.setValue(v.isEmpty() ? null : v);
        }
        in.forEach((k, v) -> {
            switch (k) {
                case "email" -> u.email = v;
                case "username" -> u.username = v;
                case "displayname" -> u.displayname = v;
                case "location" -> u.location = v;
                case "twitter" -> u.twitter = v;
                case "instagram" -> u.instagram = v;
                default -> u.website = v;
            }
        });
        return st.me(u);
    }

    private static Object changePassword(User u, Req r) {
        JsonObject body;
        try {
            body = Store.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) throw new Fail(400, m("success", false, "error", "Expected a JSON body"));
        String old = str(body, "old_password"), pw = str(body, "password"), confirm = str(body, "password_confirmation");
        if (!u.password.equals(old)) throw new Fail(422, m("success", false, "error", "Old password is incorrect",
                "errors", m("old_password", List.of("is incorrect"))));
        if (pw == null || pw.length() < 6) throw new Fail(422, m("success", false, "error", "Password is too short",
                "errors", m("password", List.of("is too short (minimum is 6 characters)"))));
        if (!pw.equals(confirm)) throw new Fail(422, m("success", false, "error", "Password confirmation doesn't match",
                "errors", m("password_confirmation", List.of("doesn't match Password"))));
        u.password = pw;
        return m("success", true);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Object changeAvatar(Store st, User u, Req r) {
        byte[] image = Media.multipartPart(r.contentType, r.body, "avatar");
        if (image == null || image.length == 0)
            throw new Fail(422, m("success", false, "error", "avatar is missing", "errors", m("avatar", List.of("can't be blank"))));
        u.avatar = image;
        u.avatarVersion++;
        return st.me(u);
    }

    private static Object recommendations(Store st, User u) {
        List<Mixtape> followed = st.mixtapes.values().stream()
                .filter(x -> st.released(x) && x.artists.stream().anyMatch(u.following::contains))
                .sorted(Comparator.comparingLong((Mixtape x) -> x.released).reversed()).collect(Collectors.toList());
        List<Mixtape> list = Stream.concat(followed.stream(), st.popular(0).stream()).distinct().limit(10).collect(Collectors.toList());
        return list.stream().map(x -> m("content_type", "album", "content", m("id", x.id, "title", x.title, "released", true,
                "released_at", Store.iso(x.released), "covers", st.covers(x),
                "tracks", x.tracks.stream().map(t -> st.track(t, false)).collect(Collectors.toList())))).collect(Collectors.toList());
    }

    private static Object postComment(Store st, Req r, String on) {
        User u = r.user();
        int target = target(st, on, r.id(1));
        String body = r.p("body");
        if (body == null || body.isBlank())
            throw new Fail(422, m("message", "Body can't be blank", "error", m("body", List.of("can't be blank"))));
        Integer parent = r.p("parent_id") == null || r.p("parent_id").isEmpty() ? null : r.intP("parent_id", 0);
        if (parent != null && st.comments.stream().noneMatch(c -> c.id == parent && c.on.equals(on) && c.target == target))
            throw new Fail(422, m("message", "Parent comment not found", "error", m("parent_id", List.of("is invalid"))));
        Comment c = new Comment();
        c.id = st.newId();
        c.on = on;
        c.target = target;
        c.user = u.id;
        c.body = body.trim();
        c.parent = parent;
        c.created = st.now();
        st.comments.add(c);
        return Res.json(201, st.comment(c));
    }

    private static int target(Store st, String on, int id) {
        boolean ok = switch (on) {
            case "mixtape" -> st.mixtapes.containsKey(id);
            case "track" -> st.songExists(id);
            default -> st.videos.containsKey(id);
        };
        if (!ok) throw notFound();
        return id;
    }

    private static int days(String filter) {
        if (filter == null) return 0;
        return switch (filter) {
            case "today" -> 1;
            case "month" -> 30;
            case "all_time" -> 0;
            default -> throw new Fail(422, m("message", "Unknown filter " + filter));
        };
    }

    private static User artist(Store st, int id) {
        User u = st.user(id);
        if (u == null) throw notFound();
        return u;
    }

    private static Mixtape mixtape(Store st, int id) {
        Mixtape x = st.mixtapes.get(id);
        if (x == null) throw notFound();
        return x;
    }

    private static Video video(Store st, int id) {
        Video v = st.videos.get(id);
        if (v == null) throw notFound();
        return v;
    }
}
