package com.valbeno.yueweipan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.VVSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (README: {@code mvn -q test -Dtest=StartApp}): the launcher
 * activity under Robolectric against the replacement server, then prints what each tab of the
 * main screen shows. Not part of the test suite (its name matches no test pattern).
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        VVSplashActivity splash = Robolectric.buildActivity(VVSplashActivity.class, launcher).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + textOf(splash.getWindow().getDecorView()));
        ViewPager guide = (ViewPager) splash.findViewById(R.id.viewpager);
        guide.setCurrentItem(2);
        shadowOf(splash.getMainLooper()).idle();
        guide.findViewById(R.id.splash_begin).performClick();
        MainActivity main = next(splash, MainActivity.class);
        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_pager);
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i);
            shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View page = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + i).getView();
            System.out.println("== " + tabs.getAdapter().getPageTitle(i) + "\n" + (page == null ? "" : textOf(page)));
        }
    }
}
