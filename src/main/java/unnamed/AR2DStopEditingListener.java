/*
 * On an action, ends any cell edit in the editor's row header, column header and data tables, then
 * asks the editor to apply its changes.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AR2DStopEditingListener implements ActionListener
{
    private AdcInst_AR2D_Editor editor;

    public AR2DStopEditingListener(final AdcInst_AR2D_Editor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        final AdcInst_AR2D_Editor editor = this.editor;
        editor.rowHeaderTable.getDefaultEditor(Object.class).stopCellEditing();
        editor.columnHeaderTable.getDefaultEditor(Object.class).stopCellEditing();
        editor.dataTable.getDefaultEditor(Object.class).stopCellEditing();
        // Editing is stopped first, so values still being typed are committed to the table models
        // before applyChanges(true) runs.
        editor.applyChanges(true);
    }
}
