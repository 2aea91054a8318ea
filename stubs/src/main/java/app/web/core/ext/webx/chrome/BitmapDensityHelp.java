package app.web.core.ext.webx.chrome;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.webx.event.EventManager;

import app.plugin.Container;
import app.plugin.context.Lifecycle2;
import app.webx.plugin.context.ExtendableContext;
import core.base.ExtendableBase;
import webx.context.holder.Extendable;

/**
 * Stand-in for the WebX SDK's extendable WebViewClient (app.web.core.ext.webx.chrome, shrunk name
 * BitmapDensityHelp kept as its callers import it; not served by any registry). Like the repo's
 * EventChromeClient: each callback goes to the first {@link WebClientDispatcher} subscribed to
 * its name in this client's plugin context, each dispatcher's default hands on to the next one,
 * and the last step runs the platform WebViewClient's behaviour (super*). Only the callbacks
 * callers use.
 */
public class BitmapDensityHelp extends WebViewClient implements Extendable, Lifecycle2 {

    private final ExtendableContext extendableContext = new ExtendableContext(this);

    @Override
    public void init(Container container) {
    }

    @Override
    public ExtendableContext getExtendableContext() {
        return extendableContext;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onPageStarted");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onPageFinished");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }
    @Override
    public void onLoadResource(WebView view, String url) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onLoadResource");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedError");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "doUpdateVisitedHistory");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchDoUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onTooManyRedirects");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onFormResubmission");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedError");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedHttpError");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "shouldOverrideKeyEvent");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchShouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onUnhandledKeyEvent");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onPageCommitVisible");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "shouldInterceptRequest");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchShouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "shouldInterceptRequest");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchShouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "shouldOverrideUrlLoading");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchShouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "shouldOverrideUrlLoading");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchShouldOverrideUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedSslError");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedHttpAuthRequest");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedLoginRequest");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedClientCertRequest");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onScaleChanged");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onRenderProcessGone");
        if (extension instanceof WebClientDispatcher) {
            return ((WebClientDispatcher) extension).dispatchRenderProcessGone(view, detail);
        } else {
            return super.onRenderProcessGone(view, detail);
        }
    }
    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onSafeBrowsingHit");
        if (extension instanceof WebClientDispatcher) {
            ((WebClientDispatcher) extension).dispatchSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }

    public void superOnPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
    public void superOnPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
    public void superOnLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
    public void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
    public void superDoUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }
    public void superOnTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }
    public void superOnFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }
    public void superOnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
    public void superOnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }
    public boolean superShouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
    public void superOnUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }
    public void superOnPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }
    public WebResourceResponse superShouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
    public WebResourceResponse superShouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }
    public boolean superShouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
    public boolean superShouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
    public void superOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
    public void superOnReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
    public void superOnReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }
    public void superOnReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }
    public void superOnScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }
    public boolean superOnRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return super.onRenderProcessGone(view, detail);
    }
    public void superOnSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        super.onSafeBrowsingHit(view, request, threatType, callback);
    }

    /**
     * Extension hook of the client: each dispatch hands on to the next subscribed dispatcher, or
     * to the client's platform behaviour at the end of the chain.
     */
    public static abstract class WebClientDispatcher extends ExtendableBase<BitmapDensityHelp> {

        public void dispatchPageStarted(WebView view, String url, Bitmap favicon) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onPageStarted");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchPageStarted(view, url, favicon);
            } else {
                getExtendable().superOnPageStarted(view, url, favicon);
            }
        }
        public void dispatchPageFinished(WebView view, String url) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onPageFinished");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchPageFinished(view, url);
            } else {
                getExtendable().superOnPageFinished(view, url);
            }
        }
        public void dispatchLoadResource(WebView view, String url) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onLoadResource");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchLoadResource(view, url);
            } else {
                getExtendable().superOnLoadResource(view, url);
            }
        }
        public void dispatchReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedError");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedError(view, errorCode, description, failingUrl);
            } else {
                getExtendable().superOnReceivedError(view, errorCode, description, failingUrl);
            }
        }
        public void dispatchDoUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "doUpdateVisitedHistory");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchDoUpdateVisitedHistory(view, url, isReload);
            } else {
                getExtendable().superDoUpdateVisitedHistory(view, url, isReload);
            }
        }
        public void dispatchTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onTooManyRedirects");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchTooManyRedirects(view, cancelMsg, continueMsg);
            } else {
                getExtendable().superOnTooManyRedirects(view, cancelMsg, continueMsg);
            }
        }
        public void dispatchFormResubmission(WebView view, Message dontResend, Message resend) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onFormResubmission");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchFormResubmission(view, dontResend, resend);
            } else {
                getExtendable().superOnFormResubmission(view, dontResend, resend);
            }
        }
        public void dispatchReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedError");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedError(view, request, error);
            } else {
                getExtendable().superOnReceivedError(view, request, error);
            }
        }
        public void dispatchReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedHttpError");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedHttpError(view, request, errorResponse);
            } else {
                getExtendable().superOnReceivedHttpError(view, request, errorResponse);
            }
        }
        public boolean dispatchShouldOverrideKeyEvent(WebView view, KeyEvent event) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "shouldOverrideKeyEvent");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchShouldOverrideKeyEvent(view, event);
            } else {
                return getExtendable().superShouldOverrideKeyEvent(view, event);
            }
        }
        public void dispatchUnhandledKeyEvent(WebView view, KeyEvent event) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onUnhandledKeyEvent");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchUnhandledKeyEvent(view, event);
            } else {
                getExtendable().superOnUnhandledKeyEvent(view, event);
            }
        }
        public void dispatchPageCommitVisible(WebView view, String url) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onPageCommitVisible");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchPageCommitVisible(view, url);
            } else {
                getExtendable().superOnPageCommitVisible(view, url);
            }
        }
        public WebResourceResponse dispatchShouldInterceptRequest(WebView view, WebResourceRequest request) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "shouldInterceptRequest");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchShouldInterceptRequest(view, request);
            } else {
                return getExtendable().superShouldInterceptRequest(view, request);
            }
        }
        public WebResourceResponse dispatchShouldInterceptRequest(WebView view, String url) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "shouldInterceptRequest");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchShouldInterceptRequest(view, url);
            } else {
                return getExtendable().superShouldInterceptRequest(view, url);
            }
        }
        public boolean dispatchShouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "shouldOverrideUrlLoading");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchShouldOverrideUrlLoading(view, request);
            } else {
                return getExtendable().superShouldOverrideUrlLoading(view, request);
            }
        }
        public boolean dispatchShouldOverrideUrlLoading(WebView view, String url) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "shouldOverrideUrlLoading");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchShouldOverrideUrlLoading(view, url);
            } else {
                return getExtendable().superShouldOverrideUrlLoading(view, url);
            }
        }
        public void dispatchReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedSslError");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedSslError(view, handler, error);
            } else {
                getExtendable().superOnReceivedSslError(view, handler, error);
            }
        }
        public void dispatchReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedHttpAuthRequest");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                getExtendable().superOnReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
        public void dispatchReceivedLoginRequest(WebView view, String realm, String account, String args) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedLoginRequest");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedLoginRequest(view, realm, account, args);
            } else {
                getExtendable().superOnReceivedLoginRequest(view, realm, account, args);
            }
        }
        public void dispatchReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedClientCertRequest");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchReceivedClientCertRequest(view, request);
            } else {
                getExtendable().superOnReceivedClientCertRequest(view, request);
            }
        }
        public void dispatchScaleChanged(WebView view, float oldScale, float newScale) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onScaleChanged");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchScaleChanged(view, oldScale, newScale);
            } else {
                getExtendable().superOnScaleChanged(view, oldScale, newScale);
            }
        }
        public boolean dispatchRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onRenderProcessGone");
            if (extension instanceof WebClientDispatcher) {
                return ((WebClientDispatcher) extension).dispatchRenderProcessGone(view, detail);
            } else {
                return getExtendable().superOnRenderProcessGone(view, detail);
            }
        }
        public void dispatchSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onSafeBrowsingHit");
            if (extension instanceof WebClientDispatcher) {
                ((WebClientDispatcher) extension).dispatchSafeBrowsingHit(view, request, threatType, callback);
            } else {
                getExtendable().superOnSafeBrowsingHit(view, request, threatType, callback);
            }
        }
    }
}
