/*
 * Abstract singly linked task node: subclasses implement run, and next points to the following
 * node, or null at the end.
 */
package guide.preload;

import org.jetbrains.annotations.Nullable;

public abstract class ChainTask {

    @Nullable
    public ChainTask next;

    public abstract void run();

    @Nullable
    public final ChainTask getNext() {
        return this.next;
    }

    public final void setNext(@Nullable final ChainTask next) {
        this.next = next;
    }
}
