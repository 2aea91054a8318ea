package app.bootstrap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.edu.classroom.core.Scene;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.core.ChatController;
import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.ChatBus;
import app.courseware.trace.CoursewareSource;
import app.courseware.trace.PlaybackControl;
import app.di.component.AppComponent;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.room.manager.RoomRepository;
import app.rtc.engine.RtcController;
import app.rtc.oner.MicControl;
import app.rtc.oner.StageSession;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import board.core.BoardCallback;
import classvideo.media.VideoLifecycle;
import edu.drariza.common.ClientType;
import handup.manager.HandUpController;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import k.p.c.ballot.BallotController;

/**
 * Stand-in for the dagger-generated classroom component (app.bootstrap.DaggerClassroomComponent;
 * the generated copy in src/main/java stays excluded: it builds the live classroom engine - RTC,
 * board, courseware, fsm, quiz, hand-up, chat managers - from about 120 classroom-SDK classes that
 * are missing or not rebuilt). Plain stand-in of that engine: the builder takes the same six values;
 * each handed-out part is a do-nothing object of its interface (one per component, as the scoped
 * bindings): calls do nothing, live data stays empty, lists/maps/sets are empty, requests never answer. No room is joined.
 */
public final class DaggerClassroomComponent implements ClassroomComponent {
    public final AppComponent appComponent;
    public final String appId;
    public final String sessionId;
    public final String appToken;
    public final ClientType clientType;
    public final Scene scene;

    private final Map<Class<?>, Object> parts = new HashMap<>();

    public DaggerClassroomComponent(AppComponent appComponent, String appId, String sessionId, String appToken, ClientType clientType, Scene scene) {
        this.appComponent = appComponent;
        this.appId = appId;
        this.sessionId = sessionId;
        this.appToken = appToken;
        this.clientType = clientType;
        this.scene = scene;
    }

    public static ClassroomComponent.Builder builder() {
        return new Builder();
    }

    private synchronized <T> T part(Class<T> type) {
        Object part = parts.get(type);
        if (part == null) {
            part = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new NoEngine(type));
            parts.put(type, part);
        }
        return type.cast(part);
    }

    /** Answers every call of a part: nothing happens, empty values come back. */
    private static final class NoEngine implements InvocationHandler {
        private final Class<?> type;

        NoEngine(Class<?> type) {
            this.type = type;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return args != null && args.length == 1 && proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "no live classroom engine: " + type.getSimpleName();
                default:
                    break;
            }
            Class<?> r = method.getReturnType();
            if (r == void.class) return null;
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == short.class) return (short) 0;
            if (r == byte.class) return (byte) 0;
            if (r == char.class) return (char) 0;
            if (r == String.class) return "";
            if (r.isAssignableFrom(MutableLiveData.class) && LiveData.class.isAssignableFrom(r)) return new MutableLiveData<>();
            if (r.isAssignableFrom(BehaviorSubject.class) && r != Object.class) return BehaviorSubject.create();
            // No room server behind the engine: its requests never answer.
            if (r == Single.class) return Single.never();
            if (r == Observable.class) return Observable.never();
            if (r == Flowable.class) return Flowable.never();
            if (r == Maybe.class) return Maybe.never();
            if (r == Completable.class) return Completable.never();
            if (r == Map.class) return Collections.emptyMap();
            if (r == Set.class) return Collections.emptySet();
            if (r == List.class) return Collections.emptyList();
            return null;
        }
    }

    @Override
    public StageSession getSession() {
        return part(StageSession.class);
    }

    @Override
    public UserListRepository getClassroomConfig() {
        return part(UserListRepository.class);
    }

    @Override
    public RoomRepository getEventBus() {
        return part(RoomRepository.class);
    }

    @Override
    public PrivateChatController getNetworkClient() {
        return part(PrivateChatController.class);
    }

    @Override
    public RtcController getPlayer() {
        return part(RtcController.class);
    }

    @Override
    public HandUpController getMessageDispatcher() {
        return part(HandUpController.class);
    }

    @Override
    public PrivateChatService2 getHttpClient() {
        return part(PrivateChatService2.class);
    }

    @Override
    public ChatController getUserManager() {
        return part(ChatController.class);
    }

    @Override
    public BoardCallback getLogger() {
        return part(BoardCallback.class);
    }

    @Override
    public VideoLifecycle getRoomState() {
        return part(VideoLifecycle.class);
    }

    @Override
    public PlaybackControl getFrameStats() {
        return part(PlaybackControl.class);
    }

    @Override
    public StageStreamProvider getEnvironment() {
        return part(StageStreamProvider.class);
    }

    @Override
    public ChatBus getConfigStore() {
        return part(ChatBus.class);
    }

    @Override
    public StreamModeListener getRegistry() {
        return part(StreamModeListener.class);
    }

    @Override
    public TeacherStreamController getResourceLoader() {
        return part(TeacherStreamController.class);
    }

    @Override
    public BallotController getStore() {
        return part(BallotController.class);
    }

    @Override
    public CoursewareSource getPerfStats() {
        return part(CoursewareSource.class);
    }

    @Override
    public MicControl getAnalytics() {
        return part(MicControl.class);
    }

    /** Collects the six values; build() needs each of them, as the generated builder did. */
    public static final class Builder implements ClassroomComponent.Builder {
        private String appId;
        private String sessionId;
        private String appToken;
        private ClientType clientType;
        private Scene scene;
        private AppComponent appComponent;

        @Override
        public Builder setUserId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public Builder setToken(String appToken) {
            this.sessionId = appToken;
            return this;
        }

        @Override
        public Builder setAppId(String sessionId) {
            this.appToken = sessionId;
            return this;
        }

        @Override
        public Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public Builder setScene(Scene scene) {
            this.scene = scene;
            return this;
        }

        @Override
        public Builder setRoomConfig(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public ClassroomComponent build() {
            if (appId == null || sessionId == null || appToken == null || clientType == null || scene == null || appComponent == null) {
                throw new IllegalStateException("DaggerClassroomComponent.Builder: a value was not set");
            }
            return new DaggerClassroomComponent(appComponent, appId, sessionId, appToken, clientType, scene);
        }
    }
}
