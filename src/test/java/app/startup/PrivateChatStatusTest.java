/*
 * Feeds PrivateChatStatus.afterInvoke a common response carrying a base error of a given type and
 * code. A fake provider records which tip, toast, dialog or session expiry each response asks for.
 * Every call must return true, and the recorded list shows which answers produce something
 * visible, and in what order.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_base.proto.PB_Base$CommonResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatStatusTest {

    /**
     * Shared by the provider and the assertion. Each provider method except dismissDialog appends
     * one tagged entry.
     */
    private final List<String> shown = new ArrayList<>();

    private final ToastDialogProvider provider = new ToastDialogProvider() {
        public void showTip(String nlg) { shown.add("tip:" + nlg); }
        public void showToast(String message) { shown.add("toast:" + message); }
        public void showDialog(String title, String message, String confirmText, String schema, boolean cancelFocusable, String cancelText) {
            shown.add("dialog:" + title + "|" + message + "|" + confirmText + "|" + schema + "|" + cancelFocusable + "|" + cancelText);
        }
        public void dismissDialog() { }
        public void onSessionExpired() { shown.add("expired"); }
    };

    /**
     * Builds a fresh PrivateChatStatus for each answer, so no state carries over between calls.
     * The method, thread local and map passed alongside the response are generic or empty values.
     */
    private void answer(int type, int code) throws Exception {
        PB_Base$BaseError error = new PB_Base$BaseError();
        error.type = type;
        error.code = code;
        error.title = "T";
        error.eMessage = "M";
        error.schema = "hsnapsolve://x";
        error.confirmButton = "OK";
        error.cancelButton = "No";
        PB_Base$CommonResp resp = new PB_Base$CommonResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = error;
        assertTrue(new PrivateChatStatus(provider).afterInvoke(Object.class, Object.class.getMethod("toString"), resp,
                new ThreadLocal<>(), new HashMap<>(), "op"));
    }

    @Test
    public void theServersErrorTypeChoosesToastDialogOrSessionExpiry() throws Exception {
        answer(1, 0);
        answer(2, 0);
        answer(3, 0);
        answer(5, 2);
        answer(5, 1);
        answer(4, 0);
        // Six answers leave four entries. No tip is shown, the two dialogs differ only in their
        // cancelFocusable flag, and the last three answers together yield a single session expiry.
        assertEquals(List.of("toast:M", "dialog:T|M|OK|hsnapsolve://x|true|No", "dialog:T|M|OK|hsnapsolve://x|false|No",
                "expired"), shown);
    }
}
