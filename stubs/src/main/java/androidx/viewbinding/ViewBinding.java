// Stands in for ViewBinding of AndroidX's viewbinding library (served only by Google's Maven,
// which is not reachable here): a binding class that gives the root view of its layout.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
