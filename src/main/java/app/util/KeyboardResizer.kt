package app.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Installing only creates an instance; the global layout listener registered in init keeps it
 * alive for as long as the content view's tree observer holds it.
 */
class KeyboardResizer private constructor(private val activity: Activity) {

    private var lastVisibleHeight = 0
    private var offset = 0
    private var onscreenBlank = true
    private var orignalHeight: Int? = 0
    private var contentView: View? = null
    private var params: FrameLayout.LayoutParams? = null

    init {
        val content: FrameLayout? = activity.findViewById(android.R.id.content)
        if (content != null) {
            contentView = content.getChildAt(0)
            contentView?.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The first layout pass records the content view's height once, so closing
                        // the keyboard can restore that height later.
                        if (onscreenBlank) {
                            orignalHeight = contentView?.height
                            onscreenBlank = false
                        }
                        adjustLayout()
                    }
                })
            }
            params = contentView?.layoutParams as FrameLayout.LayoutParams
        }
    }

    private fun computeVisibleHeight(activity: Activity) : Int {
        val r = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(r)
        var y1 = r.top
        val r1 = Rect()
        contentView?.getWindowVisibleDisplayFrame(r1)
        // On API 19 and above the window's top inset is added back, so the sum measures from the
        // top of the screen, e.g. frame 100..1000 with top 60 gives 960.
        y1 = if (Build.VERSION.SDK_INT >= 19) {
            r1.bottom - r1.top + y1
        } else {
            r1.bottom - r1.top
        }
        return y1
    }

    private fun adjustLayout() {
        val i = computeVisibleHeight(activity)
        // Only acts when the visible height changes, so a relayout of the same height does not
        // trigger another requestLayout.
        if (i != lastVisibleHeight) {
            contentView?.let {
                val rH = it.rootView.height
                val i2 = rH - i
                // 被遮挡部分超过根视图高度的 1/4 时视为软键盘已弹出
                if (i2 > rH / 4) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        // Example: root 2000, visible 1200, hidden 800 exceeds 500, so the height
                        // becomes 1200 plus offset.
                        params?.height = rH - i2 + offset
                    } else {
                        params?.height = rH - i2
                    }
                } else {
                    // Fewer hidden pixels than a quarter of the root restores the height saved on
                    // the first layout.
                    params?.height = orignalHeight!!
                }
                contentView?.requestLayout()
                lastVisibleHeight = i
            }
        }
    }

    companion object {
        fun install(activity: Activity) {
            KeyboardResizer(activity)
        }
    }
}
