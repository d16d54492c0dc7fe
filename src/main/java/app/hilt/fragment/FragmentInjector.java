package app.hilt.fragment;

/**
 * The base fragment casts the result of generatedComponent() to this type and calls inject on it.
 */
public interface FragmentInjector {
  void inject(RegisterToIxviLiaDialogFragment fragment);
}
