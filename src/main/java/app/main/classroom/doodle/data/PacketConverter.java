package app.main.classroom.doodle.data;

import java.util.ArrayList;
import java.util.List;

import core.classroom.feature.doodle.model.DoodlePacket;
import edu.drariza.board.Action;
import edu.drariza.board.Packet;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a local doodle packet into the board Packet the server takes (each action serialized on
 * its own), and marks a packet as submitted.
 */
public final class PacketConverter {

    private PacketConverter() {
    }

    @NotNull
    public static Packet toProto(@NotNull DoodlePacket packet) {
        List<ByteString> actions = new ArrayList<>(packet.getActions().size());
        for (Action action : packet.getActions()) {
            actions.add(ByteString.of(Action.ADAPTER.encode(action)));
        }
        return new Packet.Builder().board_id(packet.getBoardId()).packet_id(packet.getPacketId())
                .operator_id(packet.getOperatorId()).version(packet.getVersion()).actions(actions)
                .operator_name(packet.getOperatorName()).build();
    }

    public static void markSubmitted(@NotNull DoodlePacket packet) {
        packet.setSubmitted(true);
    }
}
