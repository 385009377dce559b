package yc.com.fundPractice.base

import android.app.Application
import android.content.pm.PackageManager

class APP : Application() {

    override fun onCreate() {
        super.onCreate()
        // Preference reads instance; any read before this assignment throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "Umeng" when there is none.
     */
    fun getChannel(): String =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "Umeng"

    companion object {
        lateinit var instance: APP
            private set
    }
}
