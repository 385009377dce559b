package com.share.sdk.config;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the social share and sign-in SDK, an outside service that can't be had here: it
 * keeps the platforms it is given and logs its start.
 */
public class ShareConfig {
    private String qqAppId;
    private String wechatAppId;
    private String fileProvider;

    public void setQqPlatform(String appId, String appKey) {
        qqAppId = appId;
    }

    public void setWechatPlatform(String appId, String appSecret) {
        wechatAppId = appId;
    }

    public void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public void init(Context context) {
        Log.i("ShareConfig", "init qq=" + qqAppId + " wechat=" + wechatAppId + " provider=" + fileProvider);
    }
}
