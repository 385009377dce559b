package yc.com.fundPractice.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import yc.com.rthttplibrary.bean.ResultInfo

open class BaseViewModel : ViewModel() {

    /**
     * Runs the call on the io scheduler and hands on its data when the server answers code 1;
     * any other answer or a failure is logged.
     */
    protected fun <T> Observable<ResultInfo<T>>.load(onData: (T) -> Unit) {
        // There is no observeOn, so onData runs on an io thread and callers must post to LiveData.
        subscribeOn(Schedulers.io()).subscribe({ result ->
            val data = result.data
            // A code-1 answer with null data is logged like any other failure.
            if (result.code == 1 && data != null) onData(data)
            else Log.w(javaClass.simpleName, "code ${result.code}: ${result.message}")
        }, { Log.w(javaClass.simpleName, "request failed: $it") })
    }

    /**
     * Makes view models of the given class through its no-argument constructor.
     */
    class Factory(private val clazz: Class<out ViewModel>) : ViewModelProvider.Factory {
        /**
         * modelClass is not used; clazz needs a no-argument constructor, or newInstance throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            clazz.getDeclaredConstructor().newInstance() as T
    }
}
