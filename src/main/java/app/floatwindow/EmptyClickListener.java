/*
 * A shared dialog click listener that ignores every click; it serves as the permission dialog's
 * cancel button.
 */
package app.floatwindow;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public final static EmptyClickListener INSTANCE = new EmptyClickListener();

    public final void onClick(DialogInterface dialog, int which) {
    }
}
