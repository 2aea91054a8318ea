/*
 * Draws one class option row and reports taps on it, in the same way as the board holder.
 * bindClassItem fills the row from a ProfileClassSelectData and styles it as selected or normal.
 * attachClickListener then routes clicks on the row layout through createUnShakeListener, which
 * receives a Kotlin function that forwards each click to the shared clickListener. That listener
 * checks for an adapter listener and a valid adapter position when the tap happens.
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

import app.lifecycle.select.ProfileClassSelectData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.antishake.ViewClickKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class ProfileClassSelectViewHolder extends BaseProfileSelectViewHolder {
    /**
     * One instance per holder; the listener and adapter position are read when the tap happens, so
     * values from the bind are never reused.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (ProfileClassSelectViewHolder.this.getListener() == null) {
                return;
            }

            int adapterPosition;
            // Taps on a holder that no longer has an adapter position are ignored, because
            // RecyclerView reports that case as a negative value.
            if ((adapterPosition = ProfileClassSelectViewHolder.this.getAdapterPosition()) < 0) {
                return;
            }

            Integer viewId;
            if (view != null) {
                viewId = view.getId();
            } else {
                viewId = null;
            }

            // Only clicks whose view id is the row layout reach the adapter listener, which is
            // passed the current adapter position.
            if (viewId != null && viewId == R.id.relati_class_item) {
                BaseProfileSelectAdapter.OnItemClickListener listener = ProfileClassSelectViewHolder.this.getListener();
                Intrinsics.checkNotNull(listener);
                listener.onItemClick(adapterPosition);
            }

        }
    };

    @Override
    public void onBindItem( @NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Click wiring follows styling and runs on every bind, selected or not, since the early
        // return in bindClassItem leaves only that method.
        this.bindClassItem(holder, position);
        this.attachClickListener(holder);
    }

    @Override
    @Nullable
    public View getContainerView() {
        return super.getContainerView();
    }

    public final void bindClassItem(RecyclerView.ViewHolder holder, int position) {
        Collection collection;
        boolean noItems = false;
        // A null or empty list sets noItems and skips all drawing, so the view keeps whatever an
        // earlier binding left on it.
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
                // position is expected to lie within the list; items of other types are not drawn.
                item = items.get(position);
            } else {
                item = null;
            }

            if (item instanceof ProfileClassSelectData) {
                ProfileClassSelectData data = (ProfileClassSelectData)item;
                String content = data.a();
                View itemView = holder.itemView;
                if (itemView != null) {
                    TextView contentView = (TextView)itemView.findViewById(R.id.tv_class_item);
                    if (contentView != null) {
                        contentView.setText((CharSequence)content);
                    }
                }

                // Selected items get white text and the highlighted background
                ProfileClassSelectViewHolder selectedHolder = data.b() ? this : null;
                if (selectedHolder != null) {
                    itemView = holder.itemView;
                    if (itemView != null) {
                        TextView selectedTextView = (TextView)itemView.findViewById(R.id.tv_class_item);
                        if (selectedTextView != null) {
                            selectedTextView.setTextColor(Color.WHITE);
                        }
                    }

                    itemView = holder.itemView;
                    if (itemView != null) {
                        RelativeLayout selectedLayout = (RelativeLayout)itemView.findViewById(R.id.relati_class_item);
                        if (selectedLayout != null) {
                            selectedLayout.setBackgroundResource(R.drawable.ui_standard_common_class_select_item_bg_select_ripple);
                        }
                    }

                    // Ends the bind for a selected row so the normal styling that follows is not
                    // applied on top of it.
                    if (selectedHolder != null) {
                        return;
                    }
                }

                // Normal rows reset text colour and background every time, since a recycled view
                // may still show the selected style from another item.
                itemView = holder.itemView;
                if (itemView != null) {
                    TextView textView = (TextView)itemView.findViewById(R.id.tv_class_item);
                    if (textView != null) {
                        // The colour is resolved against the context returned by getChannel(), not
                        // the row's own context.
                        textView.setTextColor(ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));
                    }
                }

                itemView = holder.itemView;
                if (itemView != null) {
                    RelativeLayout layout = (RelativeLayout)itemView.findViewById(R.id.relati_class_item);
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
            RelativeLayout layout = (RelativeLayout)itemView.findViewById(R.id.relati_class_item);
            if (layout != null) {
                // Adapts the click to the Kotlin function type that createUnShakeListener takes:
                // invoke casts its argument to View, hands it to clickListener and returns Unit.
                final class ClassClickCallback extends Lambda implements Function1 {
                    public final void onClick2(@Nullable View view) {
                        ProfileClassSelectViewHolder.this.clickListener.onClick(view);
                    }

                    @Override
                    public Object invoke(Object item) {
                        this.onClick2((View)item);
                        return Unit.INSTANCE;
                    }

                    ClassClickCallback() {
                        // Arity 1 tells the Kotlin Lambda base class that this function takes one
                        // argument.
                        super(1);
                    }
                }

                // A new wrapper is made on every bind and replaces the one set before.
                layout.setOnClickListener(ViewClickKt.createUnShakeListener(new ClassClickCallback()));
            }
        }

    }

    public ProfileClassSelectViewHolder( @NotNull View itemView, @Nullable List<? extends Object> items) {
        super(itemView, items);
    }

}
