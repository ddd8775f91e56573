/*
 * Covers the me tab of MainActivity and the screens it opens, plus another user's profile, against
 * the stub server. Tests log in through the base class, open the main screen and click entries of
 * the me tab. They then check which activity was started next, what the tab's text views show, or
 * what the opened screen lists. Several tests also check that list fragments keep their rows when
 * a page load or refresh fails, and that answers arriving after a screen is destroyed cause no
 * trouble. The signIn helper posts a daily sign-in and waits for its success, so the points
 * screens have a record line to show.
 */
package com.valbeno.yueweipan.account;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.adapter.MyjifenAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.EditMyInfoActivty;
import com.valbeno.yueweipan.aty.HelpActivity;
import com.valbeno.yueweipan.aty.HuodongDetailsActivity;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.MessageListActivity;
import com.valbeno.yueweipan.aty.MyJifenActivity;
import com.valbeno.yueweipan.aty.SettingsActivity;
import com.valbeno.yueweipan.aty.ShouCangActivity;
import com.valbeno.yueweipan.aty.UserDetailsActivity;
import com.valbeno.yueweipan.bean.httpresult.JifenHuoDongResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.frag.HelpFrag;
import com.valbeno.yueweipan.frag.MineFrag;
import com.valbeno.yueweipan.frag.NewsTabTest;
import com.valbeno.yueweipan.frag.ShouCangFrag;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ShouCangUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import static com.valbeno.yueweipan.frag.DuJiaFragTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4, the me tab and its screens, and job 7, another user's profile. */
public class MineTabTest extends AccountTestBase {

    @Test
    public void meTabShowsTheServerUserLogsIntoChatAndOpensEachEntry() {
        String phone = registerAndLogIn();
        MainActivity main = openMain();
        View mine = mineTab(main);
        // The name shown is 用户 followed by the phone from index 7; for the eleven-digit
        // 13800001234 that gives 用户1234.
        waitUntil(shows(mine, "用户" + phone.substring(7)));
        // A new account shows the title of its grade and 10 points.
        assertEquals("新秀", text(mine, R.id.tv_qianming));
        assertEquals("10", text(mine, R.id.tv_jf));
        // Logging in also signs the chat client in, with the phone as its user id.
        assertEquals(phone, EMClient.getInstance().getCurrentUser());
        click(mine, R.id.tv_qianming);
        // Tapping the title opens a dialog whose text names the current grade.
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你当前等级为:新秀"));

        // entries and screens are parallel arrays: the click at index i must start the screen at
        // the same index. getNextStartedActivity hands back starts in order, so each click is
        // checked before the next one.
        int[] entries = {R.id.rl_my, R.id.ly_myjf, R.id.ly_mystar, R.id.ly_mymes, R.id.ly_help, R.id.iv_setting};
        Class<?>[] screens = {EditMyInfoActivty.class, MyJifenActivity.class, ShouCangActivity.class,
                MessageListActivity.class, HelpActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutMeTabPromptsToLogInAndKeepsHelpOpen() {
        MainActivity main = openMain();
        View mine = mineTab(main);
        assertEquals("尚未登录", text(mine, R.id.tv_name));
        assertEquals("点击进入登录与注册", text(mine, R.id.tv_qianming));
        // When logged out, these four entries all lead to the login screen, while help, below,
        // opens without an account.
        for (int id : new int[]{R.id.rl_my, R.id.ly_myjf, R.id.ly_mystar, R.id.ly_mymes}) {
            click(mine, id);
            assertEquals(LoginActivty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(mine, R.id.ly_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCachedUserShowsTheTitleOfItsGrade() {
        MainActivity main = openMain();
        View mine = mineTab(main);
        // The me tab is the fifth fragment in the main screen's fragment manager.
        MineFrag frag = (MineFrag) main.getSupportFragmentManager().getFragments().get(4);
        PreferencesUtils.putBoolean(main, PreferencesUtils.AUTO, true);
        PreferencesUtils.putString(main, PreferencesUtils.PHONE, newPhone()); // unknown: the reload fails
        // The titles are indexed by grade; grades 0 and 1 share the first title, so grade 2 is the
        // first to change it.
        String[] titles = {"新秀", "新秀", "少侠", "大侠", "堂主", "掌门", "盟主"};
        for (int grade = 0; grade <= 6; grade++) {
            // Each pass replaces the cached user with one of the given grade and rebuilds the
            // view; the reload fails for the unknown phone, so the cached grade's title is what
            // shows.
            VvApp.user = new Gson().fromJson("{\"nickname\":\"n\",\"integral\":\"7\",\"grade\":\"" + grade + "\"}", UserResult.User.class);
            frag.initView();
            waitUntil(() -> true);
            assertEquals(titles[grade], text(mine, R.id.tv_qianming));
        }
        // VvApp.user is static, so it is reset for the tests that follow.
        VvApp.user = null;
    }

    @Test
    public void pointsScreenListsTheActivitiesAndTheRecord() {
        registerAndLogIn();
        MainActivity main = openMain();
        // Signing in adds a record line and raises the points from 10 to 15, which the wait below
        // checks.
        signIn(main);
        click(mineTab(main), R.id.ly_myjf);
        MyJifenActivity jifen = next(main, MyJifenActivity.class);
        ListView list = (ListView) jifen.findViewById(R.id.listview);
        waitUntil(() -> rowsOf(list).contains("交易手册") && text(jifen.getWindow().getDecorView(), R.id.tv_jf).equals("15"));
        // Clicking the first activity row opens its details with id 1.
        list.performItemClick(null, 0, 0);
        assertEquals("1", next(jifen, HuodongDetailsActivity.class).getIntent().getStringExtra("id"));
        // tv_mingxi switches the same list to the points record, where the sign-in line appears.
        click(jifen.getWindow().getDecorView(), R.id.tv_mingxi);
        assertTrue(rowsOf(list).contains("每日签到"));
    }

    @Test
    public void aPointsRowReusedForAnActivityWithoutAPictureKeepsTheBundledOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The nanoTime suffix makes the picture URL new on each run; the second item has an img
        // with no url, which is the case the reused row must handle.
        String url = "http://api.upload-host.example/img/jifen" + System.nanoTime() + ".png";
        List<JifenHuoDongResult.Info> items = new Gson().fromJson("[{'name':'a','img':{'url':'" + url + "'}},{'name':'b','img':{}}]",
                new TypeToken<List<JifenHuoDongResult.Info>>() {}.getType());
        assertReusedRowKeepsItsBundledPicture(activity, new MyjifenAdapter(activity, items), url);
    }

    @Test
    public void messagesHelpAndFavouritesShowTheServersLists() {
        registerAndLogIn();
        MainActivity main = openMain();
        View mine = mineTab(main);
        click(mine, R.id.ly_mymes);
        MessageListActivity messages = next(main, MessageListActivity.class);
        waitUntil(() -> rowsOf((ListView) messages.findViewById(R.id.listview)).contains("系统维护通知"));

        click(mine, R.id.ly_help);
        HelpActivity help = next(main, HelpActivity.class);
        ListView articles = ((SuperListview) help.findViewById(R.id.listview)).getList();
        waitUntil(() -> rowsOf(articles).contains("如何注册与登录"));
        articles.performItemClick(null, 0, 0);
        assertTrue(shadowOf(help).getNextStartedActivity().getStringExtra("url").endsWith("/help?id=1"));

        // Adds item 1001 with type 0 to the favourites; the listener does nothing, and the toast
        // confirms success.
        new ShouCangUtils().add(main, "0", "1001", new ShouCangUtils.OnShouCangListener() {
            public void Suc() {
            }

            public void Fail() {
            }
        });
        waitUntil(toastIs("添加成功"));
        click(mine, R.id.ly_mystar);
        ShouCangActivity star = next(main, ShouCangActivity.class);
        ListView favourites = ((SuperListview) star.findViewById(R.id.listview)).getList();
        waitUntil(() -> rowsOf(favourites).contains("现货白银早盘小幅走高"));
        // The edit button switches the favourites into edit mode, which shows the delete bar and
        // changes the button's label to 完成.
        click(star.getWindow().getDecorView(), R.id.tv_edit);
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, star.findViewById(R.id.rv_del).getVisibility());
        assertEquals("完成", text(star.getWindow().getDecorView(), R.id.tv_edit));
    }

    @Test
    public void favouritesKeepTheirRowsWhenTheNextPageOrARefreshFailsAndLeaveTheEventBusWhenClosed() {
        registerAndLogIn();
        ActivityController<ShouCangActivity> star = Robolectric.buildActivity(ShouCangActivity.class).setup();
        new ShouCangUtils().add(star.get(), "0", "1001", new ShouCangUtils.OnShouCangListener() {
            public void Suc() {
            }

            public void Fail() {
            }
        });
        waitUntil(toastIs("添加成功"));
        ShouCangFrag news = (ShouCangFrag) star.get().getSupportFragmentManager().getFragments().get(0);
        ListView favourites = ((SuperListview) news.getView().findViewById(R.id.listview)).getList();
        // A loaded first page followed by a failed next page, and then a failed refresh, each
        // leave the one favourite in the list.
        NewsTabTest.refreshThenFailNextPage(news, "/app/user/getCollection");
        assertEquals(1, favourites.getCount());
        NewsTabTest.failedRefresh(news, "/app/user/getCollection");
        assertEquals(1, favourites.getCount());

        quiet();
        // A refresh is still running when the screen is destroyed, and by then the fragment must
        // have left the event bus.
        news.onRefresh();
        star.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(news));
        quiet(); // the favourites arrive after the screen is gone
    }

    @Test
    public void loggingOutInSettingsBringsBackTheLoginPrompt() {
        String phone = registerAndLogIn();
        MainActivity main = openMain();
        View mine = mineTab(main);
        waitUntil(shows(mine, "用户" + phone.substring(7)));
        click(mine, R.id.iv_setting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings.getWindow().getDecorView(), R.id.tv_logout);
        assertTrue(settings.isFinishing());
        assertEquals("尚未登录", text(mine, R.id.tv_name));
        assertEquals("", PreferencesUtils.getString(main, PreferencesUtils.TOKEN));
    }

    @Test
    public void userDetailsShowsAnotherUserAndOpensTheChat() {
        String other = register();
        String me = registerAndLogIn();
        MainActivity main = openMain();
        waitUntil(shows(mineTab(main), "用户" + me.substring(7))); // VvApp.user is me
        // The arguments are the user to show, the viewer and a group; when the user and the viewer
        // differ, the chat button is visible.
        UIHelp.toUserDetails(main, other, me, "group1");
        UserDetailsActivity details = next(main, UserDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil(shows(root, "用户" + other.substring(7)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_chat).getVisibility());
        click(root, R.id.btn_chat);
        // The chat opens with the shown user's phone as its userId.
        assertEquals(other, next(details, ChatActivity.class).getIntent().getStringExtra("userId"));

        // Viewing oneself hides the chat button.
        UIHelp.toUserDetails(main, me, me, "group1");
        View self = next(main, UserDetailsActivity.class).getWindow().getDecorView();
        assertEquals(View.GONE, self.findViewById(R.id.btn_chat).getVisibility());
    }

    @Test
    public void theProfileAnsweredAfterTheMainScreenClosesIsDropped() {
        String phone = registerAndLogIn();
        MainActivity main = openMain();
        waitUntil(shows(mineTab(main), "用户" + phone.substring(7)));
        EventBus.getDefault().post(new VVEvents.RefreshLogin()); // the me tab asks the profile again
        // The main screen is destroyed while the profile request is in flight; the test ends once
        // OkHttp reports no running calls, so the late answer must arrive without failing the
        // test.
        opened.remove(0).pause().stop().destroy();
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void helpTabsKeepTheirArticlesThroughLeavingAndAFailedLoadMoreOrRefresh() throws Exception {
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        opened.add(controller);
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        HelpFrag guide = (HelpFrag) tabs.get(0);
        waitUntil(() -> field(guide, "isMore").equals(false) && field(tabs.get(1), "isMore").equals(false)); // page 1 was empty
        pager.setCurrentItem(2, false); // the first tab's view goes
        pager.setCurrentItem(0, false); // and comes back before the third tab's first page answers
        answered();
        server.failNext("/app/article/getArticle"); // the first tab's page 1, asked once its page 0 shows
        ListView articles = ((SuperListview) guide.getView().findViewById(R.id.listview)).getList();
        // Waiting for a body with page=1 makes sure the failing request is the load-more and not
        // an earlier page 0.
        waitUntil(() -> server.lastBody("/app/article/getArticle").contains("page=1"));
        quiet();
        assertTrue(rowsOf(articles).contains("如何注册与登录"));
        assertEquals(0, field(guide, "page")); // page 1 is asked again at the next load-more, not at once
        // A failed pull-to-refresh afterwards also leaves the loaded articles in place.
        NewsTabTest.failedRefresh(guide, "/app/article/getArticle");
        assertTrue(rowsOf(articles).contains("如何注册与登录"));
    }

    /** The daily sign-in of the home tab, which earns points and a line of the points record. */
    private static void signIn(MainActivity main) {
        // A one-element array holds the flag because the anonymous callback can only capture
        // effectively final locals; onFail leaves it unset, so only a successful sign-in ends the
        // wait.
        boolean[] answered = {false};
        Api.post(C.NetReq.POST.userSign, main, new HashMap<String, String>(), new HttpUpdateView() {
            public void onSuccess(String msg) {
                answered[0] = true;
            }

            public void onFail(String msg, int errInt) {
            }

            public void onProcess(long total, long current) {
            }
        });
        waitUntil(() -> answered[0]);
    }

    private static String text(View root, int id) {
        // Reads the text of the view with the given id under root; that view must exist and be a
        // TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
