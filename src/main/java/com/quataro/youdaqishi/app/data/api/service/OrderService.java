/*
 * Declares the Retrofit endpoints for one order's trace and detail, the order list and two
 * order-status changes, all returning Observables of BaseResponse with the same fixed headers.
 * Lookups by order id are GETs that append id to the query string. Status changes are form-encoded
 * POSTs carrying the order id plus a longitude and latitude as strings.
 */
package com.quataro.youdaqishi.app.data.api.service;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderTimeLineBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderService {
    /*--------------------------------------------------- 订单 ------------------------------------------------------*/

    /**
     * 请求-获取-订单时间线
     *
     * @param id 参数名：id，说明：订单ID
     * @return BaseResponse<List < OrderTimeLineBean>> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("order/trace")
    Observable<BaseResponse<List<OrderTimeLineBean>>> getOrderTimeLine(@Query("id") String id);

    /**
     * 请求-改变订单状态
     *
     * @param id  参数名：id，说明：订单ID
     * @param lat 参数名：lat，说明：纬度
     * @param lng 参数名：lng，说明：经度
     * @return BaseResponse Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("order/handle")
    Observable<BaseResponse> onChangeOrderStatus(@Field("id") String id,
                                                 @Field("lng") String lng,
                                                 @Field("lat") String lat);

    /**
     * 请求-改变订单状态-滑动
     *
     * @param id  参数名：id，说明：订单ID
     * @param lng 参数名：lng，说明：经度
     * @param lat 参数名：lat，说明：纬度
     * @return BaseResponse Observable
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @POST("order/handle")
    Observable<BaseResponse> onChangeOrderStatusSlide(@Field("id") String id,
                                                      @Field("lng") String lng,
                                                      @Field("lat") String lat);

    /**
     * 请求-获取-订单详情
     *
     * @param id 参数名：id，说明：订单ID
     * @return BaseResponse<OrderItemBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("order/detail")
    Observable<BaseResponse<OrderItemBean>> orderDetails(@Query("id") String id);

    /**
     * 请求-获取-订单列表
     *
     * @param map 查询参数
     * @return BaseResponse<OrderBean> Observable
     */
    @Headers({"Domain-Name: app_url", "Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    @GET("order/list")
    Observable<BaseResponse<OrderBean>> orderList(@QueryMap Map<String, String> map);
}
