package com.fenrozo.business.bralarix.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.fenrozo.business.bralarix.fragment.BookshelfFragment;
import com.fenrozo.business.bralarix.viewmodel.BookAddingViewModel;
import com.fenrozo.business.bralarix.viewmodel.BookshelfViewModel;
import com.fenrozo.business.bralarix.viewmodel.SdkViewModel;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.sun.net.httpserver.HttpServer;
import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.activity.PRViewActivity;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$GetMyBookShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ShelfBookInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$TokenInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

import app.bookshelf.BookAddingState;
import app.bookshelf.BookListState;
import app.jalvonia.util.ActionThrottle;
import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.BookLookup;
import app.jalvonia.util.ImageLoadManager;
import app.router.Router;
import app.settings4.AppSettings;
import k.j0.a.pepbook.PepBookManager;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShelfBookOpensReaderTest {
    private HttpServer server;

    @Before
    public void setUp() {
        // The reader's taps pass a throttle shared by the whole JVM: each test starts with no recent tap.
        ActionThrottle.lastActionTime = 0;
    }

    @After
    public void tearDown() {
        System.clearProperty("ei.server");
        PRSDKManager.getInstance().setLogin(false);
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aShelfBookOpensTheClickReadPageWhichStaysUnboughtAndAsksToBuyPastTheFreePages() throws Exception {
        // The shelf server answers with one book (only its own endpoint answers).
        PB_Ehs_BookShelf$ShelfBookInfo book = new PB_Ehs_BookShelf$ShelfBookInfo();
        book.bookId = 7L;
        book.bookName = "语文 一年级上册";
        book.tokenInfo = new PB_Ehs_BookShelf$TokenInfo();
        book.tokenInfo.tokenId = "tk-7";
        book.tokenInfo.qRId = "qr-7";
        PB_Ehs_BookShelf$GetMyBookShelfResp resp = new PB_Ehs_BookShelf$GetMyBookShelfResp();
        resp.books = new ArrayList<>();
        resp.books.add(book);
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/ehs/book_shelf/get_my_book_shelf", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//tap_read/book_list").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        BookshelfActivity shelfScreen = Robolectric.buildActivity(BookshelfActivity.class, started).setup().get();
        BookshelfFragment shelf = BookshelfActivity.getBookshelfFragment(shelfScreen);
        BookshelfViewModel model = shelf.getViewModel();
        for (int i = 0; i < 200 && !(model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(model.getRefreshState().getValue()),
                model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshSuccess);

        // The reader SDK's book lookup goes to its own server, which this host cannot reach: the
        // view model is handed the book item that lookup answers for this book (not bought).
        SdkViewModel reader = shelf.sdkViewModel();
        SdkViewModel.OpenedBook opened = new SdkViewModel.OpenedBook(book);
        BookList.TextbooksBean item = new BookList.TextbooksBean();
        item.book_id = "rj-7";
        item.book_name = "语文";
        item.subject_id = "11";
        opened.setBookItem(item);
        opened.setOpened(false);
        reader.setCurrentBook(opened);

        RecyclerView list = shelf.requireView().findViewById(R.id.rv_bookshelf);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click opens the click-read page for the book, as bought only if the SDK says so.
        Intent readerIntent = shadowOf(shelfScreen).getNextStartedActivity();
        assertNotNull(readerIntent);
        assertEquals(PRViewActivity.class.getName(), readerIntent.getComponent().getClassName());
        assertTrue(reader.getCurrentBook().getOpened());

        ActivityController<PRViewActivity> controller = Robolectric.buildActivity(PRViewActivity.class, readerIntent).setup();
        PRViewActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.findViewById(R.id.rd_main_id));
        assertEquals("rj-7", page.textbook.book_id);
        // No order was synced: the purchase check holds, pages past the free ones ask to buy.
        assertFalse(AppSettings.firstLaunch);
        PepBookManager.getInstance().getViewControl().gotoPage(6);
        shadowOf(Looper.getMainLooper()).idle();
        boolean buyAsked = false;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            buyAsked |= f instanceof UHDIDialog;
        }
        assertTrue(buyAsked);
        // The reader goes back to the last free page.
        assertEquals(3, PepBookManager.getInstance().getViewControl().getCurrentPage());

        // Closing the page tells the view model the book is closed again.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reader.getCurrentBook().getOpened());
    }

    /** A picture the reader SDK asks the app's loader for is shown in the view it names (native graphics, as the start command's). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureTheReaderLoadsIsShownInItsView() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Loading SdkViewModel makes its loader the reader SDK's.
        assertNotNull(SdkViewModel.Companion);
        ImageView cover = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoadManager.getInstance().load(RuntimeEnvironment.getApplication(), picture.getPath(), 0, cover);
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cover.getDrawable());
        assertEquals(40, cover.getDrawable().getIntrinsicWidth());
    }

    /** The grade picked on the book page stays the one marked when the page is made again (the screen recreated). */
    @Test
    public void thePickedGradeStaysMarkedWhenTheBookPageIsRecreated() throws Exception {
        System.setProperty("ei.server", StandInServer.get().url());
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        ActivityController<BookAddingDialogActivity> controller = Robolectric.buildActivity(BookAddingDialogActivity.class).setup();
        BookAddingViewModel adding = controller.get().getViewModel();
        for (int i = 0; i < 100 && adding.getBookSeriesLoadState().getValue().getState() != BookListState.RefreshSuccess; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 语文, whose grades are 一年级 and 二年级.
        adding.onBookSeriesSelected(0);
        adding.showDetailedBookSelect();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grades = controller.get().getSupportFragmentManager().findFragmentByTag("detailed_book_select")
                .requireView().findViewById(R.id.ll_detailed_book_grades);
        grades.getChildAt(1).performClick();
        assertTrue(grades.getChildAt(1).isSelected());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        grades = controller.get().getSupportFragmentManager().findFragmentByTag("detailed_book_select")
                .requireView().findViewById(R.id.ll_detailed_book_grades);
        assertEquals("g2", adding.getSelectedDetailedBook().getValue().authorName);
        assertFalse(grades.getChildAt(0).isSelected());
        assertTrue(grades.getChildAt(1).isSelected());
    }

    /**
     * Against the stand-in server (its URL as the start command's setting, so the reader's host is it too): a book
     * added from the list of all books is on the shelf, opens in the reader through the reader's own lookup, which
     * shows its page, catalogue and sentence, plays the sentence tapped on the page, and is gone from the shelf once
     * deleted.
     */
    @Test
    public void aBookAddedFromTheStandInServerOpensInTheReaderWithItsPagesAndIsDeleted() throws Exception {
        System.setProperty("ei.server", StandInServer.get().url());
        // The reader SDK's user, whose token fetches the sounds (opening a book syncs the signed-in user; none is here).
        PRSDKManager.getInstance().syncOrder("42", null);
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        BookAddingViewModel adding = new BookAddingViewModel();
        adding.loadBookSeriesData(true, true);
        for (int i = 0; i < 100 && adding.getBookSeriesLoadState().getValue().getState() != BookListState.RefreshSuccess; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        adding.onBookSeriesSelected(0);
        adding.initSelectedDetailedBookIfNull(adding.getGradeOptions().get(0), adding.getVolumeOptions().get(0));
        adding.addSelectedBookToShelf();
        for (int i = 0; i < 100 && adding.getAddState().getValue() != BookAddingState.Success; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BookAddingState.Success, adding.getAddState().getValue());

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//tap_read/book_list").open());
        BookshelfActivity shelfScreen = Robolectric.buildActivity(BookshelfActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        BookshelfFragment shelf = BookshelfActivity.getBookshelfFragment(shelfScreen);
        BookshelfViewModel model = shelf.getViewModel();
        for (int i = 0; i < 100 && !(model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, model.getBookList().getValue().size());
        PB_Ehs_BookShelf$ShelfBookInfo book = model.getBookList().getValue().get(0);
        assertEquals(adding.getSelectedDetailedBook().getValue().bookId, book.bookId);

        // The row opens the reader with the book item that the reader's server answers for the book's token.
        RecyclerView list = shelf.requireView().findViewById(R.id.rv_bookshelf);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent readerIntent = null;
        for (int i = 0; i < 100 && readerIntent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            readerIntent = shadowOf(shelfScreen).getNextStartedActivity();
        }
        assertNotNull(readerIntent);
        assertEquals(PRViewActivity.class.getName(), readerIntent.getComponent().getClassName());
        assertEquals(book.tokenInfo.tokenId, shelf.sdkViewModel().getCurrentBook().getBookItem().book_id);

        // The reader shows the book's first page in place of its loading state, once the sound of the page's sentence
        // is downloaded (as the server hands it over), the catalogue of its lessons and, for that page, its sentence.
        ActivityController<PRViewActivity> reader = Robolectric.buildActivity(PRViewActivity.class, readerIntent).setup();
        PRViewActivity page = reader.get();
        ImageView pageView = (ImageView) ((ViewGroup) PepBookManager.getInstance().getView()).getChildAt(0);
        File sound = new File(BookResourceUtils.getBasePath() + "/files/book-sound-1.mp3");
        for (int i = 0; i < 100 && (pageView.getDrawable() == null || page.catalogs == null || page.evaluateGroups.isEmpty()
                || !sound.exists() || page.statusView.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(pageView.getDrawable());
        assertFalse(page.statusView.isShowing());
        try (InputStream served = StandInServer.class.getResourceAsStream("files/book-sound-1.mp3")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(sound.toPath()));
        }
        assertEquals(3, page.totalPages);
        assertEquals("上学", page.catalogs.get(0).getNodeName());
        assertEquals(3, page.catalogs.size());
        assertEquals("我背着书包去上学。", BookLookup.filterGroupsByPage(page.evaluateGroups, 0, 0).get(0).getSentences().get(0).text);

        // A tap on the sentence (in the middle of the page) hands its sound to the player.
        float x = pageView.getWidth() / 2f;
        float y = pageView.getHeight() / 2f;
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && (page.player == null || page.player.audioPlayer.playThread == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PepBookManager.getInstance().getViewControl().getAnnots(0).get(0), page.player.currentResData.getAnnot());
        assertEquals(sound, page.player.audioPlayer.playThread.sourceFile);
        // 连读 starts from the sentence tapped and goes on to the next page's, turning the page.
        page.findViewById(R.id.rl_menu_play).performClick();
        for (int i = 0; i < 200 && !"yw-1a-2".equals(page.player.currentResData.getId()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PepBookManager.getInstance().getViewControl().getAnnots(1).get(0), page.player.currentResData.getAnnot());
        assertEquals(1, PepBookManager.getInstance().getViewControl().getCurrentPage());
        ActionThrottle.lastActionTime = 0; // the second tap is not a rapid repeat
        page.findViewById(R.id.rl_menu_play).performClick(); // stops 连读
        reader.pause().stop().destroy();

        model.deleteBook(book.bookId, 0);
        for (int i = 0; i < 100 && !(model.getDeleteState().getValue() instanceof BookshelfViewModel.DeleteState.DeleteSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Loaded again, the shelf the server keeps is empty.
        model.resetStates();
        model.refresh(false);
        for (int i = 0; i < 100 && !(model.getRefreshState().getValue() instanceof BookshelfViewModel.RefreshState.RefreshSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(model.getBookList().getValue() == null || model.getBookList().getValue().isEmpty());
    }
}
