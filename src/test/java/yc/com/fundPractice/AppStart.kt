package yc.com.fundPractice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yc.com.fundPractice.ui.activity.SplashActivity

/**
 * The app's start on its host, Robolectric: builds the launcher activity through its lifecycle,
 * lets the main looper run for a second, then prints what the screen shows and which activity the
 * app started next. The README's start command runs it with api.base.url set; no test run does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 50 rounds of 20 ms advance the looper about one second, with real sleeps so io threads
        // can answer meanwhile.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        println("screen: " + texts(splash.window.decorView))
        for (dialog in splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) {
            println("dialog: " + texts(dialog.requireView()))
        }
        // Null when the splash has started no activity within that second.
        println("next activity: " + (shadowOf(splash).nextStartedActivity?.component?.className ?: "none yet"))
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are skipped, so only what the screen shows is
        // printed.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
