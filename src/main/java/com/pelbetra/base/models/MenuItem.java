/*
 * A menu entry with a position, translation key, target address and timestamps, taking its id from
 * Model.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;

public class MenuItem extends Model {

	public int position = 0;
	public String translationKey = "";
	public String url = "";
	public DateTime createdAt;
	public DateTime updatedAt;
	public boolean external;

}
