/*
 * Renders feed banner items in a list whose rows are split among delegates. The delegate claims
 * any FeedBanner model and inflates the banner layout into a BannerViewHolder, whose fields
 * ButterKnife fills. On bind it loads the icon with Glide, sets the title and body, and shows the
 * dismiss button only for dismissible banners. Taps on the whole row and on the dismiss button go
 * to the BannerInteractionsListener given at construction; recycling and destroy do nothing.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.FeedBanner;
import com.pelbetra.base.models.Model;

import java.util.List;

public class FeedBannerDelegate extends AdapterDelegate<Model> {
    /**
     * This listener is dereferenced only inside the click lambdas, so a null listener would fail
     * only when a user taps, not at construction or bind.
     */
    private BannerInteractionsListener listener;
    private Context context;

    public FeedBannerDelegate(Context context, BannerInteractionsListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Model model, int position, @NonNull List<Model> list) {
        // Selection is by runtime type alone; position and list are ignored.
        return model instanceof FeedBanner;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_feed_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model model, int position, @NonNull RecyclerView.ViewHolder holder) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        FeedBanner feedBanner = (FeedBanner) model;

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // launcher mipmap. Glide is therefore handed an int resource or a URL string depending on
        // the banner.
        Glide.with(context).load(TextUtils.isEmpty(feedBanner.getBannerIcon().getStandardResolution()) ? R.mipmap.ic_launcher : feedBanner.getBannerIcon().getStandardResolution()).into(viewHolder.icon);
        viewHolder.title.setText(feedBanner.getTitle());
        viewHolder.body.setText(feedBanner.getBody());
        // GONE rather than INVISIBLE, so a non-dismissible banner gives up the button's space in
        // the layout.
        viewHolder.button.setVisibility(feedBanner.isDismissible() ? View.VISIBLE : View.GONE);

        // Both listeners are replaced on every bind, so a recycled holder reports the banner it
        // now shows rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(view -> listener.onBannerClick(feedBanner));
        viewHolder.button.setOnClickListener(view -> listener.onBannerDismiss(view, feedBanner));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The fields are not private so the binding class can assign them directly.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_feed_banner_icon)
        AppCompatImageView icon;
        @BindView(R.id.delegate_feed_banner_title)
        protected TextView title;
        @BindView(R.id.delegate_feed_banner_body)
        protected TextView body;
        @BindView(R.id.delegate_feed_banner_button)
        protected AppCompatImageButton button;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BannerInteractionsListener {
        void onBannerClick(FeedBanner banner);

        void onBannerDismiss(View v, FeedBanner banner);
    }
}
