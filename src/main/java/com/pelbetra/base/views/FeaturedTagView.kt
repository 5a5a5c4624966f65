/*
 * Shows a tag only for featured posts and tints its background with the community's accent colour.
 * Setting either `community` or `post` reruns `redraw`, so they can be assigned in any order, and
 * a property that is still null simply skips its step.
 */
package com.pelbetra.base.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.pelbetra.base.databinding.ViewFeaturedTagBinding
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Post

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

class FeaturedTagView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    var community: Community? = null
        set(value) {
            field = value
            redraw()
        }

    var post: Post? = null
        set(value) {
            field = value
            redraw()
        }

    val binding: ViewFeaturedTagBinding by lazy {
        ViewFeaturedTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Each step reads only its own property, so calling this with both properties null changes
    // nothing but the icon tint.
    fun redraw() {
        drawVisibility()
        drawBackground()
        drawIcon()
    }

    private fun drawVisibility() {
        // A null post leaves the current visibility untouched rather than hiding the tag.
        post?.let { visibility = if (it.featured) View.VISIBLE else View.GONE }
    }

    private fun drawBackground() {
        community?.let {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the accent
            // colour.
            binding.featuredTag.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it.accentColor, BlendModeCompat.SRC_IN)
        }

    }

    private fun drawIcon() {
        binding.featuredImage.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
    }
}
