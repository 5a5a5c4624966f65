/*
 * Binds the generic search presenter to a hashtag search view that draws results and a Map of
 * hashtag lists keyed by String, passed under the name trending.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Hashtag;

import java.util.List;
import java.util.Map;

public interface SearchTagContract {
    interface View extends SearchContract.View {
        void drawSearch(List<Hashtag> hashtags, boolean isForm);
        void drawTrendingAndFeatured(Map<String, List<Hashtag>> trending);
    }

    interface Presenter extends SearchContract.Presenter<View> {
        void search(String query, boolean loadMore);
    }
}
