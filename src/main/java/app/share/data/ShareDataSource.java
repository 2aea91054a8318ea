/*
 * Supplies a share key string and a string-to-string share map.
 */
package app.share.data;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ShareDataSource {
    @NotNull String getShareKey();
    @NotNull Map<String,String> getShareMap();
}
