/*
 * Holds the picked question photo for the picker activity and hands it on only when the view model
 * is cleared. onResult stores the bitmap, the path and a result flag. onCleared then passes the
 * path and bitmap to CropCallbackRegistry when a result with a bitmap was recorded, and otherwise
 * runs the registry's clear step. In every case it finishes with clearAll.
 */
package com.fenrozo.business.solution.search.main.room;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.common.utility.Logger;
import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import app.hooks.CropCallbackRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionPhotoPickerViewModel extends BaseViewModel {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public boolean hasResult;
    public Bitmap bitmap;
    public String pickPath = "";

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final QuestionPhotoPickerViewModel obtain(@NotNull FragmentActivity fragmentActivity) {
            // Scoped to the given activity's ViewModel store, so repeated calls with the same
            // activity return the same instance, created through the no-argument factory on first
            // use.
            ViewModel viewModel = new ViewModelProvider(fragmentActivity, new ViewModelProvider.NewInstanceFactory()).get(QuestionPhotoPickerViewModel.class);
            return (QuestionPhotoPickerViewModel) viewModel;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only stores the values; nothing is delivered until onCleared. The picker activity always
     * passes true for z.
     */
    public final void onResult(@Nullable Bitmap bitmap, boolean z, @NotNull String str) {
        Logger.d("QuestionPhotoPickerViewModel", "QuestionPhotoPickerViewModel onResult ");
        this.hasResult = z;
        this.bitmap = bitmap;
        this.pickPath = str;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Logger.d("QuestionPhotoPickerViewModel", "QuestionPhotoPickerViewModel onCleared   " + this.hasResult);
        // Delivery needs both a recorded result and a non-null bitmap. For example, onResult(null,
        // true, path) leads to runClear instead of notifyCrop.
        if (this.hasResult) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                CropCallbackRegistry.instance.notifyCrop(this.pickPath, bitmap);
                if (bitmap == null) {
                    CropCallbackRegistry.instance.runClear();
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                CropCallbackRegistry.instance.runClear();
                Unit unit2 = Unit.INSTANCE;
            }
        } else {
            CropCallbackRegistry.instance.runClear();
        }
        // clearAll runs after every branch, so the registry is emptied whether or not a result was
        // delivered.
        CropCallbackRegistry.instance.clearAll();
    }
}
