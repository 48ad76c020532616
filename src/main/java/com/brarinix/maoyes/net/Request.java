/*
 * Collects the string constants for network calls: parameter key names in Params, endpoint
 * addresses in Url, and the two result codes for success and other errors. Only VERIFICATION and
 * LOGIN in Url are full addresses built from HttpLoader.BASE_URL_3; every other Url entry is a
 * bare path with no base. Key and path strings must match what the server expects, since requests
 * carry the text, not the constant name.
 */
package com.brarinix.maoyes.net;

public class Request {

    /**
     * Request parameter keys; several constants share one key text, so the text decides what the
     * server receives.
     */
    public static class Params {
        /**
         * USER_ID and GOODS_ID are both the key id, so a map keyed by these strings holds only one
         * of the two values.
         */
        public static final String USER_ID = "id";
        public static final String GOODS_ID = "id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String CHANNEL_SUB_ID = "channel_sub_id";
        /**
         * The constant name differs from its key: the value goes out under ids_str.
         */
        public static final String SHOP_GOODS_LIST = "ids_str";
        /**
         * A separate key, user_id, from USER_ID's id; the two are not interchangeable.
         */
        public static final String USER_ID_NEW = "user_id";
        public static final String GPS_LAT = "gps_lat";
        public static final String GPS_LNG = "gps_lng";
        /**
         * PAGE_INDEX, PAGE_SIZE and SORT_PARAM use camelCase keys while most others use
         * snake_case; each must stay as written.
         */
        public static final String PAGE_INDEX = "pageIndex";
        public static final String SHOP_ID = "shop_id";
        public static final String PAGE_SIZE = "pageSize";
        public static final String SORT = "sort";
        public static final String SORT_PARAM = "sortParam";
        public static final String SHOP_DISH_ID = "shop_dish_id";
        public static final String COUNT = "count";
        public static final String CART_DISH_IDS_STR = "cart_dish_ids_str";
        public static final String CHECK_ORDER_IDS_STR = "check_order_ids_str";
        public static final String CHECK_ID = "check_id";
        public static final String DISH_ID = "dish_id";
        public static final String TYPE = "type";
        public static final String ORDER_IDS_STR = "order_ids_str";
        public static final String COUNT_LIST_STR = "count_list_str";
        public static final String DATE_STR = "date_str";
        public static final String SHOP_USER_ID = "shop_user_id";
        public static final String PAY_POS_TYPE = "pay_pos_type";
        public static final String ETC = "etc";
        public static final String REFUND_REASON = "refund_reason";
        public static final String PAY_TOTAL = "pay_total";
        /**
         * The phone login keys are camelCase too: mobilePhone here and verificationCode below.
         */
        public static final String PHONE = "mobilePhone";
        public static final String CODE = "verificationCode";
        /**
         * Sent under name, a different key from USER_ID's id.
         */
        public static final String USER_NAME = "name";
    }

    /**
     * Endpoint addresses; the first two are absolute, the rest are relative paths such as
     * order/orderPay that carry no base URL.
     */
    public static class Url {
        //获取验证码
        public static final String VERIFICATION = HttpLoader.BASE_URL_3 + "/api/app/customer/verification-code/send";
        //登录
        public static final String LOGIN = HttpLoader.BASE_URL_3 + "/api/app/customer/login";
        //获取商品分类
        public static final String GET_CATEGORY = "appCategoryHome";
        //获取商铺商品
        public static final String GET_SHOP_GOODS = "appHome";
        //获取商家入驻信息
        public static final String GET_SHOP_INFO = "shop/shopFindList";
        //获取更多商家入驻信息
        public static final String GET_SHOP_GOODS_MORE = "shopDish/shopDishFindList";
        //获取商品详情
        public static final String GET_GOODS_INFO = "shopDish/shopDishFindOne";
        //获取购物车数据
        public static final String GET_SHOP_CAR_LIST = "cartDish/cartDishFindList";
        //增加购物车商品
        public static final String ADD_GOODS_CAR = "cartDish/cartDishSaveAndUpdate";
        //删除购物车中数据
        public static final String DELETE_ALL_CAR_GOODS = "cartDish/cartDishDelete";
        //取单
        public static final String TAKE_ORDERS = "check/checkAdd";
        //取单状态查询
        public static final String TAKE_CHECKSTATUS = "check/checkStatus";
        //订单信息查询，获取真是和实收的金额
        public static final String GET_ORDER_INFO = "order/orderPre";
        //叫号
        public static final String CHECK_RECORDED_LIST = "checkRecord/checkRecordFindList";
        //删除订单列表
        public static final String DELETE_ORDERS = "order/orderDelete";
        //待取单查询
        public static final String GET_CHECK_LIST = "checkOrder/checkOrderFindList";
        //申请退款
        public static final String REQUEST_REFUND = "order/orderRefundAdd";
        //退款详情
        public static final String GET_REFUND_DETAIL = "order/orderFindOne";
        //完成取单
        public static final String FINISH_CHECK = "checkRecord/checkRecordAdd";
        //支付
        public static final String TO_PAY_MONEY = "order/orderPay";
        //个人信息
        public static final String GET_USER_INFO = "user/userFindOne";
        //正常退款列表
        public static final String GET_REFUND_ALL_STATE = "order/orderFindList2";
        //订单列表所有状态
        public static final String GET_ORDER_ALL_STATE = "order/orderFindList";
        //获取总收入
        public static final String GET_ALL_MONEY = "shop/shopStatus";
        //获取历史总收入
        public static final String GET_ALL_MONEY_LIST = "rpt/shopPayTotalRptQuery";
    }

    //请求成功
    public static final int RESULT_SUCCESS = 20000;

    //其他错误
    public static final int RESULT_FAILED = 50000;

}
