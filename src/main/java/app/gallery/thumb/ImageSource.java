/*
 * Supplies an image's input stream and a hook to release it.
 */
package app.gallery.thumb;

import java.io.InputStream;

public interface ImageSource {
    InputStream getInputStream();
    void release();
}
