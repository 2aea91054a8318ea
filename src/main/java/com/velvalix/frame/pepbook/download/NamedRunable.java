/*
 * A Runnable that renames the running thread to its own name while excute() runs and restores the
 * old name afterward, even if excute() throws.
 */
package com.velvalix.frame.pepbook.download;

public abstract class NamedRunable implements Runnable {

    public String name;

    public NamedRunable(String format, Object... args) {
        // E.g. ("zip-%s", "a1") gives the name "zip-a1".
        name = String.format(format, args);
    }

    public NamedRunable(String name) {
        this.name = name;
    }

    public abstract void excute();

    public String getName() {
        return name;
    }

    @Override
    public void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            excute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
