/*
 * Dagger factory for SmallGroupFsmManagerImpl that mixes constructor and field injection. Each get
 * builds the manager from a field group source, a quiz state source and a stage invite listener.
 * It then uses SmallGroupFsmManagerInjector to set the manager's TeacherStreamController and room
 * id string. Every get reads each of the five providers once and returns a new manager.
 */
package app.classroom;

import app.rtc.oner.StageInviteListener;
import app.rtc.oner.TeacherStreamController;
import app.classroom.fsm.field.FieldGroupSource;
import app.quiz.room.model.QuizStateSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmallGroupFsmManagerFactory implements Factory<SmallGroupFsmManagerImpl> {
    public final Provider<FieldGroupSource> fsmProvider;
    public final Provider<StageInviteListener> stageInviteListenerProvider;
    public final Provider<TeacherStreamController> teacherStreamControllerProvider;
    /**
     * Supplies the room id string, which is set into the manager's roomID field after
     * construction.
     */
    public final Provider<String> stringProvider;
    public final Provider<QuizStateSource> quizStateSourceProvider;

    /**
     * The constructor's argument order differs from the field order. create shares this order, so
     * callers must follow it.
     */
    public SmallGroupFsmManagerFactory(Provider<FieldGroupSource> fsmProvider, Provider<QuizStateSource> quizStateSourceProvider, Provider<StageInviteListener> stageInviteListenerProvider, Provider<TeacherStreamController> teacherStreamControllerProvider, Provider<String> stringProvider) {
        this.fsmProvider = fsmProvider;
        this.quizStateSourceProvider = quizStateSourceProvider;
        this.stageInviteListenerProvider = stageInviteListenerProvider;
        this.teacherStreamControllerProvider = teacherStreamControllerProvider;
        this.stringProvider = stringProvider;
    }

    public static SmallGroupFsmManagerFactory create(Provider<FieldGroupSource> fsmProvider, Provider<QuizStateSource> quizStateSourceProvider, Provider<StageInviteListener> stageInviteListenerProvider, Provider<TeacherStreamController> teacherStreamControllerProvider, Provider<String> stringProvider) {
        return new SmallGroupFsmManagerFactory(fsmProvider, quizStateSourceProvider, stageInviteListenerProvider, teacherStreamControllerProvider, stringProvider);
    }

    public static SmallGroupFsmManagerImpl newInstance(FieldGroupSource fieldGroupSource, QuizStateSource quizStateSource, StageInviteListener stageInviteListener) {
        return new SmallGroupFsmManagerImpl(fieldGroupSource, quizStateSource, stageInviteListener);
    }

    @Override
    public SmallGroupFsmManagerImpl get() {
        SmallGroupFsmManagerImpl newInstance = newInstance(this.fsmProvider.get(), this.quizStateSourceProvider.get(), this.stageInviteListenerProvider.get());
        // Both fields are set after the constructor returns, so their values are not available
        // inside the manager's constructor.
        SmallGroupFsmManagerInjector.setValidStreamManager(newInstance, this.teacherStreamControllerProvider.get());
        SmallGroupFsmManagerInjector.setRoomId(newInstance, this.stringProvider.get());
        return newInstance;
    }
}
