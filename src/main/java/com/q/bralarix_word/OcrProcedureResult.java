/*
 * Parcelable result holding an OCRResult and a duration. Both are written to and read from a
 * Parcel in a fixed order, and equality compares both fields.
 */
package com.q.bralarix_word;

import android.os.Parcel;
import android.os.Parcelable;

import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_word.ocr.OCRResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OcrProcedureResult extends ProcedureResult {
    @NotNull
    public final OCRResult ocrResult;
    public final long ocrDuration;
    /**
     * Android looks up this public static CREATOR to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    @NotNull
    public final OCRResult getOcrResult() {
        return this.ocrResult;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the OCR result before the duration, and the Parcel constructor must read them back in
     * this same order.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeParcelable((Parcelable)this.ocrResult, flags);
        parcel.writeLong(this.ocrDuration);
    }

    public OcrProcedureResult(@NotNull OCRResult ocrResult, long ocrDuration) {
        super();

        this.ocrResult = ocrResult;
        this.ocrDuration = ocrDuration;
    }

    public OcrProcedureResult(@NotNull Parcel parcel) {
        // Java evaluates arguments left to right, so readParcelable consumes the result before
        // readLong takes the duration, matching writeToParcel.
        this((OCRResult)parcel.readParcelable(OCRResult.class.getClassLoader()), parcel.readLong());
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof OcrProcedureResult) {
                OcrProcedureResult result = (OcrProcedureResult)other;
                // Intrinsics.areEqual also treats two null results as equal.
                if (Intrinsics.areEqual(this.ocrResult, result.ocrResult) && this.ocrDuration == result.ocrDuration) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        OCRResult result = this.ocrResult;
        int resultHash = result != null ? result.hashCode() : 0;
        // Boxing uses Long.hashCode, which folds the high and low 32 bits. For example, a result
        // hash of 7 and a duration of 5 give 7 * 31 + 5 = 222.
        Long duration = this.ocrDuration;
        return resultHash * 31 + duration.hashCode();
    }

    @NotNull
    public String toString() {
        return "OcrProcedureResult(ocrResult=" + this.ocrResult + ", ocrDuration=" + this.ocrDuration + ")";
    }

    public static final class ParcelCreator implements Creator<OcrProcedureResult> {
        @NotNull
        public OcrProcedureResult createFromParcel(@NotNull Parcel parcel) {
            return new OcrProcedureResult(parcel);
        }

        @NotNull
        public OcrProcedureResult[] newArray(int size) {
            return new OcrProcedureResult[size];
        }
    }
}
