/*
 * Host of a multi-page flow (sign-in, join, invite, community creation). Page fragments cast their
 * activity to it to move between pages and to share values for the length of the flow, for example
 * "flow_key", "slug", "email", "password" or "preapproved".
 */
package com.pelbetra.base.activities;

public interface FlowParent {

    /**
     * Shows the page at the given adapter position.
     */
    void setPage(int page);

    /**
     * Stores a value for the rest of the flow under the given key.
     */
    void setData(String key, Object data);

    /**
     * Reads a value stored with setData, or null when the key was never set.
     */
    <T> T getData(String key);
}
