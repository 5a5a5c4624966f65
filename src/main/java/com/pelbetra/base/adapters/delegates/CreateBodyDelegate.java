/*
 * Shows one body item of a create list. The item's file is loaded as a bitmap into an image view,
 * a caption shows the holder's position and the file's MIME type, a remove link calls
 * Listener.remove, and a grey drag icon is set. Each bind runs setUpMeta, setUpImage and
 * setUpDragIcon on the inner holder. The holder keeps its pending Glide target, so a new load
 * first clears the previous one. Once the bitmap arrives, the image view is resized to the
 * bitmap's aspect ratio, with a cap on the height.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbetra.base.R;
import com.pelbetra.base.models.CreateItem;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.List;

public class CreateBodyDelegate extends AbstractCreateDelegate {

    private Context context;
    private Listener listener;

    public CreateBodyDelegate(Context context, Listener listener) {
        super(context);
        // Stores the application context, so the Glide requests and string lookups made from
        // holders follow the application's lifecycle rather than the calling screen's.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(CreateItem item, int position, List<CreateItem> items) {
        // Claims only BODY items whose file also passes the base class's isValidDelegateForFile
        // check; other body files are not claimed here.
        return item.getType().equals(CreateItem.Type.BODY) && isValidDelegateForFile(item.getFile());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.delegate_create_body, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CreateItem item, int position, RecyclerView.ViewHolder viewHolder) {
        ViewHolder bodyHolder = (ViewHolder)viewHolder;
        bodyHolder.setUpMeta(item);
        bodyHolder.setUpImage(item);
        bodyHolder.setUpDragIcon();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // nothing
    }

    @Override
    public void onDestroy() {
        // nothing
    }

    /**
     * An inner class rather than a static one, so the holder can reach the delegate's context and
     * listener.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_create_body_meta_title)
        protected TextView metaTitle;

        @BindView(R.id.delegate_create_body_meta_remove)
        protected TextView metaRemove;

        @BindView(R.id.delegate_create_body_image_view)
        protected ImageView imageView;

        @BindView(R.id.delegate_create_body_drag_icon)
        protected ImageView dragIcon;

        /**
         * Target of this holder's latest image load, kept so that the next bind can clear it.
         */
        private SimpleTarget<Bitmap> imageTarget;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Set up the meta title
         */
        void setUpMeta(CreateItem item) {
            // getAdapterPosition() is read at bind time, so the caption keeps that number until
            // the item is bound again, even if items move.
            this.metaTitle.setText(CreateBodyDelegate.this.context.getString(R.string.delegate_create_body_meta, getAdapterPosition(), item.getMime()));
            this.metaRemove.setText(CreateBodyDelegate.this.context.getString(R.string.delegate_create_body_remove));
            this.metaRemove.setOnClickListener(view -> {
                // With a null listener, the remove link does nothing.
                if (CreateBodyDelegate.this.listener != null) {
                    CreateBodyDelegate.this.listener.remove(item);
                }
            });
        }

        /**
         * Set up the image
         */
        void setUpImage(CreateItem item) {
            // Disk caching is off for loads of the local file, and the close icon is set as the
            // error drawable.
            RequestOptions options = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_close_light);
            // Clearing the previous target cancels its request, so a slow load started for an
            // earlier item cannot land in this recycled holder's image view.
            if (this.imageTarget != null) {
                Glide.with(CreateBodyDelegate.this.context).clear(this.imageTarget);
            }
            this.imageTarget = Glide
                    .with(CreateBodyDelegate.this.context).applyDefaultRequestOptions(options)
                    .asBitmap().load(Uri.fromFile(item.getFile()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // When Glide clears the request, the view drops the bitmap and shows
                            // the placeholder, which may be null.
                            ViewHolder.this.imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // set the bitmap
                            ViewHolder.this.imageView.setImageBitmap(bitmap);
                            // post to it to set the correct size
                            ViewHolder.this.imageView.post(() -> {
                                // get bitmap dimensions
                                int bW = bitmap.getWidth();
                                // This runs inside post(), so the image view has been laid out and
                                // getWidth() returns its measured width rather than 0.
                                int bH = bitmap.getHeight();
                                // calculate the imageview height
                                int vW = ViewHolder.this.imageView.getWidth();
                                // Scales the height by the view's width. A 1000x500 bitmap in a
                                // 720-pixel-wide view gives 500*720/1000 = 360. Multiplying before
                                // dividing means the integer result is truncated only once, at the
                                // end.
                                int vH = bH * vW / bW;
                                // set the imageview height
                                FrameLayout.LayoutParams ivLayoutParams = (FrameLayout.LayoutParams)ViewHolder.this.imageView.getLayoutParams();
                                ivLayoutParams.width = vW;
                                // Caps the height at dpToPx(280), so a tall image cannot make the
                                // row taller than that.
                                ivLayoutParams.height = Math.min(vH, AndroidUtils.dpToPx(280));
                                ViewHolder.this.imageView.setLayoutParams(ivLayoutParams);
                                // request layouts
                                ViewHolder.this.imageView.requestLayout();
                                // The row is also asked to lay out again, because the image's new
                                // height changes the item's height.
                                ViewHolder.this.itemView.requestLayout();
                            });
                        }
                    });
        }

        /**
         * Set up the drag icon
         */
        void setUpDragIcon() {
            // SRC_ATOP tints the drawable light grey while keeping its shape.
            Drawable drawable = ContextCompat.getDrawable(CreateBodyDelegate.this.context, R.drawable.ic_sort_drag);
            drawable.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP);
            this.dragIcon.setImageDrawable(drawable);
        }
    }
}
