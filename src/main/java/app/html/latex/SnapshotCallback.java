/*
 * A caller asks whether a tag with its parameters should be snapshotted, then gets the content and
 * redraw source.
 */
package app.html.latex;

import android.text.Editable;

import java.util.HashMap;

public interface SnapshotCallback {

    public Boolean shouldSnapshot(String tag, HashMap<String, String> params);

    public void snapshot(String tag, Editable content, int redrawSource, HashMap<String, String> params);
}
