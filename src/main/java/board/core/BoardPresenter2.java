/*
 * DataSink that loads board doodle events from an injected BoardRemoteSource and passes them to an
 * optional TraceCallback. save and saveQuality each start one load: save uses a map of maximum
 * packet ids, and saveQuality uses a map of id lists. Each keeps its subscription in a lazily
 * created CompositeDisposable that clear() empties. isBusy reports the source's isCacheable()
 * result. The repo field must be set before save, saveQuality or isBusy is called.
 */
package board.core;

import app.board.doodle.BoardRemoteSource;
import doodle.callback.DataSink;
import doodle.callback.TraceCallback;
import core.classroom.feature.doodle.model.DoodleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class BoardPresenter2 implements DataSink {

    /**
     * Property reference for the lazy disposables member; getDisposables reads slot 0.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * The container is created by disposablesFactory on the first getDisposables() call, so a
     * presenter that never loads never builds one.
     */
    public final Lazy disposables$delegate = LazyKt.lazy(disposablesFactory.INSTANCE);
    /**
     * Filled in after construction by BoardPresenterMembersInjector.injectRepo and null until
     * then.
     */
    @NotNull
    @Inject
    public BoardRemoteSource repo;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl disposablesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoardPresenter2.class), "disposables", "getDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        Reflection.property1(disposablesProperty);
        properties[0] = disposablesProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Passes the room, board, maxPIdMap and playback flag to loadBoardItems. No scheduler is set
     * here, so the callbacks run on whatever thread the source emits on.
     */
    @Override
    public void save(@NotNull String boardId, @NotNull String pageId, @NotNull String roomId, @NotNull Map<String, Integer> maxPIdMap, boolean isPlayback, @Nullable final TraceCallback traceCallback) {
        Intrinsics.checkParameterIsNotNull(boardId, "boardId");
        Intrinsics.checkParameterIsNotNull(pageId, "pageId");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(maxPIdMap, "maxPIdMap");
        BoardRemoteSource boardRemoteSource = this.repo;
        if (boardRemoteSource != null) {
            Disposable disposable = boardRemoteSource.loadBoardItems(roomId, boardId, maxPIdMap, isPlayback).subscribe(new Consumer<List<? extends DoodleEvent>>() {
                @Override
                public final void accept(List<? extends DoodleEvent> list) throws JSONException {
                    // With a null callback, results and errors are dropped, but the load still
                    // runs and its subscription is still kept.
                    TraceCallback callback = traceCallback;
                    if (callback != null) {
                        // The emitted list is cast to ArrayList for onSuccess, so the source has
                        // to emit an ArrayList.
                        callback.onSuccess((ArrayList) list);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    TraceCallback callback = traceCallback;
                    if (callback != null) {
                        callback.onError(th);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "repo.getBoardPacket(room…ck?.onError(it)\n        }");
            getDisposables().add(disposable);
            return;
        }
        // With repo unset this throws UninitializedPropertyAccessException naming "repo", so the
        // throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    @Override
    public void clear() {
        getDisposables().clear();
    }

    /**
     * Same flow as save, but it calls loadBoardItemsWithSelections with the supplyMap of id lists.
     */
    @Override
    public void saveQuality(@NotNull String boardId, @NotNull String roomId, @NotNull Map<String, ? extends List<Integer>> supplyMap, boolean isPlayback, @Nullable final TraceCallback traceCallback) {
        Intrinsics.checkParameterIsNotNull(boardId, "boardId");
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(supplyMap, "supplyMap");
        BoardRemoteSource boardRemoteSource = this.repo;
        if (boardRemoteSource != null) {
            Disposable disposable = boardRemoteSource.loadBoardItemsWithSelections(roomId, boardId, supplyMap, isPlayback).subscribe(new Consumer<List<? extends DoodleEvent>>() {
                @Override
                public final void accept(List<? extends DoodleEvent> list) throws JSONException {
                    TraceCallback callback = traceCallback;
                    if (callback != null) {
                        callback.onSuccess((ArrayList) list);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    TraceCallback callback = traceCallback;
                    if (callback != null) {
                        callback.onError(th);
                    }
                }
            });
            Intrinsics.checkNotNullExpressionValue(disposable, "repo.getPacket(roomId, b…ck?.onError(it)\n        }");
            getDisposables().add(disposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    @Override
    public boolean isBusy() {
        BoardRemoteSource boardRemoteSource = this.repo;
        if (boardRemoteSource != null) {
            return boardRemoteSource.isCacheable();
        }
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    @Inject
    public BoardPresenter2() {
    }

    public final CompositeDisposable getDisposables() {
        Lazy lazy = this.disposables$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CompositeDisposable) lazy.getValue();
    }
}
