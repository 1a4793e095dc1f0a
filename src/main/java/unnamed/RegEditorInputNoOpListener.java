/*
 * ActionListener that keeps a reference to a REG instruction editor and does nothing when an
 * action event arrives.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_REG_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RegEditorInputNoOpListener
		implements ActionListener
{
	private AdcInst_REG_Editor editor = null;

	/*=====================================================*/
	/**
	 * Constructor
	 *
	 */
	public RegEditorInputNoOpListener(final AdcInst_REG_Editor editor)
	{
		this.editor = editor;
	}

	/*=====================================================*/
	/**
	 * Handles an action event; does nothing.
	 */
	@Override
	public final void actionPerformed(final ActionEvent e)
	{
	}
}
