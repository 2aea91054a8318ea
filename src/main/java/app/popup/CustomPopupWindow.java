package app.popup;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.PopupWindow;
import kotlinx.android.extensions.LayoutContainer;

@SuppressLint(
   value = {"InflateParams"}
)
public final class CustomPopupWindow extends PopupWindow implements LayoutContainer {
   // The views looked up through the container are those of the popup's content.
   @Override
   public View getContainerView() {
      return getContentView();
   }
}
