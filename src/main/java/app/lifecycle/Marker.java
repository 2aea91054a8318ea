/*
 * An empty type; ActivityDataRegistry stores its instances by id.
 */
package app.lifecycle;

public class Marker {
}
