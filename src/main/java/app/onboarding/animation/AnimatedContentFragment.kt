/*
 * Shows one onboarding page with a label, a description and an image that holds either a static
 * placeholder or an animation. The texts and resource ids travel as fragment arguments and are
 * read back through the ContentView getters. The injected ContentPresenter gets its host only in
 * attachPresenter, so its pause, resume and destroy calls rely on that step having run.
 */
package app.onboarding.animation

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import app.legacy.AnimationPlaceholders
import app.legacy.WelcomeLayouts
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentContentWithAnimationBinding
import javax.inject.Inject

class AnimatedContentFragment : BaseFragment(), ContentView {
    companion object {
        private const val ARG_LABEL = "LabelText"

        private const val ARG_DESC = "DescText"

        private const val ARG_ANIMATION = "Animation"

        private const val ARG_PLACEHOLDER = "AnimationPlaceholder"

        /**
         *
         * The [animationId] is the resource which is loaded into the
         * image view as animation content.
         *
         * The [animationPlaceholderId] is an int-code of static-drawable
         * resource. This is a placeholder while the animation is not loaded.
         */
        fun newInstance(
            labelText: String,
            descriptionText: String,
            animationId: Int?,
            @DrawableRes animationPlaceholderId: Int
        ): AnimatedContentFragment {
            // Values go into the arguments Bundle so they survive fragment re-creation, and the
            // getters below read them back by the same keys.
            return AnimatedContentFragment().apply {
                arguments = bundleOf(
                    ARG_LABEL to labelText,
                    ARG_DESC to descriptionText,
                    ARG_ANIMATION to animationId,
                    ARG_PLACEHOLDER to animationPlaceholderId
                )
            }
        }
    }

    override fun getAnimationPlaceholderId(): Int {
        // getInt never returns null, so the DEFAULT fallback applies only when the fragment has no
        // arguments at all.
        return arguments?.getInt(ARG_PLACEHOLDER)
            ?: AnimationPlaceholders.DEFAULT
    }

    override fun onPause() {
        super.onPause()
        // Makes the controller load the placeholder and clear Glide's memory cache while the page
        // is hidden.
        uiComponent.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Loads the animation again, showing the placeholder until it arrives.
        uiComponent.resumeAnimation()
    }

    override fun getHostContext(): Context? = context

    override fun getLabelText(): String? {
        return arguments?.getString(ARG_LABEL)
    }

    override fun getDescriptionText(): String? {
        return arguments?.getString(ARG_DESC)
    }

    override fun getAnimationId(): Int? {
        return arguments?.getInt(ARG_ANIMATION)
    }

    override fun getLayoutId(): Int = WelcomeLayouts.CONTENT_LAYOUT

    override fun getViewBinding(): FragmentContentWithAnimationBinding {
        return binding
    }

    @Inject internal lateinit var uiComponent: ContentPresenter

    override fun attachPresenter(savedInstanceState: Bundle?) {
        super.attachPresenter(savedInstanceState)
        // Sets this view as the presenter's host, attaches the presenter to its controller and
        // fills in the label and description.
        uiComponent.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        uiComponent.onDestroy()
    }

    private val binding: FragmentContentWithAnimationBinding by viewBinding(FragmentContentWithAnimationBinding::bind)
}
