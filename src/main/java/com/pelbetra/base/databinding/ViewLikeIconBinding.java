/*
 * Binds the view_like_icon layout by inflating it into a required parent, which then acts as the
 * root. bind looks up the like-count text and then the icon. It builds the holder only when both
 * are found, and otherwise throws a NullPointerException naming the first absent ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

import java.util.Objects;

public final class ViewLikeIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Unlike rootView, not annotated, yet bind constructs an instance only after both lookups
     * return non-null, so neither field is null in a built holder.
     */
    public final AppCompatTextView viewLikeIconLikesCount;
    public final AppCompatImageView viewLikeIconLikesIcon;

    private ViewLikeIconBinding(@NonNull View rootView, @NonNull AppCompatTextView viewLikeIconLikesCount, @NonNull AppCompatImageView viewLikeIconLikesIcon) {
        this.rootView = rootView;
        this.viewLikeIconLikesCount = viewLikeIconLikesCount;
        this.viewLikeIconLikesIcon = viewLikeIconLikesIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLikeIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the two-argument inflate attaches the layout. Binding the parent
        // makes it the root and widens the search to all of its descendants.
        inflater.inflate(R.layout.view_like_icon, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLikeIconBinding bind(@NonNull View view) {
        int id;
        // id is set before each search, so if the count text exists but the icon does not, the
        // message names view_like_icon_likes_icon.
        missingId: {
            id = R.id.view_like_icon_likes_count;
            AppCompatTextView viewLikeIconLikesCount = view.findViewById(id);
            if (viewLikeIconLikesCount == null) {
                break missingId;
            }

            id = R.id.view_like_icon_likes_icon;
            AppCompatImageView viewLikeIconLikesIcon = view.findViewById(id);
            if (viewLikeIconLikesIcon == null) {
                break missingId;
            }

            return new ViewLikeIconBinding(view, viewLikeIconLikesCount, viewLikeIconLikesIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
