/*
 * A RecyclerView adapter that uses one row layout for both kinds of rows: an optional leading
 * bulletin row and the messages. The bulletin row exists exactly when bulletinText is non-empty,
 * so both the item count and the position-to-message mapping depend on it. Each setter redraws the
 * whole list with notifyDataSetChanged.
 */
package com.fenrozo.business.studyroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.time.TimeFormatter
import app.tuition.message.BaseTuitionRoomMessage
import com.belnodex.edu.ei.R

/**
 * The study room's bulletin board: the room's bulletin first (when it has one), then the room
 * messages the board shows, newest first, each with its sender, time and text.
 */
class BulletinBoardListAdapter : RecyclerView.Adapter<BulletinBoardListAdapter.MessageHolder>() {

    private var bulletinText: String = ""
    private var roomName: String = ""
    private val messages = mutableListOf<BaseTuitionRoomMessage>()

    fun setTeacherInfo(bulletinText: String, roomName: String) {
        this.bulletinText = bulletinText
        this.roomName = roomName
        notifyDataSetChanged()
    }

    /** Replaces the messages; null empties the board. */
    fun setMessageList(list: List<BaseTuitionRoomMessage>?) {
        messages.clear()
        // addAll copies the elements of the reversed view into the adapter's own list, so later
        // changes to the caller's list do not reach the board; for example, [a, b, c] is stored as
        // [c, b, a].
        list?.let { messages.addAll(it.asReversed()) }
        notifyDataSetChanged()
    }

    private fun hasBulletin(): Boolean = bulletinText.isNotEmpty()

    /**
     * For example, 3 messages give 4 rows with a bulletin and 3 rows without one.
     */
    override fun getItemCount(): Int = messages.size + if (hasBulletin()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.studyroom_item_bulletin_board, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        if (hasBulletin() && position == 0) {
            holder.owner.text = roomName
            // Cleared because holders are reused; a holder last bound to a message would otherwise
            // keep that message's time.
            holder.time.text = ""
            holder.content.text = bulletinText
            return
        }
        // Skips the bulletin row: with a bulletin, position 1 maps to messages[0], and without
        // one, position 0 does.
        val message = messages[position - if (hasBulletin()) 1 else 0]
        holder.owner.text = message.ownerName
        holder.time.text = TimeFormatter.INSTANCE.formatClock(message.messageTime)
        holder.content.text = message.messageContent
    }

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val owner: TextView = view.findViewById(R.id.tv_bulletin_owner)
        val time: TextView = view.findViewById(R.id.tv_bulletin_time)
        val content: TextView = view.findViewById(R.id.tv_bulletin_content)
    }
}
