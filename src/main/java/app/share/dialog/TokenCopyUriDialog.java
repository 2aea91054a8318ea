/*
 * Shows the same centered token-copy dialog as TokenCopyDialog, but also holds a list of image
 * URIs and hands it back with the copy result. prepare stores the token, the URI list and the
 * callback. It must run before the dialog is created, because onCreate inflates the layout and
 * initViews reads those fields once. Copying reports onResult(true, uris) without closing the
 * dialog. Closing goes through dismiss, which calls onDismiss after the base dismissal.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import k.i.f1.a.b.b.dialog.ImageSharePanel;
import lib.social.share.sdk.core.api.model.ShareContent;
import com.share.sdk.lib.core.api.model.StreamCopier;
import app.share.core.ShareManager;
import share.panel.BaseDialog2;
import app.base.view.utils.StatusBarUtils;

public class TokenCopyUriDialog extends BaseDialog2 implements ImageSharePanel {
    public StreamCopier token;
    public ImageSharePanel.Callback listener;

    //view
    public ImageView closeIcon;
    public TextView tipsView;
    public Button copyButton;
    public TextView titleView;
    public TextView contentView;

    /**
     * Stored as given, possibly null, and passed back with the copy result; the dialog never reads
     * its entries.
     */
    public ArrayList<Uri> uris;

    public TokenCopyUriDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void prepare(ShareContent shareContent, ArrayList<Uri> uris, ImageSharePanel.Callback listener) {
        // A null ShareContent keeps the earlier token. The URIs and callback are overwritten
        // either way.
        if (shareContent != null) {
            this.token = shareContent.getTokenInfo();
        }
        this.listener = listener;
        this.uris = uris;
    }

    /**
     * Binds the views and fills them from the token, leaving layout defaults for null or empty
     * values. The copy button's background must be a GradientDrawable, because it is cast to one
     * to set the configured color.
     */
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        contentView = (TextView) findViewById(R.id.token_content);
        copyButton = (Button) findViewById(R.id.to_copy_btn);
        tipsView = (TextView) findViewById(R.id.tips);

        if (token != null) {
            if (!TextUtils.isEmpty(token.getTitle())) {
                titleView.setText(token.getTitle());
            }

            if (!TextUtils.isEmpty(token.getContent())) {
                contentView.setText(token.getContent());
                // Multiplier 1.1 with no added spacing: a 20px line grows to about 22px.
                contentView.setLineSpacing(0F, 1.1F);
            }

            if (TextUtils.isEmpty(token.getTips())) {
                // INVISIBLE keeps the row's space, so the layout does not shift when the tips are
                // empty.
                StatusBarUtils.setVisibility(tipsView, View.INVISIBLE);
            } else {
                tipsView.setText(token.getTips());
            }
        }

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Hands back the same list object that prepare stored, with true as the result
                    // flag; nothing is sent when no callback was set.
                    listener.onResult(true, uris);
                }
            }
        });

        // 自定义操作
        int bgColor = ShareManager.getInstance().getTokenButtonBgColor();
        ((GradientDrawable) copyButton.getBackground()).setColor(bgColor);
        int textColor = ShareManager.getInstance().getTokenButtonTextColor();
        copyButton.setTextColor(textColor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != listener) {
            listener.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_token_share_dialog);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        initViews();
    }

}
