/*
 * Base for tasks that keep the entry they act on in info.
 */
package com.velvalix.frame.pepbook.download;

public abstract class AbsTask<T> implements ITask {
    public T info;

    public AbsTask(T info) {
        this.info = info;
    }
}
