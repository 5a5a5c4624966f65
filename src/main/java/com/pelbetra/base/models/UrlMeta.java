/*
 * Holds a link preview: its url, thumbnail, title, description, featured flag and last scrape
 * time. Post.getFeaturedUrl returns the first entry whose featured flag is true. The fields are
 * package-private, so the wrapper in the same package reads them directly when writing. The
 * ParcelProperty-annotated setters are the path used when rebuilding.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@SuppressWarnings("unused")
@Parcel
public class UrlMeta {

    String url;
    String thumbnailUrl;
    String title;
    String description;
    boolean featured;
    /**
     * Null unless set. It round-trips through the parcel as a serialized value.
     */
    DateTime lastScrapedAt;

    @ParcelProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @ParcelProperty("thumbnailUrl")
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @ParcelProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("featured")
    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    @ParcelProperty("lastScrapedAt")
    public void setLastScrapedAt(DateTime lastScrapedAt) {
        this.lastScrapedAt = lastScrapedAt;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFeatured() {
        return featured;
    }

    public DateTime getLastScrapedAt() {
        return lastScrapedAt;
    }
}
