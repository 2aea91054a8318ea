/*
 * Binds each poem preview to one list row: its one-based position, the title, an author line and
 * the first sentence. The adapter reads only the preview fields and keeps no state of its own.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * List of poem previews, each row bound to valnetro_poem_item_poem_preview.
 */
public final class PoemListAdapter extends BaseQuickAdapter<Model_Ai_Poem$PoemItemPreview, BaseViewHolder>
{
  public PoemListAdapter()
  {
    super(R.layout.valnetro_poem_item_poem_preview);
  }

  @Override
  public void convert(@NotNull BaseViewHolder holder, @NotNull Model_Ai_Poem$PoemItemPreview item)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    // One-based index of the item, not counting header views
    holder.setText(R.id.tv_index_poem, String.valueOf(holder.getAdapterPosition() - getHeaderLayoutCount() + 1));
    holder.setText(R.id.tv_title_poem, item.title);
    // Unlike the detail card, the slash is always written, so an empty dynasty gives "/name".
    holder.setText(R.id.tv_author_poem, item.dynasty + "/" + item.authorName);
    holder.setText(R.id.tv_first_sentence_poem, item.firstSentence);
  }
}
