package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TIME_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is the listener used to notify the TIME Editor when an event occurs
 * on one of the GUI components.
 * 
 */
public final class TimeEditorListener implements ActionListener 
{
    private AdcInst_TIME_Editor editor = null;
    
    /**
     * Constructor.
     * 
     * @param editor The Editor to callback when an action occurs.
     */
    public TimeEditorListener(AdcInst_TIME_Editor editor)
    {
        this.editor = editor;
    }
    
	/**
	 * Notifies the TIME Editor that an Action has occurred.
	 * 
	 * @param e  The ActionEvent generated.
	 */
	public final void actionPerformed(ActionEvent e) 
	{
	    // Every action from any registered component triggers the same editor callback, and the
	    // event is never inspected.
	    editor.refreshDateTimeFields();
	}
}
