// Stand-in for the app's backend (which does not exist), written for tests and local runs.
// It follows the contract in shared/api.md: HTTP, routing, parameters, JSON replies and static files.
package wuyanmei.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The HTTP side: one local port answers every path, whichever host the app named. */
public final class StubServer {
    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private static byte[] png;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Starts a server on 127.0.0.1 with a fresh store loaded from seed.json; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        Api api = new Api(Store.load());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, api);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** args[0] = port (default 8080). Keeps running until the process is killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        try {
            StubServer server = start(port);
            System.out.println("Stand-in backend listening on http://127.0.0.1:" + server.port() + "/");
        } catch (IOException e) {
            System.err.println("Cannot start the stand-in backend on port " + port + ": " + e);
            System.exit(1);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = path(ex.getRequestURI());
            if (path.startsWith("/static/")) {
                serveStatic(ex, path.substring("/static/".length()));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(readBody(ex.getRequestBody()), params); // body values win over the query string
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            JSONObject reply = api.call(path.substring(1), new Api.Req(params, "http://" + host));
            if (reply == null) {
                send(ex, 404, JSON_TYPE, json(Api.fail("接口不存在")));
            } else {
                send(ex, 200, JSON_TYPE, json(reply));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, json(Api.fail("服务器内部错误")));
        } finally {
            ex.close();
        }
    }

    /**
     * The request path with runs of slashes collapsed. A relative request line such as "//app_x/y" would parse as
     * authority "app_x", so the raw text is collapsed before it is decoded; proxy-style absolute URIs keep their path.
     */
    private static String path(URI uri) {
        String raw = uri.getScheme() != null ? uri.getRawPath() : uri.toString();
        if (raw == null) raw = "/";
        int cut = raw.indexOf('?');
        if (cut >= 0) raw = raw.substring(0, cut);
        cut = raw.indexOf('#');
        if (cut >= 0) raw = raw.substring(0, cut);
        raw = ("/" + raw).replaceAll("/{2,}", "/");
        if (raw.length() > 1 && raw.endsWith("/")) raw = raw.substring(0, raw.length() - 1);
        try {
            return new URI(raw).getPath();
        } catch (URISyntaxException e) {
            return raw;
        }
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png") && name.length() > 4 && !name.contains("/")) {
            send(ex, 200, "image/png", placeholderPng());
        } else if (name.endsWith(".html") && name.length() > 5 && !name.contains("/")) {
            String n = name.substring(0, name.length() - 5).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            String page = "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + n + "</title></head>\n"
                    + "<body><h1>" + n + "</h1><p>Placeholder page \u201c" + n + "\u201d of the stand-in backend.</p></body></html>\n";
            send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, JSON_TYPE, json(Api.fail("接口不存在")));
        }
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parses "a=b&c=d" (form-encoded UTF-8) into the map; later values overwrite earlier ones. */
    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!name.isEmpty()) into.put(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** A 32x32 solid-colour PNG, made once. */
    private static synchronized byte[] placeholderPng() {
        if (png == null) {
            BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) img.setRGB(x, y, 0x1187DA);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }
}
