/*
 * Builds the header row of the post composer and holds the one media item it previews. The
 * constructor inflates the layout, wires the remove and recapture buttons to the listener, and
 * starts with the group line and preview hidden. setCreateItem stores the item and hands it to
 * showPreview, which chooses between a looping muted video and an image loaded with Glide. Title
 * and body are read back as strings, never null, when the post is built. Video playback is stopped
 * before each new preview and when the view leaves the window.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelbetra.base.adapters.delegates.AbstractCreateDelegate;
import com.pelbetra.base.databinding.ViewCreateHeaderBinding;
import com.pelbetra.base.models.CreateItem;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;

import java.io.File;

/**
 * Top of the post composer, shown as the first row of the create list: the author, the group the
 * post goes to, title and body inputs, and a preview of the first picked image or video with
 * controls to remove it or capture it again.
 */
public class CreateHeaderView extends LinearLayout {

    /**
     * Created once in the constructor; every child view is reached through it.
     */
    private final ViewCreateHeaderBinding binding;

    /**
     * May be null; both button handlers check it before calling.
     */
    private AbstractCreateDelegate.Listener listener;
    /**
     * The item whose file is previewed; remove passes it back to the listener, so a tap with no
     * item does nothing.
     */
    private CreateItem item;

    public CreateHeaderView(Context context) {
        this(context, null);
    }

    public CreateHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so this is the only place the layout is inflated and the
     * buttons are wired.
     */
    public CreateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // attachToRoot is true, so the layout's views become children of this vertical
        // LinearLayout.
        binding = ViewCreateHeaderBinding.inflate(LayoutInflater.from(context), this, true);

        binding.viewCreateHeaderControlsRemove.setOnClickListener(v -> {
            if (listener != null && item != null) {
                listener.remove(item);
            }
        });
        // Recapture needs no item and fires whenever a listener is set.
        binding.viewCreateHeaderControlsRecapture.setOnClickListener(v -> {
            if (listener != null) {
                listener.recapture();
            }
        });

        // The group line stays hidden until setGroup gets a group with a non-empty name.
        binding.viewCreateHeaderGroupInfo.setVisibility(GONE);
        // Hides the preview, the controls and the banner until an item with an existing file
        // arrives.
        showPreview(null);
    }

    public void setListener(AbstractCreateDelegate.Listener listener) {
        this.listener = listener;
    }

    public void setUser(User user) {
        binding.viewCreateHeaderUserView.setUser(user);
    }

    public void setAccentColor(@ColorInt int color) {
        binding.viewCreateHeaderUserView.setAccentColor(color);
    }

    /**
     * Shows the group the post will be created in; null hides the line.
     */
    public void setGroup(Group group) {
        // A group whose name is null or empty is treated like no group.
        if (group == null || TextUtils.isEmpty(group.getName())) {
            binding.viewCreateHeaderGroupInfo.setVisibility(GONE);
        } else {
            binding.viewCreateHeaderGroupInfo.setText(group.getName());
            binding.viewCreateHeaderGroupInfo.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the banner above the preview controls (e.g. while media is being processed).
     */
    public void setBannerVisible(boolean visible) {
        binding.viewCreateHeaderControlsBanner.setVisibility(visible ? VISIBLE : GONE);
    }

    public AutocompleteEditText getTitleView() {
        return binding.viewCreateHeaderTitle;
    }

    public AutocompleteEditText getBodyView() {
        return binding.viewCreateHeaderBody;
    }

    public String getTitle() {
        // Returns "" instead of null when the field has no Editable, so callers can compare or
        // trim without a null check.
        return binding.viewCreateHeaderTitle.getText() == null ? "" : binding.viewCreateHeaderTitle.getText().toString();
    }

    public String getBody() {
        return binding.viewCreateHeaderBody.getText() == null ? "" : binding.viewCreateHeaderBody.getText().toString();
    }

    public CreateItem getCreateItem() {
        return item;
    }

    public void setCreateItem(CreateItem item) {
        // Stored before the preview is drawn, so the remove button already refers to the new item.
        this.item = item;
        showPreview(item);
    }

    private void showPreview(CreateItem item) {
        final File file = item == null ? null : item.getFile();

        // Stops any earlier video first, so switching to an image or to nothing never leaves the
        // old clip playing.
        binding.viewCreateHeaderVideoView.stopPlayback();

        // A path whose file is gone hides the whole preview like a null item, and the banner is
        // hidden with it.
        if (file == null || !file.exists()) {
            binding.viewCreateHeaderPreviewContainer.setVisibility(GONE);
            binding.viewCreateHeaderImageContainer.setVisibility(GONE);
            binding.viewCreateHeaderVideoContainer.setVisibility(GONE);
            binding.viewCreateHeaderControlsBanner.setVisibility(GONE);
            return;
        }

        binding.viewCreateHeaderPreviewContainer.setVisibility(VISIBLE);

        final String mime = item.getMime();
        // Only a mime such as "video/mp4" takes this branch; a null or any other mime is shown as
        // an image.
        if (mime != null && mime.startsWith("video")) {
            binding.viewCreateHeaderImageContainer.setVisibility(GONE);
            binding.viewCreateHeaderVideoContainer.setVisibility(VISIBLE);
            binding.viewCreateHeaderVideoView.setVideoURI(Uri.fromFile(file));
            // Playback starts only once the player is prepared; the clip loops with both channels
            // at zero volume.
            binding.viewCreateHeaderVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                binding.viewCreateHeaderVideoView.start();
            });
        } else {
            binding.viewCreateHeaderVideoContainer.setVisibility(GONE);
            binding.viewCreateHeaderImageContainer.setVisibility(VISIBLE);

            // Glide refuses to start a load for a destroyed activity, so the image is skipped when
            // the context is no longer alive.
            if (AndroidUtils.isContextAlive(getContext())) {
                // Disk caching is off, so the local file is decoded directly each time and no
                // cached copy is written for it.
                Glide.with(getContext())
                        .applyDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .load(Uri.fromFile(file))
                        .into(binding.viewCreateHeaderImageView);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the video player when the header scrolls off or its screen closes.
        binding.viewCreateHeaderVideoView.stopPlayback();
        super.onDetachedFromWindow();
    }
}
