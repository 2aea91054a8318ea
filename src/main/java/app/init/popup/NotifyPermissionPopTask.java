/*
 * A popup task for the notification-permission dialog. matches reports that it can show only while
 * notifications are disabled for the app. setCompletionListener builds the dialog with the
 * caller's callback, the completion function and this task, then shows it through the activity's
 * fragment manager under the tag notify_permission. The task is not recurring, and the constructor
 * fixes its key and priority.
 */
package app.init.popup;

import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenrozo.business.main.dialog.NotifyPermissionDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import popup.state.Task2;

public final class NotifyPermissionPopTask implements Task2 {

    public final FragmentActivity activity;

    @Nullable
    public final Function1<Boolean, Unit> callback;
    public int priority;
    @NotNull
    public String key;

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override
    public boolean matches(@NotNull String trigger, @NotNull List<String> shownTasks) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(shownTasks, "shownTasks");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
        boolean canShow = !notificationManagerCompat.areNotificationsEnabled();
        Log.i("NotifyPermissionPopTask", "NotifyPermissionPopTask canShow: " + canShow);
        return canShow;
    }

    @Override
    public boolean isRecurring() {
        return false;
    }

    @Override
    public void setCompletionListener(@NotNull Function2<? super Task2, ? super Boolean, Unit> popupTaskCallback) {
        Intrinsics.checkNotNullParameter(popupTaskCallback, "popupTaskCallback");
        Log.i("NotifyPermissionPopTask", "NotifyPermissionPopTask show");
        NotifyPermissionDialog dialog = new NotifyPermissionDialog(this.callback);
        dialog.setInnerParams(this.activity, popupTaskCallback, (Task2)this);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
        dialog.show(supportFragmentManager, "notify_permission");
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    public NotifyPermissionPopTask(@NotNull FragmentActivity activity, @Nullable Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.callback = (Function1<Boolean, Unit>)callback;
        this.key = "pop_task_notify_permission";
        // The key and the priority of 200 are set only here, though both fields are public and
        // mutable.
        this.priority = 200;
    }

    /**
     * Default-argument constructor: when bit 2 is set in mask, the callback was omitted and null
     * is passed instead.
     */
    public NotifyPermissionPopTask(FragmentActivity activity, Function1 callback, int mask, DefaultConstructorMarker defaultConstructMarker) {
        this(activity, (mask & 2) != 0 ? null : callback);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        new Companion( null);
    }
}
