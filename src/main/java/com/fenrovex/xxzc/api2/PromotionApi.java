/*
 * Fetches promotion content: the home floating button, the current activity dialog and activity
 * list for a province and city, and share details for one activity. Every call goes through the
 * shared RetrofitClient, runs on the IO scheduler and reports back on the main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.bean.HomeFloatInfo;
import com.fenrovex.xxzc.bean.ListBean;
import com.fenrovex.xxzc.bean.promotion.PromotionBaseInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionDialogInfo;
import com.fenrovex.xxzc.bean.promotion.PromotionShareInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromotionApi {

  /**
   * 首页浮动按钮
   */
  public Observable<HomeFloatInfo> getHomeFloatInfo() {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.PromotionApi.class)
        .getHomepageFloatingButton().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<PromotionDialogInfo> getPromotionDialog(String province, String city) {
    // province and city are forwarded unchanged, and no default is filled in when either is null.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.PromotionApi.class)
        .getCurrentActivity(province, city).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  public Observable<ListBean<PromotionBaseInfo>> getPromotionList(String province, String city, String pageNum) {
    // The page size is fixed at "10", so callers choose only pageNum, which is passed as a string.
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.PromotionApi.class)
        .getCurrentActivityList(province, city, "10", pageNum).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

  /**
   * 活动分享信息
   */
  public Observable<PromotionShareInfo> getPromotionShareInfo(String id) {
    return RetrofitClient.getInstance().create(com.fenrovex.xxzc.api.PromotionApi.class)
        .getActivityShareInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
  }

}
