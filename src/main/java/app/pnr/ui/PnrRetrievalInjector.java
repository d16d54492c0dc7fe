/*
 * HiltFragmentBase.inject casts its generated component to this type and calls inject once.
 */
package app.pnr.ui;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

public interface PnrRetrievalInjector {
    void inject(PnrRetrievalFragment fragment);
}
