/*
 * Room entity for the tb_message table, holding one message per msg_id with its type, send
 * timestamp, room, optional user and raw payload bytes.
 */
package app.playback.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * msg_id is the primary key, so each stored message needs a distinct id.
 */
@Entity(tableName = "tb_message")
data class MessageEntity(@PrimaryKey @ColumnInfo(name = "msg_id") var id: Long,
                         var type: String,
                         @ColumnInfo(name = "send_timestamp") var sendTimestamp: Long,
                         @ColumnInfo(name = "room_id")var roomId: String,
                         @ColumnInfo(name = "payload", typeAffinity = ColumnInfo.BLOB) var payload: ByteArray,
                         @ColumnInfo(name = "user_id")var userId: String?) {

    // payload is left out of equals and hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently classed object is never equal, since the runtime classes must
        // match.
        if (javaClass != other?.javaClass) return false

        other as MessageEntity

        if (id != other.id) return false
        if (type != other.type) return false
        if (sendTimestamp != other.sendTimestamp) return false
        if (roomId != other.roomId) return false
        // userId may be null; two null values count as equal.
        return userId == other.userId
    }

    /**
     * Mixes the same five fields as equals with the multiplier 31, so equal entities always share
     * a hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sendTimestamp.hashCode()
        result = 31 * result + roomId.hashCode()
        // A null userId contributes 0, matching the null handling in equals.
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }
}
