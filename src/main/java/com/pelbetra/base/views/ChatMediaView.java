/*
 * setUp first aligns and sizes the container, then sets the play badge and shows the spinner,
 * cancels any earlier Glide load on the image, and finally chooses what to show. With no media,
 * the image is cleared. With no usable URL or a dead context, the local preview is shown.
 * Otherwise Glide loads the chosen URL, with the preview as its placeholder. On each of these
 * paths the spinner is then left visible only while the media is still processing or transcoding.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelbetra.base.databinding.ViewChatMediaBinding;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.utils.AndroidUtils;

/**
 * Image or video bubble of a chat message. The bubble keeps the media's aspect ratio within a
 * maximum size and is at least as wide as the message text, it sits on the sender's side, shows
 * a play badge for videos and a spinner while the media loads or is still being processed.
 */
public class ChatMediaView extends RelativeLayout {

    /**
     * SENT aligns the bubble to the parent's end and RECEIVED to its start.
     */
    public enum State {
        RECEIVED,
        SENT
    }

    /**
     * These size limits are in dp and are converted to pixels by dpToPx each time a bubble is
     * sized.
     */
    private static final int MAX_WIDTH_DP = 240;
    private static final int MAX_HEIGHT_DP = 320;
    private static final int MIN_SIZE_DP = 96;

    private final ViewChatMediaBinding binding;

    public ChatMediaView(Context context) {
        this(context, null);
    }

    public ChatMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewChatMediaBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(ChatMessage message, State state, @Nullable TextPaint textPaint) {
        final MediaAsset media = message.getMedia();
        final boolean isVideo = ChatMessage.TYPE_VIDEO.equals(message.getType());
        final boolean processing = message.isMediaProcessing() || message.isMediaTranscoding();

        alignContainer(state);
        sizeContainer(message, textPaint);

        // A video shows no play badge while it is still being processed or transcoded.
        binding.viewChatMediaPlay.setVisibility(isVideo && !processing ? VISIBLE : GONE);
        binding.viewChatMediaSpinner.setVisibility(VISIBLE);

        if (AndroidUtils.isContextAlive(getContext())) {
            // Clearing cancels a load started for an earlier message on this recycled view, so
            // that result cannot land on this message.
            Glide.with(getContext()).clear(binding.viewChatMediaImage);
        }

        if (media == null) {
            binding.viewChatMediaImage.setImageDrawable(null);
            binding.viewChatMediaSpinner.setVisibility(processing ? VISIBLE : GONE);
            return;
        }

        final Drawable preview = media.getPreview(getContext());
        // URL preference runs from standard resolution to thumbnail to original, and an empty
        // string counts as missing.
        final String url = !TextUtils.isEmpty(media.getStandardResolution())
                ? media.getStandardResolution()
                : !TextUtils.isEmpty(media.getThumbnail()) ? media.getThumbnail() : media.getOriginal();

        if (TextUtils.isEmpty(url) || !AndroidUtils.isContextAlive(getContext())) {
            binding.viewChatMediaImage.setImageDrawable(preview);
            binding.viewChatMediaSpinner.setVisibility(processing ? VISIBLE : GONE);
            return;
        }

        Glide.with(getContext())
                .load(url)
                .placeholder(preview)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.viewChatMediaSpinner.setVisibility(processing ? VISIBLE : GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.viewChatMediaSpinner.setVisibility(processing ? VISIBLE : GONE);
                        return false;
                    }
                })
                .into(binding.viewChatMediaImage);
    }

    private void alignContainer(State state) {
        final ViewGroup.LayoutParams params = binding.viewChatMediaContainer.getLayoutParams();

        // Alignment rules exist only on RelativeLayout.LayoutParams; any other params leave the
        // container where it is.
        if (params instanceof LayoutParams) {
            final LayoutParams relativeParams = (LayoutParams) params;
            // Both side rules are removed before one is added, so a recycled bubble cannot end up
            // with both start and end alignment.
            relativeParams.removeRule(ALIGN_PARENT_START);
            relativeParams.removeRule(ALIGN_PARENT_END);
            relativeParams.addRule(state == State.SENT ? ALIGN_PARENT_END : ALIGN_PARENT_START);
            binding.viewChatMediaContainer.setLayoutParams(relativeParams);
        }
    }

    private void sizeContainer(ChatMessage message, @Nullable TextPaint textPaint) {
        final int maxWidth = AndroidUtils.dpToPx(MAX_WIDTH_DP);
        final int maxHeight = AndroidUtils.dpToPx(MAX_HEIGHT_DP);
        final int minSize = AndroidUtils.dpToPx(MIN_SIZE_DP);

        // ratio is height over width, read from a "WIDTHxHEIGHT" string: "1080x1920" gives about
        // 1.778, while a zero or negative side keeps the ratio at 1.
        float ratio = 1f;
        final String dimensions = message.getMediaDimensions();
        if (!TextUtils.isEmpty(dimensions)) {
            final String[] parts = dimensions.split("x");
            try {
                final float width = Float.parseFloat(parts[0]);
                final float height = Float.parseFloat(parts[1]);
                if (width > 0 && height > 0) {
                    ratio = height / width;
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
                // Unknown dimensions keep the square default.
            }
        }

        int width = maxWidth;

        // The bubble is at least as wide as the text shown with it, up to the maximum width.
        if (textPaint != null && !TextUtils.isEmpty(message.getBody())) {
            // The width follows the text, clamped between minSize and maxWidth, and is then raised
            // to at least two thirds of maxWidth. At density 1, a 100 px body gives max(96,
            // min(240, 100)) = 100, then max(100, 160) = 160. Without text, the width stays 240.
            width = Math.max(minSize, Math.min(maxWidth, (int) Math.ceil(textPaint.measureText(message.getBody()))));
            width = Math.max(width, maxWidth * 2 / 3);
        }

        // Tall media are capped by height and narrowed to keep the ratio: 240 × 1.778 gives 427,
        // which exceeds 320, so the height becomes 320 and the width round(320 / 1.778) = 180.
        int height = Math.round(width * ratio);
        if (height > maxHeight) {
            height = maxHeight;
            width = Math.max(minSize, Math.round(height / ratio));
        }

        final ViewGroup.LayoutParams params = binding.viewChatMediaContainer.getLayoutParams();
        // When the container has no layout params yet, the computed size is dropped.
        if (params != null) {
            params.width = width;
            // Very wide media get a raised height: a ratio of 0.1 at width 240 gives 24, which
            // becomes 96.
            params.height = Math.max(minSize, height);
            binding.viewChatMediaContainer.setLayoutParams(params);
        }
    }
}
