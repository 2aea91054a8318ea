// Stand-in for the update SDK's main-dialog hook (no registry serves the SDK): the app's own
// update dialog controller (UpdateMainDialogController) implements it.
package app.update;

public interface UpdateDialogContract {
    boolean isDialogShowing();

    void showMainDialog2();
}
