// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): the api it makes registers
// and sends nothing (WeChat is not on this host), so both calls answer false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
                return false;
            }
        };
    }
}
