/*
 * Drives the trading tab from the server calls in load(): the product list, which fills the static
 * data list and the pager, and, only with a stored token, the balance and the open positions held
 * in orders. EventBus ties it to the rest of the app: QueryQuote events reprice every position in
 * place, RefreshLogin reloads, and ShowJiaoyi and ShowListPingCang build the buy and close
 * PopupWindows. Both panels send their orders through RetrofitUtil and reload on a 200 code. The
 * static fields are shared across instances, so they keep the last values loaded after the view is
 * gone.
 */
package com.valbeno.yueweipan.frag;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantouzi.wheelview.WheelView;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.OrderlistAdapter;
import com.valbeno.yueweipan.aty.ChongZhiActivty;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.TixianActivty;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.GetList;
import com.valbeno.yueweipan.newInterface.bean.GetListData;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.newInterface.bean.Info;
import com.valbeno.yueweipan.newInterface.bean.QueryBalances;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuy;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuyList;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.bean.QueryQuoteData;
import com.valbeno.yueweipan.newInterface.bean.StopTransaction;
import com.valbeno.yueweipan.newInterface.bean.Transaction;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易: the main screen's trading tab. The products (getList) in pages of three (JiaoyiFrag), the
 * user's balance and open positions (OrderlistAdapter) priced live by QueryQuote events; the buy
 * panel opened by JiaoyiAdapter's ShowJiaoyi and the close panel opened by OrderlistAdapter's
 * ShowListPingCang. A position row opens its detail (OrderPCActivty); a closed position its
 * closed-order detail (OrderFinActivty).
 */
public class TabJiaoyiFrag extends Fragment {
    /** -99 once UIHelp.dealWithFromCode met a lapsed token, 0 after the relogin dialog renewed it; trading waits for it. */
    public static int code;
    /**
     * The last successful product reply, replaced on each load; static, so it is shared across
     * instances and kept after the view is gone.
     */
    public static GetListData GET_LIST_DATA;
    /** GET_LIST_DATA flattened HGAG, HGNI, OIL (three products each), as JiaoyiFrag and TabIndexFrag index it; null until loaded. */
    public static List<GetListProduct> data;
    /**
     * The last quote event, stored before any other check, so showPc can price the close panel
     * even when the quote came while there were no orders.
     */
    public static QueryQuote result;
    /** The close panel is showing: OrderlistAdapter then re-posts its rows so the panel follows the prices. */
    public static boolean isOpen;
    /** The next ShowListPingCang comes from a tap on 平仓 and opens the panel; otherwise it refreshes the one showing. */
    public static boolean isShowPc;

    private ViewPager pager;
    private PageAdapter pageAdapter;
    private TextView tvBalance;
    /**
     * Owned here and handed by reference to OrderlistAdapter: rows change only by editing this
     * list and calling notifyDataSetChanged, and getQuote edits its items in place.
     */
    private final List<QueryMyBuyList> orders = new ArrayList<>();
    private OrderlistAdapter orderAdapter;

    private PopupWindow buyWindow;
    private PopupWindow pcWindow;
    private View pcView;
    /**
     * The position the close panel shows; it is replaced by each matching refresh and is what the
     * confirm button closes.
     */
    private QueryMyBuyList pcOrder;

    public static TabJiaoyiFrag newInstance(Bundle args) {
        TabJiaoyiFrag frag = new TabJiaoyiFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_jiaoyi, container, false);
        tvBalance = (TextView) contentView.findViewById(R.id.tv_jy_balance);
        pager = (ViewPager) contentView.findViewById(R.id.vp_jiaoyi);
        pageAdapter = new PageAdapter(getChildFragmentManager());
        // Keeps two pages on each side alive, so neighbouring product pages are not rebuilt while
        // swiping.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pageAdapter);
        ListView lvOrder = (ListView) contentView.findViewById(R.id.lv_order);
        lvOrder.setEmptyView(contentView.findViewById(R.id.tv_order_empty));
        orderAdapter = new OrderlistAdapter(getActivity(), orders);
        lvOrder.setAdapter(orderAdapter);
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the click position indexes orders directly.
                QueryMyBuyList order = orders.get(position);
                UIHelp.toOrderPC(getActivity(), order.getOrderId(), order.getProductName(), order.getContract(), false);
            }
        });
        contentView.findViewById(R.id.tv_jy_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Top-up and withdrawal both pass canTrade, which opens login or the relogin flow
                // instead.
                if (canTrade()) {
                    UIHelp.toAnotherActivity(getActivity(), ChongZhiActivty.class);
                }
            }
        });
        contentView.findViewById(R.id.tv_jy_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canTrade()) {
                    UIHelp.toAnotherActivity(getActivity(), TixianActivty.class);
                }
            }
        });
        // EventBus throws when an object registers twice, so the check keeps a recreated view from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the tab shows a fresh balance and fresh
        // positions.
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is unregistered along with the fragment, so neither gets events once the
        // view is gone; open windows are dismissed because they were shown on this view.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(orderAdapter);
        if (buyWindow != null) {
            buyWindow.dismiss();
        }
        if (pcWindow != null) {
            pcWindow.dismiss();
        }
    }

    private String token() {
        // Read afresh on each call; an empty token means logged out, which load and canTrade both
        // test.
        return PreferencesUtils.getString(getActivity(), PreferencesUtils.TOKEN);
    }

    /** The products, and for a logged-in user the balance and the open positions. */
    private void load() {
        // The product list is fetched whether or not a user is logged in.
        RetrofitUtil.newObserver(JeApi.Wrapper.getList(ServerUtil.getTreeMapObject(getActivity(), null, null)),
                new NetReqObserver<GetList>() {
                    @Override
                    public void onSuccess(GetList getList) {
                        // A non-200 code, a missing data object or a destroyed view drops the
                        // reply and keeps the previous products.
                        if (getList.getCode() != 200 || getList.getData() == null || getView() == null) {
                            return;
                        }
                        GET_LIST_DATA = getList.getData();
                        // The order HGAG, HGNI, OIL sets which indexes each page reads: with three
                        // of each, page 0 holds HGAG, page 1 HGNI and page 2 OIL.
                        List<GetListProduct> all = new ArrayList<>();
                        addAll(all, GET_LIST_DATA.getHGAG());
                        addAll(all, GET_LIST_DATA.getHGNI());
                        addAll(all, GET_LIST_DATA.getOIL());
                        data = all;
                        // The pager's page count follows data.size(), so it is told only once the
                        // new list is in place.
                        pageAdapter.notifyDataSetChanged();
                        // isbuy comes marked for the products the user holds: the pages redraw
                        EventBus.getDefault().post(new VVEvents.ShowYiGouMai());
                    }
                });
        // Without a token the balance and position requests are skipped, and any rows from an
        // earlier login are cleared.
        if (TextUtils.isEmpty(token())) {
            tvBalance.setText("未登录");
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            return;
        }
        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryBalances(ServerUtil.getToken(token())),
                new NetReqObserver<QueryBalances>() {
                    @Override
                    public void onSuccess(QueryBalances queryBalances) {
                        // The code goes to dealWithFromCode before the view check, so a lapsed
                        // token is handled even when the view is gone.
                        UIHelp.dealWithFromCode(getActivity(), queryBalances.getCode());
                        if (queryBalances.getCode() == 200 && getView() != null) {
                            // Two decimals: a money of 1234.5 shows as 余额: 1234.50元.
                            tvBalance.setText("余额: " + new DecimalFormat("#0.00").format(queryBalances.getData().getMoney()) + "元");
                        }
                    }
                });
        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryMyBuyList(ServerUtil.getToken(token())),
                new NetReqObserver<QueryMyBuy>() {
                    @Override
                    public void onSuccess(QueryMyBuy queryMyBuy) {
                        UIHelp.dealWithFromCode(getActivity(), queryMyBuy.getCode());
                        if (queryMyBuy.getCode() == 200 && getView() != null) {
                            // Rows are replaced only on a 200 code, so a failed reply leaves the
                            // old positions showing; a null list yields an empty table and the
                            // empty view.
                            orders.clear();
                            if (queryMyBuy.getData() != null && queryMyBuy.getData().getList() != null) {
                                orders.addAll(queryMyBuy.getData().getList());
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private static void addAll(List<GetListProduct> all, List<GetListProduct> group) {
        // A missing group is skipped, which shortens data and so the page count.
        if (group != null) {
            all.addAll(group);
        }
    }

    /** The quote of a position's contract (HGAG, HGNI, OIL); null when the quote has none. */
    static Info quoteOf(QueryQuoteData quotes, String contract) {
        // Any other contract, null included, falls back to HGAG.
        if ("HGNI".equals(contract)) {
            return quotes.getHGNI();
        } else if ("OIL".equals(contract)) {
            return quotes.getOIL();
        }
        return quotes.getHGAG();
    }

    /**
     * Profit (+) or loss (-) of a position at a price: 2 (涨) gains as the price rises, 1 (跌) as it
     * falls, count x plRatio per point, nickel's plRatio x100 as OrderPCActivty counts it.
     */
    static double pl(QueryMyBuyList order, double price) {
        // Example: direction 2, bought at 100, price 103, count 2, plRatio 5 gives 3 x 2 x 5 = 30;
        // direction 1 on the same numbers gives -30. Any direction but 1 counts as a rise.
        double move = order.getBuyDirection() == 1 ? order.getBuyPrice() - price : price - order.getBuyPrice();
        // For HGNI a plRatio of 0.05 becomes 5 per point.
        double ratio = "HGNI".equals(order.getContract()) ? order.getPlRatio() * 100 : order.getPlRatio();
        return move * order.getCount() * ratio;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuote(QueryQuote quote) {
        result = quote;
        // With no positions there is nothing to reprice, but the quote is still kept in result.
        if (quote.getData() == null || orders.isEmpty()) {
            return;
        }
        for (QueryMyBuyList order : orders) {
            Info info = quoteOf(quote.getData(), order.getContract());
            // A position whose quote is missing keeps its last plAmount.
            if (info != null) {
                order.setPlAmount(pl(order, info.getQuote()));
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshLogin event) {
        // A relogin while the view is gone is ignored; onResume loads once the tab shows again.
        if (getView() != null) {
            load();
        }
    }

    /** Whether trading may go on: a login, and no lapsed token waiting for the relogin dialog. */
    private boolean canTrade() {
        // Not logged in: send the user to login and block the action.
        if (TextUtils.isEmpty(token())) {
            UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
            return false;
        }
        // A lapsed token: hand the code back to dealWithFromCode instead of trading.
        if (code == -99) {
            UIHelp.dealWithFromCode(getActivity(), code);
            return false;
        }
        return true;
    }

    /** 买涨/买跌 of a product: the buy panel. */
    @Subscribe
    public void onEventMainThread(final VVEvents.ShowJiaoyi event) {
        if (getView() == null || !canTrade()) {
            return;
        }
        // position indexes the event's own list, not data.
        GetListProduct product = event.dataList.get(event.position);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_jiaoyi, null, false);
        // Only one buy panel at a time: an open one is dismissed before the new one replaces it.
        if (buyWindow != null) {
            buyWindow.dismiss();
        }
        buyWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable for outside taps and the back key to dismiss it
        // on older Android releases.
        buyWindow.setBackgroundDrawable(new BitmapDrawable());
        buyWindow.setOutsideTouchable(true);
        buyWindow.setFocusable(true);

        ((TextView) view.findViewById(R.id.tv_jy_des)).setText(product.getWeight() + product.getSpec() + product.getName()
                + "  ¥ " + product.getPrice() + "/手");
        TextView tvDirection = (TextView) view.findViewById(R.id.tv_jy_fangxiang);
        // type 2 is 买涨 in red and anything else 买跌 in green; the same type is sent as
        // buyDirection.
        tvDirection.setText(event.type == 2 ? "买涨" : "买跌");
        tvDirection.setTextColor(getResources().getColor(event.type == 2 ? R.color.red : R.color.green));
        final WheelView wvZy = (WheelView) view.findViewById(R.id.wv_zy);
        final WheelView wvZk = (WheelView) view.findViewById(R.id.wv_zk);
        final WheelView wvHand = (WheelView) view.findViewById(R.id.wv_hand);
        // The wheels get copies, so later item changes do not touch the event's lists.
        wvZy.setItems(new ArrayList<>(event.topLimits));
        wvZk.setItems(new ArrayList<>(event.bottomLimits));
        wvHand.setItems(new ArrayList<>(event.hand));

        final TextView tvCash = (TextView) view.findViewById(R.id.tv_jy_xianjin);
        final TextView tvCoupon = (TextView) view.findViewById(R.id.tv_jy_quan);
        // Cash is the default payment; the coupon tab is hidden when the event has no coupon
        // hands.
        tvCash.setSelected(true);
        tvCash.setTextColor(getResources().getColor(R.color.ckline));
        tvCoupon.setVisibility(event.conponHand == null || event.conponHand.isEmpty() ? View.GONE : View.VISIBLE);
        View.OnClickListener pay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab decides: its selected state later becomes couponFlag, and the
                // hand wheel swaps to the coupon or cash choices.
                boolean coupon = v == tvCoupon;
                tvCash.setSelected(!coupon);
                tvCoupon.setSelected(coupon);
                tvCash.setTextColor(getResources().getColor(coupon ? R.color.text_tips_color : R.color.ckline));
                tvCoupon.setTextColor(getResources().getColor(coupon ? R.color.ckline : R.color.text_tips_color));
                wvHand.setItems(new ArrayList<>(coupon ? event.conponHand : event.hand));
            }
        };
        tvCash.setOnClickListener(pay);
        tvCoupon.setOnClickListener(pay);

        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyWindow.dismiss();
            }
        };
        view.findViewById(R.id.v_back).setOnClickListener(dismiss);
        view.findViewById(R.id.tv_cancel).setOnClickListener(dismiss);
        view.findViewById(R.id.tv_jy_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keys and values are paired by index, so both arrays must keep the same order.
                String[] keys = {"productId", "buyDirection", "count", "toplimit", "bottomlimit", "couponFlag"};
                // count parses the selected hand item, so hand items must be integer strings.
                Object[] values = {event.productId, event.type,
                        Integer.valueOf(wvHand.getItems().get(wvHand.getSelectedPosition())),
                        limit(wvZy), limit(wvZk), tvCoupon.isSelected() ? 1 : 0};
                buy(ServerUtil.getTreeMapObject(getActivity(), keys, values));
            }
        });
        buyWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /** A limit item back to the fraction the server takes: "20%" is "0.2", "不设" is "0" (as OrderPCActivty.setLimit sends it). */
    static String limit(WheelView wheel) {
        // Example: item "5%" gives 5.0 / 100, sent as "0.05".
        String item = wheel.getItems().get(wheel.getSelectedPosition());
        if ("不设".equals(item)) {
            return "0";
        }
        // Double.valueOf throws on any item other than "不设" that is not a number once the % is
        // removed.
        return "" + Double.valueOf(item.replace("%", "")) / 100;
    }

    private void buy(Object body) {
        RetrofitUtil.newObserver(JeApi.Wrapper.getTransaction(body), new NetReqObserver<Transaction>() {
            @Override
            public void onSuccess(Transaction transaction) {
                UIHelp.dealWithFromCode(getActivity(), transaction.getCode());
                // On 200 the panel closes and load refreshes the balance and positions.
                if (transaction.getCode() == 200) {
                    ToastUtils.show(getActivity(), "下单成功");
                    buyWindow.dismiss();
                    load();
                } else {
                    // Other codes reuse the error path, so the server's msg is shown as a toast.
                    _onError(new Error(transaction.getMsg()));
                }
            }

            @Override
            public void _onError(Throwable e) {
                super._onError(e);
                ToastUtils.show(getActivity(), e.getMessage());
            }
        });
    }

    /** 平仓 of one of the tab's positions (isShowPc), or the same position's new price while the panel shows. */
    @Subscribe
    public void onEventMainThread(VVEvents.ShowListPingCang event) {
        // Events for rows not among this tab's orders are ignored.
        if (getView() == null || !orders.contains(event.data)) {
            return;
        }
        // isShowPc means a tap, so a fresh panel is built; otherwise the event only refreshes a
        // panel already showing the same orderId.
        if (isShowPc) {
            if (!canTrade()) {
                isOpen = false;
                return;
            }
            if (pcWindow != null) {
                // The old listener is removed first, so dismissing the old panel does not clear
                // isOpen for the new one.
                pcWindow.setOnDismissListener(null);
                pcWindow.dismiss();
            }
            pcView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pingcang, null, false);
            pcWindow = new PopupWindow(pcView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pcWindow.setBackgroundDrawable(new BitmapDrawable());
            pcWindow.setOutsideTouchable(true);
            pcWindow.setFocusable(true);
            // isOpen is cleared however the panel closes.
            pcWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isOpen = false;
                }
            });
            pcView.findViewById(R.id.del_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pcWindow.dismiss();
                }
            });
            pcView.findViewById(R.id.check_in_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads pcOrder at tap time, so the latest refreshed row is the one closed.
                    closeOrder(pcOrder);
                }
            });
            pcWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        } else if (pcWindow == null || !pcWindow.isShowing() || pcOrder == null
                || !pcOrder.getOrderId().equals(event.data.getOrderId())) {
            return;
        }
        // Both paths end here: the event's row becomes the panel's order and is drawn.
        pcOrder = event.data;
        showPc(event);
    }

    private void showPc(VVEvents.ShowListPingCang event) {
        DecimalFormat fnum = new DecimalFormat("#0.00");
        QueryMyBuyList order = event.data;
        ((TextView) pcView.findViewById(R.id.tv_des)).setText(event.des);
        TextView tvZhangdie = (TextView) pcView.findViewById(R.id.tv_zhangdie);
        // buyDirection 1 is 跌 in green and anything else 涨 in red, matching the buy panel.
        tvZhangdie.setText(order.getBuyDirection() == 1 ? "跌" : "涨");
        tvZhangdie.setTextColor(getResources().getColor(order.getBuyDirection() == 1 ? R.color.green : R.color.red));
        ((TextView) pcView.findViewById(R.id.tv_money)).setText(fnum.format(order.getBuyMoney()));
        // The current price shows only once a quote has arrived; before that those views are left
        // as inflated.
        if (result != null && result.getData() != null) {
            // type: 0 银, 1 化(工油), 2 镍, as OrderlistAdapter and OrderPCActivty tell them
            Info info = event.type == 0 ? result.getData().getHGAG()
                    : event.type == 1 ? result.getData().getOIL() : result.getData().getHGNI();
            if (info != null) {
                // A price equal to the buy price counts as up.
                boolean up = info.getQuote() >= order.getBuyPrice();
                TextView tvNow = (TextView) pcView.findViewById(R.id.tv_nowmoney);
                tvNow.setText(fnum.format(info.getQuote()));
                tvNow.setTextColor(getResources().getColor(up ? R.color.red : R.color.green));
                ((ImageView) pcView.findViewById(R.id.iv_jt)).setImageResource(up ? R.mipmap.icon_jtup : R.mipmap.icon_jtdown);
            }
        }
        TextView tvYk = (TextView) pcView.findViewById(R.id.tv_yk);
        // zhangdie picks the sign shown: 2 adds a plus, so 30 shows as +30.00; 1 shows the amount
        // with no prefix; any other value shows 0.00.
        if (event.zhangdie == 2) {
            tvYk.setText("+" + fnum.format(order.getPlAmount()));
            tvYk.setTextColor(getResources().getColor(R.color.red));
        } else if (event.zhangdie == 1) {
            tvYk.setText(fnum.format(order.getPlAmount()));
            tvYk.setTextColor(getResources().getColor(R.color.green));
        } else {
            tvYk.setText("0.00");
            tvYk.setTextColor(getResources().getColor(R.color.text_normal_color));
        }
    }

    private void closeOrder(final QueryMyBuyList order) {
        // The server needs both the order and its contract to close it.
        String[] keys = {"orderId", "contract"};
        Object[] values = {order.getOrderId(), order.getContract()};
        RetrofitUtil.newObserver(JeApi.Wrapper.getStopTransaction(ServerUtil.getTreeMapObject(getActivity(), keys, values)),
                new NetReqObserver<StopTransaction>() {
                    @Override
                    public void onSuccess(StopTransaction stopTransaction) {
                        UIHelp.dealWithFromCode(getActivity(), stopTransaction.getCode());
                        // On 200 the panel closes, the tab reloads, and the closed order's detail
                        // opens with the order captured when the close was sent.
                        if (stopTransaction.getCode() == 200) {
                            ToastUtils.show(getActivity(), "平仓成功");
                            pcWindow.dismiss();
                            load();
                            UIHelp.toOrderFin(getActivity(), order.getOrderId(), order.getProductName());
                        } else {
                            _onError(new Error(stopTransaction.getMsg()));
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        ToastUtils.show(getActivity(), e.getMessage());
                    }
                });
    }

    /** The product pages, three products each. */
    private static class PageAdapter extends FragmentPagerAdapter {

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter keeps a page once made, so this runs only for pages not made
            // yet; each page gets its page number as an argument and picks its products from data
            // by it.
            JiaoyiFrag page = new JiaoyiFrag();
            Bundle args = new Bundle();
            args.putInt("page", position);
            page.setArguments(args);
            return page;
        }

        @Override
        public int getCount() {
            // Rounds up: 7 products give (7 + 2) / 3 = 3 pages, 6 give 2, and no data gives 0.
            return data == null ? 0 : (data.size() + 2) / 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles a page by its first product; position * 3 stays below data.size() for every
            // position below getCount.
            return data.get(position * 3).getName();
        }
    }
}
