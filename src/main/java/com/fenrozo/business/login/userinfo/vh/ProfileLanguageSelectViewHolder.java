/*
 * Draws one language option row with text, icon and selection styling, and wires taps on it.
 * onBindItem only calls bindLanguageItem, which sets the click handler itself after styling, and
 * does so only when the item is ProfileLanguageSelectData. The handler reports the position given
 * at bind time, not the adapter position at tap time. It looks up the adapter listener only when
 * tapped.
 */
package com.fenrozo.business.login.userinfo.vh;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.Collection;
import java.util.List;

import app.lifecycle.select.ProfileLanguageSelectData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.antishake.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class ProfileLanguageSelectViewHolder extends BaseProfileSelectViewHolder {
    @Override
    public void onBindItem( @NotNull RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // There is no separate click step here, so a row whose list is empty or whose item has
        // another type gets no new click handler.
        this.bindLanguageItem(holder, position);
    }

    @Override
    @Nullable
    public View getContainerView() {
        return super.getContainerView();
    }

    public final void bindLanguageItem(RecyclerView.ViewHolder holder, final int position) {
        Collection collection;
        boolean noItems = false;
        // noItems is set for a null or empty list, which skips text, icon, styling and click
        // wiring and leaves a recycled view as it was.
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
                // position must lie within the list.
                item = items.get(position);
            } else {
                item = null;
            }

            if (item instanceof ProfileLanguageSelectData) {
                ProfileLanguageSelectData data = (ProfileLanguageSelectData)item;
                String content = data.a();
                View itemView = holder.itemView;
                // A null itemView fails here instead of being skipped, as the other holders do.
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                TextView contentView = (TextView)itemView.findViewById(R.id.tv_language_item);
                if (contentView != null) {
                    contentView.setText((CharSequence)content);
                }

                itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                ImageView iconView = (ImageView)itemView.findViewById(R.id.iv_language_icon);
                if (iconView != null) {
                    // The int from b() is passed as an image resource id.
                    iconView.setImageResource(data.b());
                }

                // Selected items get white text and the highlighted background
                ProfileLanguageSelectViewHolder selectedHolder = data.c() ? this : null;
                // The labeled block lets a selected row skip normal styling with a break rather
                // than a return, so the click wiring after the block still runs.
                styleSelection: {
                    if (selectedHolder != null) {
                        itemView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                        TextView selectedTextView = (TextView)itemView.findViewById(R.id.tv_language_item);
                        if (selectedTextView != null) {
                            selectedTextView.setTextColor(Color.WHITE);
                        }

                        itemView = holder.itemView;
                        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                        LinearLayout selectedRoot = (LinearLayout)itemView.findViewById(R.id.root_view);
                        if (selectedRoot != null) {
                            selectedRoot.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_select_ripple);
                        }

                        if (selectedHolder != null) {
                            break styleSelection;
                        }
                    }

                    // Normal rows set colour and background every time, because a recycled view
                    // may still show the selected look.
                    itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    TextView textView = (TextView)itemView.findViewById(R.id.tv_language_item);
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));
                    }

                    itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    LinearLayout rootLayout = (LinearLayout)itemView.findViewById(R.id.root_view);
                    if (rootLayout != null) {
                        rootLayout.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_ripple);
                    }
                }

                itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                // The whole root layout takes the click, and a new callback replaces the previous
                // one on each bind.
                LinearLayout clickRoot = (LinearLayout)itemView.findViewById(R.id.root_view);
                if (clickRoot != null) {
                    // Wraps the click as a Kotlin function for createUnShakeListener; invoke casts
                    // its argument to View and returns Unit.
                    final class LanguageClickCallback extends Lambda implements Function1 {
                        public final void onClick(@Nullable View it) {
                            // The listener is fetched at tap time, so the one set by the latest
                            // bind is used, and a null listener means the tap is ignored.
                            BaseProfileSelectAdapter.OnItemClickListener listener = ProfileLanguageSelectViewHolder.this.getListener();
                            if (listener != null) {
                                // position is the final bind parameter captured here, so if rows
                                // move without a rebind it can differ from the row's current
                                // adapter position.
                                listener.onItemClick(position);
                            }

                        }

                        @Override
                        public Object invoke(Object item) {
                            this.onClick((View)item);
                            return Unit.INSTANCE;
                        }

                        LanguageClickCallback() {
                            // Arity 1 matches the single View argument of invoke.
                            super(1);
                        }
                    }

                    clickRoot.setOnClickListener(ViewClickKt.createUnShakeListener(new LanguageClickCallback()));
                }
            }
        }
    }

    public ProfileLanguageSelectViewHolder( @NotNull View itemView, @Nullable List<? extends Object> items) {
        super(itemView, items);
    }
}
