/*
 * Carries unread chat and activity counts, while one static BehaviorSubject shared across the
 * process publishes Action values about them.
 */
package com.pelbetra.base.models;

import com.pelbetra.base.rx.Action;

import io.reactivex.subjects.BehaviorSubject;

public class NotificationCounts extends Model {

	/**
	 * As a BehaviorSubject, it replays the latest published Action to each new subscriber.
	 */
	public static final BehaviorSubject<Action<NotificationCounts>> stream = BehaviorSubject.create();
	private int chats;
	private int activities;

	public int getChats() {
		return chats;
	}

	public int getActivities() {
		return activities;
	}

	public void setChats(int chats) {
		this.chats = chats;
	}

	public void setActivities(int activities) {
		this.activities = activities;
	}
}
