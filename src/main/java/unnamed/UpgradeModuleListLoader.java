package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcConfigurableModule;
import com.renlalio.common.model.plc.AdcHubModule;
import com.renlalio.common.model.plc.AdcModuleFactory;
import com.renlalio.common.model.plc.AdcModuleKey;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcSlot;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

final class UpgradeModuleListLoader implements OperationResultListener
{
	private UpgradeDialog owner;

	UpgradeModuleListLoader(UpgradeDialog dialog)
	{
		owner = dialog;
	}

	// Handle new PLC instance
	@Override
	public final void onChanged(Object event, ValueHolder holder)
	{
		// Retrieve the local and remote base groups from the PLC instance
		// and scan through all of the bases for configurable modules
		ArrayList partNumbers = new ArrayList();
		ArrayList moduleIds = new ArrayList();
		ArrayList moduleKeys = new ArrayList();
		// Only when status is 0 is the value treated as an AdcPlc; otherwise only the report,
		// selection and empty-list steps run.
		if (holder.status == 0)
		{
			AdcPlc plc = (AdcPlc)holder.value;
			// Cloned so that inserting the local group at index 0 leaves the PLC's own remote
			// group list unchanged.
			Vector baseGroups = (Vector)plc.getRemoteBaseGroups().clone();
			baseGroups.add(0, plc.getLocalBaseGroup());
			for (Iterator i = baseGroups.iterator(); i.hasNext();)
			{
				AdcBaseGroup baseGroup = (AdcBaseGroup)i.next();
				int groupNumber = baseGroup.getGroupNumber();
				// A group with duplicates is reported and all of its modules are skipped; scanning
				// continues with the next group.
				if (baseGroup.hasDuplicates())
				{
					JOptionPane.showMessageDialog(owner,
						"Duplicate remote base groups detected for group number " + groupNumber,
						"Duplicate Base Group",
						JOptionPane.ERROR_MESSAGE);
				}
				else
				{
					for (Iterator j = baseGroup.getChassis().iterator(); j.hasNext();)
					{
						AdcBaseChassis baseChassis = (AdcBaseChassis)j.next();
						int baseNumber = baseChassis.getBaseNumber();
						for (Iterator k = baseChassis.getSlots().iterator(); k.hasNext();)
						{
							AdcSlot slot = (AdcSlot)k.next();
							int slotNumber = slot.getSlotNumber();
							int moduleId = slot.getOperModuleId();
							String partNumber = AdcModuleFactory.GetPartNumberForId(moduleId);
							Class moduleClass = null;
							if (partNumber != null && partNumber.length() != 0)
							{
								moduleClass = AdcModuleFactory.GetClass(partNumber);
							}
							if (moduleClass != null && AdcConfigurableModule.class.isAssignableFrom(moduleClass))
							{
								partNumbers.add(partNumber);
								int containingBase = baseNumber;
								// Hub modules are keyed with base 0 rather than the chassis they
								// sit in.
								if (AdcHubModule.class.isAssignableFrom(moduleClass))
								{
									containingBase = 0;
								}
								moduleIds.add(new Integer(moduleId));
								moduleKeys.add(new AdcModuleKey(groupNumber, containingBase, slotNumber));
							}
						}
					}
				}
			}
			
			// Insert CPU module if it was not found
			if (!partNumbers.contains("P3-550"))
			{
				// The three lists stay index-aligned, so the CPU entry goes in at index 0 of each.
				partNumbers.add(0, "P3-550");
				moduleIds.add(0, new Integer(1744895746));
				moduleKeys.add(0, AdcModuleKey.CpuModuleKey());
			}

			// Populate modules table with list of found modules
			UpgradeModuleTableModel model = (UpgradeModuleTableModel)owner.moduleTable.getModel();
			model.setModules(partNumbers, moduleIds, moduleKeys);

			// Update browse button
			owner.updateBrowseButton();

			// Update the firmware version revision button
			owner.updateFwVersionButton();
		}

		// Append to report area
		owner.reportArea.append("Done retrieving module information\n");

		// Select the first module in the list of modules
		int selectedRow = owner.moduleTable.getRowCount() > 0? 0: -1;
		owner.moduleTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);

		// If module list is empty, leave here
		if (partNumbers.isEmpty())
		{
			owner.setCursor(Cursor.getDefaultCursor());
			return;
		}

		// Read the firmware version
		owner.readCpuVersion();
	}
}
