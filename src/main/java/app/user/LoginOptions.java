/*
 * Maps numeric grade, subject and role codes to Android string resource ids for display. Three
 * insertion-ordered maps hold the pairs. getGradeName, getSubjectName and getRoleName scan those
 * maps and fall back to a fixed resource when a code is absent. The primary and junior code lists
 * name subsets of the grade keys. The grade map is built in its field initializer and the other
 * two in the static block, so all three exist before any static lookup can run.
 */
package app.user;

import com.belnodex.edu.ei.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class LoginOptions {

    @NotNull
    public static final LoginOptions instance = new LoginOptions();

    /**
     * Codes 1 to 6 are primary, 7 to 9 junior, 10 to 12 senior and 99 other; there are no entries
     * for 0 or for 13 to 98.
     */
    @NotNull
    public static final LinkedHashMap<Integer, Integer> gradeNames = MapsKt.linkedMapOf(
            TuplesKt.to(1, R.string.login_account_grade_primary_1),
            TuplesKt.to(2, R.string.login_account_grade_primary_2),
            TuplesKt.to(3, R.string.login_account_grade_primary_3),
            TuplesKt.to(4, R.string.login_account_grade_primary_4),
            TuplesKt.to(5, R.string.login_account_grade_primary_5),
            TuplesKt.to(6, R.string.login_account_grade_primary_6),
            TuplesKt.to(7, R.string.login_account_grade_junior_1),
            TuplesKt.to(8, R.string.login_account_grade_junior_2),
            TuplesKt.to(9, R.string.login_account_grade_junior_3),
            TuplesKt.to(10, R.string.login_account_grade_senior_1),
            TuplesKt.to(11, R.string.login_account_grade_senior_2),
            TuplesKt.to(12, R.string.login_account_grade_senior_3),
            TuplesKt.to(99, R.string.login_account_grade_other));

    @NotNull
    public final List<Integer> getPrimaryGradeCodes() {
        // These are exactly the six gradeNames keys mapped to primary resources;
        // getJuniorGradeCodes likewise returns the keys 7 to 9.
        return CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6});
    }

    @JvmStatic
    public static final int getGradeName(int gradeCode) {
        // Walks the entries in insertion order and returns the value of the first key equal to
        // gradeCode, e.g. 8 stops at the eighth entry and yields login_account_grade_junior_2.
        Iterator iterator = gradeNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry pair = (Entry) iterator.next();
            int key = ((Number) pair.getKey()).intValue();
            int value = ((Number) pair.getValue()).intValue();
            if (gradeCode == key) {
                return value;
            }
        }

        // Unknown codes such as 0 or 13 get the same resource as code 99, so the result does not
        // tell them apart.
        return R.string.login_account_grade_other;
    }

    @NotNull
    public static final LinkedHashMap<Integer, Integer> roleNames;

    @NotNull
    public final List<Integer> getJuniorGradeCodes() {
        return CollectionsKt.listOf(new Integer[]{7, 8, 9});
    }

    @NotNull
    public static final LinkedHashMap<Integer, Integer> subjectNames;

    @JvmStatic
    public static final int getSubjectName(int subjectCode) {
        Iterator iterator = subjectNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry pair = (Entry) iterator.next();
            int key = ((Number) pair.getKey()).intValue();
            int value = ((Number) pair.getValue()).intValue();
            if (subjectCode == key) {
                return value;
            }
        }

        // This fallback equals the value stored under key 0, so getSubjectName(0) and
        // getSubjectName(42) both return login_account_subject_unspecified.
        return R.string.login_account_subject_unspecified;
    }

    @JvmStatic
    public static final int getRoleName(int roleCode) {
        Iterator iterator = roleNames.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry pair = (Entry) iterator.next();
            int key = ((Number) pair.getKey()).intValue();
            int value = ((Number) pair.getValue()).intValue();
            if (roleCode == key) {
                return value;
            }
        }

        // roleNames holds only keys 1 to 3, so codes like 0 or 4 get this resource, which is not
        // among the map's values.
        return R.string.login_account_common_unspecified;
    }

    static {
        // Static initializers run in text order, so these assignments follow instance and
        // gradeNames.
        roleNames = MapsKt.linkedMapOf(TuplesKt.to(1, R.string.login_account_role_student),
                TuplesKt.to(2, R.string.login_account_role_teacher),
                TuplesKt.to(3, R.string.login_account_role_parent));
        subjectNames = MapsKt.linkedMapOf(TuplesKt.to(0, R.string.login_account_subject_unspecified),
                TuplesKt.to(1, R.string.login_account_subject_chinese),
                TuplesKt.to(2, R.string.login_account_subject_math),
                TuplesKt.to(3, R.string.login_account_subject_english),
                TuplesKt.to(4, R.string.login_account_subject_physics),
                TuplesKt.to(5, R.string.login_account_subject_chemistry),
                TuplesKt.to(6, R.string.login_account_subject_History),
                TuplesKt.to(7, R.string.login_account_subject_Geography),
                TuplesKt.to(8, R.string.login_account_subject_Biology));
    }
}
