// Stands in for the app's backend: a small HTTP server on 127.0.0.1 that speaks the app's protocol
// (AES request envelope in, hex(base64(zlib(json))) out), serves the media under stubs/standin/www
// and stores uploaded files. Data directory: system property standin.dir (default stubs/standin).
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * start builds the shared static state once: a fresh temporary uploads folder, the www folder, an
 * Api given the actual port's base URL and the data folder, and a cached thread pool. While a
 * server runs, start returns the existing base URL, so stop must come first to change the port or
 * the data folder. Each context hands its exchange to one handler, and every handler replies
 * through send, which writes no body for HEAD requests and declares no length for empty bodies.
 * apiCall takes the command from the path after its prefix and decrypts the body with AES/ECB
 * under the key's UTF-8 bytes, padded or cut to 16. It then passes the result to the Api and
 * encodes the reply; any exception becomes a 400 carrying the exception text. Uploads are stored
 * in the temporary folder under their sanitized key, or under their SHA-1 hex when the key is
 * empty or starts with a dot. file serves a file only when its canonical path stays inside the
 * chosen root, and it replaces @/ with the base URL in HTML pages.
 */
public class StandInServer {
    static final String AES_KEY = "YOUR_AES_KEY";
    private static HttpServer server;
    private static ExecutorService executor;
    private static Api api;
    private static File www, uploads;

    /** Starts the server (port 0 picks a free one) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return api.base;
        File dir = new File(System.getProperty("standin.dir", "stubs/standin"));
        www = new File(dir, "www");
        uploads = Files.createTempDirectory("standin-uploads").toFile();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api("http://127.0.0.1:" + s.getAddress().getPort() + "/", new File(dir, "data"));
        s.createContext("/music/api/v1/", StandInServer::apiCall);
        s.createContext("/music/userEvent/v1/", StandInServer::event);
        s.createContext("/upload", StandInServer::upload);
        s.createContext("/", StandInServer::file);
        executor = Executors.newCachedThreadPool();
        s.setExecutor(executor);
        s.start();
        server = s;
        return api.base;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The running server's state. */
    public static Api api() {
        return api;
    }

    private static void apiCall(HttpExchange ex) throws IOException {
        try {
            String command = ex.getRequestURI().getPath().substring("/music/api/v1/".length());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String reply = api.call(command, decrypt(body));
            send(ex, 200, "text/plain; charset=utf-8", encode(reply));
        } catch (Exception e) {
            send(ex, 400, "text/plain; charset=utf-8", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String decrypt(String body) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    /** hex(base64(zlib(json))), lower-case hex, no trailing newline. */
    static byte[] encode(String json) {
        Deflater d = new Deflater();
        d.setInput(json.getBytes(StandardCharsets.UTF_8));
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        return hex(Base64.getEncoder().encode(z.toByteArray())).getBytes(StandardCharsets.US_ASCII);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }

    private static void event(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> params = parseForm(q == null ? form : q + "&" + form);
        api.event(params);
        send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    /** Form upload (multipart fields token, key, file); answers {hash, key} and serves it at files/key. */
    private static void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!"POST".equals(ex.getRequestMethod()) || !m.find()) {
            send(ex, 400, "application/json", "{\"error\":\"multipart form expected\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, byte[]> parts = multipart(readAll(ex.getRequestBody()), ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        byte[] data = parts.get("file");
        if (!api.checkUploadToken(token) || data == null) {
            send(ex, 401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        key = key.replaceAll("[^A-Za-z0-9._-]", "_");
        String hash;
        try {
            hash = hex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (key.isEmpty() || key.startsWith(".")) key = hash;
        Files.write(new File(uploads, key).toPath(), data);
        send(ex, 200, "application/json", ("{\"hash\":\"" + hash + "\",\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(byte[] body, byte[] boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (n.find()) parts.put(n.group(1), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Static media from www/, uploaded files from files/; supports a single byte Range; a page's {{name}} takes the query's value. */
    private static void file(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        File f = path.startsWith("/files/") ? new File(uploads, path.substring(7)) : new File(www, path.equals("/") ? "index.html" : path.substring(1));
        File root = path.startsWith("/files/") ? uploads : www;
        if (!f.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) || !f.isFile()) {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        long len = f.length(), from = 0, to = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && len > 0) {
            if (m.group(1).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2)));
            else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        byte[] data = new byte[(int) (to - from + 1)];
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            raf.seek(from);
            raf.readFully(data);
        }
        if (f.getName().endsWith(".html")) {
            String html = new String(data, StandardCharsets.UTF_8).replace("@/", api.base);
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2) html = html.replace("{{" + p[0] + "}}", URLDecoder.decode(p[1], "UTF-8"));
            }
            data = html.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, status, contentType(f.getName()), data);
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "html": return "text/html; charset=utf-8";
            case "json": return "application/json; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
