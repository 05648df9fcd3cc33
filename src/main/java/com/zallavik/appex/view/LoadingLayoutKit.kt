/*
 * Provides a full-size loading overlay with a spinner image and an optional label. The companion
 * functions attach it to a ViewGroup or remove it, looking it up by one fixed id. A repeated show
 * on the same parent only updates the label and doesn't add a second overlay. The instance show
 * and hide only toggle the visibility of an overlay that is already in the layout. Null text hides
 * the label instead of showing an empty one.
 */
package com.zallavik.appex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallavik.appex.R

class LoadingLayoutKit @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        fun show(parent: View, @StringRes res: Int = R.string.label_loading_list) {
            show(parent, parent.resources.getString(res))
        }

        fun show(parent: View, text: CharSequence?) {
            // Any parent that isn't a ViewGroup is ignored, and nothing is shown.
            if (parent is ViewGroup) {
                val loadingLayoutKit = parent.findViewById<LoadingLayoutKit>(R.id.loading_layout_kit)
                if (loadingLayoutKit == null) {
                    LoadingLayoutKit(parent.context).let {
                        // Later show and hide calls look the overlay up by this id.
                        it.id = R.id.loading_layout_kit
                        it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        it.setText(text)
                        parent.addView(it)
                    }
                } else {
                    loadingLayoutKit.setText(text)
                }
            }
        }

        fun hide(parent: View) {
            if (parent is ViewGroup) {
                val loadingLayoutKit = parent.findViewById<LoadingLayoutKit>(R.id.loading_layout_kit)
                // Calling hide when no overlay was found does nothing.
                if (loadingLayoutKit != null) {
                    parent.removeView(loadingLayoutKit)
                }
            }
        }
    }

    /**
     * These are nullable because the inflated layout might lack these ids, so every use goes
     * through a safe call.
     */
    private var loadingTextView: TextView? = null
    private var loadingView: ImageView? = null

    init {
        View.inflate(context, R.layout.view_loading_layout, this)
        loadingTextView = this.findViewById(R.id.tv_loading_text)
        loadingView = this.findViewById(R.id.loading_view)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.LoadingLayout)
            // Index 0 of R.styleable.LoadingLayout holds the loading text
            val loadingText = ta.getString(0)
            ta.recycle()
            setText(loadingText)
        }
        // This runs after the attributes, so every new overlay starts with white background,
        // text-colored label and dark spinner. Call setLightStyle(true) afterwards for the
        // transparent variant with white content.
        setLightStyle(false)
    }

    fun setLightStyle(enabled: Boolean) {
        if (enabled) {
            setBackgroundColor(Color.TRANSPARENT)
            loadingView?.setImageResource(R.drawable.ic_loading_white)
            loadingTextView?.setTextColor(Color.WHITE)
        } else {
            setBackgroundColor(Color.WHITE)
            loadingTextView?.setTextColor(context.getColor(R.color.colorText))
            loadingView?.setImageResource(R.drawable.ic_loading)
        }
    }

    /**
     * For example, setText() or setText(null) sets the label to GONE so it takes no space, and
     * setText("Wait") makes it visible again.
     */
    fun setText(text: CharSequence? = null) {
        loadingTextView?.let { lvItemLoadingTextView ->
            if (null == text) {
                lvItemLoadingTextView.visibility = View.GONE
            } else {
                lvItemLoadingTextView.visibility = View.VISIBLE
                loadingTextView?.text = text
            }
        }
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    fun show(text: CharSequence?) {
        this.visibility = View.VISIBLE
        setText(text)
    }

    fun hide() {
        this.visibility = View.GONE
    }
}
