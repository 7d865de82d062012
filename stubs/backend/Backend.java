// Stands in for the app's own server: HTTP plumbing for the API (see Api.java), the admin pages, the Places
// autocomplete/details service, the push-send URL and the file storage folder, all on 127.0.0.1.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Backend {
    static HttpServer server;
    static int port;
    static String base;
    static JsonObject data;
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    static final List<String> PUSHES = new ArrayList<>();

    public static synchronized int start(int p) {
        if (server != null) return port;
        // A second class loader (e.g. another test sandbox) finds the server that this JVM already runs.
        String running = System.getProperty("backend.port");
        if (running != null) return Integer.parseInt(running);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        data = JsonParser.parseString(loadData().replace("http://127.0.0.1:3030/", base)).getAsJsonObject();
        makeFiles();
        Api.init(data);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon, so tests can exit
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("backend.port", String.valueOf(port));
        System.out.println("[backend] listening on " + base);
        return port;
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 3030);
        Thread.currentThread().join();
    }

    static String loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/backend/data.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One request: query, form/multipart text fields and uploaded file parts. */
    static final class Req {
        final String method;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> q = new HashMap<>();
        final Map<String, String> f = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();

        Req(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            } else if (type.startsWith("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) parseMultipart(body, m.group(1), this);
            }
        }
    }

    static final class Upload {
        final String field, filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            String m = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                send(ex, 200, "application/json", Api.call(path.substring(5), new Req(ex, body)).toString());
            } else if (path.startsWith("/files/") && path.length() > 7) {
                String key = path.substring(7);
                if (m.equals("PUT")) {
                    // Accepts a PUT to any key with no credentials or signature and keeps only the
                    // bytes, not the Content-Type sent with them, so a later GET derives the type
                    // from the name's extension; S3 checks the request signature and stores the
                    // sent Content-Type as object metadata.
                    FILES.put(key, body);
                    send(ex, 200, "text/plain", "");
                } else if (m.equals("GET") && FILES.containsKey(key)) {
                    send(ex, 200, contentType(key), FILES.get(key));
                } else {
                    send(ex, 404, "text/plain", "Not found");
                }
            } else if (path.startsWith("/admin/") && m.equals("GET") && data.getAsJsonObject("pages").has(path.substring(7))) {
                send(ex, 200, "text/html; charset=utf-8", data.getAsJsonObject("pages").get(path.substring(7)).getAsString());
            } else if (path.startsWith("/places/") && m.equals("GET")) {
                Req r = new Req(ex, body);
                if (path.endsWith("autocomplete/json")) send(ex, 200, "application/json", autocomplete(r.q.getOrDefault("input", "")).toString());
                else if (path.equals("/places/details")) placeDetails(ex, r.q.getOrDefault("placeId", r.q.get("place_id")));
                else send(ex, 404, "text/plain", "Not found");
            } else if (path.equals("/push/send") && m.equals("POST")) {
                push(ex, new String(body, StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(b, blank, start);
            if (hEnd >= 0 && hEnd < next) {
                String h = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
                String name = attr(h, "name"), file = attr(h, "filename");
                if (file != null) r.uploads.add(new Upload(name, file, value));
                else if (name != null) r.f.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded part and answers the URL it is served back at. */
    static String store(Upload u) {
        String name = Api.hex(8) + "_" + u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(name, u.bytes);
        return base + "files/" + name;
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    // ---- Places: autocomplete (shape of ResponsePlacesList) and details for the Places stand-in ----

    static JsonObject autocomplete(String input) {
        JsonArray out = new JsonArray();
        // Keeps a place only where the trimmed, lowercased input is a plain substring of its
        // address, and ignores any key, location or session parameter; the Places service needs an
        // API key and ranks its predictions instead of doing plain substring matching.
        String needle = input.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String address = p.get("address").getAsString(), name = p.get("name").getAsString();
            int at = address.toLowerCase(Locale.ROOT).indexOf(needle);
            if (needle.isEmpty() || at < 0) continue;
            JsonArray terms = new JsonArray();
            int off = 0;
            for (String t : address.split(", ")) {
                terms.add(Api.obj("offset", off, "value", t));
                off += t.length() + 2;
            }
            int inMain = name.toLowerCase(Locale.ROOT).indexOf(needle);
            JsonObject sf = Api.obj("main_text", name,
                "secondary_text", address.startsWith(name + ", ") ? address.substring(name.length() + 2) : address,
                "main_text_matched_substrings", inMain < 0 ? new JsonArray() : span(inMain, needle.length()));
            String id = p.get("placeId").getAsString();
            out.add(Api.obj("description", address, "place_id", id, "reference", id, "id", id,
                "types", new JsonElement[]{p.getAsJsonArray("components").get(0).getAsJsonArray().get(1)},
                "matched_substrings", span(at, needle.length()), "terms", terms, "structured_formatting", sf));
        }
        // Only OK or ZERO_RESULTS can come back here, so empty input gives ZERO_RESULTS, whereas
        // the Places service also answers with statuses such as REQUEST_DENIED or INVALID_REQUEST.
        return Api.obj("predictions", out, "status", out.size() > 0 ? "OK" : "ZERO_RESULTS");
    }

    static JsonArray span(int offset, int length) {
        JsonArray a = new JsonArray();
        a.add(Api.obj("offset", offset, "length", length));
        return a;
    }

    static void placeDetails(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("placeId").getAsString().equals(id)) continue;
            JsonArray comps = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("components")) {
                JsonArray ca = c.getAsJsonArray();
                comps.add(Api.obj("name", ca.get(0), "shortName", ca.get(ca.size() > 2 ? 2 : 0), "types", new JsonElement[]{ca.get(1)}));
            }
            JsonObject r = Api.obj("placeId", id, "name", p.get("name"), "address", p.get("address"), "addressComponents", comps,
                "latLng", Api.obj("latitude", p.get("lat"), "longitude", p.get("lng")));
            send(ex, 200, "application/json", Api.obj("status", "OK", "result", r).toString());
            return;
        }
        send(ex, 404, "application/json", Api.obj("status", "NOT_FOUND").toString());
    }

    // ---- Push: records what the app posts and answers in FCM's legacy success shape ----

    static void push(HttpExchange ex, String body) throws IOException {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "JSON_PARSING_ERROR");
            return;
        }
        synchronized (PUSHES) {
            PUSHES.add(body);
        }
        System.out.println("[backend] push to " + msg.get("to") + ": " + msg.get("data"));
        // Always reports one success and no failure, whatever token is in "to", and no
        // Authorization header is read, whereas the FCM legacy send endpoint rejects a request
        // without a valid server key and counts a bad token as a failure.
        JsonObject res = Api.obj("multicast_id", Math.abs(Api.RND.nextLong()), "success", 1, "failure", 0, "canonical_ids", 0,
            "results", new JsonObject[]{Api.obj("message_id", "0:" + Api.hex(8))});
        send(ex, 200, "application/json", res.toString());
    }

    // ---- Files named by data.json: plain solid PNG pictures and one-page PDFs, made at start ----

    static void makeFiles() {
        for (JsonElement e : data.getAsJsonArray("magazines")) {
            JsonObject m = e.getAsJsonObject();
            picture(m.get("thumbnailUrl").getAsString());
            picture(m.get("thumbnailUrl").getAsString().replace("Thumbnail", "magazinePic"));
            String url = m.get("magazineURL").getAsString();
            if (url.startsWith(base + "files/")) FILES.putIfAbsent(url.substring(base.length() + 6), pdf(m.get("title").getAsString()));
        }
        for (JsonElement e : data.getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject();
            picture(a.get("thumbnailUrl").getAsString());
            picture(a.get("thumbnailUrl").getAsString().replace("Thumbnail", "announcementPic"));
            for (JsonElement p : a.getAsJsonArray("pictureUrl")) {
                picture(p.getAsJsonObject().get("url").getAsString());
                picture(p.getAsJsonObject().get("thumbnailUrl").getAsString());
            }
        }
    }

    static void picture(String url) {
        if (!url.startsWith(base + "files/")) return;
        String name = url.substring(base.length() + 6);
        int[] palette = {0x9FC5E8, 0xB6D7A8, 0xF9CB9C, 0xD5A6BD, 0xFFE599, 0xA2C4C9};
        FILES.computeIfAbsent(name, n -> png(palette[Math.floorMod(n.hashCode(), palette.length)]));
    }

    static byte[] png(int rgb) {
        int w = 32, row = 1 + w * 3;
        byte[] raw = new byte[w * row];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * row + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] d) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        o.writeBytes(ByteBuffer.allocate(4).putInt(d.length).array());
        o.writeBytes(t);
        o.writeBytes(d);
        o.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static byte[] pdf(String title) {
        String text = title.replaceAll("[^ -~]", "?").replaceAll("[()\\\\]", "");
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = s.length();
            s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = s.length();
        s.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) s.append(String.format("%010d 00000 n \n", o));
        s.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
