/*
 * Holds the data for one notification. Identity and text are set in the constructor. Display
 * options such as priority, color, sound, vibration, lock screen visibility and the tap intent are
 * public mutable fields, left null or at their defaults until a caller fills them. withDefaults
 * fills sound and vibration from the shared NotificationDefaults. Equality, hashing and toString
 * cover only id, channelId, title, content and icon, so two wrappers that differ only in options
 * compare equal.
 */
package app.notification2;

import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationWrapper {
  @NotNull
  public static final NotificationDefaults defaults = new NotificationDefaults(null);
  public int id;
  @NotNull
  public String channelId;
  @NotNull
  public String title;
  @NotNull
  public String content;
  public int icon;
  public boolean visible = true;
  public boolean cancelable = true;
  public int flags = 16;
  public boolean sticky = true;
  @Nullable
  public Integer priority;
  @Nullable
  public Integer color;
  public boolean alertOnce;
  @Nullable
  public Uri sound;
  @Nullable
  public long[] vibratePattern;
  /** Lock screen visibility of the channel; null leaves it public. */
  @Nullable
  public Integer lockscreenVisibility;
  @Nullable
  public PendingIntent pendingIntent;

  public final void setPendingIntent(@Nullable PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  public final boolean isVisible() {
    return this.cancelable;
  }

  @NotNull
  public final String getChannelId() {
    return this.channelId;
  }

  @NotNull
  public final String getContent() {
    return this.content;
  }

  public final boolean isCancelable() {
    return this.sticky;
  }

  public final int getFlags() {
    return this.flags;
  }

  public final int getIcon() {
    return this.icon;
  }

  @Nullable
  public final Integer getPriority() {
    return this.priority;
  }

  @Nullable
  public final Integer getColor() {
    return this.color;
  }

  public final int getId() {
    return this.id;
  }

  public final boolean isVibrate() {
    return this.visible;
  }

  public final boolean isAlertOnce() {
    return this.alertOnce;
  }

  @Nullable
  public final PendingIntent getPendingIntent() {
    return this.pendingIntent;
  }

  @Nullable
  public final Uri getSound() {
    return this.sound;
  }

  @NotNull
  public final String getTitle() {
    return this.title;
  }

  @Nullable
  public final long[] getVibratePattern() {
    return this.vibratePattern;
  }

  public NotificationWrapper(int id, @NotNull String channelId, @NotNull String title, @NotNull String content,
      int icon) {
    Intrinsics.checkNotNullParameter(channelId, "channelId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    this.id = id;
    this.channelId = channelId;
    this.title = title;
    this.content = content;
    this.icon = icon;
  }

  @NotNull
  public final NotificationWrapper withDefaults() {
    // Overwrites any sound or vibration set earlier and returns this for chaining; each call gets
    // a fresh pattern array, so editing it leaves the defaults unchanged.
    this.vibratePattern = defaults.getDefaultVibratePattern();
    this.sound = defaults.getDefaultSound();
    return this;
  }

  @NotNull
  public String toString() {
    return "NotificationWrapper(notifyId=" + this.id + ", channelId=" + this.channelId + ", title=" + this.title
        + ", content=" + this.content + ", icon=" + this.icon + ")";
  }

  @Override
  public int hashCode() {
    // The hash is ((((id*31 + h(channelId))*31 + h(title))*31 + h(content))*31 + icon), with a
    // null string counted as 0, since the public fields can be reassigned after the constructor's
    // checks. Example with id 1, string hashes 1, 2 and 3, and icon 5: 992, then 30814, then
    // 30817*31+5 = 955332.
    int result = Integer.hashCode(this.id) * 31;
    String value = this.channelId;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.title;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.content;
    return (result + (value != null ? value.hashCode() : 0)) * 31 + Integer.hashCode(this.icon);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Compares the same five fields as hashCode, so equal wrappers always hash alike;
    // Intrinsics.areEqual treats two null strings as equal.
    if (this != other) {
      if (other instanceof NotificationWrapper) {
        NotificationWrapper that = (NotificationWrapper) other;
        if (this.id == that.id && Intrinsics.areEqual(this.channelId, that.channelId)
            && Intrinsics.areEqual(this.title, that.title)
            && Intrinsics.areEqual(this.content, that.content)) {
          if (this.icon == that.icon) {
            return true;
          }
        }
      }

      return false;
    }
    return true;
  }

  public static final class NotificationDefaults {
    @NotNull
    public final Uri getDefaultSound() {
      // 2 is RingtoneManager.TYPE_NOTIFICATION; throws if no default Uri comes back.
      Uri defaultUri = RingtoneManager.getDefaultUri(2);
      Intrinsics.checkExpressionValueIsNotNull(defaultUri, "RingtoneManager.getDefau\u2026anager.TYPE_NOTIFICATION)");
      return defaultUri;
    }

    @NotNull
    public final long[] getDefaultVibratePattern() {
      // Timings are in milliseconds, alternating wait and vibrate: no delay, 500 on, 500 off, 500
      // on.
      return new long[] { 0L, 500L, 500L, 500L };
    }

    public NotificationDefaults() {
    }

    public NotificationDefaults(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
