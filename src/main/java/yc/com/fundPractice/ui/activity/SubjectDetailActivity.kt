/*
 * Hosts one catalog's question screens in a navigation container. Launcher.start passes the
 * catalog id and title as extras. initViews reads them, sets the title, and loads
 * subject_navigation with the id as the start argument. Observed subject info can later replace
 * the title and id. The exchange button opens the more-subjects screen only from the start
 * destination, back pops the navigation stack before finishing, and onDestroy reports the seconds
 * spent since initViews.
 */
package yc.com.fundPractice.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import java.lang.ref.WeakReference
import app.util.clickWithTrigger
import yc.com.fundPractice.R
import yc.com.fundPractice.base.ui.activity.BaseActivity
import yc.com.fundPractice.databinding.ActivitySubjectDetailBinding
import yc.com.fundPractice.repository.SubjectRepository
import yc.com.fundPractice.state.RequestState
import yc.com.fundPractice.state.SubjectState
import yc.com.fundPractice.ui.fragment.SubjectMainFragmentDirections
import yc.com.fundPractice.viewmodel.BaseViewModel
import yc.com.fundPractice.viewmodel.SubjectViewModel

/**
 * @desc 单个题目详情的Activity
 */
class SubjectDetailActivity : BaseActivity<SubjectViewModel, ActivitySubjectDetailBinding>() {
    /**
     * Epoch seconds taken in initViews; 0 means not yet set.
     */
    var startTime: Long = 0L
    private var catalogId: String? = null

    /**
     * The repository is held only through a WeakReference, so get() can return null;
     * reportStayDuration then sends nothing.
     */
    private val subjectRepository by lazy { WeakReference(SubjectRepository()) }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(this, BaseViewModel.Factory(SubjectViewModel::class.java))
            .get(SubjectViewModel::class.java)
    }

    fun update(state: RequestState<SubjectState>) {}


    override fun needsTitleBar(): Boolean {
        return false
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subject_detail
    }

    override fun initViews() {
        startTime = System.currentTimeMillis() / 1000

        initArgument()

        mViewModel?.getSubjectState()?.observe(this, Observer(this::update))

        // Each subject info update replaces the title and the catalog id that the exchange button
        // uses later.
        mViewModel?.getSubjectInfo()?.observe(this, Observer {
            findViewById<TextView>(R.id.sub_tv_title)!!.text = it.catalogname
            catalogId = it.id.toString()
        })

        val bundle = Bundle()
        // Holds the intent's id at this moment. The bundle key "catelog_id" differs from the
        // intent key "catalog_id".
        bundle.putString("catelog_id", catalogId)
        // 载入导航图，并把目录 id 作为起始参数
        Navigation.findNavController(this, R.id.fragmentContainerView)
            .setGraph(R.navigation.subject_navigation, bundle)
        initListeners()


    }

    private fun initArgument() {
        catalogId = intent?.getStringExtra("catalog_id")
        val catalogTitle = intent?.getStringExtra("catalog_title")
        findViewById<TextView>(R.id.sub_tv_title)!!.text = catalogTitle
    }

    private fun initListeners() {
        findViewById<TextView>(R.id.tv_exchange_flow).clickWithTrigger {
            val navController =
                Navigation.findNavController(
                    this@SubjectDetailActivity,
                    R.id.fragmentContainerView
                )

            // The click is ignored unless the current destination is R.id.mobile_navigation and a
            // catalog id is known.
            if (navController.currentDestination?.id == R.id.mobile_navigation) {
                catalogId?.let {
                    val args = SubjectMainFragmentDirections.actionSubjectMainFragmentToMoreSubjectFragment()
                    args.setCatalogId(it)
                    navController.navigate(args)
                }
            }

        }

        findViewById<RelativeLayout>(R.id.rl_sub_back).clickWithTrigger {
            navigateBack()
        }

    }

    /**
     * 上报本次在该目录停留的秒数
     */
    fun reportStayDuration() {
        // Without this guard, a missing start time would make the duration equal the full epoch
        // seconds. Started at 1000 and destroyed at 1075, the report is 75.
        if (startTime == 0L)
            startTime = System.currentTimeMillis() / 1000

        subjectRepository.get()?.reportDuration(catalogId, System.currentTimeMillis() / 1000 - startTime)
    }

    override fun onDestroy() {
        reportStayDuration()
        super.onDestroy()
    }

    override fun navigateBack(): Boolean {
        val navController =
            Navigation.findNavController(this@SubjectDetailActivity, R.id.fragmentContainerView)

        // Always returns true: it pops a fragment when one is on the back stack, and otherwise
        // finishes the activity.
        return if (navController.popBackStack()){
            true
        } else{
            finish()
            true
        }
    }

    companion object Launcher {
        /**
         * Does nothing when context is null. The extra keys must match the ones initArgument
         * reads.
         */
        fun start(context: Context?, catalogId: String, catalogTitle: String) {
            context?.startActivity(
                Intent(context, SubjectDetailActivity::class.java).apply {
                    putExtra("catalog_id", catalogId)
                    putExtra("catalog_title", catalogTitle)
                })
        }
    }
}
