/*
 * Fans group-state changes out to the GroupListener list from two inputs: onStateChanged, which
 * also stores the state in groupState, and an observer on the full_data group field registered in
 * the constructor, which only forwards. The listener list is copy-on-write, so each delivery loop
 * walks a snapshot and tolerates listeners being added or removed meanwhile.
 */
package group.manager2;

import app.classroom.fsm.field.FieldGroupSource;

import edu.drariza.common.GroupState;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import room.model.LiveRoomInfo;
import room.model.RoomInfoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupManagerImpl implements GroupManager {
    /**
     * Last state seen through onStateChanged; null until such a call brings a non-null state.
     */
    public GroupState groupState;
    public final CopyOnWriteArrayList<GroupListener> listeners;

    static {
        new Companion(null);
    }

    @NotNull
    @Override
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        // The provider must be a LiveRoomInfo; any other type fails here with ClassCastException.
        LiveRoomInfo info = (LiveRoomInfo)result;
        // Without a group state, the stored value and the listeners are left untouched and the
        // call still completes.
        if (info.getGroupState() == null) {
            return Completable.complete();
        } else {
            this.groupState = ((LiveRoomInfo)result).getGroupState();
            Iterator itemIterator = this.listeners.iterator();

            while(itemIterator.hasNext()) {
                GroupListener item = (GroupListener)itemIterator.next();
                GroupState current = this.groupState;
                // Throws NullPointerException if the field reads null at this point.
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                item.onGroupStateChanged(current);
            }

            return Completable.complete();
        }
    }

    @NotNull
    @Override
    public Completable stopRecognition() {
        // Completes on subscription without doing any work.
        return Completable.fromAction((Action)GroupManagerImpl.EmptyAction.INSTANCE);
    }

    @Inject
    public GroupManagerImpl(@NotNull FieldGroupSource groupStateManager) {
        listeners = new CopyOnWriteArrayList<>();
        Function1<GroupState, Unit> call = new Function1<GroupState, Unit>() {
            @Override
            public Unit invoke(@Nullable GroupState state) {
                // Null field values are dropped, and groupState is not updated on this path.
                if (state != null) {
                    Iterator itemIterator = GroupManagerImpl.this.listeners.iterator();
                    while(itemIterator.hasNext()) {
                        GroupListener l = (GroupListener)itemIterator.next();
                        l.onGroupStateChanged(state);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // Registration happens once, at construction, so each new instance adds its own observer.
        groupStateManager.observeGroupSingle("GroupingManager", "full_data", call);

    }

    public static final class EmptyAction implements Action {
        public static final GroupManagerImpl.EmptyAction INSTANCE;

        @Override
        public final void run() {
        }

        static {
            GroupManagerImpl.EmptyAction action = new GroupManagerImpl.EmptyAction();
            INSTANCE = action;
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

}
