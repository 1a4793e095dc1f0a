/*
 * Action listener that keeps the given DSTAT editor in a field, while its actionPerformed body is
 * empty, so action events change nothing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_DSTAT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class DstatEditorActionListener implements ActionListener
{
    private AdcInst_DSTAT_Editor    editor;


    public DstatEditorActionListener(
        AdcInst_DSTAT_Editor    inEditor)
    {
        editor = inEditor;
    }


    @Override
	public final void actionPerformed(
        ActionEvent event)
    {
    }
}
