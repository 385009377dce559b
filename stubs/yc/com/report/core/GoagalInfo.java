package yc.com.report.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

import yc.com.report.utils.Logger;
import yc.com.rthttplibrary.bean.ChannelInfo;

/**
 * Stand-in for the report SDK's device information (the maker's SDK can't be had here): the app's
 * package info, a device id, and the channel, which stays null since no channel is known here.
 */
public final class GoagalInfo {
    private static final GoagalInfo INSTANCE = new GoagalInfo();

    public PackageInfo packageInfo;
    public String uuid = "";
    public ChannelInfo channelInfo;

    public static GoagalInfo get() {
        return INSTANCE;
    }

    /**
     * The device id is a random one, kept in the app's preferences; it is made and given only
     * after consent.
     */
    public void init(Context context, boolean consent) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("GoagalInfo: " + e);
        }
        if (consent) {
            SharedPreferences prefs = context.getSharedPreferences("goagal", Context.MODE_PRIVATE);
            uuid = prefs.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString("uuid", uuid).apply();
            }
        }
    }
}
