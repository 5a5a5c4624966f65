/*
 * Shows hashtag search results, or a trending and featured listing, in one paginated list, and
 * opens a hashtag screen on tap. onCreateView binds the layout, injects dependencies, attaches to
 * the presenter and builds the adapter, in that order. searchStream stores the term and asks the
 * presenter. Results return through drawSearch, drawSearchError or drawTrendingAndFeatured, and
 * all three work on the same adapter.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.TagSearchAdapter;
import com.pelbetra.base.contracts.SearchTagContract;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchTagFragment extends BaseSearchFragment<SearchTagContract.Presenter, Hashtag>
        implements SearchTagContract.View, TagSearchAdapter.Listener {

    /* Binding */

    @BindView(R.id.fragment_search_zero_state_layout) ZeroStateLayout zeroStateLayout;

    /* Properties */

    protected TagSearchAdapter adapter;

    public static SearchTagFragment newInstance() {
        return new SearchTagFragment();
    }

    /* Lifecycle */

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Must run before setUpRecyclerView, which reads zeroStateLayout.
        ButterKnife.bind(this, view);

        /* Inject */
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        /* Set up the recycler view */
        setUpRecyclerView();

        return view;
    }

    /* Search Contract */

    @Override public void searchStream(String searchTerm, boolean paginate) {
        // Ignored while the fragment is detached, which leaves the stored term as it was.
        if (isAdded()) {
            setSearchTerm(searchTerm);
            presenter.search(searchTerm, paginate);
        }
    }

    @Override public void drawSearch(List<Hashtag> hashtags, boolean paginate) {

        /* Scroll to top */
        if (!paginate) {
            // Only a new search clears the rows; a paginated call appends its section after the
            // existing ones.
            adapter.clear();
            zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
        }

        /* Draw search */
        adapter.addSearchSection(hashtags);
        // Applied to search results only; drawTrendingAndFeatured does not call it.
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override public void drawSearchError(Throwable throwable) {
        // Returns early when the layout has shown the error itself.
        if (zeroStateLayout.drawErrorIfApplicable()) return;
        onError(throwable);
    }

    @Override public void drawTrendingAndFeatured(Map<String, List<Hashtag>> tags) {

        /* Reset */
        adapter.clear();
        // Always replaces whatever was shown, search results included, and then scrolls back to
        // the top.
        adapter.addTrendingAndFeaturedSection(tags);

        /* Scroll to top */
        zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
    }

    @Override public void onLoadMore() {
        // Requests the next page for the stored term, going through the same attachment check.
        searchStream(getSearchTerm(), true);
    }

    /* Adapter Listener */

    @Override public void onTouchHashtag(Hashtag hashtag) {
        startActivity(IntentFactory.hashtag(getContext(), hashtag.tag, true));
    }

    /* Setup */

    @Override protected void setUpRecyclerView() {

        /* Adapter */
        adapter = new TagSearchAdapter(getContext(), this, new ArrayList<>());
        // The accent color comes from the presenter's cached community, so injection must already
        // have run.
        adapter.setAccentColor(presenter.getCachedCommunity().getAccentColor());

        /* Recycler view */
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
