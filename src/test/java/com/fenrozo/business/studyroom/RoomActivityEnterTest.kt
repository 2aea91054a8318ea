package com.fenrozo.business.studyroom

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import app.albedor.EventBuilder
import app.albedor.EventHandler
import app.classmate2.ClassmateRepository
import app.prefs.store.LoginPrefs
import app.user.UserRepository
import com.fenrozo.business.login.viewmodel.LoginViewModel
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel
import k.c0.a.k.login.LoginStatus
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belnodex.edu.ei.R
import com.fenrozo.business.home.HomeViewModel
import com.fenrozo.business.studyroom.widget.BottomButtonContainer
import com.fenrozo.business.studyroom.home.viewmodel.RoomHomeListViewModel
import com.fenrozo.business.studyroom.privatechat.PrivateChatActivity
import com.fenrozo.business.studyroom.privatechat.PrivateChatToolsContainer
import common.business.context.dialog.ProgressLoadingDialogFragment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import edu.drariza.stage.PrivateChatData
import edu.drariza.stage.PrivateChatUser
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.floatwindow.FloatManager
import app.tuition.floatwindow.FloatWindowManager
import androidx.lifecycle.ViewModelProvider
import app.channel.message.model.ClassroomMessage
import app.classroom.config.TuitionRoomManager
import app.classroom.config.TuitionRoomManager.EnterRoomResult
import app.router.Router
import classroom.config.ClassroomConfig
import app.classroom.config.ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.UserIdProvider
import com.bytedance.rpc.serialize.WireSerializeFactory
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel
import com.sun.net.httpserver.HttpServer
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetRoomTokenResp` as GetRoomTokenResp
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$StudentGetRoomTokenFailReason` as FailReason
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoom` as TuitionRoom
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$GetTuitionRoomDetailResp` as GetTuitionRoomDetailResp
import edu.drariza.chat.ChatChannelMessage
import edu.drariza.chat.ChatItem
import edu.drariza.common.ChannelConfig
import edu.drariza.common.EquipmentTalsaVio
import edu.drariza.common.Fsm
import edu.drariza.common.RoomInfo
import edu.drariza.common.RtcConfig
import edu.drariza.common.TalsaVio
import edu.drariza.common.TeacherState
import edu.drariza.common.UserCameraState
import edu.drariza.room.EnterRoomRequest
import edu.drariza.room.EnterRoomResponse
import lib.rpc.core.meta.RequestMeta
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import rpc.core.ServiceFactory
import standin.server.StandInServer
import studyroom.home.list.HomeRoomItem
import k.c0.c.m.f.event.RoomWidgetInfoBean
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The study room page, opened from its route, asks the study room server for the room's token, enters the classroom
 * room with it (the classroom component the tuition room builds), shows the room and stays up while the room pushes
 * its state and a chat message. Both servers are local here. The study room's own pages: the loading dialog stands over
 * the room while it asks for its token; the room opens the private chat page when the room state says the teacher's
 * private chat with this student has begun, and the page closes with RESULT_OK for the room when the teacher ends it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomActivityEnterTest {

    private lateinit var server: HttpServer
    private val enterRequests = CopyOnWriteArrayList<EnterRoomRequest>()

    private fun HttpServer.answer(path: String, body: () -> ByteArray) {
        createContext(path) { exchange ->
            exchange.requestBody.readBytes()
            val bytes = body()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** The user the classroom knows (its Classroom-Token): 42, unless a test signs in. */
    private var classroomUser: () -> String = { "42" }

    /** The token answer waits for this gate (open unless a test closes it). */
    @Volatile
    private var tokenGate = CountDownLatch(0)

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.answer("/h_cloud/ehs/self_learning_v2/get_room_token") {
            tokenGate.await(10, TimeUnit.SECONDS)
            val token = GetRoomTokenResp()
            token.roomId = 7L
            token.token = "token-7"
            token.odinId = 42L
            token.failReason = FailReason()
            WireSerializeFactory().getSerializer(token, RequestMeta.PB).serialize()
        }
        server.createContext("/classroom/room/v1/enter_room/") { exchange ->
            enterRequests.add(EnterRoomRequest.ADAPTER.decode(exchange.requestBody.readBytes()))
            val body = EnterRoomResponse.ADAPTER.encode(EnterRoomResponse.Builder()
                .room_info(RoomInfo.Builder().room_id("7").teacher_id("t1").build())
                .channel_conf(ChannelConfig.Builder().build())
                .rtc_conf(RtcConfig.Builder().build())
                .fsm(Fsm.Builder().seq_id(1L).room_status(Fsm.RoomStatus.DuringTeaching).build())
                .build())
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.answer("/h_cloud/client/tuition_room/get_detail") {
            val detail = GetTuitionRoomDetailResp()
            detail.room = TuitionRoom()
            detail.room.roomId = 7L
            detail.room.roomName = "room seven"
            WireSerializeFactory().getSerializer(detail, RequestMeta.PB).serialize()
        }
        server.start()
        ServiceFactory.setBaseUrl("http://localhost:" + server.address.port + "/")

        val builder = ClassroomConfig.Builder(RuntimeEnvironment.getApplication())
        builder.configureAccount { it.setUserId { classroomUser() } }
        builder.configureAppProperty {
            it.setAppId(1128)
            it.setDeviceIdProvider { "d1" }
            it.setInstallIdProvider { "i1" }
            it.setAppVersion(682)
            it.setAppKey("key")
            it.setFpid(6)
            it.setChannel("test")
        }
        builder.configureNetwork {
            it.host = "localhost:" + server.address.port
            it.setDebug(true)
        }
        ClassroomConfig.instance = builder.build()
    }

    @After
    fun tearDown() {
        System.clearProperty("ei.server")
        FloatWindowManager.onCloseFloat()
        ShadowSettings.setCanDrawOverlays(false)
        TuitionRoomManager.clearRoom()
        ServiceFactory.setBaseUrl(null)
        // A signed-in user stays in memory, a static that outlives this test's application.
        UserRepository.INSTANCE.clearMem()
        server.stop(0)
    }

    /** The requests run on the io pool; their results reach the main thread. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun publish(type: String, payload: ByteArray) {
        val message = ClassroomMessage()
        message.msgType = type
        message.payloadPb = payload
        TuitionRoomManager.roomControlViewModel!!.messageDispatcher.publish(message)
    }

    private fun privateChat(status: TalsaVio.FieldStatus, seq: Long) {
        val chat = PrivateChatData.Builder()
            .uniq_id("chat-1")
            .initiator(PrivateChatUser("t1"))
            .target(PrivateChatUser("42"))
            .invite_expire_time_ms(60_000L)
            .build()
        publish("fsm", Fsm.ADAPTER.encode(Fsm.Builder().seq_id(seq)
            .private_chat(TalsaVio.Builder().status(status).data(ByteString.of(*PrivateChatData.ADAPTER.encode(chat))).build())
            .build()))
    }

    @Test
    fun theRoomIsEnteredShownAndStaysUpWhileTheRoomPushes() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null }

        // The token's room was entered at the classroom server, and the page shows the room's name.
        assertEquals("room seven", roomModel.roomTitle.value)
        assertEquals(RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED, roomModel.enterState)
        assertEquals(1, enterRequests.size)
        assertEquals("7", enterRequests[0].room_id)
        assertEquals(Lifecycle.State.RESUMED, room.lifecycle.currentState)

        // The room pushes the teacher's equipment, then a chat message: the page's models follow, the page stays.
        val equipment = EquipmentTalsaVio.Builder()
            .teacher_state(TeacherState.TeacherStateOnline)
            .teacher_camera_state(UserCameraState(true, true, true, 1))
            .build()
        publish("fsm", Fsm.ADAPTER.encode(Fsm.Builder().seq_id(2L)
            .equipment(TalsaVio.Builder().data(ByteString.of(*EquipmentTalsaVio.ADAPTER.encode(equipment))).build())
            .build()))
        val item = ChatItem.Builder()
            .msg_id("m1")
            .user_info(ChatItem.ChatUserInfo.Builder().user_id("u7").user_name("Lily").avatar_url("lily.png").build())
            .content("hello")
            .build()
        publish("chat", ChatChannelMessage.ADAPTER.encode(ChatChannelMessage(listOf(item))))
        waitFor { TuitionRoomManager.messageBlockViewModel?.messages?.value?.isNotEmpty() == true }

        assertNotNull(TuitionRoomManager.messageBlockViewModel?.messages?.value)
        assertTrue(TuitionRoomManager.messageBlockViewModel!!.messages.value!!.isNotEmpty())
        assertEquals(Lifecycle.State.RESUMED, room.lifecycle.currentState)
        assertFalse(room.isFinishing)
    }

    /**
     * The room's link followed again from inside the room (the page brought forward with the same lecture) enters the
     * room once more: the room shown before, its views attached, is let go first.
     */
    @Test
    fun followingTheSameRoomAgainFromInsideTheRoomEntersItOnceMore() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open())
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(RoomActivity::class.java, intent).setup()
        val roomModel = ViewModelProvider(page.get())[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null }
        val shown = TuitionRoomManager.roomControlViewModel

        page.newIntent(intent)
        waitFor { TuitionRoomManager.roomControlViewModel.let { it != null && it !== shown } && roomModel.getState().roomEnterStatus is EnterRoomResult.Success }

        assertEquals(2, enterRequests.size)
        assertTrue(roomModel.getState().roomEnterStatus.toString(), roomModel.getState().roomEnterStatus is EnterRoomResult.Success)
    }

    @Test
    fun theLoadingDialogStandsOverTheRoomUntilItIsEntered() {
        tokenGate = CountDownLatch(1)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val loading = room.supportFragmentManager.findFragmentByTag("ProgressLoadingDialogFragment")
        assertTrue(loading is ProgressLoadingDialogFragment)
        assertEquals(Lifecycle.State.RESUMED, loading!!.lifecycle.currentState)

        tokenGate.countDown()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null && room.supportFragmentManager.findFragmentByTag("ProgressLoadingDialogFragment") == null }
        assertEquals("room seven", roomModel.roomTitle.value)
        assertEquals(null, room.supportFragmentManager.findFragmentByTag("ProgressLoadingDialogFragment"))
    }

    @Test
    fun theRoomOpensThePrivateChatPageAndTheTeachersCloseEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null }
        assertEquals(RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED, roomModel.enterState)

        while (shadowOf(room).nextStartedActivityForResult != null) {
            // the room's own start (its route) is not what this test looks at
        }
        // The teacher calls this student (uid 42) to a private chat, then the chat runs: the room opens the chat page.
        privateChat(TalsaVio.FieldStatus.PrivateChatOpen, 2L)
        waitFor { TuitionRoomManager.privateChatViewModel?.statusLiveData?.value != null }
        privateChat(TalsaVio.FieldStatus.PrivateChatInProcess, 3L)
        waitFor { shadowOf(room).peekNextStartedActivityForResult() != null }
        val started = shadowOf(room).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(PrivateChatActivity::class.java.name, started.intent.component!!.className)
        assertEquals(2002, started.requestCode)
        assertEquals("7", started.intent.getStringExtra("extra_room_id"))

        val controller = Robolectric.buildActivity(PrivateChatActivity::class.java, started.intent).setup()
        val page = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.RESUMED, page.lifecycle.currentState)
        assertNotNull(page.findViewById<PrivateChatToolsContainer>(R.id.tools_container))

        // The teacher ends the chat: the page closes and hands RESULT_OK back to the room.
        privateChat(TalsaVio.FieldStatus.PrivateChatClose, 4L)
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    /**
     * Seated in the room, the page asks once on each return until the user allows its float window (its dialog, then
     * the settings page; not asked again after): the float window shows the study time counting from the seat as the
     * room's study timer ticks, and leaving the room (离开座位) closes it. On the next visit, the overlay allowed
     * before, the page makes the float window before the room is entered; away from the page it counts from the entry
     * until the seat (not from the last visit's seat), then from the seat.
     */
    @Test
    fun theFloatWindowShowsTheStudyTimeCountingFromTheSeat() {
        System.setProperty("ei.server", StandInServer.get().url())
        ServiceFactory.setBaseUrl(StandInServer.get().url())
        val app = RuntimeEnvironment.getApplication()
        val lectureId = listedRoom().roomId.toString()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", lectureId).open())
        val page = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val room = page.get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null }
        roomModel.startStudyTimers() // the seat taken (开始学习)
        roomModel.isOnSeat.value = true

        // The page's float dialog refused (取消), each return to the page asks once again.
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val asked = ShadowDialog.getShownDialogs().size
        page.pause().stop().restart().resume()
        assertEquals(asked + 1, ShadowDialog.getShownDialogs().size)

        // Its 去开启 opens the settings page; the user allows the overlay there and comes back, not asked again.
        val ask = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(room).nextStartedActivityForResult.intent
        page.pause().stop()
        ShadowSettings.setCanDrawOverlays(true)
        page.restart()
        shadowOf(room).receiveResult(settings, Activity.RESULT_CANCELED, null)
        page.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(asked + 1, ShadowDialog.getShownDialogs().size)
        var duration = FloatManager.floatViews["tuition_float"]!!.findViewById<TextView>(R.id.tv_student_duration)

        // 65 s later the room's study timer's next tick shows the time since the seat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        waitFor { duration.text.toString() == "00:01:05" }
        assertEquals("00:01:05", duration.text.toString())

        room.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { room.isFinishing }
        page.pause().stop().destroy()
        assertNull(FloatManager.floatViews["tuition_float"])

        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", lectureId).open())
        val next = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        duration = FloatManager.floatViews["tuition_float"]!!.findViewById(R.id.tv_student_duration)
        val nextModel = ViewModelProvider(next.get())[RoomViewModel::class.java]
        waitFor { nextModel.roomTitle.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        next.pause().stop() // away from the page before the seat: under a minute, not since the last seat
        nextTick()
        assertTrue(duration.text.toString(), duration.text.startsWith("00:00:"))

        next.restart().resume()
        nextModel.startStudyTimers()
        next.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        nextTick()
        assertEquals("00:01:05", duration.text.toString())
    }

    /** The room's study timer ticks each second (real time) with the time the clock, idle till then, shows. */
    private fun nextTick() {
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Today's study minutes that the home's header shows, as the stand-in server counts them. */
    private fun studyMinutes(): Int {
        val home = HomeViewModel()
        home.fetchUserStudyInfo()
        waitFor { home.getUserStudyInfo().value != null }
        return home.getUserStudyInfo().value!!.todayStudyDuration
    }

    /**
     * Against the stand-in server (its URL as the start command's setting, so the classroom host is it too): the
     * room of a tab's list is entered and shown under its name and its teacher with this user in it, whose entry
     * the room's list gives in the seconds it counts from; the hand raised for a seat (抢座) is kept until it is put
     * down; and the study time recorded in the room is the home's study time.
     */
    /** The room that the stand-in server's list shows on the tab (type 6), as the list shows it now. */
    private fun listedRoom(): RoomWidgetInfoBean {
        val list = RoomHomeListViewModel()
        list.setRoomType(6)
        list.loadRoomList()
        waitFor { list.listLiveData.value != null }
        return (list.listLiveData.value!!.single().itemData as HomeRoomItem.HomeRoomBeanItem).bean
    }

    @Test
    fun aRoomOfTheStandInServersListIsEnteredAndItsStudyTimeIsTheHomesStudyTime() {
        System.setProperty("ei.server", StandInServer.get().url())
        ServiceFactory.setBaseUrl(StandInServer.get().url())
        val listed = listedRoom()

        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", listed.roomId.toString()).open())
        // Taken before the page starts, as the room may be entered while it starts.
        val entered = System.currentTimeMillis() / 1000
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.roomTitle.value != null && roomModel.studentCount.value != null }
        assertEquals(listed.title, roomModel.roomTitle.value)
        assertEquals(RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED, roomModel.enterState)
        assertEquals(1, roomModel.studentCount.value)
        // The tab's room 204 is 李老师's (data.json's teacher 800002), which the report carries on.
        assertEquals("李老师", roomModel.teacherName)
        assertEquals(800002L, roomModel.roomInfo.teacherId)

        val students = StudentListViewModel()
        students.loadStudyList(listed.roomId)
        waitFor { students.studyListResult.value != null }
        val times = students.studyListResult.value!!.torneLorBeginTimes.single()
        assertTrue(times.enterRoomTime in entered..System.currentTimeMillis() / 1000)
        assertEquals(times.enterRoomTime, students.studyListResult.value!!.userList.single().lastEnterRoomTimeMsec / 1000)

        val hands = TuitionRoomManager.requireUpStageViewModel!!
        val raised = System.currentTimeMillis()
        hands.putUpHand(false)
        waitFor { hands.handUpLiveData.value?.is_hand_up == true }
        assertTrue(hands.handUpLiveData.value!!.is_hand_up)
        hands.putDownHands()
        waitFor { hands.handUpLiveData.value?.is_hand_up == false }
        assertTrue(hands.handUpLiveData.value!!.hand_up_ts_ms >= raised)
        hands.putDownHands()
        waitFor { hands.handUpLiveData.value?.hand_up_ts_ms == 0L }
        assertEquals(0L, hands.handUpLiveData.value!!.hand_up_ts_ms)

        val before = studyMinutes()
        roomModel.studyTime.value = 150_000L
        roomModel.recordStudyTime()
        waitFor { studyMinutes() == before + 2 }
        assertEquals(before + 2, studyMinutes())
    }

    /**
     * Leaving after sitting down (back, then the dialog's 离开座位) exits the classroom room: the page closes with the
     * study ended (its time recorded) and the stand-in server's list no longer counts this user in the room; the
     * room's statistics uploads are answered.
     */
    @Test
    fun leavingTheSeatExitsTheRoomSoTheListNoLongerCountsTheUser() {
        System.setProperty("ei.server", StandInServer.get().url())
        ServiceFactory.setBaseUrl(StandInServer.get().url())
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", listedRoom().roomId.toString()).open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.studentCount.value != null }
        val inRoom = listedRoom().onlineCount
        roomModel.recordStudyStartTime()
        roomModel.isOnSeat.value = true

        room.onBackPressed()
        val leave = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("取消", leave.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { room.isFinishing }
        assertTrue(room.isFinishing)
        assertTrue(roomModel.releaseRoomOnExit)
        assertEquals(inRoom - 1, listedRoom().onlineCount)
        // The room's statistics, uploaded on entering and on leaving, were taken.
        waitFor { statistics("statistics_upload_room_data_success") >= 2 }
        assertTrue(statistics("statistics_upload_room_data_success") >= 2)
        assertEquals(0, statistics("statistics_upload_room_data_failed"))
    }

    /**
     * Signed in and seated (开始学习), a tap on an empty seat asks for the seat as the bottom bar's 抢座 does: the hand
     * goes up at the stand-in server and the bar waits for the teacher.
     */
    @Test
    fun aTapOnAnEmptySeatPutsTheHandUpAsTheBottomButtonDoes() {
        System.setProperty("ei.server", StandInServer.get().url())
        ServiceFactory.setBaseUrl(StandInServer.get().url())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", listedRoom().roomId.toString()).open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { ViewModelProvider(room)[RoomViewModel::class.java].studentCount.value != null }
        signIn("13900004646")
        room.findViewById<View>(R.id.rv_start_learning).performClick()

        val seat = room.findViewById<View>(R.id.svc_stu2).findViewById<View>(R.id.fl_container_request_mic)
        assertTrue(seat.isShown)
        seat.performClick()
        val hands = TuitionRoomManager.requireUpStageViewModel!!
        waitFor { hands.handUpLiveData.value?.is_hand_up == true }
        assertEquals(true, hands.handUpLiveData.value?.is_hand_up)
        assertTrue(room.findViewById<BottomButtonContainer>(R.id.bbc_bottom_button_container).isHandsUpPending())
        hands.putDownHands() // the stand-in server keeps the hand for the next test in the room
        waitFor { hands.handUpLiveData.value?.is_hand_up == false }
    }

    /** Signs in with the code that the stand-in server logged for the number. */
    private fun signIn(phone: String) {
        val login = LoginViewModel(object : EventHandler {
            override fun getNextHandler(): EventHandler? = null
            override fun setNextHandler(handler: EventHandler) {}
            override fun handleTrackEvent(builder: EventBuilder) {}
        })
        login.sendVerificationCode(phone)
        waitFor { login.countdownLiveData.value == 1 }
        val code = ShadowLog.getLogsForTag("StandInServer")
            .last { it.msg.startsWith("verification code for $phone: ") }.msg.takeLast(4)
        login.normalLogin(phone, code)
        waitFor { login.stateLiveData.value == LoginStatus.SUCCESS }
        assertEquals(LoginStatus.SUCCESS, login.stateLiveData.value)
    }

    /** The room page that following the link opens (the route interceptor's invitation path), once it asked its token. */
    private fun follow(link: String): RoomActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.build(app, link).open()
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomModel = ViewModelProvider(room)[RoomViewModel::class.java]
        waitFor { roomModel.studentCount.value != null || room.isFinishing }
        return room
    }

    /**
     * Against the stand-in server: the inviter in a room invites a classmate from the room's 邀请同学 drawer, and the
     * server logs the link it would push; the classmate who follows it enters the room the inviter was in (the inviter
     * left it first: one process holds one room); a link whose token the server never gave enters none (进入自习室失败（0）).
     */
    @Test
    fun aClassmateFollowingTheInvitationLinkEntersTheInvitersRoom() {
        System.setProperty("ei.server", StandInServer.get().url())
        ServiceFactory.setBaseUrl(StandInServer.get().url())
        // The classroom knows each user by the signed-in id, as the app's own configuration gives it.
        classroomUser = { UserIdProvider.INSTANCE.invoke() }
        signIn("13900007702")
        val classmate = LoginPrefs.userId
        signIn("13900007701")
        val inviter = LoginPrefs.userId
        val listed = listedRoom()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", listed.roomId.toString()).open())
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { ViewModelProvider(room)[RoomViewModel::class.java].studentCount.value != null }

        var invited = false
        ClassmateListViewModel(ClassmateRepository()).inviteClassmate(classmate, object : ClassmateListViewModel.Callback {
            override fun onSuccess() {
                invited = true
            }

            override fun onFail(errorCode: Int) {}

            override fun onError(exception: Throwable) {}
        })
        waitFor { invited }
        room.onBackPressed()
        waitFor { room.isFinishing }
        val link = ShadowLog.getLogsForTag("StandInServer").last { it.msg.startsWith("invitation link for $classmate: ") }
            .msg.substringAfter(": ")
        assertTrue(link, link.startsWith("hsnapsolve://tuition_list?from_user_id=$inviter&invited_token="))

        signIn("13900007702")
        val invitedRoom = follow(link)
        val roomModel = ViewModelProvider(invitedRoom)[RoomViewModel::class.java]
        assertEquals(RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED, roomModel.enterState)
        assertEquals(listed.title, roomModel.roomTitle.value)
        assertEquals(listed.roomId.toString(), roomModel.roomInfo.roomId)
        assertEquals(1, roomModel.studentCount.value)
        invitedRoom.onBackPressed()
        waitFor { invitedRoom.isFinishing }

        val unknown = follow("hsnapsolve://tuition_list?from_user_id=$inviter&invited_token=not-given")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unknown.isFinishing)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)
        assertEquals("进入自习室失败（0）", toast.text.toString())
    }

    private fun statistics(message: String) = ShadowLog.getLogs().count { it.msg.startsWith(message) }
}
