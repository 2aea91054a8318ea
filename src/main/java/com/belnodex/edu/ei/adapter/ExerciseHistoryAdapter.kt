/*
 * Keeps its own copy of the records plus a footer status. submitList replaces the copy and redraws
 * every row, while setLoadStatus redraws only the footer. Positions below records.size are record
 * rows and the one extra position is the footer, so the count is never zero.
 */
package com.belnodex.edu.ei.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.model.ExerciseRecord

/**
 * The exercise records: one row a record (name, date, correct of all) and a last row with the
 * load state.
 */
class ExerciseHistoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val records = ArrayList<ExerciseRecord>()
    private var loadStatus = LOAD_IDLE

    /**
     * A null list clears the rows just like an empty one. The elements are copied into records, so
     * later changes to the caller's list show only after the next submit.
     */
    fun submitList(list: List<ExerciseRecord>?) {
        records.clear()
        if (list != null) {
            records.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setLoadStatus(status: Int) {
        loadStatus = status
        // The footer always sits at index records.size, so with 3 records it is position 3.
        notifyItemChanged(records.size)
    }

    /**
     * One more than the records, for the footer: 0 records gives 1 row.
     */
    override fun getItemCount(): Int = records.size + 1

    override fun getItemViewType(position: Int): Int = if (position < records.size) TYPE_RECORD else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_RECORD) {
            RecordHolder(inflater.inflate(R.layout.ei_item_exercise_history, parent, false))
        } else {
            FooterHolder(inflater.inflate(R.layout.ei_item_load_status, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecordHolder -> {
                val record = records[position]
                holder.name.text = record.name
                holder.date.text = record.date()
                holder.score.text = holder.itemView.context.getString(
                    R.string.ei_history_score, record.correctCount, record.itemCount)
            }
            is FooterHolder -> {
                // Any other status, LOAD_IDLE included, maps to 0, which means no text.
                val text = when (loadStatus) {
                    LOAD_LOADING -> R.string.label_dialog_loading
                    LOAD_END -> R.string.ei_history_no_more
                    LOAD_FAILED -> R.string.request_failed_please_retry
                    else -> 0
                }
                // The footer is hidden when there is no text or no records, so an empty list shows
                // no status line. setText is skipped for 0 because 0 is no resource id.
                holder.status.visibility = if (text == 0 || records.isEmpty()) View.GONE else View.VISIBLE
                if (text != 0) holder.status.setText(text)
            }
        }
    }

    private class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvRecordName)
        val date: TextView = view.findViewById(R.id.tvRecordDate)
        val score: TextView = view.findViewById(R.id.tvRecordScore)
    }

    private class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val status: TextView = view.findViewById(R.id.tvLoadStatus)
    }

    /**
     * The LOAD_ constants are the values setLoadStatus expects. The TYPE_ values only tell record
     * rows from the footer.
     */
    companion object {
        const val LOAD_IDLE = 0
        const val LOAD_LOADING = 1
        const val LOAD_END = 2
        const val LOAD_FAILED = 3
        private const val TYPE_RECORD = 0
        private const val TYPE_FOOTER = 1
    }
}
