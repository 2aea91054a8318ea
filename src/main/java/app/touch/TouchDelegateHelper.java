/*
 * Enlarges a child view's touch area by installing an ExpandedTouchDelegate on an ancestor.
 * Callers get the shared helper through obtain, which uses the direct parent as ancestor, or
 * through obtainWithDelegate, then call one expand overload. expand converts the four amounts with
 * StatusBarUtils.dpToPx and registers an ExpandOnPreDraw listener on the ancestor. That listener
 * runs once before the next draw, builds the enlarged rectangle and adds it to the ancestor's
 * TouchDelegateGroup. expand clears both views afterwards, so each expand needs a fresh obtain
 * call.
 */
package app.touch;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import app.util4.StatusBarUtils;

public class TouchDelegateHelper {

    /**
     * Reused by every caller; obtain and obtainWithDelegate overwrite its views, so an obtain must
     * be followed by its expand before the next obtain.
     */
    public static TouchDelegateHelper instance;

    public View view;

    public View delegateView;

    public static TouchDelegateHelper obtain(View view) {
        if (instance == null) {
            instance = new TouchDelegateHelper(view);
        } else {
            instance.view = view;
            instance.delegateView = getParentView(view);
        }
        return instance;
    }

    public static TouchDelegateHelper obtainWithDelegate(View view, View delegateView) {
        if (instance == null) {
            instance = new TouchDelegateHelper(view, delegateView);
        } else {
            instance.view = view;
            instance.delegateView = delegateView;
        }
        return instance;
    }

    public TouchDelegateHelper(View view) {
        this.view = view;
        this.delegateView = getParentView(view);
    }

    public TouchDelegateHelper(View view, View delegateView) {
        this.view = view;
        this.delegateView = delegateView;
    }

    // Walks up the given number of parents.
    public static View getAncestor(View view, int depth) {
        // Once the chain leaves View parents, getParentView returns null and stays null, so too
        // large a depth gives null; depth 0 or less returns view itself.
        for (; depth > 0; depth--) {
            view = getParentView(view);
        }
        return view;
    }

    public final boolean isDescendantOf(View target, View ancestor) {
        // Starts at the direct parent, so a view is not its own descendant; the walk ends false at
        // the first parent that is not a View, such as the view root or null.
        for (ViewParent p = target.getParent(); ; p = p.getParent()) {
            if (p == ancestor) return true;
            if (!(p instanceof View)) return false;
        }
    }

    /**
     * 扩展view可触摸区域，上下左右同数值
     */
    public void expand(float size) {
        expand(size, size, size, size);
    }

    /**
     * 扩展view可触摸区域，上下、左右数值相同
     */
    public void expand(float horizontal, float vertical) {
        expand(horizontal, vertical, horizontal, vertical);
    }

    /**
     * 扩展view可触摸区域，左上右下数值分别对应
     */
    public void expand(float left, float top, float right, float bottom) {

        // Without both views, or with the target outside the ancestor's subtree, nothing is
        // installed and the helper is reset.
        if (view == null || delegateView == null
                || !isDescendantOf(this.view, this.delegateView)) {
            this.delegateView = null;
            this.view = null;
            return;
        }

        Context ctx = view.getContext();
        // Each amount is converted with StatusBarUtils.dpToPx and truncated to int.
        final int leftSize = (int) StatusBarUtils.dpToPx(ctx, left);
        final int topSize = (int) StatusBarUtils.dpToPx(ctx, top);
        final int rightSize = (int) StatusBarUtils.dpToPx(ctx, right);
        final int bottomSize = (int) StatusBarUtils.dpToPx(ctx, bottom);
        // 设置一个在绘制前的监听器回调
        final ExpandOnPreDraw listener = new ExpandOnPreDraw(
                this.view, this.delegateView, leftSize, topSize, rightSize, bottomSize);

        // Deferred to pre-draw because the child's offset and size are settled only once layout
        // has run.
        this.delegateView.getViewTreeObserver().addOnPreDrawListener(listener);
        // Dropping the references keeps the shared instance from holding views; a second expand
        // without obtain then returns early.
        this.delegateView = null;
        this.view = null;
    }

    /**
     * 触摸区域扩展详细实现类
     */
    public class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
        public View view;  // 执行扩展的view
        public View delegateView; // 扩展所基于的

        public int leftExpansion;
        public int topExpansion;
        public int rightExpansion;
        public int bottomExpansion;

        public ExpandOnPreDraw(View view, View delegate, int left, int top, int right, int bottom) {
            this.view = view;
            this.delegateView = delegate;
            leftExpansion = left;
            topExpansion = top;
            rightExpansion = right;
            bottomExpansion = bottom;
        }


        @Override
        public boolean onPreDraw() {
            // The fields are cleared after the first run, so any further call is a no-op that lets
            // drawing continue.
            if (delegateView == null) return true;

            // Removed first, so the expansion is attempted only once, even if the offset lookup
            // then fails.
            delegateView.getViewTreeObserver().removeOnPreDrawListener(this);

            // offset holds the child's left and top inside the ancestor; null means no offset was
            // found and nothing is installed.
            int[] offset = StatusBarUtils.getRelativeOffset(view, delegateView);

            if (null == offset) return true;
            Rect bounds = new Rect();
            // Example: offset (40,30), a 20x20 child and 10 px on each side give the rectangle
            // (30,20,70,60).
            bounds.left = (offset[0] - leftExpansion);
            bounds.top = (offset[1] - topExpansion);
            bounds.right = (offset[0] + view.getWidth() + rightExpansion);
            bounds.bottom = (offset[1] + view.getHeight() + bottomExpansion);
            ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(bounds, view);

            // 一个view中只有一个touchDelegate
            // 为了能实现多个子view触摸区域的扩展，就需要再用一个 TouchDelegate
            // 容纳这些子view对应的 TouchDelegate
            if (delegateView.getTouchDelegate() instanceof TouchDelegateGroup) {
                ((TouchDelegateGroup) delegateView.getTouchDelegate()).addDelegate(delegate);
            } else {
                // Any TouchDelegate the ancestor had that is not a group is replaced by the new
                // group.
                TouchDelegateGroup group = new TouchDelegateGroup(delegateView);
                group.addDelegate(delegate);
                delegateView.setTouchDelegate(group);
            }

            view = null;
            delegateView = null;

            // Returning true lets the pending draw go ahead.
            return true;
        }
    }

    /**
     * Null for a null view or for one whose parent is not a View.
     */
    public static View getParentView(View view) {
        return view == null ? null :
                view.getParent() instanceof View ?
                        (View) view.getParent() : null;
    }

}
