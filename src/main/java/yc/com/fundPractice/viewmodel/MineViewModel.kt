/*
 * Loads the user's own info and posts it, wrapped as Success of Loaded, to the LiveData that a
 * screen reads through getMineState.
 */
package yc.com.fundPractice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import yc.com.fundPractice.repository.MineRepository
import yc.com.fundPractice.state.MineState
import yc.com.fundPractice.state.RequestState

class MineViewModel : BaseViewModel() {

    private val repository = MineRepository()
    private val mineState = MutableLiveData<RequestState<MineState>>()

    fun getMineState(): LiveData<RequestState<MineState>> = mineState

    fun loadMineInfo() {
        // load runs this callback off the main thread, so postValue is used.
        repository.getMyUserInfo().load { mineState.postValue(RequestState.Success(MineState.Loaded(it))) }
    }
}
