/*
 * Replaces RxJava's computation scheduler with a TestScheduler so the quote service's 30-second
 * timer fires only when the test advances the clock. After each test the real schedulers come
 * back, startServer is called and the Retrofit service field is cleared, so the next request
 * builds a new client. The tests cover a tick posting the server's quotes to the home screen, a
 * second start command stopping the first timer, and a market-closed reply (code 1100) shown as 休市
 * on the tiles.
 */
package com.valbeno.yueweipan.service;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.TabIndexFrag;
import com.valbeno.yueweipan.frag.TabIndexFragTest;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QueryQutoteAndGetTodayKLineServiceTest extends AppTestBase {
    /**
     * Shared by the hook below; time passes on it only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // RxJava 1 allows one schedulers hook to be registered, so the plugins are reset before
        // each registration.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return clock;
            }
        });
        // Schedulers caches its schedulers, so it is reset to pick up the hook's computation
        // scheduler.
        Schedulers.reset();
    }

    @After
    public void useRealClock() throws Exception {
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
        startServer();
        newApiClient();
    }

    /** The app's JeApi service is made once; the next request makes it again (with new connections). */
    private static void newApiClient() throws Exception {
        // Clearing the private static service makes RetrofitUtil build a new one, picking up any
        // changed proxy port.
        Field service = RetrofitUtil.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
    }

    private static String tile(TabIndexFrag home, int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    /** The app started at launch, whose 30-second tick then posts the quotes. */
    private void tick() {
        // Takes the service intent the app itself started and checks its class before running it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(QueryQutoteAndGetTodayKLineService.class.getName(), started.getComponent().getClassName());
        // startId 1 with no flags; the service sets up its timer in this start.
        Robolectric.buildService(QueryQutoteAndGetTodayKLineService.class, started).create().startCommand(0, 1);
        // Advancing exactly 30 seconds fires one tick, which requests and posts the quotes.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
    }

    @Test
    public void theServiceStartedByTheAppPostsTheServersQuotesEachTick() {
        TabIndexFrag home = TabIndexFragTest.openHome();
        QueryQuote shown = TabIndexFrag.result;
        tick();
        // The home screen replaces its static result with each posted quote, so a new reference
        // means the tick arrived.
        waitUntil(() -> TabIndexFrag.result != shown);
        // Two-decimal format, e.g. 3320 becomes "3320.00", as the OIL tile shows it.
        String price = new DecimalFormat("#0.00").format(TabIndexFrag.result.getData().getOIL().getQuote());
        assertEquals(price, tile(home, R.id.tv_shb));
    }

    @Test
    public void aSecondStartCommandStopsTheFirstTimer() throws Exception {
        ServiceController<QueryQutoteAndGetTodayKLineService> service =
                Robolectric.buildService(QueryQutoteAndGetTodayKLineService.class).create().startCommand(0, 1);
        // The private subscription field holds the timer of the latest start.
        Field subscription = QueryQutoteAndGetTodayKLineService.class.getDeclaredField("subscription");
        subscription.setAccessible(true);
        Subscription first = (Subscription) subscription.get(service.get());
        // The second start (startId 2) must unsubscribe the first timer before starting its own.
        service.startCommand(0, 2);
        assertTrue(first.isUnsubscribed());
        service.destroy();
    }

    @Test
    public void aClosedMarketsReplyReachesTheTilesAsClosed() throws Exception {
        TabIndexFrag home = TabIndexFragTest.openHome();
        // a server that answers the quote with code 1100, as the real one does out of hours
        HttpServer closed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        closed.createContext("/", exchange -> {
            String info = "{\"quote\":1,\"preClose\":1,\"open\":1,\"high\":1,\"low\":1,\"newDate\":\"2026-12-19 05:00:00\"}";
            byte[] body = ("{\"code\":1100,\"msg\":\"已休市\",\"data\":{\"HGAG\":" + info + ",\"OIL\":" + info
                    + ",\"HGNI\":" + info + "}}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent so the client reads one complete reply.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        closed.start();
        try {
            // The port is set before newApiClient, so the rebuilt client's requests go through
            // this server.
            System.setProperty("http.proxyPort", String.valueOf(closed.getAddress().getPort()));
            newApiClient();
            tick();
            waitUntil(() -> "休市".equals(tile(home, R.id.tv_baiyin)));
            // The server sends "已休市" but the app shows "休市时间", so this message is set by the app
            // for code 1100.
            assertEquals("休市时间", TabIndexFrag.result.getMsg());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            closed.stop(0);
        }
    }
}
