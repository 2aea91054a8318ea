/*
 * Tests how BookItem.updateStatus sets confirmable and the confirm button text from a book's shelf
 * status. A book already on the shelf shows the added text and can't be confirmed, whatever its
 * access status. Off the shelf, access status 3 blocks confirming and 1 allows it, each with its
 * own text.
 */
package app.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$BookStatusInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookItemTest {

    /**
     * Builds a status with only the two fields updateStatus is tested on.
     */
    private static PB_Ehs_BookShelf$BookStatusInfo status(boolean onShelf, int access) {
        PB_Ehs_BookShelf$BookStatusInfo info = new PB_Ehs_BookShelf$BookStatusInfo();
        info.isOnShelf = onShelf;
        info.accessStatus = access;
        return info;
    }

    @Test
    public void aBookOnTheShelfShowsAddedEvenWhenBlocked() {
        BookItem item = new BookItem();
        item.updateStatus(status(true, 3));
        assertFalse(item.confirmable);
        assertEquals("已添加", item.confirmBtnText);
    }

    @Test
    public void aBlockedBookCannotBeConfirmedAndAnOpenOneCan() {
        BookItem item = new BookItem();
        item.updateStatus(status(false, 3));
        assertFalse(item.confirmable);
        assertEquals("暂不支持", item.confirmBtnText);
        // The same item is updated again, so the later status replaces both the flag and the text.
        item.updateStatus(status(false, 1));
        assertTrue(item.confirmable);
        assertEquals("确定", item.confirmBtnText);
    }
}
