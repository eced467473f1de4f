/*
 * Collects gravity, offsets, tag, layout, animator and callbacks in a Builder. show inflates the
 * layout into the activity's android.R.id.content frame, tags it and adds it at wrap-content size.
 * The tag is the only key: getFloatView, isShow and dismiss look the view up by it, and show
 * refuses a tag that is already present. Callbacks registered at show time are kept per view in a
 * weak map, so that dismiss can notify them after it removes the view.
 */
package com.yy.mobile.ui.widget.activityfloat

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.mobile.ui.widget.activityfloat.interfaces.OnFloatCallbacks
import java.util.WeakHashMap

/**
 * Floating views over an activity: each is added on the activity's window content under a tag,
 * and found, checked and dismissed by that tag.
 */
object FloatViewHelper {

    /**
     * Weak keys let an entry drop once its view is no longer referenced elsewhere; dismiss also
     * removes the entry itself.
     */
    private val callbacks = WeakHashMap<View, OnFloatCallbacks>()

    fun with(activity: Activity) = Builder(activity)

    /**
     * findViewWithTag searches the whole content tree, so any view with an equal tag matches, not
     * only views added here.
     */
    fun getFloatView(activity: Activity, tag: String): View? =
            activity.findViewById<ViewGroup>(android.R.id.content)?.findViewWithTag(tag)

    /**
     * False when no view has the tag and also when the view or one of its ancestors is not
     * visible.
     */
    fun isShow(activity: Activity, tag: String): Boolean = getFloatView(activity, tag)?.isShown == true

    fun dismiss(activity: Activity, tag: String) {
        // For an unknown tag nothing is removed and no callback runs.
        val view = getFloatView(activity, tag) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Only callbacks registered at show time are told of the dismissal.
        callbacks.remove(view)?.dismiss()
    }

    class Builder(private val activity: Activity) {
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        /**
         * With the empty default tag, every view shown without setTag shares one key, so only one
         * such view can be up at once.
         */
        private var tag = ""
        /**
         * setLayout must come before show, because show inflates whatever id is stored here.
         */
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var animator: Animator? = null
        private var floatCallbacks: OnFloatCallbacks? = null

        /**
         * Placed by gravity inside the content, then moved by the offsets.
         */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setTag(tag: String) = apply { this.tag = tag }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        /**
         * Played on the view when it shows; null shows it at once.
         */
        fun setAnimator(animator: Animator?) = apply { this.animator = animator }

        fun registerCallbacks(callbacks: OnFloatCallbacks) = apply { this.floatCallbacks = callbacks }

        fun show() {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Both failures report through createdResult with a reason and no view, then return
            // before anything is inflated.
            if (content == null || getFloatView(activity, tag) != null) {
                floatCallbacks?.createdResult(false, if (content == null) "no content view" else "$tag is shown", null)
                return
            }
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            view.tag = tag
            // Offsets are translations, so they shift where the view is drawn without changing its
            // layout. For example, gravity END with offsetX -20 draws it 20 px left of the right
            // edge.
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            // Runs before addView, so the caller can bind data to the view before it is attached.
            invokeView?.invoke(view)
            content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
            // Callbacks get createdResult and then show, in that order, only after the view is
            // attached.
            floatCallbacks?.let {
                callbacks[view] = it
                it.createdResult(true, null, view)
                it.show(view)
            }
            // Starts after the view is added and the callbacks have run; with no animator the view
            // simply appears.
            animator?.apply { setTarget(view); start() }
        }
    }
}
