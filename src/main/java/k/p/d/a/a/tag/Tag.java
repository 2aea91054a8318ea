/*
 * Holds a tag name and its list of class names, with equality and hashing based on both fields.
 */
package k.p.d.a.a.tag;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Tag {
    @NotNull
    public String name;
    @NotNull
    public ArrayList<String> classes;

    @NotNull
    public final ArrayList<String> getClasses() {
        return this.classes;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Tag) {
                // ArrayList equality compares elements in order, so the same classes in a
                // different order make the tags unequal.
                if (Intrinsics.areEqual(this.name, ((Tag) other).name) && Intrinsics.areEqual(this.classes, ((Tag) other).classes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Computes 31 times the name's hash plus the classes' hash, with a null field counting as
        // 0, consistent with equals.
        int result = (name != null ? name.hashCode() : 0) * 31;
        ArrayList<String> classes = this.classes;
        return result + (classes != null ? classes.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "Tag(name=" + this.name + ", classes=" + this.classes + ")";
    }
}
