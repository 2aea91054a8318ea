package lib.social.share.sdk.core.api.model;

import android.graphics.Bitmap;

import app.sdk.share.core.api.model.content.ShareContentType;
import app.sdk.share.core.api.model.content.ShareLayout;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import com.share.sdk.lib.core.api.model.StreamCopier;
import k.i.f1.a.b.b.dialog.ShareDialog;
import lib.social.share.sdk.core.api.callback.ShareReporter;

/**
 * Stands in for the outside share SDK's ShareContent (no registry serves the SDK): what one share carries,
 * the channel, texts, links and image. Only the members the app calls; the decompiler named the text, link
 * and channel by several names, each reads the same field.
 */
public class ShareContent {
    private ShareChannel channel;
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private Bitmap image;
    private String fileName;
    private String fileUrl;
    private String filePath;
    private String videoUrl;
    private String videoPath;
    private String audioUrl;
    private String shareKey;
    private String imagePath;
    private ShareLayout layout;
    private ShareContentType contentType;
    private ShareReporter reporter;
    private ShareExtras extraParams;
    private ShareDialog shareDialog;
    private StreamCopier tokenInfo;

    public String getImagePath() {
        return imagePath;
    }

    public ShareLayout getLayout() {
        return layout;
    }

    public ShareContentType getContentType() {
        return contentType;
    }

    public ShareReporter getReporter() {
        return reporter;
    }

    public ShareExtras getExtraParams() {
        return extraParams;
    }

    /** The loading dialog this content brings for its panel; null: the panel's default. */
    public ShareDialog getShareDialog() {
        return shareDialog;
    }

    public ShareChannel getChannel() {
        return channel;
    }

    public ShareChannel getChannelType() {
        return channel;
    }

    public ShareChannel getShareChannel() {
        return channel;
    }

    public void setChannelType(ShareChannel channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSummary() {
        return text;
    }

    public String getDescription() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getShareKey() {
        return shareKey;
    }

    /** The share token the token dialogs show; null when the share has none. */
    public StreamCopier getTokenInfo() {
        return tokenInfo;
    }

    public static class Builder {
        private final ShareContent content = new ShareContent();

        public Builder setChannel(ShareChannel channel) {
            content.channel = channel;
            return this;
        }

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setText(String text) {
            content.text = text;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            content.targetUrl = targetUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setImage(Bitmap image) {
            content.image = image;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            content.imagePath = imagePath;
            return this;
        }

        public Builder setLayout(ShareLayout layout) {
            content.layout = layout;
            return this;
        }

        public Builder setContentType(ShareContentType contentType) {
            content.contentType = contentType;
            return this;
        }

        public Builder setReporter(ShareReporter reporter) {
            content.reporter = reporter;
            return this;
        }

        public Builder setExtraParams(ShareExtras extraParams) {
            content.extraParams = extraParams;
            return this;
        }

        public Builder setTokenInfo(StreamCopier tokenInfo) {
            content.tokenInfo = tokenInfo;
            return this;
        }

        public ShareContent build() {
            return content;
        }
    }
}
