package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSR_Editor;
import com.renlalio.common.model.instruction.AdcInst_GSR;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the GSR editor for the drive node picked in its combo, as DriveSelectionListener does
 * for the GSW editor.
 */
public final class GsrDriveSelectionListener implements ActionListener {
	private AdcInst_GSR_Editor editor;

	public GsrDriveSelectionListener(AdcInst_GSR_Editor editor) {
		this.editor = editor;
	}

	public final void actionPerformed(ActionEvent event) {
		AdcInst_GSR_Editor editor = this.editor;
		AdcInst_GSR instruction = (AdcInst_GSR) editor.instruction;

		// Node 0 means no drive: the combo is disabled, the type value is hidden and only the tab
		// settings are applied.
		if (((Integer) editor.driveNodeCombo.getSelectedItem()).intValue() == 0) {
			editor.driveTypeLabel.setText("No Drive Configured");
			editor.driveNodeCombo.setEnabled(false);
			editor.driveTypeValueLabel.setVisible(false);
			editor.configureTabs(instruction);
			return;
		}
		editor.driveTypeLabel.setVisible(true);
		editor.driveTypeValueLabel.setVisible(true);
		editor.driveNodeCombo.setEnabled(true);

		int node = ((Integer) editor.driveNodeCombo.getSelectedItem()).intValue();
		int previousNode = ((Integer) editor.driveNodeCombo.getPreviousItem()).intValue();
		editor.driveTypeValueLabel.setText(PlcManager.getPlc().getEdrive(node).getDriveTypePN());

		// The tables are loaded for the drive type of the selected node.
		instruction.setDriveType(PlcManager.getPlc().getEdrive(node).getDriveType());

		editor.motorTable.setValue(instruction.getMotorTable());
		editor.rampTable.setValue(instruction.getRampsTable());
		editor.vHzTable.setValue(instruction.getVoltHzTable());
		editor.digitalTable.setValue(instruction.getDigitalTable());
		editor.analogTable.setValue(instruction.getAnalogTable());
		editor.presetsTable.setValue(instruction.getPresetsTable());
		editor.protectionTable.setValue(instruction.getProtectionTable());
		editor.pidTable.setValue(instruction.getPidTable());
		editor.displayTable.setValue(instruction.getDisplayTable());
		editor.commTable.setValue(instruction.getCommTable());
		editor.encoderTable.setValue(instruction.getEncoderTable());
		editor.statusTable.setValue(instruction.getStatusTable());

		editor.configureTabs(instruction);

		// The instruction keeps the previous node's drive type until the dialog is applied.
		if (previousNode != 0)
			instruction.setDriveType(PlcManager.getPlc().getEdrive(previousNode).getDriveType());
	}
}
