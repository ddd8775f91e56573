/*
 * Tests the funds screens against the test server. It covers preset and custom recharge amounts,
 * the payment-mode screen and its checkboxes, signing in JDPayActivity with an SMS code, the card
 * bound by a paid payment being handed on to other screens, the order HTML page, and the withdraw
 * form with its bank, province and city pickers. Each test runs as a newly registered user created
 * in logIn, and unpaid resets the server's paid flag afterwards so paid payments do not carry into
 * the next test. Screens open through UIHelp from a blank host activity, and balances are read
 * back through the recharge screen.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.DuJiaFragTest;
import com.valbeno.yueweipan.util.UIHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Funds: recharge, payment modes, JD pay, card binding, withdraw; each against the replacement server. */
public class FundsTest extends AppTestBase {
    /**
     * Static so it survives JUnit's new instance per test, giving each test the next phone number.
     */
    private static int users;
    private Application app;
    private String phone;

    /** Registers and logs in a new user with the app's JeApi, and stores the session as the app does. */
    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // For example, the third test registers 13766010003.
        phone = String.format("1376601%04d", ++users);
        login(phone);
    }

    @After
    public void unpaid() {
        // The paid flag lives on the server, so it is turned off after every test.
        server.setPaymentsPaid(false);
    }


    /** Opens a screen as the app opens its screens without extras (UIHelp.toAnotherActivity). */
    private <T extends Activity> T open(Class<T> type) {
        // A fresh blank activity launches the screen, so the intent is exactly the one UIHelp
        // builds.
        Activity host = host();
        UIHelp.toAnotherActivity(host, type);
        // next returns the started screen of that type.
        return next(host, type);
    }

    private Activity host() {
        // setup runs the full lifecycle, so the host can start activities.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce is lifted by a post
    }

    private static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    private static void type(Activity a, int id, String s) {
        // Sets the text directly, without key events.
        text(a, id).setText(s);
    }

    private static void waitForToast(final String toast) {
        // Compares only the latest toast, so a later toast from the same screen can hide an
        // earlier match.
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String page(Activity a, int webView) {
        // Reads the HTML handed to loadDataWithBaseURL, not a URL that was loaded.
        return shadowOf((WebView) a.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    /** The picker the screen opened for result; its list, title and request code. */
    private static Intent picker(Activity a, String title, String item) {
        // Consumes the next for-result launch, so each call checks exactly one picker.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChoseListActivty.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ChoseListActivty.TEXT_REQUEST, started.requestCode);
        assertEquals(title, started.intent.getStringExtra("title"));
        // The list only has to contain item; its full content is checked only where it matters.
        assertTrue(started.intent.getStringArrayListExtra("list").contains(item));
        return started.intent;
    }

    /** The picker answers as Android delivers it: its "text" and index "i". */
    private static void pick(Activity a, Intent started, String text, int i) {
        // The result is delivered with the request code of started, so the screen's
        // onActivityResult treats it as a picker answer.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("text", text).putExtra("i", i));
    }

    private ChongZhiModeActivity openMode(double money) {
        Activity host = host();
        UIHelp.toChongzhiMode(host, money);
        final ChongZhiModeActivity mode = next(host, ChongZhiModeActivity.class);
        // Returns only once the jd_rl row is shown.
        waitUntil(() -> mode.findViewById(R.id.jd_rl).isShown());
        return mode;
    }

    private String balance() {
        final ChongZhiActivty chongzhi = open(ChongZhiActivty.class);
        // Waits for the field to leave "0.00"; after a recharge of 200 it then reads "200.0".
        waitUntil(() -> !"0.00".equals(text(chongzhi, R.id.tv_money).getText().toString()));
        return text(chongzhi, R.id.tv_money).getText().toString();
    }

    @Test
    public void rechargeShowsAccountAndPresetsAndHandsTheChosenAmountToThePaymentModes() {
        final ChongZhiActivty chongzhi = open(ChongZhiActivty.class);
        // The last preset box being filled shows that the presets have arrived.
        waitUntil(() -> "10000元".equals(text(chongzhi, R.id.tv_7).getText().toString()));
        assertEquals(phone, text(chongzhi, R.id.tv_phone).getText().toString());
        assertEquals("100元", text(chongzhi, R.id.tv_1).getText().toString());
        // A new user's balance shows as "0.0".
        waitUntil(() -> "0.0".equals(text(chongzhi, R.id.tv_money).getText().toString()));
        click(chongzhi, R.id.tv_3);
        click(chongzhi, R.id.btn_yinlian);
        ChongZhiModeActivity mode = next(chongzhi, ChongZhiModeActivity.class);
        // tv_3's preset, 500, is handed to the payment modes, which show it with two decimals.
        assertEquals("500.00", text(mode, R.id.tv_money).getText().toString());
    }

    private boolean lit(Activity a, int id) {
        TextView tv = text(a, id);
        // Highlighted means white text on a plain ckline-colored background; anything else counts
        // as not lit.
        return tv.getCurrentTextColor() == a.getResources().getColor(R.color.white)
                && tv.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) tv.getBackground()).getColor() == a.getResources().getColor(R.color.ckline);
    }

    @Test
    public void onlyTheTappedPresetIsHighlightedAndOtherKeepsTheAmount() {
        final ChongZhiActivty chongzhi = open(ChongZhiActivty.class);
        waitUntil(() -> "10000元".equals(text(chongzhi, R.id.tv_7).getText().toString()));
        // The first preset is highlighted before any tap.
        assertTrue(lit(chongzhi, R.id.tv_1));
        click(chongzhi, R.id.tv_5);
        int[] boxes = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7};
        for (int id : boxes) {
            // Only tv_5 is lit after tapping it.
            assertEquals(id == R.id.tv_5, lit(chongzhi, id));
        }
        // tv_8 is the other-amount box, and tapping it unlights every preset.
        click(chongzhi, R.id.tv_8);
        for (int id : boxes) {
            assertFalse(lit(chongzhi, id));
        }
        click(chongzhi, R.id.btn_yinlian);
        // The amount chosen with tv_5, 2000, is kept after tapping tv_8.
        assertEquals(2000.0, shadowOf(chongzhi).getNextStartedActivity().getDoubleExtra("money", 0), 0);
    }

    @Test
    public void presetBoxesWithNoPresetTakeNoTapAndAReplyWithoutDataIsNotRead() {
        // A success code with no data, which the screen must not try to read presets from.
        server.answerNext("/app/support/getAppConfig", "{\"code\":200}");
        open(ChongZhiActivty.class);
        // Reads the server's queued replies by reflection and waits until this reply has been
        // taken, so the next queued reply goes to the next screen.
        waitUntil(() -> !((Map<?, ?>) DuJiaFragTest.field(server, "nextReplies")).containsKey("/app/support/getAppConfig"));
        server.answerNext("/app/support/getAppConfig", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        ChongZhiActivty failed = open(ChongZhiActivty.class);
        // With no presets loaded, tapping tv_3 changes nothing, so tv_1 stays lit.
        click(failed, R.id.tv_3);
        assertTrue(lit(failed, R.id.tv_1));
        // Only two presets, so the boxes from tv_3 on have none.
        server.answerNext("/app/support/getAppConfig", "{\"code\":200,\"data\":{\"hgRechargeMoneys\":[\"100\",\"200\"]}}");
        final ChongZhiActivty two = open(ChongZhiActivty.class);
        // Clicks again on each poll until the loaded first preset, 100, is what gets handed on.
        waitUntil(() -> {
            click(two, R.id.btn_yinlian);
            return shadowOf(two).getNextStartedActivity().getDoubleExtra("money", 0) == 100;
        });
        // tv_5 has no preset, so its tap is ignored and 100 stays chosen.
        click(two, R.id.tv_5);
        click(two, R.id.btn_yinlian);
        assertEquals(100.0, shadowOf(two).getNextStartedActivity().getDoubleExtra("money", 0), 0);
        assertTrue(ShadowLog.getLogsForTag("网络请求").isEmpty()); // no reply failed in being read
    }

    @Test
    public void tongLianAsksForARechargeAndShowsTheUnpaidPage() {
        ChongZhiModeActivity mode = openMode(200);
        assertTrue(mode.findViewById(R.id.tonglian_rl).isShown());
        assertTrue(mode.findViewById(R.id.yl_rl).isShown());
        // The tonglian_chBox option is checked by default.
        assertTrue(((CheckBox) mode.findViewById(R.id.tonglian_chBox)).isChecked());
        click(mode, R.id.button_mode);
        // Submitting finishes the mode screen and opens the web page that shows the server's
        // answer.
        waitUntil(mode::isFinishing);
        JeWebViewActivity web = next(mode, JeWebViewActivity.class);
        // The payment stays unpaid while the server's paid flag is off.
        assertTrue(page(web, R.id.je_webview).contains("待支付"));
    }

    @Test
    public void paidRechargeRaisesTheBalance() {
        server.setPaymentsPaid(true);
        ChongZhiModeActivity mode = openMode(200);
        click(mode, R.id.button_mode);
        waitUntil(mode::isFinishing);
        assertTrue(page(next(mode, JeWebViewActivity.class), R.id.je_webview).contains("已到账"));
        // The paid 200 shows on the recharge screen as "200.0".
        assertEquals("200.0", balance());
    }

    @Test
    public void jdHandsCardAndAmountOnAndNoModeIsRefused() {
        ChongZhiModeActivity mode = openMode(300);
        ((CheckBox) mode.findViewById(R.id.tonglian_chBox)).setChecked(false);
        click(mode, R.id.button_mode);
        // With both checkboxes clear, submitting is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) mode.findViewById(R.id.jd_chBox)).setChecked(true);
        click(mode, R.id.button_mode);
        Intent jd = shadowOf(mode).getNextStartedActivity();
        assertEquals(JDPayActivity.class.getName(), jd.getComponent().getClassName());
        assertEquals(300.0, jd.getDoubleExtra("money", 0), 0);
        assertNull(jd.getStringExtra("cardNo")); // no card bound yet
        // Choosing jd_chBox finishes the mode screen after it starts JDPayActivity.
        assertTrue(mode.isFinishing());
    }

    private JDPayActivity openJdPay(double money) {
        ChongZhiModeActivity mode = openMode(money);
        ((CheckBox) mode.findViewById(R.id.jd_chBox)).setChecked(true);
        click(mode, R.id.button_mode);
        // Checks jd_chBox, submits, and returns the JDPayActivity that submit starts.
        return next(mode, JDPayActivity.class);
    }

    /** Fills the card form, picking the bank through the picker, and asks for the SMS code. */
    private void signJdPay(final JDPayActivity jd) {
        click(jd, R.id.tv_yinhang);
        // The bank is picked through the picker, answered with its text and index 2.
        pick(jd, picker(jd, "选择银行", "中国银行"), "中国银行", 2);
        assertEquals("中国银行", text(jd, R.id.tv_yinhang).getText().toString());
        type(jd, R.id.et_kaihuname, "张三");
        type(jd, R.id.et_cardno, "6222020000001234");
        type(jd, R.id.et_personNum, "110101199001011234");
        click(jd, R.id.btn_yanzhengma);
        // The button text for 59 seconds left, built from the same string resource the screen
        // uses.
        final String counting = jd.getString(R.string.time_downcount, 59);
        // Seeing this text means the code was requested and the countdown started.
        waitUntil(() -> counting.equals(text(jd, R.id.btn_yanzhengma).getText().toString()));
        // The code the server sent to this phone.
        type(jd, R.id.et_yanzhengma, server.lastSmsCode(phone));
    }

    @Test
    public void jdPaySignsCountsDownAndShowsTheUnpaidAnswer() {
        JDPayActivity jd = openJdPay(300);
        assertEquals("300.00", text(jd, R.id.tv_allmoney).getText().toString());
        assertEquals(phone, text(jd, R.id.et_phoneNum).getText().toString());
        signJdPay(jd);
        click(jd, R.id.btn_yizhifu);
        waitForToast("支付未完成，订单待支付");
        // An unpaid answer leaves the screen open.
        assertFalse(jd.isFinishing());
        // Running 60 seconds of the main looper ends the countdown that started at 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(jd, R.id.btn_yanzhengma).getText().toString());
    }

    @Test
    public void paidJdPayRaisesTheBalanceAndBindsTheCardThatJdAndYinLianHandOn() {
        JDPayActivity jd = openJdPay(300);
        signJdPay(jd);
        // The flag is set after signing and before paying.
        server.setPaymentsPaid(true);
        click(jd, R.id.btn_yizhifu);
        waitForToast("充值成功");
        assertTrue(jd.isFinishing());
        // The paid 300 shows as "300.0".
        assertEquals("300.0", balance());
        ChongZhiModeActivity mode = openMode(100);
        // the card query's loading view covers the screen until it answers
        waitUntil(() -> DuJiaFragTest.field(mode, "cardNo") != null);
        ((CheckBox) mode.findViewById(R.id.jd_chBox)).setChecked(true);
        click(mode, R.id.button_mode);
        // The card bound by the paid payment is handed on as cardNo.
        assertEquals("6222020000001234", shadowOf(mode).getNextStartedActivity().getStringExtra("cardNo"));
        final ChongZhiActivty chongzhi = open(ChongZhiActivty.class);
        waitUntil(() -> "10000元".equals(text(chongzhi, R.id.tv_7).getText().toString()));
        // tv_3 chooses 500 again.
        click(chongzhi, R.id.tv_3);
        click(chongzhi, R.id.btn_yinlian);
        final ChongZhiModeActivity yinlian = next(chongzhi, ChongZhiModeActivity.class);
        waitUntil(() -> yinlian.findViewById(R.id.yl_rl).isShown());
        ((CheckBox) yinlian.findViewById(R.id.yinlian_chBox)).setChecked(true);
        click(yinlian, R.id.button_mode);
        final BindCardActivity bind = next(yinlian, BindCardActivity.class);
        // BindCardActivity shows the bound card and the amount without decimals, "500".
        waitUntil(() -> "6222020000001234".equals(text(bind, R.id.tv_cardno).getText().toString())
                && "500".equals(text(bind, R.id.tv_money).getText().toString()));
    }

    @Test
    public void zhiFuPageShowsWhatItIsHanded() {
        Activity host = host();
        UIHelp.toZhifu(host, "<p>订单 8</p>");
        // The HTML handed to toZhifu is loaded into the web view unchanged.
        assertEquals("<p>订单 8</p>", page(next(host, ShowZhiFuActivty.class), R.id.je_webview));
    }

    /** Opens the withdraw form once the balance shows, and fills all but the amount and the code. */
    private TixianActivty openTixian() {
        final TixianActivty tixian = open(TixianActivty.class);
        // Waits for the balance before filling, since the form refuses an amount while no balance
        // is shown.
        waitUntil(() -> text(tixian, R.id.tv_allmoney).length() > 0);
        click(tixian, R.id.tv_yinhang);
        // Bank, province and city are each picked with a text and an index; the city list depends
        // on the chosen province.
        pick(tixian, picker(tixian, "选择银行", "招商银行"), "招商银行", 7);
        click(tixian, R.id.tv_shengfen);
        pick(tixian, picker(tixian, "选择省份", "上海市"), "上海市", 1);
        click(tixian, R.id.tv_city);
        pick(tixian, picker(tixian, "选择城市", "上海市"), "上海市", 0);
        type(tixian, R.id.et_kaihuname, "张三");
        type(tixian, R.id.et_cardno, "6225880000004321");
        type(tixian, R.id.et_zhihang, "陆家嘴支行");
        return tixian;
    }

    @Test
    public void withdrawSendsTheFormWithTheSmsCodeAndTheBalanceFollows() {
        // recharge puts 200 in the account first.
        recharge(200);
        final TixianActivty tixian = openTixian();
        assertEquals("200.0", text(tixian, R.id.tv_allmoney).getText().toString());
        click(tixian, R.id.btn_yanzhengma);
        waitForToast("获取验证码成功");
        // The SMS request succeeded, and the button now counts down from 59.
        assertEquals(tixian.getString(R.string.time_downcount, 59), text(tixian, R.id.btn_yanzhengma).getText().toString());
        type(tixian, R.id.et_yanzhengma, server.lastSmsCode(phone));
        type(tixian, R.id.et_money, "50");
        click(tixian, R.id.btn_yizhifu);
        waitForToast("提现成功");
        assertTrue(tixian.isFinishing());
        final TixianActivty again = open(TixianActivty.class);
        // 50 withdrawn from 200 leaves 150.0, seen on a fresh form.
        waitUntil(() -> "150.0".equals(text(again, R.id.tv_allmoney).getText().toString()));
    }

    @Test
    public void withdrawBeyondTheBalanceIsRefusedOnTheForm() {
        recharge(20);
        TixianActivty tixian = openTixian();
        type(tixian, R.id.et_money, "20.5");
        // 20.5 exceeds the 20.0 balance, so the form refuses before sending anything.
        click(tixian, R.id.btn_yizhifu);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(tixian.isFinishing());
        // The balance is unchanged.
        assertEquals("20.0", balance());
    }

    @Test
    public void withdrawOfAnAmountThatIsNoNumberOrBeforeTheBalanceIsRefusedOnTheForm() {
        recharge(20);
        TixianActivty tixian = openTixian();
        type(tixian, R.id.et_money, "1.2.3");
        click(tixian, R.id.btn_yizhifu);
        // "1.2.3" is not a number and is refused with the same toast as an over-balance amount.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // Clearing the balance field makes the form act as if the balance has not loaded yet.
        type(tixian, R.id.tv_allmoney, "");
        type(tixian, R.id.et_money, "5");
        click(tixian, R.id.btn_yizhifu);
        // A valid amount with no balance shown is refused with a please-wait toast.
        assertEquals("正在查询余额,请稍候", ShadowToast.getTextOfLatestToast());
        assertFalse(tixian.isFinishing());
    }

    @Test
    public void provinceResultChoosesTheCityListAndClearsTheCity() {
        final TixianActivty tixian = open(TixianActivty.class);
        click(tixian, R.id.tv_city);
        // Asking for a city before a province shows a toast and starts no picker.
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        Intent last = shadowOf(tixian).peekNextStartedActivity();
        assertFalse(last != null && ChoseListActivty.class.getName().equals(last.getComponent().getClassName()));
        click(tixian, R.id.tv_shengfen);
        pick(tixian, picker(tixian, "选择省份", "浙江省"), "浙江省", 3);
        click(tixian, R.id.tv_city);
        Intent cities = picker(tixian, "选择城市", "宁波市");
        // Zhejiang's city list holds exactly two cities.
        assertEquals(Arrays.asList("杭州市", "宁波市"), cities.getStringArrayListExtra("list"));
        pick(tixian, cities, "宁波市", 1);
        assertEquals("宁波市", text(tixian, R.id.tv_city).getText().toString());
        click(tixian, R.id.tv_shengfen);
        pick(tixian, picker(tixian, "选择省份", "北京市"), "北京市", 0);
        // Picking another province clears the chosen city.
        assertEquals("", text(tixian, R.id.tv_city).getText().toString());
    }
}
