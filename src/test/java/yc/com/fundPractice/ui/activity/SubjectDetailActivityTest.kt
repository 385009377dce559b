/*
 * Robolectric tests drive the subject-detail screen against a MockWebServer whose dispatcher
 * records each request's form body by path and answers every call in a code/msg/data JSON
 * envelope. Before each test the api.base.url system property is set to the server's /api/ URL.
 * startDetail then launches the screen through MainActivity and SubjectDetailActivity.start with
 * catalog id 2. The topic/index answer waits on a latch, so the first test can check the screen
 * before the catalog arrives, while the other tests release the latch before starting.
 */
package yc.com.fundPractice.ui.activity

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.Navigation
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import yc.com.fundPractice.R
import yc.com.fundPractice.idleUntil

@RunWith(RobolectricTestRunner::class)
class SubjectDetailActivityTest {
    @get:Rule
    val server = MockWebServer()

    /**
     * The topic/index answer blocks on this latch for up to five seconds; when it is counted down
     * the catalog goes out at once, and if it never is, the answer still goes out after the wait.
     */
    private val catalogAnswered = CountDownLatch(1)
    private val bodies = HashMap<String, String>()

    @Before
    fun answerCatalogTwo() {
        System.setProperty("api.base.url", server.url("/api/").toString())
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher runs off the test thread, so writes here and reads in body()
                // share the map's lock. A second request to the same path overwrites the first
                // body.
                synchronized(bodies) { bodies[request.path!!] = request.body.readUtf8() }
                val data = when (request.path) {
                    "/api/topic/index" -> {
                        catalogAnswered.await(5, TimeUnit.SECONDS)
                        """{"id":2,"catalogname":"Funds"}"""
                    }
                    "/api/topic/tagsIndex" -> """[{"name":"Stocks"},{"name":"Bonds"}]"""
                    else -> "{}"
                }
                return MockResponse().setBody("""{"code":1,"msg":"ok","data":$data}""")
            }
        })
    }

    private fun body(path: String) = synchronized(bodies) { bodies[path] }

    private fun startDetail(): ActivityController<SubjectDetailActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SubjectDetailActivity.start(main, "2", "Title")
        // The intent that start() sent from MainActivity is taken from its shadow, so the detail
        // screen is built with exactly what start() put into it.
        return Robolectric.buildActivity(SubjectDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    private fun click(activity: SubjectDetailActivity, id: Int) {
        // The wait comes before every click, so two clicks in a row are always more than 500 ms
        // apart; idling the main looper afterwards runs the work the click posted.
        Thread.sleep(510)
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheTitleThenTheLoadedCatalog() {
        val activity = startDetail().get()
        val title = activity.findViewById<TextView>(R.id.sub_tv_title)
        assertEquals("Title", title.text.toString())

        // The title is checked while topic/index is still held. Releasing the latch lets the
        // answer through, and idleUntil waits for the title to change to the catalog name.
        catalogAnswered.countDown()
        idleUntil { title.text.toString() == "Funds" }

        // The form body carries the id given to start(), here "2".
        assertEquals("catalog_id=2", body("/api/topic/index"))
        assertEquals("Funds", activity.findViewById<TextView>(R.id.tv_subject_name).text.toString())
    }

    @Test
    fun switchListsTheTagsOfTheCatalog() {
        catalogAnswered.countDown()
        val activity = startDetail().get()
        val navController = Navigation.findNavController(activity, R.id.fragmentContainerView)

        click(activity, R.id.tv_exchange_flow)

        assertEquals(R.id.moreSubjectFragment, navController.currentDestination!!.id)
        assertEquals("2", navController.currentBackStackEntry!!.arguments!!.getString("catalogId"))
        // The tag list fills from topic/tagsIndex after navigation, so the test waits for both
        // entries; they keep the answer's order, which puts Bonds at index 1.
        idleUntil { activity.findViewById<ListView>(R.id.lv_tags)?.adapter?.count == 2 }
        assertEquals("Bonds", activity.findViewById<ListView>(R.id.lv_tags).adapter.getItem(1))
        assertEquals("catalog_id=2", body("/api/topic/tagsIndex"))
    }

    @Test
    fun backPopsTheInnerStackThenFinishes() {
        catalogAnswered.countDown()
        val activity = startDetail().get()
        val navController = Navigation.findNavController(activity, R.id.fragmentContainerView)
        click(activity, R.id.tv_exchange_flow)

        // The first back press leaves the nav controller on mobile_navigation with the activity
        // still open; the second finishes the activity.
        click(activity, R.id.rl_sub_back)
        assertEquals(R.id.mobile_navigation, navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        click(activity, R.id.rl_sub_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destroyReportsTheStayTime() {
        catalogAnswered.countDown()
        val controller = startDetail()
        // startTime is in seconds. If the clock reads 1000 s, startTime becomes 997, and destroy
        // at 1000 or 1001 reports 3 or 4, which is why the regex takes either.
        controller.get().startTime = System.currentTimeMillis() / 1000 - 3

        controller.pause().stop().destroy()

        // The stay-time report is sent only after destroy, so the test waits until the server has
        // recorded its body.
        idleUntil { body("/api/topic/updStudy") != null }
        assertTrue(body("/api/topic/updStudy")!!.matches(Regex("catalog_id=2&study_sec=[34]")))
    }
}
