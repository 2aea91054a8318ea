/*
 * Pairs a target user id with a StageAction as a Wire protobuf message. The adapter writes
 * target_uid under tag 1 and action under tag 2, then appends unknown fields; decode fills a
 * Builder that starts at the defaults and returns build(). Enum numbers that StageAction does not
 * define are not lost but kept as unknown fields, so they survive re-encoding.
 */
package edu.drariza.stage;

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
 * One stage action aimed at a user. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UserAction extends AndroidMessage<UserAction, UserAction.Builder> {
  public static final ProtoAdapter<UserAction> ADAPTER = new ProtoAdapter_UserAction();

  public static final Parcelable.Creator<UserAction> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Builder starts from this, so a decoded message with no tag 1 has an empty-string
   * target_uid rather than null.
   */
  public static final String DEFAULT_TARGET_UID = "";

  public static final StageAction DEFAULT_ACTION = StageAction.StageActionUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_uid;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stage.StageAction#ADAPTER"
  )
  public final StageAction action;

  public UserAction(String target_uid, StageAction action) {
    this(target_uid, action, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, nulls included; only the Builder path applies defaults.
   */
  public UserAction(String target_uid, StageAction action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.target_uid = target_uid;
    this.action = action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.target_uid = target_uid;
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserAction)) return false;
    UserAction o = (UserAction) other;
    // Internal.equals treats two nulls as equal, so an instance built with nulls equals another
    // with the same nulls.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(target_uid, o.target_uid)
        && Internal.equals(action, o.action);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folded with multiplier 37: hash = (u * 37 + h(target_uid)) * 37 + h(action), where u is
      // the unknown-field hash and a null field adds 0.
      result = result * 37 + (target_uid != null ? target_uid.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (target_uid != null) builder.append(", target_uid=").append(target_uid);
    if (action != null) builder.append(", action=").append(action);
    // Each present field adds a leading ", "; replace swaps the first two characters for the
    // prefix, so ", target_uid=u1" becomes UserAction{target_uid=u1}.
    return builder.replace(0, 2, "UserAction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserAction, Builder> {
    public String target_uid;

    public StageAction action;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      target_uid = DEFAULT_TARGET_UID;
      action = DEFAULT_ACTION;
    }

    public Builder target_uid(String target_uid) {
      this.target_uid = target_uid;
      return this;
    }

    public Builder action(StageAction action) {
      this.action = action;
      return this;
    }

    @Override
    public UserAction build() {
      return new UserAction(target_uid, action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserAction extends ProtoAdapter<UserAction> {
    public ProtoAdapter_UserAction() {
      super(FieldEncoding.LENGTH_DELIMITED, UserAction.class);
    }

    @Override
    public int encodedSize(UserAction value) {
      // A null field adds 0 bytes, but the empty default still counts: target_uid "" costs a key
      // byte plus a length byte, 2 in all, while "ab" costs 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.target_uid)
          + StageAction.ADAPTER.encodedSizeWithTag(2, value.action)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserAction value) throws IOException {
      // Order mirrors encodedSize; both must agree byte for byte or an enclosing message's length
      // prefix is wrong.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.target_uid);
      StageAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.target_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            // An enum number StageAction does not define throws; the catch stores the raw number
            // as a varint unknown field under tag 2 and leaves action at its default.
            try {
              builder.action(StageAction.ADAPTER.decode(reader));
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
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserAction redact(UserAction value) {
      // Copies the declared fields and drops only unknown fields, so an unrecognized action number
      // kept there is lost here.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
