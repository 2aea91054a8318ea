/*
 * Draws each entry of items as a square cell numbered from 1, with its background chosen by the
 * entry's state, and reports taps by position. The adapter keeps the MutableList passed in and
 * does not copy it, so the caller shares that list. setItems replaces the contents in place and
 * redraws every cell.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 答案卡：每题一格，显示题号，颜色表示作答状态（1 错、2 对、3 部分正确，见 ExerciseReportItem）。
 * 点击一格把它的下标交给 setOnItemSelected 设的回调。
 */
class AnswerCardAdapter(private val context: Context, private val items: MutableList<Int>) :
    RecyclerView.Adapter<AnswerCardAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var onItemSelected: ((index: Int) -> Unit)? = null

    fun setOnItemSelected(listener: (index: Int) -> Unit) {
        onItemSelected = listener
    }

    fun setItems(items: List<Int>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Cells are 40dp square, converted to pixels with the screen density, and the gap after
        // each cell is a quarter of that size. At density 3 this gives 120 px cells and a 30 px
        // gap.
        val size = (context.resources.displayMetrics.density * 40).toInt()
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 4 }
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = (position + 1).toString()
        holder.textView.setBackgroundColor(
            when (items[position]) {
                1 -> 0xFFF25C5C.toInt()
                2 -> 0xFF3CC687.toInt()
                3 -> 0xFFFFA931.toInt()
                else -> Color.LTGRAY
            }
        )
        holder.textView.setOnClickListener {
            // adapterPosition is read when the cell is tapped, so the cell reports its current
            // position and not the one it had when bound.
            onItemSelected?.invoke(holder.adapterPosition)
        }
    }
}
