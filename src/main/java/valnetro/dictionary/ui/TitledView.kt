/*
 * Holds a title together with the view it labels; both are fixed at construction.
 */
package valnetro.dictionary.ui;

import android.view.View;

class TitledView (
        private val title: String,
        private val view: View
){

    fun getTitle(): String {
        return title
    }

    fun getView(): View {
        return view
    }
}
