// Local replacement server (stands in for the app's GraphQL API): graphql-java executes the app's
// operations against stubs/server/schema.graphqls, answering from the same data as the REST API.
// Objects are maps; a map value that is a Function is called with the field's environment.
package localserver;

import localserver.LocalServer.Fail;
import localserver.LocalServer.Req;
import localserver.Store.Mixtape;
import localserver.Store.Single;
import localserver.Store.Track;
import localserver.Store.User;
import localserver.Store.Video;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetcherFactories;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import static localserver.Store.m;

final class GraphQl {
    private final Store st;
    private final GraphQL graphQL;

    GraphQl(Store st, Path schemaFile) throws Exception {
        this.st = st;
        DataFetcher<Object> byKey = env -> {
            Object v = ((Map<?, ?>) env.getSource()).get(env.getFieldDefinition().getName());
            return v instanceof Function<?, ?> f ? ((Function<DataFetchingEnvironment, Object>) f).apply(env) : v;
        };
        TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(DataFetcherFactories.useDataFetcher(byKey)))
                .type("User", t -> t.typeResolver(byTypename))
                .type("Release", t -> t.typeResolver(byTypename))
                .type("Playable", t -> t.typeResolver(byTypename))
                .build();
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(Files.readString(schemaFile)), wiring)).build();
    }

    Object execute(Req r) {
        JsonObject body = Store.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        if (body == null || !body.has("query")) throw new Fail(400, m("errors", List.of(m("message", "No query"))));
        Map<String, Object> variables = new HashMap<>();
        if (body.has("variables") && body.get("variables").isJsonObject())
            variables.putAll(Store.GSON.fromJson(body.get("variables"), new TypeToken<Map<String, Object>>() {}.getType()));
        variables.replaceAll((k, v) -> v instanceof Double d && d == Math.rint(d) ? (Object) d.intValue() : v);
        ExecutionInput.Builder in = ExecutionInput.newExecutionInput().query(body.get("query").getAsString())
                .variables(variables).root(root());
        if (body.has("operationName") && !body.get("operationName").isJsonNull())
            in.operationName(body.get("operationName").getAsString());
        return graphQL.execute(in.build()).toSpecification();
    }

    private static Function<DataFetchingEnvironment, Object> fn(Function<DataFetchingEnvironment, Object> f) {
        return f;
    }

    private static int arg(DataFetchingEnvironment env, String name, int dflt) {
        Object v = env.getArgument(name);
        return v == null ? dflt : ((Number) v).intValue();
    }

    private Map<String, Object> root() {
        return m("userWithId", fn(e -> user(st.user(arg(e, "id", 0)))),
                "user", fn(e -> user(st.users.values().stream().filter(u -> u.username.equalsIgnoreCase(e.getArgument("username")))
                        .findFirst().orElse(null))),
                "artist", fn(e -> {
                    User u = st.user(arg(e, "id", 0));
                    return u == null || u.type.equals("label") ? null : user(u);
                }),
                "popularAlbums", fn(e -> st.popular(switch ((String) e.getArgument("filter")) {
                    case "TODAY" -> 1;
                    case "MONTH" -> 30;
                    default -> 0;
                }).stream().limit(arg(e, "limit", 100)).map(this::album).collect(Collectors.toList())),
                "videos", fn(this::videos),
                "promotedVideos", fn(e -> st.publishedVideos().stream().filter(v -> v.promoted).map(this::video).collect(Collectors.toList())),
                "trendingVideos", fn(e -> st.publishedVideos().stream().sorted((a, b) -> b.views - a.views).limit(10)
                        .map(this::video).collect(Collectors.toList())),
                "track", fn(e -> {
                    int id = arg(e, "id", 0);
                    if (st.tracks.containsKey(id)) return track(st.tracks.get(id));
                    return st.singles.containsKey(id) ? single(st.singles.get(id)) : null;
                }));
    }

    /** An Artist or a Label (listeners read as artists); null for an unknown user. */
    private Map<String, Object> user(User u) {
        if (u == null) return null;
        boolean label = u.type.equals("label");
        Map<String, Object> j = m("__typename", label ? "Label" : "Artist", "id", u.id, "username", u.username,
                "displayname", u.displayname, "location", u.location, "followerCount", st.followerCount(u),
                "instagram", u.instagram, "twitter", u.twitter, "website", u.website, "url", st.webUrl(u.username),
                "verified", u.verified, "avatar", m("url", fn(e -> st.avatar(u).get(size(e.getArgument("size"))))));
        if (label) {
            j.put("artists", fn(e -> m("nodes", st.artistsOf(u.roster).stream().map(this::user).collect(Collectors.toList()))));
            return j;
        }
        j.put("concerts", fn(e -> m("nodes", st.upcomingConcerts(u).stream().limit(arg(e, "first", 10)).map(c -> {
            int n = u.concerts.indexOf(c) + 1;
            return m("id", u.id * 1000 + n, "displayName", c.name, "startAt", Store.iso(c.time),
                    "uri", st.webUrl("concerts/" + u.id + "-" + n),
                    "venue", m("id", u.id * 1000 + n, "displayName", c.venue, "latitude", c.lat, "longitude", c.lng,
                            "uri", st.webUrl("venues/" + Store.slug(c.venue)),
                            "metroArea", m("state", c.state, "country", c.country, "displayName", c.city)));
        }).collect(Collectors.toList()))));
        j.put("latestRelease", fn(e -> {
            Map<String, Object> latest = st.latestRelease(u);
            if (latest == null) return null;
            int id = (int) ((Map<?, ?>) latest.get("content")).get("id");
            return latest.get("type").equals("album") ? album(st.mixtapes.get(id)) : single(st.singles.get(id));
        }));
        // Mixtape tracks: the app's converter reads only "Track" nodes fully.
        j.put("tracks", fn(e -> {
            List<Track> list = st.topTracks(u);
            if ("RELEASED_AT".equals(e.getArgument("sortBy"))) list.sort((a, b) -> Long.compare(b.album.released, a.album.released));
            if ("ASC".equals(e.getArgument("orderBy"))) java.util.Collections.reverse(list);
            return m("nodes", list.stream().limit(arg(e, "first", 10)).map(this::track).collect(Collectors.toList()));
        }));
        j.put("albums", fn(e -> m("nodes", st.albumsOf(u).stream().map(this::album).collect(Collectors.toList()))));
        j.put("similarArtists", fn(e -> m("nodes", st.similar(u).stream().limit(arg(e, "first", 10)).map(this::user)
                .collect(Collectors.toList()))));
        return j;
    }

    private static String size(Object size) {
        return size == null ? "large" : size.toString().toLowerCase();
    }

    private Map<String, Object> cover(Map<String, Object> c) {
        return m("large", c.get("large"), "medium", c.get("medium"), "small", c.get("small"));
    }

    private Map<String, Object> album(Mixtape x) {
        return m("__typename", "Album", "id", x.id, "title", x.title, "releasedAt", Store.iso(x.released), "slug", x.slug,
                "artists", fn(e -> st.artistsOf(x.artists).stream().map(this::user).collect(Collectors.toList())),
                "hosts", fn(e -> st.artistsOf(x.hosts).stream().map(this::user).collect(Collectors.toList())),
                "frontCover", cover(st.covers(x)));
    }

    private Map<String, Object> track(Track t) {
        Map<String, Object> cover = cover(st.covers(t.album));
        return m("__typename", "Track", "id", t.id, "streamCount", t.plays, "licensed", t.licensed,
                "streamUrl", st.audioUrl(t.id), "url", st.webUrl("songs/" + t.id + "-" + Store.slug(t.title)),
                "metadata", m("title", t.title, "artist", st.trackArtist(t), "duration", t.duration, "frontCover", cover),
                "album", fn(e -> album(t.album)));
    }

    private Map<String, Object> single(Single s) {
        Map<String, Object> cover = cover(st.cover(s));
        User a = st.user(s.artist);
        return m("__typename", "Single", "id", s.id, "streamCount", s.plays, "licensed", s.licensed,
                "streamUrl", st.audioUrl(s.id), "url", st.webUrl("songs/" + s.id + "-" + Store.slug(s.title)),
                "metadata", m("title", s.title, "artist", a.displayname, "duration", s.duration, "frontCover", cover),
                "releasedAt", Store.iso(s.released), "artist", fn(e -> user(a)), "cover", cover);
    }

    private Map<String, Object> video(Video v) {
        return m("id", v.id, "title", v.title, "duration", v.duration, "url", st.webUrl("videos/" + v.id + "-" + Store.slug(v.title)),
                "publishedAt", Store.iso(v.published),
                "thumbnail", m("url", fn(e -> st.thumbnail(v).getOrDefault(Objects.toString(e.getArgument("resolution"), "1080"),
                        st.thumbnail(v).get("1080")))),
                "owner", fn(e -> user(st.user(v.user))));
    }

    /** Newest first; the cursor of an edge is "v<id>", and "after" continues behind that edge. */
    private Object videos(DataFetchingEnvironment e) {
        List<Video> all = st.publishedVideos();
        String after = e.getArgument("after");
        int from = 0;
        if (after != null) {
            from = all.stream().map(v -> "v" + v.id).collect(Collectors.toList()).indexOf(after) + 1;
            if (from == 0) throw new IllegalArgumentException("Unknown cursor " + after);
        }
        List<Video> page = Store.page(all, from, arg(e, "first", 10));
        return m("pageInfo", m("hasNextPage", from + page.size() < all.size(),
                        "endCursor", page.isEmpty() ? null : "v" + page.get(page.size() - 1).id),
                "edges", page.stream().map(v -> m("cursor", "v" + v.id, "node", video(v))).collect(Collectors.toList()));
    }
}
