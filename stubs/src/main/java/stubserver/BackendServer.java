/*
 * Replacement for the app's own backend server (the real one can't be had here): a plain JDK HTTP
 * server, on the loopback address (127.0.0.1) only, that serves every endpoint the app calls and
 * does their work: users, tokens and passwords, balances and positions, quotes and charts
 * (Accounts, Market), the old API's content and community writes (Community), and the web pages
 * the screens open. The app's hosts stay as written: with the JVM's http.proxyHost/http.proxyPort
 * pointing at this server, OkHttp sends "GET http://<host>/<path>", and requests are routed by
 * path whatever the host. Data files are read from the class path (stubserver/*.json).
 * Settings (system properties): stubserver.marketOpen=true forces the market open;
 * stubserver.tickMillis sets the price tick; stubserver.upstreamTokenSeconds how long a login's
 * upstream session lasts (-99 after it); stubserver.port the port of main.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

public class BackendServer {

    /** A route's answer; JSON routes answer a Map, pages and files a Reply. */
    private interface Route {
        Object handle(Request request) throws IOException;
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final Map<String, String> lastBodies = new HashMap<>();
    /** For tests: the next request to a path gets this reply instead of the route's. */
    private final Map<String, Reply> nextReplies = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Billing billing = new Billing();
    private final Market market;
    private final Accounts accounts;
    private final Community community;
    /** Routes of the new API ({code, msg}) and of the old one ({success, msg}). */
    private final Map<String, Route> newApi = new HashMap<>();
    private final Map<String, Route> oldApi = new HashMap<>();
    private final Map<String, Route> pages = new HashMap<>();

    private BackendServer(int port) throws IOException {
        JsonObject account = data("account.json").getAsJsonObject();
        market = new Market(data("market.json").getAsJsonObject(), System.currentTimeMillis());
        accounts = new Accounts(market, billing, account);
        community = new Community(accounts, account);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stubserver");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    private void routes() {
        // new API (JeApi, newInterface/Config/Config.java)
        newApi.put("/app/user/login", accounts::login);
        newApi.put("/app/user/register", accounts::register);
        newApi.put("/app/component/sendRegMsg", accounts::sendRegMsg);
        newApi.put("/app/user/forgetPassword", accounts::forgetPassword);
        newApi.put("/app/component/sendFPMsg", accounts::sendFPMsg);
        newApi.put("/app/user/changePassword", accounts::changePassword);
        newApi.put("/app/user/updateToken", accounts::updateToken);
        newApi.put("/app/support/getAppConfig", accounts::appConfig);
        newApi.put("/app/support/getPayList", accounts::payList);
        newApi.put("/app/component/quotePush", accounts::quotePush);
        newApi.put("/app/forward/queryQuote", accounts::queryQuote);
        newApi.put("/app/forward/getTodayKLine", accounts::todayKLine);
        newApi.put("/app/forward/getKLine", accounts::kLine);
        newApi.put("/app/product/getList", accounts::productList);
        newApi.put("/app/customer/queryBalances", accounts::queryBalances);
        newApi.put("/app/customer/queryMyBuyList", accounts::queryMyBuyList);
        newApi.put("/app/customer/queryOrderDetail", accounts::queryOrderDetail);
        newApi.put("/app/customer/couponsCount", accounts::couponsCount);
        newApi.put("/app/customer/coupons", accounts::coupons);
        newApi.put("/app/customer/getBaibeiCode", accounts::baibeiCode);
        newApi.put("/app/transaction/transaction", accounts::transaction);
        newApi.put("/app/transaction/stopTransaction", accounts::stopTransaction);
        newApi.put("/app/transaction/setStopProfitStopLossLimit", accounts::setStopProfitStopLossLimit);
        newApi.put("/app/transaction/queryTransactionLogList", accounts::queryTransactionLogList);
        newApi.put("/app/account/recharge", accounts::recharge);
        newApi.put("/app/account/isCardBinded", accounts::isCardBinded);
        newApi.put("/app/account/queryCardBind", accounts::queryCardBind);
        newApi.put("/app/account/withdraw", accounts::withdraw);
        newApi.put("/app/account/queryRechargeWithdrawalLogList", accounts::rechargeWithdrawLog);
        newApi.put("/app/account/jdPaySign", accounts::jdPaySign);
        newApi.put("/app/account/jdPay", accounts::jdPay);
        // old API (api/Api.java, the hosts written in the screens, C.NetReq.POST)
        oldApi.put("/app/user/getUser", community::getUser);
        oldApi.put("/app/user/updateUser", community::updateUser);
        oldApi.put("/app/qt/imgUpload", community::upload);
        oldApi.put("/app/qt/mediaUpload", community::upload);
        oldApi.put("/app/user/userSign", community::userSign);
        oldApi.put("/app/user/getIntegral", community::getIntegral);
        oldApi.put("/app/user/getIlog", community::getIlog);
        oldApi.put("/app/user/sysMsg", community::sysMsg);
        oldApi.put("/app/qt/getBanners", community::getBanners);
        oldApi.put("/app/qt/getBannerImgs", community::getBannerImgs);
        oldApi.put("/app/article/getSole", community::getSole);
        oldApi.put("/app/article/getInformation", community::getInformation);
        oldApi.put("/app/article/getEconomics", community::getEconomics);
        oldApi.put("/app/article/getArticle", community::getArticle);
        oldApi.put("/app/live/getAnalyst", community::getAnalyst);
        oldApi.put("/app/live/getAnalystDetatil", community::getAnalystDetatil);
        oldApi.put("/app/live/analystGroup", community::analystGroup);
        oldApi.put("/app/live/getLive", community::getLive);
        oldApi.put("/app/live/addLive", community::addLive);
        oldApi.put("/app/live/getLiveDetail", community::getLiveDetail);
        oldApi.put("/app/live/getEasemobMsg", community::getEasemobMsg);
        oldApi.put("/app/live/addEasemobMsg", community::addEasemobMsg);
        oldApi.put("/app/live/getGroup", community::getGroup);
        oldApi.put("/app/live/addGroup", community::addGroup);
        oldApi.put("/app/user/getCollection", community::getCollection);
        oldApi.put("/app/user/addCollection", community::addCollection);
        oldApi.put("/app/user/cancelCollection", community::cancelCollection);
        oldApi.put("/app/user/deleteCollection", community::deleteCollection);
        oldApi.put("/app/user/vsCollection", community::vsCollection);
        oldApi.put("/app/user/getAintegral", community::getAintegral);
        oldApi.put("/app/user/getAintegralDetail", community::getAintegralDetail);
        oldApi.put("/app/user/exchange", community::exchange);
        // wstock's other markets (OtherHangqingFrag): a bare JSON array, or {"errcode"} for an unknown market
        pages.put("/wsDB_API2/stock.php", r -> {
            Object rows = market.otherMarket(r.param("market"));
            if (rows == null) {
                Map<String, Object> error = new HashMap<>();
                error.put("errcode", 1);
                error.put("errmsg", "market not found");
                rows = error;
            }
            return json(rows);
        });
        // web pages the screens open
        pages.put("/information", r -> html(community.articlePage("information", r.param("id"))));
        pages.put("/article", r -> html(community.articlePage("article", r.param("id"))));
        pages.put("/help", r -> html(community.articlePage("help", r.param("id"))));
        pages.put("/nhpme/weipan.do", r -> html(page("微盘登录",
                "<form method=\"post\" action=\"/nhpme/weipan.do\"><p>手机号 <input name=\"phone\"/></p>"
                        + "<p>密码 <input name=\"password\" type=\"password\"/></p><p><button>登录</button></p></form>")));
        pages.put("/pay/recharge", r -> html(accounts.payPage(r.intParam("orderId", 0))));
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String page) {
        if (page == null) {
            return new Reply(404, "text/html;charset=UTF-8",
                    page("404", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A small HTML page. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** A data file of stubserver/ on the class path. */
    static JsonElement data(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IllegalStateException("stubserver/" + name + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The images content links to (/img/<name>.png): a square of a colour of the name. */
    private static Reply image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                lastBodies.put(exchange.getRequestURI().getPath(), new String(body, StandardCharsets.UTF_8));
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            reply = dispatch(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private synchronized Reply dispatch(Request request) throws IOException {
        String path = request.path;
        Reply next = nextReplies.remove(path);
        if (next != null) {
            return next;
        }
        Route route = newApi.get(path);
        if (route != null) {
            try {
                return json(route.handle(request));
            } catch (Accounts.Fail fail) {
                return json(Accounts.reply(fail.code, fail.getMessage(), null));
            }
        }
        route = oldApi.get(path);
        if (route != null) {
            try {
                return json(route.handle(request));
            } catch (Accounts.Fail fail) {
                Map<String, Object> failed = Community.ok(null);
                failed.put("success", false);
                failed.put("msg", fail.getMessage());
                return json(failed);
            }
        }
        route = pages.get(path);
        if (route != null) {
            return (Reply) route.handle(request);
        }
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return image(path);
        }
        if (path.startsWith("/upload/")) {
            Request.Upload file = community.uploaded(path.substring("/upload/".length()));
            if (file != null) {
                return new Reply(200, file.contentType, file.bytes);
            }
        }
        return new Reply(404, "text/plain;charset=UTF-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- public API ----

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code the stand-in gateway sent to phone; null if none is pending. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    /** The body of the last request to path, as it arrived; null if none came. */
    public synchronized String lastBody(String path) {
        return lastBodies.get(path);
    }

    /** For tests only: makes the payment provider report every payment order as paid (or unpaid again). */
    public synchronized void setPaymentsPaid(boolean paid) {
        billing.setPaid(paid);
    }

    /** For tests only: the next request to path fails with HTTP 503, as when the server is unreachable. */
    public synchronized void failNext(String path) {
        nextReplies.put(path, new Reply(503, "text/plain;charset=UTF-8", "unavailable".getBytes(StandardCharsets.UTF_8)));
    }

    /** For tests only: the next request to path gets this JSON body (an empty list, a failure code...). */
    public synchronized void answerNext(String path, String json) {
        nextReplies.put(path, new Reply(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Starts a server on the port of the first argument, or of property stubserver.port (0 = free), and prints it. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        BackendServer server = start(port);
        System.out.println("BackendServer listening on " + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + server.port());
    }
}
