// Stand-in for the app's backend (not available): a small HTTP server on 127.0.0.1:<backend.port>
// answering the actions of /api from its own state (Actions, Store), serving images, QR images and
// the update file by path, and answering the outside services the app calls (Baidu geocoder,
// api.wwei.cn QR decoding, qr.liantu.com QR images), which the JVM reaches through its proxy
// settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<backend.port>): such requests carry an
// absolute URI (or another Host header) and are routed by host. QR codes are drawn and read by ZXing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern QR_PATH = Pattern.compile("/qr/(rider|user)_(\\d+)\\.png");
    /** Baidu geocoder: lat from..to, lng from..to, city. */
    private static final Object[][] CITIES = {
            {34.5, 35.0, 113.4, 114.0, "郑州市"}, {34.4, 34.9, 112.1, 112.9, "洛阳市"}, {34.6, 34.9, 114.1, 114.6, "开封市"},
            {39.6, 40.3, 115.9, 116.9, "北京市"}, {37.9, 38.2, 114.3, 114.7, "石家庄市"}};
    private static HttpServer server;   // this class loader's server; null while another copy holds the port

    private BackendServer() {
    }

    static int port() {
        return Integer.getInteger("backend.port", 18765);
    }

    /** Starts the server once per JVM; if the port is already bound (e.g. by a copy under another class loader), returns. */
    public static synchronized void ensureRunning() {
        if (server != null) return;
        Store.state();
        // started from a daemon thread so that the server's dispatcher thread is a daemon too
        Thread t = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 50);
                s.createContext("/", BackendServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread w = new Thread(r, "backend-stand-in");
                    w.setDaemon(true);
                    return w;
                }));
                s.start();
                server = s;
            } catch (BindException e) {
                // already running in this JVM (or elsewhere on this port)
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Reloads the seed state (shared by every copy of this class in the JVM). */
    public static synchronized void reset() {
        Store.reset();
    }

    /** The live order record (tests read it), or null. */
    public static Map<String, Object> order(String orderId) {
        return Store.find(Store.list(Store.state(), "orders"), "OrderId", orderId);
    }

    /** The live rider record (tests read it), or null. */
    public static Map<String, Object> rider(String phone) {
        return Store.find(Store.list(Store.state(), "riders"), "Phone", phone);
    }

    /** A live part of the state by its key, e.g. "version", "codes" (phone -> SMS code), "suggestions", "queries" (the /api query strings seen); tests read or adjust it. */
    public static Object state(String key) {
        return Store.state().get(key);
    }

    public static void main(String[] args) throws InterruptedException {
        ensureRunning();
        if (server == null) {
            System.err.println("backend stand-in: port " + port() + " is in use");
            System.exit(1);
        }
        System.out.println("backend stand-in on http://127.0.0.1:" + port() + "/api");
        new CountDownLatch(1).await();
    }

    static String inviteLink(String kind, String id) {
        return "http://127.0.0.1:" + port() + "/invite?type=" + kind + "&id=" + id;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "127.0.0.1" : host.replaceAll(":\\d+$", "");
            Map<String, String> p = params(ex);
            String path = uri.getPath() == null ? "/" : uri.getPath();
            if (!host.equals("127.0.0.1") && !host.equals("localhost")) outside(ex, host, path, p);
            else if (path.equals("/api")) {
                logged(uri.getRawQuery());
                json(ex, Actions.handle(p));
            }
            else local(ex, path, p);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static void logged(String query) {
        Map<String, Object> s = Store.state();
        synchronized (s) {
            ((java.util.List<Object>) s.get("queries")).add(query == null ? "" : query);
        }
    }

    /** Query and form-body parameters (query first, like ASP.NET Request[...]). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded")))
            parse(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            p.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void local(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        Matcher qr = QR_PATH.matcher(path);
        if (path.startsWith("/upload/")) {
            Map<String, Object> s = Store.state();
            Object sent;
            synchronized (s) {
                sent = Store.map(s, "uploads").get(path);
            }
            send(ex, 200, "image/jpeg", sent != null ? (byte[]) sent : picture(path, "jpg"));
        } else if (qr.matches() && riderExists(qr.group(2))) {
            send(ex, 200, "image/png", qrCode(inviteLink(qr.group(1), qr.group(2))));
        } else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else if (path.equals("/invite")) {
            String html = "<html><body><h3>闪电飞侠邀请</h3><p>" + ("rider".equals(p.get("type")) ? "加入闪电飞侠，成为闪电侠" : "注册闪电跑腿，同城急送")
                    + "</p><p>邀请人工号：" + p.getOrDefault("id", "") + "</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean riderExists(String id) {
        Map<String, Object> s = Store.state();
        synchronized (s) {
            return Store.find(Store.list(s, "riders"), "PeiSongId", id) != null;
        }
    }

    private static void outside(HttpExchange ex, String host, String path, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (host.equals("api.map.baidu.com") && path.startsWith("/geocoder")) {
            String[] ll = p.getOrDefault("location", "").split(",");
            try {
                double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
                String city = "未知";
                // Only the five boxes in CITIES are known, and any point outside them is named 未知,
                // unlike Baidu's geocoder, which names the real city for any point it covers.
                // Where boxes overlap, the last matching row wins.
                for (Object[] c : CITIES)
                    if (lat >= (double) c[0] && lat <= (double) c[1] && lng >= (double) c[2] && lng <= (double) c[3]) city = (String) c[4];
                r.put("status", "OK");
                // formatted_address holds only the city name, where Baidu's geocoder gives a full
                // street address.
                r.put("result", Map.of("location", Map.of("lat", lat, "lng", lng), "formatted_address", city,
                        "addressComponent", Map.of("city", city)));
            } catch (RuntimeException e) {
                r.put("status", "INVALID_PARAMETERS");
                r.put("result", new Object[0]);
            }
            json(ex, r);
        } else if (host.equals("api.wwei.cn") && path.startsWith("/dewwei")) {
            String link = p.get("data") == null ? null : readQr(p.get("data"));
            r.put("status", link != null ? 1 : -1);
            r.put("msg", link != null ? "ok" : "解码失败");
            r.put("data", link != null ? Map.of("raw_text", link) : null);
            json(ex, r);
        } else if (host.equals("qr.liantu.com") && path.startsWith("/api.php")) {
            String text = p.getOrDefault("text", "");
            if (text.isEmpty()) send(ex, 400, "text/plain", "text is empty".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "image/png", qrCode(text));
        } else {
            send(ex, 502, "text/plain", ("no stand-in for " + host).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, Object body) {
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            // client went away
        }
    }

    // ---- generated media ----

    /** A small real image derived from text: a plain tile with a frame. */
    private static byte[] picture(String text, String format) {
        int size = 108, border = 4, color = 0x404040 | (text.hashCode() & 0xBFBFBF);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean frame = x < border || y < border || x >= size - border || y >= size - border;
                img.setRGB(x, y, frame ? 0x333333 : color);
            }
        }
        return encode(img, format);
    }

    /** A real QR code of text (UTF-8), as a PNG. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return encode(img, "png");
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The text of the QR code in the image at url, or null when the image can't be had or holds no readable code. */
    private static String readQr(String url) {
        try {
            BufferedImage img = ImageIO.read(new URL(url.trim()));
            if (img == null) return null;
            int w = img.getWidth(), h = img.getHeight();
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    private static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.selnolin.ShanDianPaoTui_Service\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
