/*
 * Tracks the local user's hand-up state and sends hand-up and put-down requests. The constructor
 * wires up two feeds. The user_hand_up_attr field from FieldObservable is pushed into a
 * BehaviorSubject, and hand_up_statistic messages from ChatBus are filtered by sequence number
 * into a LiveData. handUp and putDown hand off to HandUpRepository, handUp also records analytics,
 * and each returned Disposable is kept in disposables.
 */
package handup.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.classroom.equipment.UserListRepository
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.FieldObservable
import app.classroom.fsm.field.FsmSubscriber
import edu.drariza.common.UserHandUpAttr
import edu.drariza.handup.HandUpStatistic
import edu.drariza.handup.HandupResponse
import edu.drariza.handup.PutDownResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import k.p.c.b1.h.analytics.HandUpAnalytics
import k.p.c.b1.h.repository.HandUpRepository

open class HandUpManagerImpl @Inject constructor(
    fsmManager: FsmSubscriber,
    private var userStateManager: FieldObservable,
    private var messageDispatcher: ChatBus,
    userManager: UserListRepository,
    private val handUpRepo: HandUpRepository
) : HandUpController {

    private val tag = "HandUpManagerImpl"

    private val handUpAttrSubject = BehaviorSubject.create<UserHandUpAttr>()
    private val messageSubject = BehaviorSubject.create<String>()

    private var disposables = CompositeDisposable()

    val statisticData: MutableLiveData<HandUpStatistic> = MutableLiveData()

    init {
        BehaviorSubject.create<Any>()
        userStateManager.observeField(tag, "user_hand_up_attr") { data: UserHandUpAttr? ->
            HandUpAnalytics.INSTANCE.i("get_hand_up_status : ${data?.is_pick_up} ${data?.is_hand_up}")
            // A null field value is only passed to HandUpAnalytics, so subscribers keep the last
            // non-null attributes, which the BehaviorSubject replays to late subscribers.
            data?.let {
                getHandUpAttrs().onNext(it)
            }
        }
        messageDispatcher.subscribe("hand_up_statistic", object : ValueCallback2<HandUpStatistic> {
            override fun accept(data: HandUpStatistic?) {
                // 只分发 seq_id 大于 seqId 的统计数据
                if (data != null && data.seq_id > seqId) {
                    // postValue can be called off the main thread, and LiveData may deliver only
                    // the latest of several quick posts.
                    statisticData.postValue(data)
                    seqId = data.seq_id
                }
            }
        })
    }

    override fun getHandUpAttrs(): BehaviorSubject<UserHandUpAttr> = handUpAttrSubject

    override fun getHandUpUserIds(): BehaviorSubject<String> = messageSubject

    private var seqId: Int = 0

    override fun getHandUpStatistic(): LiveData<HandUpStatistic> = statisticData

    override fun handUp(
        roomId: String,
        userId: String,
        success: ((HandupResponse?) -> Unit)?,
        error: ((Throwable?) -> Unit)?
    ) {
        HandUpAnalytics.INSTANCE.trackHandUp()
        // The attempt is tracked before the request, and success or failure is tracked before the
        // optional callback runs, even when that callback is null.
        val disposable = handUpRepo.handUp(roomId, userId, { t ->
            HandUpAnalytics.INSTANCE.trackHandUpSuccess()
            success?.invoke(t)
        }, { t ->
            HandUpAnalytics.INSTANCE.trackHandUpFailed()
            error?.invoke(t)
        })
        disposables.add(disposable)
    }

    override fun putDown(roomId: String, success: ((PutDownResponse?) -> Unit)?, error: ((Throwable?) -> Unit)?) {
        // Unlike handUp, put-down records no analytics and only forwards results to the optional
        // callbacks.
        val disposable = handUpRepo.putDown(roomId, { t ->
            success?.invoke(t)
        }, { t ->
            error?.invoke(t)
        })
        disposables.add(disposable)
    }
}
