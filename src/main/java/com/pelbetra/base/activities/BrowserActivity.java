package com.pelbetra.base.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.BuildConfig;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.BrowserContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.JavaScriptInterceptor;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyDialogModal;
import com.pelbetra.base.views.animations.ProgressAnimationView;

import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class BrowserActivity extends InjectedActivity<BrowserContract.Presenter> implements BrowserContract.View, JavaScriptInterceptor.InterceptorCallback, DownloadListener {

    /**
     * Intent extra key holding the URL to open, read by getIntentUrl.
     */
    public static final String EXTRA_URL = "BrowserActivity.extra_url";

    private static final String TAG = "BrowserActivity";
    /**
     * Used by both file-chooser paths; onActivityResult only acts on results carrying this code.
     */
    private static final int REQUEST_CODE = 3005;

    @BindView(R.id.activity_browser_animation)
    protected ProgressAnimationView animationView;
    @BindView(R.id.activity_browser_web_view)
    protected WebView webView;

    /**
     * When false, back presses are ignored entirely; changed through setShowNavigation.
     */
    protected boolean canNavigate = true;
    /**
     * Volatile so that a write from onPageStarted is visible to reads in isTrustedPage made on
     * other threads.
     */
    protected volatile String pageUrl;
    /**
     * Main-looper handler, created in onCreate only after setUpWebView has started loading.
     */
    protected Handler handler;
    /**
     * Only one of the two callbacks is set per chooser request: this one holds a single Uri and
     * the next holds an array. onActivityResult clears both.
     */
    protected ValueCallback<Uri> valueCallbackAPI4;
    protected ValueCallback<Uri[]> valueCallbackAPI5;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // Recorded when loading starts rather than when it finishes, so isTrustedPage already
            // reflects the page now loading.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            final Uri uri = Uri.parse(url);
            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setTitle(view.getTitle());
                // The subtitle keeps only the scheme and host, dropping the path and query.
                actionBar.setSubtitle(String.format("%s://%s", uri.getScheme(), uri.getHost()));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (url.startsWith("intent://")) {
                try {
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    if (intent != null) {
                        final String fallback = intent.getStringExtra("browser_fallback_url");

                        if (!TextUtils.isEmpty(fallback) && ("http".equalsIgnoreCase(Uri.parse(fallback).getScheme()) || "https".equalsIgnoreCase(Uri.parse(fallback).getScheme()))) {
                            view.loadUrl(fallback);
                            return true;
                        }
                    }
                } catch (URISyntaxException e) {
                    Timber.e(e, "Could not parse browser intent.");
                }
            }

            return false;
        }
    };


    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // Progress runs from 0 to 100 and is scaled to a fraction, so 45 becomes 0.45f.
            // Reaching 100 hides the animation.
            if (newProgress < 100) {
                animationView.show();
                animationView.updateProgress(newProgress / 100f);
            } else {
                animationView.hide();
            }
        }

        // Single-Uri chooser path. It always opens the image gallery picker whatever type and
        // captureType say.
        public void openFileChooser(final ValueCallback<Uri> callback, final String type, final String captureType) {
            valueCallbackAPI4 = callback;
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE);
        }

        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> callback, final FileChooserParams params) {
            valueCallbackAPI5 = callback;
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult.
            startActivityForResult(params.createIntent(), REQUEST_CODE);
            return true;
        }
    };


    // --Overrides----------------------------------------------


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        ButterKnife.bind(this);
        getViewComponent().inject(this);
        presenter.onViewAttached(this);
        setUpActionBar();
        setUpWebView();
        // The handler exists only from this point on, so methods that post to it rely on onCreate
        // having finished.
        handler = new Handler(Looper.getMainLooper());

        final Map<String, Object> params = new HashMap<>();
        // The view event is logged with the URL that was requested, not the redirector-wrapped
        // one.
        params.put("url", getIntentUrl());
        presenter.logEvent("browser_viewed", params);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_browser, menu);

        // Every inflated menu icon that has a drawable is tinted solid white.
        for (int i = 0; i < menu.size(); i++) {
            final Drawable drawable = menu.getItem(i).getIcon();

            if (drawable != null) {
                drawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
            }
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_browser_refresh:
                webView.reload();
                return true;
            case R.id.menu_browser_open_external:
                // Hands the URL currently shown in the view to another app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl())));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE) {
            // A cancelled or empty pick yields null, and null is still delivered so the page's
            // pending request gets an answer.
            final Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;

            if (valueCallbackAPI4 != null) {
                valueCallbackAPI4.onReceiveValue(uri);
            } else if (valueCallbackAPI5 != null) {
                // The newer callback takes an array, so a single pick is wrapped in one; null
                // stays null.
                final Uri[] uris = uri == null ? null : new Uri[] { uri };
                valueCallbackAPI5.onReceiveValue(uris);
            }

            // Both are cleared so a later result cannot reach a stale callback.
            valueCallbackAPI4 = null;
            valueCallbackAPI5 = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // While canNavigate is false nothing happens: the view does not go back and the activity
        // stays open.
        if (canNavigate) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }


    public List<Modal> getModals() {
        // This screen registers no modals.
        return Collections.EMPTY_LIST;
    }



    // --Interfaces----------------------------------------------


    public void authenticationClose() {
        finish();
    }


    public void authenticationError() {
        // Passing null makes authenticateError fall back to the default failure text.
        authenticateError(null);
    }


    public void authenticate(final String url) {
        presenter.authenticate(url);
    }


    public void authenticateError(final String error) {
        final String text = TextUtils.isEmpty(error) ? getString(R.string.activity_browser_authentication_failed_body) : error;
        // The dialog is built on the main thread through the handler, and its only button closes
        // the activity.
        handler.post(() -> HoneyDialogModal.make(this, presenter.getCachedCommunity().getAccentColor())
                .withHeaderText(R.string.activity_browser_authentication_failed_title)
                .withBodyText(text)
                .withPositiveOnClick(R.string.activity_browser_authentication_failed_accept, view -> finish())
                .display());
    }


    public void setShowNavigation(final boolean show) {
        // The flag write is posted so it happens on the main thread, where onBackPressed reads it.
        handler.post(() -> BrowserActivity.this.canNavigate = show);
    }


    public void setShowTitle(final boolean show) {
        handler.post(() -> {
            final ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                if (show) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        });
    }


    public void setFullscreen(final boolean fullscreen) {
        // Fullscreen true hides both the title bar and back navigation; false restores both.
        setShowNavigation(!fullscreen);
        setShowTitle(!fullscreen);
    }


    public void share(final String title, final String body) {
        // Opens the system share chooser with the title as subject and the body as plain text.
        ShareCompat.IntentBuilder.from(this)
                .setSubject(title)
                .setText(body)
                .setType("text/plain")
                .startChooser();
    }


    public void close() {
        // Posted so the activity finishes on the main thread.
        handler.post(this::finish);
    }


    /**
     * Whether the page shown is on the host of one of the community's routes; only such a page may
     * call the JavaScript bridge.
     */
    public boolean isTrustedPage() {
        // A null pageUrl gives a null host, so no route can match and the result is false. The
        // same happens when the community has no routes.
        final String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();

        for (final String route : presenter.getCachedCommunity().getRoutes().values()) {
            // Each route value is parsed for its host and compared without regard to case. The
            // first match returns true.
            if (host != null && host.equalsIgnoreCase(Uri.parse(route).getHost())) {
                return true;
            }
        }

        return false;
    }


    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        final Uri uri = Uri.parse(url);
        // The extension is read from the URL text alone and is shown only in the confirmation
        // message.
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.activity_browser_download_title))
                .setMessage(getString(R.string.activity_browser_download_message, uri.getHost(), extension))
                .setPositiveButton(R.string.activity_browser_download_positive, (dialog, which) -> {
                    // Confirming hands the URL to ACTION_VIEW so another app handles it. Nothing
                    // is downloaded by this activity.
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton(R.string.activity_browser_download_negative, null)
                .show();
    }


    // --Setup---------------------------------------------------

    private void setUpActionBar() {
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar background takes the community accent color.
            actionBar.setBackgroundDrawable(new ColorDrawable(presenter.getCachedCommunity().getAccentColor()));
        }
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUpWebView() {
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setDatabaseEnabled(true);
        // JavaScript has to be on for the page to reach the interface added below. Scripts still
        // cannot open windows on their own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // getUserAgent reads the view's current agent string, so this must run before any other
        // agent is set.
        webView.getSettings().setUserAgentString(getUserAgent());
        webView.setDownloadListener(this);
        // Page script reaches the JavaScriptInterceptor under this name, and the interceptor calls
        // back into this activity.
        webView.addJavascriptInterface(new JavaScriptInterceptor(this), "Lantenia");
        // The requested URL is loaded through redirector, so it may be wrapped first.
        webView.loadUrl(redirector(getIntentUrl()));
    }


    private String getIntentUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }


    private String getUserAgent() {
        final String agent = webView.getSettings().getUserAgentString();
        // Appends a token and the app version to the default agent. Locale.US keeps the formatting
        // the same on every device.
        return String.format(Locale.US, "%s LanteniaEmbedded/%s", agent, BuildConfig.VERSION_NAME);
    }


    /**
     * If the community has a redirect_url route, the result is that route with the target added as
     * a url query parameter, encoded by Uri.Builder. For example, route R and target T become
     * R?url=<encoded T>, or R&url=… if R already has a query. With no route, or an empty one, the
     * URL is returned unchanged.
     */
    private String redirector(final String url) {
        final String defaultUrl = "redirect_url";
        final String redirector = presenter.getCachedCommunity().getRoute(defaultUrl);

        if (TextUtils.isEmpty(redirector)) {
            return url;
        }

        final Uri.Builder builder = Uri.parse(redirector).buildUpon();
        builder.appendQueryParameter("url", url);
        return builder.toString();
    }
}
