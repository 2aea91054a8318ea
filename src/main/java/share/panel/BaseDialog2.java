/*
 * A dialog that keeps its owning activity and skips `show()` once that activity is finishing.
 */
package share.panel;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog2 extends Dialog {

  public Activity activity;

  public BaseDialog2(Activity activity, int theme) {
    super(activity, theme);
    this.activity = activity;
  }

  public boolean isActivityAlive() {
    return !activity.isFinishing();
  }

  public void show() {
    if (!isActivityAlive()) {
      return;
    }
    super.show();
  }
}
