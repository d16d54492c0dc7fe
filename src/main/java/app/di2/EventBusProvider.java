package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import staticconfig.StaticPagesConfig;

public final class EventBusProvider implements Factory<StaticPagesConfig> {
  public EventBusProvider() {
  }

  @Override
  public StaticPagesConfig get() {
    return provideEventBus();
  }

  /**
   * Static factory method to invoke provideStaticPagesSource(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static StaticPagesConfig provideEventBus() {
    // Despite its name, this returns the StaticPagesConfig that the static-pages providers take as
    // bus.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStaticPagesSource());
  }
}
