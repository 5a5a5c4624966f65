/*
 * Shows a preview image of a post's first attachment, loading it with Glide into the bound image
 * view whenever `post` is assigned.
 */
package com.pelbetra.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.pelbetra.base.databinding.ViewLiveBlurBinding
import com.pelbetra.base.models.Post

class LiveBlurView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ViewLiveBlurBinding by lazy {
        ViewLiveBlurBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var post: Post? = null
        set(value) {
            field = value
            // Assigning null makes no load, so the last loaded preview stays on screen.
            value?.let {
                Glide.with(context)
                        .load(it.firstAttachment?.getPreview(context))
                        .into(binding.imageView)
            }
        }


}
