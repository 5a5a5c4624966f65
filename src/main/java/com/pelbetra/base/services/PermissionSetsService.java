package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.PermissionSet;
import com.pelbetra.base.network.apis.PermissionSetsApi;

import io.reactivex.Observable;

/**
 * Handles all the validations and business logic around permission sets
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class PermissionSetsService {

  private final PermissionSetsApi permissionSetsApi;

  public PermissionSetsService(@NonNull PermissionSetsApi permissionSetsApi) {
    this.permissionSetsApi = permissionSetsApi;
  }

  public Observable<PermissionSet> permissionSet() {
    return permissionSetsApi.permissionSet();
  }
}
