package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Check box cell editor that shows the editing check box inside a panel.
 */
public class PanelCheckBoxCellEditor extends DefaultCellEditor {
    /**
     * panel that wraps the editing JCheckBox.
     */
    CheckBoxPanel renderer = new CheckBoxPanel(this);

    /**
     * constrcutor.
     */
    public PanelCheckBoxCellEditor() {
        this(new JCheckBox());
    }

    /**
     * constrcutor.
     * @param checkBox JCheckBox
     */
    public PanelCheckBoxCellEditor(JCheckBox checkBox) {
        super(checkBox);
    }

    /**
     * mutator.
     * @param color Color
     */
    public final void setColor(Color color) {
        // The colour stays on the shared panel for all later edits.
        renderer.setPanelBackground(color);
    }

    /**
     * @param table JTable
     * @param value Object
     * @param singleSelect boolean
     * @param row int
     * @param column int
     * @return Component
     */
    @Override
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value, boolean singleSelect, int row, int column) {
        // The superclass loads the cell value into the check box given to the constructor, so the
        // cast always holds.
        JCheckBox component = (JCheckBox)
                              super.getTableCellEditorComponent(table, value, singleSelect, row,
                column);
        // The same panel is returned for every cell, wrapping the freshly configured check box.
        renderer.setCheckBox(component);
        return renderer;
    }

}
