/*
 * Groups app-wide constants in nested interfaces: Intent extra keys, activity request codes, time
 * and size limits, the preference key for the access token, and EventBus tags. Interface fields
 * are implicitly public static final compile-time constants.
 */
package com.quataro.youdaqishi.app.data.api;

/**
 * 全局常量类
 */
public interface AppConstant {
    //跳转
    interface IntentConstant {
        String Key_city_id       = "Key_city_id";
        String Key_city_name     = "Key_city_name";
        String Key_order_status  = "Key_order_status";
        /**
         * These two keys use short lowercase values that differ from their constant names; the
         * value is what appears in the Intent extras.
         */
        String Key_Order_ID      = "order_id";
        String Key_Order_sn      = "order_sn";
        String Key_webview_url   = "Key_webview_url";
        String Key_Login_type    = "Key_Login_type";
        String Key_Phone_number  = "Key_Phone_number";
    }

    //onActivityResult  - RequestCode
    interface ActivityResultRequestCode {
        /**
         * The two codes must stay distinct so onActivityResult can tell the city result from the
         * phone result.
         */
        int Request_Code_City = 101;
        int Request_Code_Phone = 102;
    }



    //全局限制
    interface ConfigLimit {
        /**
         * The one- to three-second values are in milliseconds; 1000 * 3 gives 3000.
         */
        int TIME_one_second                    = 1000;
        int TIME_two_second                    = 2000;
        int TIME_three_second                  = 1000 * 3;
        int TIME_INTERVAL_VALUE                = 60;//点击发送短信验证码间隔时间
        int Qiniuyun_Img_MAXsize               = 256;
        int Qiniuyun_Img_Apply_MAXsize         = 512;
        int Route_type_ride                    = 4;
    }

    //api constant
    interface Api {
        /**
         * WebSocketManager reads the token stored under this key and strips its leading Bearer
         * prefix.
         */
        String ACCESS_TOKEN                               = "com.quataro.youdaqishi.ACCESS_TOKEN";
        //用于记录上一次用户
        String ACCESS_LAST_USER                               = "com.quataro.youdaqishi.ACCESS_LAST_USER";
    }

    //EventBus  - Action Tag
    interface MyEventBusTag {
        //MainActivity fragment跳转fragment tag
        String eventbustag_mainactivity_fragment="com.quataro.youdaqishi.eventbustag_mainactivity_fragment";
        //打开 mainactivity 抽屉
        String eventbustag_open_drawlayout="com.quataro.youdaqishi.open_drawlayout";
        //eventbustag_order_to_me 根据包含信息弹框
        String eventbustag_order_to_me="com.quataro.youdaqishi.order_to_me";
        /**
         * Its value differs from EventAction.EventKey.KEY_Force_Order_id, so the two constants are
         * not interchangeable.
         */
        String Event_Force_Order_id="com.quataro.youdaqishi.force_order_id";
        //刷新订单列表
        String eventbus_refresh_status="com.quataro.youdaqishi.eventbus_refresh_status";
        //订单弹窗
        String eventbus_order_to_me_dialog="com.quataro.youdaqishi.eventbus_order_to_me_dialog";
        String eventbustag_enterHomeActivity="com.quataro.youdaqishi.eventbustag_enterHomeActivity";
        //检测权限，Activity重载onResume
        String eventbus_permissions_check        = "com.quataro.youdaqishi.eventbus_permissions_check";
    }

}
