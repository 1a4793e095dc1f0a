/*
 * Toggle action kept as a lazily created singleton. Its selected value follows the button that
 * fires it, and it disables itself while LockLayoutAction is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class DesktopToggleAction extends BaseAction implements PropertyChangeListener {

	private static DesktopToggleAction instance = null;

	/**
	 * Synchronized so that concurrent first calls create and register only one instance. The
	 * labels, the initial selected=false value and the LockLayoutAction listener are set up only
	 * on that first call.
	 */
	public static synchronized DesktopToggleAction getInstance() {
		if (instance == null) {
			instance = new DesktopToggleAction();
			instance.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "LAYOUT_SHOW_DESKTOP_MI"));
			instance.putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcActions", "LAYOUT_SHOW_DESKTOP_MI"));
			instance.putValue("selected", Boolean.FALSE);
			LockLayoutAction.getInstance().addPropertyChangeListener(instance);
		}
		return instance;
	}

	protected DesktopToggleAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "LAYOUT_SHOW_DESKTOP_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/TB_Edit014.PNG")));
	}

	@Override
	public final void perform(ActionEvent event) {
		// Copies the firing button's selection state, so the event source must be an
		// AbstractButton.
		putValue("selected", ((AbstractButton) event.getSource()).isSelected());
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if ("selected".equals(event.getPropertyName())) {
			// Enabled becomes the inverse of the new selected value; for example, a lock-layout
			// selection of true disables this action.
			setEnabled(!((Boolean) event.getNewValue()));
		}
	}
}
