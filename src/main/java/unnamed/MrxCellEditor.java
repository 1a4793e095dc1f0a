package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * This is the cell editor for MRX instructions.
 *
 */
public final class MrxCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {
    /** this controls the edit items */
    private ValueControl component;

    /** attached editor object */
    private AdcInst_MRX_Editor editor;

    /**
     * Constructor for the MrxCellEditor object
     *
     * @param   host      editor using the cell editor
     * @param   contents  control used to edit the cell
     */
    public MrxCellEditor(AdcInst_MRX_Editor host, ValueControl contents) {
        super();

        // Set Member Variables
        editor = host;
        // contents must also be a Component, because getTableCellEditorComponent() casts it to
        // one.
        component = contents;

        // Add Action Listener (for cell editor stop event)
        component.addActionListener(this);
    }

    /**
     * Event handler for isCellEditable() event from JTable
     *
     * @param   e  incoming event
     * @return     editable status of cell
     */
    @Override
    public boolean isCellEditable(EventObject e) {
        // Only allow editing while the editor's Non-Array option is selected
        return editor.nonSeqButton.isSelected();
    }

    /**
     * Event handler for getCellEditorValue() event from JTable
     *
     * @return   current value of cell
     */
    @Override
    public Object getCellEditorValue() {
        return component.getValue();
    }

    /**
     * Event handler for getTableCellEditorComponent() event from JTable
     *
     * @param   table      table being edited
     * @param   value      value of the cell
     * @param   isSelected whether the cell is selected
     * @param   row        row of the cell
     * @param   column     column of the cell
     * @return             The tableCellEditorComponent value
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Object runValue = value;

        // An AdcDataOperand is edited through its tag name data. Any other value is passed to the
        // control as it is.
        if (value != null && value instanceof AdcDataOperand) {
            AdcDataOperand dataOperand = (AdcDataOperand) value;

            runValue = dataOperand.getTagNameData();
        }

        // Sets both the reference value and the shown value, so each edit starts from the cell's
        // contents.
        component.setDefaultValue(runValue);
        // Fails with ClassCastException if the ValueControl is not a Component.
        return (Component) component;
    }

    /**
     * stop any editing currently in progress
     *
     * @return   true for success, false if we couldn't stop and they should try again later.
     */
    @Override
    public boolean stopCellEditing() {
        // Refreshes the control before super.stopCellEditing() fires editingStopped, so the table
        // reads a current getCellEditorValue().
        component.refresh();
        return super.stopCellEditing();
    }

    /**
     * Event handler for actionPerformed() event from JTable
     *
     * @param   e  incoming event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // An action from the control, such as Enter in the text field, ends editing and commits
        // the value.
        stopCellEditing();
    }
}
