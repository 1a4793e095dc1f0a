/*
 * Dockable "Functions" panel kept as one lazily created instance. getInstance is synchronized, so
 * concurrent first calls create only one frame. Each time the frame is shown, a fresh list of
 * function names in a scroll pane is added to the content pane. Each time it is hidden, the
 * content pane is cleared, so repeated show and hide cycles do not stack lists.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideScrollPane;

import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.JScrollPane;

public final class FunctionsFrame
extends AbstractDockFrame {
    private static AbstractDockFrame instance;

    public synchronized static AbstractDockFrame getInstance() {
        if (instance == null) {
            instance = new FunctionsFrame();
        }
        return instance;
    }

    private FunctionsFrame() {
        super("Functions", "Functions", "Func");
        this.setInitMode(4);
        this.setInitSide(4);
        this.setPreferredSize(new Dimension(175, 200));
        this.setMinimumSize(new Dimension(100, 100));
    }

    @Override
    public final void dockableFrameShown(DockableFrameEvent dockableFrameEvent) {
        JList jList = new JList<String>(new String[]{"( Work In Progress )", "Pallet Weight", "Flight Speed", "Send Status EMail", "Viscosity Compensation"});
        jList.setToolTipText("tooltip for the instructions");
        JideScrollPane jideScrollPane = new JideScrollPane(jList);
        ((JScrollPane)jideScrollPane).setFocusable(false);
        this.getContentPane().add(jideScrollPane);
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent dockableFrameEvent) {
        this.getContentPane().removeAll();
    }
}
