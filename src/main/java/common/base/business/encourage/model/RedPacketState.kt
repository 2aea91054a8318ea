package common.base.business.encourage.model

import com.welsato.h.model_activity_s.proto.`Model_Activity_S$RedPacket`

/**
 * The red packet that a solution page offers: its kind and, once the server sent one, the packet.
 */
class RedPacketState(val kind: RedPacketKind, val packet: `Model_Activity_S$RedPacket`?)
