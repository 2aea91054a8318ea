/*
 * Defines the result types for lecture subscription actions: an abstract LectureResult with three
 * final subclasses, SubResult, UnSubResult and ReplaceResult. Each subclass is an immutable value
 * that holds the lecture info, result and fail codes, an optional throwable and a success flag,
 * with equals, hashCode and toString covering every field. A second constructor in each subclass
 * fills chosen arguments with defaults picked by a bit mask. The base class holds no state and
 * only offers the constructors the subclasses chain to.
 */
package k.c0.c.m.f.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract so that only the nested result kinds can be created; a receiver can branch on which
 * subclass it gets.
 */
public abstract class LectureResult {
    public LectureResult() {
    }

    /**
     * This constructor ignores its argument; every subclass reaches the base through it with
     * super(null).
     */
    public LectureResult(DefaultConstructorMarker marker) {
        this();
    }


    /**
     * Carries the outcome of a subscribe action: the lecture, a conflicting course id, result and
     * fail codes, an optional throwable and a success flag.
     */
    public static final class SubResult extends LectureResult {
        @NotNull
        /** The names the subscribe tracker calls: the lecture and the result code. */
        public final RoomWidgetInfoBean getLectureInfo() {
            return getSubscribedLectureInfo();
        }

        public final int getCode() {
            return getResultCode();
        }

        /**
         * A plain accessor; getLectureInfo above returns this same reference.
         */
        public final RoomWidgetInfoBean getSubscribedLectureInfo() {
            return subscribedLectureInfo;
        }

        public final int getResultCode() {
            return resultCode;
        }

        public final boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Required: the primary constructor throws if this is null.
         */
        @NotNull
        public final RoomWidgetInfoBean subscribedLectureInfo;
        /**
         * Holds whatever id the caller passes; the mask constructor never swaps in a default for
         * it.
         */
        public final long conflictedCourseId;
        public final int resultCode;
        /**
         * failCode and throwable have no getters, so callers read them through these public final
         * fields.
         */
        public final int failCode;

        public final long getConflictedCourseId() {
            return conflictedCourseId;
        }

        @Nullable
        public final Throwable throwable;
        public final boolean isSuccess;

        /**
         * Null-checks only the lecture info, then stores every other argument as given, so a null
         * throwable or negative codes are accepted.
         */
        public SubResult(@NotNull RoomWidgetInfoBean subscribedLectureInfo, long conflictedCourseId, int resultCode, int failCode, @Nullable Throwable throwable, boolean isSuccess) {
            super(null);
            Intrinsics.checkNotNullParameter(subscribedLectureInfo, "subscribedLectureInfo");
            this.subscribedLectureInfo = subscribedLectureInfo;
            this.conflictedCourseId = conflictedCourseId;
            this.resultCode = resultCode;
            this.failCode = failCode;
            this.throwable = throwable;
            this.isSuccess = isSuccess;
        }

        // Bits set in defaultsMask mark the arguments that take their default values.
        public SubResult(RoomWidgetInfoBean lectureInfo, long conflictedCourseId, int resultCode, int failCode, Throwable throwable, boolean isSuccess, int defaultsMask, DefaultConstructorMarker marker) {
            // Bit 4 swaps resultCode for -1, bit 8 swaps failCode for -1, bit 16 swaps throwable
            // for null and bit 32 swaps isSuccess for false. Bits 1 and 2 have no effect, so the
            // lecture info and course id always come from the arguments. For example, mask 20 with
            // resultCode 0 and a throwable gives resultCode -1 and a null throwable, while
            // failCode and isSuccess stay as passed.
            this(lectureInfo, conflictedCourseId, (defaultsMask & 4) == 0 ? resultCode : -1, (defaultsMask & 8) != 0 ? -1 : failCode, (defaultsMask & 16) != 0 ? null : throwable, (defaultsMask & 32) != 0 ? false : isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Checks identity first; otherwise every field must match. The throwable is compared
            // through Intrinsics.areEqual, which calls equals, and Throwable keeps Object's
            // identity equals, so two results holding separate but alike exceptions are unequal.
            if (this != other) {
                if (!(other instanceof SubResult) || !Intrinsics.areEqual(this.subscribedLectureInfo, ((SubResult) other).subscribedLectureInfo) || this.conflictedCourseId != ((SubResult) other).conflictedCourseId || this.resultCode != ((SubResult) other).resultCode || this.failCode != ((SubResult) other).failCode || !Intrinsics.areEqual(this.throwable, ((SubResult) other).throwable) || this.isSuccess != ((SubResult) other).isSuccess) {
                    return false;
                }
            }
            return true;
        }


        @Override
        public int hashCode() {
            // Folds the fields with a multiplier of 31 in declaration order: lecture info, course
            // id, result code, fail code, throwable, then 1 or 0 for the flag. The same fields
            // feed equals, so results that are equal always get equal hashes.
            int result = subscribedLectureInfo != null ? subscribedLectureInfo.hashCode() : 0;
            int result2 = ((((result * 31 + Long.hashCode(conflictedCourseId)) * 31) + Integer.hashCode(resultCode)) * 31) + Integer.hashCode(failCode);
            Throwable throwable = this.throwable;
            result = (result2 * 31 + (throwable != null ? throwable.hashCode() : 0)) * 31;
            boolean success = this.isSuccess;
            if (success) {
                success = true;
            }
            return result + (success ? 1 : 0);
        }


        @Override
        @NotNull
        public String toString() {
            // Names all six fields and prints the lecture info and throwable through their own
            // toString.
            return "SubResult(subscribedLectureInfo=" + this.subscribedLectureInfo + ", conflictedCourseId=" + this.conflictedCourseId + ", resultCode=" + this.resultCode + ", failCode=" + this.failCode + ", throwable=" + this.throwable + ", isSuccess=" + this.isSuccess + ")";
        }
    }

    /**
     * Carries the outcome of an unsubscribe action, shaped like SubResult but with no conflicting
     * course id, so each of its mask bits sits one place lower.
     */
    public static final class UnSubResult extends LectureResult {
        public final int getResultCode() {
            return resultCode;
        }

        @NotNull
        /** The name the subscribe tracker calls for the lecture. */
        public final RoomWidgetInfoBean getLectureInfo() {
            return getUnSubscribedLectureInfo();
        }

        /**
         * Returns the same reference as getLectureInfo.
         */
        public final RoomWidgetInfoBean getUnSubscribedLectureInfo() {
            return unSubscribedLectureInfo;
        }

        public final boolean isSuccess() {
            return isSuccess;
        }


        @NotNull
        public final RoomWidgetInfoBean unSubscribedLectureInfo;
        public final int resultCode;
        /**
         * Only the lecture, resultCode and the flag have getters; failCode and throwable are read
         * through the public fields.
         */
        public final int failCode;

        @Nullable
        public final Throwable throwable;
        public final boolean isSuccess;


        /**
         * Null-checks only the lecture info and stores the rest unchanged.
         */
        public UnSubResult(@NotNull RoomWidgetInfoBean unSubscribedLectureInfo, int resultCode, int failCode, @Nullable Throwable throwable, boolean isSuccess) {
            super(null);
            Intrinsics.checkNotNullParameter(unSubscribedLectureInfo, "unSubscribedLectureInfo");

            this.unSubscribedLectureInfo = unSubscribedLectureInfo;
            this.resultCode = resultCode;
            this.failCode = failCode;
            this.throwable = throwable;
            this.isSuccess = isSuccess;
        }

        // Bits set in defaultsMask mark the arguments that take their default values.
        public UnSubResult(RoomWidgetInfoBean lectureInfo, int resultCode, int failCode, Throwable throwable, boolean isSuccess, int defaultsMask, DefaultConstructorMarker marker) {
            // Bit 2 sets resultCode to -1, bit 4 sets failCode to -1, bit 8 sets throwable to null
            // and bit 16 sets isSuccess to false. Bit 1 is ignored, so the lecture info is always
            // the one passed. For example, mask 6 with codes 5 and 7 turns both codes into -1.
            this(lectureInfo, (defaultsMask & 2) != 0 ? -1 : resultCode, (defaultsMask & 4) != 0 ? -1 : failCode, (defaultsMask & 8) != 0 ? null : throwable, (defaultsMask & 16) != 0 ? false : isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                // Compares field by field after the identity check; the throwable is compared
                // through its equals, which for Throwable is identity.
                if (!(other instanceof UnSubResult) || !Intrinsics.areEqual(this.unSubscribedLectureInfo, ((UnSubResult) other).unSubscribedLectureInfo) || this.resultCode != ((UnSubResult) other).resultCode || this.failCode != ((UnSubResult) other).failCode || !Intrinsics.areEqual(this.throwable, ((UnSubResult) other).throwable) || this.isSuccess != ((UnSubResult) other).isSuccess) {
                    return false;
                }
            }
            return true;
        }


        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as SubResult without the course id term: lecture,
            // result code, fail code, throwable, then the flag as 1 or 0.
            int result = unSubscribedLectureInfo != null ? unSubscribedLectureInfo.hashCode() : 0;
            result = (result * 31 + Integer.hashCode(resultCode)) * 31 + Integer.hashCode(failCode);
            Throwable throwable = this.throwable;
            result = (result * 31 + (throwable != null ? throwable.hashCode() : 0)) * 31;
            boolean success = this.isSuccess;
            if (success) {
                success = true;
            }
            return result + (success ? 1 : 0);
        }


        @Override
        @NotNull
        public String toString() {
            // Names all five fields in declaration order.
            return "UnSubResult(unSubscribedLectureInfo=" + this.unSubscribedLectureInfo + ", resultCode=" + this.resultCode + ", failCode=" + this.failCode + ", throwable=" + this.throwable + ", isSuccess=" + this.isSuccess + ")";
        }
    }


    /**
     * Carries the outcome of swapping a subscribed course for a new lecture: the lecture now
     * subscribed and the id of the course given up, plus codes, throwable and flag.
     */
    public static final class ReplaceResult extends LectureResult {
        @NotNull
        /** The names the subscribe tracker calls: the new lecture and the replaced course's id. */
        public final RoomWidgetInfoBean getLectureInfo() {
            return getSubscribedLectureInfo();
        }

        public final long getCourseId() {
            return getUnSubscribedCourseId();
        }

        public final RoomWidgetInfoBean getSubscribedLectureInfo() {
            return subscribedLectureInfo;
        }

        /**
         * getCourseId returns this same value.
         */
        public final long getUnSubscribedCourseId() {
            return unSubscribedCourseId;
        }

        public final boolean isSuccess() {
            return isSuccess;
        }

        @NotNull
        public final RoomWidgetInfoBean subscribedLectureInfo;
        /**
         * Taken from the arguments as given; no mask bit replaces it.
         */
        public final long unSubscribedCourseId;
        public final int resultCode;
        public final int failCode;

        @Nullable
        public final Throwable throwable;
        public final boolean isSuccess;

        /**
         * Null-checks only the new lecture info, then stores all six values.
         */
        public ReplaceResult(@NotNull RoomWidgetInfoBean subscribedLectureInfo, long unSubscribedCourseId, int resultCode, int failCode, @Nullable Throwable throwable, boolean isSuccess) {
            super(null);
            Intrinsics.checkNotNullParameter(subscribedLectureInfo, "subscribedLectureInfo");

            this.subscribedLectureInfo = subscribedLectureInfo;
            this.unSubscribedCourseId = unSubscribedCourseId;
            this.resultCode = resultCode;
            this.failCode = failCode;
            this.throwable = throwable;
            this.isSuccess = isSuccess;
        }

        // Bits set in defaultsMask mark the arguments that take their default values.
        public ReplaceResult(RoomWidgetInfoBean lectureInfo, long unSubscribedCourseId, int resultCode, int failCode, Throwable throwable, boolean isSuccess, int defaultsMask, DefaultConstructorMarker marker) {
            // Uses the same mask layout as SubResult: bit 4 sets resultCode to -1, bit 8 sets
            // failCode to -1, bit 16 sets throwable to null and bit 32 sets isSuccess to false,
            // while bits 1 and 2 have no effect. For example, mask 40 keeps resultCode and the
            // throwable but replaces failCode with -1 and the flag with false.
            this(lectureInfo, unSubscribedCourseId, (defaultsMask & 4) == 0 ? resultCode : -1, (defaultsMask & 8) != 0 ? -1 : failCode, (defaultsMask & 16) != 0 ? null : throwable, (defaultsMask & 32) != 0 ? false : isSuccess);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                // Every field must match unless both references are the same object; the throwable
                // is compared by identity through Throwable's inherited equals.
                if (!(other instanceof ReplaceResult) || !Intrinsics.areEqual(this.subscribedLectureInfo, ((ReplaceResult) other).subscribedLectureInfo) || this.unSubscribedCourseId != ((ReplaceResult) other).unSubscribedCourseId || this.resultCode != ((ReplaceResult) other).resultCode || this.failCode != ((ReplaceResult) other).failCode || !Intrinsics.areEqual(this.throwable, ((ReplaceResult) other).throwable) || this.isSuccess != ((ReplaceResult) other).isSuccess) {
                    return false;
                }
            }
            return true;
        }


        @Override
        public int hashCode() {
            // Folds the lecture, the replaced course id, both codes and the throwable with a
            // multiplier of 31, then adds 1 for success or 0 otherwise.
            int result = subscribedLectureInfo != null ? subscribedLectureInfo.hashCode() : 0;
            int result2 = ((((result * 31 + Long.hashCode(unSubscribedCourseId)) * 31) + Integer.hashCode(resultCode)) * 31) + Integer.hashCode(failCode);
            Throwable throwable = this.throwable;
            result = (result2 * 31 + (throwable != null ? throwable.hashCode() : 0)) * 31;
            boolean success = this.isSuccess;
            if (success) {
                success = true;
            }
            return result + (success ? 1 : 0);
        }


        @Override
        @NotNull
        public String toString() {
            // Names all six fields, showing the replaced course id beside the new lecture.
            return "ReplaceResult(subscribedLectureInfo=" + this.subscribedLectureInfo + ", unSubscribedCourseId=" + this.unSubscribedCourseId + ", resultCode=" + this.resultCode + ", failCode=" + this.failCode + ", throwable=" + this.throwable + ", isSuccess=" + this.isSuccess + ")";
        }
    }

}
