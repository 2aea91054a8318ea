/*
 * Contract for a grade item: bind shows its data, and getData returns that data or null.
 */
package k.c0.a.k.k.grade;

import org.jetbrains.annotations.Nullable;

public interface SelectableGradeItem {

    void bind();

    @Nullable
    SelectGradeItemData getData();

}
