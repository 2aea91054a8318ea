/*
 * Concrete hand-up view model. It passes its five injected collaborators unchanged to
 * HandUpManagerImpl and adds no behaviour of its own.
 */
package handup.manager;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import k.p.c.b1.h.repository.HandUpRepository;
import app.classroom.equipment.UserListRepository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 准备注入进来
 */

public final class HandUpViewModel extends HandUpManagerImpl {

    @Inject
    public HandUpViewModel(@NotNull FsmSubscriber fsmManager,
                           @NotNull FieldObservable userStateManager,
                           @NotNull ChatBus messageDispatcher,
                           @NotNull UserListRepository userManager,
                           @NotNull HandUpRepository handUpRepo) {
        super(fsmManager, userStateManager, messageDispatcher, userManager, handUpRepo);
    }

}
