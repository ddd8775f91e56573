/*
 * Part of the replacement for the app's own backend server (stubserver.BackendServer): the old API
 * (api/Api.java's form posts) with its {"success", "msg", "data"} replies. Content comes from the
 * data files next to this class (banners, the exclusive feed, news by category, calendar days,
 * help, analysts, live rooms and their messages, groups, points activities, system messages) and
 * is paged (page from 0, pageSize) and filtered by the request's parameters; writes (user info,
 * uploads, sign-in, favourites, room messages, joined rooms and groups, points spent) are kept in
 * memory and served back. The user is the form's userid, as Api adds it ("标识为空或者无效"
 * when it is missing or unknown).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Accounts.Fail;
import stubserver.Accounts.User;

class Community {

    static final String IMG = "http://api.upload-host.example/img/";
    private static final DateTimeFormatter ROOM_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private final Accounts accounts;
    private final JsonObject account;
    private final JsonObject banners;
    private final List<JsonObject> pages;
    private final List<JsonObject> sole;
    private final List<JsonObject> news;
    private final JsonObject economics;
    private final List<JsonObject> help;
    private final List<JsonObject> analysts;
    private final List<JsonObject> lives;
    private final List<JsonObject> groups;
    private final List<JsonObject> activities;
    private final List<JsonObject> messages;
    private final Map<String, List<Map<String, Object>>> roomMessages = new HashMap<>();
    private final Map<String, Integer> groupJoins = new HashMap<>();
    private final Map<String, Request.Upload> uploads = new HashMap<>();
    private int nextCollection = 1;

    Community(Accounts accounts, JsonObject account) {
        this.accounts = accounts;
        this.account = account;
        banners = BackendServer.data("banners.json").getAsJsonObject();
        pages = objects(BackendServer.data("pages.json"));
        sole = objects(BackendServer.data("sole.json"));
        news = objects(BackendServer.data("news.json"));
        economics = BackendServer.data("economics.json").getAsJsonObject();
        help = objects(BackendServer.data("help.json"));
        analysts = objects(BackendServer.data("analysts.json"));
        JsonObject live = BackendServer.data("lives.json").getAsJsonObject();
        lives = objects(live.get("lives"));
        for (Map.Entry<String, JsonElement> room : live.getAsJsonObject("messages").entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject m : objects(room.getValue())) {
                String time = m.get("time").getAsString();
                list.add(roomMessage(m.get("send_user").getAsString(), m.get("text").getAsString(), time,
                        String.valueOf(Market.millis(LocalDateTime.parse(time, ROOM_TIME)))));
            }
            roomMessages.put(room.getKey(), list);
        }
        groups = objects(BackendServer.data("groups.json"));
        activities = objects(BackendServer.data("activities.json"));
        messages = objects(BackendServer.data("messages.json"));
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    private static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    private User user(Request r) {
        User u = accounts.user(r.param("userid"));
        if (u == null) {
            throw fail("标识为空或者无效");
        }
        return u;
    }

    /** The page of a list: page from 0, pageSize (20 when absent); the whole list when page is absent. */
    private static <T> List<T> page(List<T> all, Request r) {
        if (r.param("page") == null) {
            return all;
        }
        int size = Math.max(1, r.intParam("pageSize", 20));
        int from = Math.min(all.size(), Math.max(0, r.intParam("page", 0)) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> list(List<?> items) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        return data;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value != null && value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The items newest first by their time field. */
    private static List<JsonObject> newestFirst(List<JsonObject> items, final String timeKey) {
        List<JsonObject> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return text(b, timeKey).compareTo(text(a, timeKey));
            }
        });
        return sorted;
    }

    // ---- users ----

    /** phone → UserResult.User. */
    Map<String, Object> getUser(Request r) {
        User u = accounts.userByPhone(r.param("phone"));
        if (u == null) {
            throw fail("用户不存在");
        }
        return ok(u.oldData());
    }

    /** nickname, sex, birthday, signature, img_id (an uploaded image); the user is userid, else phone. */
    Map<String, Object> updateUser(Request r) {
        User u = r.param("userid") != null ? user(r) : accounts.userByPhone(r.param("phone"));
        if (u == null) {
            throw fail("标识为空或者无效");
        }
        if (r.param("nickname") != null) {
            u.nickname = r.param("nickname");
        }
        if (r.param("sex") != null) {
            u.sex = r.param("sex");
        }
        if (r.param("birthday") != null) {
            u.birthday = r.param("birthday");
        }
        if (r.param("signature") != null) {
            u.signature = r.param("signature");
        }
        if (r.param("img_id") != null) {
            if (!uploads.containsKey(r.param("img_id"))) {
                throw fail("图片不存在");
            }
            u.imgUrl = uploadUrl(r.param("img_id"));
            u.imgThumbnail = u.imgUrl;
        }
        return ok(u.oldData());
    }

    private static String uploadUrl(String id) {
        return "http://api.upload-host.example/upload/" + id;
    }

    /** Every file part is kept; data is [{img_id, url}] in part order. */
    Map<String, Object> upload(Request r) {
        if (r.files.isEmpty()) {
            throw fail("没有上传文件");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Request.Upload file : r.files.values()) {
            String id = String.valueOf(uploads.size() + 1);
            uploads.put(id, file);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img_id", id);
            item.put("url", uploadUrl(id));
            data.add(item);
        }
        return ok(data);
    }

    Request.Upload uploaded(String id) {
        return uploads.get(id);
    }

    Map<String, Object> userSign(Request r) {
        User u = user(r);
        if (u.signedToday()) {
            throw fail("今天已经签到过了");
        }
        u.lastSignDay = LocalDate.now().toString();
        u.addIntegral(account.get("signIntegral").getAsInt(), "每日签到");
        return ok(u.oldData());
    }

    Map<String, Object> getIntegral(Request r) {
        User u = user(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral", String.valueOf(u.integral));
        return ok(data);
    }

    /** JifenMingXiResult: the user's points log, newest first. */
    Map<String, Object> getIlog(Request r) {
        User u = user(r);
        List<Map<String, Object>> all = new ArrayList<>(u.integralLog);
        Collections.reverse(all);
        return ok(list(page(all, r)));
    }

    /** MessageListResult: the user's notices and the system messages, newest first. */
    Map<String, Object> sysMsg(Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        User u = accounts.user(r.param("userid"));
        if (u != null) {
            all.addAll(u.notices);
        }
        for (JsonObject m : messages) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", text(m, "title"));
            item.put("text", text(m, "text"));
            item.put("create_time", text(m, "create_time"));
            all.add(item);
        }
        Collections.sort(all, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("create_time")).compareTo((String) a.get("create_time"));
            }
        });
        return ok(list(page(all, r)));
    }

    // ---- content ----

    Map<String, Object> getBanners(Request r) {
        return ok(banners.get("banners"));
    }

    Map<String, Object> getBannerImgs(Request r) {
        return ok(banners.get("bannerImgs"));
    }

    private static JsonObject without(JsonObject item, String... keys) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            copy.add(e.getKey(), e.getValue());
        }
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    /** DujiaResult: the exclusive feed, newest first, each with the link of its page. */
    Map<String, Object> getSole(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : page(newestFirst(sole, "time"), r)) {
            JsonObject item = without(o, "id", "body");
            item.addProperty("link", "http://api.tradeapp.example/article?id=" + text(o, "id"));
            items.add(item);
        }
        return ok(list(items));
    }

    /** NewsResult: the news of one type ("1" 实时 … "7" 独家), newest first. */
    Map<String, Object> getInformation(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : news) {
            if (r.param("type") == null || r.param("type").equals(text(o, "type"))) {
                items.add(o);
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : page(newestFirst(items, "time"), r)) {
            JsonObject item = without(o, "type");
            item.addProperty("link", "http://api.newsapp.example/information?id=" + text(o, "id"));
            result.add(item);
        }
        return ok(list(result));
    }

    /**
     * DateResult: the calendar of the day in time ("yyyy-MM-dd", today when absent). Each weekday
     * has its events in economics.json; an event shows its figure and label once its time has come,
     * "待公布" / "未公布" before.
     */
    Map<String, Object> getEconomics(Request r) {
        LocalDate day;
        try {
            day = r.param("time") == null ? LocalDate.now() : LocalDate.parse(r.param("time"));
        } catch (DateTimeParseException e) {
            throw fail("日期格式错误");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        JsonArray events = economics.getAsJsonArray(String.valueOf(day.getDayOfWeek().getValue()));
        for (JsonObject e : objects(events == null ? new JsonArray() : events)) {
            boolean published = !LocalDateTime.now().isBefore(day.atTime(LocalTime.parse(text(e, "time"))));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("time", text(e, "time"));
            item.put("title", text(e, "title"));
            item.put("early_stage", text(e, "early_stage"));
            item.put("expect", text(e, "expect"));
            item.put("publish", published ? text(e, "actual") : "待公布");
            item.put("label", published ? text(e, "label") : "未公布");
            item.put("iimg_url", IMG + "star" + e.get("star").getAsInt() + ".png");
            item.put("cimg_url", IMG + "flag_" + text(e, "country") + ".png");
            items.add(item);
        }
        return ok(list(page(items, r)));
    }

    /** HelpResult: the help articles of one type, each with the link of its page. */
    Map<String, Object> getArticle(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : help) {
            if (r.param("type") == null || r.param("type").equals(text(o, "type"))) {
                JsonObject item = without(o, "body");
                item.addProperty("link", "http://api.backend.example/help?id=" + text(o, "id"));
                items.add(item);
            }
        }
        return ok(list(page(items, r)));
    }

    /** The HTML page of a news item (/information?id=), an article (/article?id=) or a help item (/help?id=). */
    String articlePage(String kind, String id) {
        JsonObject o;
        if ("information".equals(kind)) {
            o = find(news, "id", id);
            return o == null ? null
                    : BackendServer.page(text(o, "title"), "<p>" + text(o, "time") + "</p><p>" + text(o, "text") + "</p>");
        }
        if ("help".equals(kind)) {
            o = find(help, "id", id);
        } else {
            o = find(sole, "id", id);
            if (o == null) {
                o = find(pages, "id", id);
            }
        }
        return o == null ? null : BackendServer.page(text(o, "title"), "<p>" + text(o, "body") + "</p>");
    }

    // ---- analysts, live rooms, groups ----

    private JsonObject analyst(String id) {
        JsonObject a = find(analysts, "id", id);
        if (a == null) {
            throw fail("分析师不存在");
        }
        return a;
    }

    /** FenxishiListResult. */
    Map<String, Object> getAnalyst(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : page(analysts, r)) {
            items.add(without(a, "signature"));
        }
        return ok(list(items));
    }

    /** FenxishiDataResult. */
    Map<String, Object> getAnalystDetatil(Request r) {
        JsonObject a = analyst(r.param("analyst_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", text(a, "name"));
        data.put("label", text(a, "label"));
        data.put("signature", text(a, "signature"));
        data.put("account", text(a, "account"));
        data.put("img", a.get("img"));
        return ok(data);
    }

    /**
     * FenxishiIntoResult: type "0" asks whether a chat with the analyst needs points (status "1")
     * or is still open (status "0"); type "1" spends the points and opens it for some hours.
     */
    Map<String, Object> analystGroup(Request r) {
        User u = user(r);
        String id = text(analyst(r.param("analyst_id")), "id");
        Long until = u.analystAccessUntil.get(id);
        boolean open = until != null && until > Market.now();
        if ("1".equals(r.param("type")) && !open) {
            int cost = account.get("analystChatIntegral").getAsInt();
            if (u.integral < cost) {
                throw fail("您的积分不足");
            }
            u.addIntegral(-cost, "与分析师" + text(analyst(id), "name") + "对话");
            u.analystAccessUntil.put(id, Market.now() + account.get("analystChatHours").getAsLong() * 3600 * 1000);
            open = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", open ? "0" : "1");
        return ok(data);
    }

    private Map<String, Object> liveInfo(JsonObject live) {
        JsonObject a = find(analysts, "id", text(live, "analyst_id"));
        Map<String, Object> item = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : live.entrySet()) {
            item.put(e.getKey(), e.getValue());
        }
        item.put("analyst_name", a == null ? "" : text(a, "name"));
        return item;
    }

    /** ZhiboResult: the live rooms, of one analyst when analyst_id is given. */
    Map<String, Object> getLive(Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject live : lives) {
            if (r.param("analyst_id") == null || r.param("analyst_id").equals(text(live, "analyst_id"))) {
                items.add(liveInfo(live));
            }
        }
        return ok(list(page(items, r)));
    }

    /** userid, live_id: joins a room when the user has the points it asks for. */
    Map<String, Object> addLive(Request r) {
        User u = user(r);
        JsonObject live = find(lives, "id", r.param("live_id"));
        if (live == null) {
            throw fail("直播间不存在");
        }
        if (u.integral < Integer.parseInt(text(live, "integral"))) {
            throw fail("您的积分不足");
        }
        u.lives.add(text(live, "id"));
        return ok(null);
    }

    private List<Map<String, Object>> room(String roomid) {
        JsonObject live = find(lives, "roomid", roomid);
        if (live == null) {
            throw fail("直播间不存在");
        }
        List<Map<String, Object>> list = roomMessages.get(roomid);
        if (list == null) {
            list = new ArrayList<>();
            roomMessages.put(roomid, list);
        }
        return list;
    }

    private static Map<String, Object> roomMessage(String sendUser, String text, String time, String timeStamp) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("send_user", sendUser);
        m.put("text", text);
        m.put("time", time);
        m.put("time_stamp", timeStamp);
        return m;
    }

    /** The room's messages before time_stamp (all when absent), newest first, at most size. */
    private static List<Map<String, Object>> latest(List<Map<String, Object>> messages, long before, int size) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < size; i--) {
            if (Long.parseLong((String) messages.get(i).get("time_stamp")) < before) {
                result.add(messages.get(i));
            }
        }
        return result;
    }

    /** ZhiboInfoResult: jo, the room with its analyst; ja, its newest size messages, newest first. */
    Map<String, Object> getLiveDetail(Request r) {
        List<Map<String, Object>> messages = room(r.param("roomid"));
        JsonObject live = find(lives, "roomid", r.param("roomid"));
        JsonObject a = find(analysts, "id", text(live, "analyst_id"));
        Map<String, Object> jo = liveInfo(live);
        jo.put("alabel", text(a, "label"));
        jo.put("asignature", text(a, "signature"));
        jo.put("aremarks", text(a, "remarks"));
        jo.put("img", a.get("img"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jo", jo);
        data.put("ja", latest(messages, Long.MAX_VALUE, r.intParam("size", 20)));
        return ok(data);
    }

    /** ZhiboMessageListResult: the room's messages older than time_stamp, newest first. */
    Map<String, Object> getEasemobMsg(Request r) {
        List<Map<String, Object>> messages = room(r.param("roomid"));
        String before = r.param("time_stamp");
        long limit;
        try {
            limit = before == null ? Long.MAX_VALUE : Long.parseLong(before);
        } catch (NumberFormatException e) {
            throw fail("时间戳错误");
        }
        return ok(latest(messages, limit, r.intParam("size", 20)));
    }

    /** text, time, time_stamp, type, roomid, send_user: a message posted in a room. */
    Map<String, Object> addEasemobMsg(Request r) {
        List<Map<String, Object>> messages = room(r.param("roomid"));
        if (r.param("text") == null || r.param("text").trim().isEmpty()) {
            throw fail("内容不能为空");
        }
        String timeStamp = r.param("time_stamp") == null ? String.valueOf(Market.now()) : r.param("time_stamp");
        String time = r.param("time") == null ? ROOM_TIME.format(Market.local(Long.parseLong(timeStamp))) : r.param("time");
        messages.add(roomMessage(r.param("send_user"), r.param("text"), time, timeStamp));
        return ok(null);
    }

    /** GroupResult: num counts the users who joined here. */
    Map<String, Object> getGroup(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : page(groups, r)) {
            JsonObject item = without(g);
            Integer joined = groupJoins.get(text(g, "group_id"));
            item.addProperty("num", String.valueOf(g.get("num").getAsInt() + (joined == null ? 0 : joined)));
            items.add(item);
        }
        return ok(list(items));
    }

    /** userid, group_id: joins a group when the user has the points it asks for. */
    Map<String, Object> addGroup(Request r) {
        User u = user(r);
        JsonObject g = find(groups, "group_id", r.param("group_id"));
        if (g == null) {
            throw fail("群组不存在");
        }
        if (u.groups.contains(text(g, "group_id"))) {
            throw fail("您已经加入此群了");
        }
        if (u.integral < Integer.parseInt(text(g, "integral"))) {
            throw fail("您的积分不足");
        }
        u.groups.add(text(g, "group_id"));
        Integer joined = groupJoins.get(text(g, "group_id"));
        groupJoins.put(text(g, "group_id"), joined == null ? 1 : joined + 1);
        return ok(null);
    }

    // ---- favourites ----

    private Map<String, Object> collected(User u, String type, String objId) {
        for (Map<String, Object> c : u.collections) {
            if (c.get("type").equals(type) && c.get("obj_id").equals(objId)) {
                return c;
            }
        }
        return null;
    }

    /** type "0" a news item, "1" an analyst; obj_id its id. */
    Map<String, Object> addCollection(Request r) {
        User u = user(r);
        String type = r.param("type");
        String objId = r.param("obj_id");
        Map<String, Object> c = new LinkedHashMap<>();
        if ("0".equals(type) && find(news, "id", objId) != null) {
            JsonObject n = find(news, "id", objId);
            c.put("title", text(n, "title"));
            c.put("content", text(n, "title"));
            String img = text(n, "img_url");
            c.put("img_url", img == null || img.isEmpty() ? null : img);
        } else if ("1".equals(type) && find(analysts, "id", objId) != null) {
            JsonObject a = find(analysts, "id", objId);
            c.put("title", text(a, "name") + "(" + text(a, "label") + ")");
            c.put("content", text(a, "remarks"));
            c.put("img", a.get("img"));
        } else {
            throw fail("收藏对象不存在");
        }
        if (collected(u, type, objId) != null) {
            throw fail("已经收藏过了");
        }
        c.put("id", String.valueOf(nextCollection++));
        c.put("type", type);
        c.put("obj_id", objId);
        c.put("create_time", Market.format(Market.now()));
        u.collections.add(c);
        return ok(null);
    }

    Map<String, Object> cancelCollection(Request r) {
        User u = user(r);
        Map<String, Object> c = collected(u, r.param("type"), r.param("obj_id"));
        if (c == null) {
            throw fail("没有收藏");
        }
        u.collections.remove(c);
        return ok(null);
    }

    /** id: a favourite's id. */
    Map<String, Object> deleteCollection(Request r) {
        User u = user(r);
        for (Map<String, Object> c : u.collections) {
            if (c.get("id").equals(r.param("id"))) {
                u.collections.remove(c);
                return ok(null);
            }
        }
        throw fail("没有收藏");
    }

    /** IsShoucangResult: vs_collection 0 when collected, 1 when not (as ShouCangUtils reads it). */
    Map<String, Object> vsCollection(Request r) {
        User u = user(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vs_collection", collected(u, r.param("type"), r.param("obj_id")) != null ? 0 : 1);
        return ok(data);
    }

    /** ShouCangResult: the user's favourites of a type, newest first. */
    Map<String, Object> getCollection(Request r) {
        User u = user(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = u.collections.size() - 1; i >= 0; i--) {
            Map<String, Object> c = u.collections.get(i);
            if (r.param("type") == null || c.get("type").equals(r.param("type"))) {
                items.add(c);
            }
        }
        return ok(list(page(items, r)));
    }

    // ---- points activities ----

    private JsonObject activity(String id) {
        JsonObject a = find(activities, "id", id);
        if (a == null) {
            throw fail("活动不存在");
        }
        return a;
    }

    /** JifenHuoDongResult. */
    Map<String, Object> getAintegral(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : page(activities, r)) {
            items.add(without(a, "coupon"));
        }
        return ok(list(items));
    }

    /** HuodongInfoResult: aid. */
    Map<String, Object> getAintegralDetail(Request r) {
        return ok(without(activity(r.param("aid")), "coupon"));
    }

    /** aid: spends the activity's points (and gives its coupon, if it has one). */
    Map<String, Object> exchange(Request r) {
        User u = user(r);
        JsonObject a = activity(r.param("aid"));
        int cost = Integer.parseInt(text(a, "integral"));
        if (u.integral < cost) {
            throw fail("您的积分不足");
        }
        u.addIntegral(-cost, "兑换" + text(a, "name"));
        if (a.has("coupon")) {
            accounts.giveCoupon(u, a.getAsJsonObject("coupon"));
        }
        Map<String, Object> reply = ok(null);
        reply.put("msg", "兑换成功");
        return reply;
    }
}
