package app.onboarding.animation

import android.content.Context
import app.ui.base.ComponentHolder
import com.bumptech.glide.Glide

class ContentController : ComponentHolder<ContentPresenter>() {

    private fun clearImageCache(ctx: Context?) {
        if (ctx != null) {
            val gl = Glide.get(ctx)
            //This method should be called on the main thread
            gl.clearMemory()
        }
    }

    /**
     * The placeholder is loaded before the memory cache is cleared, so the cleared entries are no
     * longer shown.
     */
    fun release() {
        //At this time we just load placeholder in onPause.
        //So next time we'll load the real content
        component.loadAnimation()

        // A null context skips the clearing.
        clearImageCache(component.host.getHostContext())
    }

    fun restartAnimation() {
        component.reloadAnimation()
    }
}
