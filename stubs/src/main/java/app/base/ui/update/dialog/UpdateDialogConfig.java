// Stand-in for the update SDK's dialog settings (no registry serves the SDK): the app passes the defaults.
package app.base.ui.update.dialog;

public class UpdateDialogConfig {
}
