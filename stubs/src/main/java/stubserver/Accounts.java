/*
 * Part of the replacement for the app's own backend server (stubserver.BackendServer): users and
 * their money, the new API (JeApi) side. Users register with an SMS code (the SMS gateway is a
 * stand-in that prints the code and keeps it for BackendServer.lastSmsCode), log in for a token,
 * and change or reset their password. Calls that need a token answer -100 for an unknown or
 * replaced token and -99 once the upstream trading session has lapsed (after
 * stubserver.upstreamTokenSeconds, 1800 by default; /app/user/updateToken renews it), as
 * UIHelp.dealWithFromCode reads them. Balances move with buying, closing, recharge (paid through
 * the Billing stand-in) and withdrawal; positions open at the current quote and close at it, by
 * hand or when their stop-profit/stop-loss (or the whole margin) is reached.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps users, open and closed positions, coupons and payment orders in in-memory maps, answers
 * each call with a {code, msg, data} map from reply or ok, and signals a refusal by throwing Fail
 * with its code. Calls that need a token go through auth, which also credits confirmed payment
 * orders that billing now reports as paid. The position and balance calls then run evaluate, which
 * replays each open order's ticks since checkedTick and closes it at the first price that reaches
 * a limit. Order, payment and coupon ids come from counters; a user's id is the user count plus
 * one.
 */
class Accounts {

    /** A failed call: the new API answers {code, msg}; the old one {"success": false, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        int id;
        String phone;
        String password;
        String nickname;
        String signature = "";
        String sex = "0";
        String birthday = "";
        String label = "";
        String name = "";
        int integral;
        int grade;
        String lastSignDay;
        String imgUrl;
        String imgThumbnail;
        String token;
        long upstreamUntil;
        double balance;
        String pushClientId;
        Map<String, Object> card;
        final List<Coupon> coupons = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> moneyLogs = new ArrayList<>();
        final List<Map<String, Object>> integralLog = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        final Set<String> lives = new LinkedHashSet<>();
        final Set<String> groups = new LinkedHashSet<>();
        final Map<String, Long> analystAccessUntil = new HashMap<>();
        final List<Map<String, Object>> collections = new ArrayList<>();

        boolean signedToday() {
            return LocalDate.now().toString().equals(lastSignDay);
        }

        void addIntegral(int delta, String remarks) {
            integral += delta;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("remarks", remarks);
            entry.put("situation", (delta >= 0 ? "+" : "") + delta);
            entry.put("create_time", Market.format(Market.now()));
            integralLog.add(entry);
        }

        void notice(String title, String text) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("title", title);
            entry.put("text", text);
            entry.put("create_time", Market.format(Market.now()));
            notices.add(entry);
        }

        Map<String, Object> image() {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("url", imgUrl);
            img.put("thumbnail", imgThumbnail);
            return img;
        }

        /** AppRegisterData (and, with the token, AppLoginData). */
        Map<String, Object> appData(boolean withToken) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("birthday", birthday);
            data.put("signature", signature);
            data.put("sex", Integer.valueOf(sex));
            data.put("label", label);
            data.put("is_sign", signedToday() ? 0 : 1);
            data.put("phone", phone);
            data.put("integral", integral);
            data.put("grade", grade);
            data.put("nickname", nickname);
            data.put("name", name);
            data.put("id", id);
            if (withToken) {
                data.put("token", token);
            }
            data.put("top_integral", integral);
            return data;
        }

        /** UserResult.User of the old API: every value a string, img always an object. */
        Map<String, Object> oldData() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", String.valueOf(id));
            data.put("phone", phone);
            data.put("nickname", nickname);
            data.put("signature", signature);
            data.put("sex", sex);
            data.put("birthday", birthday);
            data.put("integral", String.valueOf(integral));
            data.put("grade", String.valueOf(grade));
            data.put("is_sign", signedToday() ? "0" : "1");
            data.put("img", image());
            return data;
        }
    }

    static class Coupon {
        int id;
        int couponId;
        String couponName;
        String description;
        int rechargeMoney;
        int channel;
        String channelName;
        long start;
        long end;
        int isUse;
        String useTime;
        String orderNum;
        String mobile;

        boolean usable(long now) {
            return isUse == 0 && now < end;
        }

        Map<String, Object> json() {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", id);
            c.put("couponId", couponId);
            c.put("couponName", couponName);
            c.put("description", description);
            c.put("rechargeMoney", rechargeMoney);
            c.put("channel", channel);
            c.put("channelName", channelName);
            c.put("startTime", Market.format(start));
            c.put("endTime", Market.format(end));
            c.put("startDate", Market.format(start).substring(0, 10));
            c.put("endDate", Market.format(end).substring(0, 10));
            c.put("isUse", isUse);
            c.put("useTime", useTime);
            c.put("orderNum", orderNum);
            c.put("mobile", mobile);
            c.put("flag", usable(Market.now()) ? 1 : 0);
            return c;
        }
    }

    static class Order {
        String orderId;
        String orderNum;
        int userId;
        String mobile;
        int productId;
        String contract;
        String proDesc;
        String productName;
        double weight;
        String spec;
        double plRatio;
        double plScale;
        int buyDirection;
        int count;
        double buyPrice;
        int buyMoney;
        double fee;
        double topLimit;
        double bottomLimit;
        int couponFlag;
        int couponId;
        String couponName;
        String addTime;
        int flag = 2;
        double sellPrice;
        String sellTime;
        double plAmount;
        int reType;
        long checkedTick;

        /**
         * Profit (+) or loss (-) at a price: 2 (涨) gains as it rises, 1 (跌) as it falls; the
         * move counts count * plRatio * plScale (nickel's plRatio x100, as OrderPCActivty does).
         */
        double pl(double price) {
            double move = buyDirection == 2 ? price - buyPrice : buyPrice - price;
            return Market.round(move * count * plRatio * plScale, 2);
        }

        /** 2 when the stop-profit is reached, 3 for the stop-loss (the whole margin when none is set), else 0. */
        int limitHit(double price) {
            double pl = pl(price);
            if (topLimit > 0 && pl >= topLimit * buyMoney) {
                return 2;
            }
            double stop = bottomLimit > 0 ? bottomLimit : 1;
            return pl <= -stop * buyMoney ? 3 : 0;
        }

        /** The price at which a loss or gain of fraction of the margin is reached. */
        private int limitPrice(double fraction, boolean gain) {
            double move = fraction * buyMoney / (count * plRatio * plScale);
            boolean up = gain == (buyDirection == 2);
            return (int) Math.round(up ? buyPrice + move : buyPrice - move);
        }

        /** The row of QueryMyBuyList, QueryOrderDetailData and QueryTransactionLog. */
        Map<String, Object> json(double currentPl) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("orderId", orderId);
            o.put("orderNum", orderNum);
            o.put("userId", userId);
            o.put("mobile", mobile);
            o.put("orderType", couponFlag == 1 ? 20 : 10);
            o.put("flag", flag);
            o.put("typeDesc", flag == 2 ? "持仓" : "平仓");
            o.put("productId", productId);
            o.put("contract", contract);
            o.put("proDesc", proDesc);
            o.put("productName", productName);
            o.put("weight", weight);
            o.put("spec", spec);
            o.put("plRatio", plRatio);
            o.put("buyDirection", buyDirection);
            o.put("count", count);
            o.put("buyPrice", buyPrice);
            o.put("buyMoney", buyMoney);
            o.put("fee", fee);
            o.put("topLimit", topLimit);
            o.put("bottomLimit", bottomLimit);
            o.put("topPrice", topLimit > 0 ? limitPrice(topLimit, true) : 0);
            o.put("bottomPrice", limitPrice(bottomLimit > 0 ? bottomLimit : 1, false));
            o.put("couponFlag", couponFlag);
            o.put("couponId", couponId);
            o.put("couponName", couponName);
            o.put("addTime", addTime);
            o.put("sellPrice", sellPrice);
            o.put("sellTime", sellTime);
            o.put("plAmount", currentPl);
            o.put("plPercent", Market.round(currentPl / buyMoney * 100, 2) + "%");
            o.put("reType", reType);
            o.put("remark", reType == 1 ? "手动平仓" : reType == 2 ? "止盈平仓" : reType == 3 ? "止损平仓" : "");
            return o;
        }
    }

    /** A payment order at the provider: a recharge, or a JD payment (confirmed once its SMS code is given). */
    static class PayOrder {
        int id;
        User user;
        double money;
        boolean jd;
        int channel;
        boolean confirmed;
        boolean paid;
        String smsPhone;
        String bank;
        String cardNo;
        String account;
    }

    private final Market market;
    private final Billing billing;
    private final JsonObject config;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<Integer, PayOrder> payOrders = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextOrder = 100001;
    private int nextPay = 1;
    private int nextCoupon = 1;

    Accounts(Market market, Billing billing, JsonObject config) {
        this.market = market;
        this.billing = billing;
        this.config = config;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> ok(Object data) {
        return reply(200, "请求成功", data);
    }

    // ---- users ----

    User user(String id) {
        try {
            return id == null ? null : users.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userByPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The SMS gateway stand-in: the code is printed and kept for lastSmsCode. */
    private void sendSms(String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < config.get("smsCodeLength").getAsInt(); i++) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(phone, code.toString());
        System.out.println("[stubserver SMS] to " + phone + ": 验证码 " + code);
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail(604, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private static String phoneOf(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(601, "请输入正确的手机号码格式");
        }
        return phone;
    }

    private User registered(String phone) {
        User u = byPhone.get(phoneOf(phone));
        if (u == null) {
            throw new Fail(603, "当前用户未注册");
        }
        return u;
    }

    private static String required(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(607, "数据不能为空");
        }
        return value.trim();
    }

    private long upstreamMillis() {
        return Long.getLong("stubserver.upstreamTokenSeconds", 1800L) * 1000L;
    }

    /** The user of the envelope's token: -100 for an unknown one, -99 when the upstream session lapsed. */
    private User auth(Request r) {
        User u = r.token() == null ? null : byToken.get(r.token());
        if (u == null) {
            throw new Fail(-100, "令牌失效");
        }
        if (Market.now() > u.upstreamUntil) {
            throw new Fail(-99, "令牌失效");
        }
        settle(u);
        return u;
    }

    Map<String, Object> sendRegMsg(Request r) {
        if (byPhone.containsKey(phoneOf(r.param("phone")))) {
            throw new Fail(602, "当前用户已注册");
        }
        sendSms(r.param("phone"));
        return ok(null);
    }

    Map<String, Object> register(Request r) {
        String phone = phoneOf(r.param("phone"));
        if (byPhone.containsKey(phone)) {
            throw new Fail(602, "当前用户已注册");
        }
        String password = required(r.param("password"));
        checkSms(phone, r.param("code"));
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(7);
        JsonObject newUser = config.getAsJsonObject("newUser");
        u.balance = newUser.get("balance").getAsDouble();
        u.integral = newUser.get("integral").getAsInt();
        for (JsonElement c : newUser.getAsJsonArray("coupons")) {
            giveCoupon(u, c.getAsJsonObject());
        }
        users.put(u.id, u);
        byPhone.put(phone, u);
        return ok(u.appData(false));
    }

    void giveCoupon(User u, JsonObject spec) {
        Coupon c = new Coupon();
        c.id = nextCoupon++;
        c.couponId = spec.get("couponId").getAsInt();
        c.couponName = spec.get("couponName").getAsString();
        c.description = spec.get("description").getAsString();
        c.rechargeMoney = spec.get("rechargeMoney").getAsInt();
        c.channel = spec.get("channel").getAsInt();
        c.channelName = spec.get("channelName").getAsString();
        c.start = Market.now();
        c.end = c.start + spec.get("validDays").getAsLong() * 24 * 3600 * 1000;
        c.mobile = u.phone;
        u.coupons.add(c);
    }

    Map<String, Object> login(Request r) {
        User u = registered(r.param("phone"));
        if (!u.password.equals(r.param("password"))) {
            throw new Fail(600, "用户名或密码错误");
        }
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.upstreamUntil = Market.now() + upstreamMillis();
        byToken.put(u.token, u);
        return ok(u.appData(true));
    }

    Map<String, Object> sendFPMsg(Request r) {
        registered(r.param("phone"));
        sendSms(r.param("phone"));
        return ok(null);
    }

    Map<String, Object> forgetPassword(Request r) {
        User u = registered(r.param("phone"));
        String password = required(r.param("password"));
        checkSms(u.phone, r.param("code"));
        u.password = password;
        return ok(null);
    }

    Map<String, Object> changePassword(Request r) {
        User u = registered(r.param("phone"));
        if (!u.password.equals(r.param("password"))) {
            throw new Fail(606, "密码错误");
        }
        u.password = required(r.param("newPassword"));
        return ok(null);
    }

    Map<String, Object> updateToken(Request r) {
        User u = r.token() == null ? null : byToken.get(r.token());
        if (u == null) {
            throw new Fail(-100, "令牌失效");
        }
        if (!u.phone.equals(r.str("phone")) || !u.password.equals(r.str("password"))) {
            throw new Fail(606, "密码错误");
        }
        u.upstreamUntil = Market.now() + upstreamMillis();
        return ok(null);
    }

    Map<String, Object> appConfig(Request r) {
        return ok(config.get("appConfig"));
    }

    Map<String, Object> payList(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", config.get("payList"));
        return ok(data);
    }

    Map<String, Object> quotePush(Request r) {
        User u = r.token() == null ? null : byToken.get(r.token());
        if (u != null) {
            u.pushClientId = r.str("clientId");
        }
        return ok(null);
    }

    // ---- market data ----

    Map<String, Object> queryQuote(Request r) {
        if (market.isOpen(Market.now())) {
            return ok(market.quoteData());
        }
        return reply(1100, "休市时间", market.quoteData());
    }

    Map<String, Object> todayKLine(Request r) {
        return ok(market.todayKLine());
    }

    Map<String, Object> kLine(Request r) {
        String contract = r.str("contract");
        Double type = r.num("type");
        if (contract == null || !market.contracts.containsKey(contract) || type == null) {
            throw new Fail(700, "非法参数");
        }
        if (type.intValue() == 1) {
            return ok(market.minuteLine(contract));
        }
        int minutes = Market.candleMinutes(type.intValue());
        if (minutes == 0) {
            throw new Fail(700, "非法参数");
        }
        return ok(market.kLine(contract, minutes));
    }

    Map<String, Object> productList(Request r) {
        Set<String> held = new HashSet<>();
        User u = r.token() == null ? null : byToken.get(r.token());
        if (u != null) {
            evaluate(u);
            for (Order o : u.orders) {
                if (o.flag == 2) {
                    held.add(String.valueOf(o.productId));
                }
            }
        }
        return ok(market.productLists(held));
    }

    // ---- positions ----

    /** Closes the user's positions whose limits were reached at some tick since they were last looked at. */
    private void evaluate(User u) {
        long at = market.effective(Market.now());
        long lastTick = market.tick(at);
        for (Order o : new ArrayList<>(u.orders)) {
            if (o.flag != 2 || o.checkedTick >= lastTick) {
                continue;
            }
            scan:
            for (long[] part : market.openIntervals(market.tickStart(o.checkedTick + 1), at)) {
                for (long n = Math.max(market.tick(part[0]), o.checkedTick + 1); n <= market.tick(part[1]); n++) {
                    double price = market.priceAtTick(o.contract, n);
                    int hit = o.limitHit(price);
                    if (hit != 0) {
                        close(u, o, price, Math.max(market.tickStart(n), part[0]), hit);
                        break scan;
                    }
                }
            }
            o.checkedTick = lastTick;
        }
    }

    private void close(User u, Order o, double price, long time, int reType) {
        o.flag = 3;
        o.sellPrice = price;
        o.sellTime = Market.format(time);
        o.plAmount = o.pl(price);
        o.reType = reType;
        double back = o.couponFlag == 1 ? Math.max(0, o.plAmount) : Math.max(0, o.buyMoney + o.plAmount);
        u.balance = Market.round(u.balance + back, 2);
        if (reType != 1) {
            u.notice(reType == 2 ? "止盈平仓" : "止损平仓",
                    "订单" + o.orderNum + "已按" + price + "平仓，盈亏" + o.plAmount + "元");
        }
    }

    /** 1100 out of hours. */
    private void requireOpen() {
        if (!market.isOpen(Market.now())) {
            throw new Fail(1100, "休市时间");
        }
    }

    private static double fraction(String value) {
        try {
            double f = value == null ? 0 : Double.parseDouble(value.trim());
            if (f >= 0 && f < 1) {
                return f;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(700, "非法参数");
    }

    private static boolean listed(JsonObject product, String list, int count) {
        for (JsonElement hand : product.getAsJsonArray(list)) {
            if (hand.getAsInt() == count) {
                return true;
            }
        }
        return false;
    }

    /**
     * Buys a product at the current quote. data: productId, buyDirection (1 跌 / 2 涨), count (one
     * of the product's hand, or couponHand with couponFlag 1), toplimit and bottomlimit (fractions
     * of the margin, "0" = none), couponFlag (1 = pay the margin with trial coupons of the
     * product's price). Answers the new order (a QueryMyBuyList row) as data.
     */
    Map<String, Object> transaction(Request r) {
        User u = auth(r);
        evaluate(u);
        requireOpen();
        JsonObject product = market.product(r.str("productId"));
        Double direction = r.num("buyDirection");
        Double count = r.num("count");
        Double couponFlag = r.num("couponFlag");
        boolean coupon = couponFlag != null && couponFlag.intValue() == 1;
        if (product == null || direction == null || (direction.intValue() != 1 && direction.intValue() != 2)
                || count == null || !listed(product, coupon ? "couponHand" : "hand", count.intValue())) {
            throw new Fail(700, "非法参数");
        }
        int price = product.get("price").getAsInt();
        int hands = count.intValue();
        double top = fraction(r.str("toplimit"));
        double bottom = fraction(r.str("bottomlimit"));
        List<Coupon> usable = new ArrayList<>();
        double cost = 0;
        if (coupon) {
            for (Coupon c : u.coupons) {
                if (c.usable(Market.now()) && c.rechargeMoney == price && usable.size() < hands) {
                    usable.add(c);
                }
            }
            if (usable.size() < hands) {
                throw new Fail(500, "没有可用的体验券");
            }
        } else {
            cost = (price + product.get("fee").getAsDouble()) * hands;
            if (u.balance < cost) {
                throw new Fail(500, "余额不足");
            }
        }
        Order o = new Order();
        o.topLimit = top;
        o.bottomLimit = bottom;
        o.orderId = String.valueOf(nextOrder++);
        o.orderNum = product.get("contract").getAsString() + o.orderId;
        if (coupon) {
            for (Coupon c : usable) {
                c.isUse = 1;
                c.useTime = Market.format(Market.now());
                c.orderNum = o.orderNum;
            }
            o.couponId = usable.get(0).couponId;
        } else {
            u.balance = Market.round(u.balance - cost, 2);
            o.fee = product.get("fee").getAsDouble() * hands;
        }
        String contract = product.get("contract").getAsString();
        o.userId = u.id;
        o.mobile = u.phone;
        o.productId = product.get("productId").getAsInt();
        o.contract = contract;
        o.proDesc = market.contracts.get(contract).get("proDesc").getAsString();
        o.productName = product.get("name").getAsString();
        o.weight = product.get("weight").getAsDouble();
        o.spec = product.get("spec").getAsString();
        o.plRatio = product.get("plRatio").getAsDouble();
        o.plScale = product.get("plScale").getAsDouble();
        o.buyDirection = direction.intValue();
        o.count = hands;
        o.buyPrice = market.quote(contract);
        o.buyMoney = price * hands;
        o.couponFlag = coupon ? 1 : 0;
        o.couponName = product.get("weight").getAsString() + product.get("spec").getAsString() + "/"
                + (coupon ? "体验券" : price + "元");
        o.addTime = Market.format(Market.now());
        o.checkedTick = market.tick(market.effective(Market.now()));
        u.orders.add(o);
        orders.put(o.orderId, o);
        return ok(o.json(0));
    }

    private Order order(User u, String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null || o.userId != u.id) {
            throw new Fail(700, "订单不存在");
        }
        return o;
    }

    private Order openOrder(User u, Request r) {
        Order o = order(u, r.str("orderId"));
        if (o.flag != 2) {
            throw new Fail(700, "订单已平仓");
        }
        if (r.str("contract") != null && !r.str("contract").equals(o.contract)) {
            throw new Fail(700, "非法参数");
        }
        return o;
    }

    Map<String, Object> queryMyBuyList(Request r) {
        User u = auth(r);
        evaluate(u);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : u.orders) {
            if (o.flag == 2) {
                list.add(o.json(o.pl(market.quote(o.contract))));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** data: orderId, contract. Closes at the current quote. */
    Map<String, Object> stopTransaction(Request r) {
        User u = auth(r);
        evaluate(u);
        Order o = openOrder(u, r);
        requireOpen();
        close(u, o, market.quote(o.contract), Market.now(), 1);
        return ok(o.json(o.plAmount));
    }

    /** data: orderId, contract, toplimit, bottomlimit (fractions, "0" = none). */
    Map<String, Object> setStopProfitStopLossLimit(Request r) {
        User u = auth(r);
        evaluate(u);
        Order o = openOrder(u, r);
        double top = fraction(r.str("toplimit"));
        double bottom = fraction(r.str("bottomlimit"));
        o.topLimit = top;
        o.bottomLimit = bottom;
        return ok(o.json(o.pl(market.quote(o.contract))));
    }

    /** data: orderId; an open or a closed order of the user. */
    Map<String, Object> queryOrderDetail(Request r) {
        User u = auth(r);
        evaluate(u);
        Order o = order(u, r.str("orderId"));
        return ok(o.json(o.flag == 2 ? o.pl(market.quote(o.contract)) : o.plAmount));
    }

    private static <T> List<T> page(List<T> all, Request r, Map<String, Object> data) {
        Double index = r.num("pageIndex");
        Double size = r.num("pageSize");
        int pageIndex = index == null || index < 1 ? 1 : index.intValue();
        int pageSize = size == null || size < 1 ? 20 : size.intValue();
        data.put("pageIndex", pageIndex);
        data.put("pageSize", pageSize);
        data.put("pageTotal", (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** The closed orders, newest first; data: pageIndex (from 1), pageSize. */
    Map<String, Object> queryTransactionLogList(Request r) {
        User u = auth(r);
        evaluate(u);
        List<Order> closed = new ArrayList<>();
        int hands = 0;
        double profit = 0;
        for (Order o : u.orders) {
            if (o.flag == 3) {
                closed.add(o);
                hands += o.count;
                profit += o.plAmount;
            }
        }
        Collections.reverse(closed);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : page(closed, r, data)) {
            list.add(o.json(o.plAmount));
        }
        data.put("list", list);
        data.put("sumHands", hands);
        data.put("sumOrder", closed.size());
        data.put("sumProfit", Market.round(profit, 2));
        return ok(data);
    }

    Map<String, Object> coupons(Request r) {
        User u = auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (c.usable(Market.now())) {
                list.add(c.json());
            }
        }
        return ok(list);
    }

    Map<String, Object> couponsCount(Request r) {
        User u = auth(r);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Coupon c : u.coupons) {
            if (c.usable(Market.now())) {
                counts.put(c.couponId, counts.containsKey(c.couponId) ? counts.get(c.couponId) + 1 : 1);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("num", e.getValue());
            item.put("couponId", e.getKey());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    // ---- money ----

    Map<String, Object> queryBalances(Request r) {
        User u = auth(r);
        evaluate(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", u.balance);
        return ok(data);
    }

    /** Credits the user's confirmed payment orders the provider now reports as paid. */
    private void settle(User u) {
        for (PayOrder p : payOrders.values()) {
            if (p.user == u && p.confirmed && !p.paid && billing.isPaid(p.id)) {
                credit(p);
            }
        }
    }

    private void credit(PayOrder p) {
        User u = p.user;
        p.paid = true;
        u.balance = Market.round(u.balance + p.money, 2);
        if (p.jd && u.card == null) {
            bindCard(u, p.bank, p.account, p.cardNo, "", "");
        }
        moneyLog(u, p.id, p.money, p.jd ? 20 : p.channel, "1", (p.jd ? "京东支付" : "通联支付") + "充值");
        u.notice("充值到账", "充值" + p.money + "元已到账");
    }

    private void moneyLog(User u, int orderId, double money, int payType, String reType, String remark) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("addTime", Market.format(Market.now()));
        log.put("balance", u.balance);
        log.put("money", money);
        log.put("moneyLogId", u.moneyLogs.size() + 1);
        log.put("orderId", orderId);
        log.put("orderNum", "CZ" + orderId);
        log.put("orderType", 40);
        log.put("payType", payType);
        log.put("reType", reType);
        log.put("remark", remark);
        log.put("wid", u.phone);
        u.moneyLogs.add(log);
    }

    private static void bindCard(User u, String bank, String account, String cardNo, String province, String city) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankName", bank);
        card.put("cardName", account);
        card.put("cardNum", cardNo);
        card.put("city", city);
        card.put("province", province);
        u.card = card;
    }

    private PayOrder newPayOrder(User u, double money) {
        PayOrder p = new PayOrder();
        p.id = nextPay++;
        p.user = u;
        p.money = money;
        payOrders.put(p.id, p);
        return p;
    }

    /** data: money, channel. Answers ReChargeData {html}: the provider's payment page for the order. */
    Map<String, Object> recharge(Request r) {
        User u = auth(r);
        Double money = r.num("money");
        if (money == null || money <= 0) {
            throw new Fail(700, "非法参数");
        }
        PayOrder p = newPayOrder(u, Market.round(money, 2));
        Double channel = r.num("channel");
        p.channel = channel == null ? 0 : channel.intValue();
        p.confirmed = true;
        settle(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("html", payPage(p.id));
        return ok(data);
    }

    /** The provider's page of a payment order; null for an unknown one. */
    String payPage(int orderId) {
        PayOrder p = payOrders.get(orderId);
        if (p == null) {
            return null;
        }
        if (p.confirmed && !p.paid && billing.isPaid(p.id)) {
            credit(p);
        }
        return BackendServer.page("充值订单 " + p.id,
                "<p>金额：" + p.money + "元</p><p>状态：" + (p.paid ? "已支付，已到账" : "待支付") + "</p>"
                        + (p.paid ? "" : "<p><a href=\"http://pay.billing.example/pay/recharge?orderId=" + p.id
                        + "\">刷新支付状态</a></p>"));
    }

    Map<String, Object> isCardBinded(Request r) {
        User u = auth(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("carId", u.card == null ? null : u.card.get("cardNum"));
        return ok(data);
    }

    Map<String, Object> queryCardBind(Request r) {
        User u = auth(r);
        return ok(u.card);
    }

    /** data: phone, type; the code goes to the user's phone. */
    Map<String, Object> baibeiCode(Request r) {
        User u = auth(r);
        sendSms(u.phone);
        return ok(null);
    }

    /** data: txMoney, province, city, bank, subBank, cardNo, account, code (sent by getBaibeiCode). */
    Map<String, Object> withdraw(Request r) {
        User u = auth(r);
        evaluate(u);
        String bank = required(r.str("bank"));
        String cardNo = required(r.str("cardNo"));
        String account = required(r.str("account"));
        Double money = r.num("txMoney");
        if (money == null || money <= 0) {
            throw new Fail(700, "非法参数");
        }
        checkSms(u.phone, r.str("code"));
        if (u.balance < money) {
            throw new Fail(500, "余额不足");
        }
        u.balance = Market.round(u.balance - money, 2);
        if (u.card == null) {
            bindCard(u, bank, account, cardNo, r.str("province"), r.str("city"));
        }
        moneyLog(u, nextPay++, -Market.round(money, 2), 0, "2",
                "提现至尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)));
        u.notice("提现申请", "提现" + Market.round(money, 2) + "元已受理");
        return ok(null);
    }

    /** The recharge and withdrawal log, newest first; data: pageIndex (from 1), pageSize. */
    Map<String, Object> rechargeWithdrawLog(Request r) {
        User u = auth(r);
        List<Map<String, Object>> all = new ArrayList<>(u.moneyLogs);
        Collections.reverse(all);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(all, r, data));
        return ok(data);
    }

    /** data: bank, cardNo, account, idCard, phone, money. Sends the SMS code to phone; answers JDPaySign {orderId}. */
    Map<String, Object> jdPaySign(Request r) {
        User u = auth(r);
        String phone = phoneOf(r.str("phone"));
        String bank = required(r.str("bank"));
        String cardNo = required(r.str("cardNo"));
        String account = required(r.str("account"));
        required(r.str("idCard"));
        Double money = r.num("money");
        if (money == null || money <= 0) {
            throw new Fail(700, "非法参数");
        }
        PayOrder p = newPayOrder(u, Market.round(money, 2));
        p.bank = bank;
        p.cardNo = cardNo;
        p.account = account;
        p.jd = true;
        p.smsPhone = phone;
        sendSms(phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", String.valueOf(p.id));
        return ok(data);
    }

    /** data: the card fields, phone, money, orderId (from jdPaySign), code (the SMS code it sent). */
    Map<String, Object> jdPay(Request r) {
        User u = auth(r);
        Double id = r.num("orderId");
        PayOrder p = id == null ? null : payOrders.get(id.intValue());
        if (p == null || p.user != u || !p.jd) {
            throw new Fail(700, "订单不存在");
        }
        if (!p.confirmed) {
            checkSms(p.smsPhone, r.str("code"));
            p.confirmed = true;
        }
        settle(u);
        if (!p.paid) {
            throw new Fail(500, "支付未完成，订单待支付");
        }
        return ok(null);
    }
}
