package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server (the domains in WebConstants), on a loopback port: every path
 * of APIInterface under both account domains (app/dev/funeralHome/ and app/dev/dealers/), the
 * uploaded fingerprint images under app/dev/funeralHome/, catalogue pictures under app/dev/admin/ and
 * the photo-edit service under photo-editing/. The work is in Backend; seed data in stubs/server/data
 * (read relative to the working directory, the project root).
 */
public final class StubServer {

    private static final String HOME = "/app/dev/funeralHome/", DEALER = "/app/dev/dealers/",
            ADMIN = "/app/dev/admin/", PHOTO = "/photo-editing/";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final Backend backend;

    private StubServer(int port) throws IOException {
        backend = new Backend(Paths.get("stubs", "server", "data"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(threads);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public synchronized void setLatestVersionCode(int code) {
        backend.latestVersionCode = code;
    }

    // ---- what the server holds, for tests

    /** Registered accounts (seed and app), as stored: password included. */
    public synchronized List<JsonObject> accounts() {
        return backend.accounts;
    }

    /** Saved fingerprint orders, each with its "images" (fingerprint_image_id, finger_print_image, ...). */
    public synchronized List<JsonObject> orders() {
        return backend.orders;
    }

    /** The bytes of an uploaded fingerprint image. */
    public synchronized byte[] image(int orderId, String fileName) {
        return backend.file(String.valueOf(orderId), fileName);
    }

    /** Pendant orders, with order_id, pendant_order_no, status, _listPendant lines, totals and delivery_address. */
    public synchronized List<JsonObject> pendantOrders() {
        return backend.pendantOrders;
    }

    /** Urn orders, with their "lines", totals and shipping_address. */
    public synchronized List<JsonObject> urnOrders() {
        return backend.urnOrders;
    }

    public synchronized List<JsonObject> feedback() {
        return backend.feedback;
    }

    /** FCM token per account email. */
    public synchronized Map<String, String> fcmTokens() {
        return backend.fcmTokens;
    }

    /** The last reset token issued for an email, null when none is pending. */
    public synchronized String resetToken(String email) {
        return backend.resetTokens.get(email.toLowerCase());
    }

    /** Images uploaded to the photo-edit service, by the file name it answered. */
    public synchronized Map<String, byte[]> photos() {
        return backend.photos;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                route(exchange, path, body, type == null ? "" : type);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", json(Backend.refuse("Server error: " + e)));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String path, byte[] body, String type) throws IOException {
        boolean dealer = path.startsWith(DEALER);
        String[] file = path.split("/");
        if (dealer || path.startsWith(HOME)) {
            Function<Backend.Request, JsonObject> endpoint = backend.api.get(path.substring((dealer ? DEALER : HOME).length()));
            if (endpoint != null) {
                Backend.Request request = type.startsWith("multipart/")
                        ? new Backend.Request(dealer, new JsonObject(), parts(body, type))
                        : new Backend.Request(dealer, object(body), new HashMap<>());
                send(exchange, 200, "application/json", json(endpoint.apply(request)));
                return;
            }
            if (!dealer && file.length == 7 && file[5].equals("finger_print_image")) {
                sendFile(exchange, backend.file(file[4], file[6]), "image/png");
                return;
            }
        } else if (path.startsWith(ADMIN) && file.length == 7 && file[5].equals("product_image")) {
            sendFile(exchange, backend.productImage(file[4], file[6]), "image/png");
            return;
        } else if (path.equals(PHOTO + "uploadAndEnhance")) {
            Backend.Part upload = parts(body, type).get("sampleFile");
            JsonObject out = upload == null ? Backend.refuse("No image received") : new JsonObject();
            if (upload != null) {
                JsonObject result = new JsonObject();
                result.addProperty("file_name", backend.storePhoto(upload));
                out.add("result", result);
            }
            send(exchange, 200, "application/json", json(out));
            return;
        } else if (path.equals(PHOTO + "downloadEnhance")) {
            sendFile(exchange, backend.photos.get(Backend.str(object(body), "file_name")), "image/png");
            return;
        }
        send(exchange, 404, "application/json", json(Backend.refuse("Unknown path " + path)));
    }

    private static void sendFile(HttpExchange exchange, byte[] data, String type) throws IOException {
        if (data == null) send(exchange, 404, "application/json", json(Backend.refuse("File not found")));
        else send(exchange, 200, type, data);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] json(JsonObject o) {
        return Backend.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject object(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** multipart/form-data: each part by its name (the bytes are handled as ISO-8859-1, one char a byte). */
    private static Map<String, Backend.Part> parts(byte[] body, String type) {
        Map<String, Backend.Part> parts = new HashMap<>();
        Matcher boundary = BOUNDARY.matcher(type);
        if (!boundary.find()) return parts;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher name = DISPOSITION.matcher(part.substring(0, end));
            if (!name.find()) continue;
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String file = name.group(2) == null ? null : new String(name.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.put(name.group(1), new Backend.Part(file, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
