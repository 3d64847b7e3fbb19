package com.quataro.youdaqishi.app.data.api;

/**
 * @describe WebServer端API
 */
public interface Api {

    int PageSize = 10;

    //腾讯域名鉴权key
    String TenCent_map_referer                             = "YOUR_TENCENT_MAP_KEY";
    //网站地址
    String ACCESS_Url_Company_website                      = "https://res.company.example/h5/service_privacy.html";
    //服务电话
    String Youda_Service_Phone                             = "00000000000";
    //腾讯验证码
    String TenCent_TCaptcha_appid                          = "YOUR_TCAPTCHA_APP_ID";


    //短信验证码类型
    interface SmsCodeType {
        // type = 1 登录修改密码CODE
        // type = 3 登录验证码code
        int Code_LoginPWD_type = 1;
        /**
         * These are the type codes sent with the SMS request, so they follow the server's
         * numbering. There is no 2 here.
         */
        int Code_Login_type    = 3;
    }

    //订单列表订单状态（点击TAB使用）
    interface OrderListStatus {
        // distribute 进行   -1 退回   1 剩余代执行   2 代执行   3 已完成
        int Type_cancel   = -1;
        /**
         * These are server status codes, not tab indexes, and the cancel tab uses -1.
         */
        int Type_pick_up   = 1;
        int Type_distribute   = 2;
        int Type_complete   = 3;
    }

}
