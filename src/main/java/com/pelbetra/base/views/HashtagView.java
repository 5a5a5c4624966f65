/*
 * Shows one Hashtag as a title and description pair inside a RelativeLayout. Each constructor
 * inflates view_hashtag into the view and binds the two text fields. setHashtag stores the model
 * and redraws at once, and getHashtag returns whatever was last stored, including null.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Hashtag;

public class HashtagView extends RelativeLayout
{
    // State data
    private Hashtag mHashtag;
    // Bind
    @BindView(R.id.title) protected TextView mTitle;
    @BindView(R.id.description) protected TextView mDescription;
    // Constructors
    public HashtagView(Context context) {
        super(context);
        init();
    }
    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public HashtagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Initiate view
     */
    private void init() {
        // attachToRoot is true, so the layout's views become children of this view and the binding
        // below can search this view itself.
        LayoutInflater.from(getContext()).inflate(R.layout.view_hashtag, this, true);
        ButterKnife.bind(this, this);
    }
    /**
     * Set hashtag object
     * @param hashtag to display
     */
    public void setHashtag(Hashtag hashtag) {
        mHashtag = hashtag;
        redraw();
    }
    /**
     * Get the hashtag
     * @return the set hashtag
     */
    public Hashtag getHashtag() {
        return mHashtag;
    }
    private void redraw() {
        // A null hashtag leaves the previous texts on screen instead of clearing them.
        if (mHashtag == null) { return;}
        // Set fields
        mTitle.setText(mHashtag.getDisplayTag());
        mDescription.setText(mHashtag.tagDescription);
    }
}
