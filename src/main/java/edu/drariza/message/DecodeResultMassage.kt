package edu.drariza.message

/**
 * One dispatched channel message with what its transformer made of it, as the dispatcher hands
 * every message to the "message_all_type" observers (the debug views).
 */
class DecodeResultMassage(
    val seqId: Long,
    val timestamp: Long,
    val messageType: String,
    val result: Any?
)
