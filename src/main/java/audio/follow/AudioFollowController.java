/*
 * Audio follow controller for a room, built in two steps by AudioFollowControllerFactory. First
 * the constructor checks the room id, setting, field subscriber and room repository. Then
 * AudioFollowControllerInjector sets the public audioRecorder field. The static block registers
 * Kotlin property references for five properties: audioDisposables, requestingFollowList, ring,
 * audioRecorderFactory and followRepo. The constructor sets up lazy holders from the five provider
 * singletons in this package, along with a copy-on-write list, a plain list, a map and a
 * BehaviorSubject of FieldStatus values.
 */
package audio.follow;

import k.p.c.follow.base.FollowFieldMarker;
import k.p.c.follow.base.FollowMarker;
import k.p.c.follow.base.config.DefaultConfig;
import app.classroom.fsm.field.FsmSubscriber;
import app.listener.RoomListener;
import app.room.manager.RoomRepository;
import app.selnemex.SourceTagWrapper;

import edu.drariza.common.TalsaVio;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class AudioFollowController implements FollowMarker {
    /**
     * This field is filled after construction by AudioFollowControllerInjector, so it is still
     * null inside the constructor and until the factory's get has run.
     */
    @Inject
    @NotNull
    public RoomListener audioRecorder;

    static {
        // Each reference pairs a property name with its JVM getter signature, and
        // Reflection.property1 registers it with Kotlin's reflection factory.
        PropertyReference1Impl audioDisposablesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowController.class), "audioDisposables", "getAudioDisposables()Lio/reactivex/disposables/CompositeDisposable;");
        Reflection.property1(audioDisposablesProperty);
        PropertyReference1Impl requestingFollowListProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowController.class), "requestingFollowList", "getRequestingFollowList()Ljava/util/Set;");
        Reflection.property1(requestingFollowListProperty);
        PropertyReference1Impl ringProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowController.class), "ring", "getRing()Lcom/edu/drariza/follow/record/AudioRecordRingImpl;");
        Reflection.property1(ringProperty);
        PropertyReference1Impl audioRecorderFactoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowController.class), "audioRecorderFactory", "getAudioRecorderFactory()Lcom/edu/drariza/base/record/AudioRecorderFactoryImpl;");
        Reflection.property1(audioRecorderFactoryProperty);
        PropertyReference1Impl followRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioFollowController.class), "followRepo", "getFollowRepo()Lcom/edu/drariza/follow/repo/AudioFollowRepository;");
        Reflection.property1(followRepoProperty);
        KProperty[] delegatedProperties = new KProperty[]{audioDisposablesProperty, requestingFollowListProperty, ringProperty, audioRecorderFactoryProperty, followRepoProperty};
    }

    @Inject
    public AudioFollowController(@NotNull String roomId, @NotNull FollowFieldMarker setting, @NotNull FsmSubscriber fsmManager, @NotNull RoomRepository roomManager) {
        // The null checks come first, so a null argument fails with its parameter name before any
        // object below is created.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(setting, "setting");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
        Intrinsics.checkParameterIsNotNull(roomManager, "roomManager");
        // CopyOnWriteArrayList copies its array on every write, so iterators work on a snapshot
        // that concurrent adds do not disturb.
        new CopyOnWriteArrayList();
        DefaultConfig defaultConfig = DefaultConfig.INSTANCE;
        new CompositeDisposable();
        TalsaVio.FieldStatus followOffStatus = TalsaVio.FieldStatus.FollowOff;
        TalsaVio.FieldStatus unknownStatus = TalsaVio.FieldStatus.FieldStatusUnknown;
        // LazyKt.lazy without a mode argument is synchronized, so within one holder the provider's
        // invoke runs at most once, even if two threads touch it first at the same time.
        LazyKt.lazy(AudioDisposablesProvider.INSTANCE);
        new ArrayList();
        LazyKt.lazy(RequestingSetProvider.INSTANCE);
        LazyKt.lazy(AudioRecorderProvider.INSTANCE);
        LazyKt.lazy(SubjectProvider.INSTANCE);
        LazyKt.lazy(RingProvider.INSTANCE);
        new LinkedHashMap();
        // The message names the expected element type, TalsaVio.FieldStatus; a new BehaviorSubject
        // has no initial value, so subscribers receive nothing until a status is emitted.
        Intrinsics.checkExpressionValueIsNotNull(BehaviorSubject.create(), "BehaviorSubject.create<TalsaVio.FieldStatus>()");
        new SourceTagWrapper() {
        };
    }
}
