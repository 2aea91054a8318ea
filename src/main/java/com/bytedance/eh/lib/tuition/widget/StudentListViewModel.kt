/*
 * Keeps the room's student list, ordered by enter time, and signals the UI when that list changes.
 * Factory.create gets the instance from the store and calls bind. bind registers it with
 * roomManager, observes user-list metadata forever, and then either fetches the list or posts
 * refreshLiveData. Each newer metadata version schedules one delayed message on a main-looper
 * handler. When that message fires, the list is refetched if it is not loaded, or a refresh is
 * signalled if it is. onCleared drops the pending message, the roomManager registration and the
 * observer.
 */
package com.bytedance.eh.lib.tuition.widget

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.classroom.equipment.UserListRepository
import app.logging2.Logger2
import app.rtc.oner.StageRotateListener
import app.tuition.room.manager.TuitionRoomManager
import classroom.config.ClassroomConfig
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import edu.drariza.student.list.UserAttr
import edu.drariza.student.list.UserListMetaChannelData
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.rx.applySchedulers

class StudentListViewModel : BaseTuitionRoomViewModel(), Observer<UserListMetaChannelData?> {

    @Inject
    lateinit var roomManager: TuitionRoomManager

    @Inject
    lateinit var userManager: UserListRepository

    /**
     * Posted only by fetchUserList: online users plus the current account, in ascending enter-time
     * order.
     */
    var studentList = MutableLiveData<List<UserAttr>>()
    var refreshLiveData = MutableLiveData<Any>()
    /**
     * Working buffer that is cleared and rebuilt on each successful fetch before a filtered copy
     * is posted.
     */
    private val users = ArrayList<UserAttr>()
    /**
     * Highest metadata version accepted so far; starting at -1 lets any version of 0 or more
     * through.
     */
    private var lastVersion = -1
    /**
     * Changed only through setLoaded; it decides whether a timed-out delay refetches or only posts
     * refreshLiveData.
     */
    private var loaded = false
    private var refreshDelayMs = 5000L
    private val messageWhat = 1

    companion object Factory {
        /**
         * bind runs on every call, even when the provider returns an instance that already exists
         * for this owner.
         */
        fun create(storeOwner: ViewModelStoreOwner, injectedFactory: TuitionRoomVMInjectedFactory): StudentListViewModel {
            val vm = ViewModelProvider(storeOwner, injectedFactory).get(StudentListViewModel::class.java)
            vm.bind()
            return vm
        }
    }

    fun getLogger() = Logger2("StudentListViewModel")

    /**
     * Null data and versions not above lastVersion are ignored. For example, if versions 3 and 4
     * arrive within five seconds, lastVersion ends at 4 but only the message queued for 3 runs,
     * and one refresh covers both.
     */
    override fun onChanged(t: UserListMetaChannelData?) {
        getLogger().info("tuition room studentlistVersion ${t?.version}")
        if (t != null && t.version > lastVersion) {
            lastVersion = t.version
            // Only one pending refresh at a time; later version bumps ride on it.
            if (handler.hasMessages(messageWhat)) return
            val msg = Message()
            msg.what = messageWhat
            handler.sendMessageDelayed(msg, refreshDelayMs)
        }
    }

    /**
     * Tied to the main looper, so handleMessage runs on the main thread after refreshDelayMs.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageWhat -> {
                    if (!isLoaded()) {
                        fetchUserList();
                    } else {
                        refreshLiveData.postValue(Any())
                    }
                }
            }
        }
    }

    fun isLoaded() = loaded

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, a queued refresh could still fire after the model is cleared.
        handler.removeCallbacksAndMessages(null)
        roomManager.clearStudentListViewModel()
        userManager.userListMetaLiveData.removeObserver(this)
    }

    fun bind() {
        roomManager.setStudentListViewModel(this)
        // observeForever is not lifecycle-bound, so the removeObserver in onCleared is the only
        // thing that detaches it.
        userManager.userListMetaLiveData.observeForever(this)
        if (!loaded) {
            fetchUserList()
        } else {
            refreshLiveData.postValue(Any())
        }
    }

    fun fetchUserList() {
        getLogger().info("fetch to true ${lastVersion}")
        // If nothing is emitted within 1000 ms, the error consumer runs: it only logs, and
        // studentList keeps its last value.
        val timeout = userManager.fetchUserList(0, 100).timeout(1000, TimeUnit.MILLISECONDS)
        timeout.applySchedulers().subscribe(Consumer {
            getLogger().info("fetch to cnt ${it.total_user_cnt}")
            // A zero count falls to the else branch, which posts a list holding only the current
            // account.
            if (it.total_user_cnt > 0) {
                users.clear()
                users.addAll(it.user_list)
                users.forEach {
                    if ((it.enter_ts_ms?.toLongOrNull() ?: 0L) == 0L) {
                        setEntered(true);
                    }
                }
                // If the current account is missing from the response, a synthetic entry stamped
                // with the current time is appended, so the local user always appears.
                var foundSelf = false
                users.forEach {
                    if (TextUtils.equals(it.user_id, ClassroomConfig.instance.accountInfo.userId())) {
                        foundSelf = true
                    }
                }
                if (!foundSelf) {
                    getLogger().info("no user self add to user id self mock ")
                    val attr = UserAttr.Builder()
                        .user_id(ClassroomConfig.instance.accountInfo.userId())
                        .enter_ts_ms(System.currentTimeMillis().toString())
                        .build()
                    users.add(attr)
                }
                // A missing or unparsable enter time sorts as 0, ahead of everyone else. For
                // example, "200", null, "100" becomes null, "100", "200". sortedBy keeps ties in
                // their original order.
                val sortedBy = users.sortedBy { it.enter_ts_ms?.toLongOrNull() ?: 0L }
                // The current account passes the filter whether or not it is online.
                studentList.postValue(sortedBy?.filter {
                    it.online || TextUtils.equals(it.user_id, ClassroomConfig.instance.accountInfo.userId())
                })
            } else {
                users.clear()
                val attr = UserAttr.Builder()
                    .user_id(ClassroomConfig.instance.accountInfo.userId())
                    .enter_ts_ms(System.currentTimeMillis().toString())
                    .build()
                users.add(attr)
                studentList.postValue(ArrayList(users))
                getLogger().info("count to user id self mock ")
            }
        }, Consumer {
            getLogger().error("error + ${it}")
        })
    }

    fun updateRotateInfo(usersRotateInfo: List<StageRotateListener.UserRotateStageInfo>) {

    }

    fun setEntered(b: Boolean) {

    }
}
