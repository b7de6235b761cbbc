// Stand-in for a video-cache proxy library: a local HTTP server on 127.0.0.1 that fetches each origin URL once, keeps it in a size-bounded cache directory and serves it (with byte ranges).
package media.cache.proxy;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class CacheProxyServer {
    private static final String TAG = "CacheProxyServer";

    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;

    private CacheProxyServer(Builder b) {
        cacheDir = b.cacheDirectory != null ? b.cacheDirectory : new File(b.context.getCacheDir(), "video-cache");
        maxCacheSize = b.maxCacheSize;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot open cache proxy", e);
        }
        Thread t = new Thread(this::acceptLoop, TAG);
        t.setDaemon(true);
        t.start();
    }

    /** The local URL that serves url from the cache, fetching it first if needed. */
    public String getProxyUrl(String url) {
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket s = serverSocket.accept();
                Thread t = new Thread(() -> serve(s), TAG + "-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(in);
            long rangeStart = -1;
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                String lower = line.toLowerCase(Locale.US);
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String v = lower.substring(lower.indexOf("bytes=") + 6).trim();
                    rangeStart = Long.parseLong(v.substring(0, v.indexOf('-')).trim());
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String origin = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file;
            try {
                file = cached(origin);
            } catch (IOException e) {
                Log.w(TAG, "fetch failed", e);
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            long length = file.length();
            long start = rangeStart >= 0 && rangeStart < length ? rangeStart : 0;
            String type = URLConnection.guessContentTypeFromName(origin.split("\\?")[0]);
            StringBuilder h = new StringBuilder(rangeStart >= 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            h.append("Content-Type: ").append(type != null ? type : "application/octet-stream").append("\r\n");
            h.append("Accept-Ranges: bytes\r\nContent-Length: ").append(length - start).append("\r\n");
            if (rangeStart >= 0) {
                h.append("Content-Range: bytes ").append(start).append('-').append(length - 1).append('/').append(length).append("\r\n");
            }
            h.append("Connection: close\r\n\r\n");
            out.write(h.toString().getBytes(StandardCharsets.US_ASCII));
            if ("HEAD".equals(parts[0])) {
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(start);
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = raf.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "serve failed", e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }

    /** The complete cached copy of url, downloaded once (one download per url at a time). */
    private File cached(String url) throws IOException {
        File file = new File(cacheDir, name(url));
        synchronized (file.getName().intern()) {
            if (!file.exists()) {
                File tmp = new File(cacheDir, file.getName() + ".download");
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(true);
                if (c.getResponseCode() / 100 != 2) {
                    c.disconnect();
                    throw new IOException("origin answered " + c.getResponseCode() + " for " + url);
                }
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    c.disconnect();
                }
                if (!tmp.renameTo(file)) {
                    throw new IOException("cannot store " + file);
                }
                trim(file);
            }
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    /** Removes least recently used files until the cache fits maxCacheSize (the newest file stays). */
    private synchronized void trim(File keep) {
        File[] files = cacheDir.listFiles((d, n) -> !n.endsWith(".download"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= maxCacheSize) {
                break;
            }
            long len = f.length();
            if (!f.equals(keep) && f.delete()) {
                total -= len;
            }
        }
    }

    private static String name(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            String path = url.split("\\?")[0];
            int dot = path.lastIndexOf('.');
            return dot > path.lastIndexOf('/') ? sb + path.substring(dot) : sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final Context context;
        private File cacheDirectory;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cacheDirectory(File dir) {
            cacheDirectory = dir;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public CacheProxyServer build() {
            return new CacheProxyServer(this);
        }
    }
}
