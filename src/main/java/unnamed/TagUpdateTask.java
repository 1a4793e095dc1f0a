package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.TimerTask;

/**
 * Takes a tag that is no longer forceable out of the forceable tags view (the first view) of a
 * data view tabbed pane or pane, queued on the event dispatch thread. For a data view panel it is
 * the timer task that reads from the PAC which of the panel's tags it holds force-enabled.
 */
final class TagUpdateTask extends TimerTask {
    private DataViewTabbedPane tabbedPane;
    private DataViewPane pane;
    private DataViewPanel panel;
    private AdcAbstractTag tag;

    TagUpdateTask(DataViewPanel owner) {
        this.panel = owner;
    }

    TagUpdateTask(DataViewTabbedPane owner, AdcAbstractTag tag) {
        this.tabbedPane = owner;
        this.tag = tag;
    }

    TagUpdateTask(DataViewPane owner, AdcAbstractTag tag) {
        this.pane = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (panel != null) {
            panel.tagStates = ProjectTagLinks.findTagsForLink(PlcManager.getLink(),
                    panel.buildTagListFromRows().getTags());
            panel.tableView.repaint();
        } else if (tabbedPane != null) {
            // The forceable tags view is the read-only view at index 0.
            DataViewPanel view = DataViewTabbedPane.getViewAt(0);
            if (view != null && view.isReadOnly()) {
                view.removeTagRows(tag);
            }
        } else if (pane != null) {
            // Here the forceable tags view is the editable view at index 0; addTag takes the
            // tag's rows out of its table.
            DataViewEditPanel view = DataViewPane.getView(pane, 0);
            if (view != null && view.isEditable()) {
                view.addTag(tag);
            }
        }
    }
}
