/*
 * JVM-only tests of the library helpers that need no Android: the thread-pool wrapper, random
 * numbers, relative-time text and a shared feature flag.
 */
package app

import app.config.FeatureToggle
import app.util.ExecutorHelper
import app.util.RandomUtil
import app.util.TimeFormatter
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlainLibraryTest {

    @Test
    fun executorHelperRunsCommandsForTypesZeroToTwoOnly() {
        // Types 0 to 2 must each run the command within five seconds.
        for (type in 0..2) {
            val ran = CountDownLatch(1)
            ExecutorHelper(type, 2).execute { ran.countDown() }
            assertTrue("type $type", ran.await(5, TimeUnit.SECONDS))
        }
        val ran = CountDownLatch(1)
        // Type 3 must not run the command within 200 ms.
        ExecutorHelper(3, 2).execute { ran.countDown() }
        assertFalse(ran.await(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun randomMin20NeverGoesBelowTwenty() {
        repeat(200) { assertTrue(RandomUtil.randomMin20(30) in 20..39) }
        // A bound of 0 still returns the floor of 20.
        assertEquals(20, RandomUtil.randomMin20(0))
        val pairs = RandomUtil.randomPairs(3, 10)
        // Checks the first four values: even positions below 10, odd positions below 3.
        assertTrue(pairs[0] in 0..9 && pairs[1] in 0..2 && pairs[2] in 0..9 && pairs[3] in 0..2)
    }

    @Test
    fun formatTimeAgoBands() {
        val now = System.currentTimeMillis() / 1000
        assertEquals("刚刚", TimeFormatter.formatTimeAgo(now - 4 * 60))
        // A time in the future also gets the same text as four minutes ago.
        assertEquals("刚刚", TimeFormatter.formatTimeAgo(now + 600))
        assertEquals("5分钟前", TimeFormatter.formatTimeAgo(now - 5 * 60))
        assertEquals("3小时前", TimeFormatter.formatTimeAgo(now - 3 * 3600 - 5))
        assertEquals("364天前", TimeFormatter.formatTimeAgo(now - 364 * 86400 - 5))
        assertEquals("2年前", TimeFormatter.formatTimeAgo(now - 730 * 86400 - 5))
        // Parsing the epoch in the local zone gives minus that zone's offset, in milliseconds.
        assertEquals(-TimeZone.getDefault().getOffset(0L).toLong(),
            TimeFormatter.parseTime("1970-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"))
    }

    @Test
    fun featureToggleIsSharedByEveryHolder() {
        FeatureToggle().setEnabled(false)
        assertFalse(FeatureToggle.INSTANCE.isEnabled)
        FeatureToggle.INSTANCE.isEnabled = true
        assertTrue(FeatureToggle.enabled)
    }
}
