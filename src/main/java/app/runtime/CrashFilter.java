/*
 * A filter returns true to claim a crash, which stops CrashHandler from asking the filters added
 * after it.
 */
package app.runtime;

public interface CrashFilter {
    boolean handle(Thread thread, Throwable throwable) throws Throwable;
}
