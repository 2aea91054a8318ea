/*
 * Holds one student's profile and classroom state, keyed by an immutable userId, and exposes each
 * observable piece as a lazily created MutableLiveData. The nickname and avatar URL setters post
 * to their LiveData only when the value changes, then store it in the plain field. Observers
 * therefore see each distinct value, while the field always holds the latest one. Student status
 * and hand-up status are pushed straight through without comparison. Getters obtain their LiveData
 * from Kotlin Lazy delegates, and the static block builds the matching property references in
 * $$delegatedProperties.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserHandUpAttr;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.student.list.StudentStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudentUserInfo {
    /**
     * Per-student hand-up holder. Its one LiveData is created through HandUpLiveDataInit on the
     * first getHandUpStatusLiveData call.
     */
    public static final class HandUpState {
        /**
         * Holds a single entry, index 0, for handUpStatusLiveData.
         */
        public static final KProperty[] $$delegatedProperties;

        @NotNull
        public final Lazy handUpStatusLiveData$delegate;

        public final void postHandUpStatus(@Nullable UserHandUpAttr status) {
            // postValue may be called from any thread. Observers receive the value later on the
            // main thread, and if several posts land before then, only the last one is delivered.
            getHandUpStatusLiveData().postValue(status);
        }

        public final void onCameraStateChanged(@Nullable UserCameraState cameraState) {
        }

        public final void onMicrophoneStateChanged(@Nullable UserMicrophoneState microphoneState) {
        }

        public final void onLocalMediaChanged(@Nullable Boolean localMediaOpen) {
        }

        @NotNull
        public final MutableLiveData<UserHandUpAttr> getHandUpStatusLiveData() {
            Lazy delegate = this.handUpStatusLiveData$delegate;
            KProperty property = $$delegatedProperties[0];
            // Lazy.getValue runs the initializer once, synchronized by default, and returns the
            // same instance afterwards, so every observer shares one LiveData.
            return (MutableLiveData)delegate.getValue();
        }

        public HandUpState() {
            this.handUpStatusLiveData$delegate = LazyKt.lazy(HandUpLiveDataInit.INSTANCE);
        }

        static {
            PropertyReference1Impl handUpStatusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HandUpState.class), "handUpStatusLiveData", "getHandUpStatusLiveData()Landroidx/lifecycle/MutableLiveData;");
            Reflection.property1(handUpStatusProperty);
            KProperty[] properties = new KProperty[]{handUpStatusProperty};
            $$delegatedProperties = properties;
        }

    }

    /**
     * Five property references in constructor order: nickname 0, smallBlackRoom 1, avatarUrl 2,
     * studentStatus 3, rotateInfo 4. The getters index this array by those positions.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Last value passed to setNickname. It starts as "", and the LiveData stays unset until a
     * different value arrives.
     */
    @NotNull
    public String nickname = "";
    public final Lazy nicknameLiveData$delegate;

    @NotNull
    public String avatarUrl = "";
    public final Lazy avatarUrlLiveData$delegate;

    public final Lazy studentStatusLiveData$delegate;

    @NotNull
    public HandUpState handUpInfo;

    @NotNull
    public final String userId;
    public final Lazy rotateInfoLiveData$delegate;

    /**
     * Compares with Intrinsics.areEqual, a null-safe equals, before posting. For example, with the
     * current value "" and an argument of "Ann", "Ann" is posted; a second call with "Ann" posts
     * nothing. The field is assigned in both cases.
     */
    public final void setNickname(@NotNull String value) {
        if (!Intrinsics.areEqual(this.nickname, value)) {
            this.getNicknameLiveData().postValue(value);
        }

        // Assigned after the comparison, because the comparison has to see the old value.
        this.nickname = value;
    }

    @NotNull
    public final MutableLiveData<String> getNicknameLiveData() {
        Lazy delegate = this.nicknameLiveData$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MutableLiveData)delegate.getValue();
    }

    /**
     * Same post-on-change rule as setNickname, applied to avatarUrl and its LiveData.
     */
    public final void setAvatarUrl(@NotNull String value) {
        if (!Intrinsics.areEqual(this.avatarUrl, value)) {
            this.getAvatarUrlLiveData().postValue(value);
        }

        this.avatarUrl = value;
    }

    @NotNull
    public final MutableLiveData<String> getAvatarUrlLiveData() {
        Lazy delegate = this.avatarUrlLiveData$delegate;
        // Index 2, not 1, because slot 1 holds the small-black-room property.
        KProperty property = $$delegatedProperties[2];
        return (MutableLiveData)delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<StudentStatus> getStudentStatusLiveData() {
        Lazy delegate = this.studentStatusLiveData$delegate;
        // Index 3 in $$delegatedProperties.
        KProperty property = $$delegatedProperties[3];
        return (MutableLiveData)delegate.getValue();
    }

    @NotNull
    public final HandUpState getHandUpInfo() {
        return this.handUpInfo;
    }

    @NotNull
    public final MutableLiveData<HandUpState> getRotateInfoLiveData() {
        Lazy delegate = this.rotateInfoLiveData$delegate;
        // Index 4, the last slot.
        KProperty property = $$delegatedProperties[4];
        return (MutableLiveData)delegate.getValue();
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    /**
     * Posts without comparing, so repeating a status still reaches observers, subject to postValue
     * coalescing.
     */
    public final void postStudentStatus(@Nullable StudentStatus status) {
        this.getStudentStatusLiveData().postValue(status);
    }

    /**
     * Creates the delegates but no LiveData, since each Lazy runs its initializer only on first
     * getter access. handUpInfo, in contrast, is built eagerly.
     */
    public StudentUserInfo(@NotNull String userId) {
        this.userId = userId;
        this.nicknameLiveData$delegate = LazyKt.lazy(NicknameLiveDataInit.INSTANCE);
        // the small-black-room delegate is created but not kept
        LazyKt.lazy(SmallBlackRoomLiveDataInit.INSTANCE);
        this.avatarUrlLiveData$delegate = LazyKt.lazy(AvatarUrlLiveDataInit.INSTANCE);
        this.studentStatusLiveData$delegate = LazyKt.lazy(StudentStatusLiveDataInit.INSTANCE);
        this.handUpInfo = new HandUpState();
        this.rotateInfoLiveData$delegate = LazyKt.lazy(RotateInfoLiveDataInit.INSTANCE);
    }

    static {
        // Each reference carries a property name and getter signature. The order of the final
        // array must match the indices the getters use.
        PropertyReference1Impl nicknameProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentUserInfo.class), "nicknameLiveData", "getNicknameLiveData()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(nicknameProperty);
        PropertyReference1Impl smallBlackRoomProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentUserInfo.class), "smallBlackRoomLiveData", "getSmallBlackRoomLiveData()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(smallBlackRoomProperty);
        PropertyReference1Impl avatarUrlProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentUserInfo.class), "avatarUrlLiveData", "getAvatarUrlLiveData()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(avatarUrlProperty);
        PropertyReference1Impl studentStatusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentUserInfo.class), "studentStatusLiveData", "getStudentStatusLiveData()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(studentStatusProperty);
        PropertyReference1Impl rotateInfoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentUserInfo.class), "rotateInfoLiveData", "getRotateInfoLiveData()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(rotateInfoProperty);
        $$delegatedProperties = new KProperty[]{nicknameProperty, smallBlackRoomProperty, avatarUrlProperty, studentStatusProperty, rotateInfoProperty};
    }
}
