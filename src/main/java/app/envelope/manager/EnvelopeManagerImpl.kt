/*
 * Tracks one envelope signal from a subscribed field and publishes its state to
 * envelopeInfoSubject. The class also downloads an envelope configuration once and sends
 * telemetry. The init block subscribes to the "envelope" field and starts the configuration load.
 * Each field update goes to handleFsmData, which retries the configuration, starts or continues a
 * trace, and reacts to the field status. An EnvelopeOn status asks readReceiveRecord for the
 * user's receive state, from recordCache or the network, and its callback publishes that state;
 * EnvelopeOff publishes OFF and cancels any pending fetch. Loading flags, recordCache, traceId and
 * startTime are shared across these calls, and in diff mode a failed record request replays the
 * last field after a delay.
 */
package app.envelope.manager

import android.os.Bundle
import app.platform.common.utility.NetworkException
import rpc.transport.error.LogIdException
import app.network3.ApiServerException
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.screenshot.DelayedTask
import app.classroom.settings.ClassroomSettingsManager
import app.ntp.SntpClient
import k.p.c.j0.envelope.EnvelopeApi
import k.p.c.j0.envelope.EnvelopeCallback
import k.p.c.j0.envelope.EnvelopeConfig
import k.p.c.j0.envelope.EnvelopeData
import k.p.c.j0.envelope.EnvelopeResult
import k.p.c.j0.envelope.EnvelopeStatus as EnvelopeState
import k.p.c.j0.envelope.EnvelopeTag.INSTANCE as EnvelopeTag
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import room.model.RoomInfoProvider
import edu.drariza.common.TalsaVio
import edu.drariza.envelope.BatterEnvelopeConfig
import edu.drariza.envelope.CurrencyType
import edu.drariza.envelope.EnvelopeFsmData
import edu.drariza.envelope.EnvelopeGetConfigResponse
import edu.drariza.envelope.EnvelopType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * Room-state callbacks only trigger the enterRoom and exitRoom hooks; envelope handling is driven
 * by the field subscription made in the init block.
 */
open class EnvelopeManagerImpl(
    var roomId: String,
    private var fsmManager: FsmSubscriber,
    private val envelopeRepo: EnvelopeApi
) : EnvelopeCallback {

    /**
     * Used as the subscriber key for whichever field subscription initFsm makes.
     */
    private val tag = "EnvelopeManagerImpl"
    /**
     * The last emitted result is also state: handleFsmData reads its value to tell whether an
     * incoming envelope id is new and whether the previous envelope was closed.
     */
    val envelopeInfoSubject = BehaviorSubject.create<EnvelopeResult>()
    /**
     * Supplies forceConfig, useDefaultConfig and defaultConfig; it is built with defaults and
     * never reassigned in this class.
     */
    private var envelopeCache = EnvelopeConfig()
    private var disposables = CompositeDisposable()
    /**
     * Stays null until a response carries batter_envelopeConfig or the default fallback applies;
     * while it is null and forceConfig is set, results are withheld from the subject.
     */
    private var envelopeConfig: BatterEnvelopeConfig? = null
    /**
     * Kept so that a new configuration request can dispose an older one that is still running.
     */
    private var configDisposable: Disposable? = null
    private var isLoadingConfig = false
    /**
     * While this is true, readReceiveRecord returns null without calling its callback, so an
     * EnvelopeOn arriving then publishes nothing until another field or a retry comes.
     */
    private var isLoadingRecord = false
    /**
     * Only RECEIVED and UNRECEIVED are written here, so an absent key or UNSPECIFIED means the
     * server must be asked.
     */
    private var recordCache = hashMapOf<String, ReceiveState>()
    /**
     * An empty value means no trace is open; a record error resets it so the next field starts a
     * new trace.
     */
    private var traceId = ""
    /**
     * A single shared start time is enough because isLoadingRecord allows only one record request
     * at a time.
     */
    private var startTime = SntpClient.getRealTimeMillis()
    /**
     * Only set in diff mode; this is what retryFsm replays.
     */
    private var lastFsmData: CommonFieldData<EnvelopeFsmData>? = null
    /**
     * Cancelled whenever a fresh diff field arrives, so a stale replay cannot run after newer
     * data.
     */
    private var retryScheduler = DelayedTask.Builder()
        .apply { setDelay(2L) }
        .build()

    /**
     * Kotlin runs property initializers and this block in textual order, so every field above must
     * stay declared before it; otherwise initFsm and refreshEnvelopeConfig would run against
     * uninitialized fields.
     */
    init {
        initFsm()
        refreshEnvelopeConfig()
    }

    /**
     * fromAction defers enterRoom until the Completable is subscribed; the result argument is not
     * used.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction { enterRoom() }
    }

    override fun stopRecognition(): Completable {
        return Completable.fromAction { exitRoom() }
    }

    /**
     * Empty hooks for subclasses.
     */
    open fun enterRoom() {}
    open fun exitRoom() {}

    open fun readReceiveRecord(
        roomId: String,
        envelopeId: String,
        callback: ((envelopeState: EnvelopeState) -> Unit)?
    ): Disposable? {
        // Both the busy case and the local-answer case return null, so the caller has nothing to
        // add to disposables.
        if (isLoadingRecord) {
            return null
        }
        // A state already known locally is answered without a request
        if (recordCache.containsKey(envelopeId) && recordCache[envelopeId] != ReceiveState.UNSPECIFIED) {
            // Example: if recordCache maps "e1" to RECEIVED, the callback gets
            // EnvelopeState.RECEIVED at once, with no request and no telemetry.
            when (recordCache[envelopeId]) {
                ReceiveState.RECEIVED -> callback?.invoke(EnvelopeState.RECEIVED)
                ReceiveState.UNRECEIVED -> callback?.invoke(EnvelopeState.UNRECEIVED)
                else -> EnvelopeTag.e("envelope_manager: read record from local error: $recordCache")
            }
            return null
        }
        EnvelopeTag.i("envelope_manager: read record from net: begin")
        startTime = SntpClient.getRealTimeMillis()
        // The final subscribe passes an empty error consumer so RxJava does not send the
        // already-handled error to its global handler; the side effects do all the work.
        return envelopeRepo.getUserRecord(roomId, envelopeId)
            .doOnSubscribe { isLoadingRecord = true }
            .doOnSuccess {
                // A null has_received counts as not received, because only an exact true passes
                // this check.
                if (it.has_received == true) {
                    reportOpenEvent(
                        traceId,
                        (SntpClient.getRealTimeMillis() - startTime).toInt(),
                        1,
                        envelopeId,
                        SntpClient.getRealTimeMillis(),
                        "",
                        it.envelope_receive_info?.receive_amount?.toInt() ?: 0
                    )
                    // Record telemetry is sent with 1 only for a received envelope; a not-received
                    // answer reports nothing.
                    reportRecordResult(1, SntpClient.getRealTimeMillis() - startTime)
                }
                recordCache[envelopeId] = if (it.has_received == true) {
                    ReceiveState.RECEIVED
                } else {
                    ReceiveState.UNRECEIVED
                }
                EnvelopeTag.i("envelope_manager: read record from net: success: ${recordCache[envelopeId]}")
                if (recordCache.containsKey(envelopeId)) {
                    when (recordCache[envelopeId]) {
                        ReceiveState.RECEIVED -> callback?.invoke(EnvelopeState.RECEIVED)
                        ReceiveState.UNRECEIVED -> callback?.invoke(EnvelopeState.UNRECEIVED)
                        else -> EnvelopeTag.e("envelope_manager: read record from net: state_error")
                    }
                }
            }
            .doOnError {
                // Error codes come from the exception type. A NetworkException gives -3 here but
                // -4 in reportRecordResult, and errCode is filled only for ApiServerException.
                reportOpenEvent(
                    traceId,
                    (SntpClient.getRealTimeMillis() - startTime).toInt(),
                    when (it) {
                        is ApiServerException -> 2
                        is NetworkException -> -3
                        is LogIdException -> -1
                        else -> 99
                    },
                    envelopeId,
                    SntpClient.getRealTimeMillis(),
                    if (it is ApiServerException) it.errNo.toString() else "",
                    0
                )

                reportRecordResult(
                    when (it) {
                        is ApiServerException -> 2
                        is NetworkException -> -4
                        is LogIdException -> -1
                        else -> 99
                    }, SntpClient.getRealTimeMillis() - startTime
                )
                traceId = ""
                EnvelopeTag.e(
                    "envelope_manager: read record from net: error ${it.message} ${(it as? ApiServerException)?.errNo}"
                )
                // Replays the last diff field, which calls readReceiveRecord again once
                // isLoadingRecord has been reset.
                retryFsm()
            }
            .doFinally {
                EnvelopeTag.i(
                    "envelope_manager: read record from net: finish"
                )
                // doFinally also runs when handleFsmData disposes the subscription through
                // disposables.clear(), so the flag is reset for cancelled fetches too.
                isLoadingRecord = false
            }
            .subscribe({}, {})
    }

    /**
     * Open so that a subclass can change where the configuration comes from; refreshEnvelopeConfig
     * is the only caller shown.
     */
    open fun requestConfig(roomId: String): Single<EnvelopeGetConfigResponse> {
        return envelopeRepo.getConfig(roomId)
    }

    /**
     * Reads the setting on every call and does nothing outside diff mode or when no field has been
     * stored yet.
     */
    private fun retryFsm() {
        if (ClassroomSettingsManager.instance.classroomCoreSettings.fsmDiffSettings().playbackEnabled) {
            retryScheduler.schedule {
                EnvelopeTag.i("envelope fsm retry")
                lastFsmData?.let { handleFsmData(it) }
            }
        }
    }

    /**
     * Runs from init and at the start of every handleFsmData, so a failed or empty response is
     * retried on the next signal; once envelopeConfig is set, no more requests are made.
     */
    private fun refreshEnvelopeConfig() {
        if (envelopeConfig == null) {
            if (!isLoadingConfig) {
                if (configDisposable != null && !configDisposable!!.isDisposed) {
                    configDisposable?.dispose()
                }
                configDisposable = requestConfig(roomId)
                    ?.doOnSubscribe { isLoadingConfig = true }
                    ?.doOnSuccess {
                        if (it.batter_envelopeConfig != null) {
                            EnvelopeTag.i("envelope_manager: envelope config download success")
                            envelopeConfig = it.batter_envelopeConfig
                        } else {
                            EnvelopeTag.e("envelope_manager: envelope config is null")
                        }
                    }
                    ?.doOnError(ConfigErrorLogger)
                    ?.doFinally {
                        isLoadingConfig = false
                        // This also runs after a success whose response had no
                        // batter_envelopeConfig, so the default is used in that case too.
                        if (envelopeConfig == null && envelopeCache.useDefaultConfig) {
                            envelopeConfig = envelopeCache.defaultConfig
                        }
                    }
                    ?.subscribe(ConfigResponseIgnorer, ConfigErrorIgnorer)
            }
        }
    }

    /**
     * Stateless consumers held as objects, so every request reuses the same instances.
     */
    private object ConfigErrorLogger : Consumer<Throwable> {
        override fun accept(loadError: Throwable) {
            EnvelopeTag.e("envelope_manager: envelope config request error ${loadError.message}")
        }
    }

    private object ConfigResponseIgnorer : Consumer<EnvelopeGetConfigResponse> {
        override fun accept(it: EnvelopeGetConfigResponse) {}
    }

    /**
     * Errors are already logged by ConfigErrorLogger in doOnError, so the terminal consumer
     * ignores them.
     */
    private object ConfigErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}
    }

    /**
     * The subscription mode is chosen once, at construction.
     */
    private fun initFsm() {
        // InteractionConfigParser keeps envelope_with_diff in the flags' playbackEnabled.
        if (ClassroomSettingsManager.instance.classroomCoreSettings.fsmDiffSettings().playbackEnabled) {
            initFsmWithDiff()
            EnvelopeTag.i("init_envelope_fsm_with_diff")
        } else {
            initFsmWithoutDiff()
            EnvelopeTag.i("init_envelope_fsm_without_diff")
        }
    }

    private fun initFsmWithDiff() {
        // Stores the field for retryFsm and cancels any pending replay before handling the new
        // data.
        fsmManager.subscribeSingle(tag, "envelope") { field: CommonFieldData<EnvelopeFsmData>? ->
            if (field != null) {
                lastFsmData = field
                retryScheduler.cancel()
                handleFsmData(field)
            }
        }
    }

    private fun initFsmWithoutDiff() {
        fsmManager.observeSingle(tag, "envelope") { field: CommonFieldData<EnvelopeFsmData>? ->
            if (field != null) {
                handleFsmData(field)
            }
        }
    }

    /**
     * Order matters: refresh the configuration, skip an empty id, update the trace, close a stale
     * envelope, then act on the status.
     */
    private fun handleFsmData(field: CommonFieldData<EnvelopeFsmData>) {
        val data = field.data
        val status = field.status
        refreshEnvelopeConfig()
        // An empty id stops after the configuration refresh, before any telemetry or publishing.
        if (data.envelop_id.isNullOrEmpty()) return
        // Example: traceId is "t1" and the subject holds "e1". A field with "e1" keeps "t1", while
        // a field with "e2" starts a new trace and reports the signal.
        if (traceId != "") {
            if (envelopeInfoSubject.value?.data?.envelopeId != data.envelop_id) {
                traceId = EnterRoomMonitor.instance.toTraceId(SntpClient.getRealTimeMillis())
                // reportSignalReceive overwrites traceId with a fresh id of its own, so that is
                // the id used afterwards.
                reportSignalReceive(toEnvelopeInfo(data))
            }
        } else {
            traceId = EnterRoomMonitor.instance.toTraceId(SntpClient.getRealTimeMillis())
            reportSignalReceive(toEnvelopeInfo(data))
        }
        if (data.envelop_id != envelopeInfoSubject.value?.data?.envelopeId) {
            // Example: the subject holds ("e1", RECEIVED) and a field for "e2" arrives, so "e1"
            // was never turned OFF and its pending work is dropped.
            if (envelopeInfoSubject.value?.state != EnvelopeState.OFF &&
                !envelopeInfoSubject.value?.data?.envelopeId.isNullOrEmpty()
            ) {
                EnvelopeTag.e("envelope_manager: receive bad case last envelope not closed ${data.envelop_id}")
                // Disposing the pending record request runs its doFinally and clears
                // isLoadingRecord, so the request for the new envelope below is not blocked.
                disposables.clear()
            }
        }
        when (status) {
            TalsaVio.FieldStatus.EnvelopeOn -> {
                // The callback runs at once on a cache hit, or later when the network answers.
                readReceiveRecord(roomId, data.envelop_id,
                    { envelopeState ->
                        if (envelopeCache.forceConfig && envelopeConfig == null) {
                            EnvelopeTag.i(
                                "envelope_manager: envelope info intercepted: $roomId ${data.envelop_id} " +
                                        "${envelopeCache.forceConfig} ${envelopeConfig == null} " +
                                        envelopeState
                            )
                        } else {
                            // Only the log depends on a change; onNext runs regardless, so
                            // subscribers can receive repeated equal results.
                            if (envelopeInfoSubject.value?.data?.envelopeId != data.envelop_id ||
                                envelopeInfoSubject.value?.state != envelopeState
                            ) {
                                EnvelopeTag.i(
                                    "envelope_manager: send envelope info to ui: $roomId ${data.envelop_id} $envelopeState"
                                )
                            }
                            envelopeInfoSubject.onNext(
                                EnvelopeResult(
                                    envelopeState,
                                    toEnvelopeInfo(data)
                                )
                            )
                        }
                    })?.let { disposables.add(it) }
            }

            TalsaVio.FieldStatus.EnvelopeOff -> {
                if (envelopeCache.forceConfig && envelopeConfig == null) {
                    EnvelopeTag.i(
                        "envelope_manager: envelope info intercepted: $roomId ${data.envelop_id} " +
                                "${envelopeCache.forceConfig} ${envelopeConfig == null} EnvelopeState.OFF"
                    )
                } else {
                    if (envelopeInfoSubject.value?.data?.envelopeId != data.envelop_id ||
                        envelopeInfoSubject.value?.state != EnvelopeState.OFF
                    ) {
                        EnvelopeTag.i(
                            "envelope_manager: send envelope info to ui: $roomId ${data.envelop_id} EnvelopeState.OFF"
                        )
                    }
                    envelopeInfoSubject.onNext(
                        EnvelopeResult(
                            EnvelopeState.OFF,
                            toEnvelopeInfo(data)
                        )
                    )
                }
                // Clearing after OFF cancels any in-flight record fetch, so a late answer cannot
                // publish an on-state after this OFF.
                disposables.clear()
            }

            else -> {
                // Other statuses are only logged and change no state.
                EnvelopeTag.e("envelope_manager: receive wrong fsm state: $status")
            }
        }
    }

    /**
     * Missing fields get defaults. The fifth argument is send_ts_ms, which reportSignalReceive
     * reads back as amount.
     */
    private fun toEnvelopeInfo(data: EnvelopeFsmData): EnvelopeData {
        return EnvelopeData(
            data.envelop_id,
            data.envelope_type ?: EnvelopType.EnvelopUnknown,
            data.send_copy ?: "",
            data.currency_type ?: CurrencyType.CurrencyTypeUnknown,
            data.send_ts_ms ?: 0L
        )
    }

    private fun reportOpenEvent(
        traceId: String,
        duration: Int,
        status: Int,
        envelopeId: String,
        receiveTime: Long,
        errCode: String,
        receiveAmount: Int
    ) {
        // These keys are the event's fields; receive_amount is 0 for every error path.
        val extra = Bundle()
        extra.putString("trace_id", traceId)
        extra.putInt("duration", duration)
        extra.putInt("status", status)
        extra.putString("err_code", errCode)
        extra.putString("envelope_id", envelopeId)
        extra.putLong("receive_ts_ms", receiveTime)
        extra.putInt("receive_amount", receiveAmount)
        EnvelopeTag.i("client_stimulate_envelope_open", extra)
    }

    private fun reportSignalReceive(envelopeData: EnvelopeData) {
        traceId = EnterRoomMonitor.instance.toTraceId(SntpClient.getRealTimeMillis())
        val extra = Bundle()
        // Signal delay: with send_ts_ms 1000 and a current time of 1350, the duration is 350.
        extra.putInt(
            "duration",
            (SntpClient.getRealTimeMillis() - envelopeData.amount).toInt()
        )
        // Ordinals depend on enum declaration order, so reordering EnvelopType or CurrencyType
        // changes the reported values.
        extra.putInt(
            "envelope_type",
            envelopeData.envelopeType.ordinal
        )
        extra.putString(
            "envelope_id",
            envelopeData.envelopeId
        )
        extra.putInt(
            "currency_type",
            envelopeData.currencyType.ordinal
        )
        extra.putLong(
            "send_ts_ms",
            envelopeData.amount
        )
        extra.putString(
            "trace_id",
            traceId
        )
        EnvelopeTag.i("client_stimulate_envelope_signal_receive", extra)
    }

    private fun reportRecordResult(receiveEnvelope: Int, duration: Long) {
        // The result code and the duration go to ServiceLogger as two separate JSON objects.
        val receiveJson = JSONObject().put("receive_envelope", receiveEnvelope)
        val durationJson = JSONObject().put("envelope_record_duration", duration)
        ServiceLogger.report("classroom_envelop_service", receiveJson, durationJson)
    }
}
