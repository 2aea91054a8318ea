/*
 * Callback that receives progress updates: a new min–max range and a new current index.
 */
package app.update.model;

public interface ProgressListener {

    void onRangeChanged(int min, int max);

    void onIndexChanged(int index);
}
