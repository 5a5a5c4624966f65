/*
 * Groups activities under one key, with read and hidden flags, a count, and the latest Activity
 * entries.
 */
package com.pelbetra.base.models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ActivityGroup extends Model {
    public String key = "";
    public boolean read;
    public boolean hidden;
    public int count;
    public DateTime createdAt;
    public DateTime updatedAt;
    /**
     * Starts as an empty list, not null. The timestamps above start as null.
     */
    public List<Activity> latestActivities = new ArrayList<>();
}
