/*
 * Receives progress updates as an integer percentage.
 */
package app.init;

public interface ProgressListener {
    void onProgress(int percentage);
}
