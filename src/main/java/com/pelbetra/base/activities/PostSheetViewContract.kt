/*
 * Lets the presenter ask the post sheet to close; PostSheetActivity does this by animating out.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.views.BaseView

interface PostSheetViewContract : BaseView {
    fun close()
}
