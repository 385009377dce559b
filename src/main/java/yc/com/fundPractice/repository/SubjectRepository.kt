package yc.com.fundPractice.repository

import android.util.Log
import app.net.client.ApiClient
import io.reactivex.schedulers.Schedulers

class SubjectRepository : ApiClient() {

    fun getTopicIndex(catalogId: String?) = api.getTopicIndex(catalogId)

    fun getTagsIndex(catalogId: String?) = api.getTagsIndex(catalogId)

    /**
     * Posts the seconds spent on a catalog; nothing waits for the answer.
     */
    fun reportDuration(catalogId: String?, seconds: Long) {
        // Nothing keeps the subscription, so the post runs even after the screen closes; failures
        // are only logged.
        api.updateStudy(catalogId, seconds).subscribeOn(Schedulers.io())
            .subscribe({}, { Log.w("SubjectRepository", "updStudy failed: $it") })
    }
}
