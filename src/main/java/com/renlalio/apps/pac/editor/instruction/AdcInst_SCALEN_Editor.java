/*
 * Builds the editor dialog for a table-driven scaling instruction. It has a numeric input field, a
 * numeric output field, a two-column table pairing input values with desired outputs, and a
 * comment panel with the dialog's buttons. After layout and pack, the constructor types the two
 * operand fields, gives each table column a NUMBER_IN editor, and binds every control to its
 * instruction key through loadFields. The overridden hooks report the plain fields, the table as
 * an extra item, and all operands including the table's columns. Validity rests only on the
 * table's rows being complete.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;
import unnamed.ValuedButtonGroup;
import unnamed.EditableTable;
import unnamed.ValueControl;

public class AdcInst_SCALEN_Editor extends InstructionDialog {
	
	/**
	 * Create the instruction's editor dialog.
	 * @param owner The parent frame this dialog is associated with.
	 * @param inst The instruction being edited.
	 */
	public AdcInst_SCALEN_Editor(Frame owner, AdcInstruction inst) {
		super(owner, inst);
		
		new ValuedButtonGroup();
		buttonPanel5 = new CommentPanel();
		inputLabel = new JLabel();
		outputLabel = new JLabel();
		scrollPane = new JScrollPane();
		dataTable = new EditableTable();
		input = new ValueBrowserField();
		output = new ValueBrowserField();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		inputLabel.setText("Input");

		outputLabel.setText("Output");

		// The model starts with 16 rows of two null cells under the headers Input value and
		// Desired Output.
		dataTable.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
				{null, null},
			},
			new String [] {
				"Input value", "Desired Output"
			}
		));
		// The table lives inside the scroll pane, so the layout places scrollPane rather than
		// dataTable.
		scrollPane.setViewportView(dataTable);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane is fixed at 311 pixels wide, with a stretchable gap of at least 247
		// pixels to its right. The comment panel prefers 548 pixels, and the gap between the input
		// pair and the output pair grows from 158 pixels.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
					.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 311, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(247, Short.MAX_VALUE))
					.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(Alignment.TRAILING)
							.addComponent(buttonPanel5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
							.addGroup(layout.createSequentialGroup()
								.addComponent(inputLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED, 158, Short.MAX_VALUE)
								.addComponent(outputLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(output, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap())))
		);
		// From top to bottom: the input and output row, 21 pixels, the table fixed at 279 pixels
		// tall, 26 pixels, then the comment panel.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.BASELINE)
					.addComponent(inputLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
					.addComponent(input, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(output, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(outputLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE))
				.addGap(21)
				.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
				.addGap(26)
				.addComponent(buttonPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		pack();
		
		// Bind all listeners for default functionality
		buttonPanel5.bindListeners(this);

		// Configure each of this instruction's operands
		input.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		input.setName("Input");

		output.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		output.setName("Output");

		dataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// One numeric input editor per table column
		ValueControl[] columnEditors = new ValueControl[2];
		// Both columns get a NUMBER_IN editor, including the Desired Output column, and both
		// editors use the same tagLookup as the operand fields.
		columnEditors[0] = new ValueBrowserField(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		columnEditors[1] = new ValueBrowserField(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		// The editors are passed in column order: index 0 edits Input value and index 1 edits
		// Desired Output.
		dataTable.setItems(columnEditors);
		
		// Load the passed in instruction into the dialog's controls
		loadFields(new Object[][] {
			{ "Comment",			"Input",		  "DataTable",    "Output" },
			{ buttonPanel5,		input,			dataTable,		  output }
		});

		HelpManager.setToolTipForObject(buttonPanel5.getHelpButton(), instruction);
	}

	/**
	 * Reports the table separately; getItems below lists only the two operand fields.
	 */
	@Override
	protected final Collection getExtraItems() {
		return Arrays.asList(dataTable);
	}

	@Override
	protected final Collection getItems() {
		return Arrays.asList(new ModuleView[] { input, output });
	}

	/**
	 * Collects input and output first, then the operands from column 0, then those from column 1.
	 * This ArrayList can be changed, unlike the fixed-size lists the other hooks return.
	 */
	@Override
	protected final Collection createItems() {
		ArrayList items = new ArrayList();
		items.add(input);
		items.add(output);
		items.addAll(dataTable.getColumnOperands(0));
		items.addAll(dataTable.getColumnOperands(1));
		return items;
	}

	/**
	 * The dialog's input is valid exactly when the inherited checkRowsComplete accepts the table;
	 * input and output are not checked here.
	 */
	@Override
	protected final boolean isInputValid() {
		return checkRowsComplete(dataTable);
	}

	private CommentPanel buttonPanel5;
	private ValueBrowserField input;
	/**
	 * Scaling table, returned on its own by getExtraItems and read column by column in
	 * createItems.
	 */
	private EditableTable dataTable;
	private JScrollPane scrollPane;
	private JLabel inputLabel;
	private ValueBrowserField output;
	private JLabel outputLabel;
}
