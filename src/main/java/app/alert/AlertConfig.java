/*
 * Holds everything needed to build and route one alert dialog: the target activity or activity
 * class, texts or string resource ids, style and layout values, callbacks and a table of one-shot
 * actions keyed by int. Defaults for style, colour, dismissal and divider come from static fields
 * copied at construction, so later changes to them affect only configs created afterwards.
 * applyResources turns pending resource ids into text before display, shouldShowAlert and
 * matchesActivity decide whether a given activity may host the alert, and dispatchAction runs
 * queued actions and then the key listener.
 */
package app.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnodex.edu.ei.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class AlertConfig implements Cloneable {

    /**
     * Shared defaults read by each constructor call; the two cancel defaults are not assigned in
     * this class, so they stay false unless set elsewhere.
     */
    public static boolean defaultCancelable;
    public static boolean defaultCanceledOnTouchOutside;
    public static int defaultStyleRes;
    public static int defaultBackgroundColor;
    public static boolean defaultAutoDismiss;
    public static boolean defaultShowDivider;

    @Nullable
    public Activity activity;
    @NotNull
    public Class<? extends Activity> activityClass;
    /**
     * One-shot actions keyed by the int passed to dispatchAction; the LinkedHashMap keeps
     * insertion order, and because the field is final, reset and clone clear or share this map
     * rather than replace it.
     */
    public final Map<Integer, Function1<AlertConfig, Unit>> pendingActions;
    /**
     * Bitwise OR of every value passed to dispatchAction, accumulated for the life of the
     * instance; reset does not clear it.
     */
    public int handledFlags;
    @Nullable
    public Drawable icon;
    public int iconRes;
    public int iconRes2;
    public int layoutRes;
    public int backgroundColor;
    public int style;
    public int priority;
    public boolean autoDismiss;
    public boolean showDivider;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public long timestamp;
    @NotNull
    public CharSequence title;
    @NotNull
    public CharSequence message;
    @NotNull
    public CharSequence buttonLeftText;
    @NotNull
    public CharSequence buttonMiddleText;
    @NotNull
    public CharSequence buttonRightText;
    /**
     * String resource ids that applyResources resolves into the matching text fields; 0 means
     * nothing is pending, and each id is zeroed once resolved.
     */
    public int titleId;
    public int messageId;
    public int buttonLeftId;
    public int buttonMiddleId;
    public int buttonRightId;
    public int stubTop;
    public int gravityOrNone;
    public int stubBottom;
    public boolean flag;
    @Nullable
    public Function3<? super AlertConfig, ? super View, ? super Boolean, Unit> onViewClick;
    @Nullable
    public Function2<? super AlertConfig, ? super View, Unit> onViewClickSimple;
    @Nullable
    public Function3<? super AlertConfig, ? super CharSequence, ? super String, Unit> onCancelListener;
    @Nullable
    public Function2<? super AlertConfig, ? super Integer, Boolean> onKeyListener;
    @Nullable
    public Function2<? super Activity, ? super AlertConfig, ? extends Dialog> dialogFactory;
    @Nullable
    public DialogStyle2 onShowListener;

    /**
     * Binds only a class and leaves activity null, so matchesActivity accepts any instance of
     * exactly that class.
     */
    public AlertConfig(@NotNull Class<? extends Activity> activityClz) {
        super();
        Intrinsics.checkNotNullParameter(activityClz, "activityClz");
        this.activityClass = activityClz;
        // Priority and gravity start at -1, while texts start empty rather than null, so toString
        // and its length checks need no null guard.
        this.priority = -1;
        this.style = defaultStyleRes;
        this.layoutRes = R.layout.dialog_layout_dialog;
        this.title = "";
        this.message = "";
        this.buttonLeftText = "";
        this.buttonMiddleText = "";
        this.buttonRightText = "";
        this.gravityOrNone = -1;
        this.backgroundColor = defaultBackgroundColor;
        this.autoDismiss = defaultAutoDismiss;
        this.showDivider = defaultShowDivider;
        this.cancelable = defaultCancelable;
        this.canceledOnTouchOutside = defaultCanceledOnTouchOutside;
        this.pendingActions = new LinkedHashMap();
    }

    public final int getStyle() {
        return style;
    }

    @NotNull
    public final CharSequence getTitle() {
        return title;
    }

    public final int getStubBottom() {
        return stubBottom;
    }

    public final int getGravityOrNone() {
        return gravityOrNone;
    }

    public final int getStubTop() {
        return stubTop;
    }

    @Nullable
    public final Boolean isActivityAlive() {
        // Returns null when no activity is bound, otherwise true until the bound activity starts
        // finishing; unlike shouldShowAlert, it does not check the destroyed state.
        return this.activity == null ? null : !this.activity.isFinishing();
    }

    public final void setShowDivider(boolean z) {
        this.showDivider = z;
    }

    public final void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    public final void setGravityOrNone(int i) {
        this.gravityOrNone = i;
    }

    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares pendingActions, the listeners
        // and the bound activity with the original; clearing actions on one clears them on both.
        return super.clone();
    }

    @Nullable
    public final Activity getActivity() {
        return activity;
    }

    @NotNull
    public final Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    @Nullable
    public final Function2<AlertConfig, View, Unit> getViewClickSimple() {
        return (Function2<AlertConfig, View, Unit>) onViewClickSimple;
    }

    @NotNull
    public final CharSequence getButtonLeftText() {
        return buttonLeftText;
    }

    @NotNull
    public final CharSequence getButtonMiddleText() {
        return buttonMiddleText;
    }

    @NotNull
    public final CharSequence getButtonRightText() {
        return buttonRightText;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final boolean isShowDivider() {
        return showDivider;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public final Function2<Activity, AlertConfig, Dialog> getDialogFactory() {
        return (Function2<Activity, AlertConfig, Dialog>) dialogFactory;
    }

    public final boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public final boolean isCancelable() {
        return cancelable;
    }

    @Nullable
    public final Drawable getIcon() {
        return icon;
    }

    public final int getIconRes2() {
        return iconRes2;
    }

    public final int getLayoutRes() {
        return layoutRes;
    }

    @Nullable
    public final Function3<AlertConfig, CharSequence, String, Unit> getOnCancel() {
        return (Function3<AlertConfig, CharSequence, String, Unit>) onCancelListener;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final boolean isAutoDismiss() {
        return autoDismiss;
    }

    @NotNull
    public final CharSequence getMessage() {
        return message;
    }

    public final int getPriority() {
        return priority;
    }

    @Nullable
    public final Function3<AlertConfig, View, Boolean, Unit> getViewClick() {
        return (Function3<AlertConfig, View, Boolean, Unit>) onViewClick;
    }

    @Nullable
    public final DialogStyle2 getOnShow() {
        return onShowListener;
    }

    public final void setOnShow(@Nullable DialogStyle2 deepLinkDispatcher) {
        this.onShowListener = deepLinkDispatcher;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setDialogFactory(@Nullable Function2<? super Activity, ? super AlertConfig, ? extends Dialog> function2) {
        this.dialogFactory = function2;
    }

    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public final int getHandledFlags() {
        return handledFlags;
    }

    /**
     * Must run with a Context before the texts are read; a non-zero id overrides any text already
     * assigned to the same slot, and ids left at 0 keep the text as it is.
     */
    public final void applyResources(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources r = context.getResources();
        if (titleId != 0) {
            CharSequence charSequence = r.getText(titleId);
            Intrinsics.checkNotNullExpressionValue(charSequence, "r.getText(titleId)");
            title = charSequence;
            // Zeroing the id stops a repeated call from resolving it again and overwriting a title
            // assigned directly in between.
            titleId = 0;
        }
        if (messageId != 0) {
            CharSequence charSequence = r.getText(messageId);
            Intrinsics.checkNotNullExpressionValue(charSequence, "r.getText(messageId)");
            message = charSequence;
            messageId = 0;
        }
        if (buttonLeftId != 0) {
            CharSequence charSequence = r.getText(buttonLeftId);
            Intrinsics.checkNotNullExpressionValue(charSequence, "r.getText(buttonLeftId)");
            buttonLeftText = charSequence;
            buttonLeftId = 0;
        }
        if (buttonMiddleId != 0) {
            CharSequence charSequence = r.getText(buttonMiddleId);
            Intrinsics.checkNotNullExpressionValue(charSequence, "r.getText(buttonMiddleId)");
            buttonMiddleText = charSequence;
            buttonMiddleId = 0;
        }

        if (buttonRightId != 0) {
            CharSequence charSequence = r.getText(buttonRightId);
            Intrinsics.checkNotNullExpressionValue(charSequence, "r.getText(buttonRightId)");
            buttonRightText = charSequence;
            buttonRightId = 0;
        }
    }

    public final void show() {
        AlertManager.INSTANCE.dismissAlert(this);
    }

    public AlertConfig(@NotNull Activity activity) {
        this(activity.getClass());
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * With no bound instance, matching is by exact class equality, so a subclass of activityClass
     * does not match; with a bound instance, only that instance matches. Example: a config built
     * from class A matches any A until setActivity binds one, after which other A instances are
     * refused.
     */
    public final boolean matchesActivity(Activity activity) {
        return (this.activity == null && Intrinsics.areEqual(activityClass, activity.getClass())) ||
                Intrinsics.areEqual(activity, this.activity);
    }

    /**
     * Applies a default for ignoreWindowState: when bit 2 of i is set, the passed value is
     * replaced by true; a non-null obj throws instead of calling through.
     */
    public static /* synthetic */
    boolean shouldShowAlertDefault(
            AlertConfig alertConfig,
            Activity activity,
            boolean ignoreWindowState,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: shouldShowAlert"
            );
        } else {
            return alertConfig.shouldShowAlert(
                    activity,
                    (i & 2) != 0 ? true : ignoreWindowState
            );
        }
    }


    /**
     * Requires the activity to be neither finishing nor destroyed unless ignoreWindowState is
     * true, and in both cases it must also pass matchesActivity; ActivityAlertConfig adds its
     * filter on top of this.
     */
    public boolean shouldShowAlert(@NotNull Activity activity, boolean ignoreWindowState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (ignoreWindowState || (!activity.isFinishing() &&
                !activity.isDestroyed()))
                && matchesActivity(activity);
    }

    /**
     * A null action removes any entry for the key, and a non-null one replaces the previous action
     * for the same key, so at most one action is queued per int.
     */
    public final void putPendingAction(int i, @Nullable Function1<? super AlertConfig, Unit> function1) {
        if (function1 != null) {
            pendingActions.put(i, (Function1<AlertConfig, Unit>) function1);
        } else {
            pendingActions.remove(i);
        }

    }

    /**
     * Handles one event code: it records the code, runs and removes its queued action, and returns
     * the key listener's answer, or null when no listener is set.
     */
    @Nullable
    public final Boolean dispatchAction(int i) {
        // Example: with handledFlags 1, dispatchAction(4) leaves 5; here the code is treated as
        // bits, while pendingActions looks it up as a plain key.
        handledFlags |= i;
        // Removing before invoking means the action runs at most once.
        Function1 remove = pendingActions.remove(i);
        if (remove != null) {
            remove.invoke(this);
        }
        // Code 64 also drops every remaining queued action after its own has run, so none of them
        // can fire later.
        if (64 == i) {
            pendingActions.clear();
        }

        // The listener runs after the action for every code, whether or not an action was queued.
        Function2 function2 = onKeyListener;
        return function2 != null ? (Boolean) function2.invoke(this, i) : null;
    }


    /**
     * Clears the icon, the title and button texts, the key, cancel, click and factory listeners,
     * and the queued actions; message, resource ids, handledFlags, layout and style values,
     * onShowListener and the bound activity are kept.
     */
    public void reset() {
        icon = null;
        title = "";
        buttonLeftText = "";
        buttonMiddleText = "";
        buttonRightText = "";
        onKeyListener = null;
        onCancelListener = null;
        onViewClick = null;
        onViewClickSimple = null;
        dialogFactory = null;
        pendingActions.clear();
    }

    /**
     * Builds a short debug string. Example: title Hi, left button OK, no icon or stubs and target
     * class Main give Alert{title=Hi,button=[OK],target=Main}; an icon would add extra=icon,
     * before target.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Alert{");
        // Priority is printed only for ActivityAlertConfig instances.
        if (this instanceof ActivityAlertConfig) {
            sb.append("priority=");
            sb.append(this.priority);
            sb.append(',');
        }

        boolean hasTitle = title.length() > 0;
        if (hasTitle) {
            sb.append("title=");
            sb.append(this.title);
            sb.append(',');
        }

        boolean hasMessage = message.length() > 0;
        if (hasMessage) {
            sb.append("message=");
            sb.append(this.message);
            sb.append(',');
        }

        sb.append("button=[");
        boolean hasLeftText = buttonLeftText.length() > 0;
        if (hasLeftText) {
            sb.append(this.buttonLeftText);
            sb.append(',');
        }

        boolean hasMiddleText = buttonMiddleText.length() > 0;
        if (hasMiddleText) {
            sb.append(this.buttonMiddleText);
            sb.append(',');
        }

        boolean hasRightButton = buttonRightText.length() > 0;
        if (hasRightButton) {
            sb.append(this.buttonRightText);
            sb.append(',');
        }

        // Turns the ',' after the last button into the closing ']', or closes an empty list.
        if (sb.charAt(sb.length() - 1) == '[') {
            sb.append(']');
        } else {
            sb.setCharAt(sb.length() - 1, ']');
        }
        sb.append(',');

        // Remembers where the extras start, so the extra= prefix is inserted in front of them only
        // if at least one was appended.
        int flag = sb.length();
        if (icon != null || iconRes2 != 0) {
            sb.append("icon");
            sb.append('|');
        }

        if (stubTop != 0) {
            sb.append("stub-t");
            sb.append('|');
        }

        if (stubBottom != 0) {
            sb.append("stub-b");
            sb.append('|');
        }

        if (flag < sb.length()) {
            sb.insert(flag, "extra=");
        }

        // Replaces the trailing | of the last extra with a comma; with no extras, the last
        // character is already the comma after the button list.
        sb.setCharAt(sb.length() - 1, ',');
        sb.append("target=");
        sb.append(this.activityClass.getSimpleName());
        sb.append('}');
        String alertStr = sb.toString();
        Intrinsics.checkNotNullExpressionValue(alertStr, "sb.toString()");
        return alertStr;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        // Only the style, background colour, auto-dismiss and divider defaults are set here, and
        // the last two start as true for every new config.
        defaultStyleRes = R.style.alertWindowStyle;
        defaultBackgroundColor = 0xFF4CADFF;
        defaultAutoDismiss = true;
        defaultShowDivider = true;
        new AlertConfig(Activity.class);
    }
}
