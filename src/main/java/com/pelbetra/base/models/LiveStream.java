/*
 * Holds a live stream's playback and ingest addresses, connection time and status flags as a bean
 * with getters and setters. The Parcelable wrapper uses these accessors field by field to copy a
 * stream across a Parcel.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler reach the fields through the getters and setters, so each
 * parcelled field needs both.
 */
@Parcel(Parcel.Serialization.BEAN)
public class LiveStream {
	private String playbackUrl;
	private String playbackUrlDvr;
	private String playbackUrlVod;
	private String ingestUrl;
	private String ingestName;
	private DateTime connectedAt;
	private boolean finished;
	private boolean canBroadcast;

	public String getPlaybackUrl() {
		return playbackUrl;
	}

	public String getPlaybackUrlDvr() {
		return playbackUrlDvr;
	}

	public String getPlaybackUrlVod() {
		return playbackUrlVod;
	}

	public String getIngestUrl() {
		return ingestUrl;
	}

	public String getIngestName() {
		return ingestName;
	}

	public DateTime getConnectedAt() {
		return connectedAt;
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean canBroadcast() {
		return canBroadcast;
	}

	public void setPlaybackUrl(String playbackUrl) {
		this.playbackUrl = playbackUrl;
	}

	public void setPlaybackUrlDvr(String playbackUrlDvr) {
		this.playbackUrlDvr = playbackUrlDvr;
	}

	public void setPlaybackUrlVod(String playbackUrlVod) {
		this.playbackUrlVod = playbackUrlVod;
	}

	public void setIngestUrl(String ingestUrl) {
		this.ingestUrl = ingestUrl;
	}

	public void setIngestName(String ingestName) {
		this.ingestName = ingestName;
	}

	public void setConnectedAt(DateTime connectedAt) {
		this.connectedAt = connectedAt;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void setCanBroadcast(boolean canBroadcast) {
		this.canBroadcast = canBroadcast;
	}

	public String getIngestFullUrl() {
		return ingestUrl + "/" + ingestName;
	}

}
