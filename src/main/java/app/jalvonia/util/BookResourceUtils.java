/*
 * Builds file locations for a book under the folder named by AppSettings.userName, reads a book's
 * JSON and text files as UTF-8 strings, and deletes a book's folders. The getters that check
 * existence return "" when the file is absent, and the read methods open whatever path those
 * getters return, returning "" on any IOException. In offline mode, URLs and the PDF path switch
 * to their HD variants whenever the HD field is non-empty.
 */
package app.jalvonia.util;

import android.util.Log;

import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.utils.PRFileUtil;

import app.settings4.AppSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BookResourceUtils {
    /**
     * Tag used for every Log.i call in this class.
     */
    public static String logTag = "PRResourseUtils";

    public static String getBasePath() {
        return AppSettings.userName;
    }

    /**
     * Joins userName directly to the book URL, so it follows the same HD choice as getBookUrl.
     */
    public static String getBookDir(BookList.TextbooksBean textbook) {
        String retPath = AppSettings.userName + getBookUrl(textbook);
        return retPath;
    }

    /**
     * Falls back to book_url when offline mode is off or the HD URL is empty.
     */
    public static String getBookUrl(BookList.TextbooksBean textbook) {
        String ret = textbook.getBook_url();
        String ret_hd = textbook.getBook_url_hd();
        if (AppSettings.offlineMode && !StringUtils.isEmpty(ret_hd)) {
            ret = ret_hd;
        }
        return ret;
    }


    /**
     * For example, bookid "abc" gives userName + "/pub_cloud/52/abc/abc.json" if that file exists,
     * and "" otherwise.
     */
    public static String getBookJsonPath(String bookid) {
        String path = AppSettings.userName + "/pub_cloud/52/" + bookid + "/" + bookid + ".json";
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        return "";
    }

    /**
     * Returns a path relative to userName; callers such as getBookPath add the prefix.
     */
    public static String getHdPdfPath(String bookid) {
        return "/pub_cloud/52/" + bookid + "/" + bookid + "_hd.pdf";
    }


    public static String getPdfPath(String bookid) {
        return "/pub_cloud/52/" + bookid + "/" + bookid + ".pdf";
    }

    public static String getBookInfoPath(String bookid) {
        String path = AppSettings.userName + "/pub_cloud/52/" + bookid + "/" + bookid + ".txt";
        Log.i(logTag, "getBookInfoPath:" + path);
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        return "";
    }

    /**
     * Sizes the buffer from the file's length and decodes the bytes as UTF-8.
     */
    public static String readNewBookJson(String bookid) {
        try {
            String path = getNewJsonPath(bookid);
            File file = new File(path);
            byte[] buf = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(file);
            fis.read(buf);
            fis.close();
            return new String(buf, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same folder as getBookJsonPath, but for the file ending in "_new.json".
     */
    public static String getNewJsonPath(String bookid) {
        String path = AppSettings.userName + "/pub_cloud/52/" + bookid + "/" + bookid + "_new.json";
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        return "";
    }

    /**
     * Uses the pub_cloud/10 folder rather than pub_cloud/52, and is the first of the three folders
     * removed in deleteBookFiles.
     */
    public static String getCloudPath(String bookid) {
        return "/pub_cloud/10/" + bookid;
    }

    public static boolean isFileExists(String path) {
        Log.i(logTag, "isPdfExistByPath:" + path);
        File file = new File(path);
        return file.exists();
    }

    /**
     * Uses the same offline-and-non-empty-HD test as getBookUrl, but reads the book_url_hd field.
     * For example, in offline mode with an HD URL the path is
     * userName/pub_cloud/52/<id>/<id>_hd.pdf.
     */
    public static String getBookPath(BookList.TextbooksBean textbook) {
        if (AppSettings.offlineMode && !StringUtils.isEmpty(textbook.book_url_hd)) {
            return AppSettings.userName + getHdPdfPath(textbook.book_id);
        }
        return AppSettings.userName + getPdfPath(textbook.book_id);
    }


    /**
     * Reads the .txt info file in the same way readNewBookJson reads its JSON.
     */
    public static String readBookInfo(String bookid) {
        try {
            String path = getBookInfoPath(bookid);
            File file = new File(path);
            byte[] buf = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(file);
            fis.read(buf);
            fis.close();
            return new String(buf, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isBookPdfExists(BookList.TextbooksBean book) {
        return isFileExists(getBookPath(book));
    }

    /**
     * Checks whether the userName-plus-URL path from getBookDir exists.
     */
    public static boolean isBookUrlExists(BookList.TextbooksBean book) {
        return isFileExists(getBookDir(book));
    }

    public static String readBookJson(String bookid) {
        try {
            String path = getBookJsonPath(bookid);
            File file = new File(path);
            byte[] buf = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(file);
            fis.read(buf);
            fis.close();
            return new String(buf, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * The download URL follows the same HD rule as getBookUrl.
     */
    public static String getDownloadUrl(BookList.TextbooksBean textbook) {
        String ret = textbook.download_url;
        String ret_hd = textbook.download_url_hd;
        if (AppSettings.offlineMode && !StringUtils.isEmpty(ret_hd)) {
            ret = ret_hd;
        }
        return ret;
    }

    /**
     * Deletes the pub_cloud/52 folder first, then pub_cloud/23, then the pub_cloud/10 folder. It
     * returns true only when all three deletions report success.
     */
    public static boolean deleteBookFiles(String bookid) {
        File bookDir = new File(AppSettings.userName + getCloudPath(bookid));
        File bookJsonDir = new File(AppSettings.userName + "/pub_cloud/23/" + bookid);
        File bookNewDir = new File(AppSettings.userName + "/pub_cloud/52/" + bookid);
        // stops at the first directory that fails to delete
        return PRFileUtil.deleteDir(bookNewDir) && PRFileUtil.deleteDir(bookJsonDir)
                && PRFileUtil.deleteDir(bookDir);
    }
}
