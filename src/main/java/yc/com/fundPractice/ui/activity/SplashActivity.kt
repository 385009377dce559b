/*
 * Shows the launch screen and sends the user on to MainActivity. If privacy consent is already
 * stored, it moves on after 500 ms. Otherwise it shows PrivacyPolicyFragment, and only after the
 * user agrees does it store consent, set up the analytics, sharing, report, MMKV and X5 SDKs, and
 * move on. Device info for the report is built from GoagalInfo, the build fields and an optional
 * META-INF/channelconfig.json read from the installed APK. openActivity sets finishOnStop, so the
 * splash finishes in onStop once the next screen covers it.
 */
package yc.com.fundPractice.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.share.sdk.config.ShareConfig
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject
import java.security.MessageDigest
import java.util.HashMap
import java.util.zip.ZipFile
import app.util.AppUtils
import yc.com.fundPractice.R
import yc.com.fundPractice.base.APP
import yc.com.fundPractice.base.ui.activity.BaseActivity
import yc.com.fundPractice.databinding.MainActivitySplashBinding
import yc.com.fundPractice.state.MineState
import yc.com.fundPractice.state.RequestState
import yc.com.fundPractice.ui.fragment.PrivacyPolicyFragment
import yc.com.fundPractice.utils.Preference
import yc.com.fundPractice.viewmodel.BaseViewModel
import yc.com.fundPractice.viewmodel.MineViewModel
import yc.com.report.core.GoagalInfo
import yc.com.report.core.Reporter
import yc.com.report.utils.IOUtils
import yc.com.report.utils.Logger

class SplashActivity : BaseActivity<MineViewModel, MainActivitySplashBinding>() {
    private var uuid = ""
    /**
     * Stored by the Preference delegate under "is_agree_privacy" (default false), so consent
     * carries across launches and each read or write goes through the delegate.
     */
    private var isAgree by Preference("is_agree_privacy", false)
    private var isSelectSubject by Preference("select_subject", false)
    /**
     * Set only by openActivity. Finishing in onStop rather than right after startActivity keeps
     * the splash on screen while the enter and exit animations run.
     */
    var finishOnStop = false

    override fun createViewModel() =
        ViewModelProvider(this, BaseViewModel.Factory(MineViewModel::class.java))
            .get(MineViewModel::class.java)


    /**
     * Only RequestState.Success is forwarded; every other state is ignored.
     */
    fun update(state: RequestState<MineState>) {
        when (state) {
            is RequestState.Success -> handleResult(state.data)
        }
    }

    override fun initViews() {

        // Runs before the consent branch, so GoagalInfo is initialised with the consent value
        // stored from an earlier launch.
        initReported()
        mViewModel?.getMineState()?.observe(this, Observer(this::update))
        findViewById<TextView>(R.id.tv_app_name).text = AppUtils.getAppName(this)
        if (isAgree) {
            // The delayed task is posted on the splash image view, so it runs on the main thread
            // about 500 ms later.
            findViewById<ImageView>(R.id.iv_splash).postDelayed(
                {
                    openMainActivity()
                },
                500
            )
        } else {
            val privacyPolicyFragment =
                PrivacyPolicyFragment()
            privacyPolicyFragment.show(supportFragmentManager, "")
            privacyPolicyFragment.setOnAgreeListener(object :
                PrivacyPolicyFragment.OnAgreeListener {

                override fun onAgree() {
                    // Consent is written first, so the initSdks and reportDeviceInfo calls below
                    // read true and include the device id.
                    isAgree = true

                    UMConfigure.setLogEnabled(false);
                    val channel = getChannel()
                    // The pre-init takes the manifest channel from getChannel; the full init below
                    // takes APP.instance.getChannel.
                    UMConfigure.preInit(
                        applicationContext, "YOUR_UMENG_APP_KEY",
                        channel
                    );

                    val builder = ShareConfig()
                    builder.setQqPlatform("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                    builder.setWechatPlatform(
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET"
                    )
                    builder.setFileProvider(packageName + ".fileprovider")

                    builder.init(applicationContext)

                    UMConfigure.init(
                        this@SplashActivity,
                        "YOUR_UMENG_APP_KEY",
                        APP.instance.getChannel(),
                        UMConfigure.DEVICE_TYPE_PHONE,
                        null
                    )

                    // Called with isAgree, which is true at this point, so GoagalInfo is
                    // initialised again with consent before the report is sent.
                    initSdks(isAgree)

                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

                    openMainActivity()
                }

            })
        }


        Log.e("获取应用签名-SHA1 =", "")
        //获取签名
        try {
            // Reads the first signing certificate of the package and logs its MD5 as lowercase
            // hex; any failure is only logged.
            val packageInfo = packageManager.getPackageInfo("yc.com.fundPractice", PackageManager.GET_SIGNATURES)
            val signatureBytes = packageInfo.signatures[0].toByteArray()
            Log.e("获取应用签名-MD5 =","yc.com.fundPractice____"+computeMd5(signatureBytes))
            
        }catch (e:Exception){
            Log.e("获取应用签名","异常__"+e)
        }
        Log.e("获取应用签名-SHA1 =","keytool -list -v -keystore ~/.android/debug.keystore -alias androiddebugkey -storepass android -keypass android")
    }
    /**
     * Passed to QbSdk.initX5Environment; both callbacks ignore the result.
     */
    class InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(isX5Core: Boolean) {

        }

        override fun onCoreInitFinished() {

        }
    }
    override fun onStop() {
        super.onStop()
        if (finishOnStop)
            finish()
    }

    /**
     * Returns the UMENG_CHANNEL meta-data, or "Umeng" when the key is absent or the package lookup
     * fails.
     */
    fun getChannel(): String {
        val channel: String? = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return channel ?: "Umeng"
    }

    /**
     * Readies the report SDK's device info at every start; it sends nothing, and the device id is
     * made only once consent is stored.
     */
    private fun initReported() {
        GoagalInfo.get().init(applicationContext, isAgree)
    }

    /**
     * Steps run in this order: GoagalInfo init, the device report (with or without the channel
     * JSON), the Reporter public key, MMKV, then the X5 download flag, environment and settings.
     */
    private fun initSdks(initSdk: Boolean) {

        GoagalInfo.get().init(applicationContext, initSdk)

        try {
            // Both use blocks close the zip file and its entry stream. A missing entry makes
            // getInputStream fail, and the catch below handles it.
            val json = ZipFile(applicationInfo.sourceDir).use { zipFile ->
                val entry = zipFile.getEntry("META-INF/channelconfig.json")
                zipFile.getInputStream(entry).use { IOUtils.readString(it) }
            }
            val jsonObject = JSONObject(json)
            reportDeviceInfo(jsonObject)
            Logger.log("渠道->$json")
        } catch (e: Exception) {
            // Reached when the entry is absent, unreadable or not valid JSON, or when
            // reportDeviceInfo throws (for example on a missing key). The report is then made
            // without site_id and soft_id.
            reportDeviceInfo(null)
        }
        Reporter.setPublicKey("-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxTHzwDKmbZVlkodWxlW6\nSr2rlCDGhYWCcQ8XZihQwUth5OYfZ7fPfEQYogwNA6xon6FObolVpQoOc7fqVgRP\nVtF4GROL01p2cpYu4HJ0L4xxfJtPyhZWreU9u+UVzt08CvLFDqH7hbxdq08BOnW2\nuuxCvQiM8bjGhZZjkp3vyb/yyktq4WFESqfZiWQBKN/9mEMU6jBi58WNa8xviY6I\nnVcFTWeu/G2Uz3eO6p2AYBANgRm6fd/vRWIxycE/XDl7v7z4dOto92/rhinthgnC\nzeskdgcF7YClBJq9Av1xeWbZ56H90nRLAl+jKfw8S06XzEyfKJk0H69FT3s6dn7j\nwQIDAQAB\n-----END PUBLIC KEY-----")
        MMKV.initialize(this)

        // Lets the X5 core download when Wi-Fi is not connected.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(applicationContext,InitCallback())
        var map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

    }

    /**
     * No result currently changes the screen; Loaded is matched and left empty.
     */
    private fun handleResult(result: MineState) {
        when (result) {
            is MineState.Loaded -> {
            }
        }
    }

    private fun openMainActivity() {
        openActivity(MainActivity::class.java)
    }

    /**
     * Starts the target screen with the splash animations and arms finishOnStop.
     */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
        overridePendingTransition(R.anim.splash_enter, R.anim.splash_exit)
        finishOnStop = true
    }

    private fun reportDeviceInfo(jsonObject: JSONObject?) {
        val map = HashMap<String, String>()
        // from_id and author are added only when channelInfo has an agent_id; otherwise agent_id
        // falls back to "1" and those two keys are left out.
        val agentId = if (GoagalInfo.get().channelInfo != null && GoagalInfo.get().channelInfo.agent_id != null) {
            map["from_id"] = "" + GoagalInfo.get().channelInfo.from_id
            map["author"] = "" + GoagalInfo.get().channelInfo.author
            GoagalInfo.get().channelInfo.agent_id
        } else "1"

        map["agent_id"] = agentId
        map["ts"] = System.currentTimeMillis().toString()
        map["device_type"] = "2"
        // The device id goes into "imeil" only after consent; before that the key is sent as an
        // empty string.
        if (isAgree) {
            uuid = GoagalInfo.get().uuid
            map["imeil"] = uuid
        } else
            map["imeil"] = ""
        Logger.log("uuid=$uuid agree=" + isAgree)


        map["app_id"] = "11"

        jsonObject?.let {
            // getString throws when a key is missing, so the exception leaves before
            // Reporter.report and the caller's catch sends a single report without the JSON.
            map["site_id"] = it.getString("site_id")
            map["soft_id"] = it.getString("soft_id")
        }
        // The brand is prefixed only when the model string does not already contain it, and the
        // check is case-sensitive. For example, brand HUAWEI, model "HUAWEI P30", release 10 gives
        // "HUAWEI P30 10", while brand google, model "Pixel 7", release 13 gives "google Pixel 7
        // 13".
        map["sys_version"] =
            (if (Build.MODEL.contains(Build.BRAND)) "" else Build.BRAND + " ") + Build.MODEL + " " + Build.VERSION.RELEASE
        // app_version is sent only when GoagalInfo has package info.
        if (GoagalInfo.get().packageInfo != null)
            map["app_version"] = "" + GoagalInfo.get().packageInfo.versionCode


        Reporter.report(map)
    }

    private fun computeMd5(bytes:ByteArray):String?{
        val digest=MessageDigest.getInstance("MD5")
        digest.update(bytes)

        return toHex(digest.digest())
    }
    private fun toHex(bytes:ByteArray?):String?{
        if (bytes==null) return null
        val hexString= StringBuilder(2*bytes.size)
        for (i in bytes.indices){
            // Masking with 0xFF maps the signed byte to 0..255 and single digits get a leading
            // zero: -1 becomes "ff" and 10 becomes "0a", so every byte gives two characters.
            var hex=Integer.toHexString(bytes[i].toInt() and 0xFF)
            if (hex.length==1){
                hex="0"+hex
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }
    override fun needsTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_splash
    }

    /**
     * Starts the load whose result arrives through getMineState and update.
     */
    override fun loadData() {
        super.loadData()
        mViewModel?.loadMineInfo()
    }
}
