/*
 * Receives the material when its alert shows, when the page reports a target click, and when the
 * alert is dismissed.
 */
package app.webdialog;

import org.jetbrains.annotations.NotNull;

public interface WebDialogCallback {
   void onShow(@NotNull WebDialogMaterial material);

   void onClick(@NotNull WebDialogMaterial material);

   void onClose(@NotNull WebDialogMaterial material);
}
