/*
 * Value holder for a subject's id, name, status and selection flag, with value-based equals,
 * hashCode and toString over all four fields.
 */
package k.i.o.b.subject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectWrapper {

    /**
     * Mutable, unlike id and name. Because equals and hashCode include it, changing it on an
     * object used as a hash set entry or map key breaks lookups.
     */
    public int status;

    public final int subjectId;

    @NotNull
    public final String subjectName;

    /**
     * Also mutable and part of equals and hashCode; there is no getter here, so read it through
     * the public field.
     */
    public boolean isSelected;

    public SubjectWrapper(int subjectId, @NotNull String subjectName, int status, boolean isSelected) {
        Intrinsics.checkNotNullParameter(subjectName, "subjectName");
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.status = status;
        this.isSelected = isSelected;
    }

    /**
     * Default-argument bridge: when bit 8 of mask is set, isSelected was omitted and false is
     * used.
     */
    public SubjectWrapper(int subjectId, String subjectName, int status, boolean isSelected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(subjectId, subjectName, status, (mask & 8) != 0 ? false : isSelected);
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    @NotNull
    public final String getSubjectName() {
        return this.subjectName;
    }

    @Override
    @NotNull
    public String toString() {
        return "SubjectWrapper(subjectId=" + this.subjectId + ", subjectName=" + this.subjectName + ", status=" + this.status + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SubjectWrapper) {
                SubjectWrapper subjectWrapper = (SubjectWrapper) obj;
                if (this.subjectId == subjectWrapper.subjectId && Intrinsics.areEqual(this.subjectName, subjectWrapper.subjectName) && this.status == subjectWrapper.status && this.isSelected == subjectWrapper.isSelected) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with multiplier 31: ((id*31 + nameHash)*31 + status)*31 +
        // (isSelected ? 1 : 0). For example, id 1, nameHash 10, status 2 and selected give
        // ((31+10)*31+2)*31+1 = 39464.
        int hashCode = Integer.valueOf(this.subjectId).hashCode() * 31;
        String str = this.subjectName;
        int hashCode2 = str != null ? str.hashCode() : 0;
        int hashCode3 = Integer.valueOf(this.status).hashCode();
        int i2 = (((hashCode + hashCode2) * 31) + hashCode3) * 31;
        boolean z = this.isSelected;
        int i3 = z ? 1 : 0;
        return i2 + i3;
    }
}
