/*
 * Part of the replacement for the app's own backend server (stubserver.BackendServer; the real one
 * can't be had here): the market. Prices start from market.json and move by a fixed rule, one step
 * per elapsed tick (a zero-sum pattern of steps, so they stay in a band); the quote, the minute
 * line, the K-lines, the product list and the other markets of wstock are all built from them.
 * Trading sessions come from market.json (open 06:00, 23 hours, Monday to Friday); out of hours
 * prices stand at the last close. System property stubserver.marketOpen=true forces the market
 * open (24-hour sessions every day), so tests are deterministic.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Market {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    /** Candles answered per K-line request. */
    private static final int CANDLES = 120;

    /** Time of tick 0 (the server's start); tick n covers [t0 + n * tickMillis, t0 + (n + 1) * tickMillis). */
    private final long t0;
    private final long tickMillis;
    /** Offset (in steps) from the start price at each tick of one period of the pattern. */
    private final int[] offsets;
    private final int minOffset;
    private final int maxOffset;
    private final LocalTime openAt;
    private final int sessionHours;
    private final Set<DayOfWeek> days = new HashSet<>();
    /** HGAG, HGNI, OIL as market.json lists them. */
    final Map<String, JsonObject> contracts = new LinkedHashMap<>();
    final List<JsonObject> products = new ArrayList<>();
    private final JsonObject otherMarkets;

    Market(JsonObject config, long t0) {
        this.t0 = t0;
        this.tickMillis = Long.getLong("stubserver.tickMillis", config.get("tickMillis").getAsLong());
        int[] fast = ints(config.getAsJsonArray("fastPattern"));
        int[] slow = ints(config.getAsJsonArray("slowPattern"));
        // The fast pattern runs every tick; the slow one moves one step each time the fast one
        // completes a round. Both sum to zero, so the offset repeats every fast * slow ticks.
        offsets = new int[fast.length * slow.length];
        int level = 0;
        int min = 0;
        int max = 0;
        for (int n = 0; n < offsets.length; n++) {
            offsets[n] = level;
            min = Math.min(min, level);
            max = Math.max(max, level);
            level += fast[n % fast.length];
            if ((n + 1) % fast.length == 0) {
                level += slow[(n / fast.length) % slow.length];
            }
        }
        minOffset = min;
        maxOffset = max;
        JsonObject session = config.getAsJsonObject("session");
        openAt = LocalTime.parse(session.get("open").getAsString());
        sessionHours = session.get("hours").getAsInt();
        for (JsonElement d : session.getAsJsonArray("days")) {
            days.add(DayOfWeek.of(d.getAsInt()));
        }
        for (JsonElement c : config.getAsJsonArray("contracts")) {
            contracts.put(c.getAsJsonObject().get("contract").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement p : config.getAsJsonArray("products")) {
            products.add(p.getAsJsonObject());
        }
        otherMarkets = config.getAsJsonObject("otherMarkets");
    }

    private static int[] ints(JsonArray array) {
        int[] result = new int[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.get(i).getAsInt();
        }
        return result;
    }

    // ---- time and sessions ----

    static boolean forcedOpen() {
        return Boolean.getBoolean("stubserver.marketOpen");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String format(long t) {
        return DATE_TIME.format(local(t));
    }

    static LocalDateTime local(long t) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault());
    }

    static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {open, close} of the session holding t, or of the last one before t. */
    long[] session(long t) {
        LocalDate date = local(t).toLocalDate();
        for (int back = 0; back < 10; back++) {
            LocalDate d = date.minusDays(back);
            if (forcedOpen() || days.contains(d.getDayOfWeek())) {
                long open = millis(d.atTime(openAt));
                if (open <= t) {
                    return new long[]{open, open + (forcedOpen() ? 24 : sessionHours) * HOUR};
                }
            }
        }
        throw new IllegalStateException("no trading day in market.json");
    }

    boolean isOpen(long t) {
        return t < session(t)[1];
    }

    /** The time prices are read at: t while the market is open, else the close of the last session. */
    long effective(long t) {
        long close = session(t)[1];
        return t < close ? t : close;
    }

    /** The parts of [from, to] that lie in a session, in time order. */
    List<long[]> openIntervals(long from, long to) {
        List<long[]> result = new ArrayList<>();
        for (LocalDate d = local(from).toLocalDate().minusDays(1); !d.isAfter(local(to).toLocalDate()); d = d.plusDays(1)) {
            if (forcedOpen() || days.contains(d.getDayOfWeek())) {
                long open = millis(d.atTime(openAt));
                long close = open + (forcedOpen() ? 24 : sessionHours) * HOUR;
                long a = Math.max(open, from);
                long b = Math.min(close, to);
                if (a <= b && a < close) {
                    result.add(new long[]{a, b});
                }
            }
        }
        return result;
    }

    // ---- prices ----

    long tick(long t) {
        return Math.floorDiv(t - t0, tickMillis);
    }

    long tickStart(long n) {
        return t0 + n * tickMillis;
    }

    static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    private double price(JsonObject spec, long n) {
        int offset = offsets[(int) Math.floorMod(n, (long) offsets.length)];
        return round(spec.get("start").getAsDouble() + spec.get("step").getAsDouble() * offset,
                spec.get("decimals").getAsInt());
    }

    /** The price of a contract (HGAG, HGNI, OIL) at tick n. */
    double priceAtTick(String contract, long n) {
        return price(contracts.get(contract), n);
    }

    double priceAt(String contract, long t) {
        return priceAtTick(contract, tick(t));
    }

    /** The price now: the current one while open, the last close otherwise. */
    double quote(String contract) {
        return priceAt(contract, effective(now()));
    }

    /** {low, high} over the ticks of [from, to]. */
    private double[] range(JsonObject spec, long from, long to) {
        return tickRange(spec, tick(from), tick(to));
    }

    /** {low, high} over ticks a to b. */
    private double[] tickRange(JsonObject spec, long a, long b) {
        if (b - a + 1 >= offsets.length) {
            double start = spec.get("start").getAsDouble();
            double step = spec.get("step").getAsDouble();
            int decimals = spec.get("decimals").getAsInt();
            double low = round(start + step * minOffset, decimals);
            double high = round(start + step * maxOffset, decimals);
            return new double[]{Math.min(low, high), Math.max(low, high)};
        }
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        for (long n = a; n <= b; n++) {
            double p = price(spec, n);
            low = Math.min(low, p);
            high = Math.max(high, p);
        }
        return new double[]{low, high};
    }

    // ---- answers ----

    /** QueryQuoteData: {HGAG, OIL, HGNI} of Info {quote, preClose, open, high, low, newDate}. */
    Map<String, Object> quoteData() {
        long now = now();
        long at = effective(now);
        long[] session = session(now);
        long previousClose = session(session[0] - 1)[1];
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> c : contracts.entrySet()) {
            double[] range = range(c.getValue(), session[0], at);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("quote", priceAt(c.getKey(), at));
            info.put("preClose", priceAt(c.getKey(), previousClose));
            info.put("open", priceAt(c.getKey(), session[0]));
            info.put("high", range[1]);
            info.put("low", range[0]);
            info.put("newDate", format(at));
            data.put(c.getKey(), info);
        }
        return data;
    }

    /**
     * The minute line of the current (or last) session: slot i is the minute open + i + 1 (as the
     * app keys a quote of hh:mm at minute offset - 1), its price the last one in that minute.
     */
    Map<String, Object> minuteLine(String contract) {
        long at = effective(now());
        long open = session(now())[0];
        List<String> dates = new ArrayList<>();
        List<Float> prices = new ArrayList<>();
        for (int i = 0; open + (i + 1) * MINUTE <= at; i++) {
            long minute = open + (i + 1) * MINUTE;
            dates.add(HOUR_MINUTE.format(local(minute)));
            prices.add((float) priceAt(contract, Math.min(minute + MINUTE - 1, at)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dateList", dates);
        data.put("dataList", prices);
        return data;
    }

    /** Minutes per candle of getKLine's type: 2 one minute, 3 fifteen, 4 thirty, 5 one hour. */
    static int candleMinutes(int type) {
        switch (type) {
            case 2:
                return 1;
            case 3:
                return 15;
            case 4:
                return 30;
            case 5:
                return 60;
            default:
                return 0;
        }
    }

    /** The last candles (in sessions only) up to now: dateList "yyyy-MM-dd HH:mm:ss", dataList [open, close, low, high]. */
    Map<String, Object> kLine(String contract, int minutes) {
        JsonObject spec = contracts.get(contract);
        long at = effective(now());
        LocalDateTime last = local(at - 1).truncatedTo(ChronoUnit.MINUTES);
        last = last.minusMinutes(minutes >= 60 ? last.getMinute() : last.getMinute() % minutes);
        List<String> dates = new ArrayList<>();
        List<List<Float>> candles = new ArrayList<>();
        for (int guard = 0; candles.size() < CANDLES && guard < CANDLES * 50; guard++) {
            long start = millis(last.minusMinutes((long) guard * minutes));
            long end = Math.min(start + minutes * MINUTE - 1, at);
            List<long[]> parts = openIntervals(start, end);
            if (parts.isEmpty()) {
                continue;
            }
            long first = parts.get(0)[0];
            long lastTime = parts.get(parts.size() - 1)[1];
            double low = Double.MAX_VALUE;
            double high = -Double.MAX_VALUE;
            for (long[] part : parts) {
                double[] range = range(spec, part[0], part[1]);
                low = Math.min(low, range[0]);
                high = Math.max(high, range[1]);
            }
            List<Float> candle = new ArrayList<>();
            candle.add((float) priceAt(contract, first));
            candle.add((float) priceAt(contract, lastTime));
            candle.add((float) low);
            candle.add((float) high);
            dates.add(format(start));
            candles.add(candle);
        }
        Collections.reverse(dates);
        Collections.reverse(candles);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dateList", dates);
        data.put("dataList", candles);
        return data;
    }

    /** TodayKLineData: the minute line of each contract under XAG1, OIL, HGNI. */
    Map<String, Object> todayKLine() {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> c : contracts.entrySet()) {
            data.put(c.getValue().get("todayKey").getAsString(), minuteLine(c.getKey()));
        }
        return data;
    }

    JsonObject product(String productId) {
        for (JsonObject p : products) {
            if (p.get("productId").getAsString().equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /** GetListData: {OIL, HGAG, HGNI} of GetListProduct; isbuy is false for a product the user holds. */
    Map<String, Object> productLists(Set<String> held) {
        long[] session = session(now());
        Map<String, Object> data = new LinkedHashMap<>();
        for (String contract : contracts.keySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject p : products) {
                if (!p.get("contract").getAsString().equals(contract)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"productId", "name", "price", "weight", "spec", "plRatio"}) {
                    item.put(key, p.get(key).getAsString());
                }
                item.put("openDate", format(session[0]));
                item.put("closeDate", format(session[1]));
                for (String key : new String[]{"topLimits", "bottomLimits", "hand", "couponHand"}) {
                    item.put(key, p.get(key));
                }
                item.put("isbuy", !held.contains(p.get("productId").getAsString()));
                list.add(item);
            }
            data.put(contract, list);
        }
        return data;
    }

    /**
     * wstock's stock.php for one market (OS, IXIX, IXFX, NECL): HangQingListResult rows; null for
     * an unknown market. These prices run all day; the day starts at local midnight.
     */
    List<Map<String, Object>> otherMarket(String market) {
        if (market == null || !otherMarkets.has(market)) {
            return null;
        }
        long now = now();
        long dayStart = millis(local(now).toLocalDate().atStartOfDay());
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonArray symbols = otherMarkets.getAsJsonArray(market);
        for (int i = 0; i < symbols.size(); i++) {
            JsonObject spec = symbols.get(i).getAsJsonObject();
            // Each symbol runs the pattern with its own phase.
            long phase = (long) (spec.get("Symbol").getAsString().hashCode() & 0xff);
            double lastClose = price(spec, tick(dayStart - 1) + phase);
            double newPrice = price(spec, tick(now) + phase);
            double[] range = tickRange(spec, tick(dayStart) + phase, tick(now) + phase);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Date", format(now));
            row.put("Symbol", spec.get("Symbol").getAsString());
            row.put("Name", spec.get("Name").getAsString());
            row.put("LastClose", lastClose);
            row.put("Open", price(spec, tick(dayStart) + phase));
            row.put("High", range[1]);
            row.put("Low", range[0]);
            row.put("NewPrice", newPrice);
            row.put("PriceChangeRatio", round((newPrice - lastClose) / lastClose * 100, 2));
            rows.add(row);
        }
        return rows;
    }
}
