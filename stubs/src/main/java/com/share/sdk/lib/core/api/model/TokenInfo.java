package com.share.sdk.lib.core.api.model;

import java.util.List;

/**
 * Stands in for the outside share SDK's recognised share token (no registry serves the SDK): what the
 * token dialogs show, its type and status, title, button text, cover images and the sharing user.
 */
public class TokenInfo {
    private int type;
    private int status;
    private String title;
    private String buttonText;
    private List<Image> images;
    private User user;

    public TokenInfo(int type, int status, String title, String buttonText, List<Image> images, User user) {
        this.type = type;
        this.status = status;
        this.title = title;
        this.buttonText = buttonText;
        this.images = images;
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<Image> getImages() {
        return images;
    }

    public User getUser() {
        return user;
    }

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class User {
        private final String name;

        public User(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
