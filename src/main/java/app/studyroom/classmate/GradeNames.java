/*
 * Maps integer grade codes to display names through one static table filled once at class load.
 * getGradeName reads that table and returns null for codes without an entry, such as 10 or 99.
 */
package app.studyroom.classmate;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 同学年级文件信息
 */
public final class GradeNames {

    @NotNull
    public static final GradeNames instance = new GradeNames();

    /**
     * Static, so every caller shares it, including the instance. The 14 entries fit within the
     * initial capacity of 16.
     */
    public static SparseArray<String> gradeNames = new SparseArray<>(16);

    static {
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
        return gradeNames.get(grade);
    }
}
