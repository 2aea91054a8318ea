/*
 * Logger2 subclass built with the name "page", shared through INSTANCE.
 */
package app.page;

import app.logging2.Logger2;

public final class PageKey extends Logger2 {
    public static final PageKey INSTANCE = new PageKey();

    public PageKey() {
        super("page");
    }
}
