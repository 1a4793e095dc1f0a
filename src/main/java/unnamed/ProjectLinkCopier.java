package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Loads the history rows for a project link into the owner's model.
 *
 */
final class ProjectLinkCopier implements Runnable {
	private int index;
	private EventHistoryPanel owner;
	private AdcProjectLink link;

	/**
	 * Basic constructor.
	 */
	public ProjectLinkCopier(EventHistoryPanel owner, AdcProjectLink link, int index) {
		this.owner = owner;
		this.link = link;
		this.index = index;
	}
	
	/**
	 * The runnable's event handler method.
	 */
	@Override
	public final void run() {
		Vector rows = PlcConfigIo.readEvents(this.link, this.index);
		
		// Null rows leave the model untouched.
		if (rows != null) {
			Vector eventHistory = CpuEventRow.fromEvents(rows);
			
			// Pad up to 20 rows with empty ones.
			int extra = 20 - eventHistory.size();
			// Pads to 20 rows, so 7 fetched rows get 13 blanks and 20 or more are kept as is.
			if (extra > 0) {
				eventHistory.addAll(CpuEventRow.createRows(extra));
			}
			
			// Only index 0 writes to the model; other indexes still fetch and build rows.
			if (this.index == 0) {
				final RowTableModel model = this.owner.historyModel;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						model.setRows(eventHistory);
					}
				});
			}
		}
	}
}
