package dialog;

public interface FragmentInjector {
    /**
     * Cast target of M1() in HiltBaseFragment.inject, called once per instance.
     */
    void inject(BaseDialogFragment fragment);
}
