package app.core.data.event.user;

/**
 * EventBus event: A new board (textbook edition) of the user was saved to the server. UserRepository posts it; it carries no data.
 */
public final class BoardUpdatedEvent {
}
