/*
 * A Runnable that syncs the camera controls with the presenter model: it picks the flip button's
 * icon from which camera is active and shows the flash button only for the back camera.
 */
package com.pelbetra.base.activities

import android.view.View
import com.pelbetra.base.R
import com.pelbetra.base.presenters.LiveStreamerPresenter

internal class LiveStreamerActivityConnectViewsClosure1x3(private val activity: LiveStreamerActivity,
                                                          private val model: LiveStreamerPresenter.Model)
    : Runnable {

    override fun run() {
        // With the front camera the flash button is GONE, so it takes no layout space; the back
        // camera makes it VISIBLE again.
        if (model.isCameraFront) {
            activity.binding.btnFlip.setImageResource(R.drawable.ic_cam_swap_front)
            activity.binding.btnFlash.visibility = View.GONE
        } else {
            activity.binding.btnFlip.setImageResource(R.drawable.ic_cam_swap_back)
            activity.binding.btnFlash.visibility = View.VISIBLE
        }
    }
}
