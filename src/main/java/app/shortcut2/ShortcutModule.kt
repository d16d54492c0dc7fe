/*
 * Dagger module that binds the check-in and destination factory interfaces to their Impl classes
 * for injection.
 */
package app.shortcut2

import dagger.Module
import dagger.Provides

@Module
internal class ShortcutModule {

  @Provides
  fun provideCheckInShortcutFactory(
    checkInShortcutFactoryImpl: CheckInShortcutFactoryImpl
  ): CheckInShortcutFactory = checkInShortcutFactoryImpl

  @Provides
  fun provideShortcutDestinationFactory(
    shortcutDestinationFactoryImpl: ShortcutDestinationFactoryImpl
  ): ShortcutDestinationFactory = shortcutDestinationFactoryImpl
}
