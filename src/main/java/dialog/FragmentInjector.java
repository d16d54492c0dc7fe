package dialog;

public interface FragmentInjector {
    /**
     * Cast target of generatedComponent() in HiltBaseFragment.inject, called once per instance.
     */
    void inject(BaseDialogFragment fragment);
}
