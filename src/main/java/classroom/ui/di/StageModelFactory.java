/*
 * Dagger factory for TuitionRoomManager. Each get call builds a new manager through the module's
 * provider. create returns one shared factory, held in a holder class that loads on first use.
 */
package classroom.ui.di;

import app.tuition.room.manager.TuitionRoomManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StageModelFactory implements Factory<TuitionRoomManager> {
    @Override
    public TuitionRoomManager get() {
        return proxyProvideStageModel();
    }
    
    public static final class InstanceHolder {
        public static final StageModelFactory instance = new StageModelFactory();
    }
    
    public static StageModelFactory create() {
        return InstanceHolder.instance;
    }
    
    public static TuitionRoomManager proxyProvideStageModel() {
        // checkNotNull throws with this message if the provider ever returns null.
        return Preconditions.checkNotNull(ClassroomUiModule.companion.provideStageModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
