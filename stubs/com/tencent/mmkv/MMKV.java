package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MMKV's start-up: the served library's native part is Android's only and does not
 * load on this JVM. It makes the storage folder under the app's files folder, as MMKV does.
 */
public class MMKV {

    public static String initialize(Context context) {
        // Unlike MMKV's initialize, no native library is loaded here.
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
