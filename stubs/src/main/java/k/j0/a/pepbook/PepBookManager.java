package k.j0.a.pepbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvalix.frame.pepbook.bean.PepBook;
import com.zaltero.uiextensions.config.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import sdk.core.io.media.download.BookPresenter;

/**
 * Stand-in for the pepbook reader's book manager of the click-read reader engine (its SDK and
 * native PDF reader exist nowhere in the sources and no registry serves them). loadLibraryAndInit
 * puts a page view into the container and makes the view control. openBook of a book at an
 * address (its url, which the click-read server signed) reads its pages as the pictures url/1.png,
 * url/2.png ... up to the first one missing, as the engine reads the book there; then the view
 * control shows them and the presenter is told the book is shown and loaded (with its page count),
 * or that loading failed when there is no page. A book only at a local path renders nothing.
 */
public class PepBookManager {
    private static final PepBookManager INSTANCE = new PepBookManager();
    /** No book has more pages than this. */
    private static final int MAX_PAGES = 500;
    private ViewControl viewControl;
    private View view;
    private BookPresenter listener;
    private PepBook book;

    public static PepBookManager getInstance() {
        return INSTANCE;
    }

    public void loadLibraryAndInit(Activity activity, ViewGroup container, boolean useUri, Config config) {
        FrameLayout frame = new FrameLayout(activity);
        ImageView pageView = new ImageView(activity);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view = frame;
        if (container != null) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewControl = new ViewControl(pageView);
    }

    public ViewControl getViewControl() {
        return viewControl;
    }

    public View getView() {
        return view;
    }

    public void openBook(final PepBook book) {
        this.book = book;
        final String url = book.getUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        final ViewControl control = viewControl;
        new Thread(() -> {
            List<Bitmap> pages = new ArrayList<>();
            for (int n = 1; n <= MAX_PAGES; n++) {
                Bitmap page = picture(url + "/" + n + ".png");
                if (page == null) {
                    break;
                }
                pages.add(page);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (book != this.book || listener == null) {
                    return;
                }
                if (pages.isEmpty()) {
                    listener.loadBookWithTitle(book, "");
                    return;
                }
                book.setTotalPage(pages.size());
                control.setPages(pages);
                listener.showBook(book);
                listener.loadBook(book);
            });
        }, "pepbook-pages").start();
    }

    /** The picture at the address, or null when there is none. */
    private static Bitmap picture(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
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
