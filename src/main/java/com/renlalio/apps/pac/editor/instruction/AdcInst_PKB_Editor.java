/*
 * Builds the PKB editor dialog: a Bit/Input table above a labelled output field, with a comment
 * panel spanning the width below, all placed by one GroupLayout. The constructor creates the
 * controls, lays them out and packs. It then sets the table's column editors, types the output
 * field and registers the comment panel, table and output field with loadFields. createItems
 * reports the output field plus the table's Input operands, and getExtraItems reports the table
 * itself.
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
import unnamed.PkbInputTableModel;

/**
 * Editor dialog for the PKB instruction: packs 32 boolean inputs, one per table row, into the bits
 * of an integer output.
 */
public class AdcInst_PKB_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	public EditableTable inputTable;
	private JScrollPane inputTableScroll;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;

	public AdcInst_PKB_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.inputTable = new EditableTable();
		// The model starts with zero rows, and its header order makes column 1 the Input column
		// that createItems reads operands from.
		this.inputTable.setModel(new PkbInputTableModel(this, new Object[0][], new String[]{"Bit", "Input"}));
		this.inputTableScroll = new JScrollPane(this.inputTable);
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		controls.addComponent(this.inputTableScroll);
		rows.addComponent(this.inputTableScroll).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// Each vertical row is a baseline group of a label and its control, while the labels and
		// controls parallel groups stack those same components into the two horizontal columns.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally the labels column, a related gap and the controls column sit side by side,
		// and the comment panel spans beneath with 300 as preferred width and no upper limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Packing happens before the fields are typed and loaded, so the window size comes from
		// the controls as they are at this point.
		this.pack();
		this.commentPanel.bindListeners(this);

		this.inputTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// There is one entry per column: null for Bit, and for Input a browser field limited by a
		// BOOLEAN_IN type map.
		this.inputTable.setItems(new ValueControl[]{null, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN))});
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.outputField.setName("Output");

		// The two rows are matched by index, so each property name must sit at the same position
		// as its control.
		this.loadFields(new Object[][]{{"Comment", "InputTable", "Output"}, {this.commentPanel, this.inputTable, this.outputField}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.inputTable});
	}

	@Override
	protected Collection createItems()
	{
		List items = new ArrayList();
		items.add(this.outputField);
		// The output field comes first, then every operand of column 1; the Bit column adds
		// nothing.
		items.addAll(this.inputTable.getColumnOperands(1));
		return items;
	}
}
