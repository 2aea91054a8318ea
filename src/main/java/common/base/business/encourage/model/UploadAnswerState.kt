package common.base.business.encourage.model

/**
 * The upload-answer entrance of a solution page; needShowAskFriends asks for the invite-a-friend tip.
 */
class UploadAnswerState(val needShowAskFriends: Boolean)
