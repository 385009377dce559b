/*
 * Requests the user's own info through the API under app id 11.
 */
package yc.com.fundPractice.repository

import app.net.client.ApiClient

class MineRepository : ApiClient() {

    fun getMyUserInfo() = api.getMyUserInfo(APP_ID)

    companion object {
        const val APP_ID = "11"
    }
}
