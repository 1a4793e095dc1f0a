/*
 * Routes action events from the BVMOVE editor's combo boxes and check boxes to the editor's update
 * methods, choosing each handler by the source component's name. Sources of any other type are
 * ignored. A check box whose name matches none of the listed strings calls optionToggled only when
 * it is the editor's optionCheckBox.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BVMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class BvMoveEventDispatcher implements ActionListener
{
	private AdcInst_BVMOVE_Editor editor;

	public BvMoveEventDispatcher(AdcInst_BVMOVE_Editor parent)
	{
		editor = parent;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		if (e.getSource() instanceof ValueComboBox)
		{
			String name;
			// The name is read once and reused below; equals is called on the constant, so an
			// unnamed component's null name simply matches nothing.
			if ("cbChannelName".equals(name = ((ValueComboBox) e.getSource()).getName()))
			{
				editor.channelChanged(true);
			}
			else if ("cbOutputSelect".equals(name))
			{
				editor.updateOutputControls();
			}
		}
		else if (e.getSource() instanceof BoolCheckBox)
		{
			String name;
			if ("sCurveChkbx".equals(name = ((BoolCheckBox) e.getSource()).getName()))
			{
				editor.curvePanel.repaint();
			}
			else if ("enableRegChkbx".equals(name))
			{
				editor.updateRegistrationControls();
			}
			else if ("turnOnOutputChkbx".equals(name))
			{
				editor.updateOutputControls();
			}
			else if ("decelToStopChkbx".equals(name))
			{
				editor.updateDecelToStopControls();
			}
			else if ("chkboxEnableRegDelay".equals(name))
			{
				editor.updateRegDelayControls();
			}
			else if (e.getSource() == editor.optionCheckBox)
			{
				editor.optionToggled();
			}
		}
	}
}
