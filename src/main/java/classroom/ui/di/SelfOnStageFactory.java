/*
 * Dagger factory for SelfOnStageController. Each get call builds a new controller through the
 * module's provider. create returns one shared factory, held in a holder class that loads on first
 * use.
 */
package classroom.ui.di;

import app.tuition.room.manager.SelfOnStageController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfOnStageFactory implements Factory<SelfOnStageController> {
    @Override
    public SelfOnStageController get() {
        return proxyProvideSelfOnStageController();
    }
    
    public static final class InstanceHolder {
        public static final SelfOnStageFactory instance = new SelfOnStageFactory();
    }
    
    public static SelfOnStageFactory create() {
        return InstanceHolder.instance;
    }
    
    public static SelfOnStageController proxyProvideSelfOnStageController() {
        // checkNotNull throws with this message if the provider ever returns null.
        return Preconditions.checkNotNull(ClassroomUiModule.companion.provideSelfOnStageController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
