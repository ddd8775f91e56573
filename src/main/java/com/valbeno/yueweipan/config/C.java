/*
 * Holds app-wide settings as static members: compile-time flags (DEVELOPER_MODE, with TEST_DATA
 * following it), the server base address and the request addresses, most of them built from it,
 * storage paths, mutable login state shared across the app, and sample image address arrays.
 * Nested interfaces group related constants, and their fields are implicitly public, static and
 * final. Because the addresses joined from BASE_URL are compile-time constants, they are inlined
 * into the classes that use them, so changing BASE_URL means recompiling those classes.
 * FILE_SAVEPATH instead is computed once, from the external storage directory, when C is first
 * loaded. BWP and gpsaddr are plain mutable statics that any class can reassign.
 */
package com.valbeno.yueweipan.config;

import android.os.Environment;

import java.util.HashMap;

/**
 * Constants or configurations Hold class
 */
public class C {

    /**
     * 开发者模式：true 开启调试模式，false 关闭调试模式
     */
    public static final boolean DEVELOPER_MODE = true;
    /**
     * 测试数据 不用url 解决无网络问题
     */
    public static final boolean TEST_DATA = DEVELOPER_MODE;

    /**
     * Server Address
     */
    public static final String BASE_URL = "http://api.tradeapp.example/";

    /**
     * Relative path with no root, unlike FILE_SAVEPATH, so the code that uses it decides which
     * parent directory it sits under.
     */
    public static final String IMAGE_CACHE_PATH = "vv/Cache";

    //微盘登录地址
    public static String BWP = "http://wp.partner.example/nhpme/weipan.do?loginType=app&&state=002";

    //gst 纬度,经度
    public static String gpsaddr = "";

    /**
     * Counted in seconds: 24 * 3600 * 7 = 604,800. Comparing it with millisecond timestamps needs
     * a factor of 1000.
     */
    public static final long TIME_LOGIN_AGAIN = 24 * 3600 * 7;// 7天


    /**
     * 头像保存路径
     */
    public static final String FILE_SAVEPATH =
            Environment.getExternalStorageDirectory().getAbsolutePath()+ "/VV/Portrait/";
    // users share preferrence name
    public interface USER {
        /**
         * App Config name
         */
        String APP_CONFIG = "config";

    }
    //保存的是用户的ID
    public static volatile int loginUid = -1;
    /**
     * loginUid above starts at -1 and login starts false. Both are volatile, so a write on one
     * thread is seen by reads on others, but the two are not updated together atomically. A reader
     * can briefly see one changed and the other not.
     */
    public static volatile boolean login = false;

    /**
     * Plain static starting at 0, neither final nor volatile, so unlike the login fields its
     * cross-thread visibility is not guaranteed.
     */
    public static long sendCardtime = 0;

    /**
     * Database Config
     */
    public interface Db {
        // database version
        int VERSION = 1;
    }

    /**
     * Config in Http request
     */
    public interface NetReq {

        /**
         * BASE_URL ends with a slash, so each path below is appended without a leading one. For
         * example, BASE + "androidLogin" gives the base address followed directly by androidLogin.
         * TBASE holds the same value as BASE.
         */
        String BASE = BASE_URL;
        String TBASE = BASE_URL;

        /**
         * Groups the request addresses. Parameters are not part of these strings; callers pass
         * them separately, as the fragments do with a map.
         */
        interface POST {

            String addMediaLog = BASE + "app/qt/addMediaLog"; //增加直播间留言

            String getBannerImgs = BASE + "app/qt/getBannerImgs"; //首页轮播图片

            String getBanners = BASE + "app/qt/getBanners"; //获取全部轮播图图集

            String imgUpload = BASE + "app/qt/imgUpload"; //上传图片

            String getMediaLog = BASE + "app/qt/getMediaLog"; //根据编号获取直播间留言

            String mediaUpload = BASE + "app/qt/mediaUpload"; //上传声音

            String addOpinion = BASE + "app/qt/addOpinion"; //添加意见反馈

            String toGywm = BASE + "app/qt/toGywm"; //关于我们

            String toYhxy = BASE + "app/qt/toYhxy"; //用户协议


            String androidLogin = BASE + "androidLogin"; //登录接口

            String userSign = BASE + "app/user/userSign"; //签到

            String getUserInfo = BASE + "app/user/getUser"; //登录用户信息

            String updateUserInfo = BASE + "app/user/updateUser"; //更新登录用户信息

            String getCollection = BASE + "app/user/getCollection"; //查询所有收藏

            String addCollection = BASE + "app/user/addCollection"; //增加收藏

            String vsCollection = BASE + "app/user/vsCollection";

            String getInformation = BASE + "app/article/getInformation"; //资讯

            String getEconomics = BASE + "app/article/getEconomics"; //证券快讯

            String getIntegral = BASE + "app/user/getIntegral"; //用户积分

            String getAintegral = BASE + "app/user/getAintegral";

            String getAintegralDetail = BASE + "app/user/getAintegralDetail";

            String getIlog = BASE + "app/user/getIlog";

            String exchange = BASE + "app/user/exchange";

            String deleteCollection = BASE + "app/user/deleteCollection"; //批量删除收藏

            String cancelCollection = BASE + "app/user/cancelCollection"; //取消收藏

            String getAnalyst = BASE + "app/live/getAnalyst"; //根据分析师的身份获取直播室列表

            String getLive = BASE + "app/live/getLive";//获取直播间列表

            String getAnalystDetatil = BASE + "app/live/getAnalystDetatil"; //获取分析师详情

            String getLiveDetail = BASE + "app/live/getLiveDetail"; //根据直播间的编号获取历史记录列表

            String getEasemobMsg = BASE + "app/live/getEasemobMsg"; //获取云端聊天内容

            String addEasemobMsg = BASE + "app/live/addEasemobMsg"; //添加聊天内容

            String addLive = BASE + "app/live/addLive"; //增加新房间

            String addGroup = BASE + "app/live/addGroup"; //添加新的群组

            String getGroup = BASE + "app/live/getGroup"; //获取群组列表信息

            String analystGroup = BASE + "app/live/analystGroup"; //获取群组列表

            String delGroup = BASE + "app/live/delGroup"; //根据群组编号，删除群组

            String delGroupUser = BASE + "app/live/delGroupUser"; //根据群组编号，用户编号删除

            String usersList = BASE + "app/user/userList"; //用户列表

            /**
             * These market-data addresses are absolute and do not use BASE, so changing BASE_URL
             * leaves them where they are.
             */
            String stock = "http://db2015.wstock.cn/wsDB_API2/stock.php"; //获取基本面对应的code

            String choseIndex = "http://db2015.wstock.cn/wsDB_API/index/choseIndex.php"; //获取基本面信息 大盘

            /**
             * Unlike its neighbours, this address carries its own fixed query string, so any
             * parameters a caller adds come on top of it.
             */
            String queryIndexHangqing = "http://db2015.wstock.cn/wsDB_API/stock.php?market=YG&u=YOUR_USER&p=YOUR_PASSWORD";  // 大盘(盘中实时行情  1分钟)

            String thetimetrend = "http://db2015.wstock.cn/wsDB_API2/thetimetrend.php"; //获取分时数据

            String kline = "http://db2015.wstock.cn/wsDB_API2/kline.php";  //日/周/月 K数据

            //检测银行卡是否和用户绑定
            String isCardBinded = NetReq.BASE + "app-api/api/appCardBind/isCardBinded.do";
            /**
             * This group sits under the app-api prefix and ends in .do, while still being joined
             * to the same BASE.
             */
            String queryCardBind = NetReq.BASE + "app-api/api/appCardBind/queryCardBind.do";
            String queryBalancesByWid = NetReq.BASE + "app-api/api/appUser/queryBalancesByWid.do";
            String getCodeNew = NetReq.BASE + "app-api/api/code/getCodeNew.do";
            String updateOrder = NetReq.BASE + "app-api/api/appBuy/updateOrder.do";
            /**
             * appConvertible and queryConvertible resolve to the identical path, so either name
             * reaches the same endpoint.
             */
            String appConvertible = NetReq.BASE + "app-api/api/appConvertible/querydetail.do";
            String queryConvertible = NetReq.BASE + "app-api/api/appConvertible/querydetail.do";
            String createOrder = NetReq.BASE + "app-api/api/appBuy/createOrder.do";
            String queryMyBuyList = NetReq.BASE + "app-api/api/appUser/queryMyBuyList.do";
            String closeOrder = NetReq.BASE + "app-api/api/appUser/closeOrder.do";
            String queryOrderLogList = NetReq.BASE + "app-api/api/tradingFundsLog/queryOrderLogList.do";
            String getProductLsit = NetReq.BASE + "app-api/api/appProduct/getProductLsit.do";
            String queryOrderDetail = NetReq.BASE + "app-api/api/appBuy/queryOrderDetail.do";
            String queryCounts = NetReq.BASE + "app-api/api/appConvertible/queryCounts.do";
            String getTodayKLine = NetReq.BASE + "app-api/api/KLineByPMEC/getTodayKLine.do";
            String getNewKLine = NetReq.BASE + "app-api/api/KLine/getNewKLine.do";
            String queryQuote = NetReq.BASE + "app-api/api/appQuote/queryQuote.do";
            String NowPayApp = NetReq.BASE + "app-api/api/recharge/NowPayApp.do";
            String BestoayPay = NetReq.BASE + "app-api/api/recharge/BestoayPay.do";
            String withdraw = NetReq.BASE + "app-api/api/withdrawByNowPay/withdraw.do";
            /**
             * 文章
             */
            String getArticle = NetReq.BASE + "app/article/getArticle";//一次性获取数据
            String getSole = NetReq.BASE + "app/article/getSole";//独家
            /**
             * 分享统计
             */
            String share = NetReq.BASE + "app/user/shareLog";//分享统计
            /**
             * 通知
             */
            String sysNotice = NetReq.BASE + "sysNotice";
            /**
             * sysMsgs sits under app/user, while sysNotice and payNotice hang directly off BASE.
             */
            String sysMsgs = NetReq.BASE + "app/user/sysMsg";
            String payNotice = NetReq.BASE + "payNotice";//支付通知
            /**
             * Same path as sysNotice above.
             */
            String yzfsysNotice = NetReq.BASE + "sysNotice";
            String androidChangePsw = NetReq.BASE + "app/user/toChangePassword"; //修改密码

        }

        interface GET {

        }
    }

    /**
     * Each map reference is fixed, but the contents are mutable, start empty and are shared
     * app-wide. HashMap is not synchronized, so filling and reading them belong on one thread.
     */
    public interface DanmakuConfig {
        HashMap<Integer, Integer> MAX_LIENS_Pair = new HashMap<Integer, Integer>();
        HashMap<Integer, Boolean> OVERLAPPING_ENABLE_PAIR = new HashMap<Integer, Boolean>();
    }

    /**
     * 最多可供选择的图片个数
     */
    public static final int MAX_SELECT_IMG = 20;

    /**
     * 图集信息
     */
    public static final String[] icon_urls = {
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=150237755,4294706681&fm=23&gp=0.jpg",
    };
    /**
     * Twelve entries in which the last six repeat the first six in order. icon_urls above holds
     * six copies of a single address.
     */
    public static final String[] content_imgs = {"http://img3.imgtn.bdimg.com/it/u=606550060,1291052189&fm=21&gp=0.jpg",
            "http://s.tang-mao.com/Uploads/Editor/2015-05-29/1432892469570136.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3107613829,3873828763&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2347600722,3269434251&fm=11&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=2082859109,1629718846&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2707986909,2206501983&fm=21&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=606550060,1291052189&fm=21&gp=0.jpg",
            "http://s.tang-mao.com/Uploads/Editor/2015-05-29/1432892469570136.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3107613829,3873828763&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=2347600722,3269434251&fm=11&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=2082859109,1629718846&fm=21&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2707986909,2206501983&fm=21&gp=0.jpg"};
}
