/*
 * Edits a drum instruction whose per-step outputs are set through an Outputs button column rather
 * than table columns. It has a step count spinner, a time base combo, a seven-column step table,
 * and typed operand fields for run cycles, initial step, current step, elapsed time, sequence
 * count and done. The constructor builds and lays out the components in a label column beside a
 * control column, fits the table with its own model, editors and renderers, and pairs components
 * with field names through loadFields. It then wires the repaint, mouse and checkbox listeners and
 * calls toggleEntryMode to set the first enabled state. isCellEnabled reads the spinner's current
 * value, and canEditCell gates editing with the same rule.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_TEDRUM;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import unnamed.BoolCheckBox;
import unnamed.ButtonCellEditor;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NamedTextField;
import unnamed.NumericSpinner;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.TedrumCellEditor;
import unnamed.TedrumCellRenderer;
import unnamed.TedrumEditorListener;
import unnamed.TedrumEditorMouseAdapter;
import unnamed.TedrumEditorRepaintListener;
import unnamed.TedrumTableModel;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;

/**
 * Editor dialog for the TEDRUM (time and event drum) instruction: a table of steps, each ending
 * after a duration, an event or both, with outputs set per step in the output dialog of the row.
 */
public class AdcInst_TEDRUM_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private NumericSpinner stepsSpinner;
	private JLabel stepsSpinnerLabel;
	private ValueComboBox timeBaseCombo;
	private JLabel timeBaseComboLabel;
	public JScrollPane displayPanel;
	private JLabel displayPanelLabel;
	private BoolCheckBox limitCyclesBox;
	private ValueBrowserField runCyclesField;
	private JLabel runCyclesFieldLabel;
	private BoolCheckBox initStepBox;
	private ValueBrowserField initStepField;
	private JLabel initStepFieldLabel;
	private BoolCheckBox disableLowStepsBox;
	private ValueBrowserField currentStepField;
	private JLabel currentStepFieldLabel;
	private ValueBrowserField elapsedTimeField;
	private JLabel elapsedTimeFieldLabel;
	private ValueBrowserField sequenceCountField;
	private JLabel sequenceCountFieldLabel;
	private ValueBrowserField doneField;
	private JLabel doneFieldLabel;
	/** The edited instruction; the output dialog of a row changes its output tables directly. */
	public AdcInst_TEDRUM instruction;
	/**
	 * One row per step in the columns Step, Outputs, Duration, Condition, Event, Disable and
	 * Comment.
	 */
	public EditableTable table;

	public AdcInst_TEDRUM_Editor(Frame owner, AdcInstruction instruction)
	{
		// The base dialog supplies the inherited tagLookup used by the operand fields and table
		// controls below.
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.stepsSpinner = new NumericSpinner();
		this.stepsSpinnerLabel = new JLabel("Number of Steps");
		this.timeBaseCombo = new ValueComboBox();
		this.timeBaseComboLabel = new JLabel("Time Base");
		this.displayPanel = new JScrollPane();
		this.displayPanelLabel = new JLabel("Steps");
		this.limitCyclesBox = new BoolCheckBox("Limit Cycles");
		this.runCyclesField = new ValueBrowserField();
		this.runCyclesFieldLabel = new JLabel("Run Cycles");
		this.initStepBox = new BoolCheckBox("Initial Step");
		this.initStepField = new ValueBrowserField();
		this.initStepFieldLabel = new JLabel("Step");
		this.disableLowStepsBox = new BoolCheckBox("Disable Low Steps");
		this.currentStepField = new ValueBrowserField();
		this.currentStepFieldLabel = new JLabel("Current Step");
		this.elapsedTimeField = new ValueBrowserField();
		this.elapsedTimeFieldLabel = new JLabel("Elapsed Time");
		this.sequenceCountField = new ValueBrowserField();
		this.sequenceCountFieldLabel = new JLabel("Sequence Count");
		this.doneField = new ValueBrowserField();
		this.doneFieldLabel = new JLabel("Done");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.stepsSpinnerLabel);
		controls.addComponent(this.stepsSpinner);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stepsSpinnerLabel).addComponent(this.stepsSpinner)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.timeBaseComboLabel);
		controls.addComponent(this.timeBaseCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.timeBaseComboLabel).addComponent(this.timeBaseCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.displayPanelLabel);
		controls.addComponent(this.displayPanel);
		// The table's scroll pane is fixed at 100 pixels high, so extra steps scroll inside it.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.displayPanelLabel).addComponent(this.displayPanel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Checkboxes have no label, so they take a control-only row.
		controls.addComponent(this.limitCyclesBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.limitCyclesBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.runCyclesFieldLabel);
		controls.addComponent(this.runCyclesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.runCyclesFieldLabel).addComponent(this.runCyclesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.initStepBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.initStepBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.initStepFieldLabel);
		controls.addComponent(this.initStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.initStepFieldLabel).addComponent(this.initStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.disableLowStepsBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.disableLowStepsBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.currentStepFieldLabel);
		controls.addComponent(this.currentStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.currentStepFieldLabel).addComponent(this.currentStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.elapsedTimeFieldLabel);
		controls.addComponent(this.elapsedTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.elapsedTimeFieldLabel).addComponent(this.elapsedTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sequenceCountFieldLabel);
		controls.addComponent(this.sequenceCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sequenceCountFieldLabel).addComponent(this.sequenceCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.doneFieldLabel);
		controls.addComponent(this.doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.doneFieldLabel).addComponent(this.doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label and control columns sit side by side, and the comment panel below them has a
		// preferred width of 300 and may grow without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Run cycles and the initial step take integer inputs; current step and sequence count are
		// integer outputs; elapsed time is a number output; done is a Boolean output.
		this.runCyclesField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.runCyclesField.setName("Run Cycles");
		this.initStepField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.initStepField.setName("Step");
		this.currentStepField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.currentStepField.setName("Current Step");
		this.elapsedTimeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.elapsedTimeField.setName("Elapsed Time");
		this.sequenceCountField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.sequenceCountField.setName("Sequence Count");
		this.doneField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.doneField.setName("Done");

		// The cast throws for any other instruction type; it precedes loadFields and the
		// listeners, which are all given this editor.
		this.instruction = (AdcInst_TEDRUM) instruction;
		// The spinner allows 1 to 200 steps.
		this.stepsSpinner.setMinimumValue(Integer.valueOf(1));
		this.stepsSpinner.setMaximumValue(Integer.valueOf(200));
		this.timeBaseCombo.setItems(null, Arrays.asList(AdcInst_TEDRUM.timeBaseTypeNames), Arrays.asList(AdcInst_TEDRUM.timeBaseTypeValues));

		// Columns: step, outputs button, duration, condition, event, disable, comment.
		this.table = new EditableTable();
		this.table.setModel(new TedrumTableModel(this, new Object[0][], new String[]{"Step", "Outputs", "Duration", "Condition", "Event", "Disable", "Comment"}));
		// Controls are indexed by column: Step and Outputs get none, Duration a number input,
		// Condition a combo of the instruction's condition names and values, Event a Boolean
		// input, Disable a checkbox, and Comment a text field.
		this.table.setItems(new ValueControl[]{null, null, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN)), new ValueComboBox(Arrays.asList(AdcInst_TEDRUM.conditionNames), Arrays.asList(AdcInst_TEDRUM.conditionValues)), new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN)), new BoolCheckBox(""), new NamedTextField()});
		// The Outputs column is edited through a ButtonCellEditor built on a JCheckBox and given
		// this editor.
		this.table.getColumnModel().getColumn(1).setCellEditor(new ButtonCellEditor(this, new JCheckBox()));
		// Duration and Event get editors wrapping fresh fields of the same types as their column
		// controls, and renderers bound to this editor.
		this.table.getColumnModel().getColumn(2).setCellEditor(new TedrumCellEditor(this, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN))));
		this.table.getColumnModel().getColumn(4).setCellEditor(new TedrumCellEditor(this, new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN))));
		this.table.getColumnModel().getColumn(2).setCellRenderer(new TedrumCellRenderer(this));
		this.table.getColumnModel().getColumn(4).setCellRenderer(new TedrumCellRenderer(this));
		this.displayPanel.setViewportView(this.table);

		// The 13 names pair by index with the 13 components; adding a field means adding to both
		// arrays at the same position.
		this.loadFields(new Object[][]{{"Comment", "NumberOfSteps", "TimeBaseType", "LimitCycles", "RunCycles", "InitStepOption", "InitStep", "DisableLowSteps", "CurnStep", "ElapsedTime", "CurnSeqCount", "Done", "DrumTable"}, {this.commentPanel, this.stepsSpinner, this.timeBaseCombo, this.limitCyclesBox, this.runCyclesField, this.initStepBox, this.initStepField, this.disableLowStepsBox, this.currentStepField, this.elapsedTimeField, this.sequenceCountField, this.doneField, this.table}});

		// Cells of steps past the step count and of unused step parts are shown disabled, so the
		// table is repainted when the count or a condition changes.
		TedrumEditorRepaintListener repaintListener = new TedrumEditorRepaintListener(this);
		((JSpinner.DefaultEditor) this.stepsSpinner.getEditor()).getTextField().addPropertyChangeListener("value", repaintListener);
		// Starting or stopping a cell edit fires "tableCellEditor", so a committed condition
		// change repaints the table.
		this.table.addPropertyChangeListener("tableCellEditor", repaintListener);
		this.table.addMouseListener(new TedrumEditorMouseAdapter(this));
		TedrumEditorListener listener = new TedrumEditorListener(this);
		// Both checkboxes share one listener.
		this.limitCyclesBox.addActionListener(listener);
		this.initStepBox.addActionListener(listener);
		// Action listeners fire on later clicks, not on values set by loadFields, so this call
		// makes the enabled state match the loaded checkboxes.
		toggleEntryMode();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		ArrayList items = new ArrayList(Arrays.asList(new ModuleView[]{this.runCyclesField, this.initStepField, this.currentStepField, this.elapsedTimeField, this.sequenceCountField, this.doneField}));
		items.addAll(this.table.getColumnOperands(2));
		items.addAll(this.table.getColumnOperands(4));
		return items;
	}

	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.table});
	}

	/**
	 * The run cycles are entered only with Limit Cycles checked, the step only with Initial Step.
	 */
	public void toggleEntryMode()
	{
		// Each field and its label are enabled or disabled together.
		boolean limit = this.limitCyclesBox.isSelected();
		this.runCyclesField.setEnabled(limit);
		this.runCyclesFieldLabel.setEnabled(limit);
		boolean initStep = this.initStepBox.isSelected();
		this.initStepField.setEnabled(initStep);
		this.initStepFieldLabel.setEnabled(initStep);
	}

	/**
	 * A cell is in use when its step is within the step count; a step's duration is unused for
	 * the Event condition (1) and its event for the Duration condition (0).
	 */
	public static boolean isCellEnabled(AdcInst_TEDRUM_Editor editor, JTable table, int row, int column)
	{
		// Reads the spinner's live value, so rows past a newly typed count turn disabled on the
		// next repaint; with 4 steps, row 4 and later return false.
		if (row >= ((Number) editor.stepsSpinner.getValue()).intValue())
		{
			return false;
		}
		// Column 3 holds the condition code; a non-Integer value, such as null, counts as 0.
		Object condition = table.getValueAt(row, 3);
		int code = (condition instanceof Integer) ? ((Integer) condition).intValue() : 0;
		// Codes 2 and 3 enable both the Duration column (2) and the Event column (4); other
		// columns depend only on the step count.
		if (column == 2)
		{
			return code != 1;
		}
		if (column == 4)
		{
			return code != 0;
		}
		return true;
	}

	/**
	 * Only cells in use can be edited.
	 */
	public static boolean canEditCell(AdcInst_TEDRUM_Editor editor, JTable table, int row, int column)
	{
		// Editing follows the same rule as display, so a cell drawn disabled cannot be edited.
		return isCellEnabled(editor, table, row, column);
	}
}
