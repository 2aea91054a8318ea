/*
 * Defines how a profile row builds its view together with the layout params used to add it to a
 * LinearLayout.
 */
package app.profile.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public interface ItemFactory {

   @NotNull
   Pair<View, LinearLayout.LayoutParams> createView(@NotNull Context context);
}
