package com.ixlelia.lhgroupapp.shortcut;

/**
 * Fills the dependencies of one LocaleChangedReceiver instance.
 */
public interface LocaleChangedReceiverInjector {
  void injectLocaleChangedReceiver(LocaleChangedReceiver localeChangedReceiver);
}
