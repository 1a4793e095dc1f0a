/*
 * Builds a dialog for a ramp/soak step table: a step-count spinner limited to 1 through 16, a
 * time-unit combo, an editable table with set point, ramp time and soak time per step, and four
 * output fields. The constructor lays out label/control rows with the comment panel below and
 * installs a cell editor for each operand column. It then binds the controls to operand keys
 * through loadFields. Finally it registers RpsSpinnerListener on the spinner and calls
 * updateTable, so the number of table rows follows the step count. createItems collects the
 * operand controls from the three editable columns plus the outputs, while getExtraItems reports
 * the table on its own.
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
import unnamed.NumericSpinner;
import unnamed.EditableTable;
import java.util.ArrayList;
import java.util.List;
import unnamed.ValueComboBox;
import com.renlalio.common.model.instruction.AdcInst_RPS;
import javax.swing.table.DefaultTableModel;
import unnamed.RpsSpinnerListener;
import unnamed.RpsTableModel;

/**
 * Editor dialog for the RPS instruction: a ramp/soak profile of up to 16 steps, each with a set
 * point, a ramp time and a soak time in the chosen time unit. The table shows as many steps as the
 * step count.
 */
public class AdcInst_RPS_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Public, unlike the other controls; updateTable reads its value as the row count.
	 */
	public NumericSpinner stepsSpinner;
	private JLabel stepsSpinnerLabel;
	private ValueComboBox tableUnitCombo;
	private JLabel tableUnitComboLabel;
	public EditableTable editableTable;
	private JScrollPane editableTableScroll;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;
	private ValueBrowserField currentStepField;
	private JLabel currentStepFieldLabel;
	private ValueBrowserField elapsedStepField;
	private JLabel elapsedStepFieldLabel;
	private ValueBrowserField completeField;
	private JLabel completeFieldLabel;

	public AdcInst_RPS_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.stepsSpinner = new NumericSpinner();
		this.stepsSpinnerLabel = new JLabel("Number of Steps");
		// The combo is built from AdcInst_RPS's timebaseUnits and timebaseOrder arrays, passed in
		// as lists in that order.
		this.tableUnitCombo = new ValueComboBox(Arrays.asList(AdcInst_RPS.timebaseUnits), Arrays.asList(AdcInst_RPS.timebaseOrder));
		this.tableUnitComboLabel = new JLabel("Time Units of Table");
		this.editableTable = new EditableTable();
		// The model starts with no rows and four columns. updateTable casts it to
		// DefaultTableModel, so any replacement model must extend that class.
		this.editableTable.setModel(new RpsTableModel(this, new Object[0][], new String[]{"Step", "Set Point", "Ramp Time", "Soak Time"}));
		this.editableTableScroll = new JScrollPane(this.editableTable);
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");
		this.currentStepField = new ValueBrowserField();
		this.currentStepFieldLabel = new JLabel("Current Step Number");
		this.elapsedStepField = new ValueBrowserField();
		this.elapsedStepFieldLabel = new JLabel("Elapsed Time in Step");
		this.completeField = new ValueBrowserField();
		this.completeFieldLabel = new JLabel("Complete");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.stepsSpinnerLabel);
		controls.addComponent(this.stepsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stepsSpinnerLabel).addComponent(this.stepsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.tableUnitComboLabel);
		controls.addComponent(this.tableUnitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tableUnitComboLabel).addComponent(this.tableUnitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The table's scroll pane has no label and is added at default sizes, unlike the
		// fixed-size fields, so it can grow with the dialog.
		controls.addComponent(this.editableTableScroll);
		rows.addComponent(this.editableTableScroll).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.currentStepFieldLabel);
		controls.addComponent(this.currentStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.currentStepFieldLabel).addComponent(this.currentStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.elapsedStepFieldLabel);
		controls.addComponent(this.elapsedStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.elapsedStepFieldLabel).addComponent(this.elapsedStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.completeFieldLabel);
		controls.addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.completeFieldLabel).addComponent(this.completeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// These bounds cap the table at 1 to 16 rows, because updateTable uses the spinner value
		// directly as the row count.
		this.stepsSpinner.setMinimumValue(Integer.valueOf(1));
		this.stepsSpinner.setMaximumValue(Integer.valueOf(16));
		this.editableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// One entry per column: null for the Step column, which holds step numbers and has no
		// operand editor, and a NUMBER_IN browser field for each of set point, ramp time and soak
		// time.
		this.editableTable.setItems(new ValueControl[]{null, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN))});
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.outputField.setName("Output");
		// The current step is INTEGER_OUT, while the other numeric outputs are NUMBER_OUT.
		this.currentStepField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.currentStepField.setName("Current Step Number");
		this.elapsedStepField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.elapsedStepField.setName("Elapsed Time in Step");
		this.completeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.completeField.setName("Complete");

		// The two rows are matched by index, so "RampSoakTable" binds editableTable and
		// "NbrOfSteps" binds the spinner. Both rows must be reordered together.
		this.loadFields(new Object[][]{{"Comment", "NbrOfSteps", "TableUnit", "RampSoakTable", "Output", "CurrentStep", "ElapsedStep", "CompleteBit"}, {this.commentPanel, this.stepsSpinner, this.tableUnitCombo, this.editableTable, this.outputField, this.currentStepField, this.elapsedStepField, this.completeField}});

		// updateTable runs once after loadFields, so the empty initial model is sized to the
		// loaded step count. The listener handles later changes.
		this.stepsSpinner.addChangeListener(new RpsSpinnerListener(this));
		updateTable(this.editableTable);

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection getExtraItems()
	{
		// The table is reported here on its own. Its cell operands go through createItems instead.
		return Arrays.asList(new EditableTable[]{this.editableTable});
	}

	@Override
	protected Collection createItems()
	{
		// Operands are gathered column by column: every column 1 entry, then column 2, then column
		// 3, followed by the four outputs. Column 0 is skipped because it has no editor.
		List items = new ArrayList();
		items.addAll(this.editableTable.getColumnOperands(1));
		items.addAll(this.editableTable.getColumnOperands(2));
		items.addAll(this.editableTable.getColumnOperands(3));
		items.add(this.outputField);
		items.add(this.currentStepField);
		items.add(this.elapsedStepField);
		items.add(this.completeField);
		return items;
	}

	/**
	 * Shows as many rows as the step count: rows past it are removed, and new rows get their step
	 * number.
	 */
	public void updateTable(EditableTable table)
	{
		// Editing is stopped before resizing, so a pending cell value is written back while its
		// row still exists. Otherwise the edit could target a row that setRowCount has just
		// removed.
		if (table.isEditing())
		{
			table.getCellEditor().stopCellEditing();
		}
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		int steps = ((Number) this.stepsSpinner.getValue()).intValue();
		// DefaultTableModel drops rows past the count and appends rows filled with nulls. For
		// example, going from 3 to 5 adds rows 3 and 4 empty, and going from 5 to 2 removes rows 2
		// to 4.
		model.setRowCount(steps);
		// Every row's Step cell is rewritten with a 1-based number, row 0 shows 1 and row 15 shows
		// 16, so new rows get their number and existing rows keep the sequence.
		for (int row = 0; row < steps; row++)
		{
			model.setValueAt(Integer.valueOf(row + 1), row, 0);
		}
	}
}
