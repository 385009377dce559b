/*
 * Shrinks the activity's first content child while the soft keyboard covers the window, and
 * restores that child's first measured height afterwards. A global layout listener records the
 * height on the first pass, then calls adjustLayout on every layout pass. adjustLayout compares
 * the visible height with the root view height and writes a new LayoutParams height.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class KeyboardResizer private constructor(private val activity: Activity) {

    private var lastVisibleHeight = 0
    private var offset = 0
    private var isFirstLayout = true
    private var originalHeight: Int? = 0
    private var contentView: View? = null
    private var params: FrameLayout.LayoutParams? = null

    init {
        val content: FrameLayout? = activity.findViewById(android.R.id.content)
        if (content != null) {
            contentView = content.getChildAt(0)
            contentView?.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (isFirstLayout) {
                            // Captured only once, on the first layout, as the height to restore
                            // when the keyboard hides.
                            originalHeight = contentView?.height
                            isFirstLayout = false
                        }
                        adjustLayout()
                    }
                })
            }
            // Requires the content frame to hold a child with FrameLayout.LayoutParams; otherwise
            // this cast throws.
            params = contentView?.layoutParams as FrameLayout.LayoutParams
        }
    }

    private fun computeVisibleHeight(activity: Activity) : Int {
        val decorFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(decorFrame)
        var height = decorFrame.top
        val contentFrame = Rect()
        contentView?.getWindowVisibleDisplayFrame(contentFrame)
        // On KitKat and later the decor frame's top inset is added; for example, a top of 60 plus
        // a content frame spanning 0..1140 gives 1200.
        height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentFrame.bottom - contentFrame.top + height
        } else {
            contentFrame.bottom - contentFrame.top
        }
        return height
    }

    private fun adjustLayout() {
        val visibleHeight = computeVisibleHeight(activity)
        // Only a change in visible height sets a new height and calls requestLayout.
        if (visibleHeight != lastVisibleHeight) {
            contentView?.let {
                val rootHeight = it.rootView.height
                val hiddenHeight = rootHeight - visibleHeight
                // 被遮挡部分超过根视图高度的 1/4 时视为软键盘已弹出
                if (hiddenHeight > rootHeight / 4) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        params?.height = rootHeight - hiddenHeight + offset
                    } else {
                        params?.height = rootHeight - hiddenHeight
                    }
                } else {
                    params?.height = originalHeight!!
                }
                contentView?.requestLayout()
                lastVisibleHeight = visibleHeight
            }
        }
    }

    companion object {
        /**
         * The instance stays reachable only through the listener registered in init, so nothing is
         * returned.
         */
        fun install(activity: Activity) {
            KeyboardResizer(activity)
        }
    }
}
