/*
 * Recognises invitation codes and fission links in clipboard text and passes them on.
 * matchesScheme accepts text that starts with the ttfission prefix, or that contains a match for a
 * configured clipboard pattern, in which case the matched substring becomes the invitation code.
 * handleClipboard then either stores that code, or decodes the fission text into a deep link and
 * checks its scheme against the app's scheme list. In that case it saves any ug_code from the
 * link's zlink_data parameter and dispatches the link on the main thread through LinkDispatcher
 * and FissionHelper. The fields keep the last accepted text, clipboard data and invitation code
 * between calls.
 */
package app.deeplink.fission;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clipboard.ClipState;
import app.clipboard.ClipboardChecker;
import app.clipboard.DeepLinkDependAccessor;
import app.clipboard.LinkHandler;
import app.report.LinkDispatcher;
import app.clipboard.util.CollectionUtils;
import app.clipboard.util.JsonUtils;
import app.clipboard.util.LocalStore;
import app.clipboard.util.TextTransform;
import app.clipboard.util.ThreadUtils2;
import app.guard.ConfigLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipLinkHandler implements LinkHandler {
    /**
     * Text last accepted by handleClipboard; kept until the next accepted text or setMatchedLink.
     */
    public String matchedLink;
    /**
     * Cleared at the start of each handleClipboard call; matchesScheme sets it when a configured
     * pattern matches.
     */
    public String invitationCode;
    /**
     * Compiled patterns keyed by their source string, created on first use so that each pattern
     * that compiles is compiled only once per handler.
     */
    public Map<String, Pattern> patternCache;
    public ClipData clipData;

    public ClipData getClipData() {
        return clipData;
    }

    public String getMatchedLink() {
        return matchedLink;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Reads ug_code from the JSON in zlink_data; empty or null input is returned unchanged.
     */
    public String parseUgCode(String zlinkData) {
        if (TextUtils.isEmpty(zlinkData)) {
            return zlinkData;
        } else {
            JSONObject jo = null;

            try {
                jo = new JSONObject(zlinkData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String ugCode = JsonUtils.get(jo, "ug_code");
            return ugCode;
        }
    }

    /**
     * Pulls zlink_data from the deep link's query and saves its ug_code; a missing parameter or
     * code stores nothing.
     */
    public void handleZlinkUri(String deepLink) {
        Uri mRefersUri = null;
        if (!TextUtils.isEmpty(deepLink)) {
            Uri uri = Uri.parse(deepLink);
            mRefersUri = uri;
        }

        String zlinkData = null;

        try {
            if (mRefersUri != null) {
                zlinkData = mRefersUri.getQueryParameter("zlink_data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String invitation_code = this.parseUgCode(zlinkData);
        if (TextUtils.isEmpty(invitation_code)) {
            return;
        }
        this.saveInvitationCode(invitation_code);
    }

    /**
     * Stores the code only if no invitation code is stored yet and it differs from the user's own
     * code, so the first accepted code wins. With invitation_code already ABC, a later XYZ is
     * ignored.
     */
    public void saveInvitationCode(String invitationCode) {
        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }
        LocalStore localStore = LocalStore.getInstance(DeepLinkApi.getApplication());
        if (localStore == null) {
            return;
        }
        String old_invitationCode = localStore.getString("invitation_code", "");
        String self_invitationCode = localStore.getString("self_invitation_code", "");
        // Never store the user's own code as the inviting one
        if (self_invitationCode.equals(invitationCode)) {
            return;
        }
        if (TextUtils.isEmpty(old_invitationCode)) {
            localStore.putString("invitation_code", invitationCode);
        }
    }

    public void setMatchedLink(String matchedLink) {
        this.matchedLink = matchedLink;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    @Override
    public boolean handleClipboard(Context context, ClipState state, String matchWithoutPrefix, ClipData clipData) {
        boolean handled = false;
        // Reset first so that a code left from an earlier call cannot count as a match in this
        // one.
        this.invitationCode = null;
        if (this.matchesScheme(clipData, matchWithoutPrefix)) {
            // A pattern match saves the code and returns without dispatching anything; only
            // prefixed fission text reaches the decode-and-dispatch branch.
            if (!TextUtils.isEmpty(invitationCode)) {
                this.matchedLink = matchWithoutPrefix;
                this.clipData = clipData;
                this.saveInvitationCode(invitationCode);
                handled = true;
            } else {
                String deepLink = this.decodeFission(matchWithoutPrefix);
                // The decoded link must use a scheme from the app's list, else the text is not
                // handled.
                if (this.isSchemeAllowed(deepLink)) {
                    this.matchedLink = matchWithoutPrefix;
                    this.clipData = clipData;
                    this.handleZlinkUri(deepLink);
                    handled = true;
                    this.startDispatch(state, clipData, deepLink, matchWithoutPrefix);
                }
            }
        }

        return handled;
    }

    /**
     * Turns prefixed fission text into a deep link string via TextTransform with the ttfission
     * key; empty input comes back unchanged.
     */
    public String decodeFission(String matchText) {
        if (TextUtils.isEmpty(matchText)) {
            return matchText;
        }
        String deepLink = TextTransform.transform(matchText, "ttfission");
        return deepLink;
    }

    /**
     * Same decode and zlink_data lookup as handleZlinkUri, but it returns the ug_code instead of
     * saving it, or an empty string for empty input.
     */
    public String extractUgCode(String matchText) {
        if (TextUtils.isEmpty(matchText)) {
            return "";
        } else {
            String deepLink = this.decodeFission(matchText);
            Uri referUri = null;
            if (!TextUtils.isEmpty(deepLink)) {
                Uri uri = Uri.parse(deepLink);
                referUri = uri;
            }

            String zlinkData = null;

            try {
                if (referUri != null) {
                    zlinkData = referUri.getQueryParameter("zlink_data");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String ugCode = this.parseUgCode(zlinkData);
            return ugCode;
        }
    }

    /**
     * Does nothing for an empty link or text, or when no IDeepLinkDepend is registered. Otherwise
     * it makes sure deliverLink runs on the main thread, either directly or through a posted
     * Runnable.
     */
    public final void startDispatch(final ClipState state, final ClipData clipData, final String deepLink,
                               final String matchText) {
        if (TextUtils.isEmpty(deepLink) || TextUtils.isEmpty(matchText)) {
            return;
        }
        if (DeepLinkDependAccessor.getDepend() == null) {
            return;
        }
        if (ThreadUtils2.isMainThread()) {
            this.deliverLink(state, clipData, deepLink, matchText);
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                public void run() {
                    ClipLinkHandler.this.deliverLink(state, clipData, deepLink, matchText);
                }
            });
        }
    }

    public void onUriReceived(Uri uri) {
    }

    @Override
    public boolean handleLink(ClipState state, String matchWithoutPrefix, ClipData clipData) {
        // Unlike handleClipboard, this neither resets nor saves the invitation code and leaves
        // matchedLink and clipData untouched, though matchesScheme still sets invitationCode on a
        // pattern match. Text counts as handled only if decoding it yields a link with an allowed
        // scheme.
        boolean handled = false;
        if (matchesScheme(clipData, matchWithoutPrefix)) {
            String deepLink = decodeFission(matchWithoutPrefix);
            if (isSchemeAllowed(deepLink)) {
                startDispatch(state, clipData, deepLink, matchWithoutPrefix);
                handled = true;
            }
        }
        return handled;
    }

    public void onLinkIgnored(String text) {
    }

    @Override
    public boolean isSchemeAllowed(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        } else {
            Uri uri = null;

            try {
                uri = Uri.parse(deepLink);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (uri == null) {
                return false;
            } else {
                String scheme = uri.getScheme();
                List<String> schemes = DeepLinkApi.getDeepLinkDepend().getSchemeList();
                if (TextUtils.isEmpty(scheme)) {
                    return false;
                } else if (schemes != null && !schemes.isEmpty()) {
                    for (String str : schemes) {
                        if (scheme.equals(str)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public boolean handleDelayed(ClipState state, long lastDeliver, ClipData clipData) {
        boolean handled = false;

        try {
            handled = ClipboardChecker.getInstance().handleDelayed(state, lastDeliver, clipData);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return handled;
    }

    // Matches the "ttfission" prefix or any configured clipboard pattern; a pattern match stores the invitation code
    public final boolean matchesScheme(ClipData clipData, String text) {
        if (!TextUtils.isEmpty(text) && text.startsWith("ttfission")) {
            return true;
        } else if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            List<String> patterns = ConfigLoader.getClipboardPatterns(DeepLinkApi.getApplication());
            if (!CollectionUtils.isEmpty(patterns)) {
                if (this.patternCache == null) {
                    this.patternCache = new HashMap<String, Pattern>();
                }

                // Patterns are tried in configured order and the first non-empty match wins.
                // matcher.group() returns the whole matched substring, so pattern [A-Z0-9]{6} on
                // "code ABC123 here" gives invitation code ABC123.
                for (String patternStr : patterns) {
                    Pattern pattern = this.patternCache.get(patternStr);

                    try {
                        // A pattern that fails to compile is caught, skipped and not cached, so it
                        // is tried again on the next call.
                        if (pattern == null) {
                            pattern = Pattern.compile(patternStr);
                            this.patternCache.put(patternStr, pattern);
                        }

                        Matcher matcher = pattern.matcher(text);
                        if (matcher.find()) {
                            String matchText = matcher.group();
                            if (!TextUtils.isEmpty(matchText)) {
                                this.invitationCode = matchText;
                                this.reportMatch(clipData, text, matchText);
                                return true;
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Sends the matched code as ug_code, with an empty extra object, to FissionHelper together
     * with the full clipboard text.
     */
    public final void reportMatch(ClipData clipData, String fullText, String matchedText) {
        if (TextUtils.isEmpty(matchedText)) {
            return;
        }
        JSONObject params = new JSONObject();
        JsonUtils.put(params, "ug_code", matchedText);
        JsonUtils.put(params, "extra", new JSONObject());
        FissionHelper.getInstance().processClipboardParams(clipData, fullText, params);
    }

    /**
     * When ClipboardChecker.matchUri recognises the text, null is sent in place of the deep link.
     * dispatchClipData takes the link (or null) as its text argument and the clipboard text as its
     * scheme argument, so the clipboard text is what may later be removed. Either way, the parsed
     * zlink_data parameters then go to FissionHelper.
     */
    public void deliverLink(ClipState state, ClipData clipData, String deepLink, String matchText) {
        LinkDispatcher.dispatchClipData(state, ClipboardChecker.getInstance().matchUri(clipData, matchText, deepLink) ? null : deepLink, matchText, clipData);
        JSONObject params = ClipboardChecker.getInstance().parseZlinkData(deepLink);
        FissionHelper.getInstance().processClipboardParams(clipData, matchText, params);
    }
}
