/*
 * Callback receiving a Toast whose window was rejected on show.
 */
package app.toast;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public interface ToastFailureListener {

  public void onShowFailed(@NotNull Toast toast);
}
