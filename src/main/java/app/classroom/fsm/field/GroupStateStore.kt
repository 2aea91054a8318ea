/*
 * Keeps a classroom group's latest state as a map from field name to value and lets callers
 * observe one field or a pair of fields. Group states from the chat bus, from room-info changes
 * and from fetches all go through groupStateSubject. There, states older than lastSeqId are
 * dropped and the rest are split into fields and merged into dataMap, and the whole map is
 * re-emitted. Version notices with a newer seq_id trigger a fetch whose result re-enters the same
 * subject. release() unsubscribes from the bus and disposes every stream, observers included.
 */
package app.classroom.fsm.field;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.edu.classroom.base.di.ClassroomScope;

import edu.drariza.common.GetGroupStateResponse;
import edu.drariza.common.GroupState;
import edu.drariza.common.GroupStateVersion;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import live.message.repo.LiveMessageRepo;
import app.room.manager.VoiceResultHandler;
import room.model.LiveRoomInfo;
import room.model.RoomInfoProvider;
import com.edu.classroom.rx.RxUtils;

@ClassroomScope
internal open class GroupStateStore @Inject constructor(
    private val dispatcher: ChatBus
) : FieldGroupSource, VoiceResultHandler {

    /**
     * Written only by onStateChanged; fetchGroupState reads its current value, and an empty string
     * there counts as no group.
     */
    private val groupIdLiveData = MutableLiveData<String>()

    @NotNull
    private val groupId: LiveData<String> = groupIdLiveData

    @NotNull
    @Inject
    lateinit var messageRepo: LiveMessageRepo

    @NotNull
    @Inject
    lateinit var roomId: String

    /**
     * Entries are overwritten on each merge and removed only by reset, so a field absent from a
     * newer state keeps its old value.
     */
    private val dataMap = mutableMapOf<String, Any>()

    private val fieldNames = listOf(
        "group_basic_info",
        "user_info_list",
        "group_auth_info",
        "group_statistic_info",
        "group_interact_info",
        "full_data",
        "group_gesture_info"
    )

    val groupStateSubject = PublishSubject.create<GroupState>()

    /**
     * Replays the latest map to each new subscriber, so an observer gets current values at once;
     * the map emitted is dataMap itself, read at mapping time.
     */
    private val dataMapSubject = BehaviorSubject.create<Map<String, Any>>()

    private val groupStateVersionSubject = PublishSubject.create<GroupStateVersion>()

    private val disposables = CompositeDisposable()

    /**
     * Highest seq_id applied so far; after reset it is 0, so any state with seq_id 0 or more is
     * accepted.
     */
    private var lastSeqId = 0L

    private var updateCount = 0L // 记录 dataMap 更新的次数

    /**
     * Null callbacks from the bus are dropped before reaching the subject; the version listener
     * below does the same.
     */
    private val groupStateListener = object : ValueCallback2<GroupState> {
        override fun accept(groupState: GroupState?) {
            groupState?.let { groupStateSubject.onNext(it) }
        }
    }

    private val groupStateVersionListener = object : ValueCallback2<GroupStateVersion> {
        override fun accept(groupStateVersion: GroupStateVersion?) {
            groupStateVersion?.let { groupStateVersionSubject.onNext(it) }
        }
    }

    init {
        dispatcher.subscribe("group_state", groupStateListener)

        // 自管理 groupStateSubject 进行外部对 dataMap 的更新
        RxUtils.subscribeInto(groupStateSubject.filter { userState ->
            userState.seq_id >= lastSeqId
        }.doOnNext {
            // Set before mapping. Because the filter uses >=, a later state with the same seq_id
            // is re-applied: with lastSeqId 5, seq 5 passes and seq 4 is dropped.
            lastSeqId = it.seq_id
        }.map {
            // 转为 dataMap 需要的格式数据
            it.toGroupStateDataMap()
        }, disposables) {
            // 根据数据更新情况更改 dataMap
            it.forEach { pair ->
                dataMap[pair.first] = pair.second
            }
            // Comparers in the observers read this count, and the value 1 (the first merge since
            // creation or reset) lets every emission through.
            updateCount += 1
            dataMapSubject.onNext(dataMap)
        }

        dispatcher.subscribe(
            "group_state_seq_id",
            groupStateVersionListener
        )

        // 当 groupStateVersion seq_id 大于当前 seqId 时，主动拉取 group_state
        RxUtils.subscribeInto(groupStateVersionSubject.filter {
            // Strictly greater: version 7 with lastSeqId 5 fetches the range 5 to 7, while version
            // 5 fetches nothing.
            it.seq_id > lastSeqId
        }.flatMapSingle {
            // 执行拉取操作
            fetchGroupState(lastSeqId, it.seq_id)
        }, disposables) {
            // Failed fetches, including an unset group id, are ignored; a fetched state re-enters
            // groupStateSubject and meets the same seq filter as any other.
            it.onSuccess { response ->
                response.group_state?.let {
                    groupStateSubject.onNext(it)
                }
            }
        }
    }

    /**
     * Lookups that throw are dropped instead of failing the stream, so those fields keep their
     * previous value in dataMap.
     */
    fun GroupState.toGroupStateDataMap() = fieldNames.asSequence()
        .map {
            it to runCatching { getFieldValue(it, this@toGroupStateDataMap) }
        }
        .filter {
            it.second.isSuccess
        }
        .map {
            it.first to it.second.getOrThrow()
        }
        .toList()

    override fun getGroupId(): LiveData<String> {
        return groupId
    }

    /**
     * For "full_data" the whole GroupState is stored; an unknown name throws, and
     * toGroupStateDataMap skips it.
     */
    fun getFieldValue(field: String, groupState: GroupState): Any = when (field) {
        "group_basic_info" -> groupState.group_basic_info
        "user_info_list" -> groupState.user_info_list
        "group_auth_info" -> groupState.group_auth_info
        "group_statistic_info" -> groupState.group_statistic_info
        "group_interact_info" -> groupState.group_interact_info
        "full_data" -> groupState
        "group_gesture_info" -> groupState.group_gesture_info
        else -> throw ClassCastException("Wrong group state field name!")
    }

    fun fetchGroupState(
        beforeSeqId: Long,
        afterSeqId: Long
    ): Single<Result<GetGroupStateResponse>> {
        // Without a non-empty group id no request is made; request errors become a failed Result
        // instead of an error signal on the stream.
        return groupId.value?.takeIf { it.isNotEmpty() }?.let { gId ->
            RxUtils.ioToMain(
                messageRepo.fetchLatestGroupState(roomId, gId, beforeSeqId, afterSeqId)
            ).map {
                Result.success(it)
            }.onErrorReturnItem(Result.failure(Exception("query latest group state failed")))
        } ?: Single.just(Result.failure<GetGroupStateResponse>(Exception("query group state failed: gId null"))) as Single<Result<GetGroupStateResponse>>
    }

    override fun <A> observeGroupSingle(
        identity: String,
        field: String,
        subscriber: (A) -> Unit
    ): Disposable {
        return observeFieldInternal(identity, field, subscriber, true)
    }

    /**
     * Maps each map emission to the field's current value in a Result and skips a value equal to
     * the previous one. It skips nothing when distinct is false or the count is 1. A missing field
     * reaches the subscriber as null.
     */
    fun <A> observeFieldInternal(
        id: String,
        field: String,
        subscriber: (A) -> Unit,
        distinct: Boolean
    ): Disposable {
        // 第一次更新时不去重
        val comparer: (Result<Any?>, Result<Any?>) -> Boolean = { first, second ->
            if (distinct && updateCount != 1L) {
                first == second
            } else {
                false
            }
        }

        // Subscriptions join the store's own disposables, so release() ends them; RxJava disposes
        // anything added after release at once.
        return dataMapSubject.map { Result.success(dataMap[field]) }
            .distinctUntilChanged(comparer)
            .subscribe(ResultConsumer<Any?>(subscriber as (Any?) -> Unit))
            .apply { disposables.add(this) }
    }

    override fun <A, B> observeGroup(
        identity: String,
        field1: String,
        field2: String,
        subscriber: (A, B) -> Unit
    ): Disposable {
        return observeFieldPairInternal(identity, field1, field2, subscriber, true)
    }

    /**
     * Works like observeFieldInternal for two fields: a change in either one delivers both current
     * values.
     */
    fun <A, B> observeFieldPairInternal(
        id: String,
        field1: String,
        field2: String,
        subscriber: (A, B) -> Unit,
        distinct: Boolean
    ): Disposable {
        // 第一次更新时不去重
        fun comparer(t1: Pair<Any?, Any?>, t2: Pair<Any?, Any?>) = if (distinct && updateCount != 1L) {
            t1 == t2
        } else {
            false
        }

        return dataMapSubject.map {
            Pair(dataMap[field1], dataMap[field2])
        }.distinctUntilChanged { t1, t2 ->
            comparer(t1, t2)
        }.subscribe(PairConsumer<Any>(subscriber as (Any?, Any?) -> Unit))
            .apply { disposables.add(this) }
    }

    /**
     * Acts only on LiveRoomInfo. The state is pushed first; postValue then sets the id later on
     * the main thread, and a missing group yields an empty id.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            if (result is LiveRoomInfo) {
                result.groupState?.also {
                    groupStateSubject.onNext(it)
                }
                groupIdLiveData.postValue(
                    result.groupState?.group_basic_info?.group_id ?: ""
                )
            }
        }
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            release()
        }
    }

    /**
     * Resets state, detaches both bus listeners, then disposes every stream, including observer
     * subscriptions.
     */
    open fun release() {
        reset()
        dispatcher.unsubscribe(groupStateListener)
        dispatcher.unsubscribe(groupStateVersionListener)
        disposables.dispose()
    }

    /**
     * Leaves subscriptions and bus listeners in place; the next accepted state counts as a first
     * merge again.
     */
    fun reset() {
        lastSeqId = 0
        dataMap.clear()
        updateCount = 0
    }

    companion object {

    }
}
