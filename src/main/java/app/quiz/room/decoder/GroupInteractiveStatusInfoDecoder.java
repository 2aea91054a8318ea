/*
 * Turns a classroom message into a GroupInteractiveStatusInfo by decoding its protobuf payload
 * bytes with the Wire adapter. Any throwable from decoding is caught, and the method then returns
 * null; scope uses the interface's default main scope.
 */
package app.quiz.room.decoder;

import com.squareup.wire.ProtoAdapter;

import edu.drariza.page.GroupInteractiveStatusInfo;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatTransformer;
import kotlinx.coroutines.CoroutineScope;

public final class GroupInteractiveStatusInfoDecoder implements ChatTransformer<GroupInteractiveStatusInfo> {

    @Inject
    public GroupInteractiveStatusInfoDecoder() {

    }


    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }


    @Override
    @Nullable
    public GroupInteractiveStatusInfo transform(@NotNull ClassroomMessage message) {
        // Left null when decode throws, so a bad payload produces null rather than an exception;
        // callers have to handle the null case.
        GroupInteractiveStatusInfo groupInteractiveStatusInfo = null;
        try {
            ProtoAdapter<GroupInteractiveStatusInfo> adapter = GroupInteractiveStatusInfo.ADAPTER;
            groupInteractiveStatusInfo = adapter.decode(message.payloadPb);
        } catch (Throwable ignore) {
        }

        return groupInteractiveStatusInfo;
    }
}
