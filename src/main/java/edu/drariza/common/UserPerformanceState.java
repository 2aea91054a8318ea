/*
 * Holds one optional int32 version as an immutable Wire protobuf message that can also be passed
 * through an Android Parcel. Builder gathers the version and any unknown fields, and build()
 * freezes them into a new instance. newBuilder() copies an instance back into a Builder so it can
 * be changed. The nested adapter writes the version under tag 1 and keeps every other tag as
 * unknown bytes. CREATOR reuses that adapter for parcels, and equals and hashCode cover both the
 * version and the unknown bytes.
 */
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

import okio.ByteString;

/**
 * A user's performance in the room; version orders the updates.
 */
public final class UserPerformanceState extends AndroidMessage<UserPerformanceState, UserPerformanceState.Builder> {
  /**
   * Shared by the superclass constructor, encoding, decoding and the parcel creator. It is
   * declared before CREATOR so that it is already set when CREATOR's static initialiser runs.
   */
  public static final ProtoAdapter<UserPerformanceState> ADAPTER = new ProtoAdapter_UserPerformanceState();

  public static final Parcelable.Creator<UserPerformanceState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A fresh Builder starts from this boxed zero, so decoding bytes without tag 1 still yields a
   * non-null version.
   */
  public static final Integer DEFAULT_VERSION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  public UserPerformanceState(Integer version) {
    this(version, ByteString.EMPTY);
  }

  public UserPerformanceState(Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserPerformanceState)) return false;
    UserPerformanceState o = (UserPerformanceState) other;
    // Both the versions (null matching only null) and the retained unknown bytes must match, so a
    // decoded state carrying extra unknown tags differs from one built by hand with the same
    // version.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // The cached hash comes from the Message base, and zero means not yet computed, so a hash that
    // really is zero is recomputed on each call. For example, version 3 gives unknownFieldsHash *
    // 37 + 3.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // prefix for the class name. Version 5 gives "UserPerformanceState{version=5}", and a null
    // version gives "UserPerformanceState{}".
    return builder.replace(0, 2, "UserPerformanceState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserPerformanceState, Builder> {
    public Integer version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      version = DEFAULT_VERSION;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public UserPerformanceState build() {
      return new UserPerformanceState(version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserPerformanceState extends ProtoAdapter<UserPerformanceState> {
    public ProtoAdapter_UserPerformanceState() {
      super(FieldEncoding.LENGTH_DELIMITED, UserPerformanceState.class);
    }

    @Override
    public int encodedSize(UserPerformanceState value) {
      // A null version adds no bytes, because the INT32 adapter skips null values together with
      // their tag.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserPerformanceState value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserPerformanceState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up. If tag 1 appears
      // twice, the later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop. It closes the message opened by beginMessage and hands over the
      // bytes that readUnknownField recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserPerformanceState redact(UserPerformanceState value) {
      // Only the unknown bytes are dropped; the version is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
