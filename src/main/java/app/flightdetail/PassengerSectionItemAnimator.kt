/*
 * Replaces the default add and remove animations for list rows tagged as passenger sections or
 * editable properties. An added row starts one row-height above its slot, fully transparent, then
 * slides down and fades in. A removed row fades out while sliding up by its own height. The
 * cleanup methods reset translation and alpha so recycled views are not left offset or invisible.
 * Rows without those tags use the `DefaultAnimator` behaviour. Removals start at once and
 * additions wait half the remove duration, so additions begin partway through removals.
 */
package app.flightdetail

import com.mikepenz.itemanimators.DefaultAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import recyclerview.adapter.BindingViewHolder

internal class PassengerSectionItemAnimator : DefaultAnimator<Any>() {

    override fun addAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat =
        if (holder.isPassengerSection()) {
            ViewCompat.animate(holder.itemView)
                .translationY(0f)
                .alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(interpolator)
        } else {
            super.addAnimation(holder)
        }

    override fun addAnimationPrepare(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            with(holder.itemView) {
                // A row 120 px tall starts at -120, directly above its final position.
                translationY = (-height).toFloat()
                alpha = 0f
            }
        } else {
            super.addAnimationPrepare(holder)
        }
    }

    /**
     * Resets the row so an interrupted or finished add animation leaves it fully visible and in
     * place.
     */
    override fun addAnimationCleanup(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.addAnimationCleanup(holder)
        }
    }

    override fun removeAnimation(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorCompat {
        return if (holder.isPassengerSection()) {
            ViewCompat.animate(holder.itemView)
                .setDuration(removeDuration)
                .alpha(0f)
                .translationY((-holder.itemView.height).toFloat())
                .setInterpolator(interpolator)
        } else {
            super.removeAnimation(holder)
        }
    }

    /**
     * A removed view can be recycled, so its offset and transparency are cleared here.
     */
    override fun removeAnimationCleanup(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.removeAnimationCleanup(holder)
        }
    }

    /**
     * With a 300 ms remove duration, additions start after 150 ms. The move and change durations
     * are ignored.
     */
    override fun getAddDelay(remove: Long, move: Long, change: Long) = remove / 2

    override fun getRemoveDelay(remove: Long, move: Long, change: Long) = 0L

    /**
     * Matches only binding holders whose root tag is one of the two strings. Holders without a
     * binding, and all other holders, return false.
     */
    private fun RecyclerView.ViewHolder.isPassengerSection(): Boolean {
        return if (this is BindingViewHolder<*>) {
            (binding?.root?.tag == "PassengerSection" || binding?.root?.tag == "EditableProperty")
        } else {
            false
        }
    }
}
