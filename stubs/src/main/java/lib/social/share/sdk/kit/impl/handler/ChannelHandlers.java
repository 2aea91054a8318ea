/*
 * Turns a share into local Android work: getHandler wraps share, which falls back to the content's
 * own channel when none is given and builds the message with textOf. It then copies to the
 * clipboard, opens an SMS intent, targets the package from packageOf, or opens a chooser. It
 * returns false on null input, a missing clipboard, a target app that does not resolve, or a
 * failed start.
 */
package lib.social.share.sdk.kit.impl.handler;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.kit.impl.handler.base.ChannelHandler;

/**
 * Stands in for the outside share SDK's channel handlers (no registry serves the SDK). The local work of
 * a share: an ACTION_SEND intent with the title, text and link (and a content:// image as stream), aimed at
 * the channel's app (WeChat, QQ, DingTalk), an SMS intent, the system chooser, or the clipboard for
 * COPY_LINK. A channel whose app is not installed shares nothing (false). No network.
 */
public final class ChannelHandlers {
    private ChannelHandlers() {
    }

    public static ChannelHandler getHandler(final Context context, final ShareChannel channel) {
        return content -> share(context, channel, content);
    }

    static String packageOf(ShareChannel channel) {
        if (channel == null) {
            return null;
        }
        switch (channel) {
            case WX:
            case WX_TIMELINE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case DINGDING:
                return "com.alibaba.android.rimet";
            default:
                return null;
        }
    }

    static String textOf(ShareContent content) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content.getText())) {
            text.append(content.getText());
        }
        if (!TextUtils.isEmpty(content.getTargetUrl())) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(content.getTargetUrl());
        }
        if (text.length() == 0 && !TextUtils.isEmpty(content.getTitle())) {
            text.append(content.getTitle());
        }
        return text.toString();
    }

    static boolean share(Context context, ShareChannel channel, ShareContent content) {
        if (context == null || content == null) {
            return false;
        }
        if (channel == null) {
            channel = content.getShareChannel();
        }
        String text = textOf(content);
        if (channel == ShareChannel.COPY_LINK) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(content.getTitle(), text));
            return true;
        }
        Intent intent;
        if (channel == ShareChannel.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            String image = content.getImagePath() != null ? content.getImagePath() : content.getImageUrl();
            if (image != null && image.startsWith("content://")) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            if (!TextUtils.isEmpty(content.getTitle())) {
                intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
            }
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        String packageName = packageOf(channel);
        if (packageName != null) {
            intent.setPackage(packageName);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
        } else if (channel != ShareChannel.SMS) {
            intent = Intent.createChooser(intent, content.getTitle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
