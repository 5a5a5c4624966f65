/*
 * Holds one presence flag, read with isPresent and written with setPresence.
 */
package com.pelbetra.base.models;

public class Presence extends Model {

    private boolean presence;

    // region Auto Generated Accessors //

    public boolean isPresent() {
        return presence;
    }

    public void setPresence(boolean presence) {
        this.presence = presence;
    }

    // endregion //
}
