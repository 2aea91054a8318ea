/*
 * A Runnable whose run method does nothing, on whatever thread executes it.
 */
package eltato.core;

public class WorkerTask implements Runnable {

    @Override
    public void run() {
    }
}
