package app.core.data.event.user;

/**
 * EventBus event: The user's profile in memory was refreshed from the server or the local table. UserRepository posts it; it carries no data.
 */
public final class UserInfoUpdatedEvent {
}
