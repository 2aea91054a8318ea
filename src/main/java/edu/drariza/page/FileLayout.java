/*
 * Holds four nullable Float insets as an immutable Wire message that can also be passed through an
 * Android Parcel via CREATOR. Values come in through the constructors or the Builder, whose fields
 * start at 0.0f. ProtoAdapter_FileLayout writes them as tags 1 to 4 and reads them back through a
 * fresh Builder, so a tag missing from the input stays 0.0f rather than null. Any other tag is
 * kept as raw unknown bytes, which newBuilder, equals, hashCode and encode all carry along and
 * only redact drops.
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

import okio.ByteString;

/**
 * Where a static page's image sits in the courseware view: each edge's inset as a fraction of the
 * view (right and bottom measured from the right and bottom edges). Callers show no wire tags:
 * fields are numbered in declaration order.
 */
public final class FileLayout extends AndroidMessage<FileLayout, FileLayout.Builder> {
  /**
   * encodedSize, encode, decode and redact all go through this one adapter, and both constructors
   * hand it to the superclass.
   */
  public static final ProtoAdapter<FileLayout> ADAPTER = new ProtoAdapter_FileLayout();

  public static final Parcelable.Creator<FileLayout> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder seeds each field with these defaults. A default is still written on encode, because
   * only null fields are skipped.
   */
  public static final Float DEFAULT_LEFT = 0.0f;

  public static final Float DEFAULT_TOP = 0.0f;

  public static final Float DEFAULT_RIGHT = 0.0f;

  public static final Float DEFAULT_BOTTOM = 0.0f;

  /**
   * Tag numbers here must match the case labels in decode and the tags in encode and encodedSize;
   * changing one alone breaks round trips.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float left;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float top;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float right;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float bottom;

  /**
   * Any argument may be null, and the adapter then leaves that field out of the encoding.
   */
  public FileLayout(Float left, Float top, Float right, Float bottom) {
    this(left, top, right, bottom, ByteString.EMPTY);
  }

  /**
   * The arguments are stored unchecked, so values such as 1.5f, a negative inset or NaN are
   * accepted as given.
   */
  public FileLayout(Float left, Float top, Float right, Float bottom, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Copies all four fields and the unknown bytes, so calling build() on an unchanged builder gives
   * a layout equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.left = left;
    builder.top = top;
    builder.right = right;
    builder.bottom = bottom;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes must match exactly, so two layouts with equal insets but different extra tags
   * are unequal. Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileLayout)) return false;
    FileLayout o = (FileLayout) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(left, o.left)
        && Internal.equals(top, o.top)
        && Internal.equals(right, o.right)
        && Internal.equals(bottom, o.bottom);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed, so a layout whose hash really is 0 recomputes it on every
    // call; the fields are final, so the result is the same each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with unknown-bytes hash h and left = 0.0f (hash 0), this step gives h*37 + 0. A
      // null field also adds 0, so null and 0.0f hash alike even though equals tells them apart.
      result = result * 37 + (left != null ? left.hashCode() : 0);
      result = result * 37 + (top != null ? top.hashCode() : 0);
      result = result * 37 + (right != null ? right.hashCode() : 0);
      result = result * 37 + (bottom != null ? bottom.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (left != null) builder.append(", left=").append(left);
    if (top != null) builder.append(", top=").append(top);
    if (right != null) builder.append(", right=").append(right);
    if (bottom != null) builder.append(", bottom=").append(bottom);
    // Swaps the first field's leading ", " for the class prefix, so left=0.5 alone gives
    // "FileLayout{left=0.5}". With all fields null the builder is empty, replace clamps its end to
    // length 0, and the result is "FileLayout{}".
    return builder.replace(0, 2, "FileLayout{").append('}').toString();
  }

  /**
   * decode uses this class, and callers can use it too. Its fields are public, so they can be set
   * directly without the fluent setters.
   */
  public static final class Builder extends Message.Builder<FileLayout, Builder> {
    public Float left;

    public Float top;

    public Float right;

    public Float bottom;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      left = DEFAULT_LEFT;
      top = DEFAULT_TOP;
      right = DEFAULT_RIGHT;
      bottom = DEFAULT_BOTTOM;
    }

    /**
     * Each setter returns this for chaining and accepts null, which replaces the 0.0f default and
     * leaves the field out of the encoding.
     */
    public Builder left(Float left) {
      this.left = left;
      return this;
    }

    public Builder top(Float top) {
      this.top = top;
      return this;
    }

    public Builder right(Float right) {
      this.right = right;
      return this;
    }

    public Builder bottom(Float bottom) {
      this.bottom = bottom;
      return this;
    }

    @Override
    public FileLayout build() {
      return new FileLayout(left, top, right, bottom, super.buildUnknownFields());
    }
  }

  /**
   * Nested in another message, a FileLayout is written length-delimited, and each inset inside it
   * is a fixed 32-bit float.
   */
  private static final class ProtoAdapter_FileLayout extends ProtoAdapter<FileLayout> {
    public ProtoAdapter_FileLayout() {
      super(FieldEncoding.LENGTH_DELIMITED, FileLayout.class);
    }

    /**
     * This must agree byte for byte with encode. Each non-null float costs one tag byte plus four
     * value bytes, so all four set with no unknown bytes measures 4 * 5 = 20.
     */
    @Override
    public int encodedSize(FileLayout value) {
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.left)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.top)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.right)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.bottom)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileLayout value) throws IOException {
      // Fields go out in tag order, then the unknown bytes are copied unchanged, so a tag this
      // class lacks survives a decode and encode round trip.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.left);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.top);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.right);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.bottom);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileLayout decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 once they are reached, and the
      // same token is needed to close the message afterwards.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.left(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.top(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.right(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.bottom(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // A tag with no field here is buffered by the reader instead of causing a failure.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must run after the loop, because the reader hands back the collected unknown bytes
      // only when the message is closed.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileLayout redact(FileLayout value) {
      // No field here is marked redacted, so redaction keeps all four insets and drops only the
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
