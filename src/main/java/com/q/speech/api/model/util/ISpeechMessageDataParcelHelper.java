/*
 * Contract for writing an untyped payload into a Parcel and reading it back; both methods must
 * handle the same bytes in the same order.
 */
package com.q.speech.api.model.util;

import android.os.Parcel;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface ISpeechMessageDataParcelHelper {
    @Nullable
    Object readFromParcel(@NotNull Parcel parcel);

    void writeToParcel(@Nullable Object data, @NotNull Parcel parcel, int i);
}
