/*
 * Operations for setting zoom and for loading, titling, showing and closing a PepBook.
 */
package sdk.core.io.media.download;

import com.velvalix.frame.pepbook.bean.PepBook;

public interface BookPresenter {

    void setZoom(float zoom);

    void loadBook(PepBook book);

    void loadBookWithTitle(PepBook book, String title);

    void closeBook(PepBook book);

    void showBook(PepBook book);

}
