/*
 * Builds and shows a context menu for an array tag edit panel, with cut, paste, an optional Modbus
 * address item and delete, in that order. A press that is a popup trigger is replayed as a release
 * later on the event thread, so the menu appears whichever event the platform uses as the trigger.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTagDefine;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Listener class for the context menu.
 *
 */
final class ModuleContextMenuListener extends MouseAdapter {
	private ArrayTagEditPanel tagHost;
	private ArrayTagEditPanel dialogOwner;
	
	/**
	 * Constructor.
	 */
	public ModuleContextMenuListener(ArrayTagEditPanel tagHost, ArrayTagEditPanel dialogOwner) {
		super();
		this.tagHost = tagHost;
		this.dialogOwner = dialogOwner;
	}
	
	@Override
	public final void mousePressed(final MouseEvent e) {
		// On X11 the press is the popup trigger.
		if (e.isPopupTrigger())
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The replayed press still reports isPopupTrigger as true, so mouseReleased
					// builds the menu for it.
					mouseReleased(e);
				}
			});
	}

	/**
	 * Shows the context menu on a popup trigger.
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
	    if (e.isPopupTrigger() == true) {
	    	JPopupMenu popup = new JPopupMenu();

	    	KeyBoundCutAction cut = KeyBoundCutAction.getInstance();
	    	cut.setEnabled(true);
	    	if (cut != null) {
	    		JMenuItem item = new JMenuItem(cut);
	    		// The icon is cleared only on the menu item, so the popup shows text while the
	    		// shared action keeps its icon.
	    		item.setIcon(null);
	    		popup.add(item);
	    	}

	    	EditMenuPasteAction paste = EditMenuPasteAction.getInstance();
	    	if (paste != null) {
	    		JMenuItem item = new JMenuItem(paste);
	    		item.setIcon(null);
	    		popup.add(item);
	    	}

	    	// The item is added only when the tag's category maps to more than one type code. A
	    	// null or single-entry result skips both the item and its two separators.
	    	int[] typesInGroup = TagUtils.getTypeCodesForGroup(AdcTagDefine.GetCategory(this.tagHost.getDataType()));
	    	if ((typesInGroup != null) && (typesInGroup.length > 1)) {
	    		popup.addSeparator();
	    		
	    		// A new action is built on every popup, bound to the dialog owner and to the
	    		// host's tag table.
	    		JMenuItem item = new JMenuItem(new AssignModbusAddressAction(this.dialogOwner, this.tagHost.tagTable));
	    		popup.add(item);
	    		popup.addSeparator();
	    	}
	    	
	    	FocusedDeleteAction ar = FocusedDeleteAction.getInstance();
	    	if (ar != null) {
	    		JMenuItem item = new JMenuItem(ar);
	    		item.setIcon(null);
	    		popup.add(item);
	    	}

	    	// The menu opens at the click point, in the clicked component's coordinates.
	    	popup.show(e.getComponent(), e.getX(), e.getY());
	    }
	}
}
