/*
 * Builds the PKS editor: an Inputs table of AdcInst_PKS.NUM_INPUTS rows with Input, Length and
 * Decimals columns, a destination string field and a comment panel, laid out in one GroupLayout.
 * After layout and pack, the constructor types the destination field, creates the table with its
 * per-column editors, places it in the scroll pane and registers the controls with loadFields.
 * Only then does it add one PksEditorCellListener to the cell editor of each of the three columns.
 * cellEditingStopped clears the length and decimals of rows without an input, and createItems and
 * getExtraItems report the operands and the table.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_PKS;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumberField;
import unnamed.PksEditorCellListener;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;

/**
 * Editor dialog for the PKS instruction: packs up to 16 inputs, each with a length and an
 * optional number of decimals, into a destination string.
 */
public class AdcInst_PKS_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private JScrollPane tableScrollPane;
	private JLabel tableScrollPaneLabel;
	private ValueBrowserField destField;
	private JLabel destFieldLabel;
	private EditableTable inputTable;

	public AdcInst_PKS_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		// The scroll pane is created empty because the table does not exist yet; the table becomes
		// its view after its model and editors are set.
		this.tableScrollPane = new JScrollPane();
		this.tableScrollPaneLabel = new JLabel("Inputs");
		this.destField = new ValueBrowserField();
		this.destFieldLabel = new JLabel("Destination String");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.tableScrollPaneLabel);
		controls.addComponent(this.tableScrollPane);
		// The table's scroll pane gets a fixed preferred height of 100 in its row.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableScrollPaneLabel).addComponent(this.tableScrollPane, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.destFieldLabel);
		controls.addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destFieldLabel).addComponent(this.destField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		this.destField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.STRING_OUT));
		this.destField.setName("Destination String");

		// Columns: input value, length, decimals; one row per input.
		this.inputTable = new EditableTable();
		// new Object[NUM_INPUTS][3] gives NUM_INPUTS rows whose three cells all start null, which
		// cellEditingStopped reads as rows with no input.
		this.inputTable.setModel(new DefaultTableModel(new Object[AdcInst_PKS.NUM_INPUTS][3], new String[]{"Input", "Length", "Decimals"}));
		// The editors by column are any input tag for Input, an integer input tag for Length and a
		// plain number for Decimals.
		this.inputTable.setItems(new ValueControl[]{new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN)), new NumberField()});
		this.tableScrollPane.setViewportView(this.inputTable);

		this.loadFields(new Object[][]{{"Comment", "DestString", "InputTable"}, {this.commentPanel, this.destField, this.inputTable}});

		PksEditorCellListener listener = new PksEditorCellListener(this);
		// This reads each column's own cell editor, so it runs after setModel and setItems; the
		// bound 3 matches the three model columns.
		for (int column = 0; column < 3; column++)
		{
			this.inputTable.getColumnModel().getColumn(column).getCellEditor().addCellEditorListener(listener);
		}

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The destination comes first, then the Input operands and the Length operands; the
		// Decimals column is not included.
		ArrayList items = new ArrayList(Arrays.asList(new ModuleView[]{this.destField}));
		items.addAll(this.inputTable.getColumnOperands(0));
		items.addAll(this.inputTable.getColumnOperands(1));
		return items;
	}

	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.inputTable});
	}

	/**
	 * A row without an input keeps no length and no decimals, as the instruction stores them.
	 */
	public void cellEditingStopped()
	{
		// Each call checks every row. For example, a row whose Input was cleared while holding
		// Length 8 and Decimals 2 ends with both set to null, and rows with an input are left as
		// they are.
		for (int row = 0; row < this.inputTable.getRowCount(); row++)
		{
			if (this.inputTable.getValueAt(row, 0) == null)
			{
				this.inputTable.setValueAt(null, row, 1);
				this.inputTable.setValueAt(null, row, 2);
			}
		}
	}
}
