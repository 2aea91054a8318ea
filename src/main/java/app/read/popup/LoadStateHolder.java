package app.read.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

/**
 * The click-read page's loading state over its reading view (view_read_root): a spinner with a
 * message while the book or a page's resources load, a message with a retry tap when loading
 * failed. The reading view is shown (which ends the loading state) or hidden with setContentVisible.
 */
public class LoadStateHolder {
    public final View content;
    public final LinearLayout stateView;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public View.OnClickListener refreshListener;

    public LoadStateHolder(View root) {
        content = root.findViewById(R.id.read_view);
        stateView = new LinearLayout(root.getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(root.getContext());
        messageView = new TextView(root.getContext());
        messageView.setGravity(Gravity.CENTER);
        stateView.addView(progressBar);
        stateView.addView(messageView);
        stateView.setVisibility(View.GONE);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(stateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The listener a tap on a failed state calls when showRetry names none. */
    public void setOnRefreshListener(View.OnClickListener listener) {
        refreshListener = listener;
    }

    /** The spinner alone. */
    public void showProgress() {
        stateView.setOnClickListener(null);
        stateView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    /** The spinner with a message; an empty message shows the spinner alone. */
    public void showMessage(String message) {
        showProgress();
        if (message != null && message.length() > 0) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /** A failure message; a tap on it calls the listener (or the refresh listener). */
    public void showRetry(String message, View.OnClickListener listener) {
        stateView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        final View.OnClickListener retry = listener != null ? listener : refreshListener;
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retry != null) {
                    retry.onClick(v);
                }
            }
        });
    }

    public void setContentVisible(boolean visible) {
        if (content != null) {
            content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (visible) {
            dismiss();
        }
    }

    public void dismiss() {
        stateView.setOnClickListener(null);
        stateView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return stateView.getVisibility() == View.VISIBLE;
    }
}
