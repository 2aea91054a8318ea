/*
 * Turns class-video player updates from the room into LiveData. The factory constructs it, sets
 * roomRepository, classStateSource and mediaEventCallback, then calls init, which subscribes
 * playerDataObserver to "player" messages and observes the "player" state field. State-field
 * updates record mediaStatus and post a VideoInfo2 that pairs the media data with the field
 * status. Player messages reach onPlayerData, which posts FSMMediaData only while mediaStatus is
 * Status_Playing. release clears the Rx disposables and cancels the coroutine scope.
 */
package app.di.classvideo;

import androidx.lifecycle.MutableLiveData;

import classvideo.media.VideoInfo2;
import classvideo.media.VideoStateProvider;
import classvideo.media.event.MediaEventCallback;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;

import com.edu.classroom.classvideo.api.FSMMediaData;

import edu.drariza.classvideo.MediaStatus;
import edu.drariza.classvideo.PlayerData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.MapsKt;

public final class ClassVideoViewModel implements VideoStateProvider, CoroutineScope {
    @Override
    public void release() {
        getDisposables().clear();
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    @NotNull
    public MutableLiveData<FSMMediaData> getMediaDataLiveData() {
        return this.mediaLiveData;
    }

    /**
     * Within this class only the state-field callback in init posts here.
     */
    @Override
    @NotNull
    public MutableLiveData<VideoInfo2> getVideoInfoLiveData() {
        return this.statusLiveData;
    }

    /**
     * Made by MainScope, so its context has a supervisor job on the main dispatcher;
     * getCoroutineContext exposes it and release cancels it.
     */
    public final CoroutineScope job;
    @NotNull
    public final MutableLiveData<FSMMediaData> mediaLiveData;
    @NotNull
    public final MutableLiveData<VideoInfo2> statusLiveData;
    /**
     * The first getDisposables call fills it through DisposablesProvider, and later calls return
     * that same CompositeDisposable.
     */
    public final Lazy disposables;

    public final CompositeDisposable getDisposables() {
        Lazy lazy = this.disposables;
        KProperty property = PROPERTIES[0];
        return (CompositeDisposable) lazy.getValue();
    }

    /**
     * Latest media status read from the room-state player field; the state callback writes it and
     * onPlayerData checks it.
     */
    public MediaStatus mediaStatus;

    public static final KProperty[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ClassVideoViewModel.class), "disposables",
                "getDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        Reflection.property1(reference);
        properties[0] = reference;
        PROPERTIES = properties;
    }

    public final void onPlayerData(PlayerData data) {
        // Progress messages are dropped unless the latest state said playing; for example, after a
        // paused state arrives, later messages post nothing.
        if (this.mediaStatus != MediaStatus.Status_Playing) {
            return;
        }
        MutableLiveData liveData = this.getMediaDataLiveData();
        FSMMediaData mediaData = new FSMMediaData();
        // play_progress, media_type and media_status are dereferenced, so a message missing one of
        // them throws NullPointerException; the long progress is narrowed to int, so 3000000000
        // becomes -1294967296.
        mediaData.playProgress = (int) data.play_progress.longValue();
        mediaData.identifier = data.identifier;
        mediaData.mediaType = data.media_type.getValue();
        mediaData.mediaStatus = data.media_status.getValue();
        // postValue passes the value to the main thread; if several are posted before it runs,
        // observers get only the last one.
        liveData.postValue(mediaData);
    }

    @Inject
    public ClassVideoViewModel(@NotNull String roomId) {
        super();
        this.job = CoroutineScopeKt.MainScope();
        MapsKt.emptyMap();
        this.disposables = LazyKt.lazy(DisposablesProvider.INSTANCE);
        this.mediaLiveData = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        // Until the state field reports a status, onPlayerData compares against this default, so
        // progress gets through only if the default equals Status_Playing.
        this.mediaStatus = PlayerData.DEFAULT_MEDIA_STATUS;
        this.playerDataObserver = new ValueCallback2<PlayerData>() {

            @Override
            public void accept(@Nullable PlayerData playerData) {
                // Null payloads from the bus are ignored instead of being forwarded to
                // onPlayerData.
                if (playerData != null) {
                    ClassVideoViewModel.this.onPlayerData(playerData);
                }
            }
        };
    }

    public final ValueCallback2<PlayerData> playerDataObserver;

    /**
     * Follows the room's "player" message (the progress while playing) and the room state's player field (the media,
     * its status and the player's status); its factory calls it once roomRepository and classStateSource are set.
     */
    public final void init() {
        // Both calls dereference injected fields, so calling init before injection throws
        // NullPointerException.
        roomRepository.subscribe("player", playerDataObserver);
        classStateSource.observeSingle("ClassVideoViewModel", "player", new Function1<CommonFieldData<PlayerData>, Unit>() {
            @Override
            public Unit invoke(@Nullable CommonFieldData<PlayerData> fieldData) {
                // A null field, or a field with no data, posts nothing and leaves mediaStatus
                // unchanged.
                if (fieldData != null && fieldData.getData() != null) {
                    PlayerData data = fieldData.getData();
                    // Set before anything is posted, so progress messages handled after this
                    // assignment are gated by the new status.
                    mediaStatus = data.media_status;
                    FSMMediaData mediaData = new FSMMediaData();
                    mediaData.playProgress = (int) data.play_progress.longValue();
                    mediaData.identifier = data.identifier;
                    mediaData.mediaType = data.media_type.getValue();
                    mediaData.mediaStatus = data.media_status.getValue();
                    VideoInfo2 info = new VideoInfo2();
                    info.videoData = mediaData;
                    info.playerStatus = fieldData.getStatus();
                    getVideoInfoLiveData().postValue(info);
                }
                // A Kotlin Function1 must return Unit, so every path returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return job.getCoroutineContext();
    }

    @Inject
    @NotNull
    public ChatBus roomRepository;

    @Inject
    @NotNull
    public FsmSubscriber classStateSource;

    @Inject
    @NotNull
    public MediaEventCallback mediaEventCallback;
}
