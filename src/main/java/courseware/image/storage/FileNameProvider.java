/*
 * Turns a URL into a file name; each implementation sets the rule.
 */
package courseware.image.storage;

import org.jetbrains.annotations.NotNull;

public interface FileNameProvider {

    @NotNull
    String toFileName(@NotNull String url);
}
