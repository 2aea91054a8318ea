/*
 * Holds three flags that readClipboard in ClipboardChecker sets while reading the clipboard:
 * whether the service was reached, whether a primary clip exists, and whether that clip is plain
 * text or HTML.
 */
package app.clipboard;

/**
 * 读取剪切板状态
 *
 */

public class ClipState {
    /**
     * Flags start false, and readClipboard only ever sets them to true, so each read gets a new
     * ClipState.
     */
    public boolean clipboardAvailable;  // 剪切板是否可用
    public boolean hasPrimaryClip;      // 剪切板是有主内容
    public boolean hasTextContent;      // 剪切板是否有文本内容

    public void markChanged(boolean hasChanged) {}

    public boolean getHasTextContent() {
        return hasTextContent;
    }

    public boolean getHasPrimaryClip() {
        return hasPrimaryClip;
    }

    public boolean getClipboardAvailable() {
        return clipboardAvailable;
    }

    public void setClipboardAvailable(boolean value) {
        clipboardAvailable = value;
    }

    public void setHasTextContent(boolean value) {
        hasTextContent = value;
    }

    public void setHasPrimaryClip(boolean value) {
        hasPrimaryClip = value;
    }
}
