/*
 * The user-info answer that MineViewModel hands to its observers.
 */
package yc.com.fundPractice.state

import yc.com.fundPractice.model.bean.UserInfo

sealed class MineState {
    data class Loaded(val user: UserInfo) : MineState()
}
