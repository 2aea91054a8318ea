// Shrunk name of the common utility library's UI helper (no registry serves it): a(context, text) shows
// the text as a short toast.
package k.i.l.f;

import android.content.Context;
import android.widget.Toast;

public final class p_2 {

    private p_2() {
    }

    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
