/*
 * The catalog tags that SubjectViewModel hands to MoreSubjectFragment.
 */
package yc.com.fundPractice.state

import yc.com.fundPractice.model.bean.SubjectExerciseInfo

sealed class SubjectState {
    data class TagsLoaded(val tags: List<SubjectExerciseInfo>) : SubjectState()
}
