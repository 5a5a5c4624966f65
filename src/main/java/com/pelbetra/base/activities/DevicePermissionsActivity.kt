/*
 * Asks at runtime for the permissions named in its launch intent and then either forwards to
 * another intent or closes with an error. onCreate reads the permission list and an optional
 * forwarded Intent, then hands the request to Dexter with the activity itself as listener.
 * onPermissionsChecked picks the outcome: if every permission is granted, the activity finishes
 * and starts the forwarded Intent; otherwise it shows a message naming the denied permissions and
 * finishes after a delay.
 */
package com.pelbetra.base.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.pelbetra.base.R

class DevicePermissionsActivity : LanteniaActivity(),
                                                                  MultiplePermissionsListener {

  /**
   * Built on the main looper so the delayed finish() runs on the UI thread; lazy, so it is created
   * only when an error path first needs it.
   */
  val handler by lazy { Handler(Looper.getMainLooper()) }
  var launchIntent: Intent? = null
  var permissions: List<String> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    launchIntent = this.parseLaunchIntent()
    permissions = this.parsePermissions()

    // A missing or empty extra ends here, before any permission request is made.
    if (permissions.isEmpty()) {
      val error = getString(R.string.activity_device_permissions_no_permissions)
      dismissWithError(error)
      return
    }

    Dexter.withActivity(this)
        .withPermissions(permissions)
        .withListener(this)
        .check()
  }

  override fun onPermissionsChecked(report: MultiplePermissionsReport) {
    when (report.areAllPermissionsGranted()) {
      true -> launchIntent()
      false -> {
        // Each denied permission becomes a readable label, so two denied permissions yield their
        // two labels joined by ", "; every unrecognised permission maps to the same unsupported
        // label.
        val permissionsNeeded = report.deniedPermissionResponses
            .map { this.parsePermissionToString(it.permissionName) }
            .joinToString(separator = ", ")
        val error = getString(R.string.activity_device_permissions_needed, permissionsNeeded)

        dismissWithError(error)
      }
    }
  }

  /**
   * No rationale is shown; the request always continues to the system prompt.
   */
  override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>,
                                                  token: PermissionToken) =
    token.continuePermissionRequest()

  private fun launchIntent() {
    // The activity finishes before the forwarded Intent starts; if none was supplied it just
    // closes.
    finish()
    launchIntent?.let(this::startActivity)
  }

  /**
   * The toast shows at once, but finish() waits delayMillis, 1000 ms by default.
   */
  private fun dismissWithError(error: String, delayMillis: Long = 1000) {
    showToast(error)

    handler.postDelayed({
                          finish()
                        }, delayMillis)
  }

  private fun parsePermissions(): List<String> {
    return intent.getStringArrayListExtra(PERMISSIONS_LIST)
        ?.toList() ?: emptyList()
  }

  /**
   * May be null, in which case a full grant only closes the activity.
   */
  private fun parseLaunchIntent() = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)

  private fun parsePermissionToString(permission: String): String {
    return when (permission) {
      Manifest.permission.RECORD_AUDIO -> getString(R.string.activity_device_permissions_microphone)
      Manifest.permission.CAMERA -> getString(R.string.activity_device_permissions_camera)
      else -> getString(R.string.activity_device_permissions_unsupported)
    }
  }

  companion object {
    /**
     * Extra key for the permission list, read with getStringArrayListExtra.
     */
    const val PERMISSIONS_LIST = "DevicePermissionsActivity.permissions_list"
    const val TAG = "DevicePermissionsActivity"
  }
}
