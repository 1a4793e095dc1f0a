/*
 * Starts or stops monitoring of a tag list on the current PLC while a wait cursor shows on the
 * owner window. Starting sends the tags through the PLC link with the callback. Stopping calls
 * sendText with the PLC id and then empties the list. Any exception is logged and reported with a
 * start- or stop-specific message.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.tag.AdcTagList;

import java.awt.Cursor;
import java.awt.Window;

/**
 * Task that starts or stops the monitoring of the given tags.
 */
public final class MonitorToggleTask implements Runnable {

	private Window owner;
	private AdcTagList tags;
	private boolean start;
	private TagListListener callback;

	public MonitorToggleTask(Window owner, AdcTagList tags, boolean start, TagListListener callback) {
		this.owner = owner;
		this.tags = tags;
		this.start = start;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			this.owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (this.start) {
				ProjectTagLinks.sendTags(PlcManager.getLink(), this.tags, this.callback);
			}
			else {
				AdcPlc mon = PlcManager.getPlc();
				ProjectTagLinks.sendText(mon.getPlcId(), this.callback);
				// The list is emptied only after sendText returns normally; if sendText throws,
				// the tags stay in place.
				this.tags.getTags().clear();
			}
		}
		catch (Exception ex) {
			AppLogger.logError(ex);
			if (this.start) {
				MessageDialog.showMessage(this.owner, ResourceUtil.getText("apps/uilabels/AdcViewSpace", "START_MONITOR_ERROR"), ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));
			}
			else {
				MessageDialog.showMessage(this.owner, ResourceUtil.getText("apps/uilabels/AdcViewSpace", "STOP_MONITOR_ERROR"), ResourceUtil.getText("apps/uilabels/AdcViewSpace", "ERROR"));
			}
		}
		// This runs after both the success and error paths, because the catch block does not
		// rethrow.
		this.owner.setCursor(Cursor.getDefaultCursor());
	}

}
