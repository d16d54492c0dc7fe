/*
 * Shows the onboarding carousel as a swipeable pager and turns its user actions into navigation.
 * setupCarousel must run first: it creates the adapter that pagerAdapter exposes and attaches this
 * fragment as host of the UI component, which then gets primaryAction on every resume. Back, skip
 * and showCarousel each leave the screen through a different navigation call, while the secondary
 * action only pages forward.
 */
package com.ixlelia.lhgroupapp.onboarding.carousel

import android.os.Bundle
import carousel.CarouselBaseFragment
import app.carousel.CarouselContentProvider
import app.carousel.CarouselHost
import app.carousel.CarouselPagerAdapter
import app.carousel.CarouselUiComponent
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentCarouselBinding
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.navigation7.AppNavigator
import ui.fragment.navigateFromOrigin
import app.locale2.StringResources
import app.ui.viewBinding
import app.legacy.WelcomeLayouts
import app.legacy.WelcomeNavTargets

class CarouselFragment : CarouselBaseFragment(), CarouselHost {

    @Inject
    lateinit var carouselUiComponent: CarouselUiComponent

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    lateinit var carouselContentProvider: CarouselContentProvider

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Assigned only in setupCarousel; reading pagerAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carouselAdapter: CarouselPagerAdapter
    override val pagerAdapter get() = carouselAdapter

    private val binding by viewBinding(FragmentCarouselBinding::bind)
    override val viewPager get() = binding.carouselViewPager
    override val toolbarBinding get() = binding

    override val layoutId = WelcomeLayouts.CAROUSEL

    /**
     * Navigates to the START action with NEXT as origin, rather than just popping the back stack.
     */
    override fun onBackPressed() {
        navigateFromOrigin(
            navDirections = CarouselFactory.createDestination(),
            origin = WelcomeNavTargets.NEXT
        )
    }

    override fun setupCarousel(savedInstanceState: Bundle?) {
        carouselAdapter = CarouselPagerAdapter(this, stringProvider, carouselContentProvider)
        carouselUiComponent.attach(this)
    }

    override fun showCarousel() {
        navigator.navigateBack()
    }

    override fun onResume() {
        super.onResume()
        carouselUiComponent.primaryAction()
    }

    override fun onSkipPressed() {
        navigator.navigate(NavigationEvent.Skip())
    }

    /**
     * Moves one page forward with smooth scrolling, for example from page 2 to page 3.
     */
    override fun onSecondaryAction() {
        binding.carouselViewPager.apply {
            setCurrentItem(currentItem + 1, true)
        }
    }
}
