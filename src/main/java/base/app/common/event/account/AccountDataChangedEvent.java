package base.app.common.event.account;

/**
 * EventBus event: the logged-in account's data (name, avatar ...) changed. HomeFragment shows the
 * user info again on it.
 */
public final class AccountDataChangedEvent {
}
