/*
 * Reacts to a drive-node choice in the GSW editor by syncing its labels, tables and tab settings
 * with the selected drive. Node 0 means no drive: the editor is switched to that state and tab
 * settings are applied. Any other node loads that drive's part number and type, refreshes every
 * table from the instruction, then applies tab settings.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSW_Editor;
import com.renlalio.common.model.instruction.AdcInst_GSW;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DriveSelectionListener implements ActionListener {
	public DriveSelectionListener(AdcInst_GSW_Editor editor) {
		this.editor = editor;
	}

	private AdcInst_GSW_Editor editor;

	/**
	 * The combo's selected and previous items must be Integers; a null item throws
	 * NullPointerException when unboxed.
	 */
	public final void actionPerformed(ActionEvent event) {
		AdcInst_GSW_Editor editor = this.editor;
		AdcInst_GSW instruction = (AdcInst_GSW) editor.instruction;

		if (((Integer) editor.driveNodeCombo.getSelectedItem()).intValue() == 0) {
			editor.driveTypeLabel
					.setText("No Drive Configured");
			editor.driveNodeCombo.setEnabled(false);
			editor.driveTypeValue.setVisible(false);
			editor.applyTabSettings(instruction);
			return;
		}
		editor.driveTypeLabel.setVisible(true);
		editor.driveTypeValue.setVisible(true);
		editor.driveNodeCombo.setEnabled(true);

		int node = ((Integer) editor.driveNodeCombo.getSelectedItem()).intValue();
		int previousNode = ((Integer) editor.driveNodeCombo.getPreviousItem()).intValue();
		editor.driveTypeValue.setText(PlcManager.getPlc()
				.getEdrive(node).getDriveTypePN());

		// The new drive type is set before any table getter or applyTabSettings runs.
		instruction.setDriveType(PlcManager.getPlc().getEdrive(node)
				.getDriveType());

		editor.motorTable.setValue(instruction.getMotorTable());
		editor.rampsRunTable.setValue(instruction
				.getRampsRunTable());
		editor.rampsStopTable.setValue(instruction
				.getRampsStopTable());
		editor.voltHzRunTable.setValue(instruction
				.getVoltHzRunTable());
		editor.voltHzStopTable.setValue(instruction
				.getVoltHzStopTable());
		editor.digitalRunTable.setValue(instruction
				.getDigitalRunTable());
		editor.digitalStopTable.setValue(instruction
				.getDigitalStopTable());
		editor.analogRunTable.setValue(instruction
				.getAnalogRunTable());
		editor.analogStopTable.setValue(instruction
				.getAnalogStopTable());
		editor.presetsTable.setValue(instruction
				.getPresetsTable());
		editor.protectionTable.setValue(instruction
				.getProtectionTable());
		editor.pidRunTable.setValue(instruction.getPidRunTable());
		editor.pidStopTable
				.setValue(instruction.getPidStopTable());
		editor.displayTable.setValue(instruction
				.getDisplayTable());
		editor.commRunTable.setValue(instruction
				.getCommRunTable());
		editor.commStopTable.setValue(instruction
				.getCommStopTable());
		editor.encoderRunTable.setValue(instruction
				.getEncoderRunTable());
		editor.encoderStopTable.setValue(instruction
				.getEncoderStopTable());

		editor.applyTabSettings(instruction);

		// After the editor is built for the new node, the instruction's drive type is set back to
		// the previous node's type unless that node was 0, so the instruction keeps the new type
		// only when coming from no drive.
		if (previousNode != 0)
			instruction.setDriveType(PlcManager.getPlc().getEdrive(previousNode)
					.getDriveType());
	}
}
