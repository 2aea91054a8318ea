package common.base.business.encourage.event

/**
 * Posted on the EventBus after a requested refresh of the sign-in info succeeds
 * (SignInManager.refreshSignInInfo), so that pages showing the sign-in state read it again.
 */
class DailyReadEvent
