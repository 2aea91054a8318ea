/*
 * Defines the immutable protobuf message that lists the data URLs and template URLs of an
 * interactive page plus an optional InteractiveVersion, along with its Builder and Wire
 * ProtoAdapter. The two URL fields are repeated strings: decoding appends one element per
 * occurrence of tag 1 or 2 to the Builder's lists, and build() passes those lists to the
 * constructor. version has no default constant, so it stays null when absent, and both encode and
 * encodedSize skip it in that case. An unmappable version number is kept as an unknown field, as
 * are undeclared tags.
 */
package edu.drariza.page;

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
 * Where an interactive page loads its data and template from. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class InteractiveInfo extends AndroidMessage<InteractiveInfo, InteractiveInfo.Builder> {
  /**
   * Declared ahead of CREATOR so that newCreator sees an initialised adapter.
   */
  public static final ProtoAdapter<InteractiveInfo> ADAPTER = new ProtoAdapter_InteractiveInfo();

  public static final Parcelable.Creator<InteractiveInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Repeated field: each string goes on the wire as its own tag 1 entry, in list order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> interactive_data_urls;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> interactive_template_urls;

  /**
   * The engine the page's URLs are built for (the lego params manager reads it); null when absent.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.page.InteractiveVersion#ADAPTER"
  )
  public final InteractiveVersion version;

  public InteractiveInfo(List<String> interactive_data_urls, List<String> interactive_template_urls) {
    // The two-list constructors leave version null, so messages made through them omit tag 3 when
    // encoded.
    this(interactive_data_urls, interactive_template_urls, null, ByteString.EMPTY);
  }

  public InteractiveInfo(List<String> interactive_data_urls, List<String> interactive_template_urls, ByteString unknownFields) {
    this(interactive_data_urls, interactive_template_urls, null, unknownFields);
  }

  public InteractiveInfo(List<String> interactive_data_urls, List<String> interactive_template_urls, InteractiveVersion version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call list methods on these fields with no null check, so they
    // are expected to hold non-null lists.
    this.interactive_data_urls = Internal.immutableCopyOf("interactive_data_urls", interactive_data_urls);
    this.interactive_template_urls = Internal.immutableCopyOf("interactive_template_urls", interactive_template_urls);
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own lists from Internal.copyOf, which is what later appends and setters
    // work on.
    builder.interactive_data_urls = Internal.copyOf("interactive_data_urls", interactive_data_urls);
    builder.interactive_template_urls = Internal.copyOf("interactive_template_urls", interactive_template_urls);
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InteractiveInfo)) return false;
    InteractiveInfo o = (InteractiveInfo) other;
    // Lists compare element by element in order, so ["a","b"] and ["b","a"] are not equal.
    return unknownFields().equals(o.unknownFields())
        && interactive_data_urls.equals(o.interactive_data_urls)
        && interactive_template_urls.equals(o.interactive_template_urls)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + interactive_data_urls.hashCode();
      result = result * 37 + interactive_template_urls.hashCode();
      // version is the only field here that can be null, hence the guard.
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are omitted, so a message with only a version prints just
    // "InteractiveInfo{version=...}".
    if (!interactive_data_urls.isEmpty()) builder.append(", interactive_data_urls=").append(interactive_data_urls);
    if (!interactive_template_urls.isEmpty()) builder.append(", interactive_template_urls=").append(interactive_template_urls);
    if (version != null) builder.append(", version=").append(version);
    return builder.replace(0, 2, "InteractiveInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InteractiveInfo, Builder> {
    public List<String> interactive_data_urls;

    public List<String> interactive_template_urls;

    public InteractiveVersion version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starting with empty lists lets decode append straight into them. version is left null,
      // because there is no default for it.
      interactive_data_urls = Internal.newMutableList();
      interactive_template_urls = Internal.newMutableList();
    }

    public Builder interactive_data_urls(List<String> interactive_data_urls) {
      Internal.checkElementsNotNull(interactive_data_urls);
      // Stores the caller's list itself after the element check, so changes made to that list
      // before build() are reflected.
      this.interactive_data_urls = interactive_data_urls;
      return this;
    }

    public Builder interactive_template_urls(List<String> interactive_template_urls) {
      Internal.checkElementsNotNull(interactive_template_urls);
      this.interactive_template_urls = interactive_template_urls;
      return this;
    }

    public Builder version(InteractiveVersion version) {
      this.version = version;
      return this;
    }

    @Override
    public InteractiveInfo build() {
      return new InteractiveInfo(interactive_data_urls, interactive_template_urls, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InteractiveInfo extends ProtoAdapter<InteractiveInfo> {
    public ProtoAdapter_InteractiveInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, InteractiveInfo.class);
    }

    @Override
    public int encodedSize(InteractiveInfo value) {
      // The null guard on version here must match the one in encode, or the computed size will
      // disagree with the bytes written.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.interactive_data_urls)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.interactive_template_urls)
          + (value.version != null ? InteractiveVersion.ADAPTER.encodedSizeWithTag(3, value.version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InteractiveInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.interactive_data_urls);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.interactive_template_urls);
      // A null version writes nothing for tag 3, so decoding the result gives null again.
      if (value.version != null) InteractiveVersion.ADAPTER.encodeWithTag(writer, 3, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InteractiveInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence appends one string in arrival order. For example, tag 1 "a", then tag
          // 2 "t", then tag 1 "b" yields data ["a","b"] and template ["t"].
          case 1: builder.interactive_data_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.interactive_template_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.version(InteractiveVersion.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmappable version number is kept under tag 3 as a VARINT unknown field, and
              // version stays null or keeps an earlier value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and merges the reader's buffered unknowns into
      // the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InteractiveInfo redact(InteractiveInfo value) {
      // Drops only the unknown bytes. Both URL lists and version are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
