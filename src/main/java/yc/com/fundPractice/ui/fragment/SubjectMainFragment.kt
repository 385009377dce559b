/*
 * Shows the name of one catalog. onCreate asks the activity-scoped SubjectViewModel to load it,
 * and each catalog posted after the view exists sets the root TextView's text.
 */
package yc.com.fundPractice.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import yc.com.fundPractice.R
import yc.com.fundPractice.viewmodel.BaseViewModel
import yc.com.fundPractice.viewmodel.SubjectViewModel

/**
 * The graph's start: loads the catalog named by the argument catelog_id and shows its name.
 */
class SubjectMainFragment : Fragment(R.layout.fragment_subject_main) {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), BaseViewModel.Factory(SubjectViewModel::class.java))
            .get(SubjectViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key here is catelog_id, not the catalogId that MoreSubjectFragment reads.
        viewModel.loadSubjectInfo(arguments?.getString("catelog_id"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view must be a TextView, or the cast throws.
        viewModel.getSubjectInfo().observe(viewLifecycleOwner) {
            (view as TextView).text = it.catalogname
        }
    }
}
