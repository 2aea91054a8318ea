/*
 * Dagger factory for MicrophoneManager. Each get call builds a new instance through the module's
 * provider. create returns one shared factory, held in a holder class that loads on first use.
 */
package classroom.ui.di;

import app.tuition.room.manager.MicrophoneManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StageSyncFactory implements Factory<MicrophoneManager> {
    @Override
    public MicrophoneManager get() {
        return proxyProvideStageSyncHelper();
    }
    
    public static final class InstanceHolder {
        public static final StageSyncFactory instance = new StageSyncFactory();
    }
    
    public static StageSyncFactory create() {
        return InstanceHolder.instance;
    }
    
    public static MicrophoneManager proxyProvideStageSyncHelper() {
        // checkNotNull throws with this message if the provider ever returns null.
        return Preconditions.checkNotNull(ClassroomUiModule.companion.provideStageSyncHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
