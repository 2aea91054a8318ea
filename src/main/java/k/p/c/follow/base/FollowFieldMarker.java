package k.p.c.follow.base;

/**
 * Marker interface.
 */
public interface FollowFieldMarker {
}
