/*
 * Spins its image endlessly by animating the rotation property and ties the animation to its own
 * visibility and window attachment. start and stop share the isRunning flag and the animator. stop
 * cancels the animator and drops it, so the next start builds a fresh one. Hiding an ancestor
 * calls none of these hooks, so only this view's own visibility or detaching stops the spin.
 */
package com.zallavik.appex.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.zallavik.appex.R

class LoadingViewKit @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var isRunning = false
    private var animator: ObjectAnimator? = null

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.LoadingView)
            // Index 0 of R.styleable.LoadingView holds the loading drawable
            val drawable = ta.getDrawable(0)
            ta.recycle()
            drawable?.apply {
                setImageDrawable(this)
            } ?: setImageResource(R.drawable.ic_loading)
        } ?: setImageResource(R.drawable.ic_loading)
        start()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        // Stopping here cancels the infinite animator, which would otherwise keep running against
        // this view after it leaves the window.
        stop()
        super.onDetachedFromWindow()
    }

    private fun start() {
        if (!isRunning && this.visibility == View.VISIBLE) {
            isRunning = true
            if (animator == null) {
                // Each turn goes from 0 to 359 degrees over 1500 ms at constant speed and repeats
                // until cancelled.
                animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 359f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 1500L
                }
                animator?.start()
            }
        }
    }

    private fun stop() {
        animator?.cancel()
        animator = null
        isRunning = false
    }
}
