/*
 * Orders tasks by ascending priority value and is used to sort PopupManager's queue.
 */
package popup.state;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TaskComparator implements Comparator<Task2> {
    
    @Override
    public int compare(@NotNull Task2 o1, @NotNull Task2 o2) {
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");
        // Example: priorities 2 and 7 give -5, so the priority-2 task is scanned first.
        return o1.getPriority() - o2.getPriority();
    }
    
}
