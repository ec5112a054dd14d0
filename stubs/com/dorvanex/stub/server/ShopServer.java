/*
 * Serves an in-memory shop over HTTP on the loopback address, with one handler routing each path:
 * /dorvanex calls go through ShopEndpoints, while /img/, /upload/ and /page/ are answered
 * directly. For an API call, query parameters take precedence over urlencoded body values, and
 * multipart fields overwrite them. The token comes from the token parameter, then the token
 * header, then a _token cookie. The call runs while holding the ShopState lock, which ShopState's
 * synchronized methods also take. Every API answer is sent with HTTP status 200, so failures show
 * only in the JSON envelope: an ApiError with ret 200 becomes code 1, and any other
 * RuntimeException becomes ret and code 500. Images are solid 400x400 PNGs whose colour comes from
 * the path's hash.
 */
package com.dorvanex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop backend: a small in-memory HTTP server on 127.0.0.1 answering every
 * /dorvanex/?service=Module.Action call of the app's api interfaces in the backend's envelope,
 * plus generated images (/img/), uploaded avatars (/upload/) and plain pages (/page/).
 * Run {@code main [port]} from the repository root, or {@link #start} it in a test.
 */
public class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final ShopState state;
    private final HttpServer http;

    private ShopServer(ShopState state, HttpServer http) {
        this.state = state;
        this.http = http;
    }

    /** Starts on the port (0 = a free one) with the seed state. */
    public static ShopServer start(int port) throws IOException {
        return start(ShopState.load(), port);
    }

    public static ShopServer start(ShopState state, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new ShopHandler(state));
        http.start();
        return new ShopServer(state, http);
    }

    public ShopState getState() {
        return state;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's API factory, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopState state = ShopState.load();
        state.echoCodes = true;
        ShopServer server = start(state, args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getUrl());
    }

    /** One request's parameters (query, form or multipart), its uploaded file and its token. */
    static class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        byte[] file;
        String token = "";
        String base;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误");
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(p(key).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误");
            }
        }
    }

    /** An answer other than success: ret 200 with code 1 and msg, or another ret (402, 404 ...). */
    static class ApiError extends RuntimeException {
        final int ret;

        ApiError(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }

        ApiError(String msg) {
            this(200, msg);
        }
    }

    /** Routes API calls to {@link ShopEndpoints} and serves the static content. */
    static class ShopHandler implements HttpHandler {
        private final ShopState state;
        private final ShopEndpoints endpoints;

        ShopHandler(ShopState state) {
            this.state = state;
            this.endpoints = new ShopEndpoints(state);
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/dorvanex")) {
                    api(ex);
                } else if (path.startsWith("/img/")) {
                    send(ex, 200, "image/png", image(path));
                } else if (path.startsWith("/upload/")) {
                    byte[] data;
                    synchronized (state) {
                        data = state.uploads.get(path.substring(8));
                    }
                    send(ex, data == null ? 404 : 200, "image/jpeg", data == null ? new byte[0] : data);
                } else if (path.startsWith("/page/")) {
                    String name = path.substring(6);
                    String title;
                    synchronized (state) {
                        title = state.pages.containsKey(name) ? state.pages.get(name) : name;
                    }
                    Map<String, String> q = new LinkedHashMap<>();
                    parse(ex.getRequestURI().getRawQuery(), q);
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                            + esc(title) + "</h3><p>" + esc(q.toString()) + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            } finally {
                ex.close();
            }
        }

        private void api(HttpExchange ex) throws IOException {
            Request r = new Request();
            parse(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, r);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), r.params);
            }
            r.token = r.p("token");
            String header = ex.getRequestHeaders().getFirst("token");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (r.token.isEmpty() && header != null) {
                r.token = header;
            } else if (r.token.isEmpty() && cookie != null && cookie.contains("_token=")) {
                r.token = cookie.substring(cookie.indexOf("_token=") + 7).split(";")[0].trim();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            int ret = 200;
            int code = 0;
            String msg = "";
            Object info = null;
            synchronized (state) {
                try {
                    info = endpoints.call(r.p("service"), r);
                } catch (ApiError e) {
                    ret = e.ret;
                    code = e.ret == 200 ? 1 : e.ret;
                    msg = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    ret = 500;
                    code = 500;
                    msg = "服务器出错";
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", code);
            data.put("msg", msg);
            data.put("info", info);
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("ret", ret);
            envelope.put("data", data);
            envelope.put("msg", msg);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void parse(String query, Map<String, String> into) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!into.containsKey(key)) {
                into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Splits a multipart body: file parts go to {@code r.file}, others to the parameters. */
    private static void multipart(byte[] body, String type, Request r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = headEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headEnd);
            if (next < 0) {
                return;
            }
            String head = text.substring(at, headEnd);
            if (head.contains("filename=")) {
                r.file = Arrays.copyOfRange(body, headEnd + 4, next);
            } else if (head.contains("name=\"")) {
                String name = head.substring(head.indexOf("name=\"") + 6);
                r.params.put(name.substring(0, name.indexOf('"')),
                        new String(body, headEnd + 4, next - headEnd - 4, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 400x400 plain PNG whose colour follows the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (path.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 400, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
