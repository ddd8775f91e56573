/*
 * Checks the shared request layer under Robolectric against the server that AppTestBase provides.
 * It covers four things: ServerUtil builds the same request body an order screen sends;
 * RetrofitUtil observers route a reply to onSuccess or _onError; Api and UploadImgUtil report
 * failures through HttpUpdateView.onFail; and the splash screen wipes a stored login. Replies
 * arrive asynchronously, so callbacks write into shared holders (a map keyed per call, or the
 * answer slots that view fills) and each test polls those holders with waitUntil.
 */
package com.valbeno.yueweipan.api;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.aty.OrderFinActivty;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.IsCardBindData;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UploadImgUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the data layer that every screen rests on. */
public class DataLayerTest extends AppTestBase {
    /**
     * The Robolectric application, used both to build intents and to read the preferences the app
     * writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One slot per HttpUpdateView made by view(i). A slot stays null until its callback fires, and
     * that is what the waits poll, so calls that run together must use different indexes.
     */
    private final String[] answer = new String[3];

    @Test
    public void serverUtilBuildsTheEnvelopeThatOrderFinActivtyBuildsByHand() {
        // The session must exist before the screen opens, since both its request and the expected
        // body carry the stored token.
        login("13900000401");
        Intent intent = new Intent(context, OrderFinActivty.class).putExtra("orderId", "42");
        Robolectric.buildActivity(OrderFinActivty.class, intent).setup();
        // The screen sends its request asynchronously, so the recorded body is read only once it
        // exists.
        waitUntil(() -> server.lastBody("/app/customer/queryOrderDetail") != null);
        // The equality below holds only if both bodies serialize to the identical JSON string,
        // with the same keys in the same order.
        String built = new Gson().toJson(ServerUtil.getTreeMapObject(context, new String[]{"orderId"}, new Object[]{"42"}));
        assertEquals(built, server.lastBody("/app/customer/queryOrderDetail"));
        assertTrue(built.contains(PreferencesUtils.getString(context, PreferencesUtils.TOKEN)));
    }

    @Test
    public void newApiAnswersReachOnSuccessOrOnErrorByTheirCode() {
        String token = login("13900000402");
        Map<String, Object> results = new HashMap<>();
        // Both requests run at once; the key tells which outcome belongs to which token.
        observe(token, results, "valid");
        observe("stale-token", results, "stale");
        // Waits for both callbacks, in whichever order they finish.
        waitUntil(() -> results.size() == 2);
        assertTrue(results.get("valid") instanceof IsCardBindData);
        assertTrue(results.get("stale") instanceof Throwable);
        // The error must carry a readable message, not just an exception type.
        assertFalse(((Throwable) results.get("stale")).getMessage().isEmpty());
    }

    /**
     * Sends the card-binding query with the given token and stores either the data or the error
     * under key, so the type of the stored value shows which callback ran.
     */
    private void observe(String token, final Map<String, Object> results, final String key) {
        RetrofitUtil.newObserverHttp(JeApi.Wrapper.getIsCradBind(ServerUtil.getToken(token)), new NetReqObserver<IsCardBindData>() {
            @Override
            public void onSuccess(IsCardBindData data) {
                results.put(key, data);
            }

            @Override
            public void _onError(Throwable e) {
                results.put(key, e);
            }
        });
    }

    @Test
    public void oldApiFailureReachesOnFailWithTheServersMessage() {
        Map<String, String> unknown = new HashMap<>();
        unknown.put("phone", "13900000499");
        // Sent before any login, for a phone the server does not know.
        Api.post("http://api.app-server.example/app/user/getUser", context, unknown, view(0));
        login("13900000403");
        Map<String, String> known = new HashMap<>();
        known.put("phone", "13900000403");
        // Both requests are in flight together, and each writes its own slot.
        Api.post("http://api.app-server.example/app/user/getUser", context, known, view(1));
        waitUntil(() -> answer[0] != null && answer[1] != null);
        // onFail receives the server's msg text unchanged, and view adds only the prefix.
        assertEquals("fail:用户不存在", answer[0]);
        assertTrue(answer[1].startsWith("ok:") && answer[1].contains("13900000403"));
        // a GET whose reply is empty fails too
        server.answerNext("/app/user/getUser", "");
        // Reuses the known phone, so the failure can only come from the empty reply.
        Api.get("http://api.app-server.example/app/user/getUser", context, known, view(2));
        waitUntil(() -> answer[2] != null);
        // The message passed to onFail is an empty string here, not null; a null would have made
        // the slot read "fail:null".
        assertEquals("fail:", answer[2]);
    }

    @Test
    public void imageUploadsThatFailReachOnFail() {
        // A real picture from the app's resources, given as a path relative to the working
        // directory.
        String png = "src/main/res/mipmap-xxhdpi/icon_zhibo_off.png";
        // Makes the next request to the upload path fail, whatever the file.
        server.failNext("/app/qt/imgUpload");
        UploadImgUtil.uploadSinglePic(png, new HashMap<String, String>(), view(0));
        waitUntil(() -> answer[0] != null);
        assertTrue(answer[0].startsWith("fail:"));
        // the batch: one picture that the server refuses
        UploadImgUtil.UPLOAD_COUNT = 1;
        server.answerNext("/app/qt/imgUpload", "{\"success\":false,\"msg\":\"图片格式错误\"}");
        UploadImgUtil.uploadMultiPic(Arrays.asList(png), 0, new HashMap<String, String>(), view(1));
        waitUntil(() -> answer[1] != null);
        // The batch reports the fixed text 上传失败, not the server's own msg 图片格式错误.
        assertEquals("fail:上传失败", answer[1]);
    }

    /**
     * Adapts the old callback interface to the answer slots by storing "ok:" or "fail:" plus the
     * message, so one string records both the outcome and its text. The failure type and the
     * progress are ignored.
     */
    private HttpUpdateView view(final int i) {
        return new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                answer[i] = "ok:" + msg;
            }

            @Override
            public void onFail(String msg, int type) {
                answer[i] = "fail:" + msg;
            }

            @Override
            public void onProcess(long current, long max) {
            }
        };
    }

    @Test
    public void firstLaunchClearsTheStoredLogin() {
        login("13900000404");
        // login turns on the auto-login flag that the splash screen is expected to clear.
        assertTrue(PreferencesUtils.isAuto(context));
        // Only create runs, so the clearing must happen during the splash screen's onCreate.
        Robolectric.buildActivity(com.valbeno.yueweipan.aty.VVSplashActivity.class).create();
        assertFalse(PreferencesUtils.isAuto(context));
        // The token is reset to the empty string.
        assertEquals("", PreferencesUtils.getString(context, PreferencesUtils.TOKEN));
    }
}
