package com.pelbetra.base.utils;

// Sets up the ability to call from JavaScript -> Java
public class JavaScriptInterceptor {

    public interface InterceptorCallback {
        void authenticate(String jsonString);
        void authenticateError(String error);
        void setShowNavigation(boolean show);
        void setShowTitle(boolean show);
        void setFullscreen(boolean fullscreen);
        void share(String title, String shareUrl);
        void close();
    }

    protected InterceptorCallback callback;

    public JavaScriptInterceptor(InterceptorCallback callback) {
        this.callback = callback;
    }

    @android.webkit.JavascriptInterface
    public void authenticate(String jsonString) {
        this.callback.authenticate(jsonString);
    }

    @android.webkit.JavascriptInterface
    public void authenticateError(String error) {
        this.callback.authenticateError(error);
    }

    @android.webkit.JavascriptInterface
    public void setShowNavigation(boolean show) {
        this.callback.setShowNavigation(show);
    }

    @android.webkit.JavascriptInterface
    public void setShowTitle(boolean show) {
        this.callback.setShowTitle(show);
    }

    @android.webkit.JavascriptInterface
    public void setFullscreen(boolean fullscreen) {
        this.callback.setFullscreen(fullscreen);
    }

    @android.webkit.JavascriptInterface
    public void share(String title, String shareUrl) {
        this.callback.share(title, shareUrl);
    }

    @android.webkit.JavascriptInterface
    public void close() {
        this.callback.close();
    }
}
