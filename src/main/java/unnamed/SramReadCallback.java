/*
 * Handles the reply to an SRAM read. Status 0 imports the returned vector into the project, status
 * 1 shows a localized failure message over the main frame, and any other status is ignored.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.Vector;

final class SramReadCallback implements ValueChangeListener {

	private AdcProject project;
	
	SramReadCallback(PlcTransferDialog outer, AdcProject project) {
		this.project = project;
	}

	@Override
	public final void onValueChanged(Object source, FtpTransferReplyData info) {
		if (info.status == 0) {
			// On success, a payload that is missing or is not a Vector is skipped silently.
			if (info.userData != null && info.userData instanceof Vector) {
				InstructionHelper.importSramData(project, (Vector)info.userData);
			}
		}
		else if (info.status == 1) {
			MessageDialog.showMessage(WindowUtils.getMainFrame(),
				ResourceUtil.getText("apps/uilabels/AdcPlcReadSram", "READ_SRAM_FAILED"),
				ResourceUtil.getText("apps/uilabels/AdcPlcReadSram", "ERROR")
			);
		}
	}
}
