/*
 * Draws one board option row and reports taps on it. On each bind, bindBoardItem sets the text
 * from a ProfileBoardSelectData and applies either selected or normal colours and background.
 * attachClickListener then puts the shared clickListener on the row layout. A tap is passed on as
 * the holder's adapter position at tap time, not the position from the last bind.
 */
package com.fenrozo.business.login.userinfo.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.Collection;
import java.util.List;

import app.lifecycle.select.ProfileBoardSelectData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileBoardSelectViewHolder extends BaseProfileSelectViewHolder {
    /**
     * Created once per holder and reused across binds; it reads the listener and the position when
     * the tap happens instead of capturing them.
     */
    public final View.OnClickListener clickListener = (View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (ProfileBoardSelectViewHolder.this.getListener() == null) {
                return;
            }

            int adapterPosition;
            // A negative adapter position means the holder is no longer tied to an adapter row, so
            // the tap is dropped.
            if ((adapterPosition = ProfileBoardSelectViewHolder.this.getAdapterPosition()) < 0) {
                return;
            }

            Integer viewId;
            if (view != null) {
                viewId = view.getId();
            } else {
                viewId = null;
            }

            // Only clicks whose view id is the row layout reach the adapter listener.
            if (viewId != null && viewId == R.id.relati_board_item) {
                BaseProfileSelectAdapter.OnItemClickListener listener = ProfileBoardSelectViewHolder.this.getListener();
                Intrinsics.checkNotNull(listener);
                listener.onItemClick(adapterPosition);
            }

        }
    });

    @Override
    public void onBindItem( @NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Styling runs before the click is wired, but the early return in bindBoardItem leaves
        // only that method, so the listener is attached whether the row is selected or not.
        this.bindBoardItem(holder, position);
        this.attachClickListener(holder);
    }

    @Override
    @Nullable
    public View getContainerView() {
        return super.getContainerView();
    }

    public final void bindBoardItem(RecyclerView.ViewHolder holder, int position) {
        Collection collection;
        boolean noItems = false;
        // noItems becomes true when the list is null or empty; nothing is then drawn, and a
        // recycled view keeps its previous text and colours.
        checkItems: {
            collection = (Collection)this.getItems();
            if (collection != null) {
                if (!collection.isEmpty()) {
                    break checkItems;
                }
            }

            noItems = true;
        }

        if (!noItems) {
            List items = this.getItems();
            Object item;
            if (items != null) {
                // position must lie within the list; an item of any other type leaves the row
                // untouched.
                item = items.get(position);
            } else {
                item = null;
            }

            if (item instanceof ProfileBoardSelectData) {
                ProfileBoardSelectData data = (ProfileBoardSelectData)item;
                String content = data.a();
                View itemView = holder.itemView;
                if (itemView != null) {
                    TextView contentView = (TextView)itemView.findViewById(R.id.tv_board_item);
                    if (contentView != null) {
                        contentView.setText((CharSequence)content);
                    }
                }

                // Selected items get white text and the highlighted background
                ProfileBoardSelectViewHolder selectedHolder = data.b() ? this : null;
                if (selectedHolder != null) {
                    itemView = holder.itemView;
                    if (itemView != null) {
                        TextView selectedTextView = (TextView)itemView.findViewById(R.id.tv_board_item);
                        if (selectedTextView != null) {
                            selectedTextView.setTextColor(Color.WHITE);
                        }
                    }

                    itemView = holder.itemView;
                    if (itemView != null) {
                        RelativeLayout selectedLayout = (RelativeLayout)itemView.findViewById(R.id.relati_board_item);
                        if (selectedLayout != null) {
                            selectedLayout.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_select_ripple);
                        }
                    }

                    // Selected rows stop here so the normal styling below cannot overwrite the
                    // white text and highlight.
                    if (selectedHolder != null) {
                        return;
                    }
                }

                // Unselected rows must reset colour and background every time, because a recycled
                // view may still carry the selected look from an earlier position.
                itemView = holder.itemView;
                if (itemView != null) {
                    TextView textView = (TextView)itemView.findViewById(R.id.tv_board_item);
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));
                    }
                }

                itemView = holder.itemView;
                if (itemView != null) {
                    RelativeLayout layout = (RelativeLayout)itemView.findViewById(R.id.relati_board_item);
                    if (layout != null) {
                        layout.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_ripple);
                    }
                }

            }
        }
    }

    public final void attachClickListener(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        if (itemView != null) {
            // The row layout gets the listener, and setting it again on a rebind replaces the one
            // set before.
            RelativeLayout layout = (RelativeLayout)itemView.findViewById(R.id.relati_board_item);
            if (layout != null) {
                layout.setOnClickListener(this.clickListener);
            }
        }

    }

    public ProfileBoardSelectViewHolder( @NotNull View itemView, @Nullable List<? extends Object> items) {
        super(itemView, items);
    }
}
