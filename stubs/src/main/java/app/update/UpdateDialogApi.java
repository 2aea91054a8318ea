// Stand-in for the update SDK's check-dialog hook (no registry serves the SDK): the app's own
// check dialog (UpdateCheckDialog) implements it.
package app.update;

public interface UpdateDialogApi {
    boolean isShowing();

    void showCheckDialog(int type);
}
