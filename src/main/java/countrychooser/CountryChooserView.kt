package countrychooser

import com.ixlelia.lhgroupapp.moreMenu.databinding.FragmentListChooserBinding

/** The country chooser screen as its UI component sees it. */
interface CountryChooserView {
    fun provideViewModel(): CountryChooserViewModel
    fun provideBinding(): FragmentListChooserBinding
}
