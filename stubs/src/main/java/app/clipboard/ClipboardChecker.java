// Stands in for the UG deeplink SDK's clipboard checker (the decompiler put it in app.clipboard; the
// repo's copy there needs the SDK's link handlers, fission helper, device fingerprint and monitor,
// which exist nowhere): the two clipboard-text helpers the app calls, as the SDK's copy does them.
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClipboardChecker {
    private static final ClipboardChecker INSTANCE = new ClipboardChecker();

    public static ClipboardChecker getInstance() {
        return INSTANCE;
    }

    /**
     * The texts of the clip's items, in order; items without text are dropped. Null or itemless
     * data gives an empty list.
     */
    public List<String> extractTexts(ClipData data) {
        if (data == null || data.getItemCount() <= 0) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.getItemCount(); i++) {
            ClipData.Item item = data.getItemAt(i);
            if (item == null || TextUtils.isEmpty(item.getText())) {
                continue;
            }
            list.add(item.getText().toString());
        }
        return list;
    }

    /**
     * Writes the clip back without the items whose text is exactly text; when every item matched,
     * an empty plain-text clip takes their place.
     */
    public void removeMatchingText(String text, ClipData data) {
        if (TextUtils.isEmpty(text) || data == null || DeepLinkApi.getApplication() == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) DeepLinkApi.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        ClipData clipData = null;
        List<ClipData.Item> kept = new ArrayList<>();
        for (int i = 0; i < data.getItemCount(); i++) {
            ClipData.Item item = data.getItemAt(i);
            if (item != null && (item.getText() == null || !text.equals(item.getText().toString()))) {
                kept.add(item);
            }
        }
        if (!kept.isEmpty()) {
            clipData = new ClipData(data.getDescription(), kept.get(0));
            for (int i = 1; i < kept.size(); i++) {
                clipData.addItem(kept.get(i));
            }
        }
        try {
            if (clipData != null) {
                cm.setPrimaryClip(clipData);
            } else if (data.getItemCount() > 0) {
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Throwable ignored) {
        }
    }
}
