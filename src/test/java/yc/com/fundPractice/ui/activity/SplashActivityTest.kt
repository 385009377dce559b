/*
 * Drives SplashActivity under Robolectric against a MockWebServer that answers the user-info
 * request. It covers four cases. On a first start, the privacy dialog waits for consent. Agreeing
 * stores consent, logs the device report and analytics setup, and opens MainActivity. A later
 * start opens MainActivity after 500 ms with the splash animations. Finally, the user info must
 * reach the view model.
 */
package yc.com.fundPractice.ui.activity

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import yc.com.fundPractice.R
import yc.com.fundPractice.idleUntil
import yc.com.fundPractice.state.MineState
import yc.com.fundPractice.state.RequestState
import yc.com.fundPractice.ui.fragment.PrivacyPolicyFragment
import yc.com.report.core.GoagalInfo

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * The same preferences file that Preference writes to, so the tests can read and seed the
     * consent flag.
     */
    private val prefs =
        RuntimeEnvironment.getApplication().getSharedPreferences("fund_practice", Context.MODE_PRIVATE)

    @Before
    fun answerUserInfo() {
        System.setProperty("api.base.url", server.url("/api/").toString())
        // Every test gets one queued answer, with code 1 so that load passes the data on.
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":{"id":1}}"""))
    }

    @Test
    fun firstStartShowsTheLabelAndThePrivacyDialog() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals("Fund Practice", activity.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.single() is PrivacyPolicyFragment)
    }

    @Test
    fun agreeStoresConsentReportsTheDeviceAndOpensMain() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = controller.get()
        val dialog = activity.supportFragmentManager.fragments.single() as PrivacyPolicyFragment

        dialog.requireView().findViewById<Button>(R.id.btn_agree).performClick()
        // Runs what the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.getBoolean("is_agree_privacy", false))
        val report = ShadowLog.getLogsForTag("report").map { it.msg }.single { it.startsWith("report ") }
        assertTrue(GoagalInfo.get().uuid.isNotEmpty())
        // The report log must carry the agent, app, device type and device uuid as
        // comma-terminated key=value fields.
        for (field in listOf("agent_id=1,", "app_id=11,", "device_type=2,", "imeil=${GoagalInfo.get().uuid},")) {
            assertTrue(report, report.contains(field))
        }
        val analytics = ShadowLog.getLogsForTag("UMConfigure").map { it.msg }
        // Exactly two analytics log lines must name the official channel.
        assertEquals(2, analytics.count { it.contains("channel=official") })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The splash stays open until it stops, and stopping then finishes it.
        assertFalse(activity.isFinishing)
        controller.pause().stop()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartOpensMainAfterHalfASecond() {
        // commit writes synchronously, so the flag is in place before the activity starts.
        prefs.edit().putBoolean("is_agree_privacy", true).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // No activity is started after 499 ms of looper time; one is started after the 500th ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(R.anim.splash_enter, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.splash_exit, shadowOf(activity).pendingTransitionExitAnimationResourceId)
        // With consent already given, no privacy dialog is added.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun ownUserInfoReachesTheScreen() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The answer arrives on an io thread and is posted to the LiveData, so the looper is run
        // until a value appears.
        idleUntil { activity.mViewModel!!.getMineState().value != null }

        assertEquals("/api/user/myUserInfo", server.takeRequest().path)
        val state = activity.mViewModel!!.getMineState().value
        assertTrue((state as RequestState.Success).data is MineState.Loaded)
    }
}
