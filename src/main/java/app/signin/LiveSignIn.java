/*
 * Live-scene variant of SignInManager: the constructor hands the room id, record repository, FSM
 * subscriber and chat bus to the base class, then fixes the scene to Scene.SceneLive.
 */
package app.signin;

import edu.drariza.signin.Scene;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.signin.repo.SignRecordRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 直播场景签到管理
 */
public final class LiveSignIn extends SignInManager {
    @Inject
    public LiveSignIn(
            @NotNull String roomId,
            @NotNull SignRecordRepository signInRepo,
            @NotNull FsmSubscriber fsmManager,
            @NotNull ChatBus messageDispatcher) {
        super(roomId, signInRepo, fsmManager, messageDispatcher);
        setScene(Scene.SceneLive);
    }
}
