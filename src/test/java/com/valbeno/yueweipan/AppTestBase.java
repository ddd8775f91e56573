package com.valbeno.yueweipan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.AppLoginData;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement server runs in-process on 127.0.0.1, and the JVM's
 * proxy settings point the hosts that the code names at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PASSWORD = "abc123";
    protected static BackendServer server;
    /** Screens a test opened: main screens stay subscribed to EventBus until destroyed. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            System.setProperty("stubserver.marketOpen", "true");
            server = BackendServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void closeScreens() {
        // answers still on their way reach the screens while they stand, and ButterKnife (which
        // takes no tap until a runnable it posts has run) is ready for the next test
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Registers {@code phone} with the server's SMS code and logs in through the app's JeApi,
     * storing the login as the app does; returns the token.
     */
    public static String login(String phone) {
        JeApi api = RetrofitUtil.getService();
        api.appSendRegisterMsg(phone).toBlocking().first();
        api.appRegister(server.lastSmsCode(phone), phone, PASSWORD).toBlocking().first();
        AppLoginData user = api.appLogin(phone, PASSWORD).toBlocking().first().getData();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(context, PreferencesUtils.TOKEN, user.getToken());
        PreferencesUtils.putString(context, PreferencesUtils.PHONE, phone);
        PreferencesUtils.putString(context, PreferencesUtils.USERID, String.valueOf(user.getId()));
        PreferencesUtils.putBoolean(context, PreferencesUtils.AUTO, true);
        return user.getToken();
    }

    /** A recharge that the payment provider reports paid (only tests may make it so). */
    public static void recharge(double money) {
        server.setPaymentsPaid(true);
        RetrofitUtil.getService().getRecharge(ServerUtil.getTreeMapObject(RuntimeEnvironment.getApplication(),
                new String[]{"money", "channel"}, new Object[]{money, 40})).toBlocking().first();
        server.setPaymentsPaid(false);
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // the main looper's clock goes on a frame, so that views lay out as they do on a device
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits until the requests on their way are answered, without handing the answers to the app. */
    public static void answered() {
        try {
            while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens take in every answer, and the requests these start be answered, until none is left. */
    public static void quiet() {
        do {
            answered();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0);
    }

    /**
     * Binds row 0 (its picture at {@code url}) and then row 1 (no picture) into the same view, and
     * checks that row 1 keeps its bundled picture once Picasso has delivered the loads of url: a
     * fresh load of it has shown, and Picasso hands a url's loads to the screen together, in order.
     */
    public static void assertReusedRowKeepsItsBundledPicture(Context context, BaseAdapter adapter, String url) {
        ListView parent = new ListView(context);
        ImageView image = (ImageView) adapter.getView(1, adapter.getView(0, null, parent), parent).findViewById(R.id.iv_img);
        Drawable bundled = image.getDrawable();
        final ImageView probe = new ImageView(context);
        Picasso.with(context).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(probe);
        waitUntil(() -> probe.getDrawable() != null);
        assertSame(bundled, image.getDrawable());
    }

    /** The main screen, closed after the test. */
    public MainActivity openMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Starts (and closes after the test) the activity that {@code from} started last, after
     * checking that it is {@code type}.
     */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** All the text a view shows, its children's included, one piece a line. */
    public static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
