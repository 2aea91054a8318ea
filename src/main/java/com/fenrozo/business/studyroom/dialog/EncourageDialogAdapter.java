/*
 * Shows each classmate name in the encourage dialog list as a line built from a localized format
 * string. The adapter starts with an empty list.
 */
package com.fenrozo.business.studyroom.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;

public final class EncourageDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	
	public EncourageDialogAdapter() {
		super(R.layout.studyroom_dialog_encourage_item, new ArrayList<String>());
	}
	
	@Override
	public void convert(@NotNull BaseViewHolder helper, @NotNull String item) {
		// Shorten long names to seven characters plus an ellipsis
		if (item.length() > 8) {
			// A nine-character name such as Alexandra becomes Alexand..., while a name of eight
			// characters or fewer is left whole.
			item = item.substring(0, 7) + "...";
		}
		// The possibly shortened name fills the format placeholder in the string resource.
		String text = String.format(ViewContextKt.getAppString(R.string.studyroom_get_encourage_classmate), item);
		((TextView) helper.getView(R.id.tv_encourage_name)).setText(text);
	}
	
}
