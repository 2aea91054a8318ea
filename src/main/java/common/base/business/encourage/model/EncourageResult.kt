package common.base.business.encourage.model

/**
 * The outcome of opening a red packet from a solution page.
 */
enum class EncourageResult {
    NONE,
    SUCCESS_MAKEUP,
    SUCCESS_NEWBIE,
    FAIL_MAKEUP_TOPIC_FULL,
    FAIL_COMMON_BUSINESS
}
