/*
 * Binds the "adapter" attribute on a RecyclerView, acting only while the view lacks an adapter or
 * layout manager and the new adapter is non-null. It adds a vertical LinearLayoutManager and a
 * slide-up layout animation where each is missing, keeping any already set. It then attaches the
 * adapter and schedules the animation.
 */
@file:JvmName("RecyclerViewBindingsKt")

package app.datastore.util

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter(value = ["adapter"], requireAll = false)
 fun RecyclerView.setAdapterWithAnimation(adapter: RecyclerView.Adapter<*>?) {
    // When both are already set, rebinding with a different adapter does nothing.
    if (this.adapter == null || this.layoutManager == null) {
        adapter?.let {
            if (layoutManager == null){
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            if (layoutAnimation == null) {
                val animationSet = AnimationSet(true)
                // Each item starts 2.5 times its own height below its slot and slides up into
                // place.
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    2.5f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                )
                translateAnimation.duration = 500
                translateAnimation.apply {
                    interpolator = DecelerateInterpolator()
                    startOffset = 0
                }
                animationSet.addAnimation(translateAnimation)
                animationSet.duration = 500




                val layoutAnimationController = LayoutAnimationController(animationSet).apply {
                    // With the 500 ms duration, each item starts 50 ms after the one before it.
                    delay = 0.1f   // 子项之间的延迟为动画时长的0.1倍

                    order = LayoutAnimationController.ORDER_NORMAL   // 以顺序方式显示子项动画

                }

                layoutAnimation = layoutAnimationController

            }



            // Attached before scheduling, so the animation plays on the first layout of the new
            // items.
            this.adapter = it

            scheduleLayoutAnimation()


        }
    }
}
