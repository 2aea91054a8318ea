/*
 * Builds the report row of the profile list, with no route, icon, arrow, login requirement or
 * click action. Its value text shows the report email string.
 */
package app.profile.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ReportItem extends ProfileItem {
    public ReportItem() {
        // With an empty route and no onClick, tapping this row opens nothing.
        super("", null, ViewContextKt.getAppString(R.string.profile_setting_report), false, false, null, null);
    }

    @Override
    @NotNull
    public Pair<View, LinearLayout.LayoutParams> createView( @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Fills the value text after the base inflate, because the base only writes that text for
        // the about route.
        Pair<View, LinearLayout.LayoutParams> pair = super.createView(context);
        TextView valueView = (TextView)pair.getFirst().findViewById(R.id.tv_item_value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "this");
        valueView.setText((CharSequence)ViewContextKt.getAppString(R.string.profile_report_email));
        valueView.setVisibility(View.VISIBLE);
        return pair;
    }
}
