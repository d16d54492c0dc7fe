/*
 * Drives one onboarding page for a ContentView host: bind stores the host, attaches this presenter
 * to its ContentController and writes the texts. Pause and resume go through the controller, which
 * calls back into loadAnimation (placeholder only) or reloadAnimation (full animation). Both load
 * into the host's image with Glide and are skipped when the host has no context.
 */
package app.onboarding.animation

import app.ui.component.PluginHost
import com.bumptech.glide.Glide
import javax.inject.Inject

class ContentPresenter @Inject constructor(
    protected open val uiController: ContentController
) : PluginHost<ContentView>() {

    private fun bindTexts() {
        val rootBinding = host.getViewBinding()

        rootBinding.label.text = host.getLabelText()
        rootBinding.description.text = host.getDescriptionText()
    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    open fun bind(host: ContentView) {
        setHost(host)
        uiController.attachUiComponent(this)
        bindTexts()
    }

    fun loadAnimation() {
        val ctx = host.getHostContext()
        if (ctx != null) {
            //Clear previous load request and image
            Glide.with(ctx).apply {
                // Cancels the previous request first, so an earlier animation load cannot finish
                // over the placeholder.
                this.clear(host.getViewBinding().image)
            }.load(host.getAnimationPlaceholderId())
                .into(host.getViewBinding().image)
        }
    }

    fun reloadAnimation() {
        val ctx = host.getHostContext()
        if (ctx != null) {
            Glide.with(ctx)
                .load(host.getAnimationId())
                .placeholder(host.getAnimationPlaceholderId())
                .into(host.getViewBinding().image)
        }
    }


    fun pauseAnimation() {
        uiController.release()
    }

    fun resumeAnimation() {
        uiController.restartAnimation()
    }
}
