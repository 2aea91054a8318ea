package app.read.popup;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the click-read screens. Each call cancels the toast still showing, so quick repeats
 * don't queue up; the caller shows the returned toast.
 */
public class ToastUtil {
    private static Toast toast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        return toast;
    }

    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId) {
        return makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeTextWithDuration(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
