/*
 * Queues alert requests aimed at an activity class and turns each into a Dialog once a matching
 * activity is resumed and no managed dialog is showing there. Requests enter through showAlert or
 * showConditionalAlert, wait in pendingRequests, and are picked by checkPendingAlert, which may
 * run on enqueue and runs on resumes reported through the activity tracker and after dismissals.
 * showDialog moves a request into shownDialogs and either shows it at once or posts a DismissTask.
 * The dialog's show and dismiss listeners report back through onDialogVisibilityChanged, which
 * clears state and starts the next pick. All state is static and shared through INSTANCE.
 */
package app.alert;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.style.ViewStyle;
import com.fenrozo.common.utility.context.BaseApplication;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AlertManager {

    @NotNull
    public static final AlertManager INSTANCE = new AlertManager();
    /**
     * Requests waiting for a matching activity, in enqueue order; checkPendingAlert sorts only its
     * own filtered copy, so this list keeps insertion order.
     */
    public static final List<AlertConfig> pendingRequests = new ArrayList<>();
    /**
     * Requests whose dialog has been created, mapped to that dialog. LinkedHashMap keeps creation
     * order, so findDialog returns the earliest showing dialog. Entries leave on dismissal, in
     * removeRequest, or when findDialog prunes ones no longer showing.
     */
    public static final Map<AlertConfig, Dialog> shownDialogs = new LinkedHashMap<>();
    /**
     * While nonzero, checkPendingAlert holds back a selected ActivityAlertConfig; other request
     * types are not gated by it.
     */
    public static AtomicInteger lockCounter = new AtomicInteger(0);
    /**
     * Shared fallback used by createDialog when an alert has no factory of its own or its factory
     * returns null.
     */
    public static final DialogBuilder dialogFactory = new DialogBuilder();
    /**
     * Both lazies are created on first use: the main-thread Handler for posting, and the tracker
     * whose callback reaches onResumeActivityChanged.
     */
    public static final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);
    public static final Lazy activityTracker$delegate = LazyKt.lazy(TrackerFactory.INSTANCE);
    /**
     * Set once the tracker is registered; stays false while BaseApplication.instance is null, so
     * registration is retried on the next request.
     */
    public static boolean initialized;
    /**
     * Alert whose dialog is created but waiting on a delayed show. While it resolves to an alert,
     * no new pending check starts and findDialog never prunes it.
     */
    public static WeakReference<AlertConfig> currentAlertRef;
    /**
     * Optional sink taking a tag and a message; when null, log falls back to Log.d.
     */
    public static Function2<? super String, ? super String, Unit> logger;
    /**
     * Runnable posted for the delayed show, kept so removeRequest can cancel it and
     * onDialogVisibilityChanged can drop it.
     */
    public static AlertManager.DismissTask dismissTask;

    private AlertManager() {
    }

    /**
     * Sizes and places the window from the style: width comes from getDimAmount and height from
     * getContentRatio, each measured against the screen's display metrics. For example 0.8 on a
     * 1080-pixel-wide screen gives 864 pixels, while 320 stays 320 pixels. A result of zero or
     * less leaves that dimension untouched, unless the gravity is bottom-aligned, in which case
     * the full screen dimension is used.
     */
    public final void applyWindowLayout(Window window, DialogStyle style, boolean transparentBackground) {
        Context context = window.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        int maxWidth = resources.getDisplayMetrics().widthPixels;
        Resources heightResources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(heightResources, "context.resources");
        int maxHeight = heightResources.getDisplayMetrics().heightPixels;
        // Values within [0, 1] are ratios of the screen size, other values are pixels
        float dialogWidth = style.getDimAmount();
        if (dialogWidth >= (float) 0 && dialogWidth <= (float) 1) {
            dialogWidth = (float) maxWidth * style.getDimAmount();
        } else {
            dialogWidth = style.getDimAmount();
        }

        float dialogHeight = style.getContentRatio();
        if (dialogHeight >= (float) 0 && dialogHeight <= (float) 1) {
            dialogHeight = (float) maxHeight * style.getContentRatio();
        } else {
            dialogHeight = style.getContentRatio();
        }

        // 112 and 80 are Gravity.VERTICAL_GRAVITY_MASK and Gravity.BOTTOM, so this holds for any
        // bottom alignment, including combinations such as 81 for bottom plus horizontal center.
        boolean isBottom = 80 == (style.getGravity() & 112);
        Drawable background;
        // createDialog passes true for dialogs not built from getIconRes, giving them a
        // transparent window; layout-based dialogs use the style's drawable.
        if (transparentBackground) {
            background = new ColorDrawable(Color.TRANSPARENT);
        } else {
            background = style.getBackground();
        }

        window.setBackgroundDrawable(background);
        window.setGravity(style.getGravity());
        if ((double) dialogWidth > (double) 0 || isBottom) {
            WindowManager.LayoutParams widthAttributes = window.getAttributes();
            widthAttributes.width = dialogWidth > (float) 0 ? (int) dialogWidth : maxWidth;
            window.setAttributes(widthAttributes);
        }

        if ((double) dialogHeight > (double) 0 || isBottom) {
            WindowManager.LayoutParams heightAttributes = window.getAttributes();
            heightAttributes.height = dialogHeight > (float) 0 ? (int) dialogHeight : maxHeight;
            window.setAttributes(heightAttributes);
        }

        // Animations need an exact gravity: 17 is Gravity.CENTER and takes getWidth as the
        // animation style, 80 is plain bottom and takes getHeight. A combined gravity such as 81
        // gets neither, and zero keeps the default.
        if (17 == style.getGravity() && style.getWidth() != 0) {
            window.setWindowAnimations(style.getWidth());
        }

        if (80 == style.getGravity() && style.getHeight() != 0) {
            window.setWindowAnimations(style.getHeight());
        }

    }

    // Bit 4 of the mask means the last argument takes its default value (false)
    public static void checkPendingAlert$default(AlertManager manager, Activity activity, boolean fromResume, boolean allowDelay, int mask, Object marker) {
        if ((mask & 4) != 0) {
            allowDelay = false;
        }

        // Every caller in this class passes mask 4, so this path always reaches checkPendingAlert
        // with allowDelay false; only onDialogVisibilityChanged calls it directly with true.
        manager.checkPendingAlert(activity, fromResume, allowDelay);
    }

    public final boolean canShow(AlertConfig config) {
        return false;
    }

    /**
     * Builds an ActivityAlertConfig for the target class with the given condition, lets block
     * configure it, and queues it through enqueueAlert, returning the queued request.
     */
    @NotNull
    public final AlertConfig showConditionalAlert(@NotNull Class<? extends Activity> activityClz,
            @NotNull Function2<? super Activity, ? super AlertConfig, Boolean> condition,
            @NotNull Function1<? super AlertConfig, Unit> block) {
        Intrinsics.checkNotNullParameter(activityClz, "activityClz");
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(block, "block");
        // Until BaseApplication.instance exists, requests are queued without the tracker being
        // registered.
        if (!initialized) {
            Application application = BaseApplication.instance;
            if (application != null) {
                AlertManager manager = INSTANCE;
                ActivityTracker tracker = manager.getActivityTracker();
                tracker.register(application, true);
                initialized = true;
            }
        }

        ActivityAlertConfig alert = new ActivityAlertConfig(activityClz, condition);
        return this.enqueueAlert((AlertConfig) alert, block);
    }

    /**
     * Same as showConditionalAlert, with a condition that accepts every activity and alert.
     */
    @NotNull
    public final AlertConfig showAlert(@NotNull Class<? extends Activity> activityClz, @NotNull Function1<? super AlertConfig, Unit> block) {
        Intrinsics.checkNotNullParameter(activityClz, "activityClz");
        Intrinsics.checkNotNullParameter(block, "block");
        return showConditionalAlert(activityClz, AcceptAllCondition.INSTANCE, block);
    }

    /**
     * A null alert returns the first showing dialog. Otherwise it returns the dialog stored under
     * that key, even if hidden. Failing that, and only if the alert's activity is alive, it
     * returns the first showing dialog of that same activity instance. Scans prune entries whose
     * dialog is not showing, except the current delayed alert, whose dialog exists but is not
     * shown yet. Both scans stop at their first match, so only entries visited before it are
     * pruned.
     */
    @Nullable
    public final Dialog findDialog(@Nullable AlertConfig alert) {
        Dialog result = null;
        if (!shownDialogs.isEmpty()) {
            Iterator<Map.Entry<AlertConfig, Dialog>> it = shownDialogs.entrySet().iterator();
            if (alert == null) {
                while (it.hasNext()) {
                    Map.Entry<AlertConfig, Dialog> entry = it.next();
                    if (entry.getValue().isShowing()) {
                        return entry.getValue();
                    }

                    AlertConfig key = entry.getKey();
                    WeakReference<AlertConfig> currentRef = currentAlertRef;
                    if (!Intrinsics.areEqual(key, currentRef != null ? currentRef.get() : null)) {
                        it.remove();
                        AlertManager manager = INSTANCE;
                        StringBuilder message = (new StringBuilder()).append("find: remove for not showing,alert=");
                        AlertConfig removed = entry.getKey();
                        message = message.append(removed);
                        String text = message.toString();
                        manager.log((CharSequence) text);
                    }
                }

                return null;
            } else {
                Dialog dialog = shownDialogs.get(alert);
                if (dialog == null) {
                    // isActivityAlive may yield null; comparing with true treats that as not
                    // alive, and null is returned without scanning.
                    if (Intrinsics.areEqual(true, alert.isActivityAlive())) {
                        Activity activity = alert.getActivity();
                        Intrinsics.checkNotNull(activity);

                        while (it.hasNext()) {
                            Map.Entry<AlertConfig, Dialog> entry = it.next();
                            AlertConfig key = entry.getKey();
                            // Compared by identity, so another instance of the same activity class
                            // does not match.
                            if (key.getActivity() == activity && entry.getValue().isShowing()) {
                                return entry.getValue();
                            }

                            if (!entry.getValue().isShowing()) {
                                key = entry.getKey();
                                WeakReference<AlertConfig> currentRef = currentAlertRef;
                                if (!Intrinsics.areEqual(key, currentRef != null ? currentRef.get() : null)) {
                                    AlertManager manager = INSTANCE;
                                    StringBuilder message = (new StringBuilder()).append("find: remove for not showing,alert=");
                                    AlertConfig removed = entry.getKey();
                                    message = message.append(removed);
                                    String text = message.toString();
                                    manager.log((CharSequence) text);
                                    it.remove();
                                }
                            }
                        }
                    }
                } else {
                    result = dialog;
                }
            }
        }
        return result;
    }

    /**
     * Wraps the activity in a fresh AlertConfig so lookup goes by activity; a null activity
     * targets whichever dialog findDialog finds showing first.
     */
    public final void dismissForActivity(@Nullable Activity activity) {
        AlertConfig alert;
        if (activity == null) {
            alert = null;
        } else {
            alert = new AlertConfig(activity);
        }

        dismissAlert(alert);
    }

    /**
     * When findDialog finds nothing, queued requests bound to the alert's activity are dropped,
     * except ActivityAlertConfig ones. A showing dialog is dismissed only while its activity is
     * neither finishing nor destroyed. Otherwise a non-null alert has its delayed-show state
     * cleared through removeRequest.
     */
    public final void dismissAlert(@Nullable final AlertConfig alert) {
        final Dialog dialog = findDialog(alert);
        final boolean showing = dialog != null && true == dialog.isShowing();
        boolean canDismiss = false;
        if (dialog == null) {
            Activity alertActivity;
            if (alert == null) {
                alertActivity = null;
            } else {
                alertActivity = alert.getActivity();
            }

            if (alertActivity != null) {
                Intrinsics.checkNotNull(alert);
                Activity activity = alert.getActivity();
                Intrinsics.checkNotNull(activity);
                CollectionsKt.removeAll((List) pendingRequests, (Function1) (new ActivityAlertFilter(activity)));
            }
        }

        if (showing) {
            ViewStyle.Companion companion = ViewStyle.Companion;
            Intrinsics.checkNotNull(dialog);
            // A dialog whose context has no activity behind it is dismissed without the lifecycle
            // check.
            Activity dialogActivity = companion.findActivity(dialog.getContext());
            if (dialogActivity == null) {
                canDismiss = true;
            } else {
                canDismiss = !dialogActivity.isFinishing() && !dialogActivity.isDestroyed();
            }
        }

        if (canDismiss) {
            Intrinsics.checkNotNull(dialog);
            // Dismissal fires DismissListener, which reports to onDialogVisibilityChanged; that
            // removes the entry and may show the next pending alert.
            dialog.dismiss();
        } else if (alert != null) {
            INSTANCE.removeRequest(alert);
        }
    }

    /**
     * Configures the alert, applies application resources and appends it to pendingRequests. It
     * tries to show at once only when the resumed activity's class equals the target class, no
     * dialog shows on that activity and no delayed show is in flight. Otherwise it logs why the
     * request waits; a later resume or dismissal picks it up.
     */
    public final AlertConfig enqueueAlert(AlertConfig alert, Function1<? super AlertConfig, Unit> block) {
        // block runs before queuing, so the settings it makes are what checkPendingAlert sees.
        block.invoke(alert);
        Application application = this.getActivityTracker().getApplication();
        if (application != null) {
            alert.applyResources(application);
        }
        if (this.canShow(alert)) {
            return alert;
        }

        pendingRequests.add(alert);
        Activity topActivity = this.getActivityTracker().getTopActivity();
        Activity resumedActivity = this.getActivityTracker().getResumedActivity();
        // With neither a top nor a resumed activity, the request simply waits in the queue.
        if (resumedActivity == null && topActivity == null) {
            AlertManager manager = INSTANCE;
            StringBuilder message = (new StringBuilder()).append("showAlert: enqueue for app is now background,dialogRequest=");
            String text = message.append(alert).toString();
            manager.log((CharSequence) text);
        } else {
            Class<? extends Activity> requiredClass = alert.getActivityClass();
            Class<?> resumedClass = null;
            if (resumedActivity != null) {
                resumedClass = resumedActivity.getClass();
            }
            // Exact class equality, so a subclass of the target activity does not count as a
            // match.
            boolean sameActivity = Intrinsics.areEqual(requiredClass, resumedClass);

            if (sameActivity && !this.isAlertShowing(resumedActivity)) {
                WeakReference<AlertConfig> currentRef = currentAlertRef;
                AlertConfig current;
                if (currentRef != null) {
                    current = currentRef.get();
                } else {
                    current = null;
                }

                if (current == null) {
                    Intrinsics.checkNotNull(resumedActivity);
                    // This checks the whole queue for the resumed activity, so an earlier request
                    // with a lower priority value may be shown instead of the one just added.
                    checkPendingAlert$default(this, resumedActivity, false, false, 4, null);
                    return alert;
                }
            }

            AlertManager manager = INSTANCE;
            if (sameActivity) {
                StringBuilder message = (new StringBuilder()).append("showAlert: enqueue for has dialog is showing,dialogRequest=");
                String text = message.append(alert).toString();
                manager.log((CharSequence) text);
            } else {
                StringBuilder message = (new StringBuilder()).append("showAlert: enqueue require ").append(alert.getActivityClass()).append(" but ");
                Class<?> actualClass = null;
                if (resumedActivity != null) {
                    actualClass = resumedActivity.getClass();
                }

                String text = message.append(actualClass).append(",dialogRequest=").append(alert).toString();
                manager.log((CharSequence) text);
            }
        }

        return alert;
    }

    /**
     * Creates the dialog, moves the alert from pendingRequests to shownDialogs, and shows it. With
     * allowDelay and a positive getTimestamp, the show is posted as a DismissTask that many
     * milliseconds later and the alert becomes the current delayed alert; 1500 shows it 1.5
     * seconds later if its activity is still alive.
     */
    public final void showDialog(Activity activity, AlertConfig alert, boolean allowDelay) {
        Intrinsics.checkNotNull(alert);
        Dialog dialog = this.createDialog(activity, alert);
        // The entry is registered before any show, so it exists when the listeners call
        // onDialogVisibilityChanged.
        pendingRequests.remove(alert);
        shownDialogs.put(alert, dialog);
        if (allowDelay && alert.getTimestamp() > 0L) {
            currentAlertRef = new WeakReference<>(alert);
            dismissTask = new AlertManager.DismissTask(alert, dialog);
            Handler handler = this.getMainHandler();
            AlertManager.DismissTask task = dismissTask;
            Intrinsics.checkNotNull(task);
            handler.postDelayed(task, alert.getTimestamp());
        } else {
            dialog.show();
        }
    }

    /**
     * A nonzero getIconRes becomes the content layout of a plain Dialog. Otherwise the alert's own
     * factory is tried, then the shared DialogBuilder, then a plain Dialog with getLayoutRes, each
     * only when the previous gave null. The window is then sized from the alert's window style or
     * the default one, and listeners that drive the manager's state are attached.
     */
    public final Dialog createDialog(Activity activity, final AlertConfig alert) {
        Dialog dialog;
        boolean noCustomLayout = alert.getIconRes() == 0;
        if (noCustomLayout) {
            Function2<Activity, AlertConfig, Dialog> factory = alert.getDialogFactory();
            if (factory != null) {
                dialog = factory.invoke(activity, alert);
            } else {
                dialog = null;
            }
            if (dialog == null) {
                dialog = dialogFactory.createDialog(activity, alert);
            }
            if (dialog == null) {
                Dialog fallback = new Dialog((Context) activity, alert.getStyle());
                fallback.setContentView(alert.getLayoutRes());
                dialog = fallback;
            }
        } else {
            Dialog layoutDialog = new Dialog((Context) activity, alert.getStyle());
            layoutDialog.setContentView(alert.getIconRes());
            dialog = layoutDialog;
        }

        // The click callback gets the decor view before window layout and listeners are applied.
        if (alert.getViewClickSimple() != null) {
            Function2<AlertConfig, View, Unit> viewCallback = alert.getViewClickSimple();
            Intrinsics.checkNotNull(viewCallback);
            Window callbackWindow = dialog.getWindow();
            Intrinsics.checkNotNull(callbackWindow);
            Intrinsics.checkNotNullExpressionValue(callbackWindow, "dialog.window!!");
            View decorView = callbackWindow.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "dialog.window!!.decorView");
            viewCallback.invoke(alert, decorView);
        }

        Window window = dialog.getWindow();
        // Every dialog path must produce a window; a null window throws here.
        Intrinsics.checkNotNull(window);
        Intrinsics.checkNotNullExpressionValue(window, "dialog.window!!");
        DialogStyle2 dialogStyle = alert.getOnShow();
        DialogStyle windowStyle = dialogStyle == null ? null : dialogStyle.getWindowStyle();

        if (windowStyle == null) {
            windowStyle = DialogStyle2.defaults.getDefaultWindowStyle();
        }

        // noCustomLayout doubles as the transparent-background flag, so only layout-based dialogs
        // keep the style's background.
        this.applyWindowLayout(window, windowStyle, noCustomLayout);
        dialog.setCancelable(alert.isCancelable());
        dialog.setCanceledOnTouchOutside(alert.isCanceledOnTouchOutside());
        // Cancel, show and dismiss reach the alert as action codes 32, 16 and 64; show and dismiss
        // also reach onDialogVisibilityChanged.
        dialog.setOnCancelListener(new CancelListener(alert));
        dialog.setOnShowListener(new ShowListener(alert, dialog));
        dialog.setOnDismissListener(new DismissListener(dialog, alert));
        return dialog;
    }

    /**
     * Reached through ResumeDispatcher from the tracker. It checks the queue only when requests
     * are waiting, nothing shows on the activity and no delayed show is in flight.
     */
    public final void onResumeActivityChanged(@Nullable Activity activity, @Nullable Activity previous) {
        if (activity != null && !pendingRequests.isEmpty() && !this.isAlertShowing(activity)) {
            WeakReference<AlertConfig> currentRef = currentAlertRef;
            AlertConfig current;
            if (currentRef != null) {
                current = currentRef.get();
            } else {
                current = null;
            }

            if (current == null) {
                checkPendingAlert$default(this, activity, true, false, 4, null);
            }
        }
    }

    /**
     * Considers pending requests whose target class equals the activity's class, in ascending
     * getPriority order, and takes the first whose shouldShowAlert accepts the activity;
     * priorities 3, 1 and 2 are tried as 1, 2, 3. If the activity is finishing or destroyed,
     * requests are discarded instead. A chosen ActivityAlertConfig waits while lockCounter is
     * nonzero; otherwise the alert is bound to the activity if unbound and shown on the main
     * thread.
     */
    public final void checkPendingAlert(Activity activity, boolean fromResume, boolean allowDelay) {
        final Class<? extends Activity> activityClass = activity.getClass();

        Collection<AlertConfig> matching = new ArrayList<>();
        for (AlertConfig request : pendingRequests) {
            if (Intrinsics.areEqual(request.getActivityClass(), activityClass)) {
                matching.add(request);
            }
        }

        List<AlertConfig> candidates = CollectionsKt.toList(matching);
        // Sorting works on a copy, so pendingRequests keeps its enqueue order.
        if (candidates.size() > 1) {
            CollectionsKt.sortWith(candidates, new PriorityComparator<AlertConfig>());
        }

        Ref.ObjectRef<AlertConfig> selected = new Ref.ObjectRef<>();
        Iterator<AlertConfig> iterator = candidates.iterator();

        AlertConfig candidate;
        // Stops at the first candidate passing shouldShowAlert; when the iterator runs out,
        // candidate ends as null.
        while (true) {
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!candidate.shouldShowAlert(activity, false)) {
                    continue;
                }
            } else {
                candidate = null;
            }
            break;
        }

        selected.element = candidate;

        if (selected.element == null) {
            if (!pendingRequests.isEmpty()) {
                this.log((CharSequence) ("checkPendingAlert: no conditional alert found , pending size=" + pendingRequests.size()));
            }
            return;
        }

        // This check comes after selection, so it runs only when some request matched; the
        // activity then gets no dialog and the requests FinishingActivityFilter accepts leave the
        // queue.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Collection<AlertConfig> discarded = new ArrayList<>();
            for (AlertConfig request : pendingRequests) {
                // Built with the same test as FinishingActivityFilter, only so the log lists what
                // the removal drops.
                if (AlertConfig.shouldShowAlertDefault(request, activity, false, 2, null)) {
                    discarded.add(request);
                }
            }

            CollectionsKt.removeAll((List) pendingRequests, (Function1) (new FinishingActivityFilter(activity)));
            this.log((CharSequence) ("checkPendingAlert: activity is finishing,discard " + discarded + "}"));
            return;
        }

        if (selected.element instanceof ActivityAlertConfig && lockCounter.get() != 0) {
            this.log((CharSequence) ("checkPendingAlert: pending queue is locked,waiting counter=" + lockCounter.get() + ",pending size=" + pendingRequests.size()));
        } else {
            AlertConfig alert = selected.element;

            // An unbound alert is bound to this activity, which DismissTask, removeRequest and
            // findDialog later read through getActivity.
            if ((alert == null ? null : alert.getActivity()) == null) {
                alert = selected.element;
                if (alert != null) {
                    alert.setActivity(activity);
                }
            }

            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
            // Android views must be built on the main thread; from any other thread the show is
            // posted to the main handler, which reads the choice through the shared Ref.
            if (Intrinsics.areEqual(mainLooper.getThread(), Thread.currentThread())) {
                alert = selected.element;
                Intrinsics.checkNotNull(alert);
                showDialog(
                        activity,
                        alert,
                        allowDelay
                );
            } else {
                this.getMainHandler().post((Runnable) (new PendingAlertRunnable(activity, selected, allowDelay)));
            }
        }
    }

    /**
     * True only when findDialog finds a dialog that is currently showing; a stored dialog still
     * waiting on a delayed show counts as false.
     */
    public final boolean isAlertShowing(@Nullable Activity activity) {
        Dialog dialog;
        if (activity == null) {
            dialog = this.findDialog((AlertConfig) null);
        } else {
            AlertConfig alert = new AlertConfig(activity);
            dialog = this.findDialog(alert);
        }

        return dialog != null && true == dialog.isShowing();
    }

    /**
     * ShowListener calls this with the dialog when it appears, DismissListener with null when it
     * is gone. Either way a DismissTask reference for this alert is cleared; the posted runnable
     * is not cancelled here. On dismissal the alert leaves shownDialogs and the delayed slot, and
     * if a resumed activity shows nothing, the next request is chosen with allowDelay true. This
     * is the only path where a positive getTimestamp delays a show.
     */
    public final void onDialogVisibilityChanged(AlertConfig alert, Dialog dialog) {
        boolean isCurrentTask = Intrinsics.areEqual(dismissTask == null ? null : dismissTask.getAlert(), alert);

        if (isCurrentTask) {
            dismissTask = null;
        }

        final StringBuilder sb = new StringBuilder(32);
        if (dialog == null) {
            shownDialogs.remove(alert);
            WeakReference<AlertConfig> ref = currentAlertRef;
            AlertConfig current;
            if (ref != null) {
                current = ref.get();
            } else {
                current = null;
            }

            if (Intrinsics.areEqual(current, alert)) {
                ref = currentAlertRef;
                Intrinsics.checkNotNull(ref);
                ref.clear();
                currentAlertRef = null;
            }
            boolean result = Intrinsics.areEqual(dismissTask == null ? null : dismissTask.getAlert(), alert);

            if (result) {
                dismissTask = null;
            }
            this.log(sb.append("dismiss by ").append(DialogDslKt.dismissLabel(alert)).append(',').append(alert));
            Activity topActivity = this.getActivityTracker().getTopActivity();
            Activity resumedActivity = this.getActivityTracker().getResumedActivity();

            if (resumedActivity != null || topActivity != null) {
                boolean shouldCheck = false;
                if (resumedActivity != null && !this.isAlertShowing(resumedActivity)) {
                    ref = currentAlertRef;
                    AlertConfig pending = null;
                    if (ref != null) {
                        pending = ref.get();
                    }

                    if (pending == null) {
                        shouldCheck = true;
                    }
                }

                // resumedActivity is non-null whenever shouldCheck is true, so a top activity
                // alone never triggers a check.
                if (shouldCheck) {
                    checkPendingAlert(resumedActivity, false, true);
                }
            }
            // reset is the last step, after the alert has been logged and any successor chosen.
            alert.reset();
        } else {
            this.log(sb.append("show from ").append(alert));
        }
    }

    /**
     * Clears delayed-show state tied to the request's activity: the current delayed alert with its
     * shownDialogs entry, and the posted DismissTask, which is cancelled on the main handler and
     * its entry removed. Matching is by activity, so any request for the same activity clears
     * them. pendingRequests is left as is, and a request without an activity does nothing.
     */
    public final void removeRequest(@NotNull AlertConfig dialogRequest) {
        Intrinsics.checkNotNullParameter(dialogRequest, "dialogRequest");
        Activity activity = dialogRequest.getActivity();
        if (activity == null) {
            return;
        }
        WeakReference<AlertConfig> currentRef = currentAlertRef;
        AlertConfig currentAlert = currentRef == null ? null : currentRef.get();
        if (Intrinsics.areEqual(currentAlert == null ? null : currentAlert.getActivity(), activity)) {
            shownDialogs.remove(currentAlert);
            currentRef.clear();
            currentAlertRef = null;
        }

        Activity taskActivity = null;
        AlertManager.DismissTask pendingTask = dismissTask;
        AlertConfig taskAlert;
        if (pendingTask != null && (taskAlert = pendingTask.getAlert()) != null) {
            taskActivity = taskAlert.getActivity();
        }

        if (Intrinsics.areEqual(activity, taskActivity)) {
            Handler handler = this.getMainHandler();
            AlertManager.DismissTask task = dismissTask;
            Intrinsics.checkNotNull(task);
            handler.removeCallbacks(task);
            Map<AlertConfig, Dialog> dialogs = shownDialogs;
            AlertManager.DismissTask current = dismissTask;
            Intrinsics.checkNotNull(current);
            dialogs.remove(current.getAlert());
            dismissTask = null;
        }

    }

    /**
     * Every message uses the tag HAlert, whether it goes to the custom logger or to Log.d.
     */
    public final void log(@NotNull CharSequence msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Function2<? super String, ? super String, Unit> currentLogger = logger;
        if (currentLogger != null) {
            if (currentLogger != null) {
                currentLogger.invoke("HAlert", String.valueOf(msg));
            }
        } else {
            Log.d("HAlert", String.valueOf(msg));
        }
    }

    /**
     * Main-looper Handler, built on first call by MainHandlerFactory.
     */
    public final Handler getMainHandler() {
        Lazy handlerLazy = mainHandler$delegate;
        return (Handler) handlerLazy.getValue();
    }

    /**
     * Built on first call by TrackerFactory; showConditionalAlert registers it with the
     * application.
     */
    public final ActivityTracker getActivityTracker() {

        Lazy trackerLazy = activityTracker$delegate;
        return ((ActivityTracker) trackerLazy.getValue());
    }

    // Shows a delayed dialog if its activity is still alive, otherwise drops the request
    public static final class DismissTask implements Runnable {

        @NotNull
        public final AlertConfig alert;
        @NotNull
        public final Dialog dialog;

        @NotNull
        public final AlertConfig getAlert() {
            return this.alert;
        }

        @Override
        public void run() {
            // A null or false liveness both count as dead; removeRequest then cancels and
            // unregisters this delayed show and clears the delayed slot, so later pending checks
            // are no longer blocked.
            if (Intrinsics.areEqual(true, this.alert.isActivityAlive())) {
                this.dialog.show();
            } else {
                AlertManager manager = AlertManager.INSTANCE;
                StringBuilder builder = (new StringBuilder()).append("checkPendingAlert: activity is finishing ,discard ");
                AlertConfig discarded = this.alert;
                String message = builder.append(discarded).toString();
                manager.log((CharSequence) message);
                AlertManager.INSTANCE.removeRequest(this.alert);
            }

        }

        public DismissTask(@NotNull AlertConfig alert, @NotNull Dialog dialog) {
            Intrinsics.checkNotNullParameter(alert, "alert");
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            this.alert = alert;
            this.dialog = dialog;
        }
    }
}
