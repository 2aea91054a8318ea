/*
 * Holds the display state of one user's stream tile: which user it belongs to, which user is
 * currently shown, the video flag, texture views, volume and quality data. Five MutableLiveData
 * holders are created lazily on first access and returned to every later caller of the same
 * getter, so observers and writers meet on one object. setVideoEnabled, setTextureView and
 * setExtraInfo post the new value for observers and also keep it in a plain field for direct
 * synchronous reads.
 */
package app.rtc.engine;

import android.view.TextureView;

import androidx.lifecycle.MutableLiveData;

import classroom.config.ClassroomConfig;

import java.util.HashSet;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomUserView {
    public boolean videoEnabled;
    @NotNull
    public final String ownerUid;
    @NotNull
    public String currentUid;
    @Nullable
    public Map<String, Map<String, String>> extraInfo;

    public @Nullable TextureView textureView;

    /**
     * The getter returns this same set, so callers add and remove uids on it directly.
     */
    @NotNull
    public HashSet<String> subscribedUids = new HashSet<>();

    public RoomUserView(@NotNull final String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.ownerUid = uid;
        // Read once from the account's uid provider, so it starts as the signed-in user and only
        // changes later through setCurrentUid.
        this.currentUid = ClassroomConfig.Companion.getInstance().getAccountInfo().getUidProvider().invoke();
        this.videoEnabled = true;
    }

    /**
     * lazy computes the LiveData on the first getValue and returns that same object afterwards, so
     * observers attached before and after a post see one holder.
     */
    @NotNull
    public final Lazy isUserOfflineLiveData$delegate =
            LazyKt.lazy(IsUserOfflineLiveDataInitializer.instance);

    @NotNull
    public final MutableLiveData<Boolean> getIsUserOfflineLiveData() {
        return (MutableLiveData)this.isUserOfflineLiveData$delegate.getValue();
    }

    @NotNull
    public final Lazy volumeLiveData$delegate =
            LazyKt.lazy(VolumeLiveDataInitializer.instance);

    @NotNull
    public final MutableLiveData<Integer> getVolumeLiveData2() {
        return (MutableLiveData)volumeLiveData$delegate.getValue();
    }

    @NotNull
    public final Lazy textureViewLiveData$delegate =
            LazyKt.lazy(TextureViewLiveDataInitializer.instance);

    @NotNull
    public final MutableLiveData<TextureView> getTextureViewLiveData2() {
        return (MutableLiveData)textureViewLiveData$delegate.getValue();
    }

    @NotNull
    public final Lazy localTextureViewLiveData$delegate =
            LazyKt.lazy(LocalTextureViewLiveDataInitializer.instance);

    @NotNull
    public final MutableLiveData<TextureView> getLocalTextureViewLiveData2() {
        return (MutableLiveData)localTextureViewLiveData$delegate.getValue();
    }

    @NotNull
    public final Lazy qualityLiveData$delegate =
            LazyKt.lazy(QualityLiveDataInitializer.instance);

    @NotNull
    public final MutableLiveData<Map<String, Map<String, String>>> getQualityLiveData2() {
        return (MutableLiveData)qualityLiveData$delegate.getValue();
    }

    public final boolean isVideoEnabled() {
        return this.videoEnabled;
    }

    public final void setVideoEnabled(boolean value) {
        // postValue delivers to observers later on the main thread while the field is set at once,
        // so isVideoEnabled reflects the change before observers do.
        this.getIsUserOfflineLiveData().postValue(value);
        this.videoEnabled = value;
    }

    /**
     * Volume and the remote texture view are only posted, never stored in a field, so their latest
     * values are read from the LiveData.
     */
    public final void postVolume(int value) {
        this.getVolumeLiveData2().postValue(value);
    }

    public final void postTextureView(@Nullable TextureView textureView) {
        this.getTextureViewLiveData2().postValue(textureView);
    }

    @Nullable
    public final TextureView getTextureView() {
        return this.textureView;
    }

    public final void setTextureView(@Nullable TextureView value) {
        // Targets the local LiveData, not the one postTextureView uses; with several posts before
        // dispatch, observers only get the last.
        this.getLocalTextureViewLiveData2().postValue(value);
        this.textureView = value;
    }

    @NotNull
    public final String getOwnerUid() {
        return this.ownerUid;
    }

    @Nullable
    public final Map<String, Map<String, String>> getExtraInfo() {
        return this.extraInfo;
    }

    public final void setExtraInfo(@Nullable Map<String,
            Map<String, String>> value) {
        // A null map is posted and stored like any other value.
        this.getQualityLiveData2().postValue(value);
        this.extraInfo = value;
    }

    @NotNull
    public final HashSet<String> getSubscribedUids() {
        return this.subscribedUids;
    }

    @NotNull
    public final String getCurrentUid() {
        return this.currentUid;
    }

    public final void setCurrentUid(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.currentUid = value;
    }

    // The local texture view is used while the displayed user is the stream's owner
    @NotNull
    public final MutableLiveData<TextureView> getActiveTextureViewLiveData() {
        // Either branch hands back the lazily created holder itself, so observing the result
        // registers on the same object the setters post to; after currentUid changes, callers must
        // fetch it again to switch holders.
        return Intrinsics.areEqual(this.currentUid, this.ownerUid) ? this.getLocalTextureViewLiveData2() : this.getTextureViewLiveData2();
    }

    /**
     * Five property references, one per lazy delegate field, in the order the fields are declared.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(
                    (new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(RoomUserView.class),
                            "isUserOfflineLiveData",
                            "isUserOfflineLiveData()Landroidx/lifecycle/MutableLiveData;"
                    ))
            ),
            Reflection.property1(
                    (new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(RoomUserView.class),
                            "volumeLiveData",
                            "getVolumeLiveData()Landroidx/lifecycle/MutableLiveData;"
                    ))
            ),
            Reflection.property1(
                    (new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(RoomUserView.class),
                            "textureViewLiveData",
                            "getTextureViewLiveData()Landroidx/lifecycle/MutableLiveData;"
                    ))
            ),
            Reflection.property1(
                    (new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(RoomUserView.class),
                            "localTextureViewLiveData",
                            "getLocalTextureViewLiveData()Landroidx/lifecycle/MutableLiveData;"
                    ))
            ),
            Reflection.property1(
                    (new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(RoomUserView.class),
                            "qualityLiveData",
                            "getQualityLiveData()Landroidx/lifecycle/MutableLiveData;"
                    ))
            )};
}
