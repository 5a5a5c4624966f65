/*
 * Holds only an unread count, which defaults to zero.
 */
package com.pelbetra.base.models;

public class ActivityUnreadCount extends Model {
    public int count;
}
