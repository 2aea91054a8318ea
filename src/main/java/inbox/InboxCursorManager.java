/*
 * Holds the in-memory inbox cursor for the logged-in user and keeps it in step with preferences.
 * reloadCursor compares the login service's user id with the last one seen. Only when they differ
 * does it load the default store or write an empty cursor. updateCursor replaces the cursor and
 * writes it through an InboxPrefs built for the given uid. Both mutable fields are volatile, so
 * other threads see the latest cursor and user id.
 */
package inbox;

import android.annotation.SuppressLint;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.inbox2.InboxPrefs;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InboxCursorManager {
    public final InboxPrefs.Default cursorStore = InboxPrefs.DEFAULT;
    /**
     * -1 means no user has been checked yet; reloadCursor uses it to tell the very first load from
     * a later switch to a logged-out id.
     */
    public volatile long lastUserId = -1;
    public volatile InboxCursor cursor = InboxCursor.FACTORY.getEmptyCursor();

    static {
        new InboxCursorManagerCompanion(null);
    }

    @NotNull
    public final InboxCursor getCursor() {
        return this.cursor;
    }

    @SuppressLint("CheckResult")
    public final boolean reloadCursor() {
        long currentUid = ServiceLocator.getService(ILoginService.class).getUserId();
        // With the same user as before the cursor stays put, and false tells reloadInbox to skip
        // resetting the timers and the processor.
        if (currentUid == this.lastUserId) {
            return false;
        } else {
            Logger.i("Inbox", "InboxCursor.reloadCursor!");
            // A logged-in user (uid > 0) or the first check loads the stored cursor. A switch
            // after a known user to uid 0 or below writes an empty cursor under that uid instead.
            // Example: last 42, current 0 takes the else branch.
            if (currentUid > 0 || this.lastUserId == -1) {
                this.cursor = InboxCursor.FACTORY.fromSp(this.cursorStore);
                Logger.i("Inbox", "InboxCursor.load user(" + currentUid + ") inbox cursor success " + this.cursor);
            } else {
                this.updateCursor(InboxCursor.FACTORY.getEmptyCursor(), currentUid);
            }

            // Recorded only after the cursor work, so a second call with the same uid returns
            // false.
            this.lastUserId = currentUid;
            return true;
        }
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask means uid was omitted, so the last seen user
     * id is used in its place.
     */
    public static void updateCursor$default(InboxCursorManager manager, InboxCursor newCursor, long uid, int mask, Object marker) {
        if ((mask & 2) != 0) {
            uid = manager.lastUserId;
        }

        manager.updateCursor(newCursor, uid);
    }

    public static final class InboxCursorManagerCompanion {
        public InboxCursorManagerCompanion() {
        }

        public InboxCursorManagerCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void updateCursor(@NotNull InboxCursor newCursor, long uid) {
        Intrinsics.checkNotNullParameter(newCursor, "newCursor");
        this.cursor = newCursor;
        // Persists createAt and index through an InboxPrefs built around uid; the in-memory cursor
        // has already been replaced at this point.
        InboxPrefs intrinsics = new InboxPrefs(new CursorUserIdProvider(uid));
        intrinsics.setInboxCreateAt(newCursor.getCreateAt());
        intrinsics.setInboxCursor(newCursor.getIndex());
        Logger.i("Inbox", "InboxCursor.updateCursor: " + newCursor);
    }
}
