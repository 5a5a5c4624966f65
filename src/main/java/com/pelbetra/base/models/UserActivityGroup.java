/*
 * Index 0 is the parent activity, the last is the child, and the second-to-last is the child's
 * parent; lists that are too short throw.
 */
package com.pelbetra.base.models;

import java.util.ArrayList;

public class UserActivityGroup extends ArrayList<Activity> {

    public Activity getChildActivity() {
        return get(size()-1);
    }

    public Activity getChildParentActivity() {
        return get(size()-2);
    }

    public Activity getParentActivity() {
        return get(0);
    }
}
