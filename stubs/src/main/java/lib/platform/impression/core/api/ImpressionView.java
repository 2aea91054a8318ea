// Stand-in for the impression SDK's (com.bytedance.article.common.impression; no registry here serves it) view
// contract, under the package the app's ImpressionConstraintLayout imports: a view that follows an impression's
// tracking session.
package lib.platform.impression.core.api;

public interface ImpressionView {
    void onTrackerChanged(Impression impression);

    void onImpressionStart();

    void onImpressionPause();

    void onImpressionStop();
}
