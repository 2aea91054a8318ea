/*
 * Shows a small notification popup near the top of an activity and closes it after five seconds or
 * when tapped. NotificationParams carries the icon URL, title, content and an optional click
 * action, and its show builds the popup. The constructor inflates the layout and fills the icon
 * and both text views from those params. Showing posts a delayed dismiss task with the popup as
 * its token. A tap dismisses the popup, passes that same token to removeCallbacks, and then runs
 * the click action with the tapped view's context.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.MainThreadPoster;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotificationPopup extends PopupWindow implements View.OnClickListener {
    @NotNull
    public final Activity activity;
    @NotNull
    public final NotificationParams entity;

    /**
     * Holds what the popup displays, and any field may be null. Title, content and iconUrl are
     * read only in the popup's constructor, so changing them later does not update an open popup.
     * onClick is read at tap time.
     */
    public static final class NotificationParams {
        public String content;
        public String iconUrl;
        public String title;

        public Function1<? super Context, Unit> onClick;

        public final void setContent(@Nullable String str) {
            this.content = str;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }

        @Nullable
        public final String getContent() {
            return this.content;
        }

        @Nullable
        public final String getIconUrl() {
            return this.iconUrl;
        }

        @Nullable
        public final Function1<Context, Unit> getOnClick() {
            return (Function1<Context, Unit>) this.onClick;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setIconUrl(@Nullable String str) {
            this.iconUrl = str;
        }

        public final void setOnClick(@Nullable Function1<? super Context, Unit> function) {
            this.onClick = function;
        }

        /**
         * Builds a popup bound to this params object and shows it at once, so the returned popup
         * is already open with its auto-dismiss timer running.
         */
        @NotNull
        public final NotificationPopup show(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            NotificationPopup notificationPopup = new NotificationPopup(activity, this);
            notificationPopup.show();
            return notificationPopup;
        }
    }

    public static final class CompanionObject {
        public CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new CompanionObject(null);
    }

    // The popup is 320dp wide and 90dp high.
    public NotificationPopup(@NotNull final Activity activity, @NotNull final NotificationParams notificationParams) {
        // The sizes are converted from dp using the application's display metrics, not the
        // activity's. At a density of 2, for example, 320dp gives 640 pixels and 90dp gives 180.
        super(LayoutInflater.from(activity).inflate(R.layout.context_popup_notification, null),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(notificationParams, "entity");
        this.activity = activity;
        this.entity = notificationParams;
        setOutsideTouchable(false);
        setAnimationStyle(R.style.context_message_anim_style);
        View contentView = getContentView();
        // The whole content view is the tap target, so a tap anywhere on the popup reaches
        // onClick.
        if (contentView != null) {
            contentView.setOnClickListener(this);
            ((SimpleDraweeView) contentView.findViewById(R.id.iv_icon)).setImageURI(notificationParams.getIconUrl());
            View titleView = contentView.findViewById(R.id.tv_title);
            // checkExpressionValueIsNotNull throws if the layout lacks this view, before the cast
            // is attempted.
            Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById<TextView>(R.id.tv_title)");
            ((TextView) titleView).setText(notificationParams.getTitle());
            View contentTextView = contentView.findViewById(R.id.tv_content);
            Intrinsics.checkExpressionValueIsNotNull(contentTextView, "findViewById<TextView>(R.id.tv_content)");
            ((TextView) contentTextView).setText(notificationParams.getContent());
        }
    }

    @NotNull
    public final Activity getActivity() {
        return activity;
    }

    public final void scheduleAutoDismiss() {
        // The popup itself is the token for the delayed task, and onClick passes the same object
        // to removeCallbacks.
        MainThreadPoster.instance.postDelayed(this, 5000L, new DismissTask());
    }

    /**
     * Places the popup against a view found in the activity, 32dp down as the vertical offset,
     * then starts the five-second timer. It returns true in every case.
     */
    public final boolean show() {
        View contentRoot = activity.findViewById(16908290);
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        showAtLocation(contentRoot, 49, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics()));
        scheduleAutoDismiss();
        return true;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Dismissal comes before the timer is cleared and before the click action, so the action
        // runs with the popup already closed. Only a popup that is still open is dismissed.
        if (isShowing()) {
            dismiss();
        }
        MainThreadPoster.instance.removeCallbacks(this);

        Function1<Context, Unit> clickAction = entity.getOnClick();
        // With no click action, a tap only closes the popup.
        if (clickAction != null) {
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
            clickAction.invoke(context);
        }
    }

    /**
     * Body of the five-second timer. It is an inner class, so it can query and dismiss the
     * enclosing popup.
     */
    final class DismissTask extends Lambda<Unit> implements Function0<Unit> {

        DismissTask() {
            super(0);
        }

        @Override
        public Unit invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            // Skipped when the popup is already closed or the activity is destroyed, so a late
            // timer does nothing.
            if (isShowing() && !getActivity().isDestroyed()) {
                dismiss();
            }
        }
    }
}
