package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_SMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * This is the listener used to notify the SMOVE Editor when an event occurs
 * on one of the GUI components.
 *
 */
public final class SmoveEditorActionListener implements ActionListener 
{
	private AdcInst_SMOVE_Editor editor = null;
	
	/**
	 * Constructor.
	 * 
	 * @param editor The Editor to callback when an action occurs.
	 */
	public SmoveEditorActionListener(AdcInst_SMOVE_Editor editor) 
	{
		this.editor = editor;
	}

	/**
	 * Notifies the SMOVE Editor that an Action has occurred.
	 * 
	 * @param e  The ActionEvent generated.
	 */
	public final void actionPerformed(ActionEvent e) 
	{
		// Dispatch goes by component name, so a renamed component silently loses its callback.
		if (e.getSource() instanceof ValueComboBox) 
		{
		    ValueComboBox comboBox = (ValueComboBox)e.getSource();
			String name = comboBox.getName();
			if ("cbChannelName".equals(name)) {				
				editor.setChannelEnabled(true);
			} else if ("cbOutputSelect".equals(name)) {
				// The output select combo and turnOnOutputChkbx both call the same editor method
				// refreshOutput.
				editor.refreshOutput();
			}
		} else if (e.getSource() instanceof BoolCheckBox) { 
		    BoolCheckBox cb = (BoolCheckBox)e.getSource();
			String name = cb.getName();
			if ("chkbxUseJerk".equals(name)) {
				editor.toggleJerk();
			} else if ("enableRegChkbx".equals(name)) {
				editor.toggleEnableReg();
			} else if ("turnOnOutputChkbx".equals(name)) {
				editor.refreshOutput();
			} else if ("decelToStopChkbx".equals(name)) {
				editor.toggleDecelToStop();
			} else if ("chkboxEnableRegDelay".equals(name)) {
				editor.toggleEnableRegDelay();
			} else if (e.getSource() == editor.capturePositionBox) {
				editor.toggleCapturePosition();
			}
		} else if (e.getSource() instanceof JRadioButton) {
		    JRadioButton cb = (JRadioButton)e.getSource();
			String name = cb.getName();
			// The two stop-option radio buttons are ignored; other radio buttons reach the editor
			// only when they are editor.absoluteButton or editor.relativeButton.
			if ("immediateStopOpt".equals(name) || "rampToStopOpt".equals(name)) {
				return;
			} else if ((cb == editor.absoluteButton) || 
						(cb == editor.relativeButton)) 
			{
				editor.refreshDirectionOptions();
			}
		}
	}
}
