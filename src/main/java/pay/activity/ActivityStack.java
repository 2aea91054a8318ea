/*
 * Tracks live activities in one static Stack created when the class loads, reached through the
 * INSTANCE singleton. push puts an activity on top, pop removes a given activity from any
 * position, and getTopActivity reports the most recently pushed one still held, or null.
 */
package pay.activity;

import android.app.Activity;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStack {
    public static final ActivityStack INSTANCE;
    public static Stack<Activity> stack;

    public final void push(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (ActivityStack.stack != null) {
            stack.add(activity);
        }

    }



    public final void pop(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (ActivityStack.stack != null) {
            // Stack.remove drops the first equal entry wherever it sits, not only the top, so
            // activities leaving out of order are still removed.
            stack.remove(activity);
        }

    }

    @Nullable
    public final Activity getTopActivity() {
        Stack<Activity> current = stack;

        Activity top;
        if (current != null) {
            if (!current.empty()) {
                top = stack.peek();
            } else {
                top = null;
            }
        } else {
            top = null;
        }

        return top;
    }

    static { // 静态代码块：类第一次被加载时执行
        ActivityStack instance = new ActivityStack();
        INSTANCE = instance;
        stack = new Stack();
    }

} // ActivityStack
