/*
 * Declares the Retrofit endpoints for public charging: listing operators and nearby stations,
 * reading a station's connectors, and reading a connector's pricing policy either by IDs or by
 * parsing a scanned QR string. It also covers starting a charge and then following the charge
 * order. Calls after the start are keyed by StartChargeSeq: one reads order details, one is
 * queried at intervals for live status, one stops charging and one pays. Each method returns an
 * RxJava Observable that sends its request only when subscribed.
 */
package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.SinglePileBean;
import com.fenrovex.xxzc.bean.StationInfo;
import com.fenrovex.xxzc.bean.charging.ChargingNotPayInfo;
import com.fenrovex.xxzc.bean.charging.ChargingOrder;
import com.fenrovex.xxzc.bean.charging.ChargingOrderInfo;
import com.fenrovex.xxzc.bean.charging.ChargingPileInfo;
import com.fenrovex.xxzc.bean.charging.ChargingPileItem;
import com.fenrovex.xxzc.bean.charging.ChargingPileOperatorInfo;
import com.fenrovex.xxzc.bean.charging.ChargingSuccessInfo;
import com.fenrovex.xxzc.bean.charging.OrderInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Keys such as OperatorID, StationID, ConnectorID and StartChargeSeq are sent exactly as written
 * in the annotations, capitals included, so renaming a Java parameter is harmless but changing an
 * annotation value changes the request. The station list sends lat, lng and round as doubles,
 * which become text through Double.toString: 31.23 goes out as "31.23", but 0.0001 goes out as
 * "1.0E-4". getChargeOperators and getUnpaidChargeOrders declare a bare List while the other list
 * calls declare ListBean, so each declared type must match that endpoint's JSON.
 * queryEquipBusinessPolicy and qrCodeStringParsing both yield ChargingPileInfo, so either route
 * reaches the same pile data.
 */
public interface ChargingService {

    /**
     * 获取运营方
     *
     * @return
     */
    @GET("/api/v3/charge_station/get_charge_operators")
    Observable<List<ChargingPileOperatorInfo>> getChargeOperators();

    /**
     * 获取站点列表
     *
     * @return
     */
    @GET("/api/v3/charge_station/get_stations_list")
    Observable<ListBean<StationInfo>> getStationsList(@Query("lat") double lat,
                                                      @Query("lng") double lng,
                                                      @Query("round") double round);

    /**
     * 获取站点下充电桩信息
     *
     * @param OperatorID 运营商ID
     * @param StationID  站点ID
     * @return
     */
    @GET("/api/v3/charge_station/get_connectors_by_station")
    Observable<ListBean<ChargingPileItem>> getConnectorsByStation(@Query("OperatorID") String OperatorID,
                                                                  @Query("StationID") String StationID);

    /**
     * 获取未支付订单信息
     *
     * @return
     */
    @GET("/api/v3/charge_station/get_unpaid_charge_orders")
    Observable<List<ChargingNotPayInfo>> getUnpaidChargeOrders();


    /**
     * 获取充电桩详细信息
     *
     * @param OperatorID 运营商ID
     * @param ConnectorID 设备编号
     * @return
     */
    @GET("/api/v3/charge_station/query_equip_business_policy")
    Observable<ChargingPileInfo> queryEquipBusinessPolicy(@Query("OperatorID") String OperatorID,
                                                         @Query("ConnectorID") String ConnectorID);

    /**
     * 充电桩开始充电
     *
     * @param OperatorID 运营商ID
     * @param ConnectorID  连接器编号
     * @return
     */

    @POST("/api/v3/charge_station/query_start_charge")
    @FormUrlEncoded
    Observable<ChargingSuccessInfo> queryStartCharge(@Field("OperatorID") String OperatorID,
                                                       @Field("ConnectorID") String ConnectorID);


    /**
     * 查询充电订单详情
     *
     * @param StartChargeSeq 充电订单号
     * @return
     */
    @GET("/api/v3/charge_station/get_charge_order")
    Observable<OrderInfo> getChargeOrder(@Query("StartChargeSeq") String StartChargeSeq);


    /**
     * 停止充电
     *
     * @param StartChargeSeq 充电订单号
     * @return
     */
    @POST("/api/v3/charge_station/query_stop_charge")
    @FormUrlEncoded
    Observable<BaseResultBean> queryStopCharge(@Field("StartChargeSeq") String StartChargeSeq);


    /**
     *  订单支付
     *
     * @param StartChargeSeq 充电订单号
     * @return
     */
    @POST("/api/v3/charge_station/pay_charge_order")
    @FormUrlEncoded
    Observable<BaseResultBean> payChargeOrder(@Field("StartChargeSeq") String StartChargeSeq);


    /**
     *  获取用户充电订单列表
     *
     * @return
     */
    @GET("/api/v3/charge_station/get_user_charge_order")
    Observable<ListBean<ChargingOrder>> getUserChargeOrder(@Query("page_num") int page_num,
                                                            @Query("page_size") int page_size);

    /**
     *  解析二维码
     *
     * @param qr_code_string  二维码
     * @return
     */
    @GET("/api/v3/charge_station/qr_code_string_parsing")
    Observable<ChargingPileInfo> qrCodeStringParsing(@Query("qr_code_string") String qr_code_string
                                                                          );

    /**
     *  间隔查询充电信息
     *
     * @param StartChargeSeq  充电桩序号
     * @return
     */
    @GET("/api/v3/charge_station/query_equip_charge_status")
    Observable<ChargingOrderInfo> queryEquipChargeStatus(@Query("StartChargeSeq") String StartChargeSeq);


    /**
     * 获取充电桩信息
     *
     * @param StationID 站点编号
     * @return
     */
    @GET("/api/v3/charge_station/get_station_info")
    Observable<SinglePileBean> getStationInfo(@Query("StationID") String StationID);
}
