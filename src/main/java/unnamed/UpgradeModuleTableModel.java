/*
 * Builds a read-only six-column table with one row per module name. Group, base and slot come from
 * the module key at the same index, and firmware version and upgrade status are left empty.
 * setModules replaces every row at once and keeps the key list, which getModuleKeys returns as a
 * copy.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model listing modules with their group, base, slot and
 * firmware upgrade status.
 */
final class UpgradeModuleTableModel extends DefaultTableModel {
	List moduleKeys;
	List locations;
	private UpgradeDialog owner;

	public UpgradeModuleTableModel (UpgradeDialog dlg) {
		super();
		owner = dlg;
		setColumnIdentifiers(new String []{"Module", "Group", "Base", "Slot", 
			"Firmware Version", "<html>Upgrade<br>Status</html>"});
	}	
	
	/**
	 * The lists are matched by index, and moduleKeys must be at least as long as moduleNames.
	 */
	public final void setModules(List moduleNames, List locations, List moduleKeys) {
		this.moduleKeys = moduleKeys;
		this.locations = locations;
		Vector rows=new Vector();
		for(int i=0,n=moduleNames.size();i<n;i++) {
			AdcModuleKey moduleKey = (AdcModuleKey)moduleKeys.get(i);
			int base = moduleKey.getBase();
			// In full mode, a comm module key always shows base 1, whatever its own base is.
			if (owner.projectLink.isFullMode())
				if (moduleKey.isCommModuleKey())
					base = 1;
			String group = String.valueOf(moduleKey.getGroup());
			String baseStr = String.valueOf(base);
			String slot = String.valueOf(moduleKey.getSlot());
			String firmwareVer = "";
			String upgrade = "";
			rows.add(new Vector(Arrays.asList(new String[]{
				(String)moduleNames.get(i), group, baseStr, slot, firmwareVer, upgrade})));
		}
		// Clearing and refilling the existing data vector, then firing one event, replaces all
		// rows without per-row events.
		Vector v=getDataVector();
		v.clear();
		v.addAll(rows); 
		fireTableDataChanged();
	}

	public final boolean isCellEditable(int row, int column) {
		return false;
	}

	public final LinkedList getModuleKeys() {
		// Returns a copy, so changes to it leave the stored list alone.
		return new LinkedList(moduleKeys);
	}
	
}
