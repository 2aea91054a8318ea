package k.j0.a.pepbook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvalix.frame.pepbook.bean.PepBook;
import com.zaltero.uiextensions.config.Config;

import sdk.core.io.media.download.BookPresenter;

/**
 * Stand-in for the pepbook reader's book manager of the click-read reader engine (its SDK and
 * native PDF reader exist nowhere in the sources and no registry serves them). loadLibraryAndInit
 * puts an empty page view into the container and makes the view control; openBook keeps the book
 * and renders nothing, so the presenter is told nothing.
 */
public class PepBookManager {
    private static final PepBookManager INSTANCE = new PepBookManager();
    private ViewControl viewControl;
    private View view;
    private BookPresenter listener;
    private PepBook book;

    public static PepBookManager getInstance() {
        return INSTANCE;
    }

    public void loadLibraryAndInit(Activity activity, ViewGroup container, boolean useUri, Config config) {
        view = new FrameLayout(activity);
        if (container != null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewControl = new ViewControl();
    }

    public ViewControl getViewControl() {
        return viewControl;
    }

    public View getView() {
        return view;
    }

    public void openBook(PepBook book) {
        this.book = book;
    }

    public PepBook getBook() {
        return book;
    }

    public void setListener(BookPresenter listener) {
        this.listener = listener;
    }

    public BookPresenter getListener() {
        return listener;
    }
}
