/*
 * Sets the stageRequestHelper field of an OffStageController to an RtcController.
 * ServiceWithFsmFactory calls this setter right after constructing the controller.
 */
package app.classroom;

import app.rtc.engine.RtcController;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<OffStageController> {
    public static void setStageRequestHelper(OffStageController instance, RtcController rtcController) {
        instance.stageRequestHelper = rtcController;
    }

    @Override
    public void injectMembers(OffStageController instance) {
        // Fields are only set through the static setter.
        throw new UnsupportedOperationException();
    }
}
