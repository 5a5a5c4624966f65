/*
 * Callback that reports a fragment whose view has been attached.
 */
package com.pelbetra.base.listeners;

import androidx.fragment.app.Fragment;

public interface FragmentViewAttachedListener {
    void onFragmentViewAttached(Fragment fragment);
}
