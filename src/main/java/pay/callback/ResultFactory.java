/*
 * Generic factory turning a Context and a string value into a T.
 */
package pay.callback;

import android.content.Context;

public interface ResultFactory<T> {
    T create(Context context, String value);
}
