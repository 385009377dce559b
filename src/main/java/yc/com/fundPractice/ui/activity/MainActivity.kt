/*
 * The main screen: it shows the activity_main layout without a title bar, uses a plain
 * BaseViewModel, and has no views to set up.
 */
package yc.com.fundPractice.ui.activity

import androidx.lifecycle.ViewModelProvider
import yc.com.fundPractice.R
import yc.com.fundPractice.base.ui.activity.BaseActivity
import yc.com.fundPractice.viewmodel.BaseViewModel

/**
 * The main screen that the splash opens.
 */
class MainActivity : BaseActivity<BaseViewModel, Unit>() {

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, BaseViewModel.Factory(BaseViewModel::class.java))
            .get(BaseViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Returning false makes BaseActivity drop the title bar before setting the layout.
     */
    override fun needsTitleBar(): Boolean = false

    override fun initViews() {
    }
}
