/*
 * Shows hashtag search results in a sectioned RecyclerView, with a header row for each section
 * followed by its hashtags. Callers build sections through addSearchSection, which creates or
 * extends the first "matching" section, and addTrendingAndFeaturedSection, which appends featured
 * and trending sections. Both pass the sections list to the library's notifyDataChanged. Child
 * rows are styled by section index: index 0 shows an icon and a description, index 1 a 1-based
 * rank. Tag text is tinted with accentColor, and a tap on a row goes to the Listener.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intrusoft.sectionedrecyclerview.Section;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Hashtag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagSearchAdapter extends SectionRecyclerViewAdapter<TagSearchAdapter.Header, Hashtag, TagSearchAdapter.HeaderViewHolder, TagSearchAdapter.TagViewHolder> {
    private static final int LAYOUT_HEADER = R.layout.adapter_search_tag_view_header;
    private static final int LAYOUT_VIEW = R.layout.adapter_search_tag_view;

    private static final int SEC_MATCHING = R.string.adapter_search_tag_section_matching;
    private static final int SEC_CATEGORY = R.string.adapter_search_tag_section_category;
    private static final int SEC_TRENDING = R.string.adapter_search_tag_section_trending;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Color for every character of a tag after the first. It is 0, which is transparent, until
     * setAccentColor is called, and rows already bound keep their old color until rebound.
     */
    private int accentColor;

    private Listener listener;

    /**
     * Section model holding a header label and the list of hashtags shown under it. The list is
     * kept by reference, so later changes to the caller's list also change this section.
     */
    static class Header implements Section<Hashtag> {
        List<Hashtag> childList;
        String sectionText;

        public Header(List<Hashtag> childList, String sectionText) {
            this.childList = childList;
            this.sectionText = sectionText;
        }

        @Override
        public List<Hashtag> getChildItems() {
            return childList;
        }

        public String getSectionText() {
            return sectionText;
        }

        /**
         * Appends into the held list, which must therefore be mutable.
         */
        public void addChildren(List<Hashtag> trending) {
            childList.addAll(trending);
        }
    }

    public interface Listener {
        void onTouchHashtag(Hashtag hashtag);
    }

    /**
     * Sections in display order. Index 0 is whichever section was added first, and that index
     * decides the row style in onBindChildViewHolder.
     */
    List<Header> sections = new ArrayList<>();

    /**
     * sectionList seeds the library adapter, while later updates go through the sections field via
     * notifyDataChanged.
     */
    public TagSearchAdapter(Context context, Listener listener, ArrayList<Header> sectionList) {
        super(context, sectionList);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    public int getAccentColor() { return accentColor; }

    /**
     * With no sections yet, the list becomes a new matching section; otherwise its items are
     * appended to section 0. For example, calls with 3 tags and then 2 tags leave one section
     * holding 5.
     */
    public void addSearchSection(List<Hashtag> hashtagMap) {
        if (sections.isEmpty()) {
            sections.add(new Header(hashtagMap, getString(R.string.adapter_search_tag_section_matching)));
        } else {
            sections.get(0).addChildren(hashtagMap);
        }
        notifyDataChanged(sections);
    }

    /**
     * The map must contain both the "featured" and "trending" keys. Each non-empty list becomes a
     * new section after any existing ones, featured first, and an empty list adds no header at
     * all.
     */
    public void addTrendingAndFeaturedSection(Map<String, List<Hashtag>> hashtagMap) {
        if (!hashtagMap.get("featured").isEmpty()) {
            sections.add(new Header(hashtagMap.get("featured"), getString(R.string.adapter_search_tag_section_category)));
        }
        if (!hashtagMap.get("trending").isEmpty()) {
            sections.add(new Header(hashtagMap.get("trending"), getString(R.string.adapter_search_tag_section_trending)));
        }
        notifyDataChanged(sections);
    }

    /**
     * Empties the section list without calling notifyDataChanged, so the visible rows change only
     * on the next add call.
     */
    public void clear() {
        sections.clear();
    }

    @Override
    public TagSearchAdapter.HeaderViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        return new HeaderViewHolder(inflater.inflate(LAYOUT_HEADER, sectionViewGroup, false));
    }

    @Override
    public TagSearchAdapter.TagViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return new TagViewHolder(inflater.inflate(LAYOUT_VIEW, childViewGroup, false));
    }

    @Override
    public void onBindSectionViewHolder(HeaderViewHolder sectionViewHolder, int sectionPosition, Header section) {
        sectionViewHolder.header.setText(section.getSectionText());
    }

    @Override
    public void onBindChildViewHolder(TagViewHolder childViewHolder, int sectionPosition, int childPosition, Hashtag child) {
        // Rows are recycled, so each branch sets icon visibility, placement and count together to
        // overwrite what another row left behind.
        if (sectionPosition == 0) {
            childViewHolder.icon.setVisibility(View.VISIBLE);
            childViewHolder.placementView.setVisibility(View.INVISIBLE);
            childViewHolder.hashtagCount.setText(child.tagDescription);
        } else if (sectionPosition == 1) {
            childViewHolder.icon.setVisibility(View.INVISIBLE);
            childViewHolder.placementView.setVisibility(View.VISIBLE);
            // The rank is 1-based: childPosition 0 shows "1" and childPosition 4 shows "5".
            childViewHolder.placementView.setText(String.valueOf(childPosition + 1));
            childViewHolder.hashtagCount.setText(null);
        }

        // Assumes a display tag of at least one character. For a four-character tag, span 0..1 is
        // black and span 1..4 uses accentColor.
        Spannable text = new SpannableString(child.getDisplayTag());
        text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(accentColor), 1, child.getDisplayTag().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        childViewHolder.hashtag.setText(text);


        // listener is read at click time and may be null, in which case taps do nothing. child is
        // captured on each bind, so a recycled row reports its current hashtag.
        childViewHolder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTouchHashtag(child);
            }
        });
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header)
        TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_search_tag_container)
        View container;
        @BindView(R.id.adapter_search_tag_icon)
        TextView icon;
        @BindView(R.id.adapter_search_tag_placement_view)
        TextView placementView;
        @BindView(R.id.adapter_search_tag_text)
        TextView hashtag;
        @BindView(R.id.adapter_search_tag_hashtag_count)
        TextView hashtagCount;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Resolves a string resource through the adapter's context, applying formatArgs; the calls
     * here pass none.
     */
    private String getString(int resourcesId, Object... formatArgs) {
        return context.getString(resourcesId, formatArgs);
    }
}
