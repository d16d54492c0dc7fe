/*
 * Shows the country list chooser in a view-binding fragment whose base class drives it through a
 * view model and a binding. A separate UI component does the view work. It is attached when the
 * base class connects binders, restored after view state restore, and detached before the base
 * class disconnects.
 */
package com.ixlelia.lhgroupapp.moreMenu.dalveTro.countryChooser

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.moreMenu.databinding.FragmentListChooserBinding
import countrychooser.BaseFragment
import countrychooser.CountryChooserUiComponent
import countrychooser.CountryChooserView
import countrychooser.CountryChooserViewModel
import app.moremenu.inject.MoreMenuLayoutIds
import app.navigation7.AppNavigator
import javax.inject.Inject

class CountryChooserFragment : BaseFragment(), CountryChooserView {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var uiComponent: CountryChooserUiComponent

    private val viewModel by viewModels<CountryChooserViewModel>()
    private val binding by viewBinding(FragmentListChooserBinding::bind)

    /**
     * The base class inflates this layout. It must match the layout that
     * FragmentListChooserBinding binds to.
     */
    override val layoutId: Int = MoreMenuLayoutIds.fragmentListChooser

    override val isSearchEnabled get() = navigator.hasBackStackEntries()

    override fun provideViewModel() = viewModel

    override fun provideBinding() = binding

    override fun connectBinders(savedInstanceState: Bundle?) {
        uiComponent.attachView(this)
    }

    override fun disconnectBinders(savedInstanceState: Bundle?) {
        // Detaching comes before the base class disconnects, so the component drops this view
        // while the binding still exists.
        uiComponent.detachView()
        super.disconnectBinders(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Called after super, so the component restores its state once the views have restored
        // theirs.
        uiComponent.restoreState()
    }
}
