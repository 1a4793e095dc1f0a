/*
 * Builds a Swing dialog that edits an instruction with an Error Found boolean output, an Error
 * Code numeric output, a Stop Program check box, a comment panel and an eight-row table of index,
 * tag, condition and tag or value. The constructor keeps the instruction, lays out and packs the
 * dialog, then sets up the error fields and the table's column controls before loading every
 * control under its key string. createItems gathers the error fields plus the operands in both tag
 * columns. getItems instead adds a number-input combo box for each row whose other side validates
 * as an operand.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UDF;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.NumberField;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.UdfTableModel;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;
import unnamed.OperandComboBox;

public class AdcInst_UDF_Editor extends InstructionDialog
{
    private ValueBrowserField errorFoundField;
    private ValueBrowserField errorCodeField;
    private CommentPanel commentField;
    private JLabel errorCodeLabel;
    private JLabel errorFoundLabel;
    private BoolCheckBox stopProgramCheckBox;
    private JScrollPane tableScroll;
    private EditableTable recordTable;
    /**
     * The instruction handed to the constructor, kept so getItems can call validateDataOperand on
     * the table's tag cells.
     */
    private AdcInstruction editedInstruction = null;

    public AdcInst_UDF_Editor(Frame frame, AdcInstruction instruction)
    {
        super(frame, instruction);
        this.editedInstruction = instruction;
        new ValueBrowserField();
        this.errorCodeField = new ValueBrowserField();
        this.commentField = new CommentPanel();
        this.errorCodeLabel = new JLabel();
        this.errorFoundLabel = new JLabel();
        this.errorFoundField = new ValueBrowserField();
        this.stopProgramCheckBox = new BoolCheckBox();
        this.tableScroll = new JScrollPane();
        this.recordTable = new EditableTable();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.errorCodeLabel.setText("Error Code");
        // Right-aligns this label against the field beside it.
        this.errorFoundLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.errorFoundLabel.setText("Error Found");
        // An empty border and zero margin strip the check box's padding so its box lines up with
        // the leading edge shared by the table and comment panel.
        this.stopProgramCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.stopProgramCheckBox.setText("Stop Program");
        this.stopProgramCheckBox.setMargin(new Insets(0, 0, 0, 0));
        // The model, given this dialog, starts with eight rows of four empty cells; getItems never
        // reads past the eighth row.
        this.recordTable.setModel(new UdfTableModel(this, new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Index", "Tag", "Condition", "Tag / Value"}));
        this.tableScroll.setViewportView(this.recordTable);
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally, the table is fixed at 378 pixels, and a 30 pixel gap separates it from the
        // right-aligned error labels and their fields. The comment panel prefers 630 pixels but
        // may grow.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.commentField, GroupLayout.DEFAULT_SIZE, 630, Short.MAX_VALUE).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.tableScroll, GroupLayout.PREFERRED_SIZE, 378, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(this.errorFoundLabel).addComponent(this.errorCodeLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.errorCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.errorFoundField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(this.stopProgramCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // Vertically, the two error rows sit beside the 151 pixel tall table. They are followed by
        // a 15 pixel gap, the check box, a 30 pixel gap and the comment panel.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.errorFoundLabel).addComponent(this.errorFoundField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.errorCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.errorCodeLabel))).addComponent(this.tableScroll, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)).addGap(15, 15, 15).addComponent(this.stopProgramCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(this.commentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        this.pack();
        this.commentField.bindListeners(this);
        // Error Found accepts a boolean output and Error Code a number output, both from the
        // dialog's tag lookup.
        this.errorFoundField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
        this.errorFoundField.setName("Error Found");
        this.errorCodeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
        this.errorCodeField.setName("Error Code");
        // initTable runs before loadFields, so the table already has its column controls and
        // widths when the field map is loaded.
        this.initTable();
        // Keys and controls pair by column: "OutputBit" with errorFoundField, "ErrRecord" with
        // errorCodeField, "StopProgOpt" with the check box and "InputTable" with the table.
        Object[][] fieldMap = new Object[][]{{"Comment", "OutputBit", "ErrRecord", "StopProgOpt", "InputTable"}, {this.commentField, this.errorFoundField, this.errorCodeField, this.stopProgramCheckBox, this.recordTable}};
        this.loadFields(fieldMap);
        HelpManager.setToolTipForObject(this.commentField.getHelpButton(), this.instruction);
    }

    @Override
    protected final Collection getExtraItems()
    {
        return Arrays.asList(this.recordTable);
    }

    /**
     * Starts with the two error fields, then appends at most one combo box per table row.
     */
    @Override
    protected final Collection getItems()
    {
        ArrayList items = new ArrayList();
        items.add(this.errorFoundField);
        items.add(this.errorCodeField);
        // The table's value is cast to a Vector, and its size bounds the loop together with the
        // cap of eight: a shorter vector ends the loop early and rows past eight are never read.
        int rowCount = ((Vector)this.recordTable.getValue()).size();
        OperandComboBox tagItem = null;

        // When one side of a row is a valid operand, the other side is checked as a number input
        for (int row = 0; row < 8 && row < rowCount; ++row)
        {
            AdcDataOperand operand;
            // Column 1 is Tag and column 3 is Tag / Value. If Tag validates, the combo box
            // defaults to the Tag / Value cell; otherwise, if Tag / Value validates, it defaults
            // to the Tag cell. A row where both validate takes only the first branch, and a row
            // where neither does adds nothing.
            if ((operand = this.editedInstruction.validateDataOperand((AdcDataOperand)this.recordTable.getValueAt(row, 1))) != null)
            {
                (tagItem = new OperandComboBox()).setSources(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
                // Row numbers in names are 1-based: row index 2 gives "Tag/Value-Index 3", and the
                // other branch would give "Tag - Index 3".
                tagItem.setName("Tag/Value-" + "Index" + " " + (row + 1));
                tagItem.setDefaultValue(this.recordTable.getValueAt(row, 3));
                items.add(tagItem);
            }
            else if ((operand = this.editedInstruction.validateDataOperand((AdcDataOperand)this.recordTable.getValueAt(row, 3))) != null)
            {
                (tagItem = new OperandComboBox()).setSources(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
                tagItem.setName("Tag - " + "Index" + " " + (row + 1));
                tagItem.setDefaultValue(this.recordTable.getValueAt(row, 1));
                items.add(tagItem);
            }
        }

        return items;
    }

    /**
     * Collects the two error fields, then every operand from the Tag column followed by every
     * operand from the Tag / Value column; the Index and Condition columns add nothing.
     */
    @Override
    protected final Collection createItems()
    {
        ArrayList items = new ArrayList();
        items.add(this.errorFoundField);
        items.add(this.errorCodeField);
        items.addAll(this.recordTable.getColumnOperands(1));
        items.addAll(this.recordTable.getColumnOperands(3));
        return items;
    }

    private void initTable()
    {
        // The Condition column's combo box is filled from the instruction class's
        // conditionOperators and conditionCodes arrays.
        ValueComboBox conditionBox = new ValueComboBox();
        List operators = Arrays.asList(AdcInst_UDF.conditionOperators);
        List codes = Arrays.asList(AdcInst_UDF.conditionCodes);
        conditionBox.setItems(null, operators, codes);
        ValueControl[] controls;
        (controls = new ValueControl[4])[0] = new NumberField();
        controls[1] = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        controls[2] = conditionBox;
        controls[3] = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
        this.recordTable.setItems(controls);
        int totalWidth = 0;
        TableColumnModel columnModel;
        // Sums the preferred widths of all columns so they can be shared out in fixed proportions.
        Iterator columns = Collections.list((columnModel = this.recordTable.getColumnModel()).getColumns()).iterator();

        while (columns.hasNext())
        {
            totalWidth += ((TableColumn)columns.next()).getPreferredWidth();
        }

        // Division binds tighter than the shift, so each width is total / 5 doubled or quadrupled,
        // a 1:2:1:2 split. Columns summing to 300 give a fifth of 60, so widths of 120, 240, 120
        // and 240. Integer division drops the remainder first, so 302 gives the same widths.
        columnModel.getColumn(0).setPreferredWidth(totalWidth / 5 << 1);
        columnModel.getColumn(1).setPreferredWidth(totalWidth / 5 << 2);
        columnModel.getColumn(2).setPreferredWidth(totalWidth / 5 << 1);
        columnModel.getColumn(3).setPreferredWidth(totalWidth / 5 << 2);
        this.recordTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
}
