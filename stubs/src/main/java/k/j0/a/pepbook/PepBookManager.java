package k.j0.a.pepbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.config.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import sdk.core.io.media.download.BookPresenter;

/**
 * Stand-in for the pepbook reader's book manager of the click-read reader engine (its SDK and
 * native PDF reader exist nowhere in the sources and no registry serves them). loadLibraryAndInit
 * puts a page view into the container and makes the view control. openBook of a book at an
 * address (its url, which the click-read server signed) reads its pages as the pictures url/1.png,
 * url/2.png ... up to the first one missing, as the engine reads the book there, each with its
 * click-read regions beside it (url/1.json ...: a list of the regions, each with its place on the
 * page, left, top, right, bottom as shares of the page, and its content, the resource JSON); then
 * the view control shows them and the presenter is told the book is shown and loaded (with its
 * page count), or that loading failed when there is no page. A book only at a local path renders
 * nothing.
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
            List<PDFPage> regions = new ArrayList<>();
            for (int n = 1; n <= MAX_PAGES; n++) {
                byte[] picture = read(url + "/" + n + ".png");
                Bitmap page = picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
                if (page == null) {
                    break;
                }
                pages.add(page);
                regions.add(regions(n - 1, read(url + "/" + n + ".json")));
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
                control.setPages(pages, regions);
                listener.showBook(book);
                listener.loadBook(book);
            });
        }, "pepbook-pages").start();
    }

    /** The page (by index) with the regions of this list as its annotations (none without a list). */
    private static PDFPage regions(int index, byte[] list) {
        List<Annot> annots = new ArrayList<>();
        PDFPage page = new PDFPage(index, annots);
        for (JsonElement region : list == null ? new JsonArray()
                : JsonParser.parseString(new String(list, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonArray rect = region.getAsJsonObject().getAsJsonArray("rect");
            annots.add(new Annot(page, region.getAsJsonObject().get("content").toString(), new RectF(rect.get(0).getAsFloat(),
                    rect.get(1).getAsFloat(), rect.get(2).getAsFloat(), rect.get(3).getAsFloat())));
        }
        return page;
    }

    /** The file at the address, or null when there is none. */
    private static byte[] read(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return in.readAllBytes();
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
