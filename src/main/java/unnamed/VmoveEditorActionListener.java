/*
 * Routes action events from the VMOVE editor's combo boxes and check boxes to editor methods,
 * choosing by the component's name. Boxes with an unknown name, and any other source, change
 * nothing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_VMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class VmoveEditorActionListener implements ActionListener
{
	private AdcInst_VMOVE_Editor editor;

	public VmoveEditorActionListener(AdcInst_VMOVE_Editor editor)
	{
		this.editor = editor;
	}

	@Override
	final public void actionPerformed(ActionEvent event)
	{
		String source = null;
		if (event.getSource() instanceof ValueComboBox)
		{
			source = ((ValueComboBox)event.getSource()).getName(); 
			if ("cbChannelName".equals(source))
				editor.setChannelEnabled(true); 
			else if ("cbOutputSelect".equals(source))
				editor.refreshOutput(); 
		}
		else if (event.getSource() instanceof BoolCheckBox)
		{
			source = ((BoolCheckBox)event.getSource()).getName();
			// Names are tried in order. The last branch compares the source object itself with
			// capturePositionBox, so that box is recognised even when its name matches none of the
			// strings above.
			if ("chkbxUseJerk".equals(source)) 
				editor.toggleJerk();
			else if ("enableRegChkbx".equals(source)) 
				editor.toggleEnableReg();
			else if ("turnOnOutputChkbx".equals(source)) 
				editor.refreshOutput();
			else if ("decelToStopChkbx".equals(source)) 
				editor.toggleDecelToStop();
			else if ("chkboxEnableRegDelay".equals(source)) 
				editor.toggleEnableRegDelay();
			else if (event.getSource() == editor.capturePositionBox) 
				editor.toggleCapturePosition();
		}
		else
		{
			event.getSource();
		}
	}
}
