/*
 * Gson model for one entry, an HTML path and a list of URL prefixes, compared by value in equals
 * and hashCode.
 */
package app.classroom.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeynoteGeckoItem {

  @SerializedName("html_path")
  @Nullable
  public String htmlPath;

  @SerializedName("prefix_list")
  @Nullable
  public List<String> urlPrefixList;

  @Nullable
  public final String getHtmlPath() {
    return htmlPath;
  }

  @Nullable
  public final List<String> getUrlPrefixList() {
    return urlPrefixList;
  }

  @NotNull
  public String toString() {
    return "KeynoteGeckoItem(htmlPath=" + this.htmlPath + ", urlPrefixList=" + this.urlPrefixList
        + ")";
  }

  public int hashCode() {
    String path = this.htmlPath;
    // Combines the two fields as 31 times the path hash plus the list hash, a null counting as 0;
    // with both null the result is 0.
    int result = (path != null ? path.hashCode() : 0) * 31;
    List<String> prefixes = this.urlPrefixList;
    return result + (prefixes != null ? prefixes.hashCode() : 0);
  }

  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (!(o instanceof KeynoteGeckoItem)) {
        return false;
      }

      KeynoteGeckoItem other = (KeynoteGeckoItem)o;
      // Equal only when both fields match, nulls matching nulls, which keeps equals consistent
      // with hashCode.
      if (!Intrinsics.areEqual(this.htmlPath, other.htmlPath)
          || !Intrinsics.areEqual(this.urlPrefixList, other.urlPrefixList)) {
        return false;
      }
    }

    return true;
  }
}
