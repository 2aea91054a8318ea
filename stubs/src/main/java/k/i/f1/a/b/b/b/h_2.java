// Shrunk name of the outside share SDK's activity provider (no registry serves the SDK): the activity a share
// starts from. Only the member the app's module implements.
package k.i.f1.a.b.b.b;

import android.app.Activity;

public interface h_2 {
    Activity a();
}
