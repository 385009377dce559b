package yc.com.fundPractice

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds, giving the io threads time to answer.
 */
fun idleUntil(condition: () -> Boolean) {
    // 250 rounds with a 20 ms sleep give about five seconds before failing.
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not met in time")
}
