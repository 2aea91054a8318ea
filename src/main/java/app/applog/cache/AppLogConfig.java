/*
 * An immutable value holding a config's id, business name, business version, table name and md5
 * string, with equals, hashCode and toString over all five fields. The constructor rejects a null
 * for any of the four strings.
 */
package app.applog.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogConfig {

  public final int id;

  @NotNull
  public final String business;

  @NotNull
  public final String businessVersion;

  @NotNull
  public final String tableName;

  @NotNull
  public final String md5;

  public AppLogConfig(int id, @NotNull String business, @NotNull String businessVersion,
      @NotNull String tableName, @NotNull String md5) {
    Intrinsics.checkParameterIsNotNull(business, "business");
    Intrinsics.checkParameterIsNotNull(businessVersion, "businessVersion");
    Intrinsics.checkParameterIsNotNull(tableName, "tableName");
    Intrinsics.checkParameterIsNotNull(md5, "md5");
    this.id = id;
    this.business = business;
    this.businessVersion = businessVersion;
    this.tableName = tableName;
    this.md5 = md5;
  }

  public final int getId() {
    return id;
  }

  @NotNull
  public final String getBusiness() {
    return business;
  }

  @NotNull
  public final String getBusinessVersion() {
    return businessVersion;
  }

  @NotNull
  public final String getTableName() {
    return tableName;
  }

  @NotNull
  public final String getMd5() {
    return md5;
  }

  /**
   * Two configs are equal only when the ids match and all four strings are equal, so configs that
   * differ only in md5 are not equal.
   */
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof AppLogConfig) {
        AppLogConfig config = (AppLogConfig) other;
        if (this.id == config.id && Intrinsics.areEqual(this.business, config.business) && Intrinsics.areEqual(this.businessVersion, config.businessVersion) && Intrinsics
            .areEqual(this.tableName, config.tableName) && Intrinsics.areEqual(this.md5, config.md5)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the fields together as ((id*31 + business)*31 + businessVersion)*31 + tableName + md5,
   * where each name stands for that string's hash; tableName and md5 are added at the same weight.
   * For example, id 1 with four empty strings gives 31 → 961 → 29791.
   */
  public int hashCode() {
    int result = this.id;
    String value = this.business;
    int lastHash = 0;
    int partial = (value != null ? value.hashCode() : 0) + result * 31;
    value = this.businessVersion;
    result = (value != null ? value.hashCode() : 0) + partial * 31;
    value = this.tableName;
    partial = (value != null ? value.hashCode() : 0) + result * 31;
    value = this.md5;
    if (value != null) {
      lastHash = value.hashCode();
    }

    return partial + lastHash;
  }

  /**
   * The output begins with the label AppLogConfigBean, not the class name, followed by each field
   * as name=value.
   */
  @NotNull
  public String toString() {
    int idValue = this.id;
    String businessValue = this.business;
    String versionValue = this.businessVersion;
    String tableValue = this.tableName;
    String md5Value = this.md5;
    StringBuilder builder = new StringBuilder();
    builder.append("AppLogConfigBean(id=");
    builder.append(idValue);
    builder.append(", business=");
    builder.append(businessValue);
    builder.append(", businessVersion=");
    builder.append(versionValue);
    builder.append(", tableName=");
    builder.append(tableValue);
    builder.append(", md5=");
    builder.append(md5Value);
    builder.append(")");
    return builder.toString();
  }
}
