/*
 * Holds a user together with an untyped list of abilities; the two fields are set and read through
 * plain accessors.
 */
package com.pelbetra.base.models;

import java.util.List;

public class AbilityPayload {
    private User user;
    private List<Object> abilities;

    public User getUser() {
        return user;
    }

    public List<Object> getAbilities() {
        return abilities;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setAbilities(List<Object> abilities) {
        this.abilities = abilities;
    }
}
