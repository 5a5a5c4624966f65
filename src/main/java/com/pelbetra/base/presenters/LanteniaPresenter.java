/*
 * Declares the lifecycle, access-check and event-logging calls a presenter offers to a view of
 * type V, with logEvent available with or without an attribute map.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.views.BaseView;

import java.util.Map;

public interface LanteniaPresenter<V extends BaseView> {

    void onViewAttached(V view);

    void onViewDestroyed();

    boolean canAccess(String action, HRN objectHRN, Object object);

    void logEvent(String eventName, Map<String, Object> attributes);

    void logEvent(String eventName);
}
