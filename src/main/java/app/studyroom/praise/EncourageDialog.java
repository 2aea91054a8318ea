/*
 * Shows a centred, cancelable popup with a rotating image, a keep-going button and a list of
 * names. The popup is built once, on the first show, and kept in dialog. Every show then sets a
 * fresh bind callback that starts the rotation, wires the button to dismiss and fills the list
 * from nameList. dismiss stops the rotation before closing, and setupList sizes the list by
 * turning a row count into pixels through dpToPx.
 */
package app.studyroom.praise;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrozo.business.studyroom.dialog.EncourageDialogAdapter;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog;
import com.belnodex.edu.ei.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncourageDialog {
    static {
        new Companion(null);
    }

    /**
     * Names shown in the list; an empty list hides the list view entirely.
     */
    public final List<String> nameList;
    /**
     * Null until the first show creates it, then reused by later shows.
     */
    public UHDICustomDialog dialog;

    public EncourageDialog(@NotNull List<String> nameList) {
        this.nameList = nameList;
    }

    public final void show(@NotNull final FragmentActivity activity) {
        // A finishing activity gets no popup, and a dialog not yet created stays null.
        if (activity.isFinishing()) {
            return;
        }

        BaseDialogPopup p = dialog;
        if (p == null) {
            p = createDialog();
            dialog = (UHDICustomDialog) p;
        }
        // The bind callback is set on each show, so it captures the activity passed to this call
        // rather than an earlier one.
        if (p != null) {
            ((UHDICustomDialog.Builder) p.getModel()).setOnBindView(new Function1<UHDICustomDialog, Unit>() {
                public final void setup(@NotNull UHDICustomDialog popup) {
                    ImageView animatedView = (ImageView) popup.getView(R.id.animated);
                    Animation animation = new RotateAnimation(
                            0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                            Animation.RELATIVE_TO_SELF, 0.5F
                    );
                    // One linear turn about the view's centre every 3.5 seconds, repeated
                    // Integer.MAX_VALUE times, so in practice it runs until cleared; fill-after
                    // keeps the final angle.
                    animation.setDuration(3500L);
                    animation.setRepeatCount(Integer.MAX_VALUE);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setFillAfter(true);
                    animatedView.startAnimation(animation);
                    popup.getView(R.id.btn_keep_going).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            EncourageDialog.this.dismiss();
                        }
                    });
                    setupList((RecyclerView) popup.getView(R.id.rv_encourage_list), activity);
                }

                @Override
                public Unit invoke(UHDICustomDialog popup) {
                    setup(popup);
                    return Unit.INSTANCE;
                }
            });
            p.show(activity);
        }
    }

    public final void dismiss() {
        ImageView animated;
        UHDICustomDialog uhdiCustomDialog = dialog;
        // The rotation does not stop on its own, so it is cleared before closing; both steps are
        // skipped when no dialog was created.
        if (uhdiCustomDialog != null &&
            (animated = (ImageView) uhdiCustomDialog.getView(R.id.animated)) != null) {
            animated.clearAnimation();
        }
        BaseDialogPopup p = dialog;
        if (p != null) {
            p.dismiss();
        }
    }

    public final void setupList(RecyclerView recyclerView, FragmentActivity activity) {
        if (nameList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        // Show at most about two and a half rows, 40dp each
        float height = nameList.size() > 2.55F ? 2.55F : (float) nameList.size();
        // Example: one name gives 40dp and two give 80dp, while three or more are capped at 2.55
        // rows, 102dp, so only part of the third row shows; the int cast truncates the pixel
        // value.
        recyclerView.getLayoutParams().height = (int) dpToPx(40 * height, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new EncourageDialogAdapter();
        adapter.setNewInstance(nameList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the layout with the animated view, button and list, a size of 500 by 750 in the
     * builder's units, cancelable, and centred.
     */
    public final UHDICustomDialog createDialog() {
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.studyroom_dialog_encourage);
        builder.setWidth(500);
        builder.setHeight(750);
        builder.setCancelable(true);
        builder.setGravity(Gravity.CENTER);
        return builder.build();
    }

    /**
     * Converts dp with the activity's display metrics; for example, 80dp at density 2.0 gives
     * 160px, returned as a float.
     */
    public final float dpToPx(float dp, FragmentActivity activity) {
        Resources it = activity.getResources();
        DisplayMetrics metrics = it.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
