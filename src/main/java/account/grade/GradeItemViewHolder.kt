package account.grade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnodex.edu.ei.R

/**
 * Shows one GradeOption in itemView (tv_item_name) and reports taps to the listener. In RESELECT
 * mode the selected grade can be tapped again.
 */
class GradeItemViewHolder(
    val itemView: View,
    private val parent: ViewGroup?,
    private val mode: GradeItemMode
) : GradeItem {

    var option: GradeOption? = null
        private set

    private var listener: (() -> Unit)? = null

    fun bind(option: GradeOption) {
        this.option = option
        itemView.setOnClickListener {
            val current = this.option ?: return@setOnClickListener
            if (!current.selected || mode == GradeItemMode.RESELECT) {
                listener?.invoke()
            }
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /** Shows the bound option's name and whether it is selected. */
    fun refresh() {
        val current = option ?: return
        val nameView = itemView.findViewById<TextView>(R.id.tv_item_name)
        nameView?.text = current.name
        nameView?.isSelected = current.selected
        itemView.isSelected = current.selected
    }
}
