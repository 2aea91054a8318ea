/*
 * Abstract singly linked task node: subclasses implement execute, and next points to the following
 * node, or null at the end.
 */
package app.destroy;

import org.jetbrains.annotations.Nullable;

public abstract class TaskNode {

    @Nullable
    public TaskNode next;

    public abstract void execute();

    public final void setNext(@Nullable final TaskNode next) {
        this.next = next;
    }

    @Nullable
    public final TaskNode getNext() {
        return this.next;
    }
}
