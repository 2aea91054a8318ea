/*
 * Serializes an untyped payload into a Parcel as an int type code followed by Parcel.writeValue,
 * and reads it back by turning the code into a ClassLoader passed to Parcel.readValue.
 * SpeechMessage uses the shared INSTANCE for its data field. The code only picks a loader; the
 * value's own type is restored from the marker that writeValue stores. Null and unrecognised
 * payloads are written with TYPE_DM_RESULT, which the reader handles in its default branch.
 */
package com.q.speech.api.model.util;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.q.speech.api.model.SpeechAsrText;
import com.q.speech.api.model.SpeechCaptResult;
import com.q.speech.api.model.SpeechDialogState;
import com.q.speech.api.model.SpeechEngineState;
import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechNluResult;
import com.q.speech.api.model.SpeechTTSError;
import com.q.speech.api.model.SpeechTtsEvent;
import com.q.speech.api.model.SpeechWakeUp;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class SpeechMessageDataParcelHelper implements ISpeechMessageDataParcelHelper {
    /**
     * These numbers are written into parcels, so the writing and reading processes must share the
     * same numbering.
     */
    public static final int TYPE_PLAIN_STRING = 0;
    public static final int TYPE_ASR_TEXT = 1;
    public static final int TYPE_DIALOG_STATE = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_TTS_EVENT = 4;
    public static final int TYPE_WAKE_UP = 5;
    public static final int TYPE_NLU_RESULT = 6;
    public static final int TYPE_WORKING_STATE = 7;
    public static final int TYPE_CAPT_RESULT = 8;
    public static final int TYPE_TTS_ERROR = 9;
    public static final int TYPE_DM_RESULT = 10;
    public static final SpeechMessageDataParcelHelper INSTANCE = new SpeechMessageDataParcelHelper();

    @Override
    @Nullable
    public Object readFromParcel(@NotNull Parcel parcel) {
        ClassLoader classLoader;
        // For example, code 1 selects SpeechAsrText's loader and code 10 falls to the default; the
        // payload is never checked against the code.
        switch (parcel.readInt()) {
            case TYPE_PLAIN_STRING /* 0 */:
                classLoader = String.class.getClassLoader();
                // Objects.requireNonNull throws NullPointerException if the class reports no
                // loader; each branch repeats this check.
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_ASR_TEXT /* 1 */:
                classLoader = SpeechAsrText.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_DIALOG_STATE /* 2 */:
                classLoader = SpeechDialogState.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_ERROR /* 3 */:
                classLoader = SpeechError.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_TTS_EVENT /* 4 */:
                classLoader = SpeechTtsEvent.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_WAKE_UP /* 5 */:
                classLoader = SpeechWakeUp.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_NLU_RESULT /* 6 */:
                classLoader = SpeechNluResult.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_WORKING_STATE /* 7 */:
                classLoader = SpeechEngineState.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_CAPT_RESULT /* 8 */:
                classLoader = SpeechCaptResult.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            case TYPE_TTS_ERROR /* 9 */:
                classLoader = SpeechTTSError.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
            default:
                // Reached for TYPE_DM_RESULT (10) and any other unknown code, using the loader
                // that loaded SpeechMessage.
                classLoader = SpeechMessage.class.getClassLoader();
                Objects.requireNonNull(classLoader);
                break;
        }
        // readValue consumes the type marker and value written by writeValue, using the chosen
        // loader to instantiate Parcelable or Serializable classes.
        return parcel.readValue(classLoader);
    }

    @Override
    public void writeToParcel(@Nullable Object data, @NotNull Parcel parcel, int i) {
        // The first matching instanceof decides the code, so if one of these types extended
        // another, its position in this chain would determine which code is written.
        if (data instanceof String) {
            parcel.writeInt(TYPE_PLAIN_STRING);
        } else if (data instanceof SpeechAsrText) {
            parcel.writeInt(TYPE_ASR_TEXT);
        } else if (data instanceof SpeechDialogState) {
            parcel.writeInt(TYPE_DIALOG_STATE);
        } else if (data instanceof SpeechError) {
            parcel.writeInt(TYPE_ERROR);
        } else if (data instanceof SpeechTtsEvent) {
            parcel.writeInt(TYPE_TTS_EVENT);
        } else if (data instanceof SpeechWakeUp) {
            parcel.writeInt(TYPE_WAKE_UP);
        } else if (data instanceof SpeechNluResult) {
            parcel.writeInt(TYPE_NLU_RESULT);
        } else if (data instanceof SpeechEngineState) {
            parcel.writeInt(TYPE_WORKING_STATE);
        } else if (data instanceof SpeechCaptResult) {
            parcel.writeInt(TYPE_CAPT_RESULT);
        } else if (data instanceof SpeechTTSError) {
            parcel.writeInt(TYPE_TTS_ERROR);
        } else {
            // null matches no instanceof test and lands here too, so a message without data is
            // written as code 10 plus a null value.
            parcel.writeInt(TYPE_DM_RESULT);
        }
        // Parcel.writeValue throws a RuntimeException for a type it cannot marshal, so every
        // payload must be a type Parcel supports, such as a String, Parcelable or Serializable.
        parcel.writeValue(data);
    }
}
