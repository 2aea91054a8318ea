/*
 * Carries what a popup displays: an image int, a title, a subtitle, left and right button labels,
 * a close-button flag and the PopupListener that receives confirm or cancel. Equality and hashing
 * cover all seven fields, so two models built from equal values compare equal and hash alike. The
 * fields are public and writable, so changing one after the model is stored in a hash-based
 * collection changes its hash.
 */
package app.popup2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PopupViewModel {
    public int image;
    @Nullable
    public String titleText;
    @Nullable
    public String subTitleText;
    @Nullable
    public String leftBtnText;
    @Nullable
    public String rightBtnText;
    @NotNull
    public PopupListener popupViewCallback;
    public boolean showClose;

    @Nullable
    public final String getTitleText() {
        return this.titleText;
    }

    @NotNull
    public final PopupListener getPopupViewCallback() {
        return this.popupViewCallback;
    }

    @Nullable
    public final String getLeftBtnText() {
        return this.leftBtnText;
    }

    @Nullable
    public final String getRightBtnText() {
        return this.rightBtnText;
    }

    public PopupViewModel(int image, @Nullable String titleText, @Nullable String subTitleText, @Nullable String leftBtnText, @Nullable String rightBtnText, @NotNull PopupListener popupViewCallback, boolean showClose) {
        // Only the listener is required; every text may be null.
        Intrinsics.checkNotNullParameter(popupViewCallback, "popupViewCallback");
        this.image = image;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.popupViewCallback = popupViewCallback;
        this.showClose = showClose;
    }

    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once, and a null or non-PopupViewModel other returns
        // false.
        if (this != other) {
            if (other instanceof PopupViewModel) {
                PopupViewModel other2 = (PopupViewModel)other;
                // The listener is compared with equals, so unless a PopupListener implementation
                // overrides it, two models match only when they share the same listener object.
                if (this.image == other2.image && Intrinsics.areEqual(this.titleText, other2.titleText) && Intrinsics.areEqual(this.subTitleText, other2.subTitleText) && Intrinsics.areEqual(this.leftBtnText, other2.leftBtnText) && Intrinsics.areEqual(this.rightBtnText, other2.rightBtnText) && Intrinsics.areEqual(this.popupViewCallback, other2.popupViewCallback) && this.showClose == other2.showClose) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds each field in with a factor of 31, counting null as 0. Example: image 0, all texts
        // null, listener hash h and showClose false stays 0 through the four texts, becomes 31·h
        // at the listener step and ends at 31·h + 0; with showClose true it is 31·h + 1.
        int hash = Integer.hashCode(this.image) * 31;
        hash = (hash + (this.titleText != null ? this.titleText.hashCode() : 0)) * 31;
        hash = (hash + (this.subTitleText != null ? this.subTitleText.hashCode() : 0)) * 31;
        hash = (hash + (this.leftBtnText != null ? this.leftBtnText.hashCode() : 0)) * 31;
        hash = (hash + (this.rightBtnText != null ? this.rightBtnText.hashCode() : 0)) * 31;
        hash = (hash + (this.popupViewCallback != null ? this.popupViewCallback.hashCode() : 0)) * 31;
        return hash + (this.showClose ? 1 : 0);
    }

    @NotNull
    public String toString() {
        String text = "PopupViewModel(image=" + this.image + ", titleText=" + this.titleText + ", subTitleText=" + this.subTitleText + ", leftBtnText=" + this.leftBtnText + ", rightBtnText=" + this.rightBtnText + ", popupViewCallback=" + this.popupViewCallback + ", showClose=" + this.showClose + ")";
        return text;
    }
}
