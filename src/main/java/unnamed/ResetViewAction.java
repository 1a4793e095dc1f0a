package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the view of the selected chassis or module, as a double-click does.
 */
final class ResetViewAction extends AbstractAction {
    
    private BaseGroupPanel panel;

    ResetViewAction(BaseGroupPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        if (panel.getSelection() != null) {
            panel.showModuleView(panel.getSelection());
        }
    }
}
