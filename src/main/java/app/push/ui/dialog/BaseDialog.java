/*
 * Abstract dialog built with a given theme; each subclass must implement switching its active
 * state.
 */
package app.push.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {


    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract void setActive(boolean active);
}
