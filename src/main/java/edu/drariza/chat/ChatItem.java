/*
 * Encodes and decodes a chat line and its nested parts with Wire. ChatItem's adapter hands tag 2
 * to ChatUserInfo, tag 4 to ChatType and tag 5 to RichTextInfo, which passes its one tag on to
 * SystemEventMsg; that in turn uses ChatSystemEventType and a repeated list of ChatUserInfo. Each
 * message type follows one pattern: a Builder collects decoded fields, build() makes a value with
 * final fields, and encode writes known tags in ascending order followed by retained unknown
 * bytes. An enum number that the build does not recognize is kept as an unknown varint instead of
 * failing the decode.
 */
package edu.drariza.chat;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import edu.drariza.common.UserRoomRole;

import okio.ByteString;

/**
 * One chat line of a room: who sent it, its text, and for system lines the event it reports.
 * The callers name the fields and enum constants but show no wire tags or numbers, so the fields
 * are numbered in declaration order from 1, and each enum from 0 (its Unknown value, the proto3
 * default) in declaration order.
 */
public final class ChatItem extends AndroidMessage<ChatItem, ChatItem.Builder> {
    /**
     * The entry point for a single chat line; ChatChannelMessage decodes each of its items through
     * it.
     */
    public static final ProtoAdapter<ChatItem> ADAPTER = new ProtoAdapter_ChatItem();
    public static final Parcelable.Creator<ChatItem> CREATOR = AndroidMessage.newCreator(ADAPTER);
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_id;
    /**
     * Null when tag 2 is absent, since the Builder gives this nested message no default.
     */
    @WireField(tag = 2, adapter = "edu.drariza.chat.ChatItem$ChatUserInfo#ADAPTER")
    public final ChatUserInfo user_info;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;
    /**
     * Null both when tag 4 is absent and when it carried a number ChatType lacks; in the second
     * case the number is kept in unknownFields.
     */
    @WireField(tag = 4, adapter = "edu.drariza.chat.ChatItem$ChatType#ADAPTER")
    public final ChatType chat_type;
    /**
     * Null unless tag 5 arrived; nothing in this class ties its presence to chat_type.
     */
    @WireField(tag = 5, adapter = "edu.drariza.chat.ChatItem$RichTextInfo#ADAPTER")
    public final RichTextInfo rich_text_info;
    /**
     * Kept as the received text; nothing here parses it or orders lines by it.
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String chat_timestamp;

    /**
     * Form for values built in code, with no unknown bytes.
     */
    public ChatItem(String msg_id, ChatUserInfo user_info, String content, ChatType chat_type, RichTextInfo rich_text_info, String chat_timestamp) {
        this(msg_id, user_info, content, chat_type, rich_text_info, chat_timestamp, ByteString.EMPTY);
    }

    public ChatItem(String msg_id, ChatUserInfo user_info, String content, ChatType chat_type, RichTextInfo rich_text_info, String chat_timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_id = msg_id;
        this.user_info = user_info;
        this.content = content;
        this.chat_type = chat_type;
        this.rich_text_info = rich_text_info;
        this.chat_timestamp = chat_timestamp;
    }

    @Override
    public Builder newBuilder() {
        // Nested user_info and rich_text_info are shared by reference; their fields are final, so
        // the builder and this item cannot change them.
        Builder builder = new Builder();
        builder.msg_id = msg_id;
        builder.user_info = user_info;
        builder.content = content;
        builder.chat_type = chat_type;
        builder.rich_text_info = rich_text_info;
        builder.chat_timestamp = chat_timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatItem)) return false;
        ChatItem o = (ChatItem) other;
        // Enum fields compare by identity through Internal.equals, and nested messages use their
        // own equals, which includes their unknown bytes.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(msg_id, o.msg_id) && Internal.equals(user_info, o.user_info) && Internal.equals(content, o.content) && Internal.equals(chat_type, o.chat_type) && Internal.equals(rich_text_info, o.rich_text_info) && Internal.equals(chat_timestamp, o.chat_timestamp);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a null field
        // adds 0 before the next multiply by 37.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (chat_type != null ? chat_type.hashCode() : 0);
            result = result * 37 + (rich_text_info != null ? rich_text_info.hashCode() : 0);
            result = result * 37 + (chat_timestamp != null ? chat_timestamp.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msg_id != null) builder.append(", msg_id=").append(msg_id);
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (content != null) builder.append(", content=").append(content);
        if (chat_type != null) builder.append(", chat_type=").append(chat_type);
        if (rich_text_info != null) builder.append(", rich_text_info=").append(rich_text_info);
        if (chat_timestamp != null) builder.append(", chat_timestamp=").append(chat_timestamp);
        // Math.min keeps replace within an empty builder, so an item with no fields set prints
        // "ChatItem{}"; content "hi" with chat_type ChatTypeSystem prints "ChatItem{content=hi,
        // chat_type=ChatTypeSystem}".
        return builder.replace(0, Math.min(2, builder.length()), "ChatItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChatItem, Builder> {
        // As the first commit's messages: a string field that a decoded message lacks is "", never null.
        public String msg_id = "";
        /**
         * No initializer, so this stays null unless it is set or decoded.
         */
        public ChatUserInfo user_info;
        public String content = "";
        /**
         * Unlike the string fields, this is left null when tag 4 is missing, not set to
         * ChatTypeUnknown.
         */
        public ChatType chat_type;
        public RichTextInfo rich_text_info;
        public String chat_timestamp = "";

        /**
         * The setters accept null; a string set to null then takes the null branch in toString and
         * hashCode instead of the "" default.
         */
        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder user_info(ChatUserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder chat_type(ChatType chat_type) {
            this.chat_type = chat_type;
            return this;
        }

        public Builder rich_text_info(RichTextInfo rich_text_info) {
            this.rich_text_info = rich_text_info;
            return this;
        }

        public Builder chat_timestamp(String chat_timestamp) {
            this.chat_timestamp = chat_timestamp;
            return this;
        }

        @Override
        public ChatItem build() {
            // Nothing is checked here, so whatever the setters stored, null included, becomes the
            // item.
            return new ChatItem(msg_id, user_info, content, chat_type, rich_text_info, chat_timestamp, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChatItem extends ProtoAdapter<ChatItem> {
        ProtoAdapter_ChatItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ChatItem.class);
        }

        @Override
        public int encodedSize(ChatItem value) {
            // Must equal what encode writes, because ChatChannelMessage uses it as the length
            // prefix of each item.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msg_id) + ChatUserInfo.ADAPTER.encodedSizeWithTag(2, value.user_info) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) + ChatType.ADAPTER.encodedSizeWithTag(4, value.chat_type) + RichTextInfo.ADAPTER.encodedSizeWithTag(5, value.rich_text_info) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.chat_timestamp) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChatItem value) throws IOException {
            // Tags go out in ascending order, and the unknown bytes come last, including any enum
            // numbers this build could not map.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msg_id);
            ChatUserInfo.ADAPTER.encodeWithTag(writer, 2, value.user_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
            ChatType.ADAPTER.encodeWithTag(writer, 4, value.chat_type);
            RichTextInfo.ADAPTER.encodeWithTag(writer, 5, value.rich_text_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.chat_timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChatItem decode(ProtoReader reader) throws IOException {
            // The builder starts with "" for the three strings and null for the nested messages
            // and the enum.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.msg_id(ProtoAdapter.STRING.decode(reader)); break;
                    // A second tag 2 replaces the first ChatUserInfo rather than merging with it;
                    // the same applies to tag 5.
                    case 2: builder.user_info(ChatUserInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    case 4:
                        // An unrecognized number does not abort the decode: for example a tag 4
                        // carrying 9 makes ChatType.fromValue return null, the adapter throws, and
                        // 9 is stored as an unknown varint under tag 4, so chat_type stays null
                        // and encode writes the 9 back.
                        try {
                            builder.chat_type(ChatType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5: builder.rich_text_info(RichTextInfo.ADAPTER.decode(reader)); break;
                    case 6: builder.chat_timestamp(ProtoAdapter.STRING.decode(reader)); break;
                    // Any other tag is read and kept, so it survives a decode and re-encode.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ChatItem redact(ChatItem value) {
            // Only this item's unknown fields are cleared; user_info and rich_text_info are kept
            // as they are, along with their own unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A user as it appears in chat: id, name, avatar URL and room role. It is used as a ChatItem's
     * sender under tag 2 and as each entry of SystemEventMsg.uid_list.
     */
    public static final class ChatUserInfo extends AndroidMessage<ChatUserInfo, ChatUserInfo.Builder> {
        public static final ProtoAdapter<ChatUserInfo> ADAPTER = new ProtoAdapter_ChatUserInfo();
        public static final Parcelable.Creator<ChatUserInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);
        private static final long serialVersionUID = 0L;
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String user_id;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String user_name;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String avatar_url;
        /**
         * Encoded through UserRoomRole.ADAPTER; null when absent, and an unknown role number is
         * kept as an unknown field by decode.
         */
        @WireField(tag = 4, adapter = "edu.drariza.common.UserRoomRole#ADAPTER")
        public final UserRoomRole user_role;

        /**
         * Form for values built in code, with no unknown bytes.
         */
        public ChatUserInfo(String user_id, String user_name, String avatar_url, UserRoomRole user_role) {
            this(user_id, user_name, avatar_url, user_role, ByteString.EMPTY);
        }

        public ChatUserInfo(String user_id, String user_name, String avatar_url, UserRoomRole user_role, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.user_id = user_id;
            this.user_name = user_name;
            this.avatar_url = avatar_url;
            this.user_role = user_role;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.user_id = user_id;
            builder.user_name = user_name;
            builder.avatar_url = avatar_url;
            builder.user_role = user_role;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ChatUserInfo)) return false;
            ChatUserInfo o = (ChatUserInfo) other;
            // The role compares by identity, and the strings by value.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(user_id, o.user_id) && Internal.equals(user_name, o.user_name) && Internal.equals(avatar_url, o.avatar_url) && Internal.equals(user_role, o.user_role);
        }

        @Override
        public int hashCode() {
            // Cached in the inherited hashCode field, where 0 means not yet computed.
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
                result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
                result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
                result = result * 37 + (user_role != null ? user_role.hashCode() : 0);
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (user_id != null) builder.append(", user_id=").append(user_id);
            if (user_name != null) builder.append(", user_name=").append(user_name);
            if (avatar_url != null) builder.append(", avatar_url=").append(avatar_url);
            if (user_role != null) builder.append(", user_role=").append(user_role);
            // For example user_id "7" and user_name "Ann" give "ChatUserInfo{user_id=7,
            // user_name=Ann}"; no fields at all give "ChatUserInfo{}".
            return builder.replace(0, Math.min(2, builder.length()), "ChatUserInfo{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ChatUserInfo, Builder> {
            public String user_id = "";
            public String user_name = "";
            public String avatar_url = "";
            /**
             * Has no default, so a decoded user without tag 4 has a null role.
             */
            public UserRoomRole user_role;

            public Builder user_id(String user_id) {
                this.user_id = user_id;
                return this;
            }

            public Builder user_name(String user_name) {
                this.user_name = user_name;
                return this;
            }

            public Builder avatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
                return this;
            }

            public Builder user_role(UserRoomRole user_role) {
                this.user_role = user_role;
                return this;
            }

            @Override
            public ChatUserInfo build() {
                // Nothing is validated here; a null setter value is stored as it is.
                return new ChatUserInfo(user_id, user_name, avatar_url, user_role, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_ChatUserInfo extends ProtoAdapter<ChatUserInfo> {
            ProtoAdapter_ChatUserInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, ChatUserInfo.class);
            }

            @Override
            public int encodedSize(ChatUserInfo value) {
                // Must match encode, since this user is nested either in a ChatItem or as one
                // element of uid_list.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url) + UserRoomRole.ADAPTER.encodedSizeWithTag(4, value.user_role) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ChatUserInfo value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url);
                UserRoomRole.ADAPTER.encodeWithTag(writer, 4, value.user_role);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ChatUserInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
                        case 3: builder.avatar_url(ProtoAdapter.STRING.decode(reader)); break;
                        case 4:
                            try {
                                // Same recovery as ChatItem's chat_type: an unmapped role number
                                // is kept as an unknown varint under tag 4 and user_role stays
                                // null.
                                builder.user_role(UserRoomRole.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        // Unknown tags are recorded so that they round-trip.
                        default: reader.readUnknownField(tag);
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public ChatUserInfo redact(ChatUserInfo value) {
                // The role and the strings are kept; only the unknown bytes are removed.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Wraps the system event of a chat line in tag 1, with any other tags kept as unknown bytes.
     */
    public static final class RichTextInfo extends AndroidMessage<RichTextInfo, RichTextInfo.Builder> {
        public static final ProtoAdapter<RichTextInfo> ADAPTER = new ProtoAdapter_RichTextInfo();
        public static final Parcelable.Creator<RichTextInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);
        private static final long serialVersionUID = 0L;
        /**
         * The adapter string names the nested class with $ separators, and Wire's reflective
         * tooling looks it up by class and field name, so it must follow the nesting if a type
         * moves.
         */
        @WireField(tag = 1, adapter = "edu.drariza.chat.ChatItem$RichTextInfo$SystemEventMsg#ADAPTER")
        public final SystemEventMsg event_msg;

        /**
         * Form for values built in code, with no unknown bytes.
         */
        public RichTextInfo(SystemEventMsg event_msg) {
            this(event_msg, ByteString.EMPTY);
        }

        public RichTextInfo(SystemEventMsg event_msg, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.event_msg = event_msg;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.event_msg = event_msg;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof RichTextInfo)) return false;
            RichTextInfo o = (RichTextInfo) other;
            return unknownFields().equals(o.unknownFields()) && Internal.equals(event_msg, o.event_msg);
        }

        @Override
        public int hashCode() {
            // Cached in the inherited hashCode field, where 0 means not yet computed; the event's
            // own hash is folded in.
            int result = super.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (event_msg != null ? event_msg.hashCode() : 0);
                super.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (event_msg != null) builder.append(", event_msg=").append(event_msg);
            // Prints "RichTextInfo{}" when no event is set.
            return builder.replace(0, Math.min(2, builder.length()), "RichTextInfo{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<RichTextInfo, Builder> {
            public SystemEventMsg event_msg;

            /**
             * Accepts null, which leaves the event out of encoding and equality comparisons.
             */
            public Builder event_msg(SystemEventMsg event_msg) {
                this.event_msg = event_msg;
                return this;
            }

            @Override
            public RichTextInfo build() {
                return new RichTextInfo(event_msg, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_RichTextInfo extends ProtoAdapter<RichTextInfo> {
            ProtoAdapter_RichTextInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, RichTextInfo.class);
            }

            @Override
            public int encodedSize(RichTextInfo value) {
                // A null event contributes nothing, leaving only the unknown bytes.
                return SystemEventMsg.ADAPTER.encodedSizeWithTag(1, value.event_msg) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, RichTextInfo value) throws IOException {
                SystemEventMsg.ADAPTER.encodeWithTag(writer, 1, value.event_msg);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public RichTextInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        // If tag 1 repeats, the later event replaces the earlier one.
                        case 1: builder.event_msg(SystemEventMsg.ADAPTER.decode(reader)); break;
                        default: reader.readUnknownField(tag);
                    }
                }
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            @Override
            public RichTextInfo redact(RichTextInfo value) {
                // The event is kept unchanged; only this wrapper's unknown bytes are cleared.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * A system event: its type, plus the users it concerns as ChatUserInfo entries.
         */
        public static final class SystemEventMsg extends AndroidMessage<SystemEventMsg, SystemEventMsg.Builder> {
            public static final ProtoAdapter<SystemEventMsg> ADAPTER = new ProtoAdapter_SystemEventMsg();
            public static final Parcelable.Creator<SystemEventMsg> CREATOR = AndroidMessage.newCreator(ADAPTER);
            private static final long serialVersionUID = 0L;
            /**
             * Null when tag 1 is absent or when its number is unknown to ChatSystemEventType.
             */
            @WireField(tag = 1, adapter = "edu.drariza.chat.ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType#ADAPTER")
            public final ChatSystemEventType event_type;
            /**
             * Each user is its own length-delimited tag-2 entry, kept in arrival order.
             */
            @WireField(tag = 2, adapter = "edu.drariza.chat.ChatItem$ChatUserInfo#ADAPTER", label = WireField.Label.REPEATED)
            public final List<ChatUserInfo> uid_list;

            /**
             * Form for values built in code, with no unknown bytes.
             */
            public SystemEventMsg(ChatSystemEventType event_type, List<ChatUserInfo> uid_list) {
                this(event_type, uid_list, ByteString.EMPTY);
            }

            public SystemEventMsg(ChatSystemEventType event_type, List<ChatUserInfo> uid_list, ByteString unknownFields) {
                super(ADAPTER, unknownFields);
                this.event_type = event_type;
                this.uid_list = Internal.immutableCopyOf("uid_list", uid_list);
            }

            @Override
            public Builder newBuilder() {
                Builder builder = new Builder();
                builder.event_type = event_type;
                // The builder gets its own list through Internal.copyOf, so appending to it leaves
                // this event untouched.
                builder.uid_list = Internal.copyOf("uid_list", uid_list);
                builder.addUnknownFields(unknownFields());
                return builder;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof SystemEventMsg)) return false;
                SystemEventMsg o = (SystemEventMsg) other;
                // The list comparison depends on order, so the same users in a different order are
                // not equal.
                return unknownFields().equals(o.unknownFields()) && Internal.equals(event_type, o.event_type) && uid_list.equals(o.uid_list);
            }

            @Override
            public int hashCode() {
                // Cached in the inherited hashCode field, where 0 means not yet computed; the list
                // hash also depends on order.
                int result = super.hashCode;
                if (result == 0) {
                    result = unknownFields().hashCode();
                    result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
                    result = result * 37 + uid_list.hashCode();
                    super.hashCode = result;
                }
                return result;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                if (event_type != null) builder.append(", event_type=").append(event_type);
                if (!uid_list.isEmpty()) builder.append(", uid_list=").append(uid_list);
                // An empty uid_list and a null type print nothing, giving "SystemEventMsg{}".
                return builder.replace(0, Math.min(2, builder.length()), "SystemEventMsg{").append('}').toString();
            }

            public static final class Builder extends Message.Builder<SystemEventMsg, Builder> {
                public ChatSystemEventType event_type;
                /**
                 * Starts mutable so that decode can append users to it directly.
                 */
                public List<ChatUserInfo> uid_list = Internal.newMutableList();

                public Builder event_type(ChatSystemEventType event_type) {
                    this.event_type = event_type;
                    return this;
                }

                public Builder uid_list(List<ChatUserInfo> uid_list) {
                    // Null entries are rejected, but the caller's list object is stored, so it
                    // must not change before build().
                    Internal.checkElementsNotNull(uid_list);
                    this.uid_list = uid_list;
                    return this;
                }

                @Override
                public SystemEventMsg build() {
                    return new SystemEventMsg(event_type, uid_list, super.buildUnknownFields());
                }
            }

            private static final class ProtoAdapter_SystemEventMsg extends ProtoAdapter<SystemEventMsg> {
                ProtoAdapter_SystemEventMsg() {
                    super(FieldEncoding.LENGTH_DELIMITED, SystemEventMsg.class);
                }

                @Override
                public int encodedSize(SystemEventMsg value) {
                    // Must equal what encode writes, since RichTextInfo uses it as this event's
                    // length prefix.
                    return ChatSystemEventType.ADAPTER.encodedSizeWithTag(1, value.event_type) + ChatUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.uid_list) + value.unknownFields().size();
                }

                @Override
                public void encode(ProtoWriter writer, SystemEventMsg value) throws IOException {
                    ChatSystemEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type);
                    ChatUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.uid_list);
                    writer.writeBytes(value.unknownFields());
                }

                @Override
                public SystemEventMsg decode(ProtoReader reader) throws IOException {
                    Builder builder = new Builder();
                    long token = reader.beginMessage();
                    for (int tag; (tag = reader.nextTag()) != -1; ) {
                        switch (tag) {
                            case 1:
                                // An unmapped event number, for example 12, is kept as an unknown
                                // varint under tag 1 and event_type stays null, so the number is
                                // written back on encode.
                                try {
                                    builder.event_type(ChatSystemEventType.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            // Each tag-2 entry is decoded through ChatUserInfo.ADAPTER and added
                            // after the ones already read.
                            case 2: builder.uid_list.add(ChatUserInfo.ADAPTER.decode(reader)); break;
                            default: reader.readUnknownField(tag);
                        }
                    }
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                @Override
                public SystemEventMsg redact(SystemEventMsg value) {
                    // The users in uid_list are kept as they are, with their own unknown bytes;
                    // only this event's unknown bytes are cleared.
                    Builder builder = value.newBuilder();
                    builder.clearUnknownFields();
                    return builder.build();
                }
            }

        /**
         * Kinds of system event, with wire numbers 0 to 7.
         */
        public enum ChatSystemEventType implements WireEnum {
            ChatSystemEventTypeUnknown(0),
            ChatSystemEventTypeBanUser(1),
            ChatSystemEventTypeLiftUser(2),
            ChatSystemEventTypeBanGroup(3),
            ChatSystemEventTypeLiftGroup(4),
            ChatSystemEventTypeStudentEnter(5),
            ChatSystemEventTypeStudentExit(6),
            ChatSystemEventTypeBackEnd(7);

            /**
             * Writes a constant's value as a varint and maps numbers back through fromValue.
             */
            public static final ProtoAdapter<ChatSystemEventType> ADAPTER = new ProtoAdapter_ChatSystemEventType();
            public final int value;

            ChatSystemEventType(int value) {
                this.value = value;
            }

            @Override
            public int getValue() {
                return value;
            }

            /** Null for a number this build does not know. */
            public static ChatSystemEventType fromValue(int value) {
                switch (value) {
                    case 0: return ChatSystemEventTypeUnknown;
                    case 1: return ChatSystemEventTypeBanUser;
                    case 2: return ChatSystemEventTypeLiftUser;
                    case 3: return ChatSystemEventTypeBanGroup;
                    case 4: return ChatSystemEventTypeLiftGroup;
                    case 5: return ChatSystemEventTypeStudentEnter;
                    case 6: return ChatSystemEventTypeStudentExit;
                    case 7: return ChatSystemEventTypeBackEnd;
                    default: return null;
                }
            }

            /**
             * EnumAdapter calls fromValue while decoding; a null result makes it throw
             * EnumConstantNotFoundException, which SystemEventMsg's decode catches.
             */
            private static final class ProtoAdapter_ChatSystemEventType extends EnumAdapter<ChatSystemEventType> {
                ProtoAdapter_ChatSystemEventType() {
                    super(ChatSystemEventType.class);
                }

                @Override
                protected ChatSystemEventType fromValue(int value) {
                    return ChatSystemEventType.fromValue(value);
                }
            }
        }
        }
    }

    /**
     * Kind of chat line, with wire numbers 0 and 1.
     */
    public enum ChatType implements WireEnum {
        ChatTypeUnknown(0),
        ChatTypeSystem(1);

        /**
         * Writes a constant's value as a varint and maps numbers back through fromValue.
         */
        public static final ProtoAdapter<ChatType> ADAPTER = new ProtoAdapter_ChatType();
        public final int value;

        ChatType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /** Null for a number this build does not know. */
        public static ChatType fromValue(int value) {
            switch (value) {
                case 0: return ChatTypeUnknown;
                case 1: return ChatTypeSystem;
                default: return null;
            }
        }

        /**
         * A null from fromValue makes EnumAdapter throw EnumConstantNotFoundException, which
         * ChatItem's decode turns into an unknown field.
         */
        private static final class ProtoAdapter_ChatType extends EnumAdapter<ChatType> {
            ProtoAdapter_ChatType() {
                super(ChatType.class);
            }

            @Override
            protected ChatType fromValue(int value) {
                return ChatType.fromValue(value);
            }
        }
    }
}
