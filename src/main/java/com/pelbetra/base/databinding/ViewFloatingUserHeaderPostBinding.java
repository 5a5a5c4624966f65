/*
 * Wraps the views of the view_floating_user_header_post layout in typed, non-null fields, so
 * callers need no repeated lookups. inflate adds the layout's views directly under a parent
 * supplied by the caller. It then hands that parent to bind, which looks up the arrow, card, date,
 * icon and name views by ID and builds the binding only when all five are found. Because the
 * parent itself becomes the root, getRoot returns the container the caller passed in, not a newly
 * created view.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.Objects;

public final class ViewFloatingUserHeaderPostBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the caller's parent, so it can hold children
   * other than the five bound here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewFloatingUserHeaderArrow;

  @NonNull
  public final CardView viewFloatingUserHeaderCard;

  @NonNull
  public final AppCompatTextView viewFloatingUserHeaderDate;

  @NonNull
  public final AppCompatRoundedImageView viewFloatingUserHeaderIcon;

  @NonNull
  public final AppCompatTextView viewFloatingUserHeaderName;

  private ViewFloatingUserHeaderPostBinding(@NonNull View rootView,
      @NonNull ImageView viewFloatingUserHeaderArrow, @NonNull CardView viewFloatingUserHeaderCard,
      @NonNull AppCompatTextView viewFloatingUserHeaderDate,
      @NonNull AppCompatRoundedImageView viewFloatingUserHeaderIcon,
      @NonNull AppCompatTextView viewFloatingUserHeaderName) {
    this.rootView = rootView;
    this.viewFloatingUserHeaderArrow = viewFloatingUserHeaderArrow;
    this.viewFloatingUserHeaderCard = viewFloatingUserHeaderCard;
    this.viewFloatingUserHeaderDate = viewFloatingUserHeaderDate;
    this.viewFloatingUserHeaderIcon = viewFloatingUserHeaderIcon;
    this.viewFloatingUserHeaderName = viewFloatingUserHeaderName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A non-null parent makes the inflater attach the layout's views to it, so no separate addView
   * is needed. Calling this twice on one parent adds a second copy of the views.
   */
  @NonNull
  public static ViewFloatingUserHeaderPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_floating_user_header_post, parent);
    return bind(parent);
  }

  /**
   * Each lookup stores its ID in id before searching, so when one returns null the break leaves id
   * naming that view. Lookups run in field order: if both the card and the name are absent, only
   * the card is reported.
   */
  @NonNull
  public static ViewFloatingUserHeaderPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_floating_user_header_arrow;
      ImageView viewFloatingUserHeaderArrow = rootView.findViewById(id);
      if (viewFloatingUserHeaderArrow == null) {
        break missingId;
      }

      id = R.id.view_floating_user_header_card;
      CardView viewFloatingUserHeaderCard = rootView.findViewById(id);
      if (viewFloatingUserHeaderCard == null) {
        break missingId;
      }

      id = R.id.view_floating_user_header_date;
      AppCompatTextView viewFloatingUserHeaderDate = rootView.findViewById(id);
      if (viewFloatingUserHeaderDate == null) {
        break missingId;
      }

      id = R.id.view_floating_user_header_icon;
      AppCompatRoundedImageView viewFloatingUserHeaderIcon = rootView.findViewById(id);
      if (viewFloatingUserHeaderIcon == null) {
        break missingId;
      }

      id = R.id.view_floating_user_header_name;
      AppCompatTextView viewFloatingUserHeaderName = rootView.findViewById(id);
      if (viewFloatingUserHeaderName == null) {
        break missingId;
      }

      return new ViewFloatingUserHeaderPostBinding(rootView, viewFloatingUserHeaderArrow,
          viewFloatingUserHeaderCard, viewFloatingUserHeaderDate, viewFloatingUserHeaderIcon,
          viewFloatingUserHeaderName);
    }
    // Turns the numeric ID into its resource name for the message. A view that exists but has
    // another type fails earlier, with a ClassCastException at the typed assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
