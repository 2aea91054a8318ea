/*
 * Fetches the current user's group for one room and publishes it to observers. onStateChanged
 * checks the room info and, when the user belongs to a group, starts a delayed fetch.
 * getGroupInfoDelay runs getGroupInfo after a timer, and getGroupInfo calls GroupRemoteSource. A
 * non-null result is emitted on groupInfoSubject, while a missing result or an error schedules one
 * retry. Timers and requests share the disposables container, which stopRecognition clears to
 * cancel pending work.
 */
package group.manager

import com.app.classroom.common.rx.ioToMain
import com.app.classroom.common.rx.subscribeAndAdd
import room.model.RoomInfoProvider
import edu.drariza.common.UserGroupInfo
import group.manager.GroupKey.instance as GroupKey
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GroupManagerImpl @Inject constructor(
    private val repo: GroupRemoteSource,
    private val roomId: String
) : GroupRoomBridge {

    private val tag = "GroupManagerImpl"

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val groupInfoSubject: PublishSubject<UserGroupInfo> = PublishSubject.create()

    override fun onStateChanged(result: RoomInfoProvider): Completable {
        // Nothing runs until the returned Completable is subscribed, and a null user info counts
        // as having no group.
        return Completable.fromAction {
            val hasGroup = result.getUserInfo()?.exist_group ?: false
            // 如果当前的用户有分组，则主动拉取
            if (hasGroup) {
                getGroupInfoDelay(500, true)
            }
        }
    }

    /**
     * 提供分组信息数据
     */
    fun getGroupInfoSubject(): PublishSubject<UserGroupInfo> {
        // A PublishSubject does not replay, so a subscriber that attaches after a fetch completes
        // misses that group info.
        return groupInfoSubject
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            release()
        }
    }

    private fun release() {
        // clear disposes every pending timer and request but leaves the container usable, so a
        // later onStateChanged can still schedule new work.
        disposables.clear()
    }

    /**
     * 延迟[delay]毫秒获取分组信息
     * @param delay 单位为毫秒
     * @param needRetry 是否需要失败重试
     */
    private fun getGroupInfoDelay(delay: Long, needRetry: Boolean) {
        val disposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe({
            GroupKey.d("$tag#getGroupInfoDelay, get group info after delay $delay ms.")
            getGroupInfo(needRetry)
        }, { e ->
            GroupKey.e("$tag#getGroupInfoDelay, start delay timer error", e)
        })
        disposables.add(disposable)
    }

    private fun getGroupInfo(needRetry: Boolean) {
        repo.fetchUserRoomGroup(roomId)
            .ioToMain()
            .subscribeAndAdd(disposables, {
                // Example: the first fetch fires 500 ms after onStateChanged with needRetry true.
                // A null group_info or an error schedules a second fetch 1000 ms later with
                // needRetry false, so each trigger makes at most two requests.
                if (it.group_info == null) {
                    if (needRetry) {
                        getGroupInfoDelay(1000, false)
                    }
                    GroupKey.d("$tag#getGroupInfo fail, need retry : $needRetry , error tips : ${it.err_tips}")
                } else {
                    getGroupInfoSubject().onNext(it.group_info)
                    GroupKey.d("$tag#getGroupInfo success, current group info : ${it.group_info}")
                }
            }, {
                if (needRetry) {
                    getGroupInfoDelay(1000, false)
                }
                GroupKey.e("$tag#getGroupInfo fail, need retry : $needRetry", it)
            })
    }
}
