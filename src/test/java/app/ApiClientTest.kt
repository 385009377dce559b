/*
 * Runs ApiClient's service against a local MockWebServer to check the wire format: form-encoded
 * POSTs under the base URL, and multipart uploads. It also checks that each JSON reply is read
 * into a ResultInfo whose msg field becomes message.
 */
package app

import app.net.client.ApiClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class ApiClientTest {
    @get:Rule
    val server = MockWebServer()

    @Before
    fun pointAtServer() {
        // Set before each test, so the client built inside it sends its requests to this server.
        System.setProperty("api.base.url", server.url("/api/").toString())
    }

    @Test
    fun postsFormFieldsToTheBaseUrlAndParsesResultInfo() {
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"ok","data":{"id":2,"catalogname":"Funds"}}"""))

        // blockingFirst waits on the test thread for the single reply.
        val result = ApiClient().api.getTopicIndex("2").blockingFirst()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/api/topic/index", request.path)
        assertEquals("catalog_id=2", request.body.readUtf8())
        assertEquals(1, result.code)
        assertEquals("ok", result.message)
        assertEquals(2, result.data.id)
        assertEquals("Funds", result.data.catalogname)
    }

    @Test
    fun uploadFaceSendsMultipartParts() {
        // A code of 0 with an empty data array still parses; only the message is checked.
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"too large","data":[]}"""))
        val text = MediaType.parse("text/plain")
        val face = MultipartBody.Part.createFormData(
            "file", "face.png", RequestBody.create(MediaType.parse("image/png"), "PNG"))

        val result = ApiClient().api.uploadFace(mapOf("uid" to RequestBody.create(text, "7")), face).blockingFirst()

        val request = server.takeRequest()
        val body = request.body.readUtf8()
        assertEquals("/api/user/uploadFace", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        // Each part's value follows the blank line that ends its headers, with CRLF line ends.
        assertTrue(body.contains("name=\"uid\"") && body.contains("\r\n\r\n7\r\n"))
        assertTrue(body.contains("name=\"file\"; filename=\"face.png\"") && body.contains("\r\n\r\nPNG\r\n"))
        assertEquals("too large", result.message)
    }
}
