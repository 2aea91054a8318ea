/*
 * Shows the room's bulletin board as a list inside a right-side drawer, fed from the shared
 * message LiveData in TuitionRoomManager.messageBlockViewModel. Every refresh filters the whole
 * message list through isFilterBulletinMsgType and hands the result to the adapter. The observers
 * for messages and for seatingTime are attached only while the drawer is open and are removed when
 * it closes. seatingTime acts as an unread count: a banner appears when the count is above zero
 * and the list is scrolled away from the top, and scrolling back to the top posts 0 to clear it.
 */
package com.fenrozo.business.studyroom.bulletin

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.config.TuitionRoomManager
import app.classroom.config.ClassroomConfig
import app.service.locator.ServiceLocator
import app.tuition.message.BaseTuitionRoomMessage
import app.tuition.message.ClassmateJoinMessage
import app.tuition.message.PraiseMessage
import com.fenrozo.business.studyroom.adapter.BulletinBoardListAdapter
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundLinearLayout

class BulletinBoardFragment : BaseFragment(), DrawerLayout.DrawerListener {

    /**
     * Looked up on the host activity, not this fragment's layout; if it is null the drawer
     * listener is never added, so the observers never register.
     */
    private var drawerLayout: DrawerLayout? = null

    private var roomViewModel: RoomViewModel? = null

    /**
     * Created eagerly so refreshRecyclerView can always call it, whatever state the view is in.
     */
    private var bulletinBoardListAdapter: BulletinBoardListAdapter =
        BulletinBoardListAdapter()

    /**
     * Read by the unread observer and the scroll listener to get the first visible row.
     */
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Lives in the activity's layout; it is only ever hidden here, together with the unread
     * banner.
     */
    private var newMessageIcon: UHDITextView? = null

    /**
     * Only the newest message decides whether to refresh. For example, a list ending in a praise
     * message for another user skips the refresh, even if earlier entries changed.
     */
    private val messageListObserver = object : Observer<List<BaseTuitionRoomMessage>> {
        override fun onChanged(t: List<BaseTuitionRoomMessage>) {
            if (t.isEmpty()) {
                return
            }
            var lastMessage = t.last()
            if (isFilterBulletinMsgType(lastMessage)) {
                return
            }
            refreshRecyclerView()
        }
    }

    /**
     * Example: t = 3 with row 5 at the top shows the banner with 3 filled into the string; t = 3
     * at row 0, or t = 0 anywhere, hides it.
     */
    private val bulletinBoardUnreadMessagesObserver = object : Observer<Long> {
        override fun onChanged(t: Long) {
            // A missing layout manager counts as position 0, which hides the banner.
            val firstVisiblePosition = mLayoutManager?.findFirstVisibleItemPosition() ?: 0
            if (t > 0 && firstVisiblePosition > 0) {
                view!!.findViewById<RoundLinearLayout>(R.id.rl_unread_messages).visibility =
                    View.VISIBLE
                view!!.findViewById<UHDITextView>(R.id.tv_unread_messages).text =
                    String.format(
                        BaseApplication.instance.getString(R.string.studyroom_room_unread_messages),
                        t
                    )
            } else {
                newMessageIcon?.visibility = View.GONE
                view!!.findViewById<RoundLinearLayout>(R.id.rl_unread_messages).visibility =
                    View.GONE
            }
        }
    }


    override fun initData() {
        super.initData()
        activity?.let {
            // Scoped to the host activity, so other code that fetches RoomViewModel from the same
            // activity gets this same instance.
            roomViewModel =
                ViewModelProvider(
                    it,
                    ViewModelProvider.NewInstanceFactory()
                ).get(RoomViewModel::class.java)
        }
    }

    override fun initListeners() {
        drawerLayout?.addDrawerListener(this)
        view!!.findViewById<PressImageView>(R.id.iv_close)?.setOnClickListener {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        }
        // Scrolling to row 0 lets the scroll listener below post 0, which then hides this banner
        // through the unread observer.
        view!!.findViewById<RoundLinearLayout>(R.id.rl_unread_messages)?.setOnClickListener {
            view!!.findViewById<RecyclerView>(R.id.rv_bulletin_board_list)
                .smoothScrollToPosition(0)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_bulletin_board_list)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val firstVisibleItemPosition =
                        mLayoutManager?.findFirstVisibleItemPosition()
                    // A null position or NO_POSITION also returns here, so the count resets only
                    // when row 0 is actually first.
                    if (firstVisibleItemPosition != 0) {
                        return
                    }
                    // postValue delivers asynchronously on the main thread;
                    // bulletinBoardUnreadMessagesObserver then sees 0 and hides the banner.
                    roomViewModel?.seatingTime?.postValue(0)
                }
            })
    }

    override fun initViews(view: View) {
        super.initViews(view)
        newMessageIcon = activity?.findViewById(R.id.tv_new_message_ic)
        drawerLayout = activity?.findViewById(R.id.drawer_layout)
        initRecyclerView()
    }

    override fun getLayoutId(): Int = R.layout.studyroom_layout_bulletin_board_fragment

    private fun initRecyclerView() {
        // Teacher info is passed only if initData has already set roomViewModel.
        roomViewModel?.let {
            bulletinBoardListAdapter.setTeacherInfo(it.bulletinText, it.roomName)
        }
        mLayoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_bulletin_board_list).let {
            it.layoutManager = mLayoutManager
        }
        view!!.findViewById<RecyclerView>(R.id.rv_bulletin_board_list).let {
            it.adapter = bulletinBoardListAdapter
        }
        // Fills the list once at setup, so it has content before any observer is registered.
        refreshRecyclerView()
    }

    /**
     * Keeps the messages that should be shown, in their original order, in a new list, so the
     * shared LiveData value is not modified.
     */
    private fun filterMessage(list: ArrayList<BaseTuitionRoomMessage>): List<BaseTuitionRoomMessage> {
        val resultList = ArrayList<BaseTuitionRoomMessage>()
        for (message in list) {
            if (!isFilterBulletinMsgType(message)) {
                resultList.add(message)
            }
        }
        return resultList
    }

    private fun refreshRecyclerView() {
        // If the view model or its current value is null, the adapter receives null.
        val messages = TuitionRoomManager.messageBlockViewModel?.messages?.value?.let { msg ->
            filterMessage(msg)
        }
        bulletinBoardListAdapter.setMessageList(messages?.toList())
    }

    /**
     * Returns true to hide a message. Customized, hello, status-change and private-chat-start
     * messages are always shown, praise and classmate-join messages are shown only to their
     * receivers, and any other type is hidden.
     */
    private fun isFilterBulletinMsgType(message: BaseTuitionRoomMessage): Boolean {
        when (message.customMessageType) {
            "TuitionRoomCustomizedMessage" -> {
                return false
            }

            "TuitionRoomHelloMessage" -> {
                return false
            }

            "TuitionRoomStatusChangeMessage" -> {
                return false
            }

            "TuitionRoomPrivateChatStartMessage" -> {
                return false
            }
            "TuitionRoomPraiseMessage" -> {  // 课程激励牌
                // The user counts as a receiver if either the account-service id or
                // ClassroomConfig.userId parsed as a Long is in the list. Example: receiverIds
                // [42], service id 7 and config "42" means the message is shown.
                val currentUserId = ServiceLocator.getService(IUserService::class.java).getCurrentUser()?.userId
                val receiverList = (message as PraiseMessage).receiverIds
                return if (!receiverList.contains(currentUserId) && !receiverList.contains(ClassroomConfig.userId.toLongOrNull())) {
                    true
                } else {
                    false
                }
            }


            "TuitionRoomClassmateJoinMessage" -> {  // 小伙伴进入教室 [我可以收到消息]
                val currentUserId = ServiceLocator.getService(IUserService::class.java).getCurrentUser()?.userId
                val receiverList = (message as ClassmateJoinMessage).receivers
                // These receivers are strings, so the id is compared as text.
                return if (!receiverList.contains(currentUserId.toString())) {
                    true
                } else {
                    false
                }
            }
            else -> {
                return true
            }
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerClosed(drawerView: View) {
        // While the drawer is closed the list and the unread banner stop updating.
        unRegisterObserver()
    }

    override fun onDrawerOpened(drawerView: View) {
        registerObserver()
    }

    private fun unRegisterObserver() {
        TuitionRoomManager.messageBlockViewModel?.messages?.apply { removeObserver(messageListObserver) }
        roomViewModel?.seatingTime?.apply { removeObserver(bulletinBoardUnreadMessagesObserver) }
    }

    /**
     * Both use this fragment as lifecycle owner, so observers also stop when the fragment stops;
     * re-adding the same observer with the same owner on reopen is accepted by LiveData.
     */
    private fun registerObserver() {
        TuitionRoomManager.messageBlockViewModel?.messages?.observe(this, messageListObserver)
        roomViewModel?.seatingTime?.observe(this, bulletinBoardUnreadMessagesObserver)
    }

    companion object{
        const val TAG = "StudyRoomBulletinBoardFragment"
        const val BULLETIN_MSG_TTS_ID = "bulletin_msg_tts"
    }
}
