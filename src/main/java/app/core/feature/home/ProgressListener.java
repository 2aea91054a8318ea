package app.core.feature.home;

/**
 * Told the tab to show by index: HomeActivity implements it, and IMainService.setTabIndex hands
 * the index to the main screen through it.
 */
public interface ProgressListener {
    void onProgress(int index);
}
