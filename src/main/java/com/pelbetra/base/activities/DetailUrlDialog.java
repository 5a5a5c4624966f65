/*
 * A full-screen, transparent dialog that previews a link's metadata before the link is opened. The
 * caller sets meta, span and listener, then calls show(). With no meta, show() shows nothing and
 * hands the span's URL to the listener. Otherwise it fills the header with the link's host, loads
 * the URL view, and fades and slides in. Back, a background tap and a URL tap all run the hide
 * animation. When it ends, it deselects the span, cancels the dialog and opens the URL it was
 * given; back and background taps pass null.
 */
package com.pelbetra.base.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.animation.BaseAnimatorListener;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.LinkedTextView.ClickableUrlSpan;
import com.pelbetra.base.views.LinkedTextView.OnWebUrlsListener;
import com.pelbetra.base.views.UrlView;

public class DetailUrlDialog extends AppCompatDialog {

    @BindView(R.id.view_detail_url_dialog_root) protected RelativeLayout root;
    @BindView(R.id.view_detail_url_dialog_top_text) protected TextView topText;
    @BindView(R.id.view_detail_url_dialog_container) protected LinearLayout container;
    @BindView(R.id.view_detail_url_dialog_view) protected UrlView urlView;

    private UrlMeta meta;
    private ClickableUrlSpan span;
    private OnWebUrlsListener listener;

    public DetailUrlDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        setContentView(R.layout.view_detail_url_dialog);
        ButterKnife.bind(this, this);

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Filling the whole screen makes the root layout cover everything, so a tap anywhere
            // outside the preview reaches onBackgroundClick.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);

            // A transparent window background lets the root layout's own background and alpha
            // decide what is seen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the hide animation with no URL rather than dismissing at once, so the span is
        // deselected on the way out.
        animate(false, null);
    }

    public void setMeta(UrlMeta meta) {
        this.meta = meta;
    }

    public void setSpan(ClickableUrlSpan span) {
        this.span = span;
    }

    public void setListener(OnWebUrlsListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The setters must run before show(); without meta, the listener gets the span's URL
        // directly, and nothing happens if no listener is set.
        if (meta == null) {
            if (listener != null) {
                listener.url(span.getUrl());
            }
            return;
        }

        // The formatted string goes through Html.fromHtml so markup in the resource is rendered,
        // with the host from getCleanHost filled in.
        topText.setText(Html.fromHtml(getContext().getString(R.string.view_dialog_url_top_text,
                UrlUtils.getCleanHost(meta.getUrl()))));
        urlView.useBottomDetail(false);
        urlView.setMeta(meta, true);

        // The show animation starts just before the dialog is shown, so it begins as the dialog
        // appears.
        animate(true, null);
        super.show();
    }

    @OnClick(R.id.view_detail_url_dialog_root)
    protected void onBackgroundClick() {
        animate(false, null);
    }

    @OnClick(R.id.view_detail_url_dialog_view)
    protected void onUrlClick() {
        // Meta is non-null here because the URL view is only reachable after show() passed its
        // meta check.
        animate(false, meta.getUrl());
    }

    private void animate(boolean show, String url) {
        // Both values are animation targets, not starting points: show takes root alpha to 1 and
        // moves container to -20 px; hide takes alpha to 0 and moves container 100 dp down.
        float alphaFrom = show ? 1 : 0;
        float urlTranslationY = show ? -20 : AndroidUtils.dpToPx(100);

        ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(root, "alpha", alphaFrom);
        ObjectAnimator urlAnimator = ObjectAnimator.ofFloat(container, "translationY", urlTranslationY);

        AnimatorSet detailSet = new AnimatorSet();
        detailSet.playTogether(rootAnimator, urlAnimator);
        // Fade and slide run together over 100 ms.
        detailSet.setDuration(100);
        detailSet.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The span is marked selected at the start of both show and hide; only the end of
                // hide clears it.
                setSpanSelected(true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the hide animation ends the dialog; after a show, the dialog stays open
                // until one of the hide paths runs.
                if (!show) {
                    setSpanSelected(false);
                    cancel();
                    UrlUtils.openUrl(getContext(), url);
                }
            }
        });
        detailSet.start();
    }

    private void setSpanSelected(boolean selected) {
        // Span is optional, so selection changes are skipped when none was set.
        if (span != null) {
            span.setSelected(selected);
        }
    }
}
