/*
 * Groups permissions with created and updated times, both set to the moment of construction until
 * a setter replaces them.
 */
package com.pelbetra.base.models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PermissionSet extends Model{
	private List<Permission> permissions = new ArrayList<>();
	private DateTime createdAt = DateTime.now();
	private DateTime updatedAt = DateTime.now();

	/**
	 * The list is stored as given, not copied, so later changes by the caller show through
	 * getPermissions.
	 */
	public void setPermissions(List<Permission> permissions) {
		this.permissions = permissions;
	}

	public void setCreatedAt(DateTime createdAt) {
		this.createdAt = createdAt;
	}

	public void setUpdatedAt(DateTime updatedAt) {
		this.updatedAt = updatedAt;
	}

	public List<Permission> getPermissions() {
		return permissions;
	}

	public DateTime getCreatedAt() {
		return createdAt;
	}

	public DateTime getUpdatedAt() {
		return updatedAt;
	}
}
