/*
 * Supplies the empty-bookshelf variant of a load status view: it reuses the error layout, swaps in
 * the empty image, title and button text, and forwards button taps to the AddBookListener given at
 * construction.
 */
package app.emptystate;

import android.view.View;

import app.common.ViewContextKt;
import app.loadstatus.LoadStatus;
import app.loadstatus.StatusViewHelper;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStatusProvider extends LoadStatus {
    public final AddBookListener addBookListener;

    @Override
    public boolean hasRetryButton() {
        // The layout's button is wired to adding a book in bindStatus rather than acting as a
        // retry.
        return false;
    }

    @Override
    public int getLayoutId() {
        // bindStatus looks up its image, title and button ids in this layout, so they must exist
        // there.
        return R.layout.uhdi_load_status_error;
    }

    @Override
    public void bindStatus(@NotNull StatusViewHelper holder, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(msg, "msg");
        holder.setImageById(R.id.load_error_img, R.drawable.bralarix_load_status_empty);
        holder.setTextById(
            R.id.load_error_title,
            ViewContextKt.getAppString(R.string.bralarix_bookshelf_empty_title)
        );
        holder.setTextById(
            R.id.load_error_btn,
            ViewContextKt.getAppString(R.string.bralarix_bookshelf_empty_button_text)
        );
        holder.setClickListeners(
            new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Runs on every tap of the button.
                    addBookListener.onAddBook();
                    return Unit.INSTANCE;
                }
            }, R.id.load_error_btn
        );
    }

    public EmptyStatusProvider(@NotNull AddBookListener addBookListener) {
        super();
        Intrinsics.checkNotNullParameter(addBookListener, "addBookListener");
        this.addBookListener = addBookListener;
    }

    public interface AddBookListener {
        void onAddBook();
    }
}
