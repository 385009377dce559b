/*
 * Holds two results: the catalog from topic/index, and the tags from topic/tagsIndex wrapped as
 * Success of TagsLoaded. Only answers with code 1 and data reach the LiveData. A failure leaves
 * the last value in place.
 */
package yc.com.fundPractice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import yc.com.fundPractice.model.bean.SubjectDetailIndexInfo
import yc.com.fundPractice.repository.SubjectRepository
import yc.com.fundPractice.state.RequestState
import yc.com.fundPractice.state.SubjectState

/**
 * Shared by SubjectDetailActivity and its fragments: the loaded catalog and its tags.
 */
class SubjectViewModel : BaseViewModel() {

    private val repository = SubjectRepository()
    private val subjectInfo = MutableLiveData<SubjectDetailIndexInfo>()
    private val subjectState = MutableLiveData<RequestState<SubjectState>>()

    fun getSubjectInfo(): LiveData<SubjectDetailIndexInfo> = subjectInfo

    fun getSubjectState(): LiveData<RequestState<SubjectState>> = subjectState

    /**
     * Each call starts a new request, and nothing cancels one that is still running.
     */
    fun loadSubjectInfo(catalogId: String?) {
        repository.getTopicIndex(catalogId).load { subjectInfo.postValue(it) }
    }

    fun loadTags(catalogId: String?) {
        repository.getTagsIndex(catalogId)
            .load { subjectState.postValue(RequestState.Success(SubjectState.TagsLoaded(it))) }
    }
}
