/*
 * Contract for a photo-search presenter. It exposes enabled, loading, crop-result, bitmap and
 * photo-facing state as MutableLiveData, each with a setter or an add or remove action beside it.
 * It also takes a touch listener and offers commands to start, cancel and reset the search.
 */
package app.lib.module.photosearch.api.presenter;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import search.sdk.image.CropBitmapResult;
import search.sdk.image.Facing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface PhotoSearchPresenter {

    void setTouchListener(@NotNull Function1<? super MotionEvent, Unit> function1);

    @NotNull
    MutableLiveData<Boolean> getEnabledLiveData();

    void setEnabled(boolean enabled);

    @NotNull
    MutableLiveData<Boolean> getLoadingLiveData();

    void setLoading(boolean loading);

    void addPhoto(@NotNull Facing facing);

    void removePhoto(@NotNull Facing facing);

    @NotNull
    MutableLiveData<CropBitmapResult> getStateLiveData();

    @NotNull
    MutableLiveData<Bitmap> getBitmapLiveData();

    @NotNull
    MutableLiveData<Facing> getPhotoLiveData();

    void startSearch();

    void cancelSearch();

    void reset();

}
