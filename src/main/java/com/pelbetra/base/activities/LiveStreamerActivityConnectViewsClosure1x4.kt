/*
 * A Runnable that sets the flash button's icon from the model's light state and then animates the
 * button back to full size.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.R
import com.pelbetra.base.presenters.LiveStreamerPresenter

internal class LiveStreamerActivityConnectViewsClosure1x4(private val activity: LiveStreamerActivity,
                                                          private val model: LiveStreamerPresenter.Model)
    : Runnable {

    override fun run() {
        if (model.isLightOn) activity.binding.btnFlash.setImageResource(R.drawable.ic_flash_on)
        else activity.binding.btnFlash.setImageResource(R.drawable.ic_flash_off)
        // Brings the button to scale 1 over 100 ms, undoing any earlier shrink. If the button is
        // already at scale 1, there is no visible change.
        activity.binding.btnFlash.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
    }
}
