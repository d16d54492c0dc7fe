package app.onboarding.animation

import android.content.Context
import androidx.annotation.AnyRes
import app.host.ActivityHost
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentContentWithAnimationBinding

/**
 * Contract between the onboarding animation fragment and ContentPresenter.
 */
interface ContentView : ActivityHost {
    fun getViewBinding(): FragmentContentWithAnimationBinding

    /**
     * @return Resource id of the animation content,
     * or null if there are no arguments
     */
    fun getAnimationId(): Int?
    @AnyRes fun getAnimationPlaceholderId(): Int
    /**
     * Null when not attached; the presenter then skips image loads.
     */
    fun getHostContext(): Context?
    fun getLabelText(): String?
    fun getDescriptionText(): String?
}
