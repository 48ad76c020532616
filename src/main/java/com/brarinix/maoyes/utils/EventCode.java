/*
 * Integer codes carried by EventMessage objects posted through EventBusHelper. Receivers tell
 * events apart by code, so every value must stay distinct. The values are not sequential, so check
 * a new code against all existing ones.
 */
package com.brarinix.maoyes.utils;

public class EventCode {

    public static final int EVENT_COUPON      = 10019;
    //选择了分类中的最后一个 购买按钮 清空分组的选择
    public static final int EVENT_CLASSIFY_BUY = 1006;
    public static final int EVENT_CLASSIFY_SELL_UP = 1007;
    public static final int EVENT_CLASSIFY_SELL_DOWN = 1008;
    public static final int EVENT_CLASSIFY_PRICE_UP = 1009;
    public static final int EVENT_CLASSIFY_PRICE_DOWN = 10010;
    public static final int EVENT_CLASSIFY_POP = 10012;

    //selectFragment点击商品跳转到详情页携带的
    public static final int EVENT_GOODS_SELECT = 1002;
    //selectFragment点击购物车特别购买跳转到详情页携带的
    public static final int EVENT_SHOP_CAR_SELECT = 1003;
    //分类中点击商品跳转到商品详情之后所携带的参数
    public static final int EVENT_CLASSIFY_ITEM = 1005;
    //自取尝鲜点击跳转时携带的
    public static final int EVENT_TAKE_SELECT = 1004;

    public static final int EVENT_REASON_POP = 10011;

    public static final int EVENT_NET = 10013;

    public static final int EVENT_TEXT = 10015;
    public static final int EVENT_SEX = 10016;
    public static final int EVENT_STATION_NAME = 10017;

    //购物车刷新
    public static final int EVENT_SHOPPING_CART_UPDATA = 10025;

    public static final int CART_TOTAL = 10018;

    public static final int EVENT_SELECT_COUPON = 10020;

    /**
     * LocationUtls.getEnterCode posts this together with EVENT_FOOD_CITY_FRAGMENT_UPDATA and
     * EVENT_PICK_FOOD_FRAGMENT_UPDATA after it saves a new enterprise code.
     */
    public static final int EVENT_MAIN_FRAGMENT_UPDATA = 10024;

    public static final int EVENT_FOOD_CITY_FRAGMENT_UPDATA = 10026;

    public static final int EVENT_MINE_FRAGMENT_UPDATA = 10027;

    public static final int EVENT_ORDER_FRAGMENT_UPDATA = 10021;
    public static final int EVENT_PICK_FOOD_FRAGMENT_UPDATA = 10031;

    public static final int EVENT_MESSAGE_UPDATA = 10022;
    public static final int EVENT_ORDER_DETAIL_UPDATA = 10023;
    public static final int EVENT_SHOP_CART = 10030;

    public static final int EVENT_NOTIFICATION = 20022;

    //控制购物车全选和反选
    public final static int EVENT_SHOPPING_CART_NO_SELECT = 10028;
    /**
     * The two video codes below are posted by CustomJzvd once a horizontal drag passes its
     * threshold: a right drag sends next and a left drag sends last.
     */
    public final static int EVENT_SHOPPING_CART_ON_SELECT = 10029;

    //下一个视频
    public final static int EVENT_VIDEO_NEXT = 10032;
    //上一个视频
    public final static int EVENT_VIDEO_LAST = 10033;

}
