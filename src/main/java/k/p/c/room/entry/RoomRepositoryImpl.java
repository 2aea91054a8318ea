/*
 * Calls the live room API to enter and leave a classroom, wrapping the enter call with timing,
 * logs and monitor reports. enterRoom stamps enterStartTime, sends the request through a
 * duration-measuring wrapper, logs and reports success with result 0, classifies any error into a
 * status code and reports it, then maps the response into a LiveRoomInfo. enterStartTime is shared
 * state: set when enterRoom is called, reset to 0 after success or failure, and read by exitRoom
 * to log an enter that is still pending. The API service is created only on first use.
 */
package k.p.c.room.entry;

import androidx.core.os.BundleKt;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import app.util.NetworkUtils;
import com.edu.classroom.base.di.ClassroomScope;
import classroom.config.ClassroomConfig;
import app.logging2.Logger2;
import app.classroom.quality.EnterRoomMonitor;
import app.classroom.quality.ServiceLogger;
import app.network3.ApiServerException;
import app.network3.ServiceFactory;
import com.edu.classroom.rx.RxUtils;
import app.room.manager.RoomLogger;
import room.model.LiveRoomInfo;
import room.model.RoomInfoProvider;
import com.edu.classroom.room.repo.api.LiveRoomApi;

import edu.drariza.common.ChannelConfig;
import edu.drariza.common.ClientType;
import edu.drariza.common.DualStreamConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.GroupState;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.RtcConfRule;
import edu.drariza.common.RtcConfig;
import edu.drariza.room.StreamResolutionConfig;
import edu.drariza.common.UserState;
import edu.drariza.room.EnterRoomRequest;
import edu.drariza.room.EnterRoomResponse;
import edu.drariza.room.ExitRoomRequest;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@ClassroomScope
public class RoomRepositoryImpl implements RoomRepository {
    /**
     * Holds a RoomApiProvider so the LiveRoomApi service is created once, on the first
     * getRoomApi() call, and reused afterwards.
     */
    public final Lazy roomApiLazy;
    public final ServiceFactory retrofit;
    /**
     * Wall-clock milliseconds when the last enterRoom call began, or 0 when no enter is pending; a
     * second enterRoom before the first finishes overwrites it.
     */
    public long enterStartTime;
    public final String source;

    @Inject
    public RoomRepositoryImpl(@NotNull ServiceFactory retrofit, @NotNull String source) {
        this.retrofit = retrofit;
        this.source = source;
        this.roomApiLazy = LazyKt.lazy(new RoomApiProvider());
    }

    @NotNull
    @Override
    public Single<RoomInfoProvider> enterRoom(@NotNull String roomId, @Nullable ClientType clientType, @NotNull String rtc_level) {
        // The monitor is told an enter has begun before the timestamp and trace id are taken, so
        // the begin log carries the current enter action id.
        EnterRoomMonitor.instance.beginEnterRoom();
        // Stamped when enterRoom is called, not when the returned Single is subscribed, so logged
        // durations count from this call.
        this.enterStartTime = System.currentTimeMillis();
        RoomLogger.instance.info("room_enter_api_begin", BundleKt.bundleOf(
                TuplesKt.to("trace_id", EnterRoomMonitor.instance.toTraceId(this.enterStartTime)),
                TuplesKt.to("enter_room_action_id", EnterRoomMonitor.instance.getEnterRoomActionId())));
        // A null clientType falls back to ClientTypeStudentNormal; the third request argument is
        // always Boolean.FALSE.
        EnterRoomRequest request = new EnterRoomRequest(roomId, clientType == null ? ClientType.ClientTypeStudentNormal : clientType, Boolean.FALSE, rtc_level);
        // The callback runs for a successful response together with the measured duration, which
        // is logged as the duration field and reported as enter_api_duration_new.
        Single<EnterRoomResponse> applyDefault = RxUtils.measureDuration(getRoomApi().enterClassroom(request), new Function2<EnterRoomResponse, Long, Unit>() {
            @Override
            public Unit invoke(EnterRoomResponse enterRoomResponse, Long duration) {
                // Bridges the boxed generic call to the primitive-long overload below.
                invoke(enterRoomResponse, duration.longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull EnterRoomResponse receiver, long duration) {
                try {
                    ServiceLogger serviceLogger;
                    Logger2 logger2 = RoomLogger.instance;
                    Pair[] pairs = {TuplesKt.to("status", 0), TuplesKt.to("trace_id", EnterRoomMonitor.instance.toTraceId(RoomRepositoryImpl.this.enterStartTime)), TuplesKt.to("enter_room_action_id", EnterRoomMonitor.instance.getEnterRoomActionId()), TuplesKt.to("source", RoomRepositoryImpl.this.source), TuplesKt.to("enter_type", EnterRoomMonitor.instance.getEnterType()), TuplesKt.to("api_errno", 0), TuplesKt.to("duration", Long.valueOf(duration)), TuplesKt.to("monitorsdk", SDKMonitorUtils.a())};
                    logger2.info("room_enter_api_end", BundleKt.bundleOf(pairs));
                    // Reset right after the success log so exitRoom no longer logs this enter as
                    // pending.
                    RoomRepositoryImpl.this.enterStartTime = 0L;
                    EnterRoomMonitor.instance.onEnterRoomInterface(true, 0, null);
                    serviceLogger = ServiceLogger.INSTANCE;
                    // The bit mask 8 leaves the fourth reportEvent argument at its default, so
                    // only the result 0 and the duration are sent.
                    ServiceLogger.reportEvent$default(serviceLogger, "classroom_room_service", new JSONObject().put("enter_api_result_new", 0), new JSONObject().put("enter_api_duration_new", duration), null, 8, null);
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            }

            // Lets the checked JSONException leave invoke unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // doOnError only adds side effects: the error still reaches the subscriber, and the map
        // below runs only for a successful response.
        Single<RoomInfoProvider> result = applyDefault.doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws JSONException {
                long startTime;
                long duration;
                int errNo;
                int status;
                ServiceLogger serviceLogger;
                // Server errors give status -2 with the server's error number as api_errno and an
                // extra errno report; other failures give -1 when the network is available and -4
                // when it is not, with api_errno 0.
                if (throwable instanceof ApiServerException) {
                    ApiServerException apiServerException = (ApiServerException) throwable;
                    status = apiServerException.getErrNo();
                    serviceLogger = ServiceLogger.INSTANCE;
                    // The mask 12 leaves the third and fourth reportEvent arguments at their
                    // defaults.
                    ServiceLogger.reportEvent$default(serviceLogger, "classroom_room_service", new JSONObject().put("enter_room_api_errno_new", status), null, null, 12, null);
                    errNo = -2;
                } else {
                    if (NetworkUtils.isNetworkAvailable(ClassroomConfig.Companion.getInstance().getAppContext())) {
                        errNo = -1;
                    } else {
                        errNo = -4;
                    }
                    status = 0;
                }
                // If the success path already reset the start time, the duration is -1; otherwise,
                // for example a start of 1000 and a current time of 1500 give 500.
                duration = RoomRepositoryImpl.this.enterStartTime;
                if (duration > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    startTime = RoomRepositoryImpl.this.enterStartTime;
                    duration = currentTimeMillis - startTime;
                } else {
                    duration = -1;
                }
                // The trace id is derived from enterStartTime here, before the reset on the next
                // line, so it still matches the begin log.
                RoomLogger.instance.error("room_enter_api_end", throwable, BundleKt.bundleOf(TuplesKt.to("status", Integer.valueOf(errNo)), TuplesKt.to("trace_id", EnterRoomMonitor.instance.toTraceId(RoomRepositoryImpl.this.enterStartTime)), TuplesKt.to("api_errno", Integer.valueOf(status)), TuplesKt.to("duration", Long.valueOf(duration)), TuplesKt.to("source", RoomRepositoryImpl.this.source), TuplesKt.to("enter_type", EnterRoomMonitor.instance.getEnterType()), TuplesKt.to("enter_room_action_id", EnterRoomMonitor.instance.getEnterRoomActionId())));
                RoomRepositoryImpl.this.enterStartTime = 0L;
                EnterRoomMonitor.instance.onEnterRoomInterface(false, status, null);
                // Reports the classified result code and the server error number; both are 0 only
                // when neither case set them.
                ServiceLogger.INSTANCE.reportEvent("classroom_room_service", new JSONObject().put("enter_api_result_new", errNo), null, new JSONObject().put("enter_api_errno_new", status));
            }
        }).map(new Function<EnterRoomResponse, RoomInfoProvider>() {
            @Override
            @NotNull
            public final RoomInfoProvider apply(@NotNull EnterRoomResponse it) {
                // Only a successful response reaches this conversion.
                return RoomRepositoryImpl.this.toRoomState(it);
            }
        });
        return result;
    }

    /**
     * Copies the twelve fields of the response into a LiveRoomInfo in constructor order, passing
     * each on as it is, including any null field.
     */
    @NotNull
    public RoomInfoProvider toRoomState(@NotNull EnterRoomResponse response) {
        RoomInfo room_info = response.room_info;
        ChannelConfig channel_conf = response.channel_conf;
        RtcConfig rtc_conf = response.rtc_conf;
        Fsm fsm = response.fsm;
        UserState user_state = response.user_state;
        GroupState group_state = response.group_state;
        DualStreamConfig dual_stream_config = response.dual_stream_config;
        StreamResolutionConfig stream_resolution_config = response.stream_resolution_config;
        List<RtcConfig> external_rtc_confs = response.external_rtc_confs;
        List<RtcConfRule> rtc_conf_rules = response.rtc_conf_rules;
        List<RtcConfig> deputy_rtc_confs = response.deputy_rtc_confs;
        RoomUserBaseInfo user_info = response.user_info;
        return new LiveRoomInfo(room_info, channel_conf, rtc_conf, fsm, user_state, group_state, dual_stream_config, stream_resolution_config, external_rtc_confs, rtc_conf_rules, deputy_rtc_confs, user_info);
    }

    @NotNull
    @Override
    public Completable exitRoom(@NotNull String roomId, @Nullable ClientType clientType) {
        // An enter still pending, with a positive start time, is logged with status -3 and its
        // elapsed time; the start time is not reset here, so the enter's own success or error
        // handling still sees it.
        if (this.enterStartTime > 0) {
            long duration = System.currentTimeMillis() - this.enterStartTime;
            RoomLogger.instance.info("room_enter_api_end", BundleKt.bundleOf(TuplesKt.to("status", -3), TuplesKt.to("trace_id", EnterRoomMonitor.instance.toTraceId(this.enterStartTime)), TuplesKt.to("duration", Long.valueOf(duration)), TuplesKt.to("enter_room_action_id", EnterRoomMonitor.instance.getEnterRoomActionId()), TuplesKt.to("enter_type", EnterRoomMonitor.instance.getEnterType()), TuplesKt.to("api_errno", 0)));
        }
        // Uses the same ClientTypeStudentNormal fallback as enterRoom for a null clientType.
        ExitRoomRequest request = new ExitRoomRequest(roomId, clientType == null ? ClientType.ClientTypeStudentNormal : clientType);
        // The exit response is dropped, so the Completable only signals completion or the call's
        // error.
        return getRoomApi().exitClassroom(request).ignoreElement();
    }

    public final LiveRoomApi getRoomApi() {
        Lazy lazy = this.roomApiLazy;
        return (LiveRoomApi) lazy.getValue();
    }

    private final class RoomApiProvider extends Lambda<LiveRoomApi> implements Function0<LiveRoomApi> {
        RoomApiProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final LiveRoomApi invoke() {
            // Builds the LiveRoomApi service from the injected ServiceFactory; run once by the
            // lazy holder.
            return RoomRepositoryImpl.this.retrofit.createService(LiveRoomApi.class);
        }
    }
}
