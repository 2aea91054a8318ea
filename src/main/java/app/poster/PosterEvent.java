/*
 * An empty abstract base for poster events that implements ImpressionFilter and declares no
 * members of its own.
 */
package app.poster;

import app.callback.ImpressionFilter;

public abstract class PosterEvent implements ImpressionFilter {
}
