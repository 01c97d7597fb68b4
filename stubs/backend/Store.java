// Stand-in for the app's backend (not available): the state it answers from — riders, orders,
// cards, withdrawals, messages, texts — seeded from /backend/seed.json and changed by the actions.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    /** Fields every rider / order has even when the seed leaves them out. */
    static final String[][] RIDER_DEFAULTS = {{"Image", "/upload/head_default.jpg"}, {"IsRead", "0"},
            {"XingJi", "5"}, {"Jifen", "100"}, {"DayOrderNum", "0"}, {"AllOrder", "0"}, {"DayOrderShouYi", "0.00"},
            {"DayOrderLiCheng", "0.0"}, {"AllMoney", "0.00"}, {"AllTiCheng", "0.00"}, {"AllJuLi", "0.0"},
            {"Money", "0.00"}, {"OnOff", "0"}, {"Name", ""}, {"IdCarNum", ""}, {"Lat", ""}, {"Lng", ""}};
    private static final String[][] ORDER_DEFAULTS = {{"PeiSongId", ""}, {"QIPerSon", ""}, {"ZhongPerSon", ""},
            {"GoodsName", ""}, {"WupinMoney", "0"}, {"BaoJiaMoney", "0"}, {"PeiFuMoney", "0"}, {"YouHuiMoney", "0"},
            {"AddMoney", "0.00"}, {"Desc", ""}, {"BPType", ""}, {"BangXinxi", ""}, {"BangShiChang", "0"},
            {"QuJuLi", "0"}, {"SongJuLi", "0"}, {"YiSui", "0"}, {"BaoWen", "0"}, {"YuYueTime", ""},
            {"QiangTime", ""}, {"QuTime", ""}, {"SongTime", ""}, {"FinishTime", ""}, {"Image1", ""}};

    private Store() {
    }

    /**
     * The live state: plain JDK maps, lists and strings only, kept in the system properties so that
     * every copy of these classes in the JVM (e.g. one per Robolectric sandbox class loader) shares the
     * one state the running server answers from. Lock on it while reading or changing it.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        return (Map<String, Object>) System.getProperties().computeIfAbsent("backend.state", k -> load());
    }

    static void reset() {
        Map<String, Object> s = state();
        synchronized (s) {
            s.clear();
            s.putAll(load());
        }
    }

    /** Reads the seed, resolving {today±N} to a date and {now±Nm} to a time. */
    static Map<String, Object> load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json not on the classpath");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        text = replace(text, "\\{today([+-]\\d+)?\\}", n -> LocalDate.now().plusDays(n).toString());
        text = replace(text, "\\{now(?:([+-]\\d+)m)?\\}", n -> LocalDateTime.now().plusMinutes(n).format(TIME));
        @SuppressWarnings("unchecked")
        Map<String, Object> s = (Map<String, Object>) plain(JsonParser.parseString(text));
        for (Map<String, Object> r : list(s, "riders")) defaults(r, RIDER_DEFAULTS);
        for (Map<String, Object> o : list(s, "orders")) {
            defaults(o, ORDER_DEFAULTS);
            String day = s(o, "DownOrderTime").replaceAll("\\D", "");
            o.putIfAbsent("OrderNum", "SD" + day.substring(0, Math.min(8, day.length())) + s(o, "OrderId"));
        }
        s.put("codes", new LinkedHashMap<String, Object>());     // phone -> last SMS code
        s.put("uploads", new LinkedHashMap<String, Object>());   // image path -> bytes sent by the app
        s.put("suggestions", new ArrayList<Object>());
        s.put("queries", new ArrayList<Object>());   // the /api request lines' query strings, as an access log keeps them
        return s;
    }

    private static String replace(String text, String regex, java.util.function.LongFunction<String> f) {
        Matcher m = Pattern.compile(regex).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, f.apply(m.group(1) == null ? 0 : Long.parseLong(m.group(1))));
        m.appendTail(sb);
        return sb.toString();
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        return e.isJsonNull() ? "" : e.getAsString();
    }

    static void defaults(Map<String, Object> m, String[][] d) {
        for (String[] kv : d) m.putIfAbsent(kv[0], kv[1]);
    }

    // ---- small helpers over the plain maps ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) {
        return (Map<String, Object>) m.get(key);
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> m : l) if (value.equals(m.get(key))) return m;
        return null;
    }

    static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    static int i(Map<String, Object> m, String key) {
        try {
            return Integer.parseInt(s(m, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String km(BigDecimal v) {
        return v.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds to a numeric field, keeping 2 (money) or 1 (km) decimals, or none for counters. */
    static void add(Map<String, Object> m, String key, BigDecimal v, int scale) {
        m.put(key, dec(s(m, key)).add(v).setScale(scale, RoundingMode.HALF_UP).toPlainString());
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String now(long plusMinutes) {
        return LocalDateTime.now().plusMinutes(plusMinutes).format(TIME);
    }
}
