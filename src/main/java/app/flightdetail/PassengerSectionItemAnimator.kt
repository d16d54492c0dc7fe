package app.flightdetail

import Vv.b_2
import androidx.recyclerview.widget.RecyclerView
import r1.b0_2
import r1.l0_2
import recyclerview.adapter.BindingViewHolder

/**
 * Passenger-section and editable-property rows get their own add and remove handling; all other
 * rows fall through to the superclass.
 */
internal class PassengerSectionItemAnimator : b_2<Any>() {

    override fun b0(holder: RecyclerView.ViewHolder): l0_2 =
        if (holder.isPassengerSection()) {
            b0_2.e(holder.itemView)
                .n(0f)
                .b(1f)
                .f(n())
                .g(s0())
        } else {
            super.b0(holder)
        }

    override fun d0(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            with(holder.itemView) {
                // Starting state: one full row height above its place and fully transparent.
                translationY = (-height).toFloat()
                alpha = 0f
            }
        } else {
            super.d0(holder)
        }
    }

    override fun c0(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            // Restores resting position and full opacity so a recycled view is not left offset or
            // hidden.
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.c0(holder)
        }
    }

    override fun u0(holder: RecyclerView.ViewHolder): l0_2 {
        return if (holder.isPassengerSection()) {
            b0_2.e(holder.itemView)
                .f(o())
                .b(0f)
                .n((-holder.itemView.height).toFloat())
                .g(s0())
        } else {
            super.u0(holder)
        }
    }

    override fun v0(holder: RecyclerView.ViewHolder) {
        if (holder.isPassengerSection()) {
            with(holder.itemView) {
                translationY = 0f
                alpha = 1f
            }
        } else {
            super.v0(holder)
        }
    }

    /**
     * Half the remove value, e.g. remove 300 gives 150.
     */
    override fun t0(remove: Long, move: Long, change: Long) = remove / 2

    override fun r0(remove: Long, move: Long, change: Long) = 0L

    /**
     * Matches on the binding root's tag; holders without a binding or tag never match.
     */
    private fun RecyclerView.ViewHolder.isPassengerSection(): Boolean {
        return if (this is BindingViewHolder) {
            (binding?.root?.tag == "PassengerSection" || binding?.root?.tag == "EditableProperty")
        } else {
            false
        }
    }
}
