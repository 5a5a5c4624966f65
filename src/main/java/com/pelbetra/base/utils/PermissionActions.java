/*
 * Holds permission action names as shared string constants.
 */
package com.pelbetra.base.utils;

public interface PermissionActions {
    String ACCESS_PAID = "access_paid";
}
