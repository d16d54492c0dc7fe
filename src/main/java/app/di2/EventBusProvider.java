package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.staticpages.source.StaticPagesConfig;

public final class EventBusProvider implements e_2 {
  /**
   * Static factory method to invoke provideStaticPagesSource(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static StaticPagesConfig provideEventBus() {
    // Despite its name, this returns the StaticPagesConfig that the static-pages providers take as
    // bus.
    return d(CoreFactory.provideStaticPagesSource());
  }
}
