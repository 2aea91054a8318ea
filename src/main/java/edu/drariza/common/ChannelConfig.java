package edu.drariza.common;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The long-connection channel settings of a room: the frontier url the priority channel connects
 * to, its backup, and the short-poll urls (the first is the general poll channel, each further one
 * runs one more poll channel). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class ChannelConfig extends AndroidMessage<ChannelConfig, ChannelConfig.Builder> {
  public static final ProtoAdapter<ChannelConfig> ADAPTER = new ProtoAdapter_ChannelConfig();

  public static final Parcelable.Creator<ChannelConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_FRONTIER_URL = "";

  public static final String DEFAULT_BACKUP_FRONTIER_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String frontier_url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String backup_frontier_url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> short_poll_url;

  /**
   * Both fieldless constructors give empty strings and an empty list rather than nulls, unlike a
   * direct call to the four-argument constructor.
   */
  public ChannelConfig() {
    this(DEFAULT_FRONTIER_URL, DEFAULT_BACKUP_FRONTIER_URL, java.util.Collections.<String>emptyList(), ByteString.EMPTY);
  }

  public ChannelConfig(ByteString unknownFields) {
    this(DEFAULT_FRONTIER_URL, DEFAULT_BACKUP_FRONTIER_URL, java.util.Collections.<String>emptyList(), unknownFields);
  }

  public ChannelConfig(String frontier_url, String backup_frontier_url, List<String> short_poll_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.frontier_url = frontier_url;
    this.backup_frontier_url = backup_frontier_url;
    // Taking an immutable copy means later edits to the caller's or the builder's list cannot
    // change this message.
    this.short_poll_url = Internal.immutableCopyOf("short_poll_url", short_poll_url);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.frontier_url = frontier_url;
    builder.backup_frontier_url = backup_frontier_url;
    // A mutable copy, so adding to the builder's list never touches this message's immutable one.
    builder.short_poll_url = Internal.copyOf("short_poll_url", short_poll_url);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelConfig)) return false;
    ChannelConfig o = (ChannelConfig) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(frontier_url, o.frontier_url)
        && Internal.equals(backup_frontier_url, o.backup_frontier_url)
        && short_poll_url.equals(o.short_poll_url);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (frontier_url != null ? frontier_url.hashCode() : 0);
      result = result * 37 + (backup_frontier_url != null ? backup_frontier_url.hashCode() : 0);
      // A list's hash depends on element order, so the same URLs in another order hash
      // differently, matching equals.
      result = result * 37 + short_poll_url.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (frontier_url != null) builder.append(", frontier_url=").append(frontier_url);
    if (backup_frontier_url != null) builder.append(", backup_frontier_url=").append(backup_frontier_url);
    // Strings are skipped only when null, so a default empty URL still prints as frontier_url=;
    // the list is skipped when empty.
    if (!short_poll_url.isEmpty()) builder.append(", short_poll_url=").append(short_poll_url);
    return builder.replace(0, 2, "ChannelConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelConfig, Builder> {
    public String frontier_url;

    public String backup_frontier_url;

    public List<String> short_poll_url;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      frontier_url = DEFAULT_FRONTIER_URL;
      backup_frontier_url = DEFAULT_BACKUP_FRONTIER_URL;
      short_poll_url = Internal.newMutableList();
    }

    public Builder frontier_url(String frontier_url) {
      this.frontier_url = frontier_url;
      return this;
    }

    public Builder backup_frontier_url(String backup_frontier_url) {
      this.backup_frontier_url = backup_frontier_url;
      return this;
    }

    public Builder short_poll_url(List<String> short_poll_url) {
      // Rejects a list holding a null element; otherwise the builder keeps the caller's list
      // itself, not a copy, until build() copies it.
      Internal.checkElementsNotNull(short_poll_url);
      this.short_poll_url = short_poll_url;
      return this;
    }

    @Override
    public ChannelConfig build() {
      return new ChannelConfig(frontier_url, backup_frontier_url, short_poll_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChannelConfig extends ProtoAdapter<ChannelConfig> {
    public ProtoAdapter_ChannelConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelConfig.class);
    }

    @Override
    public int encodedSize(ChannelConfig value) {
      // Each list element is counted as its own tag-3 field, and the total must equal what encode
      // writes because a parent uses it as this message's length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.frontier_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.backup_frontier_url)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.short_poll_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelConfig value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.frontier_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backup_frontier_url);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.short_poll_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.frontier_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.backup_frontier_url(ProtoAdapter.STRING.decode(reader)); break;
          // Appends rather than replaces, so every tag-3 occurrence is kept; occurrences a, b, c
          // in that order give [a, b, c].
          case 3: builder.short_poll_url.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped bytes are kept by the reader and attached below as unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChannelConfig redact(ChannelConfig value) {
      // Only unknown fields are dropped; all three URL fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
