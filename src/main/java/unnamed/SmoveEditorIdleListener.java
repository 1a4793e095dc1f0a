package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_SMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the SMOVE Editor that takes no action.
 *
 */
public final class SmoveEditorIdleListener implements ActionListener 
{
	/** The owning Editor. */
    @SuppressWarnings("unused")
	private AdcInst_SMOVE_Editor editor = null;
    
	/**
	 * Constructor.
	 * 
	 * @param editor The Editor to callback when an action occurs.
	 */
	public SmoveEditorIdleListener(AdcInst_SMOVE_Editor editor) 
	{
		// The editor is only stored. Every event is ignored, so registering this listener changes
		// no editor state.
		this.editor = editor;
	}

	/**
	 * Called when an event has occurred; does nothing.
	 * 
	 * @param e The ActionEvent generated.
	 */
	public final void actionPerformed(ActionEvent e) 
	{
	}
}
