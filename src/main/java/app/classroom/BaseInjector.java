/*
 * Static setters fill the two injected fields of a BaseStageComponent. ComponentFactory calls them
 * right after constructing a LinkMicReporter, while injectMembers itself throws
 * UnsupportedOperationException.
 */
package app.classroom;

import app.rtc.oner.StageInviteListener;
import app.listener.RoomListener;

import dagger.MembersInjector;

public final class BaseInjector implements MembersInjector<BaseStageComponent> {
    public static void setStore(BaseStageComponent instance, RoomListener roomListener) {
        instance.fsmComponentStore = roomListener;
    }

    public static void setHelper(BaseStageComponent instance, StageInviteListener stageInviteListener) {
        instance.helperComponent = stageInviteListener;
    }

    @Override
    public void injectMembers(BaseStageComponent instance) {
        // Fields are only set through the static setters.
        throw new UnsupportedOperationException();
    }
}
