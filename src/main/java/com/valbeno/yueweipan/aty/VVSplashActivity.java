/*
 * Launch screen that checks the storage-write and phone-state permissions, starts the push SDK,
 * and then picks a path from the FIRST preference. On later launches it shows a static splash and
 * opens the main screen after a two-second animation. On the first launch it sets FIRST, resets
 * the AUTO and TOKEN preferences, and shows a three-page image pager whose last page carries a
 * start button to the main screen. SplashViewPagerAdapter serves those pages from a prebuilt list.
 */
package com.valbeno.yueweipan.aty;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chatuidemo.runtimepermissions.PermissionsManager;
import com.hyphenate.chatuidemo.runtimepermissions.PermissionsResultAction;
import com.igexin.sdk.PushManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.service.JeGTService;
import com.valbeno.yueweipan.service.JePushService;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.widget.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class VVSplashActivity extends BaseActivity {
    private static final String TAG = "VVSplashActivity";

    private RelativeLayout vv_splash_id;

    private boolean isOutLine;

    /**
     * Pager images in page order; the page built from the last entry is the one that gets the
     * start button.
     */
    private Integer[] img_bg_ids = new Integer[]{R.mipmap.splash_0a,
            R.mipmap.splash_0b, R.mipmap.splash_0c};

    ViewPager viewPager;
    IconPageIndicator indicator;

    /**
     * Request code passed to ActivityCompat.requestPermissions.
     */
    private static final int REQUEST_PERMISSION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why it comes ahead
        // of the layout choice below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean sdCardWritePermission = false;
        boolean phoneSatePermission = false;
        PackageManager pm = this.getPackageManager();
        if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this.getPackageName()) == android.content.pm.PackageManager.PERMISSION_GRANTED)
            sdCardWritePermission = true;
        if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, this.getPackageName()) == android.content.pm.PackageManager.PERMISSION_GRANTED)
            phoneSatePermission = true;

        // && binds tighter than ||, so the request is made when phone-state is missing on any
        // version, or when storage write is missing on API 23 and above. When a request is made,
        // the push initialize call is skipped here.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!sdCardWritePermission) || !phoneSatePermission) {
            requestPermission();
        }else{
            PushManager.getInstance().initialize(this.getApplicationContext(), JePushService.class);
        }
        // The intent service is registered on every launch, whether or not initialize ran above.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), JeGTService.class);


        // FIRST is false only until the first-launch branch below has stored it.
        if (PreferencesUtils.getBoolean(VVSplashActivity.this,
                PreferencesUtils.FIRST, false)) {
            setContentView(R.layout.activity_splashyx);
            vv_splash_id = (RelativeLayout) findViewById(R.id.vv_splash_id);
            mainHome();
        } else {
            // First launch: FIRST is set so later launches take the short splash, and the stored
            // AUTO and TOKEN values are reset.
            PreferencesUtils.putBoolean(VVSplashActivity.this, PreferencesUtils.AUTO, false);
            PreferencesUtils.putBoolean(VVSplashActivity.this, PreferencesUtils.FIRST, true);
            PreferencesUtils.putString(VVSplashActivity.this, PreferencesUtils.TOKEN, "");
            setContentView(R.layout.activity_splash_first_use);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            initViewPager();
        }
    }

    public void initViewPager() {
        // With a limit of 3 and only three pages, every page stays attached once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < img_bg_ids.length; i++) {
            // Each page is a fresh inflation of the same item layout.
            View page = getLayoutInflater().inflate(R.layout.activity_splash_first_use_item, null);
            ImageView imageView = (ImageView) page.findViewById(R.id.splash_bg);
            // Images are fitted to the view, decoded as RGB_565 and kept out of Picasso's memory
            // cache, with a placeholder shown until they load.
            Picasso.with(VVSplashActivity.this).load(img_bg_ids[i]).fit()
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.start_pro_2)
                    .into(imageView);

            // Only the last page (i = 2 with three images) inflates the stub and shows the start
            // button.
            if (i == img_bg_ids.length - 1) {
                ViewStub viewStub = (ViewStub) page.findViewById(R.id.beginViewStub);
                viewStub.inflate();
                TextView begin = (TextView) page.findViewById(R.id.splash_begin);
                begin.setVisibility(View.VISIBLE);
                begin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing after opening the main screen means back does not return to
                        // the splash.
                        UIHelp.toMain(VVSplashActivity.this);
                        finish();
                    }
                });

            }
            list.add(page);
        }
        viewPager.setAdapter(new SplashViewPagerAdapter(list));
    }

    /**
     * Pages are prebuilt views. instantiateItem adds the view at a position and returns that same
     * view as the key, which isViewFromObject compares by identity.
     */
    private class SplashViewPagerAdapter extends PagerAdapter {

        private List<View> mLists;

        public SplashViewPagerAdapter(List<View> mLists) {
            this.mLists = mLists;
        }

        /**
         * Removes by position, which depends on the list order matching the pager positions.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mLists.get(position));
            return mLists.get(position);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    private void init() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},
                REQUEST_PERMISSION);
    }

    /**
     * An alpha from 1.0 to 1.0 leaves the view unchanged, so the animation acts only as a 2000 ms
     * timer whose end opens the main screen and finishes the splash.
     */
    private void mainHome() {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                UIHelp.toMain(VVSplashActivity.this);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        vv_splash_id.startAnimation(aa);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
