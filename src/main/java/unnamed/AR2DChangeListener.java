/*
 * Reacts to changes from the AR2D editor's column and row spinners. When the spinner that fired
 * holds a value of at most 15, it asks the editor to rebuild its columns or rows. It then repaints
 * the column header, row header and data tables on every event.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class AR2DChangeListener implements ChangeListener
{
    private AdcInst_AR2D_Editor editor;

    public AR2DChangeListener(final AdcInst_AR2D_Editor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void stateChanged(final ChangeEvent e)
    {
        final AdcInst_AR2D_Editor editor = this.editor;

        if (e.getSource() == editor.columnSpinner)
        {
            // Values above 15 are ignored and the table shape stays as it was; the cast expects
            // the spinner model to hold Integer values.
            if (editor.columnSpinner.getValue() != null && ((Integer)editor.columnSpinner.getValue()).intValue() <= 15)
            {
                editor.updateColumns();
            }
        }
        else if (e.getSource() == editor.rowSpinner)
        {
            if (editor.rowSpinner.getValue() != null && ((Integer)editor.rowSpinner.getValue()).intValue() <= 15)
            {
                editor.updateRows();
            }
        }

        // The repaints run even when the value was rejected or the source was neither spinner.
        editor.columnHeaderTable.repaint();
        editor.rowHeaderTable.repaint();
        editor.dataTable.repaint();
    }
}
