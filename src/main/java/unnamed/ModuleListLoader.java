/*
 * Runnable that builds one table row per configured module in the PLC, local base group first and
 * then each remote group, and hands the rows to the panel's table. Each row holds part number,
 * group, base and slot numbers, and a localized description. Nothing happens when no PLC is
 * loaded.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;

import java.util.Iterator;
import java.util.Vector;

final class ModuleListLoader implements Runnable {
	private IoOverviewPanel sink = null;

	ModuleListLoader(IoOverviewPanel panel) {
		this.sink = panel;
	}

	public final void run() {
		AdcPlc plc = PlcManager.getPlc();
		if (plc == null)
			return;
		Vector rows = new Vector();

		AdcBaseGroup localGroup = plc.getLocalBaseGroup();
		rows.addAll(describeModules(localGroup));

		Vector remoteGroups = plc.getRemoteBaseGroups();
		for (Iterator iterator = remoteGroups.iterator(); iterator
				.hasNext();) {
			AdcBaseGroup group = (AdcBaseGroup) iterator.next();
			rows.addAll(describeModules(group));
		}

		// Locking the table object serializes the row swap with any other code that locks the same
		// table.
		synchronized (this.sink.table) {
			this.sink.table.setRows(rows);
		}

	}

	private static Vector describeModules(AdcBaseGroup group) {
		Vector rows = new Vector();

		Vector chassisList = group.getChassis();
		for (Iterator iterator = chassisList.iterator(); iterator
				.hasNext();) {
			AdcBaseChassis chassis = (AdcBaseChassis) iterator.next();
			Vector slots = chassis.getSlots();

			for (Iterator slotIterator = slots.iterator(); slotIterator
					.hasNext();) {
				AdcSlot slot = (AdcSlot) slotIterator.next();
				// Unconfigured slots produce no row, so the row count equals the configured slot
				// count.
				if (!slot.isConfigured()) {
					continue;
				}
				AdcModule module = slot.getAdminModule();
				Vector row = new Vector();
				row.add(String.valueOf(module.getPartNumber()));
				row.add(String.valueOf(group.getGroupNumber()));
				row.add(String.valueOf(chassis.getBaseNumber()));
				row.add(String.valueOf(slot.getSlotNumber()));
				StringBuffer key = null;

				// The description key is the part number with hyphens turned into underscores plus
				// _DESC, so AB-12 looks up AB_12_DESC.
				key = new StringBuffer();
				key.append(module.getPartNumber()
						.replace('-', '_'));
				key.append("_DESC");
				row.add(ResourceUtil.getText("apps/uilabels/AdcModuleDescrip",
						key.toString()));

				rows.add(row);
			}
		}
		return rows;
	}
}
