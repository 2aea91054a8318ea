/*
 * Callbacks for impression start, pause, stop and tracker replacement.
 */
package app.impression2;

public interface ImpressionListener {
    void onImpressionStart();
    void onImpressionPause();
    void onImpressionStop();
    void onTrackerChanged(ImpressionTracker impressionTracker);
}
