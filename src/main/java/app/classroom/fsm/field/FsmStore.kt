package app.classroom.fsm.field

import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.room.manager.VoiceResultHandler
import edu.drariza.common.Fsm
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import live.message.repo.LiveMessageRepo
import room.model.LiveRoomInfo
import room.model.RoomInfoProvider

/**
 * The room's fsm: the newest full state (pushed as "fsm" messages or carried by the room info)
 * is cut into its fields by the field decoders, one decoder per field name ("room", "page",
 * "board", "equipment" ...), and the managers follow the fields they need. The observe calls pass
 * a field on only when its value changed, the subscribe calls on every new state.
 */
open class FsmStore(
    private val dispatcher: ChatBus,
    private val decoders: Map<String, FieldDecoder<*, *>>
) : FsmSubscriber, VoiceResultHandler {

    lateinit var messageRepo: LiveMessageRepo

    lateinit var roomId: String

    private val dataMap = HashMap<String, FieldData>()

    private val dataMapSubject = BehaviorSubject.create<Map<String, FieldData>>()

    private val disposables = CompositeDisposable()

    /**
     * seq_id of the state applied last; an older state is dropped, an equal one applied
     * again.
     */
    private var lastSeqId = 0L

    private val fsmListener = object : ValueCallback2<Fsm> {
        override fun accept(result: Fsm?) {
            result?.let { apply(it) }
        }
    }

    init {
        dispatcher.subscribe("fsm", fsmListener)
    }

    /**
     * Each decoder takes its field from the full state; a field the state lacks (its decoder
     * throws) keeps its earlier value.
     */
    @Synchronized
    fun apply(fsm: Fsm) {
        val seqId = fsm.seq_id ?: 0L
        if (seqId < lastSeqId) {
            return
        }
        lastSeqId = seqId
        for ((name, decoder) in decoders) {
            runCatching { decoder.decode(decoder.encode(fsm)) }.getOrNull()?.let { dataMap[name] = it }
        }
        dataMapSubject.onNext(HashMap(dataMap))
    }

    private fun <A : FieldData> fieldOf(map: Map<String, FieldData>, field: String): A? {
        @Suppress("UNCHECKED_CAST")
        return map[field] as A?
    }

    override fun <A : FieldData> observeSingle(userId: String, op: String, onEach: (A) -> Unit): Disposable {
        return dataMapSubject.map { listOf(it[op]) }
            .distinctUntilChanged()
            .subscribe { onEach.invoke(it[0] as A) }
            .apply { disposables.add(this) }
    }

    override fun <A : FieldData, B : FieldData> observePair(userId: String, op1: String, op2: String, onEach: (A, B) -> Unit): Disposable {
        return dataMapSubject.map { listOf(it[op1], it[op2]) }
            .distinctUntilChanged()
            .subscribe { onEach.invoke(it[0] as A, it[1] as B) }
            .apply { disposables.add(this) }
    }

    override fun <A : FieldData> subscribeSingle(userId: String, op: String, onNext: (A) -> Unit): Disposable {
        // A field the room state does not hold yet reaches the callback as null (the callers skip it); a cast to A
        // would throw and end the subscription before the field ever comes.
        @Suppress("UNCHECKED_CAST")
        val callback = onNext as (A?) -> Unit
        return dataMapSubject
            .subscribe { callback.invoke(fieldOf<A>(it, op)) }
            .apply { disposables.add(this) }
    }

    override fun <A : FieldData, B : FieldData> subscribePair(userId: String, op1: String, op2: String, onNext: (A, B) -> Unit): Disposable {
        return dataMapSubject
            .subscribe { onNext.invoke(fieldOf<A>(it, op1) as A, fieldOf<B>(it, op2) as B) }
            .apply { disposables.add(this) }
    }

    override fun <A : FieldData, B : FieldData, C : FieldData, D : FieldData> subscribeQuad(
        type: String, op: String, op1: String, op2: String, op3: String,
        onNext: (A, B, C, D) -> Unit
    ): Disposable {
        return dataMapSubject
            .subscribe {
                onNext.invoke(fieldOf<A>(it, op) as A, fieldOf<B>(it, op1) as B, fieldOf<C>(it, op2) as C, fieldOf<D>(it, op3) as D)
            }
            .apply { disposables.add(this) }
    }

    /**
     * The room info brings the state the room is in when it is entered.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            if (result is LiveRoomInfo) {
                apply(result.fsm)
            }
        }
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction {
            release()
        }
    }

    open fun release() {
        dispatcher.unsubscribe(fsmListener)
        disposables.clear()
        synchronized(this) {
            lastSeqId = 0L
            dataMap.clear()
        }
    }
}
