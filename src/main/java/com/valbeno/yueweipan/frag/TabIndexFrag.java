/*
 * Runs the home tab: it inflates a layout with an image carousel, a headline ticker, three price
 * tiles and a two-page tab pager, then fills them from the network. Prices for HGAG, OIL and HGNI
 * arrive two ways: from getHq on every onResume, and from QueryQuote events posted on EventBus
 * while the fragment is resumed. Both paths store the quote in static result fields shared with
 * other screens, and both render the tiles the same way. initdata loads the ticker and carousel
 * and runs again on pull-to-refresh. Click handlers open quote detail, customer chat, a sign-in
 * popup and other screens, and most send a logged-out user to LoginActivty first.
 */
package com.valbeno.yueweipan.frag;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.scrollablelayout.ScrollableLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.FenxishiListActivity;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.OrderPCActivty;
import com.valbeno.yueweipan.aty.OtherHangqingActivity;
import com.valbeno.yueweipan.bean.httpresult.BannersImgsResult;
import com.valbeno.yueweipan.bean.httpresult.BannersResult;
import com.valbeno.yueweipan.bean.httpresult.CKHangqingResult;
import com.valbeno.yueweipan.bean.httpresult.CommonResult;
import com.valbeno.yueweipan.bean.httpresult.TodayHangqingResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.Info;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 */
public class TabIndexFrag extends Fragment {
    @Bind(R.id.slider)
    SliderLayout slider;
    @Bind(R.id.indicator)
    PagerIndicator indicator;

    /**
     * The pager's adapter serves fragmentList, tabLayout mirrors its pages, and slRoot is told
     * which page's fragment is the scrolling one.
     */
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.sl_root)
    ScrollableLayout slRoot;

    /**
     * Filled with banner titles by initdata; tapping an item opens the link at the same index.
     */
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    //刷新控件
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;

    /**
     * tvBaiyin, tvShb and tvNie show the latest price or 休市. The matching *data fields show the
     * change and percent change, both red when the price rose and green otherwise.
     */
    @Bind(R.id.tv_baiyin)
    TextView tvBaiyin;
    @Bind(R.id.tv_shb)
    TextView tvShb;
    @Bind(R.id.tv_nie)
    TextView tvNie;
    @Bind(R.id.tv_baiyindata)
    TextView tvBaiyindata;
    @Bind(R.id.tv_shbdata)
    TextView tvShbdata;
    @Bind(R.id.tv_niedata)
    TextView tvNiedata;
    /**
     * Tab labels, read by position in getPageTitle. The page count comes from fragmentList, not
     * from this array.
     */
    private String[] titles = new String[]{"独家", "日历", "私人策略"};
    /**
     * Pager pages, rebuilt in initView. Their order must match the page positions used by the
     * adapter and by the scroll-container switch.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * setArguments runs only for non-null args, so newInstance(null) leaves getArguments() null.
     */
    public static TabIndexFrag newInstance(Bundle args) {
        TabIndexFrag fragment = new TabIndexFrag();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. Binding
        // must happen before initView and initdata, which both use the bound fields.
        View contentView = inflater.inflate(R.layout.frag_index, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        initdata();


        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids EventBus's error on a second register. Registration lasts
        // only until onPause, so QueryQuote events posted while paused are not delivered to this
        // fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Prices reload on every resume, not only on first creation, so returning to the tab shows
        // fresh values.
        getHq();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private PopupWindow popupWindow;
    private View showupdata;
    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the TextView updates below
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuote(QueryQuote  result) {
        // Passes the event's quote to TabJiaoyiFrag through its static field, the same hand-off
        // getHq makes.
        TabIndexFrag.result = result;
        TabJiaoyiFrag.result = result;
        Info xag1 = TabIndexFrag.result.getData().getHGAG();
        Info oil = TabIndexFrag.result.getData().getOIL();
        Info hgni = TabIndexFrag.result.getData().getHGNI();
        // A message equal to 休市时间 sets all three prices to 休市. Colours and the change lines keep
        // whatever they showed before.
        if ("休市时间".equals(result.getMsg())) {
            tvBaiyin.setText("休市");
            tvShb.setText("休市");
            tvNie.setText("休市");
        } else {
            // #0.00 keeps at least one integer digit and exactly two decimals, e.g. 0.5 becomes
            // 0.50.
            DecimalFormat fnum = new DecimalFormat("#0.00");
            if (xag1 != null) {
                // by is always the non-negative difference, and the sign comes from the branch.
                // Example: quote 5.25 with preClose 5.00 gives by = 0.25 and "0.25 +5.00%" in red.
                // Quote 4.90 gives by = 0.10 and "0.10 -2.00%" in green. An unchanged price takes
                // the else branch and shows "0.00 -0.00%" in green.
                if (xag1.getQuote() > xag1.getPreClose()) {
                    tvBaiyin.setTextColor(getResources().getColor(R.color.red));
                    tvBaiyindata.setTextColor(getResources().getColor(R.color.red));
                    double by = xag1.getQuote() - xag1.getPreClose();
                    tvBaiyindata.setText(fnum.format(by) + " +" + fnum.format(by / xag1.getPreClose() * 100) + "%");
                } else {
                    tvBaiyin.setTextColor(getResources().getColor(R.color.green));
                    tvBaiyindata.setTextColor(getResources().getColor(R.color.green));
                    double by = xag1.getPreClose() - xag1.getQuote();
                    tvBaiyindata.setText(fnum.format(by) + " -" + fnum.format(by / xag1.getPreClose() * 100) + "%");
                }
                // The price text is set only for an instrument present in the result; an absent
                // one keeps its earlier text and colour.
                tvBaiyin.setText(String.valueOf(fnum.format(xag1.getQuote())));
            }
            if (oil != null) {
                if (oil.getQuote() > oil.getPreClose()) {
                    tvShb.setTextColor(getResources().getColor(R.color.red));
                    tvShbdata.setTextColor(getResources().getColor(R.color.red));
                    double by = oil.getQuote() - oil.getPreClose();
                    tvShbdata.setText(fnum.format(by) + " +" + fnum.format(by / oil.getPreClose() * 100) + "%");
                } else {
                    tvShb.setTextColor(getResources().getColor(R.color.green));
                    tvShbdata.setTextColor(getResources().getColor(R.color.green));
                    double by = oil.getPreClose() - oil.getQuote();
                    tvShbdata.setText(fnum.format(by) + " -" + fnum.format(by / oil.getPreClose() * 100) + "%");
                }
                tvShb.setText(String.valueOf(fnum.format(oil.getQuote())));
            }
            if (hgni != null) {
                if (hgni.getQuote() > hgni.getPreClose()) {
                    tvNie.setTextColor(getResources().getColor(R.color.red));
                    tvNiedata.setTextColor(getResources().getColor(R.color.red));
                    double by = hgni.getQuote() - hgni.getPreClose();
                    tvNiedata.setText(fnum.format(by) + " +" + fnum.format(by / hgni.getPreClose() * 100) + "%");
                } else {
                    tvNie.setTextColor(getResources().getColor(R.color.green));
                    tvNiedata.setTextColor(getResources().getColor(R.color.green));
                    double by = hgni.getPreClose() - hgni.getQuote();
                    tvNiedata.setText(fnum.format(by) + " -" + fnum.format(by / hgni.getPreClose() * 100) + "%");
                }
                tvNie.setText(String.valueOf(fnum.format(hgni.getQuote())));
            }
        }
    }
    /**
     * Latest quote shared across screens. onHangQingClick reads it to pass the HGAG, OIL or HGNI
     * values to the detail screen.
     */
    public static QueryQuote  result;
    public static TodayHangqingResult todayHangqingResult;
    public static CKHangqingResult ckHangqingResult;
    /**
     * Fetches the quote through RetrofitUtil and renders it with the same rules as getQuote.
     */
    void getHq() {
        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryQuote(), new NetReqObserver<QueryQuote >() {
            @Override
            public void onSuccess(QueryQuote  queryQuote) {
                // A response whose data is null is dropped before any getData() call below, and
                // the shared result fields keep their previous value.
                if (null != queryQuote) {
                    if (null == queryQuote.getData()) {
                        return;
                    }
                }
                // This path also updates OrderPCActivty.result, which the EventBus path does not.
                OrderPCActivty.result = queryQuote;
                TabIndexFrag.result = queryQuote;
                TabJiaoyiFrag.result = queryQuote;
                Info xag1 = TabIndexFrag.result.getData().getHGAG();
                Info oil = TabIndexFrag.result.getData().getOIL();
                Info hgni = TabIndexFrag.result.getData().getHGNI();
                // Same rendering as getQuote: 休市 for the closed-market message, otherwise red for
                // a rise and green for a fall or no change, with two-decimal text.
                if ("休市时间".equals(TabIndexFrag.result.getMsg())) {
                    tvBaiyin.setText("休市");
                    tvShb.setText("休市");
                    tvNie.setText("休市");
                } else {
                    DecimalFormat fnum = new DecimalFormat("#0.00");
                    if (xag1 != null) {
                        if (xag1.getQuote() > xag1.getPreClose()) {
                            tvBaiyin.setTextColor(getResources().getColor(R.color.red));
                            tvBaiyindata.setTextColor(getResources().getColor(R.color.red));
                            double by = xag1.getQuote() - xag1.getPreClose();
                            tvBaiyindata.setText(fnum.format(by) + " +" + fnum.format(by / xag1.getPreClose() * 100) + "%");
                        } else {
                            tvBaiyin.setTextColor(getResources().getColor(R.color.green));
                            tvBaiyindata.setTextColor(getResources().getColor(R.color.green));
                            double by = xag1.getPreClose() - xag1.getQuote();
                            tvBaiyindata.setText(fnum.format(by) + " -" + fnum.format(by / xag1.getPreClose() * 100) + "%");
                        }
                        tvBaiyin.setText(String.valueOf(fnum.format(xag1.getQuote())));
                    }
                    if (oil != null) {
                        if (oil.getQuote() > oil.getPreClose()) {
                            tvShb.setTextColor(getResources().getColor(R.color.red));
                            tvShbdata.setTextColor(getResources().getColor(R.color.red));
                            double by = oil.getQuote() - oil.getPreClose();
                            tvShbdata.setText(fnum.format(by) + " +" + fnum.format(by / oil.getPreClose() * 100) + "%");
                        } else {
                            tvShb.setTextColor(getResources().getColor(R.color.green));
                            tvShbdata.setTextColor(getResources().getColor(R.color.green));
                            double by = oil.getPreClose() - oil.getQuote();
                            tvShbdata.setText(fnum.format(by) + " -" + fnum.format(by / oil.getPreClose() * 100) + "%");
                        }
                        tvShb.setText(String.valueOf(fnum.format(oil.getQuote())));
                    }
                    if (hgni != null) {
                        if (hgni.getQuote() > hgni.getPreClose()) {
                            tvNie.setTextColor(getResources().getColor(R.color.red));
                            tvNiedata.setTextColor(getResources().getColor(R.color.red));
                            double by = hgni.getQuote() - hgni.getPreClose();
                            tvNiedata.setText(fnum.format(by) + " +" + fnum.format(by / hgni.getPreClose() * 100) + "%");
                        } else {
                            tvNie.setTextColor(getResources().getColor(R.color.green));
                            tvNiedata.setTextColor(getResources().getColor(R.color.green));
                            double by = hgni.getPreClose() - hgni.getQuote();
                            tvNiedata.setText(fnum.format(by) + " -" + fnum.format(by / hgni.getPreClose() * 100) + "%");
                        }
                        tvNie.setText(String.valueOf(fnum.format(hgni.getQuote())));
                    }
                }
            }
        });
    }

    /**
     * Sends two independent POSTs with empty parameter maps, one for ticker titles and one for
     * carousel images. Either may finish first. Each callback returns early when its view field
     * has already been cleared by unbind.
     */
    private void initdata() {
        Api.post("http://api.trading.example/app/qt/getBanners", getActivity(), new HashMap<String, String>(), new HttpUpdateView() {
            BannersResult bannersResult;
            @Override
            public void onSuccess(String msg) {
                if (marqueeView == null) {
                    return;
                }
                // Titles are added in the order of bannersResult.data, so ticker position N maps
                // to data.get(N) in the click listener below.
                bannersResult = new Gson().fromJson(msg, BannersResult.class);
                List<String> info = new ArrayList<String>();
                for (BannersResult.Data data : bannersResult.data) {
                    info.add(data.getTitle());
                }
                marqueeView.startWithList(info);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // bannersResult is a field of this callback object, kept so the listener
                        // can look up the link for the tapped position.
                        UIHelp.toShowWebView(getActivity(), bannersResult.data.get(position).getLink(), "");
                    }
                });
            }

            // Ticker failures are ignored, and this request does not stop the refresh spinner.
            @Override
            public void onFail(String msg, int errInt) {

            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
        Api.post("http://api.trading.example/app/qt/getBannerImgs", getActivity(), new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                if (slider == null) {
                    return;
                }
                // This local result holds the parsed image list and shadows the static quote field
                // of the same name.
                final BannersImgsResult result = new Gson().fromJson(msg, BannersImgsResult.class);
                for (BannersImgsResult.Data image : result.data) {
                    // One TextSliderView per image, showing the image URL centre-cropped with its
                    // title as the description.
                    final TextSliderView textSliderView = new TextSliderView(getActivity());
                    textSliderView
                            .image(image.img.getUrl())
                            .description(image.getTitle())
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    // A slider with no URL shows a toast instead of navigating.
                                    // Otherwise the chosen index is that of the last entry whose
                                    // img URL equals the tapped slider's URL, or 0 when none
                                    // matches, and that entry's link opens in the web view. Two
                                    // images sharing a URL therefore both open the later entry's
                                    // link.
                                    if (slider.getUrl() != null && !slider.getUrl().equals("")) {
                                        int i = 0;
                                        for (int x = 0; x < result.data.size(); x++) {
                                            if (slider.getUrl().equals(result.data.get(x).img.getUrl())) {
                                                i = x;
                                            }
                                        }
                                        List<CommonResult.Image> images = new ArrayList<CommonResult.Image>();
                                        for (int x = 0; x < result.data.size(); x++) {

                                            if (slider.getUrl().equals(result.data.get(x).img.getUrl())) {
                                                i = x;
                                            }
                                            images.add(result.data.get(x).img);
                                        }
                                        UIHelp.toShowWebView(getActivity(), result.data.get(i).getLink(), "");

                                    } else {
                                        ToastUtils.show(getActivity(), "图片链接不正确");
                                    }

                                }
                            });
                    slider.addSlider(textSliderView);
                }
                // Carousel settings are applied after all sliders are added: the default page
                // transform, a centred bottom indicator, the description animation and a 3000 ms
                // autoplay interval.
                slider.setPresetTransformer(SliderLayout.Transformer.Default);
                slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                slider.setCustomAnimation(new DescriptionAnimation());
                slider.setDuration(3000);
                // Only this request ends the pull-to-refresh spinner, on success here or on
                // failure below.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String msg, int errInt) {
                // Failure also stops the spinner, skipped when the view has already been unbound.
                if (swipeLayout == null) {
                    return;
                }
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });

    }

    /**
     * Opens the quote detail for the tapped tile. It needs both the static quote and
     * TabJiaoyiFrag.data; entries 0, 6 and 3 of that list supply the open and close dates for
     * HGAG, OIL and HGNI. A tile whose price text is exactly "0" does nothing.
     */
    @OnClick({R.id.ly_baiyin, R.id.ly_shb, R.id.ly_nie})
    public void onHangQingClick(View view) {
        if (TabJiaoyiFrag.data == null || result == null || result.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_baiyin:
                if (tvBaiyin.getText().toString().equals("0")) {
                    return;
                }
                UIHelp.toQuoteHangqing(getActivity(),"HGAG",result.getData().getHGAG().getQuote(),result.getData().getHGAG().getOpen(),result.getData().getHGAG().getPreClose(),result.getData().getHGAG().getHigh(),result.getData().getHGAG().getLow(),
                        TabJiaoyiFrag.data.get(0).getOpenDate(),TabJiaoyiFrag.data.get(0).getCloseDate(),result.getData().getHGAG().getNewDate());
                break;
            case R.id.ly_shb:
                if (tvShb.getText().toString().equals("0")) {
                    return;
                }
                UIHelp.toQuoteHangqing(getActivity(),"OIL",result.getData().getOIL().getQuote(),result.getData().getOIL().getOpen(),result.getData().getOIL().getPreClose(),result.getData().getOIL().getHigh(),result.getData().getOIL().getLow(),
                        TabJiaoyiFrag.data.get(6).getOpenDate(),TabJiaoyiFrag.data.get(6).getCloseDate(),result.getData().getOIL().getNewDate());
                break;
            case R.id.ly_nie:
                if (tvNie.getText().toString().equals("0")) {
                    return;
                }
                UIHelp.toQuoteHangqing(getActivity(),"HGNI",result.getData().getHGNI().getQuote(),result.getData().getHGNI().getOpen(),result.getData().getHGNI().getPreClose(),result.getData().getHGNI().getHigh(),result.getData().getHGNI().getLow(),
                        TabJiaoyiFrag.data.get(3).getOpenDate(),TabJiaoyiFrag.data.get(3).getCloseDate(),result.getData().getHGNI().getNewDate());
                break;
        }
    }

    /**
     * Opens OtherHangqingActivity with no login check.
     */
    @OnClick(R.id.tv_other)
    public void toOther() {
        UIHelp.toAnotherActivity(getActivity(), OtherHangqingActivity.class);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        // Page 0 is the first scroll container for slRoot, matching the page the pager starts on.
        final int currentPage = 0;
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        CommonFragementPagerAdapter commonFragementPagerAdapter = new CommonFragementPagerAdapter(getChildFragmentManager());
        // Pages are created before the adapter is set, because the adapter reads fragmentList for
        // its count and its items.
        fragmentList = new ArrayList<>();
        fragmentList.add(DuJiaFrag.newInstance());
        fragmentList.add(RiLiFragment.newInstance());
        idStickynavlayoutViewpager.setAdapter(commonFragementPagerAdapter);
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        tabLayout.setupWithViewPager(idStickynavlayoutViewpager);


        Rect frame = new Rect();   //获取状态栏高度
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Log.d("statusBarHeight",statusBarHeight+"");
        // ScrollableLayout needs the visible page's fragment as its scroll container. It is set
        // for the first page here and updated on each page selection below.
        slRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(currentPage));

        idStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                slRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        swipeLayout.setEnabled(true);
        // A refresh clears the carousel before initdata reloads it, so the new images are not
        // appended after the old ones.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                slider.removeAllSliders();
                initdata();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        // Pull-to-refresh is enabled only while slRoot is scrolled to the very top. A downward
        // drag from further down then scrolls the content instead of starting a refresh.
        slRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                if (scrollY == 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and network callbacks that arrive later check for those
        // nulls.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_kefu, R.id.tv_qiandao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                // Both buttons need PreferencesUtils.isAuto to be true; otherwise LoginActivty
                // opens instead.
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    // The helpdesk01 entry, with nick 客服 and an empty avatar, is put into
                    // DemoHelper's tempUsers under the same id that toChat receives.
                    EaseUser easeUser = new EaseUser("helpdesk01");
                    easeUser.setAvatar("");
                    easeUser.setNick("客服");
                    DemoHelper.getInstance().tempUsers.put("helpdesk01", easeUser);
                    UIHelp.toChat(getActivity(), "helpdesk01");
                }
                break;
            case R.id.tv_qiandao:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    // A new full-screen popup and layout are built on each tap. The background
                    // drawable together with outside touch and focus lets a tap outside the popup
                    // or Back dismiss it.
                    showupdata = getActivity().getLayoutInflater().inflate(R.layout.layout_qiandao, null, false);
                    popupWindow = new PopupWindow(showupdata, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    TextView checkin = (TextView) showupdata.findViewById(R.id.check_in_bt);
                    // Is_sign "0" counts as already signed, so the button is greyed out and its
                    // listener removed; any other value enables signing.
                    if (VvApp.user.getIs_sign().equals("0")) {
                        checkin.setText("已签到");
                        checkin.setBackgroundResource(R.drawable.common_gary_bg);
                        checkin.setOnClickListener(null);
                    } else {
                        checkin.setText("签到");
                        checkin.setBackgroundResource(R.drawable.login_bg);
                        checkin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Login is checked again at tap time. A successful sign-in request
                                // sets Is_sign to "0", so the next popup shows the signed state,
                                // and either outcome closes the popup.
                                if (!PreferencesUtils.isAuto(getActivity())) {
                                    ToastUtils.show(getActivity(), "您还没有登录");
                                } else {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("userid", VvApp.user.getId());
                                    Api.post("http://api.trading.example/app/user/userSign", getActivity(), map, new HttpUpdateView() {
                                        @Override
                                        public void onSuccess(String msg) {
                                            ToastUtils.show(getActivity(), "签到成功~");
                                            VvApp.user.setIs_sign("0");
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void onFail(String msg, int errInt) {
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void onProcess(long total, long current) {

                                        }
                                    });
                                }
                            }
                        });

                    }
                    showupdata.findViewById(R.id.del_bt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    // The popup is anchored below rvTitle.
                    popupWindow.showAsDropDown(rvTitle);
                }
                break;
        }
    }

    /**
     * No-argument overload used only for tv_srcl. It opens FenxishiListActivity for a logged-in
     * user and LoginActivty otherwise.
     */
    @OnClick(R.id.tv_srcl)
    public void onClick() {
        if (!PreferencesUtils.isAuto(getActivity())) {
            UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
        } else {
            UIHelp.toAnotherActivity(getActivity(), FenxishiListActivity.class);
        }

    }

    /**
     * An inner, non-static class, so it reads the fragment's fragmentList and titles directly.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a position at or past the count.
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            // The count follows fragmentList, so adding a page there adds a tab once the adapter
            // is set.
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
