package com.pelbetra.base.network.response;

import com.google.gson.annotations.SerializedName;
import com.pelbetra.base.models.UserActivityGroup;

import java.util.List;

/**
 * Model that holds an array of lists of UserActivity.
 */
@SuppressWarnings("unused")
public class ActivityArrayResponse {

  @SerializedName("activities_arrays")
  public List<UserActivityGroup> activities;

}
