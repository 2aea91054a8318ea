/*
 * A Runnable whose run method does nothing when it executes.
 */
package k.i.worker;

public class WorkerTask implements Runnable {

    @Override
    public void run() {
    }
}
