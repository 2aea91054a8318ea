package lib.clickread.sdk.reader.listener;

/**
 * Stand-in for the listener of the reader's settings popup of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public interface OnSpeedChangeListener {
    void onDismiss();

    void onShowHelp();

    void onFeedback();
}
