package app.classroom.fsm.field;

import live.message.repo.LiveMessageRepo;

import dagger.MembersInjector;

/**
 * Sets the lateinit fields of GroupStateStore. The factory calls both setters right after
 * construction.
 */
public final class GroupStateStoreInjector implements MembersInjector<GroupStateStore> {
    public static void injectMessageRepo(GroupStateStore instance, LiveMessageRepo messageRepo) {
        instance.messageRepo = messageRepo;
    }

    public static void injectRoomId(GroupStateStore instance, String roomId) {
        instance.roomId = roomId;
    }

    /**
     * Does nothing; GroupStateStoreFactory calls the static setters directly instead.
     */
    @Override
    public void injectMembers(GroupStateStore instance) {
        // Members are set through the static setters above.
    }
}
