/*
 * Dagger module whose companion provides the classroom UI's stage collaborators: a
 * TuitionRoomManager, a SelfOnStageController, a MicrophoneManager and a VideoManager. Each
 * provider builds a new instance with its no-argument constructor and is annotated with
 * ClassroomUiScope. The factory classes in this package call these methods through the static
 * companion field.
 */
package classroom.ui.di;

import app.tuition.room.manager.MicrophoneManager;
import app.tuition.room.manager.SelfOnStageController;
import app.tuition.room.manager.TuitionRoomManager;
import app.tuition.room.manager.VideoManager;

import com.edu.classroom.base.di.ClassroomUiScope;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class ClassroomUiModule {

    /**
     * Static instance through which the factory classes call the provider methods.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        @Provides
        @NotNull
        @ClassroomUiScope
        public final TuitionRoomManager provideStageModel() {
            return new TuitionRoomManager();
        }

        @Provides
        @NotNull
        @ClassroomUiScope
        public final SelfOnStageController provideSelfOnStageController() {
            return new SelfOnStageController();
        }

        @Provides
        @NotNull
        @ClassroomUiScope
        public final MicrophoneManager provideStageSyncHelper() {
            return new MicrophoneManager();
        }

        @Provides
        @NotNull
        @ClassroomUiScope
        public final VideoManager provideStageStatusRecorder() {
            return new VideoManager();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
