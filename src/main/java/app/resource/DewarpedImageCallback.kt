package app.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.ToolbarBinding
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig

/**
 * A compose fragment under the view toolbar: the toolbar sits above the composition and is set up
 * from toolbarConfig() by the injected ToolbarBinder (LoaderBinder sets it on injection).
 */
abstract class DewarpedImageCallback : ComposeFragment() {

    lateinit var toolbarBinder: ToolbarBinder

    /** What the toolbar shows; the default shows a plain toolbar without buttons. */
    open fun toolbarConfig(): ToolbarConfig = ToolbarConfig()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = ToolbarBinding.inflate(inflater, container, false)
        toolbarBinder.bind(toolbar, toolbarConfig())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
