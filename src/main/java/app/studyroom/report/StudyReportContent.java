/*
 * Mutable value holder for a study report item's teacher-like count, classmate-encourage count and
 * an optional label. A second constructor fills zero defaults from a bit mask. equals, hashCode
 * and toString each cover all three fields, so two instances with the same numbers and label
 * compare equal.
 */
package app.studyroom.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 学情诊断-支持点赞、鼓励的内容
 */
public final class StudyReportContent {

    /** 老师点赞-数量 */
    public long teacherLikeCount;
    /** 同学鼓励-数量 */
    public long classmateEncourageCount;
    /**
     * No setter exists for label, but the field is public and not final, so callers can still
     * change it directly.
     */
    @Nullable
    public String label;

    public StudyReportContent(long teacherLikeCount, long classmateEncourageCount, @Nullable String label) {
        this.teacherLikeCount = teacherLikeCount;
        this.classmateEncourageCount = classmateEncourageCount;
        this.label = label;
    }

    /** 默认参数构造：掩码位为 1 的参数取 0 */
    public StudyReportContent(long teacherLikeCount, long classmateEncourageCount, String label, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Bit 1 zeroes the teacher count and bit 2 zeroes the encourage count, while label is
        // always kept. Example: mask 3 with (5, 7, "x") builds (0, 0, "x").
        this((defaultsMask & 1) != 0 ? 0L : teacherLikeCount, (defaultsMask & 2) != 0 ? 0L : classmateEncourageCount,
                label);
    }

    /** 老师点赞-数量 */
    public final long getTeacherLikeCount() {
        return teacherLikeCount;
    }

    /** 老师点赞-数量 */
    public final void setTeacherLikeCount(long teacherLikeCount) {
        this.teacherLikeCount = teacherLikeCount;
    }

    /** 同学鼓励-数量 */
    public final long getClassmateEncourageCount() {
        return classmateEncourageCount;
    }

    /** 同学鼓励-数量 */
    public final void setClassmateEncourageCount(long classmateEncourageCount) {
        this.classmateEncourageCount = classmateEncourageCount;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudyReportContent)) {
            return false;
        }
        StudyReportContent that = (StudyReportContent) other;
        return teacherLikeCount == that.teacherLikeCount
                && classmateEncourageCount == that.classmateEncourageCount
                && Intrinsics.areEqual(label, that.label);
    }

    @Override
    public int hashCode() {
        // Example: counts 1 and 2 with a null label give 1, then 1*31+2 = 33, then 33*31+0 = 1023.
        int result = Long.hashCode(teacherLikeCount);
        result = result * 31 + Long.hashCode(classmateEncourageCount);
        return result * 31 + (label != null ? label.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The output uses the prefix StudyReportContentBean, which differs from the class name.
        return "StudyReportContentBean(teacherLikeCount=" + teacherLikeCount + ", classmateEncourageCount="
                + classmateEncourageCount + ", label=" + label + ")";
    }
}
