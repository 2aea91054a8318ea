/*
 * Data for one grade option: its numeric grade, display name, list position and a mutable selected
 * flag. Equality and hashing cover all four fields, the flag included.
 */
package k.c0.a.k.k.grade;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectGradeItemData {

    public final int grade;
    public final int position;
    @NotNull
    public final String gradeName;
    /**
     * This is the only mutable field. Because equals and hashCode include it, changing it through
     * setSelected while the object is a HashSet element or HashMap key leaves it filed under its
     * old hash.
     */
    public boolean isSelected;

    public SelectGradeItemData(int grade, @NotNull String gradeName, boolean isSelected, int position) {
        this.grade = grade;
        this.gradeName = gradeName;
        this.isSelected = isSelected;
        this.position = position;
    }

    public final int getGrade() {
        return this.grade;
    }

    @NotNull
    public final String getGradeName() {
        return this.gradeName;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SelectGradeItemData) {
                SelectGradeItemData selectGradeItemData = (SelectGradeItemData) obj;
                // Position is part of equality, so two options with the same grade and name at
                // different positions are not equal, and neither are two that differ only in
                // selection.
                if (this.grade == selectGradeItemData.grade && Intrinsics.areEqual(this.gradeName, selectGradeItemData.gradeName) && this.isSelected == selectGradeItemData.isSelected && this.position == selectGradeItemData.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.grade);
        String str = this.gradeName;
        // The fields fold as ((grade*31 + nameHash)*31 + selectedBit)*31 + position, where
        // Integer.hashCode returns the int itself and the flag counts 1 for true and 0 for false.
        int hashCode2 = ((hashCode * 31) + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = this.isSelected;
        int i2 = z ? 1 : 0;
        return ((hashCode2 + i2) * 31) + Integer.hashCode(this.position);
    }

    @Override
    @NotNull
    public String toString() {
        return "SelectGradeItemData(grade=" + this.grade + ", gradeName=" + this.gradeName + ", isSelected=" + this.isSelected + ", position=" + this.position + ")";
    }
}
