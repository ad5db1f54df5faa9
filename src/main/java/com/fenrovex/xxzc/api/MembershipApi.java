package com.fenrovex.xxzc.api;

import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.DevoteListBean;
import com.fenrovex.xxzc.bean.FreeDepositInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.membershipLevel.CreditDetailInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.MembershipLevelInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UseCarLengthInfoBean;
import com.fenrovex.xxzc.bean.membershipLevel.UserMembershipInfoBean;

import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import rx.Observable;

import java.util.List;

/**
 * 会员 endpoints. Page arguments here are Strings and are sent verbatim. A null one is left out of
 * the query.
 */
public interface MembershipApi {
    /**
     * 获取会员等级信息
     */
    @GET("/api/v3/member/get_grade_info")
    Observable<List<MembershipLevelInfoBean>> getMembershipLevels();

    /**
     * 获取用户会员身份
     */
    @GET("/api/v3/member/get_member_info")
    Observable<UserMembershipInfoBean> getMembershipInfo();

    /**
     * 获取免押信息
     */
    @GET("/api/v3/member/get_user_free_deposit_info")
    Observable<FreeDepositInfo> getFreeDepositInfo();

    /**
     * 申请免押
     */
    @FormUrlEncoded
    @POST("/api/v3/member/free_deposit_apply")
    Observable<AliPayInfo> applyFreeDepositByAlipay(@Field("type") int freeDepositType);

    /**
     * Same path and the same type field as applyFreeDepositByAlipay; only the parsed response type
     * differs. Call whichever matches the body the caller expects.
     */
    @FormUrlEncoded
    @POST("/api/v3/member/free_deposit_apply")
    Observable<BaseResultBean> applyFreeDeposit(@Field("type") int freeDepositType);

    /**
     * 获取会员贡献值
     */
    @GET("/api/v3/member/get_member_contribution_list")
    Observable<DevoteListBean> getContributionList(@Query("page_num") String pageNum, @Query("page_size") String pageSize);

    /**
     * 获取用车时长详情
     */
    @GET("/api/v3/member/get_use_car_time_length")
    Observable<UseCarLengthInfoBean> getUseCarTimeLength();

    /**
     * 获取积分详情
     */
    @GET("/api/v3/member/get_member_score_list")
    Observable<ListBean<CreditDetailInfoBean>> getCreditDetails(@Query("page_num") String pageNum, @Query("page_size") String pageSize);

}
