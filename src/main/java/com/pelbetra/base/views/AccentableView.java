package com.pelbetra.base.views;

import com.pelbetra.base.models.Community;

/**
 * Implemented by views whose community, and with it their accent, is set by the calling class.
 */
interface AccentableView {

    void setCommunity(Community community);
}
