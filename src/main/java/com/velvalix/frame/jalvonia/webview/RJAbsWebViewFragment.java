package com.velvalix.frame.jalvonia.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvalix.frame.jalvonia.webview.view.CustomWebView;

/**
 * The click-read web pages' content: one CustomWebView that loads the page's address, tells its
 * activity the page title, hands its scrolls to the scroll callback (the full-screen page fades its
 * bar with them), and takes the toolbar's next, previous and menu commands as calls into the page's
 * script. load may be called before the view exists; the address is loaded once it does.
 */
public class RJAbsWebViewFragment extends Fragment {

    public CustomWebView webView;
    public String url;
    public String viewName;
    public String parentViewName;
    public CustomWebView.ScrollChangedCallback scrollChangedCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new CustomWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getActivity() instanceof RJAbsWebViewActivity) {
                    ((RJAbsWebViewActivity) getActivity()).onPageTitle(title);
                }
            }
        });
        webView.setOnScrollChangedCallback(scrollChangedCallback);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public void load(String url, String viewName, String parentViewName) {
        this.url = url;
        this.viewName = viewName;
        this.parentViewName = parentViewName;
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public void setScrollChangedCallback(CustomWebView.ScrollChangedCallback callback) {
        scrollChangedCallback = callback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(callback);
        }
    }

    public void next(boolean auto) {
        script("next(" + auto + ")");
    }

    public void previous() {
        script("previous()");
    }

    public void onMenuClick(String id) {
        script("onMenuClick('" + id + "')");
    }

    private void script(String call) {
        if (webView != null) {
            webView.loadUrl("javascript:" + call);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
