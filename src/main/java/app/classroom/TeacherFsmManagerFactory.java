/*
 * Dagger factory that builds a TeacherFsmManager entirely through its constructor, from an
 * FsmSubscriber, a TeacherStreamController and a StageStreamProvider. Each get reads the three
 * providers once, in that order, and returns a new manager. newInstance builds one from objects
 * the caller already holds.
 */
package app.classroom;

import app.rtc.oner.StageStreamProvider;
import app.rtc.oner.TeacherStreamController;
import app.classroom.fsm.field.FsmSubscriber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherFsmManagerFactory implements Factory<TeacherFsmManager> {
    public final Provider<StageStreamProvider> stageStreamProviderProvider;
    public final Provider<FsmSubscriber> fsmProvider;
    public final Provider<TeacherStreamController> teacherStreamControllerProvider;

    /**
     * Parameter order matches newInstance and the TeacherFsmManager constructor, not the field
     * declaration order, where the stage stream provider comes first.
     */
    public TeacherFsmManagerFactory(Provider<FsmSubscriber> fsmProvider, Provider<TeacherStreamController> teacherStreamControllerProvider, Provider<StageStreamProvider> stageStreamProviderProvider) {
        this.fsmProvider = fsmProvider;
        this.teacherStreamControllerProvider = teacherStreamControllerProvider;
        this.stageStreamProviderProvider = stageStreamProviderProvider;
    }

    public static TeacherFsmManagerFactory create(Provider<FsmSubscriber> fsmProvider, Provider<TeacherStreamController> teacherStreamControllerProvider, Provider<StageStreamProvider> stageStreamProviderProvider) {
        return new TeacherFsmManagerFactory(fsmProvider, teacherStreamControllerProvider, stageStreamProviderProvider);
    }

    public static TeacherFsmManager newInstance(FsmSubscriber fsmSubscriber, TeacherStreamController teacherStreamController, StageStreamProvider stageStreamProvider) {
        return new TeacherFsmManager(fsmSubscriber, teacherStreamController, stageStreamProvider);
    }

    @Override
    public TeacherFsmManager get() {
        // No field injection follows, unlike the factories that use an injector, so the manager is
        // complete when its constructor returns.
        return newInstance(this.fsmProvider.get(), this.teacherStreamControllerProvider.get(), this.stageStreamProviderProvider.get());
    }
}
