package common.base.business.encourage.model

/**
 * Which reward a red packet on a solution page is: the make-up reward or the newcomer's gift.
 */
enum class RedPacketKind {
    MAKE_UP,
    NEWBIE_GIFT
}
