/*
 * Turns a click on a variant's word view into a call of the caller's onClick with that variant. It
 * serves as the Function1<View, Unit> block given to setUnShakeOnClickBlock. The clicked view is
 * not passed on.
 */
package valnetro.dictionary.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.dict.mapper.EnglishVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class VariantClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final EnglishVariant variant;
    public final Function1<? super EnglishVariant, Unit> onClick;

    public VariantClickHandler(
            EnglishVariant variant,
            EnglishDetailCard englishDetailCard,
            Function1<? super EnglishVariant, Unit> onClick,
            LinearLayout labelLinearLayout
    ) {
        // super(1) records an arity of one, matching Function1.
        super(1);
        this.variant = variant;
        this.onClick = onClick;
    }

    public final void onViewClicked(@Nullable View view) {
        onClick.invoke(variant);
    }

    @Override
    public Unit invoke(View view) {
        onViewClicked(view);
        return Unit.INSTANCE;
    }
}
