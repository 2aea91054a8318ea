/*
 * Turns a classroom message into a GroupInteractiveEvent by decoding its protobuf payload with the
 * Wire adapter. It returns null when decoding throws; scope delegates to the interface's default
 * main scope.
 */
package app.quiz.room.decoder;

import com.squareup.wire.ProtoAdapter;

import edu.drariza.page.GroupInteractiveEvent;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatTransformer;
import kotlinx.coroutines.CoroutineScope;

public final class GroupInteractiveEventDecoder implements ChatTransformer<GroupInteractiveEvent> {

    @Inject
    public GroupInteractiveEventDecoder() {

    }


    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }


    @Override
    @Nullable
    public GroupInteractiveEvent transform(@NotNull ClassroomMessage message) {
        // Stays null if decode throws, so a payload that fails to decode yields null instead of an
        // exception, and callers must check for null.
        GroupInteractiveEvent groupInteractiveEvent = null;
        try {
            ProtoAdapter<GroupInteractiveEvent> adapter = GroupInteractiveEvent.ADAPTER;
            groupInteractiveEvent = adapter.decode(message.payloadPb);
        } catch (Throwable ignore) {
        }

        return groupInteractiveEvent;
    }
}
