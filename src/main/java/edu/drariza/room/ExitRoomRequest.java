/*
 * A request to leave a room. It names the room with a string id under tag 1 and the caller's
 * client kind with a ClientType enum under tag 2. The Builder starts both fields at the DEFAULT_
 * constants, so a decoded message that lacks a field gets "" or ClientTypeUnknown rather than
 * null. The two-argument constructor stores whatever it is given, null included. The adapter
 * writes the present fields and then the unknown bytes. On decode it keeps any enum number
 * ClientType cannot map as an unknown field.
 */
package edu.drariza.room;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.ClientType;

import java.io.IOException;

import okio.ByteString;

public final class ExitRoomRequest extends AndroidMessage<ExitRoomRequest, ExitRoomRequest.Builder> {
  public static final ProtoAdapter<ExitRoomRequest> ADAPTER = new ProtoAdapter_ExitRoomRequest();

  public static final Parcelable.Creator<ExitRoomRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Applied only by the Builder. The message constructors store their arguments as given.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final ClientType DEFAULT_CLIENT_TYPE = ClientType.ClientTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.ClientType#ADAPTER"
  )
  public final ClientType client_type;

  public ExitRoomRequest(String room_id, ClientType client_type) {
    this(room_id, client_type, ByteString.EMPTY);
  }

  public ExitRoomRequest(String room_id, ClientType client_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.client_type = client_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.client_type = client_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExitRoomRequest)) return false;
    ExitRoomRequest o = (ExitRoomRequest) other;
    // Internal.equals is null-safe, so a message built with null fields compares without error.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(client_type, o.client_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // A null field adds 0 after the running value is multiplied by 37, matching the null
      // handling in equals.
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    // Null fields are left out. With both null, the ", " prefix is absent and the output is
    // "ExitRoomRequest{}".
    return builder.replace(0, 2, "ExitRoomRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ExitRoomRequest, Builder> {
    public String room_id;

    public ClientType client_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Because both start non-null, a message built from a fresh builder writes both fields on
      // the wire, even at their default values.
      room_id = DEFAULT_ROOM_ID;
      client_type = DEFAULT_CLIENT_TYPE;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder client_type(ClientType client_type) {
      this.client_type = client_type;
      return this;
    }

    @Override
    public ExitRoomRequest build() {
      return new ExitRoomRequest(room_id, client_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExitRoomRequest extends ProtoAdapter<ExitRoomRequest> {
    public ProtoAdapter_ExitRoomRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ExitRoomRequest.class);
    }

    @Override
    public int encodedSize(ExitRoomRequest value) {
      // Each non-null field adds its tag, length or varint, and value, while a null one adds 0.
      // This matches what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ClientType.ADAPTER.encodedSizeWithTag(2, value.client_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExitRoomRequest value) throws IOException {
      // encodeWithTag writes nothing for null, so a message whose constructor was given nulls
      // encodes to just its unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ClientType.ADAPTER.encodeWithTag(writer, 2, value.client_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExitRoomRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // If the wire carries an enum number with no ClientType constant,
          // EnumConstantNotFoundException is raised. The number is then stored as an unknown
          // varint under tag 2, and client_type keeps its previous value, ClientTypeUnknown on a
          // fresh decode. Because unknown bytes are written after the known fields, re-encoding
          // puts that number after whatever tag 2 is written from client_type.
          case 2: {
            try {
              builder.client_type(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the scope opened by beginMessage and attaches both skipped tags and unmapped
      // enum numbers.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ExitRoomRequest redact(ExitRoomRequest value) {
      // Only the unknown bytes are removed. room_id and client_type are copied as they are, and
      // any unmapped enum number kept under tag 2 is lost.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
