package com.share.sdk.lib.core.api.model;

/**
 * Stands in for the outside share SDK's share-token info (no registry serves the SDK; the callers import
 * it under this name): the title, the token text to copy and the tips that the token dialogs show.
 */
public class StreamCopier {
    private String title;
    private String content;
    private String tips;

    public StreamCopier(String title, String content, String tips) {
        this.title = title;
        this.content = content;
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }
}
