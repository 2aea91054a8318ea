/*
 * Holds marks for a classroom and clears its subscriptions on request. onStateChanged returns a
 * Completable that, once subscribed, copies the teacher video start time and the mark list from a
 * playback room info into startTime and marks. Any other kind of room info leaves both untouched.
 * stopRecognition returns a Completable that clears the lazily created CompositeDisposable.
 * Neither returned Completable does any work until it is subscribed.
 */
package edu.obrania.manager;

import androidx.lifecycle.MutableLiveData;

import room.model.PlaybackRoomInfo;
import room.model.RoomInfoProvider;
import app.edu.classroom.tools.mark.api.BallotVoiceHandler;

import com.edu.classroom.base.di.ClassroomScope;

import edu.drariza.mark.MarkInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@ClassroomScope
public final class MarkManager implements BallotVoiceHandler {
    /**
     * Created on the first getDisposable call through DisposableHolder, so one CompositeDisposable
     * serves the whole life of the manager.
     */
    public final Lazy disposable$delegate = LazyKt.lazy(DisposableHolder.INSTANCE);
    public final MutableLiveData<Object> endLiveData = new MutableLiveData<>();
    /**
     * onStateChanged only appends to this list and never clears it, so a second playback state
     * adds its marks after those already held.
     */
    public List<MarkInfo> marks = new ArrayList();
    public final MutableLiveData<Object> startLiveData = new MutableLiveData<>();
    public long startTime;

    public final io.reactivex.disposables.CompositeDisposable getDisposable() {
        Lazy lazy = this.disposable$delegate;
        return (io.reactivex.disposables.CompositeDisposable) lazy.getValue();
    }

    @Override
    @NotNull
    public io.reactivex.Completable stopRecognition() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // clear disposes the held subscriptions but keeps the container usable, so later
                // additions still work.
                MarkManager.this.getDisposable().clear();
            }
        });
        return completable;
    }

    @Inject
    public MarkManager() {
    }

    @Override
    @NotNull
    public io.reactivex.Completable onStateChanged(@NotNull RoomInfoProvider roomInfoProvider) {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                RoomInfoProvider result = roomInfoProvider;
                // A provider that is not playback info becomes null here, which skips the whole
                // update.
                PlaybackRoomInfo playbackRoomInfo = !(result instanceof PlaybackRoomInfo) ? null : (PlaybackRoomInfo) result;
                if (playbackRoomInfo != null) {
                    Long videoStartTime = playbackRoomInfo.getTeacherVideoInfo().start_time;
                    MarkManager.this.startTime = videoStartTime;
                    List<MarkInfo> markList = MarkManager.this.marks;
                    Iterable<edu.drariza.playback.MarkInfo> playbackMarks = playbackRoomInfo.getMarkList();
                    // collectionSizeOrDefault presizes the list to the source's size when the
                    // source is a Collection, and to 10 otherwise.
                    Collection<MarkInfo> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playbackMarks, 10));
                    // Playback marks are copied into the live mark model
                    for (edu.drariza.playback.MarkInfo info : playbackMarks) {
                        // Each playback mark is rebuilt field by field: id, image url, mark time
                        // and playback-relative time.
                        converted.add(new MarkInfo.Builder().mark_id(info.mark_id).img_url(info.img_url)
                                .mark_time(info.mark_time).playback_relative_time(info.playback_relative_time).build());
                    }
                    markList.addAll(converted);
                }
            }
        });
        return completable;
    }
}
