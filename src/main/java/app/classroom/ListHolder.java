/*
 * A stateless class that AudioRecorderHolder creates in its constructor.
 */
package app.classroom;

import java.util.ArrayList;

public final class ListHolder {
    public ListHolder() {
        new ArrayList<>();
    }
}
