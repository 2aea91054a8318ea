// Stand-in for the impression SDK's (com.bytedance.article.common.impression; no registry here serves it) helper
// that measures how long a view is on screen and records it for the impression server. No impression server is
// reached here, so the helper only keeps the bound impression and whether its view is shown.
package lib.platform.impression.core.api;

import android.view.View;

public class ImpressionHelper {
    private final View view;
    private Impression impression;
    private boolean shown;

    public ImpressionHelper(View view) {
        this.view = view;
    }

    public void bindImpression(Impression impression) {
        this.impression = impression;
    }

    public void onResume() {
        shown = view.getVisibility() == View.VISIBLE;
    }

    public void postpone() {
        shown = view.getVisibility() == View.VISIBLE;
    }

    public void onHidden() {
        shown = false;
    }

    public void onStop() {
        shown = false;
    }

    public void onSessionEnd() {
        shown = false;
    }

    public void onRestart() {
        shown = view.getVisibility() == View.VISIBLE;
    }

    public void onDestroy() {
        shown = false;
        impression = null;
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    public void onVisibilityChanged(int visibility) {
        shown = visibility == View.VISIBLE;
    }

    public boolean isShown() {
        return shown;
    }
}
