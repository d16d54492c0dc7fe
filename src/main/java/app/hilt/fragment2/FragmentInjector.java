package app.hilt.fragment2;

public interface FragmentInjector {
    /**
     * Implemented by the object that generatedComponent() returns. It fills fields of the given dialog.
     */
    void injectFragment(LegacyMigrationDialog fragment);
}
