/*
 * Shows the "about" part of a user profile: biography, custom profile fields, group tags and
 * social accounts. onCreateView binds the views and hands the user id from the arguments to the
 * presenter. The presenter then calls onUserLoaded, onCustomFieldsLoaded and onGroupsLoaded, and
 * each one clears and rebuilds its own section. The accent colour used for the biography comes
 * from the presenter's current community. Taps on links, hashtags, mentions, social rows and group
 * tags open another activity or a URL.
 */
package com.pelbetra.base.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.UserAboutContract;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.ProfileCustomFieldView;

import java.util.List;
import java.util.Map;

public class UserAboutFragment extends InjectedFragment<UserAboutContract.Presenter> implements UserAboutContract.View,
                                                                                                LinkedTextView.OnInteractionListener,
                                                                                                TagView.OnTagClickListener
{
    private static final String TAG = "UserAboutFragment";
    /**
     * Argument key under which newInstance stores the user id; onCreateView reads the id back with
     * the same key.
     */
    private static final String EXTRA_USER_ID = "UserAboutFragment.extra_user_id";

    /**
     * The only path here that sets the user id argument; a fragment built with the empty
     * constructor alone has null arguments, and onCreateView would fail when it reads the id.
     */
    public static UserAboutFragment newInstance(String userId) {

        UserAboutFragment fragment = new UserAboutFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.fragment_user_about_biography) protected LinkedTextView textBiography;
    @BindView(R.id.fragment_user_about_fields_container) protected LinearLayout containerFields;

    @BindView(R.id.fragment_user_about_groups_title) protected TextView titleGroups;
    @BindView(R.id.fragment_user_about_groups_zero_state) protected TextView zeroStateGroups;
    @BindView(R.id.fragment_user_about_groups_container) protected TagView containerGroups;

    @BindView(R.id.fragment_user_about_social_title) protected TextView titleSocial;
    @BindView(R.id.fragment_user_about_social_container) protected LinearLayout containerSocial;

    public UserAboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user_about, container, false);
        // Binding and injection both run before the presenter is attached below, so the bound
        // fields are set before any presenter callback can use them.
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        // Start business logic
        presenter.onViewAttached(this, getArguments().getString(EXTRA_USER_ID));

        return view;
    }

    @Override
    public void onUserLoaded(User user) {

        // One community accent colour tints both hashtags and mentions, while web URLs use the
        // app-wide link colour.
        int foreground = presenter.getCurrentCommunity().getAccentColor();

        // Biography
        textBiography.setOnHashtagListener(this);
        textBiography.setOnMentionListener(this);
        textBiography.setOnUrlListener(this);
        textBiography.setHashtagLinkColor(foreground);
        textBiography.setMentionLinkColor(foreground);
        textBiography.setWebUrlsLinkColor(ContextCompat.getColor(getContext(), R.color.link));
        // link() is called after setText so that it works on the biography text just set.
        textBiography.setText(user.getBiography());
        textBiography.link();

        // Social
        containerSocial.removeAllViews();
        if(!TextUtils.isEmpty(user.getInstagram())) {
            TextView text = generateSocialAccount("Instagram", "@", user.getInstagram());
            text.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + user.getInstagram()))));
            containerSocial.addView(text);
        }
        if(!TextUtils.isEmpty(user.getTwitter())) {
            TextView text = generateSocialAccount("Twitter", "@", user.getTwitter());
            text.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + user.getTwitter()))));
            containerSocial.addView(text);
        }
        if(!TextUtils.isEmpty(user.getFacebook())) {
            TextView text = generateSocialAccount("Facebook", "/", user.getFacebook());
            text.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + user.getFacebook()))));
            containerSocial.addView(text);
        }
        if(!TextUtils.isEmpty(user.getLinkedin())) {
            TextView text = generateSocialAccount("LinkedIn", "/", user.getLinkedin());
            text.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://linkedin.com/in/" + user.getLinkedin()))));
            containerSocial.addView(text);
        }
        // With no handles at all, both the heading and its container are hidden instead of showing
        // an empty section.
        boolean socialVisible = containerSocial.getChildCount() > 0;
        titleSocial.setVisibility(socialVisible ? View.VISIBLE : View.GONE);
        containerSocial.setVisibility(socialVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCustomFieldsLoaded(List<CustomField> fields, Map<String, String> fieldValues) {

        // Cleared first so that a repeated load replaces the fields instead of appending to them.
        containerFields.removeAllViews();
        if(ListUtils.notEmpty(fields)) {
            for(CustomField field : fields) {
                ProfileCustomFieldView view = new ProfileCustomFieldView(getContext());
                // Each value is looked up by the field's store key, and a key missing from the map
                // passes null to the view; fieldValues must be non-null whenever fields is
                // non-empty.
                view.setCustomField(field, fieldValues.get(field.getStoreKey()));
                containerFields.addView(view);
            }
        }
    }

    @Override
    public void onGroupsLoaded(List<Group> groups, Boolean areGroupsEnabled) {

        containerGroups.removeAll();
        containerGroups.setOnTagClickListener(this);
        boolean hasGroup = ListUtils.notEmpty(groups);
        if(hasGroup) {
            for(Group group : groups) {
                int color = group.getColor();
                Tag tag = new Tag(group.getName());
                // The group id must be a numeric string, because parseInt throws
                // NumberFormatException otherwise; it is kept on the tag so onTagClick can turn it
                // back into an id, e.g. "42" becomes 42 and then "42" again.
                tag.id = Integer.parseInt(group.getId());
                tag.radius = AndroidUtils.dpToPx(20);
                // The text colour is derived from the group colour so the label contrasts with its
                // own background; pressed and normal states share the same colour.
                tag.tagTextColor = ColorUtils.getTextColorForBackground(color);
                tag.layoutColor = color;
                tag.layoutColorPress = color;
                containerGroups.addTag(tag);
            }
        }

        // areGroupsEnabled is unboxed here, so null throws. When enabled, the heading always shows
        // together with either the tags or the zero-state text; when disabled, all three views are
        // hidden.
        if(areGroupsEnabled) {
            // The heading is the community's translation of the "groups" string for the device
            // locale, capitalised.
            String label = presenter.getCurrentCommunity().getTranslation(getString(R.string.groups), AndroidUtils.getLocale(getContext()));
            titleGroups.setText(StringUtils.capitalize(label));
            titleGroups.setVisibility(View.VISIBLE);
            containerGroups.setVisibility(hasGroup ? View.VISIBLE : View.GONE);
            zeroStateGroups.setVisibility(!hasGroup ? View.VISIBLE : View.GONE);
        }
        else {
            titleGroups.setVisibility(View.GONE);
            containerGroups.setVisibility(View.GONE);
            zeroStateGroups.setVisibility(View.GONE);
        }
    }

    /**
     * LinkedTextView Interaction
     */

    @Override
    public void url(LinkedTextView.ClickableUrlSpan span, UrlMeta meta) {
        // Only the span's URL is opened; the meta argument is not used.
        UrlUtils.openUrl(getContext(), span.getUrl());
    }

    @Override
    public void url(String url) {
        UrlUtils.openUrl(getContext(), url);
    }

    @Override
    public void hashtag(String hashtag) {
        // A hashtag or mention tapped in the biography starts a new activity for that value.
        startActivity(IntentFactory.hashtag(getContext(), hashtag, true));
    }

    @Override
    public void mention(String mention) {
        startActivity(IntentFactory.user(getContext(), mention));
    }

    /**
     * Tag Interactions
     */

    @Override
    public void onTagClick(Tag tag, int position) {

        // tag.id holds the parsed group id set in onGroupsLoaded and is turned back into a string
        // for the group screen.
        startActivity(IntentFactory.group(getContext(), String.valueOf(tag.id), null));
    }

    /**
     * Helpers
     */

    private TextView generateSocialAccount(String service, String startCharacter, String username) {

        // The ContextThemeWrapper applies the Form_Body style to a view created in code; the
        // open-external icon is drawn at the right end.
        TextView text = new TextView(new ContextThemeWrapper(getContext(), R.style.Form_Body), null, 0);
        text.setPadding(0, AndroidUtils.dpToPx(8), 0, AndroidUtils.dpToPx(8));
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_open_ext, 0);

        // Example: ("Twitter", "@", "alice") gives "Twitter: @alice", and splitting on "@" leaves
        // "Twitter: " of length 9, so the colour span covers 9 to 15, which is "@alice"; split
        // takes a regex, and "@" and "/" both match literally.
        String label = String.format("%s: %s%s", service, startCharacter, username);
        String[] firstSplit = label.split(startCharacter);
        int start = firstSplit[0].length();
        int end = label.length();

        SpannableString spannable = new SpannableString(label);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.link)), start, end, 0);
        text.setText(spannable);

        return text;
    }
}
