/*
 * Sits between PagingRecyclerView and the list's own adapter. It places the header and footer
 * rows, forwards every other position to the wrapped adapter, and mirrors the wrapped adapter's
 * change events with the same shift. The paging state of each direction is kept in canPaging and
 * states. loadMore moves a direction to loading and calls the list's OnPagingListener; the owner's
 * onPagingFinished, onPagingFailed or onNoMore sets the result; bindState shows it in the matching
 * row. A tap on a failed row comes back through onLoadMore.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.List;

/**
 * Wraps a list's adapter with a paging row at each end: the header row (position 0) and the footer
 * row (the last position) show the paging state of their direction (1 = up, 2 = down). The rows of
 * the wrapped adapter sit between them, so a position here is the real position plus one.
 */
public class PagingAdapterDecorator extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PagingRecyclerView.OnLoadMoreListener {

    /**
     * The wrapped adapter's view types must differ from these two, or its rows would be taken for
     * paging rows.
     */
    public static final int TYPE_HEADER = -1001;
    public static final int TYPE_FOOTER = -1002;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_NO_MORE = 3;

    public final RecyclerView.Adapter adapter;
    public final PagingRecyclerView recyclerView;

    /** Index 1 is the up direction, index 2 the down direction. */
    private final boolean[] canPaging = {false, false, true};
    /**
     * One state per direction, read at indexes 1 and 2 like canPaging; all start idle.
     */
    private final int[] states = {STATE_IDLE, STATE_IDLE, STATE_IDLE};
    /**
     * The most recently created paging rows, kept so that bindState can update them without a
     * rebind.
     */
    private AbsPagingViewHolder header;
    private AbsPagingViewHolder footer;

    public PagingAdapterDecorator(PagingRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A whole-list change passes through unchanged, since the paging rows stay at the
                // two ends.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Shifts past the header: a change at wrapped position 0 is position 1 here.
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is refreshed as a whole-list change instead of being mapped to
                // shifted moves.
                notifyDataSetChanged();
            }
        });
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public boolean isFooterPosition(int position) {
        // With 5 wrapped items the count is 7 and the footer is at 6. With none, the header is at
        // 0 and the footer at 1.
        return position == getItemCount() - 1;
    }

    public int getRealPosition(int position) {
        return position - 1;
    }

    public void setPagingState(boolean canPagingUp, boolean canPagingDown) {
        canPaging[1] = canPagingUp;
        canPaging[2] = canPagingDown;
        // Turning a direction back on clears its no-more state so that loadMore can ask again. The
        // rows are not redrawn here; they show the change at their next bind or state change.
        if (canPagingUp && states[1] == STATE_NO_MORE) {
            states[1] = STATE_IDLE;
        }
        if (canPagingDown && states[2] == STATE_NO_MORE) {
            states[2] = STATE_IDLE;
        }
    }

    /**
     * Asks the list's paging listener for the next page in this direction, unless paging that way
     * is off, a page is already loading, or there is no more data.
     */
    public void loadMore(PagingRecyclerView view, int direction) {
        // Directions other than 1 and 2 are ignored. The loading check keeps repeated scroll stops
        // from sending a second request for the same direction.
        if (direction < 1 || direction > 2 || !canPaging[direction] || states[direction] == STATE_LOADING
                || states[direction] == STATE_NO_MORE) {
            return;
        }
        states[direction] = STATE_LOADING;
        // The row shows loading before the listener runs, so a listener that reports its result at
        // once ends with that result shown.
        bindState(direction);
        PagingRecyclerView.OnPagingListener listener = view.getOnPagingListener();
        if (listener != null) {
            // With no listener the direction stays loading until the owner reports an end.
            listener.onPaging(view, direction);
        }
    }

    @Override
    public void onLoadMore(PagingRecyclerView view, int direction) {
        // The failed row was tapped: loading starts again in the same direction.
        states[direction] = STATE_IDLE;
        // The reset to idle lets loadMore past its loading check; canPaging still decides.
        loadMore(view, direction);
    }

    public void onPagingFinished(int direction) {
        // Back to idle, so the row hides and the next scroll stop may page again.
        states[direction] = STATE_IDLE;
        bindState(direction);
    }

    public void onPagingFailed(int direction) {
        // A failed direction does not block loadMore: the next scroll stop, or a tap through
        // onLoadMore, asks again.
        states[direction] = STATE_FAILED;
        bindState(direction);
    }

    public void onNoMore(int direction) {
        // Blocks loadMore in this direction until setPagingState turns it on again.
        states[direction] = STATE_NO_MORE;
        bindState(direction);
    }

    private void bindState(int direction) {
        // Direction 1 uses the header; any other direction uses the footer.
        AbsPagingViewHolder holder = direction == 1 ? header : footer;
        // Before its row has been created there is nothing to update; the state is shown once the
        // row is bound.
        if (holder == null) {
            return;
        }
        switch (states[direction]) {
            case STATE_LOADING:
                holder.showLoading();
                break;
            case STATE_FAILED:
                holder.showFailed();
                break;
            case STATE_NO_MORE:
                // Only the footer says that nothing more follows; the header just hides.
                if (direction == 2) {
                    holder.showNoMore();
                } else {
                    holder.hide();
                }
                break;
            default:
                holder.hide();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always two more than the wrapped count, even for an empty list.
        return adapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        }
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            int direction = viewType == TYPE_HEADER ? 1 : 2;
            // Both rows inflate the same layout and use the same holder class, told apart only by
            // direction.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_paging_footer, parent, false);
            // This decorator is passed as the row's OnLoadMoreListener, which is how a tap on a
            // failed row reaches onLoadMore.
            AbsPagingViewHolder holder = new DefaultPagingViewHolder(view, direction, recyclerView, this);
            if (direction == 1) {
                // A later holder of the same type replaces the stored one, so bindState always
                // updates the newest row.
                header = holder;
            } else {
                footer = holder;
            }
            return holder;
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AbsPagingViewHolder) {
            // A paging row is bound from its own type and the current state; its position plays no
            // part.
            bindState(((AbsPagingViewHolder) holder).type);
            return;
        }
        adapter.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof AbsPagingViewHolder) {
            bindState(((AbsPagingViewHolder) holder).type);
            return;
        }
        // Same routing as the bind without payloads, with the payloads passed through.
        adapter.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Paging rows never reach the wrapped adapter, which only sees holders it created itself.
        if (!(holder instanceof AbsPagingViewHolder)) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AbsPagingViewHolder)) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AbsPagingViewHolder)) {
            adapter.onViewRecycled(holder);
        }
    }
}
