package app.popup;

import android.annotation.SuppressLint;
import android.widget.PopupWindow;
import kotlinx.android.extensions.LayoutContainer;

@SuppressLint(
   value = {"InflateParams"}
)
public final class CustomPopupWindow extends PopupWindow implements LayoutContainer {
}
