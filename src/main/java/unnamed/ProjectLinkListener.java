/*
 * Receives link scan results and puts each non-null AdcProjectLink into the ConnectionsPanel's
 * connectionModel, but only while the reporting scanner is still running.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class ProjectLinkListener implements OperationResultListener
{
    private ConnectionsPanel manager;
    
    ProjectLinkListener(final ConnectionsPanel manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void onChanged(final Object source, final ValueHolder result) {
        final AdcProjectLink link = (AdcProjectLink)result.value;
        // The source must be a ProjectLinkScanner or the cast throws. Results that arrive after
        // the scanner stops are dropped.
        if (((ProjectLinkScanner)source).isRunning() && link != null) {
            this.manager.connectionModel.updateLink(link);
        }
    }
}
