/*
 * Tracks the current user's raised-hand state in a room and exposes it through handUpLiveData.
 * create gets the instance and calls bindHandUpStatus, which subscribes to two HandUpController
 * streams. onCleared disposes both subscriptions. putUpHand and putDownHands call the controller
 * with roomId and set handUpLiveData in their success callbacks, and can also send a stage message
 * through messageManager.
 */
package com.bytedance.eh.lib.tuition.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import classroom.config.ClassroomConfig
import app.logging2.Logger2
import handup.manager.HandUpController
import app.tuition.room.manager.SelfOnStageController
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import edu.drariza.common.UserHandUpAttr
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RequireUpStageViewModel : BaseTuitionRoomViewModel() {
    companion object {
        fun create(
            storeOwner: ViewModelStoreOwner,
            injectedFactory: TuitionRoomVMInjectedFactory
        ): RequireUpStageViewModel {
            val viewModel = ViewModelProvider(
                storeOwner,
                injectedFactory
            ).get(RequireUpStageViewModel::class.java)
            viewModel.bindHandUpStatus()
            return viewModel
        }
    }

    val logger: Logger2
        get() = Logger2("RequireUpStageViewModel")

    @Inject
    lateinit var roomId: String

    @Inject
    lateinit var handUpManager: HandUpController

    @Inject
    lateinit var messageManager: SelfOnStageController

    /**
     * Both Disposables are kept so onCleared can end the subscriptions started in
     * bindHandUpStatus.
     */
    var handUpStatusDisposable: Disposable? = null

    var resetDisposable: Disposable? = null

    /**
     * Written by plain value assignment, which LiveData allows only on the main thread. So the
     * controller's callbacks and streams have to deliver there.
     */
    var handUpLiveData = MutableLiveData<UserHandUpAttr>()

    /**
     * The request message goes out right after handUp is called and does not wait for its result.
     * For example, putUpHand(false) raises the hand with no message.
     */
    fun putUpHand(sendMessage: Boolean = true) {
        logger.info("put up hand")
        val userId = ClassroomConfig.getSession().getAccountInfo().getUserId()()
        handUpManager.handUp(roomId, userId, {
            handUpLiveData.value = UserHandUpAttr(true, "", false, null, null)
        }, null)
        // The local state becomes raised only in the success callback. No failure handler is
        // passed.
        if (sendMessage) {
            messageManager.sendRequestUpStageMessage()
        }
    }

    fun putDownHands(sendOvertimeMessage: Boolean = false) {
        logger.info("put down hands overtime $sendOvertimeMessage")
        // The overtime message is sent before the put-down request, whatever that request's result
        // turns out to be.
        if (sendOvertimeMessage) {
            messageManager.sendStageOvertimeMessage()
        }
        handUpManager.putDown(roomId, {
            // The response is nullable, so a null response sets handUpLiveData to null.
            handUpLiveData.value = it?.user_hand_up_attr
        }, ErrorIgnorer) // 忽略错误
    }

    override fun onCleared() {
        super.onCleared()
        handUpStatusDisposable?.dispose()
        resetDisposable?.dispose()
    }

    fun bindHandUpStatus() {
        // Every emission resets the local state to not raised, whatever the emitted ids contain.
        resetDisposable = handUpManager.getHandUpUserIds().subscribe {
            handUpLiveData.value =
                UserHandUpAttr(false, "", false, null, null) // 用户ID为空字符串就是重置所有用户手的状态.
        }

        // distinctUntilChanged skips consecutive equal attrs, so the log line and the LiveData
        // update happen only on a real change.
        handUpStatusDisposable = handUpManager.handUpAttrs.distinctUntilChanged().subscribe {
            logger.info("handUpStatus changed new status: isHandUp ${it.is_hand_up}  isPickUp ${it.is_pick_up} putDownType ${it.put_down_type.value} handUpTime ${it.hand_up_ts_ms}")
            handUpLiveData.value = it
        }
    }

    /**
     * A singleton whose invoke does nothing, used as the failure callback in putDownHands.
     */
    object ErrorIgnorer : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
        }
    }
}
