/*
 * Dagger factory for VideoManager. Each get call builds a new instance through the module's
 * provider. create returns one shared factory, held in a holder class that loads on first use.
 */
package classroom.ui.di;

import app.tuition.room.manager.VideoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StageStatusFactory implements Factory<VideoManager> {
    @Override
    public VideoManager get() {
        return proxyProvideStageStatusRecorder();
    }
    
    public static final class InstanceHolder {
        public static final StageStatusFactory instance = new StageStatusFactory();
    }
    
    public static StageStatusFactory create() {
        return InstanceHolder.instance;
    }
    
    public static VideoManager proxyProvideStageStatusRecorder() {
        // checkNotNull throws with this message if the provider ever returns null.
        return Preconditions.checkNotNull(ClassroomUiModule.companion.provideStageStatusRecorder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
