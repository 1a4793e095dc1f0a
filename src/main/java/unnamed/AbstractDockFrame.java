/*
 * Base for docking frames that share one setup, a set of keyboard shortcuts and a reaction to the
 * lock layout toggle. The constructor makes the frame dockable and hidable, registers itself and a
 * DockableFrameShowListener as frame listeners, subscribes to the shared LockLayoutAction, binds
 * the shortcuts and assigns a rising init index. When that action's selected property becomes
 * false, propertyChange saves the current button mask and strips the monitored buttons. When it
 * becomes true, the saved mask is put back.
 */
package unnamed;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * Abstract DockableFrame class capable of handling lock layout action events.
 */
public abstract class AbstractDockFrame extends DockableFrame
implements DockableFrameListener, PropertyChangeListener {
    
    // track button state
    private Integer buttonState = null;
    
    // frame init index
    private static Integer frameIndex = new Integer(1);
    
    // button mask we need to monitor for lock layout action
    private static int buttonMask = 31;
    
    /**
     * Constructor
     */
    public AbstractDockFrame(String key,
    String frameName,
    String frameTitle) {
        
        super(key);
        
        // The name equals the key, so getName() in showAndActivate gives the docking manager the
        // key it knows this frame by.
        setName(key);
        setTabTitle(frameTitle);
        setTitle(frameName);
        
        getContext().setDockable(true);
        getContext().setHidable(true);
        addDockableFrameListener(this);
        addDockableFrameListener(new DockableFrameShowListener(this));
        setInitMode(1);
        // Clears bit 8 from the available buttons and leaves the other bits as they were.
        setAvailableButtons((getAvailableButtons() & (~8)));
        
        LockLayoutAction lockLayoutAction = LockLayoutAction.getInstance();
        // Every frame listens to the same singleton, so one toggle of the action updates all
        // frames at once.
        lockLayoutAction.addPropertyChangeListener(this);
        
        // setup the common shortcuts - should work in all frames
        JComponent comp = this;
        // This input map fires while focus is on any component inside the frame, so the bindings
        // below work wherever the user is typing in it.
        InputMap inputMap = comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = comp.getActionMap();
        
        KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
        inputMap.put(k, "Save Project");
        actionMap.put("Save Project", SaveCurrentProjectAction.getInstance3());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0);
        inputMap.put(k, "Compile Project");
        actionMap.put("Compile Project", CompileProjectAction.getInstance());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.SHIFT_DOWN_MASK);
        inputMap.put(k, "Transfer To PAC");
        actionMap.put("Transfer To PAC", TransferProjectAction.getInstance());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.CTRL_DOWN_MASK);
        inputMap.put(k, "Transfer From PAC");
        actionMap.put("Transfer From PAC", TransferFromPlcAction.getInstance());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK);
        inputMap.put(k, "Print");
        actionMap.put("Print", PrintAction.getInstance());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK);
        inputMap.put(k, "Find");
        actionMap.put("Find", FindReplaceAction.getInstance());
        
        k = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        inputMap.put(k, "Help");
        actionMap.put("Help", HelpIndexAction.getInstance());
        
        // Each frame takes the current counter as its init index and then bumps the counter, so
        // the first frame built gets 1, the second 2, and so on.
        synchronized (frameIndex) {
            Integer thisIndex = frameIndex;
            frameIndex = new Integer(frameIndex.intValue() + 1);
            setInitIndex(thisIndex);
        }
    }
    
    /**
     * Utility method to clear a JPopupMenu of all items
     */
    public static void clearMenu(JPopupMenu pm) {
        pm.removeAll();
    }
    
    /**
     * Used to notify us when the lock layout action is triggered.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        
        Class cl = pce.getSource().getClass();
        String propName = pce.getPropertyName();
        
        // Only selected changes from LockLayoutAction itself are handled, matched by exact class;
        // every other property change is ignored.
        if (cl == LockLayoutAction.class && "selected".equals(propName)) {
            
            boolean val = ((Boolean)pce.getNewValue()).booleanValue();
            
            // A true value restores the mask saved by the last false value, and returns early if
            // none has been saved yet.
            int newButton;
            if (val) {
                // restore the saved buttons
                if (buttonState == null) return;
                newButton = buttonState.intValue();
            } else {
                // save the buttons and remove the masked ones
                int availButtons = getAvailableButtons();
                buttonState = new Integer(availButtons);
                // Clears the five lowest bits held in buttonMask; for example an available mask of
                // 63 becomes 32.
                newButton = availButtons & (~buttonMask);
                // A frame that is neither docked nor autohidden keeps bit 1, so a floating frame
                // with 63 ends at 33.
                if (!(isDocked() || isAutohide() || isAutohideShowing()))
                    newButton |= 1;
            }
            setAvailableButtons(newButton);
        }
        return;
    }
    
    /**
     * Override the setDockingManager method from the base DockableFrame
     */
    public void setDockingManager(DockingManager newDockingManager) {
        super.setDockingManager(newDockingManager);
    }
    
    /** JideDockableFrame listener interface */
    
    public void dockableFrameActivated(DockableFrameEvent evt) {}
    /**
     * All frame callbacks are empty here; subclasses override the ones they need.
     */
    public void dockableFrameAdded(DockableFrameEvent evt) {}
    public void dockableFrameAutohidden(DockableFrameEvent evt) {}
    public void dockableFrameAutohideShowing(DockableFrameEvent evt) {}
    public void dockableFrameDeactivated(DockableFrameEvent evt) {}
    public void dockableFrameDocked(DockableFrameEvent evt) {}
    public void dockableFrameFloating(DockableFrameEvent evt) {}
    public void dockableFrameHidden(DockableFrameEvent evt) {}
    public void dockableFrameMaximized(DockableFrameEvent evt) {}
    public void dockableFrameRemoved(DockableFrameEvent evt) {}
    public void dockableFrameRestored(DockableFrameEvent evt) {}
    public void dockableFrameShown(DockableFrameEvent evt) {}
    public void dockableFrameTabHidden(DockableFrameEvent evt) {}
    public void dockableFrameTabShown(DockableFrameEvent evt) {}
    
    /**
     * Activate and display frame
     */
    public void showAndActivate() {
        // The frame is shown before it is activated, and both calls look it up by the key stored
        // as its name.
        getDockingManager().showFrame(getName());
        getDockingManager().activateFrame(getName());
    }
    
    /**
     * Clear the last focused component of this frame.
     */
    public void clearLastFocusedComponent() {
        setLastFocusedComponent(null);
    }
}
