package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

/** Listens for tag property changes and updates the owning
  * data view tabbed pane.
  */
final class TagValueListener
implements PropertyChangeListener {

    private DataViewTabbedPane owner;
    
    TagValueListener(DataViewTabbedPane parent) {
        owner = parent;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        
        AdcAbstractTag tag = null;
        // Changes are ignored while no project is open.
        if (ProjectState.getProject() != null) {
            tag = (AdcAbstractTag) event.getSource();
            DataViewPanel panel = DataViewTabbedPane.getViewAt(0);
            if (event.getNewValue() != null) {
                // The new value must be a Boolean. True starts monitoring the tag; false acts only
                // when the first view panel is read-only.
                if ((Boolean) event.getNewValue()) {
                    
                    // the new value is on: hand the tag to the owner
                    owner.refreshLater();
                
                } else if (!((Boolean) event.getNewValue()) && 
                          panel.isReadOnly()) { 
                    
                    // leave force mode if there are no tags left
                    if (ProjectTagTableModel.getInstance().getForceableTags().size() == 0) {
                        // With no forceable tags left, force mode ends and the tag is not
                        // monitored again.
                        javax.swing.SwingUtilities.invokeLater(new ReadOnlyViewTabCloseTask(owner));
                        return;
                    }
                    
                    owner.updateTagLater(tag);
                }
            }
        }
    }
}
