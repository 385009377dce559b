package yc.com.fundPractice.base.ui.activity

import android.os.Bundle
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/**
 * A screen: onCreate sets its layout, creates its view model, then calls initViews and loadData.
 * B names the screen's binding type; the screens find their views by id.
 */
abstract class BaseActivity<VM : ViewModel, B> : FragmentActivity() {

    var mViewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView; requesting a window feature after content is added
        // throws.
        if (!needsTitleBar()) requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        // Created after the layout and before initViews, so initViews and loadData find both
        // ready.
        mViewModel = createViewModel()
        initViews()
        loadData()
    }

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun needsTitleBar(): Boolean = true

    open fun loadData() {
    }

    /**
     * Leaves the screen; returns whether the back action was handled.
     */
    open fun navigateBack(): Boolean {
        finish()
        return true
    }
}
