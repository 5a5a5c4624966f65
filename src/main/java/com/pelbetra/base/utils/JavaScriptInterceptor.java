/*
 * Exposes a fixed set of methods to a WebView's JavaScript and forwards each one to a callback.
 * Every bridged method first asks callback.isTrustedPage() and drops the call silently when it
 * returns false. The check runs on each call, so it follows whatever page is loaded at that
 * moment.
 */
package com.pelbetra.base.utils;

// Sets up the ability to call from JavaScript -> Java, for the pages that the callback trusts
public class JavaScriptInterceptor {

    /**
     * One implementer supplies both the actions and the trust decision that gates them.
     */
    public interface InterceptorCallback {
        void authenticate(String jsonString);
        void authenticateError(String error);
        void setShowNavigation(boolean show);
        void setShowTitle(boolean show);
        void setFullscreen(boolean fullscreen);
        void share(String title, String shareUrl);
        void close();
        boolean isTrustedPage();
    }

    /**
     * Must be non-null, since every bridged method dereferences it before anything else.
     */
    protected InterceptorCallback callback;

    public JavaScriptInterceptor(InterceptorCallback callback) {
        this.callback = callback;
    }

    /**
     * Only methods carrying this annotation are callable from JavaScript. The WebView invokes them
     * off the UI thread, so callback code that touches views has to hand work to the main thread.
     */
    @android.webkit.JavascriptInterface
    public void authenticate(String jsonString) {
        if (this.callback.isTrustedPage()) this.callback.authenticate(jsonString);
    }

    @android.webkit.JavascriptInterface
    public void authenticateError(String error) {
        if (this.callback.isTrustedPage()) this.callback.authenticateError(error);
    }

    @android.webkit.JavascriptInterface
    public void setShowNavigation(boolean show) {
        if (this.callback.isTrustedPage()) this.callback.setShowNavigation(show);
    }

    @android.webkit.JavascriptInterface
    public void setShowTitle(boolean show) {
        if (this.callback.isTrustedPage()) this.callback.setShowTitle(show);
    }

    @android.webkit.JavascriptInterface
    public void setFullscreen(boolean fullscreen) {
        if (this.callback.isTrustedPage()) this.callback.setFullscreen(fullscreen);
    }

    @android.webkit.JavascriptInterface
    public void share(String title, String shareUrl) {
        if (this.callback.isTrustedPage()) this.callback.share(title, shareUrl);
    }

    @android.webkit.JavascriptInterface
    public void close() {
        // Like the other bridged methods, close does nothing on an untrusted page and gives
        // JavaScript no error.
        if (this.callback.isTrustedPage()) this.callback.close();
    }
}
