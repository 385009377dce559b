/*
 * Shows the tag names of one catalog in a list. onCreate asks the activity-scoped SubjectViewModel
 * to load the tags. Once the view exists, each Success holding TagsLoaded replaces the list's
 * adapter.
 */
package yc.com.fundPractice.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import yc.com.fundPractice.R
import yc.com.fundPractice.state.RequestState
import yc.com.fundPractice.state.SubjectState
import yc.com.fundPractice.viewmodel.BaseViewModel
import yc.com.fundPractice.viewmodel.SubjectViewModel

/**
 * Lists the tags of the catalog named by the argument catalogId.
 */
class MoreSubjectFragment : Fragment(R.layout.fragment_more_subject) {

    /**
     * Scoped to the activity, so this fragment and SubjectMainFragment get the same
     * SubjectViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), BaseViewModel.Factory(SubjectViewModel::class.java))
            .get(SubjectViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument passes null on to the repository as the catalog id.
        viewModel.loadTags(arguments?.getString("catalogId"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view must be a ListView, or the cast throws.
        viewModel.getSubjectState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Success -> when (val subject = state.data) {
                    is SubjectState.TagsLoaded -> (view as ListView).adapter =
                        ArrayAdapter(view.context, android.R.layout.simple_list_item_1, subject.tags.map { it.name })
                }
            }
        }
    }
}
