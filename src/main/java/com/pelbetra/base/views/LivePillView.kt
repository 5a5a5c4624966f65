/*
 * A pill view that shows a line of text and a user's square icon. Setting text writes it straight
 * into the inflated layout. Setting user loads the icon with Glide only when the user and its icon
 * are non-empty, so otherwise the previous image stays.
 */
package com.pelbetra.base.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.pelbetra.base.databinding.ViewLivePillBinding
import com.pelbetra.base.models.User

class LivePillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var text: String = ""
        set(value) {
            field = value
            binding.txtInfo.text = value
        }

    var user: User? = null
        set(value) {
            field = value
            // Load the user's square icon if there is one.
            if (value != null && !TextUtils.isEmpty(value.squareIcon)) {
                Glide.with(context).load(value.squareIcon).into(binding.imgIcon)
            }
        }

    /**
     * Inflated and attached to this view on first access, which either setter triggers.
     */
    val binding: ViewLivePillBinding by lazy {
        ViewLivePillBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
