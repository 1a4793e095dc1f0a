/*
 * Stand-in for JIDE's commercial com.jidesoft.grid.TableColumnChooserDialog: a modal dialog with
 * a check box per table column; OK shows and hides the columns as checked.
 */
package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Builds, in either constructor, a modal list with one check box per model column, leaving out
 * hidden columns, disabling fixed ones and checking those now visible; OK passes each box to
 * TableColumnChooser.showColumn or hideColumn and disposes, Cancel only disposes.
 */
public class TableColumnChooserDialog extends JDialog {
    private final JTable table;
    private final JCheckBox[] boxes;

    public TableColumnChooserDialog(Frame owner, JTable table, int[] fixedColumns, int[] hiddenColumns) {
        super(owner, "Choose Columns", true);
        this.table = table;
        this.boxes = build(fixedColumns, hiddenColumns);
    }

    public TableColumnChooserDialog(Dialog owner, JTable table, int[] fixedColumns, int[] hiddenColumns) {
        super(owner, "Choose Columns", true);
        this.table = table;
        this.boxes = build(fixedColumns, hiddenColumns);
    }

    private JCheckBox[] build(int[] fixedColumns, int[] hiddenColumns) {
        TableModel model = table.getModel();
        JCheckBox[] result = new JCheckBox[model.getColumnCount()];
        JPanel list = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < result.length; i++) {
            if (TableColumnChooser.contains(hiddenColumns, i))
                continue;
            result[i] = new JCheckBox(model.getColumnName(i), TableColumnChooser.isVisibleColumn(table, i));
            result[i].setEnabled(!TableColumnChooser.contains(fixedColumns, i));
            list.add(result[i]);
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            apply();
            dispose();
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        list.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        return result;
    }

    private void apply() {
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i] == null)
                continue;
            if (boxes[i].isSelected())
                TableColumnChooser.showColumn(table, i, -1);
            else
                TableColumnChooser.hideColumn(table, i);
        }
    }
}
