package app.popup;

import android.annotation.SuppressLint;
import android.widget.PopupWindow;

@SuppressLint(
   value = {"InflateParams"}
)
public final class CustomPopupWindow extends PopupWindow implements LayoutContainer {
}
