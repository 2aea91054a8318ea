/*
 * Bottom-anchored dialog implementing `SharePanel`. `bind()` stores parameters, rows and listener.
 * `onCreate` then sets the layout, sizes the window, wires the cancel button and adds one
 * horizontal `RecyclerView` per non-empty row, separated by one-pixel lines. Item spacing is
 * computed in a posted runnable from the measured list width, falling back to the shorter screen
 * side. The loading dialog is created lazily and cleared on each dismiss.
 */
package share.panel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanelAdapter;
import com.bytedance.ug.sdk.share.impl.ui.panel.SpacesItemDecoration;
import com.belnodex.edu.ei.R;

import java.util.List;

import k.i.f1.a.b.b.share.ChannelItem;
import k.i.f1.a.b.b.share.PanelParams;
import app.share.sdk.lib.core.api.ui.ShareDialog;
import app.share.core.ShareManager;
import app.share.sdk.lib.core.impl.util.ShareLog;
import k.i.f1.a.b.d.l.click.ViewUtils;

public class SharePanelDialog extends BaseDialog2 implements SharePanel {
    public PanelParams panelParams;
    public SharePanel.Listener listener;
    public List<List<ChannelItem>> rows;
    /**
     * Stays empty unless the panel params carry a non-empty title, which is then shown as the
     * cancel button's text.
     */
    public String title = "";

    public ViewGroup rootView;
    public TextView cancelButton;
    public ViewGroup panelRows;

    public ShareDialog loadingDialog;
    public Resources resources;
    public Window window;
    /**
     * The shorter display side, used as the row width when a list has not been measured yet.
     */
    public int screenWidth;

    public SharePanelDialog(Activity activity) {
        super(activity, R.style.share_sdk_detail_more_dlg);
    }

    @Override
    public void bind(PanelParams panelParams, List<List<ChannelItem>> rows, SharePanel.Listener listener) {
        this.activity = panelParams.getActivity();
        this.resources = activity.getResources();
        this.panelParams = panelParams;
        if (this.panelParams != null && !TextUtils.isEmpty(this.panelParams.getTitle())) {
            title = this.panelParams.getTitle();
        }
        this.rows = rows;
        this.listener = listener;
    }

    /**
     * `index` counts the children added so far, so a separator goes only between rows, and rows
     * that produce no view add nothing. Example: rows [A, empty, B] add A at 0, a line at 1 and B
     * at 2.
     */
    public void addRows() {
        if (rows == null || rows.size() == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < rows.size(); i++) {
            //load channels
            ViewGroup.LayoutParams rowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View rowView = createRowView(rows.get(i));
            if (rowView != null) {
                if (index > 0) {
                    View line = new View(activity);
                    line.setBackgroundColor(ContextCompat.getColor(activity, R.color.share_sdk_panel_line));
                    FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Overrides `WRAP_CONTENT` so the separator is exactly one pixel tall.
                    lineParams.height = 1;
                    panelRows.addView(line, index, lineParams);
                    index++;
                }
                panelRows.addView(rowView, index, rowParams);
                index++;
            }
        }
    }

    public void bindViews() {
        rootView = (ViewGroup) findViewById(R.id.dialog_root);
        cancelButton = findViewById(R.id.cancel_btn);
        panelRows = findViewById(R.id.panel_rows);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the activity is not finishing.
                if (isActivityAlive()) {
                    dismiss();
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            cancelButton.setText(title);
        }
    }

    public void setupWindow() {
        window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Taking the minimum gives the same fallback width whatever the orientation.
            screenWidth = Math.min(size.x, size.y);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // The bottom animation is applied only if the gravity set above took effect.
            if (window.getAttributes().gravity == Gravity.BOTTOM) {
                window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_base_action_dialog);
        setCanceledOnTouchOutside(true);
        setupWindow();
        bindViews();
        addRows();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void showLoading() {
        // Prefers the loading dialog carried by the share content, then the manager's progress
        // view.
        if (loadingDialog == null) {
            if (panelParams.getShareContent() != null) {
                loadingDialog = panelParams.getShareContent().getLoadingDialog();
            }
            if (loadingDialog == null) {
                loadingDialog = ShareManager.getInstance().getShareProgressView(activity);
            }
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Errors are logged and the field is cleared in finally so the next `showLoading()`
        // obtains the dialog again.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ShareLog.log(e.toString());
        } finally {
            loadingDialog = null;
        }
    }

    /**
     * Returns null for an empty row so that `addRows` skips it and adds no separator.
     */
    public View createRowView(List<ChannelItem> items) {
        if (items == null || items.size() == 0) {
            return null;
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setMinimumHeight((int) ViewUtils.dpToPx(activity, 108));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        GeneralSharePanelAdapter adapter = new GeneralSharePanelAdapter(activity, items, panelParams, listener);
        // Posted so the list's width is read after layout; before that it is 0 and `screenWidth`
        // is used.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int rcvWidth = recyclerView.getWidth();
                if (rcvWidth == 0) {
                    rcvWidth = screenWidth;
                }

                int itemWidth = resources.getDimensionPixelSize(R.dimen.share_sdk_share_rv_padding_new);
                // Spacing fits four and a half items across the width minus the padding held in
                // `itemWidth`, split over four gaps. Example: width 1080, padding 48, item 200
                // gives (1080 - 48 - 900) / 4 = 33; both values are then raised to the minimum
                // space if smaller.
                int spaceSize = (int) ((rcvWidth - itemWidth - resources.getDimension(R.dimen.share_sdk_share_item_width) * 4.5f) / 4);
                int minSpace = resources.getDimensionPixelOffset(R.dimen.share_sdk_share_item_min_space);
                int actualItemWidth = itemWidth >= minSpace ? itemWidth : minSpace;
                int actualSpaceSize = spaceSize >= minSpace ? spaceSize : minSpace;
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(actualSpaceSize, actualItemWidth);
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setAdapter(adapter);
                // This styling runs once per row's runnable, so with several rows the cancel
                // button is styled repeatedly with the same values.
                cancelButton.setTextColor(ContextCompat.getColorStateList(activity, R.color.share_sdk_ssxinzi1_selector));
                ViewUtils.setBackground(cancelButton, ContextCompat.getDrawable(activity, R.drawable.share_sdk_share_action_dialog_cancel_btn_bg));
                if (recyclerView != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        return recyclerView;
    }
}
