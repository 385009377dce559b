/*
 * Reads the app's display label through the package manager, and posts runnables to the main
 * thread through one shared Handler.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

object AppUtils {

    /**
     * ：获取应用名称
     *
     * @param context 上下文对象
     * @return 应用名称，获取失败返回空字符串
     */
    fun getAppName(context: Context?): String {
        // Stays empty when context is null or any lookup throws, since both exceptions are caught
        // and only printed.
        var name = ""
        try {
            context?.let {
                val packageManager = it.packageManager
                var applicationInfo: ApplicationInfo? = null
                try {
                    applicationInfo =
                        packageManager.getApplicationInfo(it.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // When getApplicationInfo failed, falls back to the label resource id in the
                // context's own applicationInfo.
                name = (if (applicationInfo != null)
                    packageManager.getApplicationLabel(applicationInfo)
                else
                    context.resources.getString(it.applicationInfo.labelRes)).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return name
    }

    /**
     * Bound to the main Looper when the object is first used, so runnables posted from any thread
     * run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun  postToMain(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun  postToMainDelayed(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(runnable, delay)
    }
}
