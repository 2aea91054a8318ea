/*
 * Keeps camera-search UI state in a ViewModel whose fields are MutableLiveData, and implements the
 * presenter interface by writing to those fields or handing them out. Presenter calls such as
 * addPhoto, startSearch, reset or setLoading each put one value into one field, and that field's
 * observers react. The getters return the same field objects, so callers can observe them or set
 * values on them directly. The Companion gets the instance through ViewModelProvider, so callers
 * that share one activity share one instance. When the ViewModel is cleared, every LiveData field
 * except focusEnabled is set to null.
 */
package com.cyrerio.photosearchbiz.photosearch.core.service;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import search.sdk.image.CropBitmapResult;
import search.sdk.image.Facing;

import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSearchImpl extends BaseViewModel implements PhotoSearchPresenter {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final MutableLiveData<Facing> cameraFacing = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> torchOn = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> cameraReady = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Pair<Integer, Integer>> orientation = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Bitmap> capturedBitmap = new MutableLiveData();
    /**
     * Starts as the shared no-op handler, so getMotionListener never returns null.
     * setTouchListener replaces it, and onCleared does not restore it.
     */
    @NotNull
    public Function1<? super MotionEvent, Unit> motionListener = DefaultMotionListener.INSTANCE;
    @NotNull
    public final MutableLiveData<Facing> facingChange = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> searchStarted = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> flashLight = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Facing> facingCallback = new MutableLiveData();
    @NotNull
    public final MutableLiveData<CropBitmapResult> cameraState = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> captureStarted = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> resultReady = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Boolean> focusEnabled = new MutableLiveData();
    
    /**
     * Puts the facing on facingChange. cameraFacing, which getPhotoLiveData returns, is left as it
     * is. Like every setValue here, this must run on the main thread, or LiveData throws.
     */
    @Override
    public void addPhoto(@NotNull Facing facing) {
        Intrinsics.checkNotNullParameter(facing, "cameraFacing");
        facingChange.setValue(facing);
    }
    
    @Override
    public void removePhoto(@NotNull Facing facing) {
        Intrinsics.checkNotNullParameter(facing, "cameraFacing");
        facingCallback.setValue(facing);
    }
    
    @Override
    @NotNull
    public MutableLiveData<Facing> getPhotoLiveData() {
        return this.cameraFacing;
    }
    
    @Override
    @NotNull
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return this.torchOn;
    }
    
    @Override
    @NotNull
    public MutableLiveData<Boolean> getEnabledLiveData() {
        return this.cameraReady;
    }
    
    @Override
    public void startSearch() {
        // Sends true on every call. setValue notifies observers even when the value has not
        // changed, so repeated starts are all delivered.
        searchStarted.setValue(true);
    }
    
    @Override
    public void cancelSearch() {
        // Marks cancellation by setting captureStarted to true. clearCaptureState sets it back to
        // null.
        captureStarted.setValue(true);
    }
    
    @Override
    public void onCleared() {
        // Calls super first, then clears the fields. Any observers still active receive null, so
        // they must handle a null value.
        super.onCleared();
        this.clearAllState();
        this.clearCaptureState();
    }
    
    @Override
    @NotNull
    public MutableLiveData<CropBitmapResult> getStateLiveData() {
        return this.cameraState;
    }
    
    @Override
    @NotNull
    public MutableLiveData<Bitmap> getBitmapLiveData() {
        return this.capturedBitmap;
    }
    
    @Override
    public void reset() {
        // Marks a reset by setting resultReady to true.
        resultReady.setValue(true);
    }
    
    /**
     * Clears the capture-result fields: the flags set by cancelSearch and reset, plus the crop
     * state. It can be called alone to drop a result while keeping the camera fields.
     */
    public final void clearCaptureState() {
        this.captureStarted.setValue((Boolean)null);
        this.resultReady.setValue((Boolean)null);
        this.cameraState.setValue((CropBitmapResult)null);
    }
    
    /**
     * Clears the camera and search fields. The three capture fields are cleared by
     * clearCaptureState, and focusEnabled is never cleared.
     */
    public final void clearAllState() {
        this.cameraFacing.setValue((Facing)null);
        this.torchOn.setValue((Boolean)null);
        this.flashLight.setValue((Boolean)null);
        this.cameraReady.setValue((Boolean)null);
        this.orientation.setValue((Pair)null);
        this.facingCallback.setValue((Facing)null);
        this.capturedBitmap.setValue((Bitmap)null);
        this.searchStarted.setValue((Boolean)null);
        this.facingChange.setValue((Facing)null);
    }
    
    @NotNull
    public final MutableLiveData<CropBitmapResult> getCameraState() {
        return this.cameraState;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getCaptureStarted() {
        return this.captureStarted;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getFocusEnabled() {
        return this.focusEnabled;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getResultReady() {
        return this.resultReady;
    }
    
    @NotNull
    public final MutableLiveData<Facing> getCameraFacing() {
        return this.cameraFacing;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getTorchOn() {
        return this.torchOn;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getCameraReady() {
        return this.cameraReady;
    }
    
    @NotNull
    public final MutableLiveData<Facing> getFacingChange() {
        return this.facingChange;
    }
    
    @NotNull
    public final MutableLiveData<Pair<Integer, Integer>> getOrientation() {
        return this.orientation;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getSearchStarted() {
        return this.searchStarted;
    }
    
    @NotNull
    public final MutableLiveData<Bitmap> getCapturedBitmap() {
        return this.capturedBitmap;
    }
    
    @NotNull
    public final MutableLiveData<Facing> getFacingCallback() {
        return this.facingCallback;
    }
    
    @NotNull
    public final MutableLiveData<Boolean> getFlashLight() {
        return this.flashLight;
    }
    
    @Override
    public void setLoading(boolean needEnableLoadingState) {
        // Sets flashLight, not torchOn, which getLoadingLiveData returns.
        flashLight.setValue(needEnableLoadingState);
    }
    
    @Override
    public void setEnabled(boolean needEnableState) {
        // Sets focusEnabled. cameraReady, which getEnabledLiveData returns, is left as it is.
        focusEnabled.setValue(needEnableState);
    }
    
    @NotNull
    public final Function1<MotionEvent, Unit> getMotionListener() {
        // Narrows the stored wildcard type with an unchecked cast, so callers can pass a
        // MotionEvent to it directly.
        return (Function1<MotionEvent, Unit>) this.motionListener;
    }
    
    @Override
    public void setTouchListener(@NotNull Function1<? super MotionEvent, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces the current handler. Only one listener is held at a time.
        motionListener = listener;
    }
    
    public static final class Companion {
        public Companion() {}

        @NotNull
        public final PhotoSearchImpl create(@NotNull FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // NewInstanceFactory builds the object through the no-argument constructor on the
            // first request. Later requests for the same activity return that stored instance
            // until the activity's ViewModelStore is cleared, which calls onCleared.
            ViewModel model = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(PhotoSearchImpl.class);
            // Throws if the provider returned null. The string is used only in that exception's
            // message.
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(activi\u2026toSearchImpl::class.java)");
            return (PhotoSearchImpl) model;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
