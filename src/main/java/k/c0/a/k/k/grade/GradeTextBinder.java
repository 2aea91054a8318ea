/*
 * Writes a prefixed grade name into a TextView once, at construction. It also lets a caller attach
 * a click handler that receives this binder's item data and view. The handler is wrapped in a
 * local one-argument function object and installed through setUnShakeOnClickBlock.
 */
package k.c0.a.k.k.grade;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import ui.antishake.ViewClickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"SetTextI18n"})
public final class GradeTextBinder {

    public final String gradePrefix;
    @NotNull
    public final TextView itemView;
    @NotNull
    public final SelectGradeItemData itemData;

    public GradeTextBinder(@NotNull TextView itemView, @NotNull SelectGradeItemData itemData, @NotNull String gradePrefix) {
        this.itemView = itemView;
        this.itemData = itemData;
        this.gradePrefix = gradePrefix;
        // The text is set only here. The view keeps the prefix and name it had at construction,
        // and later changes to the item's selected flag are not shown by this binder.
        this.itemView.setText(this.gradePrefix + this.itemData.getGradeName());
    }

    @NotNull
    public final SelectGradeItemData getItemData() {
        return this.itemData;
    }

    @NotNull
    public final TextView getItemView() {
        return this.itemView;
    }

    public final void setClickCallback(@NotNull final Function2<? super SelectGradeItemData, ? super View, Unit> function2) {
        // Forwards a debounced click to the callback with this item's data and view.
        final class ItemClickCallback extends Lambda implements Function1 {
            public final void onItemClick(@Nullable View view) {
                // The clicked View passed in is not forwarded. The binder's own itemView and
                // itemData are passed to the callback instead.
                function2.invoke(GradeTextBinder.this.getItemData(), GradeTextBinder.this.getItemView());
            }

            @Override
            public Object invoke(Object o) {
                onItemClick((View) o);
                return Unit.INSTANCE;
            }

            public ItemClickCallback() {
                super(1);
            }
        }
        // Each call installs a newly created wrapper on the same view.
        ViewClickKt.setUnShakeOnClickBlock(this.itemView, new ItemClickCallback());
    }
}
