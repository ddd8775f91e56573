/*
 * Robolectric tests of the splash screen started from the app's launcher intent. On the first
 * launch it records the FIRST preference and shows a three-page guide whose last page opens the
 * main screen. When FIRST is already set, it shows only the splash view and moves on to the main
 * screen after a delay. launch() grants the two permissions before the activity is built.
 */
package com.valbeno.yueweipan.aty;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VVSplashActivityTest extends AppTestBase {

    private VVSplashActivity launch() {
        Application context = RuntimeEnvironment.getApplication();
        // granted at install, as Android does for the app's target SDK
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must declare a launcher entry for the app.
        assertNotNull(launcher);
        return (VVSplashActivity) Robolectric.buildActivity(VVSplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() {
        VVSplashActivity splash = launch();
        // The flag is written as soon as the guide appears, so the next launch skips it.
        assertTrue(PreferencesUtils.getBoolean(splash, PreferencesUtils.FIRST, false));
        ViewPager pager = (ViewPager) splash.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Runs the page-change work that shows the begin button on the last page.
        shadowOf(splash.getMainLooper()).idle();
        View begin = pager.findViewById(R.id.splash_begin);
        assertEquals(View.VISIBLE, begin.getVisibility());
        begin.performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(textOf(main.findViewById(R.id.main_tabs)).contains("交易"));
    }

    @Test
    public void laterLaunchGoesFromTheSplashToTheMainScreen() {
        // Presetting the flag makes this a later launch.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), PreferencesUtils.FIRST, true);
        VVSplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.vv_splash_id));
        assertNull(splash.findViewById(R.id.viewpager));
        // Moves the clock 2.5 s ahead, past the splash's delayed start of the main screen.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2500));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
