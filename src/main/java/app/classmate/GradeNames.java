/*
 * Maps numeric grade codes to Chinese grade labels through a static SparseArray that is filled
 * once when the class loads.
 */
package app.classmate;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 年级
 *
 */
public final class GradeNames {

    @NotNull
    public static final GradeNames INSTANCE = new GradeNames();
    public static SparseArray<String> gradeNames;

    static {
        // Fourteen entries in three ranges: 1 to 9, 97 and 98, and 101 to 103. The capacity of 16
        // holds them all without growing.
        gradeNames = new SparseArray<>(16);
        gradeNames.put(1, "一年级");
        gradeNames.put(2, "二年级");
        gradeNames.put(3, "三年级");
        gradeNames.put(4, "四年级");
        gradeNames.put(5, "五年级");
        gradeNames.put(6, "六年级");
        gradeNames.put(7, "初一");
        gradeNames.put(8, "初二");
        gradeNames.put(9, "初三");
        gradeNames.put(97, "初中");
        gradeNames.put(98, "高中");
        gradeNames.put(101, "小班");
        gradeNames.put(102, "中班");
        gradeNames.put(103, "大班");
    }

    @Nullable
    public final String getGradeName(int grade) {
        // Codes outside the table return null, for example 10 or 100.
        return gradeNames.get(grade);
    }

}
