/*
 * Immutable protobuf message, handled by the Wire library, that holds one string-keyed map of
 * GroupAuth values in field 1 and can be passed through Android parcels via CREATOR. Instances
 * come from the constructors or from Builder, and ProtoAdapter_AuthData turns them to and from
 * bytes. Decode fills a Builder and calls build, so decoded messages go through the same
 * constructor as hand-built ones. Unknown fields read from the wire are kept beside the map and
 * written back on encode, so a round trip keeps data from a newer schema.
 */
package edu.drariza.authorize;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class AuthData extends AndroidMessage<AuthData, AuthData.Builder> {
  /**
   * One shared adapter used by the base constructor, by CREATOR and by messages that nest
   * AuthData; it is declared before CREATOR so it is already set when CREATOR is created.
   */
  public static final ProtoAdapter<AuthData> ADAPTER = new ProtoAdapter_AuthData();

  public static final Parcelable.Creator<AuthData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.authorize.GroupAuth#ADAPTER"
  )
  public final Map<String, GroupAuth> GroupAuthMap;

  public AuthData(Map<String, GroupAuth> GroupAuthMap) {
    this(GroupAuthMap, ByteString.EMPTY);
  }

  public AuthData(Map<String, GroupAuth> GroupAuthMap, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later edits to the caller's or a Builder's map cannot change
    // this message.
    this.GroupAuthMap = Internal.immutableCopyOf("GroupAuthMap", GroupAuthMap);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so it can be edited without touching this immutable
    // instance.
    builder.GroupAuthMap = Internal.copyOf(this.GroupAuthMap);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthData)) return false;
    AuthData o = (AuthData) other;
    return unknownFields().equals(o.unknownFields())
        && GroupAuthMap.equals(o.GroupAuthMap);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; zero means not yet computed, so a hash that
    // truly is zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + GroupAuthMap.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty map adds nothing, so an empty message is just the prefix and suffix handed to
    // DisplayUtils.
    if (!GroupAuthMap.isEmpty()) builder.append(", GroupAuthMap=").append(GroupAuthMap);
    return DisplayUtils.replaceLeadingSeparator(builder, 0, 2, "AuthData{", '}');
  }

  public static final class Builder extends Message.Builder<AuthData, Builder> {
    public Map<String, GroupAuth> GroupAuthMap;

    public Builder() {
      GroupAuthMap = Internal.newMutableMap();
    }

    public Builder GroupAuthMap(Map<String, GroupAuth> GroupAuthMap) {
      // Null entries are rejected here; the map itself is kept as given and only copied later,
      // when build calls the constructor.
      Internal.checkElementsNotNull(GroupAuthMap);
      this.GroupAuthMap = GroupAuthMap;
      return this;
    }

    @Override
    public AuthData build() {
      return new AuthData(GroupAuthMap, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AuthData extends ProtoAdapter<AuthData> {
    public final ProtoAdapter<Map<String, GroupAuth>> GroupAuthMap = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, GroupAuth.ADAPTER);

    public ProtoAdapter_AuthData() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthData.class);
    }

    @Override
    public int encodedSize(AuthData value) {
      return GroupAuthMap.encodedSizeWithTag(1, value.GroupAuthMap)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthData value) throws IOException {
      GroupAuthMap.encodeWithTag(writer, 1, value.GroupAuthMap);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A map arrives as one tag-1 record per entry, so each is merged with putAll; a key seen
          // twice keeps the later value.
          case 1: builder.GroupAuthMap.putAll(GroupAuthMap.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AuthData redact(AuthData value) {
      Builder builder = value.newBuilder();
      // Redacts every nested GroupAuth through its own adapter, then drops unknown fields, so
      // nothing unlisted survives.
      Internal.redactElements(builder.GroupAuthMap, GroupAuth.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
