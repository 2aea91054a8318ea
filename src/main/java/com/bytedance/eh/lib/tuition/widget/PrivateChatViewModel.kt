/*
 * Turns private-chat events from PrivateChatController into LiveData for the UI. create gets the
 * instance from ViewModelProvider and calls bindMessageListener, which initializes the controller
 * and registers one listener. onCleared removes that listener and releases the controller, so
 * these two steps frame the ViewModel's life. Each incoming message goes to messages. When the
 * message's receiver is the logged-in user, its status also drives statusLiveData, the video
 * texture in textureLiveData and notices sent through messageManager. closePrivateChat reports the
 * outcome from privateChatResponses to an optional callback.
 */
package com.bytedance.eh.lib.tuition.widget

import android.annotation.SuppressLint
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.rtc.oner.StageStreamProvider
import classroom.config.ClassroomConfig
import app.logging2.Logger2
import app.privatechat2.PrivateChatController
import app.privatechat2.PrivateChatHandler
import app.privatechat2.PrivateChatMessage
import app.privatechat2.PrivateChatService2
import app.privatechat2.PrivateChatState
import app.room.manager.RoomRepository
import app.classroom.equipment.UserListRepository
import app.tuition.room.manager.SelfOnStageController
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import edu.drariza.common.ErrNo
import javax.inject.Inject

class PrivateChatViewModel : BaseTuitionRoomViewModel() {
    companion object {
        /**
         * ViewModelProvider returns the existing instance for the same store owner, so every call
         * to create runs bindMessageListener again on that same instance.
         */
        fun create(
            storeOwner: ViewModelStoreOwner,
            injectedFactory: TuitionRoomVMInjectedFactory
        ): PrivateChatViewModel {
            val viewModel = ViewModelProvider(
                storeOwner,
                injectedFactory
            ).get(PrivateChatViewModel::class.java)
            viewModel.bindMessageListener()
            return viewModel
        }
    }

    /**
     * Filled with postValue from the listener, which works from any thread. If several posts
     * arrive before the main thread runs, observers see only the last one.
     */
    val messages = MutableLiveData<PrivateChatMessage>()
    /**
     * Gets the status of messages addressed to the current user, and also every Close status
     * whatever its receiver.
     */
    val statusLiveData = MutableLiveData<PrivateChatState>()

    @Inject
    lateinit var privateChatManager: PrivateChatService2

    @Inject
    lateinit var privateChatProvider: PrivateChatController

    /**
     * Holds the receiver's stream view during an in-progress chat for the current user. It is
     * posted null on Close, and onCleared detaches it from its parent.
     */
    val textureLiveData = MutableLiveData<TextureView>()

    @Inject
    lateinit var apertureProvider: StageStreamProvider

    @Inject
    lateinit var userInfoManager: UserListRepository

    @Inject
    lateinit var messageManager: SelfOnStageController

    @Inject
    lateinit var roomManager: RoomRepository

    /**
     * A new Logger2 with the same tag is built on each access.
     */
    val logger: Logger2
        get() = Logger2("PrivateChatViewModel")

    /**
     * One stable instance is needed because the same object is registered in bindMessageListener
     * and removed in onCleared.
     */
    private val messageListener = PrivateChatListener()

    /**
     * Declared inner so it can post to the enclosing ViewModel's LiveData fields.
     */
    inner class PrivateChatListener : PrivateChatHandler {
        override fun handle(message: PrivateChatMessage) {
            messages.postValue(message)
            // whether the message is addressed to the logged-in user
            val isCurrentUser =
                ClassroomConfig.getSession().getAccountInfo().getUserId()() == message.receiverUid
            if (isCurrentUser) {
                statusLiveData.postValue(message.status)
            }
            // Only the current user gets side effects. For example, an InProgress message for
            // another receiver is only logged and posted to messages.
            when (message.status) {
                PrivateChatState.Close -> {
                    logger.info("privateChatStatus close")
                    if (isCurrentUser) {
                        textureLiveData.postValue(null)
                    }
                    statusLiveData.postValue(message.status)
                }
                PrivateChatState.InProgress -> {
                    logger.info("privateChatStatus inProgress")
                    if (isCurrentUser) {
                        // Calls muteVideo with false before the stream view is fetched.
                        userInfoManager.muteVideo(false, null)
                        // Posts the view that is already available at once. The observer below has
                        // no lifecycle owner, so it keeps forwarding later views until it is
                        // removed.
                        apertureProvider.getTextureViewByUid(message.receiverUid, false, null).value?.let {
                            textureLiveData.postValue(it)
                        }
                        apertureProvider.getTextureViewByUid(message.receiverUid, false, null)
                            .observeForever { textureView ->
                                textureLiveData.postValue(textureView)
                            }
                        // If room info is not loaded yet, no notice is sent.
                        roomManager.roomInfo.value?.let {
                            messageManager.sendPrivateChatStop(
                                it.teacher_avatar,
                                it.teacher_name
                            )
                        }
                    }
                }
                PrivateChatState.Open -> {
                    logger.info("privateChatStatus open")
                    if (isCurrentUser) {
                        // Sends the chat-in notice with the teacher's avatar and name taken from
                        // the current room info.
                        roomManager.roomInfo.value?.let {
                            messageManager.sendPrivateChatIn(it.teacher_avatar, it.teacher_name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the caller of closePrivateChat learn the outcome. Exactly one method is called per
     * result the stream emits.
     */
    interface CloseCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult lint
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    fun closePrivateChat(callback: CloseCallback?) {
        privateChatManager.privateChatResponses
            .subscribe({
                // Only ErrNo.SUCCESS counts as success. Any other code, or an error from the
                // stream, goes to onFailure. With a null callback the result is only logged.
                if (it.err_no == ErrNo.SUCCESS) {
                    logger.info("closePrivateChat success")
                    callback?.onSuccess()
                } else {
                    logger.info("closePrivateChat fail,error code:${it.err_no}")
                    callback?.onFailure()
                }
            }, {
                logger.info("closePrivateChat fail,throwable:$it")
                callback?.onFailure()
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the texture view from whatever layout holds it, so the view does not stay
        // attached after this ViewModel is gone.
        textureLiveData.value?.let { textureView ->
            (textureView.parent as? ViewGroup)?.let { viewGroup ->
                viewGroup.removeView(textureView)
            }
        }
        // The listener is unregistered before release, which reverses the order used in
        // bindMessageListener.
        privateChatProvider.onPrivateChatRemoved(messageListener)
        privateChatProvider.release()
    }

    fun bindMessageListener() {
        // The controller is initialized before the listener is registered with it.
        privateChatProvider.init()
        privateChatProvider.onPrivateChatChanged(messageListener)
    }
}
