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
	 * Reloads the whole drive editor for the node picked in the combo, whose items must be
	 * Integer.
	 */
	public final void actionPerformed(ActionEvent event) {
		AdcInst_GSW_Editor editor = this.editor;
		AdcInst_GSW instruction = (AdcInst_GSW) editor.instruction;

		// Node 0 means no drive. The combo is disabled, the type value is hidden and only the tab
		// settings are applied.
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
		// Both the part number and the drive type are read from the PLC for the newly selected
		// node.
		editor.driveTypeValue.setText(PlcManager.getPlc()
				.getEdrive(node).getDriveTypePN());

		// The drive type is set before the tables and tab settings are loaded from the
		// instruction.
		instruction.setDriveType(PlcManager.getPlc().getEdrive(node)
				.getDriveType());

		editor.motorTable.setData(instruction.getMotorTable());
		editor.rampsRunTable.setData(instruction
				.getRampsRunTable());
		editor.rampsStopTable.setData(instruction
				.getRampsStopTable());
		editor.voltHzRunTable.setData(instruction
				.getVoltHzRunTable());
		editor.voltHzStopTable.setData(instruction
				.getVoltHzStopTable());
		editor.digitalRunTable.setData(instruction
				.getDigitalRunTable());
		editor.digitalStopTable.setData(instruction
				.getDigitalStopTable());
		editor.analogRunTable.setData(instruction
				.getAnalogRunTable());
		editor.analogStopTable.setData(instruction
				.getAnalogStopTable());
		editor.presetsTable.setData(instruction
				.getPresetsTable());
		editor.protectionTable.setData(instruction
				.getProtectionTable());
		editor.pidRunTable.setData(instruction.getPidRunTable());
		editor.pidStopTable
				.setData(instruction.getPidStopTable());
		editor.displayTable.setData(instruction
				.getDisplayTable());
		editor.commRunTable.setData(instruction
				.getCommRunTable());
		editor.commStopTable.setData(instruction
				.getCommStopTable());
		editor.encoderRunTable.setData(instruction
				.getEncoderRunTable());
		editor.encoderStopTable.setData(instruction
				.getEncoderStopTable());

		editor.applyTabSettings(instruction);

		// Once the editor is filled, the drive type is set back to the previous node's when that
		// node was nonzero.
		if (previousNode != 0)
			instruction.setDriveType(PlcManager.getPlc().getEdrive(previousNode)
					.getDriveType());
	}
}
