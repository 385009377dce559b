/*
 * Robolectric tests of the library's Android helpers: the loading dialog, the click throttle, the
 * keyboard resizer, the app name and main-thread posting, and turning a URI into a file. Each test
 * builds its own activity or view on the test application, drives the main looper by hand where
 * timing matters, and checks the visible result.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ui.dialog.LoadDialog
import app.util.AppUtils
import app.util.KeyboardResizer
import app.util.clickWithTrigger
import app.util.convertFile
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidLibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loadDialogShowsOnlyForALiveActivityWithItsMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = LoadDialog(activity)
        dialog.setMessage("Loading")
        dialog.showSafely()

        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.loadingText.visibility)
        assertEquals("Loading", dialog.loadingText.text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.dismissSafely()
        assertFalse(dialog.isShowing)

        // Neither a dialog on the application context nor one on the finished activity may appear,
        // so the latest dialog must still be the first one.
        LoadDialog(app).showMessage("x")
        activity.finish()
        LoadDialog(activity).showSafely()
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun clickWithTriggerDropsClicksWithinItsDelay() {
        val view = View(app)
        var clicks = 0
        // With a 500 ms delay, the second click falls within it and is dropped; after sleeping the
        // full delay, a click counts again.
        view.clickWithTrigger(500) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(500)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun keyboardResizerShrinksTheContentWhileAQuarterIsHiddenAndRestoresIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var visibleBottom = 0
        // The test sets the visible frame's bottom, so it can shrink the visible area the way a
        // keyboard would.
        val content = object : View(activity) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 100, visibleBottom)
        }
        activity.setContentView(content)
        // Running the looper lets the first layout pass finish, so the heights read next are set.
        shadowOf(Looper.getMainLooper()).idle()
        val rootHeight = content.rootView.height
        val originalHeight = content.height
        // Each bottom below is offset by this top. With a root of 800 and a top of 0, the first
        // bottom is 400, hiding half the window, more than a quarter, so the content is expected
        // at 400. The second bottom shows the whole window again.
        val top = Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }.top
        KeyboardResizer.install(activity)

        visibleBottom = rootHeight / 2 - top
        // Dispatching the global-layout event by hand makes the resizer's listener run at once.
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(rootHeight / 2, content.layoutParams.height)

        visibleBottom = rootHeight - top
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(originalHeight, content.layoutParams.height)
        assertNotEquals(0, originalHeight)
    }

    @Test
    fun appUtilsNamesTheAppAndPostsToMain() {
        // The name must match the app's name, and a null context must give an empty string.
        assertEquals("Fund Practice", AppUtils.getAppName(app))
        assertEquals("", AppUtils.getAppName(null))
        var ran = false
        AppUtils.postToMainDelayed({ ran = true }, 100)
        // The task posted with a 100 ms delay must not run after 99 ms of looper time, but must
        // run after one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99))
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ran)
    }

    @Test
    fun convertFileKeepsFileUrisAndCopiesContentUris() {
        val source = File(app.filesDir, "face.png")
        // A file URI maps straight back to its file.
        assertEquals(source, Uri.fromFile(source).convertFile(app))

        val uri = Uri.parse("content://files/face.png")
        Robolectric.setupContentProvider(NameProvider::class.java, "files")
        shadowOf(app.contentResolver).registerInputStream(uri, "PNG".byteInputStream())
        // For a content URI the result is a copy in the external cache dir, named after the
        // provider's display name and holding the stream's bytes.
        val copy = uri.convertFile(app)!!

        assertTrue(copy.name.endsWith("face.png"))
        assertEquals(app.externalCacheDir, copy.parentFile)
        assertEquals("PNG", copy.readText())

        // Before Android Q the path comes from the data column, which this provider lacks.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            assertNull(uri.convertFile(app))
        } finally {
            // Sets the SDK level back in a finally block, so this happens even when the assertion
            // fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    /** Answers a query for a content URI with a display name that ends in its last segment. */
    class NameProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The display name carries a dir/ prefix, so the test only checks that the copy's name
         * ends with the last segment.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("dir/" + uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
