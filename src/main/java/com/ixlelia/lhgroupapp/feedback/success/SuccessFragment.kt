/*
 * Shows the last screen of the feedback flow. The fragment passes itself to successUiComponent as
 * host, and that component then fills in the texts and decides where to go on close. Both back
 * presses and finishFlow end in navigateOnClose, while dismiss pops the whole feedback graph
 * through navigator.
 */
package com.ixlelia.lhgroupapp.feedback.success

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ui.fragment.addBackPressedCallback
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentSuccessBinding
import app.feedback5.FeedbackFormViewModel
import feedbacksuccess.BaseFragment
import feedback.success.SuccessFragmentArgs
import feedback.success.SuccessUiComponent
import feedback.success.SuccessView
import app.navigation7.AppNavigator
import resourceids.LayoutIds
import resourceids.ViewIds
import app.ui.viewBinding

class SuccessFragment : BaseFragment(), SuccessView {

    /**
     * Must be set before onViewCreated runs, because setHost and updateTexts are called there.
     */
    lateinit var successUiComponent: SuccessUiComponent

    lateinit var navigator: AppNavigator

    override val args: SuccessFragmentArgs by navArgs()

    private val viewModel: FeedbackFormViewModel by viewModels()

    override val layoutId: Int = LayoutIds.fragmentSuccess
    override val binding by viewBinding(FragmentSuccessBinding::bind)

    override fun dismiss() {
        // Passing true also pops the feedback graph entry itself, not just the screens above it.
        navigator.popBackStack(ViewIds.feedbackNavGraph, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        successUiComponent.setHost(this)
        addBackPressedCallback(viewLifecycleOwner) { onBackPressed() }
        successUiComponent.updateTexts()
    }

    override fun onResume() {
        super.onResume()
        successUiComponent.onContactClicked()
    }

    override fun finishFlow() {
        successUiComponent.navigateOnClose()
    }

    fun onBackPressed() {
        finishFlow()
    }
}
