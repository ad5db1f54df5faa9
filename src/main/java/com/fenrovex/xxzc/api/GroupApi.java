package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.AddReturnPointBean;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.CreateGroupBean;
import com.fenrovex.xxzc.bean.GroupIncomeBean;
import com.fenrovex.xxzc.bean.GroupShareInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.OwnerCarList;
import com.fenrovex.xxzc.bean.carInfo.ReturnAddressInfo;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.bean.group.GroupMemberList;
import com.fenrovex.xxzc.bean.group.GroupOnGoingOrder;
import com.fenrovex.xxzc.bean.group.GroupOrderDetail;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceAmount;
import com.fenrovex.xxzc.bean.group.IncomeToBalanceInfo;
import com.fenrovex.xxzc.bean.group.OwnerGroupList;
import com.fenrovex.xxzc.bean.group.PossessCarData;
import com.fenrovex.xxzc.bean.group.PossessCarIncomes;
import com.fenrovex.xxzc.bean.group.UserGroupList;
import com.fenrovex.xxzc.bean.group.WithDrawalRecordInfo;

import retrofit2.http.Url;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 车厂相关接口
 */

public interface GroupApi {
    /**
     * 获取用户入驻的车厂
     */
    @GET("/api/v3/group/get_group_list_by_user")
    Observable<UserGroupList> getUserGroupList(@Query("user_id") String userId, @Query("get_type") String getType);

    /**
     * 获取车厂车辆
     */
    @GET("/api/v3/group/get_car_by_group")
    Observable<GroupCarList> getGroupCarList(@Query("user_id") String userId, @Query("group_num") String groupNum);

    /**
     * 获取用户自己的车辆
     */
    @GET("/api/v3/car/get_my_car_list")
    Observable<GroupCarList> getMyCarList(@QueryMap Map<String, String> params);

    /**
     * 分页获取用户自己的车辆
     */
    @GET("/api/v3/car/get_my_car_list")
    Observable<GroupCarList> getMyCarListByPage(@Query("user_id") String userId, @Query("page_size") int pageSize,
                                                @Query("page_num") int pageNum);

    /**
     * 获取车厂成员列表
     */
    @GET("/api/v3/group/group_by_user")
    Observable<GroupMemberList> getGroupMembers(@QueryMap Map<String, String> params);

    /**
     * 获取车厂列表
     */
    @GET("/api/v3/group/get_group_list_by_owner")
    Observable<OwnerGroupList> getOwnerGroupList(@Query("user_id") String userId);

    /**
     * 余额提现申请提交
     */
    @FormUrlEncoded
    @POST("/api/v3/car_owner/withdrawal")
    Observable<BaseResultBean> applyWithdrawal(@Field("notUse") String notUse);

    /**
     * 获取提现记录
     */
    @GET("/api/v3/car_owner/withdrawal_list")
    Observable<ListBean<WithDrawalRecordInfo>> getWithdrawalRecords(@Query("page_num") String pageNum,
                                                                    @Query("page_size") String pageSize,
                                                                    @Query("need_count") String needCount);

    /**
     * 车主进行中订单
     */
    @GET("/api/v3/group/owner_get_group_car_going_order")
    Observable<GroupOnGoingOrder> getOwnerGroupOngoingOrder(@Query("user_id") String userId, @Query("group_num") String groupNum, @Query("order_sn") String orderSn);

    /**
     * 修改车辆共享时间
     */
    @FormUrlEncoded
    @POST("/api/v3/group/update_car_share_time")
    Observable<BaseResultBean> updateCarShareTime(@Field("car_unique_id") String carId, @Field("user_id") String userId, @Field("use_start") String useStart,
                                                  @Field("use_end") String useEnd);

    /**
     * @deprecated
     * 车厂绑定分享
     */
    @FormUrlEncoded
    @POST("/api/v3/group/update_car_group_setting")
    @Deprecated
    Observable<BaseResultBean> updateCarGroupSetting(@Field("car_unique_id") String carId, @Field("share_type") String shareType,
                                                     @Field("address_id_arr[]") List<String> returnAddressIdList,
                                                     @Field("use_start_timestamp") String useStart,
                                                     @Field("use_end_timestamp") String useEnd);

    /**
     * 车厂入驻
     */
    @FormUrlEncoded
    @POST("/api/v3/group/group_apply")
    Observable<BaseResultBean> applyGroup(@Field("group_num") String groupNum);

    /**
     * 车厂组车
     */
    @FormUrlEncoded
    @POST("/api/v3/group/update_share_type_group")
    Observable<BaseResultBean> updateShareTypeGroup(@Field("user_id") String userId, @Field("car_unique_id") String carId,
                                                    @Field("group_num") String groupNum);

    /**
     * 创建车厂
     */
    @FormUrlEncoded
    @POST("/api/v3/group/create_group")
    Observable<CreateGroupBean> createGroup(@Field("user_id") String userId, @Field("name") String name,
                                            @Field("auth_type") int authType, @Field("deposit_status") int depositStatus);

    /**
     * 解散车厂
     */
    @FormUrlEncoded
    @POST("/api/v3/group/delete_group")
    Observable<BaseResultBean> deleteGroup(@Field("user_id") String userId, @Field("group_num") String groupNum);

    /**
     * 车厂信息
     */
    @GET("/api/v3/group/group_share_info")
    Observable<GroupShareInfo> getGroupShareInfo(@Query("group_num") String groupNum);

    /**
     * 车厂身份验证方式切换
     */
    @FormUrlEncoded
    @POST("/api/v3/group/switch_auth_type")
    Observable<BaseResultBean> switchAuthType(@Field("user_id") String userId, @Field("group_num") String groupNum,
                                              @Field("auth_type") int authType);

    /**
     * 免押开关
     */
    @FormUrlEncoded
    @POST("/api/v3/group/switch_deposit_status")
    Observable<BaseResultBean> switchDepositStatus(@Field("group_num") String groupNum, @Field("deposit_status") int depositStatus);

    /**
     * 修改车厂名称
     */
    @FormUrlEncoded
    @POST("/api/v3/group/update_group")
    Observable<BaseResultBean> updateGroup(@Field("user_id") String userId,
                                           @Field("group_num") String groupNum, @Field("group_name") String name);

    /**
     * 脱离车厂
     */
    @FormUrlEncoded
    @POST("/api/v3/group/out_of_group")
    Observable<BaseResultBean> leaveGroup(@Field("user_id") String userId, @Field("group_num") String groupNum);

    /**
     * 车主关联车厂车辆列表
     */
    @GET("/api/v3/group/get_car_list_by_owner")
    Observable<OwnerCarList> getOwnerCarList(@Query("group_num") String groupNum);

    /**
     * 获取订单列表
     */
    @GET("/api/v3/car_share_owner_order/order_list")
    Observable<GroupOrderDetail> getShareOrderList(@Query("user_id") String userId, @Query("type") int type,
                                                   @Query("license_plates") String licensePlates,
                                                   @Query("time_start") String timeStart, @Query("time_end") String timeEnd,
                                                   @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    /**
     * 获取用户车队收入列表
     */
    @GET("/api/v3/car_owner/income_detail")
    Observable<GroupIncomeBean> getIncomeDetail();

    /**
     * 上架车主车厂车辆接口C
     */
    @FormUrlEncoded
    @POST("/api/v3/car/update_sharecar_use_package")
    Observable<BaseResultBean> updateShareCarPackage(@Field("car_unique_id") String carId,
                                                     @Field("can_use") int canUse,
                                                     @Field("can_use_type") String canUseType,
                                                     @Field("package_id") String packageId);

    /**
     * Retrofit resolves this path against the host of the base URL, because it starts with a
     * slash. Any path the base URL carries is dropped, and the same holds for every path in this
     * interface. A null id leaves user_id out of the query rather than sending an empty value.
     * Each subscription to the returned Observable issues a fresh GET.
     */
    @GET("/api/v3/car_owner/get_refund_amount")
    Observable<IncomeToBalanceAmount> getRefundAmount(@Query("user_id") String id);

    @FormUrlEncoded
    @POST("/api/v3/car_owner/income_to_balance_apply")
    Observable<BaseResultBean> applyIncomeToBalance(@Field("user_id") String userId);

    /**
     * Page size comes before page number here, as in getMyCarListByPage but the reverse of
     * getShareOrderList. Both are int, so swapped arguments still compile and quietly fetch the
     * wrong page. Ints are sent as decimal text: pageSize 20 and pageNum 1 give
     * page_size=20&page_num=1. Nothing here bounds either value, so zero or negative numbers reach
     * the server as written.
     */
    @GET("/api/v3/car_owner/income_to_balance_list")
    Observable<IncomeToBalanceInfo> getIncomeToBalanceList(@Query("user_id") String userId, @Query("page_size") int pageSize, @Query("page_num") int pageNum);

    /**
     * 向指定地址提交表单
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResultBean> postToUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取车辆定时定点信息
     */
    @GET("/api/v3/car_group_return_address/car_group_return_list")
    Observable<List<ReturnAddressInfo>> getReturnAddressList(@Query("user_id") String userId, @Query("car_unique_id") String carId);

    /**
     * 编辑车辆定时定点
     */
    @FormUrlEncoded
    @POST("/api/v3/car_group_return_address/car_group_return_update")
    Observable<BaseResultBean> updateReturnAddress(@FieldMap Map<String, String> params);

    /**
     * 创建车辆定时定点
     */
    @FormUrlEncoded
    @POST("/api/v3/car_group_return_address/car_group_return_create")
    Observable<AddReturnPointBean> createReturnAddress(@FieldMap Map<String, String> params);

    /**
     * 删除车辆定时定点
     */
    @FormUrlEncoded
    @POST("/api/v3/car_group_return_address/car_group_return_remove")
    Observable<BaseResultBean> removeReturnAddress(@Field("user_id") String userId, @Field("id") String pointId);

    /**
     * 更新车辆定时定点
     */
    @FormUrlEncoded
    @POST("/api/v3/group/update_car_return_point")
    Observable<BaseResultBean> updateCarReturnPoint(@Field("address_id_arr[]") List<String> RetrunPointList, @Field("car_unique_id") String carId, @Field("user_id") String userId);

    /**
     * 获取用户车队所有车辆信息
     */
    @GET("/api/v3/car_share_owner_order/all_car_list")
    Observable<PossessCarData> getAllCarList(@Query("user_id") String userId);

    /**
     * 获取用户车队所有车辆收益信息
     */
    @GET("/api/v3/car_share_owner_order/have_car_income_list")
    Observable<PossessCarIncomes> getPossessCarIncomes(@Query("user_id") String userId);

}
