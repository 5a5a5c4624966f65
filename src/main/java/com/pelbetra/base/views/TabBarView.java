/*
 * Draws a five-button bottom tab bar and reports taps to a listener. Click handlers go through
 * onTabClick, which notifies the listener, records the tab and recolors the buttons; the create
 * button only notifies and recolors, never becoming the current tab. The selected tab takes the
 * accent color and the rest a fixed gray, and the profile tab shows the user's icon and is
 * highlighted through its circular border. Without a listener, taps change nothing.
 */
package com.pelbetra.base.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabBarView extends RelativeLayout {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_FEED, TAB_DISCOVER, TAB_CREATE, TAB_ACTIVITY, TAB_PROFILE})
    public @interface Tab {}
    public static final int TAB_FEED = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_CREATE = 2;			//  Ignored by onTabClick
    public static final int TAB_ACTIVITY = 3;
    public static final int TAB_PROFILE = 4;


    public interface TabBarListener {
        void onTabSelected(@Tab int tab);
        void onTabLongSelected(@Tab int tab);
        void onTabCreateSelected();
    }

    @BindView(R.id.view_tab_bar_activity_bubble) protected LinearLayout bubble;
    @BindView(R.id.view_tab_bar_user_border) protected CircleView border;

    /**
     * Bound in feed, discover, create, activity, profile order so that each TAB_ constant is also
     * the index of its button, which drawColorFilter and setUser rely on.
     */
    @BindViews({R.id.view_tab_bar_feed, R.id.view_tab_bar_discover, R.id.view_tab_bar_create, R.id.view_tab_bar_activity, R.id.view_tab_bar_user})
    protected AppCompatImageButton[] tabButtons;

    protected TabBarListener listener;
    private @Tab int currentTab;
    private int accentColor;

    public TabBarView(Context context) {
        this( context, null);
    }

    public TabBarView( Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TabBarView( Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from( getContext()).inflate( R.layout.view_tab_bar, this);
        ButterKnife.bind(this, rootView);
        currentTab = TAB_FEED;
    }

    public void setCurrentTab( int currentTab){ this.currentTab = currentTab; }
    public void setListener( TabBarListener listener){ this.listener = listener; }
    public void setAccentColor( int accentColor){ this.accentColor = accentColor; }

    /**
     * Loads the user's square icon into the profile button; user and its icon are dereferenced, so
     * neither may be null.
     */
    public void setUser( User user){
        Glide.with( getContext())
                .load( user.getIcon().getSquare())
                .into( tabButtons[TAB_PROFILE]);
    }

    /**
     * Colors each button by comparing its index to tab: with tab 1, discover gets the accent
     * color, feed, create and activity are tinted gray, and the profile border turns gray. The
     * profile button holds the user's image, so its border carries the color instead of a tint.
     */
    public void drawColorFilter( int tab){
        //  Colors
        int selectedColor = accentColor;
        int unselectedColor = getResources().getColor( R.color.view_tab_bar_gray);

        //  Set colors
        for( int i = 0; i < tabButtons.length; i++) {
            int color = i == tab ? selectedColor : unselectedColor;
            if( i == TAB_PROFILE)
                border.setBorderColor( color);
            else
                tabButtons[i].setColorFilter( color);
        }
    }

    /**
     * The bubble is gray for a count of zero and the notification color for any other count; the
     * number itself is not drawn here.
     */
    public void drawActivityCount( int count){
        bubble.setBackgroundColor( ContextCompat.getColor(getContext(),
                count == 0 ? R.color.view_tab_bar_gray : R.color.notification_color));

    }

    public void drawTabBar( boolean enabled){ setVisibility( enabled ? View.VISIBLE : View.GONE); }

    public void drawLastTab(){ drawColorFilter( currentTab); }

    public int getCurrentTab(){ return currentTab; }

    @OnClick(R.id.view_tab_bar_feed)
    public void onFeedClick(){ onTabClick( TAB_FEED); }

    @OnClick(R.id.view_tab_bar_discover)
    public void onDiscoverClick(){ onTabClick( TAB_DISCOVER); }

    @OnClick(R.id.view_tab_bar_create)
    public void onCreateClick(){
        if( listener == null)
            return;

        listener.onTabCreateSelected();
        // Create highlights its own button but leaves currentTab unchanged, so drawLastTab can
        // later restore the tab that was active before.
        drawColorFilter( TAB_CREATE);
    }

    @OnClick(R.id.view_tab_bar_activity)
    public void onActivityClick(){ onTabClick( TAB_ACTIVITY); }

    @OnClick(R.id.view_tab_bar_user)
    public void onProfileClick(){ onTabClick( TAB_PROFILE); }

    @OnLongClick(R.id.view_tab_bar_user)
    public boolean onProfileLongClick(){
        if( listener != null) {
            listener.onTabLongSelected(TAB_PROFILE);
            return true;
        }
        return false;
    }

    public void onTabClick( @Tab int tab){
        if( listener == null || tab == TAB_CREATE)
            return;

        // The listener is told before currentTab changes, so it can still read the previous tab
        // through getCurrentTab.
        listener.onTabSelected( tab);
        currentTab = tab;
        drawColorFilter( tab);
    }

    @SuppressWarnings( "unused")
    @SuppressLint( "ClickableViewAccessibility")
    @OnTouch(R.id.view_tab_bar_bottom_bar)
    public boolean onTouch( View view){
        // Returning true consumes every touch on the bottom bar, so touches there don't pass
        // through to views underneath.
        return true;
    }
}
