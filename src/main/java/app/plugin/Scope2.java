/*
 * Finds the first scope of a requested type in the current container stack.
 */
package app.plugin;

import androidx.annotation.Nullable;
import webx.context.holder.ContainerStacks;

public class Scope2 {
    public Scope2() {
    }

    @Nullable
    public static <T extends Scope2> T findInstance(Class<T> type) {
        Scope2[] scopes = ContainerStacks.containerStacks.get().peekClasses();
        // A null stack snapshot and a snapshot with no match both give null.
        if (scopes == null) {
            return null;
        }
        Scope2[] array = scopes;
        int count = scopes.length;

        for(int index = 0; index < count; ++index) {
            Scope2 scope = array[index];
            // isInstance also matches subclasses, and the first match in array order wins.
            if (type.isInstance(scope)) {
                return type.cast(scope);
            }
        }

        return null;
    }
}
