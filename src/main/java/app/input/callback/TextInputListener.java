/*
 * Declares only a nested Callback for whole-text and per-change text updates.
 */
package app.input.callback;

public interface TextInputListener {
    interface Callback {
        void onText(CharSequence text);
        void onTextChanged(CharSequence text, int start, int before, int count);
    }
}
