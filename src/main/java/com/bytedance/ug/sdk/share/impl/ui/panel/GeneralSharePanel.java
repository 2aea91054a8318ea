/*
 * Shows a bottom-anchored share dialog whose body holds one horizontally scrolling row of share
 * channels per inner list, with thin dividers between rows and a cancel button underneath. bind
 * must run before the dialog is shown. It stores the activity, resources, panel content, rows and
 * callback, which onCreate then reads through setupWindow, initViews and addRows, in that order.
 * Each row waits until it has been laid out to set its spacing and adapter, because only then is
 * its real width known. startLoader and runPendingTask share the loader field to show and later
 * dismiss a loading dialog, and dismiss reports the panel's closing to the callback.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.share.sdk.core.main.api.panel.PanelContent;
import lib.share.sdk.core.main.api.panel.PanelItem;
import lib.share.sdk.core.main.api.ui.LoadingDialog;
import lib.share.sdk.core.main.internal.config.manager.ShareConfigManager;
import lib.share.sdk.core.main.internal.log.Logger;
import lib.share.sdk.core.main.internal.ui.loading.DefaultLoadingDialog;
import lib.share.sdk.core.main.internal.ui.panel.SharePanel;
import lib.share.sdk.core.main.internal.ui.panel.SharePanelAdapter;
import lib.share.sdk.core.main.internal.ui.panel.SharePanelController;
import lib.share.sdk.core.main.internal.ui.panel.SharePanelItemDecoration;
import lib.share.sdk.core.util.UIUtils;

import java.util.List;

public class GeneralSharePanel extends SSDialog implements SharePanel {
    /**
     * Resolved lazily by startLoader and cleared by runPendingTask, so each start after a finish
     * looks the loader up again.
     */
    public LoadingDialog loader;

    /**
     * One inner list per visual row; a null or empty inner list produces no row and no divider.
     */
    public List<List<PanelItem>> rows;
    public Resources resources;

    /**
     * Shorter side of the display in pixels, measured in setupWindow; used as the row width when a
     * row has not been measured yet.
     */
    public int minScreenSide;

    public ViewGroup dialogRoot;

    public TextView cancelButton;

    public PanelContent panelContent;

    public SharePanel.Callback callback;
    public ViewGroup mPanelRows;
    public Window window;

    /**
     * Stays empty unless bind receives non-empty cancel text, which initViews then puts on the
     * cancel button; otherwise the layout's own text is kept.
     */
    public String cancelText = "";

    public GeneralSharePanel(Activity activity) {
        super(activity, R.style.share_sdk_detail_more_dlg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_base_action_dialog);
        setCanceledOnTouchOutside(true);
        // setupWindow runs first so the window field is set before initViews, which subclasses may
        // override to change the window layout.
        setupWindow();
        initViews();
        addRows();
    }

    public void setupWindow() {
        this.window = getWindow();
        Window window = this.window;
        if (window != null) {
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            this.minScreenSide = Math.min(point.x, point.y);
            // Full width and wrapping height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT), pinned to
            // the bottom (80 is Gravity.BOTTOM).
            this.window.setLayout(-1, -2);
            this.window.setGravity(80);
            // The slide animation is applied only when the window really took bottom gravity.
            if (this.window.getAttributes().gravity == 80) {
                this.window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            }
        }
    }

    public void initViews() {
        this.dialogRoot = (ViewGroup) findViewById(R.id.dialog_root);
        this.cancelButton = (TextView) findViewById(R.id.cancel_btn);
        this.mPanelRows = (ViewGroup) findViewById(R.id.panel_rows);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Skips dismissing once the host activity is finishing.
                if (GeneralSharePanel.this.isActivityAlive()) {
                    GeneralSharePanel.this.dismiss();
                }
            }
        });
        if (!TextUtils.isEmpty(this.cancelText)) {
            this.cancelButton.setText(this.cancelText);
        }
    }

    public void addRows() {
        List<List<PanelItem>> list = this.rows;
        if (list == null || list.size() == 0) {
            return;
        }
        // viewIndex is the next child position in mPanelRows and counts dividers as well as rows,
        // so rows [A, empty, B] put A at 0, a divider at 1 and B at 2.
        int viewIndex = 0;
        for (int rowIndex = 0; rowIndex < this.rows.size(); rowIndex++) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            View createRowView = createRowView(this.rows.get(rowIndex));
            if (createRowView != null) {
                // A 1-pixel divider goes before every row except the first one actually added.
                if (viewIndex > 0) {
                    View view = new View(this.activity);
                    view.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.share_sdk_panel_line));
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams2.height = 1;
                    this.mPanelRows.addView(view, viewIndex, layoutParams2);
                    viewIndex++;
                }
                this.mPanelRows.addView(createRowView, viewIndex, layoutParams);
                viewIndex++;
            }
        }
    }

    public View createRowView(List<PanelItem> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        final RecyclerView recyclerView = new RecyclerView(this.activity);
        // Minimum height of 108dp converted to pixels; orientation 0 is horizontal.
        recyclerView.setMinimumHeight((int) UIUtils.dip2Px(this.activity, 108.0f));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        recyclerView.setHasFixedSize(true);
        final SharePanelAdapter adapter = new SharePanelAdapter(this.activity, list, this.panelContent, this.callback);
        // Posted so it runs after the view has been laid out and getWidth reflects the real row
        // width.
        recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                int width = recyclerView.getWidth();
                // A row that is still unmeasured falls back to the shorter screen side.
                if (width == 0) {
                    width = GeneralSharePanel.this.minScreenSide;
                }
                // Spread the items so that four and a half of them fit into the row.
                int dimensionPixelSize = GeneralSharePanel.this.resources.getDimensionPixelSize(R.dimen.share_sdk_share_rv_padding_new);
                // Example: width 1080, padding 48 and item width 180 give (1080 - 48 - 810) / 4 =
                // 55.5, truncated to 55 pixels per gap.
                int dimension = (int) (((width - dimensionPixelSize) - (GeneralSharePanel.this.resources.getDimension(R.dimen.share_sdk_share_item_width) * 4.5f)) / 4.0f);
                int dimensionPixelOffset = GeneralSharePanel.this.resources.getDimensionPixelOffset(R.dimen.share_sdk_share_item_min_space);
                // Both the padding and the gap are raised to at least the minimum item spacing, so
                // a narrow screen that makes the computed gap negative still gets positive
                // spacing.
                if (dimensionPixelSize < dimensionPixelOffset) {
                    dimensionPixelSize = dimensionPixelOffset;
                }
                if (dimension < dimensionPixelOffset) {
                    dimension = dimensionPixelOffset;
                }
                SharePanelItemDecoration decoration = new SharePanelItemDecoration(dimension, dimensionPixelSize);
                recyclerView.addItemDecoration(decoration);
                // The adapter is attached only here, after the decoration, so items first appear
                // with their spacing in place.
                recyclerView.setAdapter(adapter);
                // Restyles the cancel button; with several rows this repeats once per row.
                GeneralSharePanel.this.cancelButton.setTextColor(ContextCompat.getColorStateList(GeneralSharePanel.this.activity, R.color.share_sdk_ssxinzi1_selector));
                UIUtils.setViewBackground(GeneralSharePanel.this.cancelButton, ContextCompat.getDrawable(GeneralSharePanel.this.activity, R.drawable.share_sdk_share_action_dialog_cancel_btn_bg));
                if (recyclerView != null) {
                    adapter.observable.notifyChanged();
                }
            }
        });
        // Returned at once, before the posted set-up has run, so addRows can insert it
        // immediately.
        return recyclerView;
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        super.dismiss();
        // The callback must be a SharePanelController.PanelCallback or the cast throws; a null
        // callback is skipped.
        SharePanel.Callback callback = this.callback;
        if (callback != null) {
            ((SharePanelController.PanelCallback) callback).onPanelDismiss();
        }
    }

    @Override // lib.share.sdk.core.main.internal.ui.panel.SharePanel
    public void bind(PanelContent content, List<List<PanelItem>> channelInfoRows, SharePanel.Callback callback) {
        // content must be non-null because its activity is read first; the dialog's activity is
        // replaced by the one in the content.
        this.activity = content.activity;
        this.resources = this.activity.getResources();
        this.panelContent = content;
        if (this.panelContent != null && !TextUtils.isEmpty(content.cancelText)) {
            this.cancelText = content.cancelText;
        }
        // Rows and callback are only stored here; they are used when onCreate builds the rows.
        this.rows = channelInfoRows;
        this.callback = callback;
    }

    @Override // lib.share.sdk.core.main.internal.ui.panel.SharePanel
    public void startLoader() {
        // The share content's own loading dialog wins, and the configured factory is used only
        // when there is none.
        if (this.loader == null) {
            ShareContent shareContent = this.panelContent.shareContent;
            if (shareContent != null) {
                this.loader = shareContent.loadingDialog;
            }
            if (this.loader == null) {
                this.loader = ShareConfigManager.instance.createLoadingDialog(this.activity);
            }
        }
        LoadingDialog loader = this.loader;
        // Only a DefaultLoadingDialog is shown here, and only if it is not already showing, so
        // repeated calls do not stack dialogs.
        if (loader instanceof DefaultLoadingDialog && !((DefaultLoadingDialog) loader).isLoadingShowing()) {
            ((DefaultLoadingDialog) loader).showLoading();
        }
    }

    @Override // lib.share.sdk.core.main.internal.ui.panel.SharePanel
    public void runPendingTask() {
        LoadingDialog loader = this.loader;
        if (loader != null) {
            try {
                // A loader of another LoadingDialog type makes this cast throw, and the error is
                // only logged.
                if (((DefaultLoadingDialog) loader).isLoadingShowing()) {
                    ((DefaultLoadingDialog) this.loader).dismissLoading();
                }
            } catch (Exception e2) {
                Logger.error(e2.toString());
            } finally {
                // Cleared even on failure, so the next startLoader resolves a fresh loader.
                this.loader = null;
            }
        }
    }
}
