/*
 * Toggle action for locking the desktop layout. The clicked button's selected state becomes the
 * locked flag, and the icon and tooltip switch to match. A single shared instance is created
 * lazily under synchronization. Creation sets its label, tooltip and initial selected state and
 * subscribes it to the desktop toggle action. This action is disabled whenever that toggle reports
 * selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class LockLayoutAction extends BaseAction implements PropertyChangeListener {
	
    private boolean locked = true;

    
    private static LockLayoutAction instance = null;

    /**
     * Returns the singleton instance of <tt>LockLayoutAction</tt>.
     *
     * @return a <tt>LockLayoutAction</tt>
     */
    public static synchronized LockLayoutAction getInstance() {
        if (instance == null) {
          instance = new LockLayoutAction();
          // Both the short name and the tooltip start with the unlock label, matching the initial
          // locked state.
          String shortname = ResourceUtil.getText("apps/uilabels/AdcActions", "LAYOUT_UNLOCK_MI");
          instance.putValue("SHORTNAME", shortname);
          instance.putValue("ShortDescription", shortname);
          instance.putValue("selected", Boolean.TRUE);
          instance.locked = true;
          PropertyChangeListener pcl2 = (PropertyChangeListener)instance;
          // The subscription happens only here, so an instance made through the protected
          // constructor does not follow the desktop toggle.
          DesktopToggleAction.getInstance().addPropertyChangeListener(pcl2);
        }
        
        return instance;
    }
    
    protected LockLayoutAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions",
            "LAYOUT_UNLOCK_MI"), new ImageIcon(ResourceUtil.loadImage(
                "apps/images/locked_desktop.png")));
        
    }


    @Override
    public final void perform(ActionEvent e) {
        // Assumes the source is an AbstractButton; its selection after the click is the new locked
        // state.
        this.setLocked(((AbstractButton) e.getSource()).isSelected());
    }
    
    
    /**
     * Gets the state of this action.
     *
     * @return true if the desktop is locked, false otherwise
     */
    public final boolean isLocked() {
        return this.locked;
    }
    
    /**
     * Sets the state of this action.
     *
     * @param b true if the desktop should be locked, false otherwise
     */
    public final void setLocked(boolean b) {
        this.locked = b;
        // The tooltip names what the next click does: "Lock Layout" while unlocked, "Unlock
        // layout" while locked.
        if (!locked) {
            this.putValue("SmallIcon", new ImageIcon(ResourceUtil.loadImage(
                "apps/images/unlocked_desktop.png")));
            this.putValue("ShortDescription", "Lock Layout");
        } else {
            this.putValue("SmallIcon", new ImageIcon(ResourceUtil.loadImage(
                "apps/images/locked_desktop.png")));
            this.putValue("ShortDescription", "Unlock layout");
        }
        // putValue fires a property change named "selected" to this action's listeners.
        this.putValue("selected", b);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("selected".equals(evt.getPropertyName())) {
            // Disabled while the desktop toggle reports true and re-enabled when it reports false;
            // the new value must be a Boolean.
            this.setEnabled(!(Boolean) evt.getNewValue());
        }
    }
    
}
