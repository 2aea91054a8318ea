/*
 * Binds debug messages to list rows. For each DebugMessage the adapter fills in three things: a
 * title from its type label, the receive time as hours, minutes and seconds, and the message text.
 */
package com.fenrozo.business.studyroom.debug;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.debug.message.DebugMessage;

import org.jetbrains.annotations.NotNull;

public final class DebugMessageAdapter extends BaseQuickAdapter<DebugMessage, BaseViewHolder> {
    public DebugMessageAdapter() {
		super(R.layout.studyroom_layout_room_message_item_debug, null);
    }

	@Override
	public void convert(@NotNull BaseViewHolder helper, @NotNull DebugMessage item) {
		((TextView)helper.getView(R.id.tv_message_title)).setText(item.getMessageType().getLabel());
		((TextView)helper.getView(R.id.tv_message_time)).setText(formatTime(item.getMessageReceiverTime()));
		((TextView)helper.getView(R.id.tv_message_content)).setText(item.getMessageContent());
	}

	/**
	 * Builds a new 24-hour formatter on every call, using the default locale and time zone, so
	 * rows never share a formatter. A time of 2:05:09 PM comes out as 14:05:09.
	 */
	public final String formatTime(Date messageReceiverTime) {
		String pattern = "HH:mm:ss";
		java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				pattern);
		return simpleDateFormat.format(messageReceiverTime);
	}
}
