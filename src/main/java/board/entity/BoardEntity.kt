/*
 * Defines the Room entity stored in tb_board: one packet of a board from one operator, with its
 * payload kept as a BLOB. The primary key is board_id, packet_id and operator, so room_id is
 * stored but is not part of it.
 */
package board.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "tb_board",
    primaryKeys = ["board_id", "packet_id", "operator"]
)
data class BoardEntity(
    @ColumnInfo(name = "room_id")
    var roomId: String,
    @ColumnInfo(name = "board_id")
    var boardId: String,
    @ColumnInfo(name = "packet_id")
    var packetId: Int,
    @ColumnInfo(name = "operator")
    var operator: String,
    @ColumnInfo(name = "data", typeAffinity = ColumnInfo.BLOB)
    var data: ByteArray,
) {

    // data is left out of equality and the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BoardEntity

        if (roomId != other.roomId) return false
        if (boardId != other.boardId) return false
        if (packetId != other.packetId) return false
        if (operator != other.operator) return false

        return true
    }

    /**
     * Matches equals, so entities that differ only in data share a hash code, and roomId counts
     * here even though it is not in the table key.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + boardId.hashCode()
        result = 31 * result + packetId
        result = 31 * result + operator.hashCode()
        return result
    }
}
