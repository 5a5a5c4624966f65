package com.pelbetra.base.models;

/**
 * Announcement shown as the first item of the feed (GET /api/v1/feed_banners). Tapping it opens
 * {@link #getUrl()}; a dismissible banner can be closed, after which its id is remembered per
 * user so it is not shown again.
 */
public class FeedBanner extends Model {

    private String title;
    private String body;
    private String url;
    private MediaAsset bannerIcon = new MediaAsset();
    private boolean dismissible;

    public FeedBanner() {
        super();
    }

    public FeedBanner(String id) {
        super(id);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return the banner icon; never null, an empty asset when the server sent none
     */
    public MediaAsset getBannerIcon() {
        if (bannerIcon == null) {
            bannerIcon = new MediaAsset();
        }
        return bannerIcon;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBannerIcon(MediaAsset bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FeedBanner && id != null && id.equals(((FeedBanner) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
