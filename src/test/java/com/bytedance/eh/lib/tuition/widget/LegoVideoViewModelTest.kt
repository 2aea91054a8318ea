/*
 * Builds the classroom and UI components, obtains a LegoVideoViewModel through the injected
 * factory and drives its video manager with classroom messages published on the component's config
 * store. A message of type fsm carries a room state whose player field holds an encoded
 * PlayerData. The video manager's state live data should then report the player status and the
 * video. A message of type player carries a bare PlayerData, and the media live data should then
 * hold its progress. Both updates arrive asynchronously, so each check first polls through
 * waitFor.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bootstrap.ClassroomComponent
import app.bootstrap.DaggerClassroomComponent
import app.channel.message.model.ClassroomMessage
import app.di.classvideo.VideoManagerImpl
import app.di.component.AppComponent
import classroom.config.ClassroomConfig
import classroom.ui.di.ClassroomUiComponentImpl
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.edu.classroom.core.Scene
import edu.drariza.classvideo.MediaStatus
import edu.drariza.classvideo.MediaType
import edu.drariza.classvideo.PlayerData
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm
import edu.drariza.common.TalsaVio
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tuition room's class video, made as TuitionRoomManager makes the classroom: the room state's player field
 * tells the video manager which video plays, and the "player" message its progress while it plays.
 */
@RunWith(RobolectricTestRunner::class)
class LegoVideoViewModelTest {

    /**
     * Kept as a field because publish needs its config store and the test compares its room state
     * with the video manager.
     */
    private lateinit var classroomComponent: ClassroomComponent
    private lateinit var model: LegoVideoViewModel

    @Before
    fun setUp() {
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

        val appComponent = AppComponent.holder.component
        classroomComponent = DaggerClassroomComponent.builder().apply {
            setRoomConfig(appComponent)
            setUserId("7")
            setAppId("token-7")
            setToken("eh")
            setClientType(ClientType.ClientTypeStudentNormal)
            setScene(Scene.Live)
        }.build()
        val component = ClassroomUiComponentImpl.builder().apply {
            appComponent(appComponent)
            hostComponent(classroomComponent)
            roomId("7")
            classroomId("7")
        }.build()
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // ViewModelProvider asks the factory for a new instance the first time this class is
        // requested from the owner's store.
        model = ViewModelProvider(owner, TuitionRoomVMInjectedFactory(component)).get(LegoVideoViewModel::class.java)
    }

    /**
     * Wraps a payload in a classroom message of the given type and publishes it as if the room had
     * pushed it.
     */
    private fun publish(type: String, payload: ByteArray) {
        val message = ClassroomMessage()
        message.msgType = type
        message.payloadPb = payload
        classroomComponent.configStore.publish(message)
    }

    /**
     * Polls at most 200 times, sleeping 10 ms and then idling the main looper each round, about 2
     * seconds in all; it returns quietly on timeout, leaving the assertions that follow to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePlayerFieldAndThePlayerMessageReachTheVideoManager() {
        val videoManager = model.videoManager as VideoManagerImpl
        // The room state and the video manager are one object, so the player field of a published
        // room state lands in this manager.
        assertSame(classroomComponent.roomState, videoManager)
        // Nothing has been published yet, so no player state exists.
        assertNull(videoManager.getStateLiveData().value)

        val playing = PlayerData.Builder().identifier("v1").media_type(MediaType.MediaType_Video)
            .media_status(MediaStatus.Status_Playing).play_progress(5000L).build()
        // The spread operator turns the encoded PlayerData bytes into the vararg that
        // ByteString.of takes, and the result becomes the data of a player field marked PlayerOn.
        val fsm = Fsm.Builder().seq_id(4L)
            .player(TalsaVio.Builder().status(TalsaVio.FieldStatus.PlayerOn).data(ByteString.of(*PlayerData.ADAPTER.encode(playing))).build())
            .build()
        publish("fsm", Fsm.ADAPTER.encode(fsm))
        waitFor { videoManager.getStateLiveData().value != null }
        val state = videoManager.getStateLiveData().value!!
        assertEquals(TalsaVio.FieldStatus.PlayerOn, state.playerStatus)
        assertEquals("v1", state.videoData.identifier)
        // The media status is compared by its numeric value, since the state holds it as a number
        // rather than as the enum.
        assertEquals(MediaStatus.Status_Playing.value, state.videoData.mediaStatus)

        // newBuilder copies every field of playing, so only the progress changes, from 5000 to
        // 12000, and the identifier stays v1.
        val progress = playing.newBuilder().play_progress(12000L).build()
        publish("player", PlayerData.ADAPTER.encode(progress))
        waitFor { videoManager.getMediaLiveData().value != null }
        assertEquals(12000, videoManager.getMediaLiveData().value!!.playProgress)
        assertEquals("v1", videoManager.getMediaLiveData().value!!.identifier)
    }
}
