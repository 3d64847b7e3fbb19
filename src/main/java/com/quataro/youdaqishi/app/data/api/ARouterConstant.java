/*
 * Holds ARouter route paths as string constants, grouped by feature area in nested interfaces;
 * callers reach them as, for example, ARouterConstant.OrderARouter.OrderDetailActivityPath. Each
 * path has the form /app/<module segment>/<page>. ARouter takes the first segment as the group by
 * default, so every route here falls under the group app.
 */
package com.quataro.youdaqishi.app.data.api;

public interface ARouterConstant {

    /**
     * @describe ARouter启蒙搭建跳转 模块化group  path地址
     */
    //登录 模块路由
    interface LoginARouter {
        String SplashActivityPath        ="/app/squrabloginarouter/splash";
        String LoginActivityPath         ="/app/squrabloginarouter/login";
        String LoginPwdForgetActivityPath         ="/app/squrabloginarouter/forgetloginpassword";
    }

    //主界面 模块路由
    interface MainARouter {
        String WebActivityPath            = "/app/squrabmainarouter/webview";
    }

    //申请配送员 模块路由
    interface ApplyRiderARouter {
        String ApplyRiderActivityPath            = "/app/squrabapplyriderarouter/applyrider";
        String RiderTrainActivityPath            = "/app/squrabapplyriderarouter/ridertrain";
        String SimpleOpenCityActivityPath            = "/app/squrabapplyriderarouter/simpleopencity";
    }

    //订单 模块路由
    interface OrderARouter {
        String OrderDetailActivityPath          ="/app/squraborderarouter/orderdetail";
        /**
         * The constant name and its last path segment are worded differently, so search by the
         * path string when matching routes to activities.
         */
        String OrderExpressActivityPath         ="/app/squraborderarouter/orderprocessing";
        String OrderOverActivityPath            ="/app/squraborderarouter/orderover";
        String OrderCloseActivityPath           ="/app/squraborderarouter/orderclose";
    }

    //重构主界面 模块路由
    interface ReBuildMainARouter {
        String MainActivityPath                 ="/app/squrabrebuildmainarouter/rebuildmain";//重构主页面
        String OrderListActivityPath            ="/app/squrabrebuildmainarouter/rebuildorderlist";//重构订单列表页面
        String AnomalyActivityPath              ="/app/squrabrebuildmainarouter/anomaly";//重构异常订单页面
    }

    //设置 模块路由
    interface SetARouter {
        String SettingActivityPath                       ="/app/squrabsetarouter/setting";//设置页面
        String LoginPwdActivity_SettingPath              ="/app/squrabsetarouter/loginpwdsetting";//登录密码设置界面
        String LoginPwdActivity_ResetPath                ="/app/squrabsetarouter/loginpwdresetting";//登录密码修改设置界面
        String LoginPwdActivity_ForgotPath               ="/app/squrabsetarouter/loginpwdforgotsetting";//登录密码忘记修改设置界面
    }



}
