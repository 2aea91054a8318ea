/*
 * Checks that ApiErrorInterceptor.signRequest adds common query values and a token header to
 * classroom URLs and leaves other URLs alone. setUp installs a global ClassroomConfig before each
 * test, and the expected values in the assertions come straight from its builder calls.
 */
package app.network3

import classroom.config.ClassroomConfig
import com.sdk.rest.client.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The classroom requests are signed through the ClassroomConfig the app builds (the Logger2/ClassroomConfig cycle). */
@RunWith(RobolectricTestRunner::class)
class ApiErrorInterceptorTest {

    @Before
    fun setUp() {
        // Built here each time: another test may have left a config with other ids.
        val builder = ClassroomConfig.Builder(RuntimeEnvironment.getApplication())
        builder.configureAccount { it.setUserId { "u42" } }
        builder.configureAppProperty {
            it.setAppId(1128)
            it.setDeviceIdProvider { "d1" }
            it.setInstallIdProvider { "i1" }
            it.setAppVersion(682)
            it.setAppKey("key")
            it.setFpid(6)
            it.setChannel("test")
        }
        ClassroomConfig.instance = builder.build()
        // The token is set on the installed instance after it is built, and it supplies the
        // room_id part of the header, which appears as room-7 in the check below.
        ClassroomConfig.getInstance().token = "room-7"
    }

    @Test
    fun classroomRequestGetsCommonParamsAndToken() {
        val request = Request.Builder().url("https://api.example.com/classroom/room/v1/enter").build()

        val signed = ApiErrorInterceptor().signRequest(request)

        // The app id 1128 and app version 682 set in setUp come back as the aid and host_version
        // query values.
        assertTrue(signed.url(), signed.url().contains("aid=1128"))
        assertTrue(signed.url(), signed.url().contains("host_version=682"))
        val header = signed.headers().first { it.name == "Classroom-Token" }
        assertTrue(header.value, header.value.startsWith("user_id=u42;room_id=room-7;token="))
    }

    @Test
    fun otherRequestPassesUntouched() {
        val request = Request.Builder().url("https://api.example.com/user/info").build()

        // assertSame shows that a non-classroom request is returned as the same object, not a
        // copy, and the request gains no headers.
        assertSame(request, ApiErrorInterceptor().signRequest(request))
        assertEquals(0, request.headers().size)
    }
}
