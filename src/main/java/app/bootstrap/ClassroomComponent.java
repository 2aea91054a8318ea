/*
 * Dagger component for one classroom session, scoped with ClassroomScope and depending on
 * AppComponent for shared bindings. Its Builder takes the scene, client type, app id, user id and
 * token as bound instances, plus the AppComponent. build() returns the component, whose accessors
 * hand out the classroom's controllers, repositories and stream objects.
 */
package app.bootstrap;

import com.edu.classroom.base.di.ClassroomScope;
import com.edu.classroom.core.Scene;

import dagger.BindsInstance;
import dagger.Component;

import edu.drariza.common.ClientType;

import app.rtc.oner.StageSession;
import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.StreamModeListener;
import app.rtc.oner.TeacherStreamController;
import app.rtc.oner.MicControl;
import app.classroom.equipment.UserListRepository;
import app.room.manager.RoomRepository;
import app.privatechat2.PrivateChatController;
import app.privatechat2.PrivateChatService2;
import app.rtc.engine.RtcController;
import handup.manager.HandUpController;
import app.chat.core.ChatController;
import board.core.BoardCallback;
import classvideo.media.VideoLifecycle;
import app.courseware.trace.PlaybackControl;
import app.courseware.trace.CoursewareSource;
import app.classroom.fsm.ChatBus;
import k.p.c.ballot.BallotController;
import app.di.component.AppComponent;

import org.jetbrains.annotations.NotNull;

@ClassroomScope
@Component(dependencies = AppComponent.class)
public interface ClassroomComponent extends ComponentBase{

    /**
     * Dagger generates this builder, and its build() throws if a required setter was never called.
     */
    @Component.Builder
    interface Builder {

        @NotNull
        @BindsInstance
        Builder setScene(@NotNull Scene scene);

        @NotNull
        @BindsInstance
        Builder setClientType(@NotNull ClientType clientType);

        @NotNull
        @BindsInstance
        Builder setAppId(@NotNull String appId);

        @NotNull
        Builder setRoomConfig(@NotNull AppComponent roomConfig);

        @NotNull
        @BindsInstance
        Builder setUserId(@NotNull String userId);

        @NotNull
        @BindsInstance
        Builder setToken(@NotNull String token);

        @NotNull
        ClassroomComponent build();
    }

    /**
     * Dagger matches each accessor on its return type, not its name. Types scoped with
     * ClassroomScope come back as the same instance on every call to one component.
     */
    @NotNull
    StageSession getSession();

    @NotNull
    UserListRepository getClassroomConfig();

    @NotNull
    RoomRepository getEventBus();

    @NotNull
    PrivateChatController getNetworkClient();

    @NotNull
    RtcController getPlayer();

    @NotNull
    HandUpController getMessageDispatcher();

    @NotNull
    PrivateChatService2 getHttpClient();

    @NotNull
    ChatController getUserManager();

    @NotNull
    BoardCallback getLogger();

    @NotNull
    VideoLifecycle getRoomState();

    @NotNull
    PlaybackControl getFrameStats();

    @NotNull
    StageStreamProvider getEnvironment();

    @NotNull
    ChatBus getConfigStore();

    @NotNull
    StreamModeListener getRegistry();

    @NotNull
    TeacherStreamController getResourceLoader();

    @NotNull
    BallotController getStore();

    @NotNull
    CoursewareSource getPerfStats();

    @NotNull
    MicControl getAnalytics();

}
