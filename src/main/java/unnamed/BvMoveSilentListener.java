/*
 * Action listener for the BVMOVE editor that stores the editor reference and ignores every event
 * it receives.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BVMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class BvMoveSilentListener implements ActionListener
{
	private AdcInst_BVMOVE_Editor editor;

	public BvMoveSilentListener(AdcInst_BVMOVE_Editor parent)
	{
		editor = parent;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
	}
}
