package app.hilt.fragment2;

public interface FragmentInjector {
    /**
     * Implemented by the object that M1() returns. It fills fields of the given dialog.
     */
    void injectFragment(LegacyMigrationDialog fragment);
}
