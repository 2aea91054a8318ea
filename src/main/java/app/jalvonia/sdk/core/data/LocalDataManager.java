/*
 * A lazily created singleton whose public methods lock on the one instance; every change rewrites
 * the whole affected key as JSON through store. Calls must come in the order init then load:
 * before init, changes stay in memory only and load returns at once. load replaces each in-memory
 * collection with the stored one whenever that key exists, so data kept only in memory before init
 * is lost for those keys. Scores are not held in memory at all; they go straight to the
 * preferences.
 */
package app.jalvonia.sdk.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.BuyBook;
import com.velvalix.frame.jalvonia.bean.DeviceInfo;
import com.velvalix.frame.jalvonia.bean.OpenBookLogBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The click-read SDK's local records: the books with their download state (1 paused, 2
 * downloading, 4 downloaded and unzipped), the last book list, the open-book logs waiting for
 * upload and the saved evaluation scores. Kept in memory and written as JSON to one preferences
 * file once init has given a context; load reads them back.
 */
public class LocalDataManager {
    /**
     * A different file from PrefUtil's "jalvonia_sdk", so clearing one leaves the other.
     */
    public static final String PREF_NAME = "jalvonia_local_data";
    /**
     * States are compared by exact value: getDownloadingBooks takes 1 and 2, getDownloadedBooks
     * only 4, and getBookState gives 0 for a book with no record; saveBook reads 0 as "keep the
     * old state".
     */
    public static final int STATE_PAUSED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOADED = 4;

    /**
     * volatile so that the unlocked first check in getInstance never sees a half-built object.
     */
    private static volatile LocalDataManager instance;

    private final Gson gson = new Gson();
    private SharedPreferences prefs;
    /**
     * LinkedHashMap keeps books in the order they were first added, and a put on an existing id
     * keeps its place, so the downloaded and downloading lists follow that order.
     */
    private Map<String, BookList.TextbooksBean> books = new LinkedHashMap<>();
    private List<OpenBookLogBean> openBookLogs = new ArrayList<>();
    private BookList bookList;
    private List<BuyBook> boughtBooks = new ArrayList<>();
    private List<DeviceInfo> devices = new ArrayList<>();

    public static LocalDataManager getInstance() {
        if (instance == null) {
            synchronized (LocalDataManager.class) {
                if (instance == null) {
                    instance = new LocalDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The application context keeps the preferences from holding on to an activity; calling init
     * again just opens the same file.
     */
    public synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void load() {
        if (prefs == null) {
            return;
        }
        // Through read, a key that was never stored leaves the current collection as it is.
        books = read("books", new TypeToken<LinkedHashMap<String, BookList.TextbooksBean>>() {
        }.getType(), books);
        openBookLogs = read("open_book_logs", new TypeToken<ArrayList<OpenBookLogBean>>() {
        }.getType(), openBookLogs);
        // Read directly instead of through read: with no stored "book_list", Gson returns null for
        // null text, so bookList becomes null even if it was set in memory.
        bookList = gson.fromJson(prefs.getString("book_list", null), BookList.class);
        boughtBooks = read("bought_books", new TypeToken<ArrayList<BuyBook>>() {
        }.getType(), boughtBooks);
        devices = read("devices", new TypeToken<ArrayList<DeviceInfo>>() {
        }.getType(), devices);
    }

    /** The stored value under key, or current when nothing is stored. */
    private <T> T read(String key, Type type, T current) {
        // A missing key yields null text, which Gson turns into null, so current is returned.
        T stored = gson.fromJson(prefs.getString(key, null), type);
        return stored != null ? stored : current;
    }

    /**
     * The books the order server's reply (PRSDKManager.fetchOrderInfo) names as bought; nothing
     * else adds to them.
     */
    public synchronized void saveBooks(List<BuyBook> bought) {
        // Copied, so later changes to the caller's list don't reach the stored one; null is stored
        // as an empty list "[]".
        boughtBooks = bought == null ? new ArrayList<BuyBook>() : new ArrayList<>(bought);
        store("bought_books", boughtBooks);
    }

    /** Whether the order server's last reply named the book as bought. */
    public synchronized boolean hasPurchased(String bookId) {
        for (BuyBook book : boughtBooks) {
            // A null bookId never matches, so it returns false.
            if (book != null && bookId != null && bookId.equals(book.getBookid())) {
                return true;
            }
        }
        return false;
    }

    /** The devices bound to the order, from the order server's last reply. */
    public synchronized void saveDevices(List<DeviceInfo> list) {
        devices = list == null ? new ArrayList<DeviceInfo>() : new ArrayList<>(list);
        store("devices", devices);
    }

    public synchronized List<DeviceInfo> getDevices() {
        return new ArrayList<>(devices);
    }

    private void store(String key, Object value) {
        if (prefs != null) {
            // The whole collection is serialized on every call, so the cost grows with its size;
            // apply() writes to disk asynchronously.
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public synchronized void saveBookList(BookList list) {
        bookList = list;
        store("book_list", list);
    }

    public synchronized void saveBook(BookList.TextbooksBean book) {
        if (book == null || book.book_id == null) {
            return;
        }
        BookList.TextbooksBean old = books.get(book.book_id);
        // Example: the stored record has state 4 and the incoming bean has 0, so the new bean gets
        // 4; an incoming 2 is kept as 2. Other fields are not merged; the new bean replaces the
        // old one.
        if (old != null && book.download_state == 0) {
            book.download_state = old.download_state;
        }
        books.put(book.book_id, book);
        store("books", books);
    }

    public synchronized BookList.TextbooksBean getBook(String bookId) {
        return books.get(bookId);
    }

    public synchronized void removeBook(String bookId) {
        // Writes only when a record was actually removed.
        if (books.remove(bookId) != null) {
            store("books", books);
        }
    }

    /**
     * Not synchronized itself; the lock is taken inside removeBook.
     */
    public void deleteBook(String bookId) {
        removeBook(bookId);
    }

    /**
     * A book not yet recorded gets a record with just its id.
     */
    public synchronized void setBookState(String bookId, int state) {
        // The placeholder holds only the id, so getBookModifyTime and getBookVersion return null
        // for it.
        BookList.TextbooksBean book = books.get(bookId);
        if (book == null) {
            book = new BookList.TextbooksBean();
            book.book_id = bookId;
            books.put(bookId, book);
        }
        book.download_state = state;
        store("books", books);
    }

    /**
     * Same as setBookState, like setFileState below.
     */
    public void setBookStatus(String bookId, int state) {
        setBookState(bookId, state);
    }

    public void setFileState(String bookId, int state) {
        setBookState(bookId, state);
    }

    /**
     * 0 for a book with no record.
     */
    public synchronized int getBookState(String bookId) {
        BookList.TextbooksBean book = books.get(bookId);
        return book == null ? 0 : book.download_state;
    }

    public boolean isBookDownloaded(String bookId) {
        return getBookState(bookId) == STATE_DOWNLOADED;
    }

    public synchronized String getBookModifyTime(String bookId) {
        BookList.TextbooksBean book = books.get(bookId);
        return book == null ? null : book.modify_time;
    }

    public synchronized String getBookVersion(String bookId) {
        BookList.TextbooksBean book = books.get(bookId);
        return book == null ? null : book.version;
    }

    public synchronized List<BookList.TextbooksBean> getDownloadedBooks() {
        List<BookList.TextbooksBean> result = new ArrayList<>();
        for (BookList.TextbooksBean book : books.values()) {
            if (book.download_state == STATE_DOWNLOADED) {
                result.add(book);
            }
        }
        return result;
    }

    public synchronized List<String> getDownloadedBookIds() {
        List<String> result = new ArrayList<>();
        // Calling the synchronized getDownloadedBooks while already holding the lock is allowed
        // because Java monitors are reentrant.
        for (BookList.TextbooksBean book : getDownloadedBooks()) {
            result.add(book.book_id);
        }
        return result;
    }

    public synchronized List<BookList.TextbooksBean> getDownloadingBooks() {
        List<BookList.TextbooksBean> result = new ArrayList<>();
        for (BookList.TextbooksBean book : books.values()) {
            // Paused and downloading both count as unfinished downloads.
            if (book.download_state == STATE_PAUSED || book.download_state == STATE_DOWNLOADING) {
                result.add(book);
            }
        }
        return result;
    }

    public synchronized List<OpenBookLogBean> getOpenBookLogs() {
        // A copy, so callers can't change the pending logs.
        return new ArrayList<>(openBookLogs);
    }

    public synchronized void clearOpenBookLogs() {
        // Stores "[]", so a later load reads an empty list instead of older logs.
        openBookLogs.clear();
        store("open_book_logs", openBookLogs);
    }

    /**
     * Saved evaluation scores, as the JSON text the caller gave, by platform and group id.
     */
    public synchronized void save(String platform, String groupId, String json) {
        if (prefs != null) {
            // Example: platform "a" and groupId "7" give the key "score_a_7". Nothing is saved
            // before init.
            prefs.edit().putString("score_" + platform + "_" + groupId, json).apply();
        }
    }

    public synchronized String query(String platform, String groupId) {
        // null before init and for a group with no saved score.
        return prefs == null ? null : prefs.getString("score_" + platform + "_" + groupId, null);
    }

    /**
     * Forgets the books and the book list; the open-book logs and scores stay.
     */
    public synchronized void clearCache() {
        // The bought books and devices also stay, both in memory and on disk.
        books.clear();
        bookList = null;
        if (prefs != null) {
            prefs.edit().remove("books").remove("book_list").apply();
        }
    }
}
