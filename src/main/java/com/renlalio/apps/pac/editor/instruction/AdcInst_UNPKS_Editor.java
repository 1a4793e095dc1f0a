/*
 * Builds a Swing dialog that edits an instruction with a string-input Source operand, a comment
 * panel and a sixteen-row table pairing a Length with a Destination of any output type. The
 * constructor lays out and packs the dialog, sets up the source field and the table's column
 * controls, then loads all controls under their key strings. isInputValid requires a used row and
 * a positive length on each used row, and it zeroes stray lengths on unused rows. It only warns
 * when the lengths add up to more than the source allows. getItems reports the source field, and
 * createItems reports the destination operands.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.NumberField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.UnpksTableModel;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;

public class AdcInst_UNPKS_Editor extends InstructionDialog
{
    private CommentPanel commentField = new CommentPanel();
    private JLabel sourceLabel = new JLabel();
    private ValueBrowserField sourceField = new ValueBrowserField();
    private JScrollPane tableScroll = new JScrollPane();
    private EditableTable outputTable = new EditableTable();

    public AdcInst_UNPKS_Editor(Frame frame, AdcInstruction instruction)
    {
        super(frame, instruction);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.sourceLabel.setText("Source");
        // Sixteen rows of two empty cells under Length and Destination; isInputValid scans exactly
        // these sixteen rows.
        this.outputTable.setModel(new UnpksTableModel(this, new Object[][]{{null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}, {null, null}}, new String[]{"Length", "Destination"}));
        this.tableScroll.setViewportView(this.outputTable);
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING, false).addComponent(this.commentField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(Alignment.LEADING, layout.createSequentialGroup().addComponent(this.sourceLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.tableScroll, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // The source row prefers 23 pixels and is followed by a 256 pixel gap, so that column
        // totals 279 pixels, the same as the table beside it.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.sourceLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE).addComponent(this.sourceField, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)).addGap(256, 256, 256)).addComponent(this.tableScroll, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)).addGap(30, 30, 30).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        this.pack();
        this.commentField.bindListeners(this);
        // The source accepts only string inputs from the dialog's tag lookup.
        this.sourceField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_IN));
        this.sourceField.setName("Source");
        this.initTable();
        // Keys and controls pair by column: "SrcString" with sourceField and "OutputTable" with
        // the table.
        Object[][] fieldMap = new Object[][]{{"Comment", "SrcString", "OutputTable"}, {this.commentField, this.sourceField, this.outputTable}};
        this.loadFields(fieldMap);
        HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
    }

    @Override
    protected final Collection getExtraItems()
    {
        return Arrays.asList(this.outputTable);
    }

    /**
     * Shows an error and returns false when no row is used, or when a used row has a missing or
     * non-positive length; an excess total length only warns.
     */
    @Override
    protected final boolean isInputValid()
    {
        boolean valid = true;
        boolean tooLong = false;
        boolean allRowsEmpty = true;

        // The table is empty only if every destination holds an operand with an empty tag name
        for (int row = 0; row < 16; ++row)
        {
            AdcDataOperand destination;
            if ((destination = (AdcDataOperand)this.outputTable.getValueAt(row, 1)) == null || !"".equals(destination.getTagName()))
            {
                allRowsEmpty = false;
                break;
            }
        }

        if (!allRowsEmpty)
        {
            int totalLength = 0;
            AdcDataOperand source = (AdcDataOperand)this.sourceField.getValue();
            // Default limit when the source size is not known
            int maxLength = 128;
            AdcAbstractTag sourceTag;
            // The limit comes from the source only when it names a tag and carries data: a
            // constant tag gives the length of its constant text, and any other tag gives its data
            // size.
            if (source != null && !"".equals(source.getTagName()) && (sourceTag = (AdcAbstractTag)source.getData()) != null)
            {
                if (sourceTag instanceof AdcConstTag)
                {
                    maxLength = ((AdcConstTag)sourceTag).getConstText().length();
                }
                else
                {
                    maxLength = ((AdcTag)sourceTag).getDataSize();
                }
            }

            // A row counts as used when its destination names a tag; only used rows are checked
            // and summed.
            for (int row = 0; row < 16; ++row)
            {
                Integer length = (Integer)this.outputTable.getValueAt(row, 0);
                AdcDataOperand destination = (AdcDataOperand)this.outputTable.getValueAt(row, 1);
                if (destination != null && !"".equals(destination.getTagName()))
                {
                    // The first used row with a null or non-positive length shows an error, and
                    // the break leaves all later rows unchecked and unsummed.
                    if (length == null || length.intValue() <= 0)
                    {
                        valid = false;
                        JOptionPane.showMessageDialog(this, "The length in row " + (row + 1) + " must be greater than zero.", "Error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }
                    // Example: a source data size of 10 with used rows of lengths 4 and 8 reaches
                    // 12, which exceeds 10, so tooLong is set while later rows are still summed.
                    if ((totalLength += length.intValue()) > maxLength)
                    {
                        tooLong = true;
                    }
                }
                else if (length != null)
                {
                    // An unused row that still holds a length is reset to 0; a null length is left
                    // as it is.
                    this.outputTable.setValueAt(new Integer(0), row, 0);
                }
            }

            // The warning does not change valid, so an over-long total is still accepted.
            if (tooLong)
            {
                // Here the reported total covers every used row.
                JOptionPane.showMessageDialog(this, "The total length of " + totalLength + " bytes exceeds the " + maxLength + " byte maximum length allowable for the source.", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        }
        else
        {
            // With no used row the input is rejected with an error.
            valid = false;
            JOptionPane.showMessageDialog(this, "You must have a least one complete row", "Error", JOptionPane.ERROR_MESSAGE);
        }

        return valid;
    }

    @Override
    protected final Collection getItems()
    {
        // Only the source field is returned here; the destination operands come from createItems.
        return Arrays.asList(this.sourceField);
    }

    @Override
    protected final Collection createItems()
    {
        ArrayList items = new ArrayList();
        items.addAll(this.outputTable.getColumnOperands(1));
        return items;
    }

    private void initTable()
    {
        ValueControl[] controls;
        (controls = new ValueControl[2])[0] = new NumberField();
        // Destinations accept any output type from the tag lookup, while the Length column uses a
        // number field.
        controls[1] = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_OUT));
        this.outputTable.setItems(controls);
        int totalWidth = 0;
        TableColumnModel columnModel;
        Iterator columns = Collections.list((columnModel = this.outputTable.getColumnModel()).getColumns()).iterator();

        while (columns.hasNext())
        {
            totalWidth += ((TableColumn)columns.next()).getPreferredWidth();
        }

        // Length gets one fifth and Destination four fifths of the summed width, so columns
        // summing to 150 give 30 and 120; integer division drops any remainder first.
        columnModel.getColumn(0).setPreferredWidth(totalWidth / 5);
        columnModel.getColumn(1).setPreferredWidth(totalWidth / 5 << 2);
    }
}
