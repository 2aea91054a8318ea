package app.core.data.event.user;

/**
 * EventBus event: A new grade of the user was saved to the server. UserRepository posts it; it carries no data.
 */
public final class GradeUpdatedEvent {
}
