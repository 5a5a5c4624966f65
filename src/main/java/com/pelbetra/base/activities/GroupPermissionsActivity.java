/*
 * Explains how joining a group works for the group's type and offers a button that opens the group
 * itself. onCreate binds views, injects the presenter, hands it this view and the group id from
 * the intent, then asks it to load; the presenter answers through onGroupLoaded, which fills the
 * texts and styles the button. The accent colour and the local word for a group come from the
 * presenter's cached community.
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.GroupPermissionsContract;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.DrawableUtils;
import com.pelbetra.base.utils.IntentFactory;

import java.util.HashMap;
import java.util.Map;

public class GroupPermissionsActivity extends InjectedActivity<GroupPermissionsContract.Presenter>
        implements GroupPermissionsContract.View, ActivityTransitioner {
    private static final String TAG = "GroupPermissionsActivity";
    /**
     * Key for the group id the caller must supply; this screen only passes it to the presenter,
     * which does the loading.
     */
    public static final String EXTRA_GROUP_ID = TAG + ".extra_group_id";

    @BindView(R.id.activity_group_permissions_back)
    protected ImageView backButton;

    @BindView(R.id.activity_group_permissions_name_type)
    protected TextView groupNameType;

    @BindView(R.id.activity_group_permissions_join_type)
    protected TextView joinType;

    @BindView(R.id.activity_group_permissions_group_text)
    protected TextView groupText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_permissions);
        // Views are bound before injection and before the presenter is called, so any callback
        // that arrives finds the fields set.
        ButterKnife.bind(this);
        getViewComponent().inject(this);

        backButton.setOnClickListener(view -> finish());

        presenter.onViewAttached(this, getIntent().getStringExtra(EXTRA_GROUP_ID));
        presenter.loadGroup();
    }

    @Override
    public void onGroupLoaded(Group group) {
        setup(group.getName(), group.id, group.getGroupType());
    }

    private void setup(String groupName, String groupId, Group.Type groupType) {
        // The translated word for a group, in the device locale, fills the footer text for every
        // group type.
        String groupString = presenter.getCachedCommunity()
                .getTranslation(getString(R.string.group), AndroidUtils.getLocale(this));

        // Open groups get the open wording, and gated and closed groups share the apply wording;
        // any other type leaves both texts as the layout set them.
        switch (groupType) {
            case OPEN:
                String gr = getString(R.string.activity_group_permission_group_open, groupName);
                groupNameType.setText(gr);

                String jt = getString(R.string.activity_group_permission_footer_open, groupString);
                joinType.setText(jt);
                break;
            case GATED:
            case CLOSED:
                groupNameType.setText(getString(R.string.activity_group_permission_group_apply, groupName));
                joinType.setText(getString(R.string.activity_group_permission_footer_apply, groupString));
                break;
        }

        // A white filled shape and a transparent twin carrying a 3-pixel accent stroke are layered
        // so the outline draws over the fill.
        GradientDrawable solidDrawable = DrawableUtils.getShape(64, Color.WHITE);
        GradientDrawable strokeDrawable = DrawableUtils.getShape(64, Color.TRANSPARENT);
        strokeDrawable.setStroke(3, presenter.getCachedCommunity().getAccentColor());

        groupText.setText(getString(R.string.activity_group_permission_group_button, groupName));
        groupText.setTextColor(presenter.getCachedCommunity().getAccentColor());
        groupText.setBackground(new LayerDrawable(new Drawable[]{ solidDrawable, strokeDrawable }));

        // Padding is set after setBackground because setting a background can replace a view's
        // padding with the drawable's own; getDimension gives pixels and the cast drops any
        // fraction.
        int space = (int) getResources().getDimension(R.dimen.space_half);
        groupText.setPaddingRelative(space, space, space, space);

        // Opens the group screen for this id and logs the visit with this screen as its origin;
        // this activity is not finished, so it stays underneath.
        groupText.setOnClickListener(view -> {
            startActivity(IntentFactory.group(this, groupId, null));

            Map<String, Object> eventProps = new HashMap<>();
            eventProps.put("group_id", groupId);
            eventProps.put("origin", "permissions");

            presenter.logEvent("group_open", eventProps);
        });
    }

    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
