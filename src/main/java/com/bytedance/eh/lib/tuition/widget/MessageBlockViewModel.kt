package com.bytedance.eh.lib.tuition.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.chat.core.ChatController
import app.chat.core.OperatorListener
import app.classroom.fsm.ChatBus
import app.logging2.Logger2
import app.room.manager.RoomRepository
import app.tuition.message.BaseTuitionRoomMessage
import app.tuition.room.manager.SelfOnStageController
import classroom.config.ClassroomConfig
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import com.edu.classroom.im.api.Operator
import edu.drariza.chat.ChatItem
import javax.inject.Inject

/**
 * The room's chat as tuition room messages. Every change the chat controller reports (append,
 * insert, update, reload, clear) is applied to one list of BaseTuitionRoomMessage, and the whole
 * list is posted to [messages], the newest message last. SelfOnStageController sends its stage
 * messages through [imManager].
 */
class MessageBlockViewModel : BaseTuitionRoomViewModel() {

    companion object {
        fun obtain(storeOwner: ViewModelStoreOwner, injectedFactory: TuitionRoomVMInjectedFactory): MessageBlockViewModel {
            val vm = ViewModelProvider(storeOwner, injectedFactory).get(MessageBlockViewModel::class.java)
            vm.bind()
            return vm
        }
    }

    @Inject
    lateinit var roomManager: RoomRepository

    @Inject
    lateinit var messageStore: ChatBus

    @Inject
    lateinit var messageManager: SelfOnStageController

    @Inject
    lateinit var imManager: ChatController

    val messages = MutableLiveData<ArrayList<BaseTuitionRoomMessage>>()

    private val items = ArrayList<BaseTuitionRoomMessage>()

    private val logger = Logger2("MessageBlockViewModel")

    private val operatorListener = object : OperatorListener {
        override fun onOperatorEvent(operator: Operator) {
            apply(operator)
        }
    }

    fun bind() {
        messageManager.setViewModel(this)
        imManager.setOperatorListener(operatorListener)
    }

    private fun toMessage(item: ChatItem): BaseTuitionRoomMessage {
        val userId = ClassroomConfig.getSession().getAccountInfo().getUserIdProvider()()
        return BaseTuitionRoomMessage.create(item, userId, roomManager.getRoomInfo().value)
    }

    private fun apply(operator: Operator) {
        synchronized(items) {
            when (operator) {
                is Operator.Append -> operator.items.forEach { items.add(toMessage(it)) }
                // The chat hands each new batch as Append and again as Insert without a place (-1): only a placed Insert adds.
                is Operator.Insert -> if (operator.position >= 0) {
                    val position = operator.position.coerceIn(0, items.size)
                    items.addAll(position, operator.items.map { toMessage(it) })
                }
                is Operator.Update -> if (operator.position in items.indices) {
                    items[operator.position] = toMessage(operator.item)
                }
                is Operator.Reload -> {
                    items.clear()
                    operator.items.forEach { items.add(toMessage(it)) }
                }
                is Operator.Clear -> items.clear()
                else -> logger.info("unknown chat operator $operator")
            }
            // A copy, so observers never see the list change under them.
            messages.postValue(ArrayList(items))
        }
    }

    override fun onCleared() {
        super.onCleared()
        imManager.setOperatorListener(null)
        messageManager.clearViewModel()
    }
}
