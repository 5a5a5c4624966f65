/*
 * Pages the discover screen into section tabs, building the ordered section list once in the
 * constructor: verified first when the community allows verified users, then featured, trending,
 * new and all-time. Each page is a DiscoverContentFragment for its section. Each tab is titled
 * with an uppercased string resource, except the verified tab, which uses the community's
 * "verifieds" translation for the device locale. Section maps between its constants and their
 * lowercase strings.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.DiscoverContentFragment;
import com.pelbetra.base.models.Community;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragmentAdapter extends ViewPagerAdapter {

    private Context context;
    private List<Section> sections;
    private String verifiedTranslation;

    public DiscoverFragmentAdapter(FragmentManager fm, Context context, Community community) {
        super(fm);
        sections = new ArrayList<>();
        this.context = context;
        // The translation is looked up once at construction, even when the verified tab is not
        // added.
        verifiedTranslation = community.getTranslation("verifieds", context.getResources().getConfiguration().locale);
        // Adding the verified tab shifts every later section by one position, so callers should
        // map positions through getSection rather than assume fixed indexes.
        if (community.getAllowVerifiedUsers()) {
            sections.add(Section.VERIFIED);
        }
        sections.add(Section.FEATURED);
        sections.add(Section.TRENDING);
        sections.add(Section.NEW);
        sections.add(Section.ALL_TIME);
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public DiscoverContentFragment getItem(int position) {
        // Positions past the end give null instead of throwing.
        if (position < sections.size())
            return DiscoverContentFragment.newInstance(sections.get(position));
        else
            return null;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Unlike getItem, an out-of-range index here throws from the list.
        Section section = sections.get(i);
        switch (section) {
            case VERIFIED:
                return verifiedTranslation.toUpperCase();
            case FEATURED:
            case NEW:
            case TRENDING:
            case ALL_TIME:
            // default shares the resource path, so every section but VERIFIED takes its title from
            // getStringResourceId.
            default:
                return context.getString(section.getStringResourceId()).toUpperCase();
        }
    }

    public Section getSection(int i) {
        return sections.get(i);
    }

    public enum Section {

        VERIFIED("verified"),
        FEATURED("featured"),
        TRENDING("trending"),
        NEW("new"),
        ALL_TIME("all-time");

        /**
         * String returned by toString and matched by fromString.
         */
        private String value;

        Section(String value) {
            this.value = value;
        }

        public int getStringResourceId() {
            switch (this) {
                case VERIFIED:
                    return R.string.discover_verified;
                case FEATURED:
                    return R.string.discover_featured;
                case TRENDING:
                    return R.string.discover_trending;
                case NEW:
                    return R.string.discover_new;
                case ALL_TIME:
                    return R.string.discover_all_time;
            }
            // No constant reaches this, but the method must return after the switch.
            return 0;
        }

        /**
         * Reverses toString with an exact, case-sensitive match: "all-time" gives ALL_TIME, while
         * "ALL_TIME", unknown strings and null give null.
         */
        public static Section fromString(String value) {
            if (value == null)
                return null;
            for (Section section : Section.values()) {
                if (value.equals(section.toString()))
                    return section;
            }
            return null;
        }

        @Override public String toString() {
            return value;
        }
    }
}
