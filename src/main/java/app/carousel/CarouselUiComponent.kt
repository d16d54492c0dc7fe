package app.carousel

import app.resources3.ResourceIds
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import app.ui.component.PluginHost
import app.ui.entry.OnboardingNavigation
import app.ui.theme.GroupAppTheme
import com.google.android.material.tabs.TabLayoutMediator

internal class CarouselUiComponent(
    protected val uiController: CarouselPresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val toolbarStringProvider: ToolbarStringProvider
) : PluginHost<CarouselHost>() {

    override fun onInitialized() {
        uiController.bindView(this)
    }

    /**
     * currentPage must be a valid index into the provider's pages.
     */
    fun showPage(currentPage: Int) {
        setToolbarTitle(toolbarStringProvider.getPageTitle(currentPage))
    }

    fun primaryAction() {
        uiController.onClose()
    }

    fun setToolbarTitle(title: String) {
        val toolbar = getHost().toolbarBinding.componentCollapsingToolbar
        toolbarConfigurator.bind(
            toolbar,
            ToolbarConfig(
                true,
                title = title,
                hasCarousel = true,
                onSecondaryAction = { uiController.onBack() }
            )
        )
    }

    /**
     * The adapter must be set before TabLayoutMediator.attach. Attaching first throws
     * IllegalStateException.
     */
    private fun setupTabs() {
        val binding = getHost().toolbarBinding
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        setupDefaultContent()
        viewPager.adapter = getHost().pagerAdapter

        // Tabs need no per-position configuration.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()
    }

    /**
     * This differs from setupDefaultContent only in the start label and the trailing false
     * argument.
     */
    fun setupLastItemContent() {
        getHost().toolbarBinding.composeView.setContent {
            GroupAppTheme {
                OnboardingNavigation(
                    primaryButtonTextId = ResourceIds.btn_start,
                    secondaryButtonTextId = ResourceIds.btn_skip,
                    onPrimaryAction = { uiController.onNextClicked() },
                    onSecondaryAction = { uiController.onDoneClicked() },
                    false
                )
            }
        }
    }

    fun setupDefaultContent() {
        getHost().toolbarBinding.composeView.setContent {
            GroupAppTheme {
                OnboardingNavigation(
                    primaryButtonTextId = ResourceIds.btn_next,
                    secondaryButtonTextId = ResourceIds.btn_skip,
                    onPrimaryAction = { uiController.onNextClicked() },
                    onSecondaryAction = { uiController.onDoneClicked() }
                )
            }
        }
    }

    /**
     * bind must come first, because setupTabs and showPage both call getHost(). showPage(0) sets
     * the first page's title.
     */
    fun attach(host: CarouselHost) {
        super.bind(host)
        setupTabs()
        showPage(0)
    }
}
