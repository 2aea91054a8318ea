/*
 * Connects room-state handling to a speech engine. onStateChanged starts the engine with the
 * stored Context, and stopRecognition stops it. Both return an already-completed Completable. The
 * engine arrives by field injection after construction, so either method throws an
 * uninitialized-property error if it is called first.
 */
package app.speech2;

import android.content.Context;

import app.room.manager.VoiceResultHandler;
import room.model.RoomInfoProvider;

import io.reactivex.Completable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpeechController implements VoiceResultHandler {
    @NotNull
    public final Context context;
    /**
     * Written by SpeechControllerMembersInjector after the constructor runs; it is null until
     * then.
     */
    @Inject
    @NotNull
    public SpeechEngine2 speechEngine;

    @Inject
    public SpeechController(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    @NotNull
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        SpeechEngine2 speechEngine2 = this.speechEngine;
        if (speechEngine2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechEngine");
            throw null;
        }
        // The engine starts whatever the result contains; the argument is only null-checked.
        speechEngine2.start(this.context);
        // Completion does not wait on anything from the engine; it is signalled as soon as start
        // returns.
        Completable completable = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        return completable;
    }

    @Override
    @NotNull
    public Completable stopRecognition() {
        SpeechEngine2 speechEngine2 = this.speechEngine;
        if (speechEngine2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechEngine");
            throw null;
        }
        // Completion is likewise signalled right after stop returns.
        speechEngine2.stop();
        Completable completable = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        return completable;
    }
}
