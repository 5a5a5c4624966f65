/*
 * Holds the search row at the top of a group member list: a text field, a verified-only filter
 * toggle and an empty-state message. setUp greys the search icon, resets the filter's look and
 * forwards taps on the verified icon to the adapter's callback. Typed text reaches callers as an
 * Rx observable. The verified icon's colour filter doubles as the on or off look of the filter,
 * and it can be read back and restored.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupMemberSearchAdapter;
import com.pelbetra.base.utils.AndroidUtils;

import io.reactivex.Observable;

public class GroupMemberSearchViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.delegate_group_member_search_empty_state)
    TextView emptyState;

    @BindView(R.id.delegate_group_member_search_icon)
    ImageView iconSearch;

    @BindView(R.id.delegate_group_member_search_edit_text)
    EditText searchField;

    @BindView(R.id.delegate_group_member_search_verified_border)
    View border;

    @BindView(R.id.delegate_group_member_search_verified_icon)
    ImageView iconVerified;

    private Context context;

    public GroupMemberSearchViewHolder(View view)
    {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public void setUp(GroupMemberSearchAdapter.OnSearchInteraction searchInteraction)
    {
        iconSearch.setColorFilter(ContextCompat.getColor(context, R.color.image_no_color));
        // The row starts with the filter off, which shows the plain search hint, so the empty
        // handle goes unused.
        toggleVerifiedFilter(false, "");
        iconVerified.setOnClickListener(v ->
        {
            if (searchInteraction != null)
            {
                searchInteraction.onTouchVerifiedFilter();
            }
        });
    }

    public Observable<CharSequence> getTextObservable()
    {
        // Each subscription watches the field's text changes; RxTextView emits the current text at
        // once on subscribe.
        return RxTextView.textChanges(searchField);
    }

    public void setVerifiedVisibility(int visibility)
    {
        iconVerified.setVisibility(visibility);
        border.setVisibility(visibility);
    }

    public void toggleVerifiedFilter(boolean filterOn, String handle)
    {
        iconVerified.setColorFilter(ContextCompat.getColor(context, filterOn ? R.color.group_search_filter : R.color.image_no_color));
        // With the filter on, the hint is the verified string formatted with handle; with it off,
        // the hint is the plain search string.
        searchField.setHint(filterOn ? context.getString(R.string.group_member_search_verified, handle) : context.getString(R.string.group_member_search));
    }

    public void drawKeyboard()
    {
        searchField.requestFocus();
        // Focus is taken at once, but the keyboard is posted 100 ms later through the field's
        // message queue.
        searchField.postDelayed(() -> AndroidUtils.showKeyboard(searchField), 100);
    }

    public void drawEmptyState(boolean visible, String text)
    {
        emptyState.setVisibility(visible ? View.VISIBLE : View.GONE);

        // An empty or null text only changes visibility and keeps the message that was shown
        // before.
        if (!TextUtils.isEmpty(text))
        {
            emptyState.setText(text);
        }
    }

    public void setSearchText(String s)
    {
        searchField.setText(s);
    }

    public String getSearchText()
    {
        return searchField.getText().toString();
    }

    public void setVerifiedColorFilter(ColorFilter colorFilter)
    {
        iconVerified.setColorFilter(colorFilter);
    }

    public ColorFilter getVerifiedColorFilter()
    {
        return iconVerified.getColorFilter();
    }
}
