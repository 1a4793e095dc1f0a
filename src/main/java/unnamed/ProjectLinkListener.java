package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class ProjectLinkListener implements PlcStatusListener
{
    private ConnectionPanel manager;
    
    ProjectLinkListener(final ConnectionPanel manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void onChanged(final Object source, final PlcResult result) {
        // The source must be a ProjectLinkScanner. Results that arrive after it stops, or that
        // carry no link, are ignored.
        final AdcProjectLink link = (AdcProjectLink)result.data;
        if (((ProjectLinkScanner)source).isRunning() && link != null) {
            this.manager.linkModel.updateLink(link);
        }
    }
}
