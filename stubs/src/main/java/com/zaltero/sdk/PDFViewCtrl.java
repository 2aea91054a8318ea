package com.zaltero.sdk;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the PDF view of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry): an empty view that shows no document, with the page and double-tap listener types
 * that the reading frame implements.
 */
public class PDFViewCtrl extends FrameLayout {

    public PDFViewCtrl(Context context) {
        super(context);
    }

    /** Page events of the view. */
    public interface IPageEventListener {
        void onPageVisible(int pageIndex);

        void onPageInvisible(int pageIndex);

        void onPageChanged(int oldPageIndex, int currentPageIndex);

        void onPageJumped();

        void onPageWillMove(int hintState, int toPageIndex);

        void onPageMoved(boolean success, int toPageIndex, int hintState);

        void onPagesWillRemove(int[] pageIndexes);

        void onPagesRemoved(boolean success, int[] pageIndexes);

        void onPagesWillInsert(int dstIndex, int[] pageIndexes);

        void onPagesInserted(boolean success, int dstIndex, int[] pageIndexes);

        void onPagesWillRotate(int[] pageIndexes, int rotation);

        void onPagesRotated(boolean success, int[] pageIndexes, int rotation);
    }

    /** Taps on the view. */
    public interface IDoubleTapEventListener {
        boolean onSingleTapConfirmed(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        boolean onDoubleTapEvent(MotionEvent e);
    }
}
