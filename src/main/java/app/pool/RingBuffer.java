/*
 * Stores objects in a fixed-size circular array with separate read and write positions, guarded by
 * the object's lock in take and offer. While wrapped is false, stored items sit in [readIndex,
 * writeIndex). Once the writer has restarted at 0, wrapped is true and they sit in [readIndex,
 * capacity) followed by [0, writeIndex). When the buffer is full, offer drops the oldest item if
 * overwrite is set and canEvict agrees, and otherwise defers to onOverflow; subclasses can
 * override these hooks and createItem.
 */
package app.pool;

public class RingBuffer {
    public boolean overwrite;
    /**
     * Set when the writer has returned to slot 0 ahead of the reader, and cleared when the reader
     * follows it.
     */
    public boolean wrapped;
    public int readIndex;
    public int writeIndex;
    public Object[] elements;

    public RingBuffer(int capacity, boolean overwrite) {
        super();
        this.elements = new Object[capacity];
        this.overwrite = overwrite;
    }

    // Supplies the value returned by take() when nothing is stored
    public Object createItem(int index) {
        return null;
    }

    // Decides whether the oldest element may be dropped to make room
    public boolean canEvict(Object item, int index) {
        return true;
    }

    // Called when an element cannot be stored; its result is returned by offer()
    public boolean onOverflow(Object item, int index) {
        return false;
    }

    public int capacity() {
        return this.elements.length;
    }

    public synchronized Object take() {
        if (this.wrapped) {
            // The reader has reached the end, so it restarts at 0 and the buffer is no longer
            // wrapped before the normal read check.
            if (this.readIndex == capacity()) {
                this.readIndex = 0;
                this.wrapped = false;
                if (this.readIndex < this.writeIndex) {
                    Object[] array = this.elements;
                    int index = this.readIndex;
                    this.readIndex = index + 1;
                    return array[index];
                }
            } else {
                Object[] array = this.elements;
                int index = this.readIndex;
                this.readIndex = index + 1;
                return array[index];
            }
        } else if (this.readIndex < this.writeIndex) {
            Object[] array = this.elements;
            int index = this.readIndex;
            this.readIndex = index + 1;
            return array[index];
        }
        // Nothing is stored: the index is left as is and createItem supplies the result.
        return createItem(this.readIndex);
    }

    public synchronized boolean offer(Object item) {
        int evictIndex;
        if (this.wrapped) {
            if (this.writeIndex < this.readIndex) {
                Object[] array = this.elements;
                int index = this.writeIndex;
                this.writeIndex = index + 1;
                array[index] = item;
            } else {
                if (capacity() == this.readIndex) {
                    evictIndex = 0;
                } else {
                    evictIndex = this.readIndex;
                }
                // Full while wrapped: the reader moves past the oldest item, found at readIndex or
                // at 0 when the reader sits at the end, and the new item goes to the writer's
                // position.
                if (this.overwrite && canEvict(this.elements[evictIndex], evictIndex)) {
                    if (capacity() == this.readIndex) {
                        this.wrapped = false;
                        this.readIndex = 1;
                    } else {
                        this.readIndex++;
                    }
                    if (!this.wrapped && capacity() == this.writeIndex) {
                        this.writeIndex = 0;
                        this.wrapped = true;
                    }
                    Object[] array = this.elements;
                    int index = this.writeIndex;
                    this.writeIndex = index + 1;
                    array[index] = item;
                } else {
                    return onOverflow(item, this.writeIndex);
                }
            }
        } else if (this.writeIndex != capacity()) {
            Object[] array = this.elements;
            int index = this.writeIndex;
            this.writeIndex = index + 1;
            array[index] = item;
        } else {
            // The writer is at the end, so it restarts at 0, and slot 0 is reused freely if the
            // reader has already moved past it. For example, with capacity 3 and overwrite on,
            // offering d after a, b and c evicts a and leaves d, b, c with readIndex 1 and
            // writeIndex 1. Takes then return b, c and d, and after that createItem.
            this.writeIndex = 0;
            this.wrapped = true;
            if (this.writeIndex < this.readIndex) {
                Object[] array = this.elements;
                int index = this.writeIndex;
                this.writeIndex = index + 1;
                array[index] = item;
            } else if (this.overwrite && canEvict(this.elements[this.readIndex], this.readIndex)) {
                this.readIndex++;
                Object[] array = this.elements;
                int index = this.writeIndex;
                this.writeIndex = index + 1;
                array[index] = item;
            } else {
                return onOverflow(item, this.writeIndex);
            }
        }
        return true;
    }
}
