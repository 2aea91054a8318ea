/*
 * Shows a bottom sheet that lays out share channels, given as a list of rows, as one flat
 * four-column grid with a cancel button. The constructor takes the activity from the PanelParams,
 * keeps the params for the cancel text and requests a window without a title bar. onCreate then
 * inflates the layout, sizes the window and fills the grid. Taps on a channel are handled by
 * DefaultShareItemAdapter, which reports them to the same listener this dialog notifies on
 * dismiss.
 */
package com.fenrozo.business.share.default_;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.belnodex.edu.ei.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import share.panel.SharePanel;
import k.i.f1.a.b.b.share.ChannelItem;
import app.sdk.share.core.api.model.panel.PanelParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultShareDialog extends BaseDialog {

    /**
     * Read only in setupViews, for its cancel text.
     */
    public final PanelParams panelContent;
    /**
     * May be null; setupViews treats null the same as an empty list.
     */
    public final List<List<ChannelItem>> shareItems;
    public final SharePanel.Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_share_panel);
        setCanceledOnTouchOutside(true);
        configureWindow();
        setupViews();
    }

    public final void setupViews() {
        List<List<ChannelItem>> shareItems = this.shareItems;
        // A null or empty list leaves the layout as inflated: no adapter, no custom cancel text
        // and no cancel click handler are set.
        if (!(shareItems == null || shareItems.isEmpty())) {
            // Row boundaries are dropped. For example, rows of 3 and 2 items become 5 cells, laid
            // out as 4 in the first grid row and 1 in the second.
            List items = CollectionsKt.flatten(this.shareItems);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            RecyclerView recyclerView2 = findViewById(R.id.recycler_view);
            recyclerView2.setAdapter(new DefaultShareItemAdapter(items, this.listener));
            String cancelText = this.panelContent.getCancelText();
            if (cancelText != null) {
                // A blank cancel text keeps the layout's default label.
                String text = !StringsKt.isBlank(cancelText) ? cancelText : null;
                if (text != null) {
                    TextView cancelButton = findViewById(R.id.cancel_btn);
                    cancelButton.setText((CharSequence) text);
                }
            }
            // Routes the cancel tap through dismiss, so the listener also gets onDismiss.
            findViewById(R.id.cancel_btn).setOnClickListener(view -> dismiss());
        }
    }

    @Override
    public void dismiss() {
        // The dialog is taken down before the listener hears onDismiss. A touch outside reaches
        // here too, through cancel.
        super.dismiss();
        SharePanel.Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Bottom-anchored, full display width in pixels, height following the content, and a
     * transparent background. If there is no window, nothing changes.
     */
    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            Context context = window.getContext();
            Resources resources = context.getResources();
            attributes.width = resources.getDisplayMetrics().widthPixels;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public DefaultShareDialog(@NotNull PanelParams panelParams, @Nullable List<? extends List<? extends ChannelItem>> list, @Nullable SharePanel.Listener listener) {
        super(panelParams.getActivity());
        this.panelContent = panelParams;
        // The unchecked cast only relabels the wildcard list type; the same list object is stored.
        this.shareItems = (List<List<ChannelItem>>) (List) list;
        this.listener = listener;
        // Must come before setContentView in onCreate, which is why it is called here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
