package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.Iterator;
import java.util.Vector;

/**
 * Fills the drive table with one row per Ethernet drive: part number, node number and rating, in
 * that column order.
 */
final class EdriveListLoader implements Runnable {


	/**
	 * The Ethernet Drive parameter list, to be updated
	 */
	private GsDrivesPanel owner;


	/**
	 * Constructs a new loader for the specified list
	 */
	EdriveListLoader(GsDrivesPanel owner) {
		this.owner = owner;
	}


	/**
	 * Compiles the list of Ethernet Drives
	 */
	@Override
	public final void run() {
		AdcPlc plc = PlcManager.getPlc();
		// Without a PLC, the table keeps its current rows.
		if (plc == null) {
			// Abort the loading process if the PLC is null
			return;
		}
		
		Vector<Vector<String>> rows = new Vector<Vector<String>>();
		rows.addAll(buildDriveRows(plc));

		// The rows are built before the lock is taken, so the table's monitor is held only while
		// the rows are swapped in.
		synchronized (owner.table) {
			owner.table.setTags(rows);
		}

	}


	/**
	 * Obtains the rows for the Ethernet Drive parameters
	 */
	private static Vector<Vector<String>> buildDriveRows(AdcPlc plc) {
		Vector<Vector<String>> rows = new Vector<Vector<String>>();
		for (Iterator iterator = plc.getEdrives().iterator(); iterator.hasNext();) {
			// The raw iterator requires every entry to be an AdcGsDriveModule.
			AdcGsDriveModule drive = (AdcGsDriveModule)iterator.next();
			Vector<String> row = new Vector<String>();
			row.add(drive.getPartNumber());
			row.add(String.valueOf(drive.getNodeNumber()));
			row.add(ModuleRatings.getHpRating(drive.getModuleId()));
			rows.add(row);
		}
		return rows;
	}


}
