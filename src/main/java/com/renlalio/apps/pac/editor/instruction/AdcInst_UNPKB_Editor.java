/*
 * Builds the editor dialog for an unpack instruction that has one integer input, a swap check box,
 * and an output table whose Output column holds a boolean destination per row. The table starts
 * with no rows; its columns are Bit and Output, and setItems assigns a typed field only to the
 * Output entry. loadFields receives the table alongside the other controls, getExtraItems reports
 * the table, and createItems combines the input field with the operands taken from table column 1.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueControl;
import unnamed.EditableTable;
import java.util.ArrayList;
import java.util.List;
import unnamed.UnpkbTableModel;

/**
 * Editor dialog for the UNPKB instruction: unpacks the bits of an integer input into 32 boolean
 * outputs, one per table row, optionally swapping the high and low words.
 */
public class AdcInst_UNPKB_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField inputField;
	private JLabel inputFieldLabel;
	private BoolCheckBox swapBox;
	/**
	 * Public, unlike the other controls.
	 */
	public EditableTable outputTable;
	private JScrollPane outputTableScroll;

	public AdcInst_UNPKB_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.inputField = new ValueBrowserField();
		this.inputFieldLabel = new JLabel("Input");
		this.swapBox = new BoolCheckBox("Swap High/Low");
		this.outputTable = new EditableTable();
		// The model starts with zero rows and the two headers Bit (column 0) and Output (column
		// 1), and it is given this dialog.
		this.outputTable.setModel(new UnpkbTableModel(this, new Object[0][], new String[]{"Bit", "Output"}));
		this.outputTableScroll = new JScrollPane(this.outputTable);

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.inputFieldLabel);
		controls.addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputFieldLabel).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.swapBox);
		rows.addComponent(this.swapBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The scroll pane rather than the bare table is added to the layout, so a long list of
		// rows scrolls inside the dialog.
		controls.addComponent(this.outputTableScroll);
		rows.addComponent(this.outputTableScroll).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.inputField.setName("Input");
		this.outputTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// One entry per column in header order: Bit gets null and Output gets a field typed
		// BOOLEAN_OUT.
		this.outputTable.setItems(new ValueControl[]{null, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT))});

		// Keys and controls line up by index, so "OutputTable" pairs with outputTable.
		this.loadFields(new Object[][]{{"Comment", "Input", "SwapHighLow", "OutputTable"}, {this.commentPanel, this.inputField, this.swapBox, this.outputTable}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.outputTable});
	}

	@Override
	protected Collection createItems()
	{
		List items = new ArrayList();
		items.add(this.inputField);
		// Column 1 is the Output column, so the item list is the input field followed by the
		// operands from that column.
		items.addAll(this.outputTable.getColumnOperands(1));
		return items;
	}
}
