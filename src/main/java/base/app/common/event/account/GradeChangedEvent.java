package base.app.common.event.account;

/**
 * EventBus event: the user's grade changed. HomeFragment posts it after the onboarding grade
 * choice and shows the grade label again on it.
 */
public final class GradeChangedEvent {
}
