/*
 * Modal dialog that shows the project's runtime edit memory map as a table of allocated and free
 * units and writes edits back into the project. The constructor builds the notes, a 35-row table
 * and the Close, Apply and Help buttons, then loadMemMap copies the project's map into the rows
 * and keeps its entry array in memData. Model row i stands for memData[i], both when
 * editingStopped recalculates a row's free units and when Apply compares and stores values. Apply
 * writes into the same entry objects it read and marks the project and PlcManager dirty only when
 * some row differs, and it closes the dialog either way.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcRuntimeEditMemData;
import com.renlalio.common.model.project.AdcRuntimeEditMemMap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * The runtime edit memory allocation dialog.
 */
public final class MemAllocDialog extends BaseDialog implements ActionListener, CellEditorListener {

    /**
     * The model's rows are RuntimeMemRow objects whose allocated and free fields hold numbers as
     * strings, parsed with Integer.parseInt wherever they are compared or used.
     */
    private DataTable table;
    private RowTableModel model;

    // Button
    private javax.swing.AbstractButton closeButton;
    private javax.swing.AbstractButton applyButton;
    private javax.swing.AbstractButton helpButton;

    /**
     * Entries of the project's memory map as read by loadMemMap; null until then, and left null
     * when there is no project. They are the baseline for change detection and recalculation, and
     * Apply stores new values into these same objects.
     */
    private AdcRuntimeEditMemData[] memData;

    /**
     * Creates the dialog.
     *
     * @param owner The parent
     */
    public MemAllocDialog(java.awt.Frame owner) {
        super(owner);
        this.setModal(true);
        this.setResizable(false);
        this.setTitle(ResourceUtil.getText("apps/uilabels/AdcPlcView", "MEMALLOC_TITLE"));

        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets.top = 10;
        constraints.insets.left = 5;
        constraints.insets.right = 5;
        constraints.insets.bottom = 5;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.gridx = 0;
        constraints.gridy = 0;
        Font labelFont = new Font("SansSerif", Font.PLAIN, 12);
        JLabel textLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcPlcView", "MEMALLOC_NOTE"));
        textLabel.setForeground(Color.red);
        textLabel.setFont(labelFont);
        panel.add(textLabel, constraints);

        constraints.gridy++;
        textLabel = new JLabel(ResourceUtil.getText("apps/uilabels/AdcPlcView", "MEMALLOC_BEWARE"));
        textLabel.setForeground(Color.red);
        textLabel.setFont(labelFont);

        panel.add(textLabel, constraints);

        // Table
        constraints.gridx++;
        constraints.gridy = 0;
        constraints.gridheight = 2;
        table = new DataTable();
        model = new RowTableModel();
        // Starts with 35 rows from RuntimeMemRow.createRows; loadMemMap then replaces rows from
        // index 0 upward, and any row past the map's length keeps what createRows gave it.
        model.setRows(RuntimeMemRow.createRows(35));
        Vector names = ArrayUtil.toVector(RuntimeMemRow.getColumnHeaders());
        model.setColumnIdentifiers(names);
        table.setModel(model);

        // String cells are edited in a ZeroDefaultTextField that starts on one click; registering
        // this dialog as listener makes editingStopped run after each committed edit.
        ZeroDefaultTextField field = new ZeroDefaultTextField();
        DefaultCellEditor editor = new DefaultCellEditor(field);
        editor.setClickCountToStart(1);
        editor.addCellEditorListener(this);
        table.setDefaultEditor(String.class, editor);

        table.setRowHeight(25);
        table.setGridColor(ColorPalette.teal);
        table.setGridVisible(false);
        table.getTableHeader().setForeground(Color.white);
        table.getTableHeader().setBackground(ColorPalette.headerBackground);
        int adjustHeight = table.getTableHeader().getHeight();
        int width = table.getTableHeader().getWidth();
        table.getTableHeader().setPreferredSize(new Dimension(width, adjustHeight + 30));

        ArrayList frozen = new ArrayList();
        ArrayList notfrozen = new ArrayList();
        frozen.add(new Integer(1));//set table columns frozen or not
        frozen.add(new Integer(2));
        notfrozen.add(new Integer(0));
        table.setFrozenColumns(frozen, notfrozen);

        JScrollPane scroller = new JScrollPane(table);
        scroller.setBorder(new LineBorder(ColorPalette.teal));
        scroller.setPreferredSize(new Dimension(350, 550));
        panel.add(scroller, constraints);

        this.getContentPane().add(panel, BorderLayout.CENTER);

        // Buttons
        closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcView", "CLOSE"));
        applyButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcView", "APPLY"));
        helpButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcView", "HELP"));
        closeButton.addActionListener(this);
        applyButton.addActionListener(this);
        helpButton.addActionListener(this);
        this.showWithButtons(closeButton);
        this.showWithButtons(applyButton);
        this.showWithButtons(helpButton);
        bindEscapeToClose(closeButton);

        this.pack();

        loadMemMap();
    }

    private void loadMemMap() {
        // Get the project edit mem data
        AdcProject project = ProjectState.getProject();
        // Without a project the table keeps its initial rows and memData stays null, so Apply
        // finds nothing to compare and editingStopped returns at once.
        if (project == null) {
            return;
        }

        AdcRuntimeEditMemMap map = project.getRuntimeEditMemMap();
        if (map == null) {
            //No mem map, create a default map now
            map = new AdcRuntimeEditMemMap(true);
            project.setRuntimeEditMemMap(map);
        }

        memData = map.getMemMap();
        if (memData == null || memData.length == 0) {
            return;
        }

        Vector rows = RuntimeMemRow.fromMemData(memData);
        for (int i = 0; i < rows.size(); i++) {
            RuntimeMemRow currentRow = (RuntimeMemRow) rows.elementAt(i);
            model.replaceRow(i, currentRow);
        }

    }

    /**
     * Action performed event handler
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == closeButton) {
            this.dispose();
        } else if (evt.getSource() == applyButton) {
            //Stop cell editing first
            TableCellEditor ce = table.getCellEditor();
            if (ce != null) {
                ce.stopCellEditing();
            }

            // Check if the data is changed
            boolean dataChanged = false;
            // First pass only decides whether any row differs in allocated or free units from its
            // entry, stopping at the first difference.
            if (memData != null && memData.length != 0) {
                for (int i = 0; i < memData.length; i++) {
                    AdcRuntimeEditMemData md = memData[i];
                    RuntimeMemRow rw = (RuntimeMemRow) model.getRow(i);
                    if (Integer.parseInt(rw.allocated) != md.getAllocatedUnits()
                            || Integer.parseInt(rw.free) != md.getFreeUnits()) {
                        dataChanged = true;
                        break;
                    }
                }
            }
            if (dataChanged) {
                // Save the final values
                AdcProject project = ProjectState.getProject();
                AdcRuntimeEditMemMap map = null;
                // Values are stored only when the project still has a map; otherwise nothing is
                // written and the dialog just closes.
                if (project != null && (map = project.getRuntimeEditMemMap()) != null) {

                    // Second pass copies each differing value into its entry, then hands the same
                    // array back to the map and flags both the project and PlcManager as dirty.
                    for (int i = 0; i < memData.length; i++) {
                        AdcRuntimeEditMemData md = memData[i];
                        RuntimeMemRow rw = (RuntimeMemRow) model.getRow(i);
                        if (Integer.parseInt(rw.allocated) != md.getAllocatedUnits()
                                || Integer.parseInt(rw.free) != md.getFreeUnits()) {
                            if (Integer.parseInt(rw.allocated) != md.getAllocatedUnits()) {
                                md.setAllocatedUnits(Integer.parseInt(rw.allocated));
                            }
                            if (Integer.parseInt(rw.free) != md.getFreeUnits()) {
                                md.setFreeUnits(Integer.parseInt(rw.free));
                            }
                        }

                    }
                    map.setMemMap(memData);
                    project.setRuntimeEditMemMap(map);
                    project.setDirty(true);
                    PlcManager.markDirty();
                }

            }
            this.dispose();

        } else if (evt.getSource() == helpButton) {
        }
    }

    /**
     * Notification that editing has been canceled.
     *
     * @param e The change event.
     */
    @Override
    public final void editingCanceled(javax.swing.event.ChangeEvent e) {
    }

    /**
     * Notification that editing has been stopped.
     *
     * @param e The change event.
     */
    @Override
    public final void editingStopped(javax.swing.event.ChangeEvent e) {
        //Adjust the 'Free' bytes.
        int rowId = table.getSelectedRow();
        if (memData == null || rowId < 0 || rowId >= memData.length) {
            return;
        }
        RuntimeMemRow ro = (RuntimeMemRow) model.getRow(rowId);
        int newAllocated = Integer.parseInt(ro.allocated);
        int oldAllocated = memData[rowId].getAllocatedUnits();
        // Free units are recalculated from the stored entry, not from the row's previous text, so
        // repeated edits of one row do not build on each other: with stored allocated 10 and free
        // 30, entering 15 gives 15 + 30 - 10 = 35. The selected row is taken as the edited row,
        // and rows outside memData are left alone.
        int freeUnits = newAllocated + memData[rowId].getFreeUnits() - oldAllocated;
        ro.free = String.valueOf(freeUnits);
    }

}
