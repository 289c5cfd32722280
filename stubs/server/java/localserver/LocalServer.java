// Local replacement server (stands in for the app's backend: REST API, GraphQL, Algolia search,
// media files and the reachability probe's port), host-side code for the start and the tests.
//
// One port of 127.0.0.1 answers both plain HTTP and HTTPS: the first byte of each connection
// tells a TLS handshake (0x16) from an HTTP request, and the connection is handed to the JDK's
// HttpsServer or HttpServer, both on private ports. So one address serves everything:
//   <baseUrl>/api/v5/...                  REST (the app's Retrofit base URL is <baseUrl>/api/v5/)
//   <baseUrl>/api/token                   sign in;  <baseUrl>/api/v7/locations/autocomplete
//   <baseUrl>/graphql                     GraphQL (Apollo POST {query, variables, operationName})
//   https://<searchHost>/1/indexes/...    Algolia v3 query API (searchHost = 127.0.0.1:<port>)
//   <baseUrl>/media/...                   generated audio, images and video
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalServer {
    public static final String API_PATH = "/api/v5/";
    public static final String GRAPHQL_PATH = "/graphql";
    static final String KEYSTORE = "localserver.p12";
    static final char[] KEYSTORE_PASSWORD = "localserver".toCharArray();

    private volatile ServerSocket front;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    private volatile boolean running = true;

    /** Starts on a free port of 127.0.0.1. */
    public static LocalServer start() throws Exception {
        return start(0);
    }

    public static LocalServer start(int port) throws Exception {
        return new LocalServer(port);
    }

    private LocalServer(int port) throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        front = new ServerSocket(port, 100, lo);
        Path dir = dir();
        store = new Store(dir.resolve("seed.json"), "http://127.0.0.1:" + front.getLocalPort());
        Api.register(this, store, new GraphQl(store, dir.resolve("schema.graphqls")), new Search(store));
        http = HttpServer.create(new InetSocketAddress(lo, 0), 100);
        https = HttpsServer.create(new InetSocketAddress(lo, 0), 100);
        // Unlike the real hosts, whose certificates chain to a public authority, this serves the
        // self-signed key from localserver.p12, so a client JVM accepts the TLS connection only
        // after trustSelfSigned() or an equivalent trust store.
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext(dir)));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
        }
        pool.execute(this::acceptLoop);
    }

    public String baseUrl() {
        return store.base;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The Algolia host (host:port, the client prepends "https://"). */
    public String searchHost() {
        return "127.0.0.1:" + port();
    }

    /** Signs the user in as POST /api/token would and returns the API token (for host-side set-up). */
    public String tokenFor(String email, String password) {
        synchronized (store) {
            return Api.signIn(store, email, password);
        }
    }

    /**
     * Closes the shared port, as a server that went down: connections to it are refused until {@link #reopen()}
     * listens on the same port again, with the same data.
     */
    public synchronized void close() throws IOException {
        front.close();
    }

    public synchronized void reopen() throws IOException {
        front = new ServerSocket(port(), 100, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptLoop);
    }

    public void stop() {
        running = false;
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** Makes this JVM trust the server's self-signed certificate (HttpsURLConnection, SSLContext default, trustStore). */
    public static synchronized void trustSelfSigned() throws Exception {
        Path ks = dir().resolve(KEYSTORE);
        System.setProperty("javax.net.ssl.trustStore", ks.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(KEYSTORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore(ks));
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    /** Command line: optional port (default: a free one); runs until killed. */
    public static void main(String[] args) throws Exception {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Local server: " + s.baseUrl() + "  (REST " + s.baseUrl() + API_PATH + ", GraphQL " + s.baseUrl()
                + GRAPHQL_PATH + ", search https://" + s.searchHost() + ")");
        Thread.currentThread().join();
    }

    // ---- files

    /** stubs/server: -Dlocalserver.dir, or found upwards from the working directory or from this class. */
    static Path dir() throws Exception {
        String p = System.getProperty("localserver.dir");
        if (p != null) return Paths.get(p);
        List<Path> starts = new ArrayList<>(List.of(Paths.get("").toAbsolutePath()));
        java.security.CodeSource code = LocalServer.class.getProtectionDomain().getCodeSource();
        if (code != null && code.getLocation() != null) starts.add(Paths.get(code.getLocation().toURI())); // not under Robolectric
        for (Path d0 : starts)
            for (Path d = d0; d != null; d = d.getParent())
                if (Files.exists(d.resolve("stubs/server/seed.json"))) return d.resolve("stubs/server");
        throw new IllegalStateException("stubs/server not found; set -Dlocalserver.dir");
    }

    static KeyStore keyStore(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, KEYSTORE_PASSWORD);
        }
        return ks;
    }

    private static SSLContext serverContext(Path dir) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(dir.resolve(KEYSTORE)), KEYSTORE_PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- the shared port: TLS or plain, piped to the matching server

    private void acceptLoop() {
        while (running) {
            try {
                Socket client = front.accept();
                pool.execute(() -> route(client));
            } catch (IOException e) {
                if (!running || front.isClosed()) return;
            }
        }
    }

    private void route(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            client.setSoTimeout(60_000);
            int first = in.read();
            if (first < 0) return; // a reachability probe: connect and close
            client.setSoTimeout(0);
            InetSocketAddress target = (first == 0x16 ? https : http).getAddress();
            try (Socket back = new Socket(target.getAddress(), target.getPort())) {
                back.getOutputStream().write(first);
                pool.execute(() -> pipe(back, client));
                pipe(client, back);
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    // ---- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    void on(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    /** An HTTP error with a JSON body. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(status), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** A response that is not JSON, or JSON with another status. */
    record Res(int status, String type, byte[] body) {
        static Res json(int status, Object o) {
            return new Res(status, "application/json; charset=utf-8", Store.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Req {
        final String method, path, contentType;
        final Map<String, String> query, form;
        final byte[] body;
        final Store store;
        final String authorization;
        Matcher match;

        Req(HttpExchange x, Store store) throws IOException {
            this.store = store;
            method = x.getRequestMethod();
            path = x.getRequestURI().getRawPath();
            query = parse(x.getRequestURI().getRawQuery());
            body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : Map.of();
            authorization = x.getRequestHeaders().getFirst("Authorization");
        }

        static Map<String, String> parse(String s) {
            Map<String, String> map = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return map;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }

        /** A query or form parameter. */
        String p(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        int intP(String name, int dflt) {
            String v = p(name);
            if (v == null || v.isEmpty()) return dflt;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, Store.m("message", name + " is not a number"));
            }
        }

        String g(int group) {
            return URLDecoder.decode(match.group(group), StandardCharsets.UTF_8);
        }

        int id(int group) {
            try {
                return Integer.parseInt(match.group(group));
            } catch (NumberFormatException e) {
                throw new Fail(404, Store.m("message", "Not found"));
            }
        }

        String token() {
            if (p("t") != null) return p("t");
            if (authorization == null) return null;
            return authorization.replaceFirst("^(?i)(bearer|token)\\s+", "").replaceFirst("^token=", "");
        }

        /** The signed-in user; 401 without a valid token. */
        Store.User user() {
            Store.User u = store.userByToken(token());
            if (u == null) throw new Fail(401, Store.m("message", "Unauthorized", "error", "Invalid or missing token"));
            return u;
        }
    }

    private void handle(HttpExchange x) throws IOException {
        Res res;
        try {
            Req r = new Req(x, store);
            res = dispatch(r);
        } catch (Fail f) {
            res = Res.json(f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Store.m("message", String.valueOf(e)));
        }
        x.getResponseHeaders().set("Content-Type", res.type());
        x.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(res.body());
        }
    }

    private Res dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(r.method)) continue;
            r.match = m;
            Object out;
            if (r.path.startsWith("/media/")) out = route.handler().handle(r);
            else synchronized (store) {
                out = route.handler().handle(r);
            }
            return out instanceof Res res ? res : Res.json(200, out);
        }
        return Res.json(pathKnown ? 405 : 404, Store.m("message", pathKnown ? "Method not allowed" : "Not found"));
    }
}
