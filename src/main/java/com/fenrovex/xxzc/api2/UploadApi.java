/*
 * Fetches upload credentials and file object descriptors from the OssApi service: an STS token, an
 * upload object for a given picture type, and an authenticated upload object. Each call goes
 * through the shared RetrofitClient, runs on the IO scheduler and reports back on the main thread.
 */
package com.fenrovex.xxzc.api2;

import com.fenrovex.xxzc.api.OssApi;
import com.fenrovex.xxzc.bean.AuthUploadInfo;
import com.fenrovex.xxzc.bean.oss.StsInfo;
import com.fenrovex.xxzc.bean.oss.UploadFileObjectBean;
import com.fenrovex.xxzc.net2.RetrofitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadApi {

  public Observable<StsInfo> getStsInfo() {
    return RetrofitClient.getInstance().create(OssApi.class).getStsToken().observeOn(AndroidSchedulers.mainThread())
                         .subscribeOn(Schedulers.io());
  }

  public Observable<UploadFileObjectBean> getUploadFileObject(String picType) {
    return RetrofitClient.getInstance().create(OssApi.class).getUploadFileObject(picType).observeOn(AndroidSchedulers.mainThread())
                         .subscribeOn(Schedulers.io());
  }

  public Observable<AuthUploadInfo> getAuthUploadInfo() {
    return RetrofitClient.getInstance().create(OssApi.class).getAuthUploadFileObject().observeOn(AndroidSchedulers.mainThread())
                         .subscribeOn(Schedulers.io());
  }
}
