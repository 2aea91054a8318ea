/*
 * Binds one grade entry to a TextView and turns taps on it into a select callback. setData must
 * come first. bind() then writes the optional prefix plus the grade name, mirrors the selected
 * flag onto the view and registers this object as the click listener. onClick reads the same data
 * and, according to SelectMode, reports the grade, reports 0 or ignores the tap. The callback
 * starts as the shared no-op instance and is replaced through setOnSelectCallback.
 */
package k.c0.a.k.k.grade;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradeSelectView implements SelectableGradeItem, View.OnClickListener {

    public final String prefix;
    public final SelectMode selectMode;
    @NotNull
    public final TextView textView;
    /**
     * Receives the grade to select, or 0 when an already selected item is tapped in
     * CANCEL_RESELECT mode.
     */
    public Function1<? super Integer, Unit> onSelectCallback;
    public SelectGradeItemData data;

    public GradeSelectView(@NotNull TextView textView, @Nullable String str, @NotNull SelectMode selectMode2) {
        this.textView = textView;
        this.prefix = str;
        this.selectMode = selectMode2;
        this.onSelectCallback = DefaultSelectCallback.INSTANCE;
    }

    public void setData(@NotNull SelectGradeItemData selectGradeItemData) {
        this.data = selectGradeItemData;
    }

    @Override
    @Nullable
    public SelectGradeItemData getData() {
        return this.data;
    }

    @NotNull
    public final TextView getTextView() {
        return this.textView;
    }

    @Override
    public void onClick(@Nullable View view) {
        SelectGradeItemData selectGradeItemData = this.data;
        // A tap before setData has been called reports nothing, because there is no grade to send.
        if (selectGradeItemData != null) {
            if (selectGradeItemData.isSelected()) {
                SelectMode selectMode2 = this.selectMode;
                // This handles a tap on an item that is already selected. NO_RESELECT ignores the
                // tap, RESELECT reports the same grade again and CANCEL_RESELECT reports 0.
                if (selectMode2 == SelectMode.NO_RESELECT) {
                    return;
                }
                if (selectMode2 == SelectMode.RESELECT) {
                    this.onSelectCallback.invoke(Integer.valueOf(selectGradeItemData.getGrade()));
                    return;
                } else if (selectMode2 == SelectMode.CANCEL_RESELECT) {
                    this.onSelectCallback.invoke(0);
                    return;
                } else {
                    return;
                }
            }
            // An unselected item reports its own grade whatever the mode is.
            this.onSelectCallback.invoke(Integer.valueOf(selectGradeItemData.getGrade()));
        }
    }

    public void setOnSelectCallback(@NotNull Function1<? super Integer, Unit> function1) {
        this.onSelectCallback = function1;
    }

    // Default-argument constructor: mask bit 4 selects NO_RESELECT.
    public GradeSelectView(TextView textView2, String str, SelectMode selectMode2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 4 with RESELECT passed in still gives NO_RESELECT, while mask 0 keeps
        // the mode that was passed.
        this(textView2, str, (i & 4) != 0 ? SelectMode.NO_RESELECT : selectMode2);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind() {
        // Until setData has been called, bind leaves the view's text, selected state and listener
        // untouched.
        SelectGradeItemData selectGradeItemData = this.data;
        if (selectGradeItemData != null) {
            String str2 = this.prefix;
            // A null or empty prefix shows the grade name alone. Otherwise the two are joined with
            // nothing in between, so prefix "G" and name "3" show "G3".
            if (str2 == null || str2.length() == 0) {
                this.textView.setText(selectGradeItemData.getGradeName());
            } else {
                TextView textView2 = this.textView;
                textView2.setText(str2 + selectGradeItemData.getGradeName());
            }
            this.textView.setSelected(selectGradeItemData.isSelected());
            this.textView.setOnClickListener(this);
        }
    }
}
