/*
 * Resizes the first child of an activity's content frame so it fits above the on-screen keyboard.
 * A global layout listener records the child's height on the first layout. On every layout it then
 * compares the window's visible height with the last value seen. When the hidden part exceeds a
 * quarter of the root view's height, the child shrinks to the visible area. Otherwise it returns
 * to the recorded height.
 */
package app.share;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.common.utility.Logger;

public class SoftHideKeyBoardUtil {
    public View mChildOfContent;
    public int usableHeightPrevious;
    public FrameLayout.LayoutParams mContentLayoutParams;
    public int contentHeight;
    public int statusBarHeight;
    /**
     * Cleared by the first layout callback, so contentHeight keeps the child's height from before
     * any keyboard change.
     */
    public boolean isFirstLayout = true;

    public static SoftHideKeyBoardUtil attach(Activity activity) {
        return new SoftHideKeyBoardUtil(activity);
    }

    public SoftHideKeyBoardUtil(Activity activity) {
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, init");
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, mChildOfContent: " + mChildOfContent);
        //监听视图树中全局布局发生改变或者视图树中某个视图的可视状态发生改变
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLayout) {
                    contentHeight = mChildOfContent.getHeight();
                    isFirstLayout = false;
                    Logger.d("SoftHideKeyBoardUtil", "addOnGlobalLayoutListener, isfirst, contentHeight:" + contentHeight);
                }
                possiblyResizeChildOfContent();
            }
        });
        // The listener later changes height on this same params object and then calls
        // requestLayout to apply it.
        mContentLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }


    /**
     * 重新调整跟布局的高度
     */
    public void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, current usableHeightNow:" + usableHeightNow);
        Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, current usableHeightPrevious:" + usableHeightPrevious);
        // usableHeightPrevious starts at 0, so the first layout always enters this branch unless
        // the visible height is 0. Unchanged heights are skipped, which avoids repeated
        // requestLayout calls.
        if (usableHeightNow != usableHeightPrevious) {
            View rootView = mChildOfContent.getRootView();
            //获取屏幕的高度
            int usableHeightSansKeyboard = rootView.getHeight();
            //获取键盘的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            int diff = usableHeightSansKeyboard / 4;
            // Example: a root of 2000 px and a visible height of 1200 px give a difference of 800.
            // That is above 500, so the child gets 1200 plus statusBarHeight on KitKat and later.
            // A visible height of 1900 px gives 100 and restores contentHeight.
            if (heightDifference > diff) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mContentLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    mContentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
                Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, bigger, height" + mContentLayoutParams.height);
            } else {
                mContentLayoutParams.height = contentHeight;
                Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, not bigger, height" + mContentLayoutParams.height);
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
            Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, set usableHeightPrevious:" + usableHeightNow);
        }
    }

    /**
     * 重置跟布局的高度
     */
    public void resetContent() {
        Logger.d("SoftHideKeyBoardUtil", "resetContent, contentHeight:" + contentHeight);
        mContentLayoutParams.height = contentHeight;
        mChildOfContent.requestLayout();
        // Storing contentHeight here means the next layout resizes again only if the visible
        // height differs from it.
        usableHeightPrevious = contentHeight;
    }

    /**
     * 计算布局的高度
     *
     * @return 布局的高度
     */
    public final int computeUsableHeight() {
        Rect r = new Rect();
        //获取当前窗口布局
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Visible frame height, which shrinks while the keyboard covers part of the window.
        return (r.bottom - r.top);
    }

}
