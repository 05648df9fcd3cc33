/*
 * Builds a button from an inflated layout that holds one TextView, styled from XML attributes read
 * once in the constructor. The attributes set the label, its color, size, vertical padding and
 * compound drawables. The background is either a supplied drawable or a selector tinted with a
 * chosen color. The text property forwards to that TextView, so the view must be found before
 * anything assigns text, including the constructor.
 */
package com.zallavik.appex.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zallavik.appex.R

class ButtonKit @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    init {
        View.inflate(context, R.layout.view_button, this)
        // This must come before the attribute block, because its text assignment goes through the
        // property setter into this view.
        textView = this.findViewById<TextView>(R.id.textView)!!

        var background: Drawable? = null
        var enabled = true
        var textColor: Int
        var src: Drawable? = null
        val defaultColor = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
        var backgroundColor: Int = defaultColor

        attrs?.let {
            // Indices into R.styleable.ButtonKit
            val ta = context.obtainStyledAttributes(it, R.styleable.ButtonKit)
            text = ta.getString(4)
            enabled = ta.getBoolean(0, true)
            backgroundColor = ta.getColor(9, defaultColor)
            textColor = ta.getColor(2, Color.WHITE)
            background = ta.getDrawable(3)
            val srcLeft = ta.getDrawable(7)
            val srcDefault = ta.getDrawable(10)
            val srcEnd = ta.getDrawable(11)
            // The start slot prefers the left drawable and falls back to the default one, and the
            // right slot below falls back to the end drawable. So if both left and default are
            // set, only left shows.
            src = srcLeft ?: srcDefault
            val srcTop = ta.getDrawable(5)
            val srcRight = ta.getDrawable(8)
            val srcBottom = ta.getDrawable(6)
            val textSize = ta.getDimensionPixelSize(1, resources.getDimensionPixelSize(R.dimen.button_kit_medium_text_size))
            val padding = ta.getDimensionPixelSize(12, resources.getDimensionPixelSize(R.dimen.button_kit_medium_padding))
            ta.recycle()
            textView?.let { tv ->
                tv.setTextColor(textColor)
                tv.setPadding(0, padding, 0, padding)
                // The size is given in pixels because getDimensionPixelSize already converted it,
                // and the default unit would scale it again.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                tv.setCompoundDrawablesWithIntrinsicBounds(src, srcTop, srcRight ?: srcEnd, srcBottom)
            }
        }

        if (background == null) {
            // mutate gives this button its own drawable state, so the tint below doesn't change
            // other drawables loaded from the same resource.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_button_kit, null)?.mutate()
            // The color can be set on a plain GradientDrawable or on a ripple whose layer 0 is a
            // GradientDrawable. Any other drawable keeps its own color.
            val drawableDefault = drawable as? GradientDrawable ?: (drawable as? RippleDrawable)?.getDrawable(0) as GradientDrawable?
            drawableDefault?.setColor(backgroundColor)
            this.background = drawable
        } else {
            this.background = background
        }
        isEnabled = enabled
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }
}
