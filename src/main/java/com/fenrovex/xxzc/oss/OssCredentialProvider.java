package com.fenrovex.xxzc.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.fenrovex.xxzc.api.OssApi;
import com.fenrovex.xxzc.bean.oss.StsInfo;
import com.fenrovex.xxzc.net2.RetrofitClient;

/**
 * Gives the OSS client the temporary upload key the backend hands out (oss/get_sts_token). The
 * client asks for it on its own worker thread, and again once it has expired.
 */
public class OssCredentialProvider extends OSSFederationCredentialProvider {

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            StsInfo sts = RetrofitClient.getInstance().create(OssApi.class).getStsToken().toBlocking().first();
            return new OSSFederationToken(sts.AccessKeyId, sts.AccessKeySecret, sts.SecurityToken, sts.Expiration);
        } catch (RuntimeException e) {
            throw new ClientException("no upload key: " + e.getMessage(), e);
        }
    }
}
