/*
 * Edits a drum instruction with sixteen Boolean outputs in one dialog: a step count spinner, a
 * time base combo, a 20-column step table and typed operand fields for initial step, current step,
 * elapsed time, done and each output. The constructor builds every component, lays them out as a
 * label column beside a control column with one row per control, and types each operand field. It
 * then configures the table and pairs every component with a field name through loadFields.
 * createItems and getExtraItems hand the operand fields, the table's operand cells and the table
 * itself to InstructionDialog. isCellEnabled judges each table cell from the instruction's step
 * count and the row's condition, and saveTableData copies the table back into the instruction.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInst_TDRUM;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.EditableTable;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.NumericSpinner;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.TdrumOperandRenderer;
import unnamed.TdrumRepaintListener;
import unnamed.TdrumStepsListener;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import unnamed.ValueControl;

/**
 * Editor dialog for the TDRUM (time drum) instruction: a table of steps setting 16 outputs,
 * each step ending after a duration, an event or both.
 */
public class AdcInst_TDRUM_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	public NumericSpinner stepsSpinner;
	private JLabel stepsSpinnerLabel;
	private ValueComboBox timeBaseCombo;
	private JLabel timeBaseComboLabel;
	/**
	 * Scroll pane whose viewport is set to the drum table once the table is built.
	 */
	public JScrollPane displayPanel;
	private JLabel displayPanelLabel;
	private BoolCheckBox initStepBox;
	private ValueBrowserField initStepField;
	private JLabel initStepFieldLabel;
	private BoolCheckBox disableLowStepsBox;
	private ValueBrowserField stepNumberField;
	private JLabel stepNumberFieldLabel;
	private ValueBrowserField elapsedTimeField;
	private JLabel elapsedTimeFieldLabel;
	private ValueBrowserField doneField;
	private JLabel doneFieldLabel;
	private ValueBrowserField output1Field;
	private JLabel output1FieldLabel;
	private ValueBrowserField output2Field;
	private JLabel output2FieldLabel;
	private ValueBrowserField output3Field;
	private JLabel output3FieldLabel;
	private ValueBrowserField output4Field;
	private JLabel output4FieldLabel;
	private ValueBrowserField output5Field;
	private JLabel output5FieldLabel;
	private ValueBrowserField output6Field;
	private JLabel output6FieldLabel;
	private ValueBrowserField output7Field;
	private JLabel output7FieldLabel;
	private ValueBrowserField output8Field;
	private JLabel output8FieldLabel;
	private ValueBrowserField output9Field;
	private JLabel output9FieldLabel;
	private ValueBrowserField output10Field;
	private JLabel output10FieldLabel;
	private ValueBrowserField output11Field;
	private JLabel output11FieldLabel;
	private ValueBrowserField output12Field;
	private JLabel output12FieldLabel;
	private ValueBrowserField output13Field;
	private JLabel output13FieldLabel;
	private ValueBrowserField output14Field;
	private JLabel output14FieldLabel;
	private ValueBrowserField output15Field;
	private JLabel output15FieldLabel;
	private ValueBrowserField output16Field;
	private JLabel output16FieldLabel;
	/** The edited instruction; the step count listener stores the step count in it directly. */
	public AdcInst_TDRUM instruction;
	/**
	 * One row per step across 20 columns; its value is stored into the instruction as a Vector by
	 * saveTableData.
	 */
	private EditableTable drumTable;

	/**
	 * Every component is created before the layout refers to it, and the layout is packed before
	 * the operand fields are typed and the table is filled.
	 */
	public AdcInst_TDRUM_Editor(Frame owner, AdcInstruction instruction)
	{
		// The base dialog supplies the inherited tagLookup that every operand field and table
		// operand control below is built with.
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.stepsSpinner = new NumericSpinner();
		this.stepsSpinnerLabel = new JLabel("Number of Steps");
		this.timeBaseCombo = new ValueComboBox();
		this.timeBaseComboLabel = new JLabel("Time Base");
		this.displayPanel = new JScrollPane();
		this.displayPanelLabel = new JLabel("Steps");
		this.initStepBox = new BoolCheckBox("Initial Step");
		this.initStepField = new ValueBrowserField();
		this.initStepFieldLabel = new JLabel("Step");
		this.disableLowStepsBox = new BoolCheckBox("Disable Low Steps");
		this.stepNumberField = new ValueBrowserField();
		this.stepNumberFieldLabel = new JLabel("Current Step");
		this.elapsedTimeField = new ValueBrowserField();
		this.elapsedTimeFieldLabel = new JLabel("Elapsed Time");
		this.doneField = new ValueBrowserField();
		this.doneFieldLabel = new JLabel("Done");
		this.output1Field = new ValueBrowserField();
		this.output1FieldLabel = new JLabel("Output 1");
		this.output2Field = new ValueBrowserField();
		this.output2FieldLabel = new JLabel("Output 2");
		this.output3Field = new ValueBrowserField();
		this.output3FieldLabel = new JLabel("Output 3");
		this.output4Field = new ValueBrowserField();
		this.output4FieldLabel = new JLabel("Output 4");
		this.output5Field = new ValueBrowserField();
		this.output5FieldLabel = new JLabel("Output 5");
		this.output6Field = new ValueBrowserField();
		this.output6FieldLabel = new JLabel("Output 6");
		this.output7Field = new ValueBrowserField();
		this.output7FieldLabel = new JLabel("Output 7");
		this.output8Field = new ValueBrowserField();
		this.output8FieldLabel = new JLabel("Output 8");
		this.output9Field = new ValueBrowserField();
		this.output9FieldLabel = new JLabel("Output 9");
		this.output10Field = new ValueBrowserField();
		this.output10FieldLabel = new JLabel("Output 10");
		this.output11Field = new ValueBrowserField();
		this.output11FieldLabel = new JLabel("Output 11");
		this.output12Field = new ValueBrowserField();
		this.output12FieldLabel = new JLabel("Output 12");
		this.output13Field = new ValueBrowserField();
		this.output13FieldLabel = new JLabel("Output 13");
		this.output14Field = new ValueBrowserField();
		this.output14FieldLabel = new JLabel("Output 14");
		this.output15Field = new ValueBrowserField();
		this.output15FieldLabel = new JLabel("Output 15");
		this.output16Field = new ValueBrowserField();
		this.output16FieldLabel = new JLabel("Output 16");

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		// Two parallel groups form the horizontal columns (labels, controls) and one sequential
		// group stacks the rows vertically; each row is a baseline-aligned pair of a label and its
		// control.
		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.stepsSpinnerLabel);
		controls.addComponent(this.stepsSpinner);
		// Each row pattern repeats: the label joins the label column, the control joins the
		// control column, and both join one baseline row followed by a related gap.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stepsSpinnerLabel).addComponent(this.stepsSpinner)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.timeBaseComboLabel);
		// PREFERRED_SIZE as minimum and maximum pins the combo at its preferred size, so it
		// neither stretches nor shrinks.
		controls.addComponent(this.timeBaseCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.timeBaseComboLabel).addComponent(this.timeBaseCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.displayPanelLabel);
		controls.addComponent(this.displayPanel);
		// The scroll pane's height is fixed at 100 pixels, so steps beyond that height scroll
		// inside it.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.displayPanelLabel).addComponent(this.displayPanel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Checkboxes have no label, so they join only the control column and take a row of their
		// own.
		controls.addComponent(this.initStepBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.initStepBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.initStepFieldLabel);
		controls.addComponent(this.initStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.initStepFieldLabel).addComponent(this.initStepField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		controls.addComponent(this.disableLowStepsBox);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.disableLowStepsBox)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.stepNumberFieldLabel);
		controls.addComponent(this.stepNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.stepNumberFieldLabel).addComponent(this.stepNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.elapsedTimeFieldLabel);
		controls.addComponent(this.elapsedTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.elapsedTimeFieldLabel).addComponent(this.elapsedTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.doneFieldLabel);
		controls.addComponent(this.doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.doneFieldLabel).addComponent(this.doneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output1FieldLabel);
		controls.addComponent(this.output1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output1FieldLabel).addComponent(this.output1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output2FieldLabel);
		controls.addComponent(this.output2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output2FieldLabel).addComponent(this.output2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output3FieldLabel);
		controls.addComponent(this.output3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output3FieldLabel).addComponent(this.output3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output4FieldLabel);
		controls.addComponent(this.output4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output4FieldLabel).addComponent(this.output4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output5FieldLabel);
		controls.addComponent(this.output5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output5FieldLabel).addComponent(this.output5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output6FieldLabel);
		controls.addComponent(this.output6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output6FieldLabel).addComponent(this.output6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output7FieldLabel);
		controls.addComponent(this.output7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output7FieldLabel).addComponent(this.output7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output8FieldLabel);
		controls.addComponent(this.output8Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output8FieldLabel).addComponent(this.output8Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output9FieldLabel);
		controls.addComponent(this.output9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output9FieldLabel).addComponent(this.output9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output10FieldLabel);
		controls.addComponent(this.output10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output10FieldLabel).addComponent(this.output10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output11FieldLabel);
		controls.addComponent(this.output11Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output11FieldLabel).addComponent(this.output11Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output12FieldLabel);
		controls.addComponent(this.output12Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output12FieldLabel).addComponent(this.output12Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output13FieldLabel);
		controls.addComponent(this.output13Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output13FieldLabel).addComponent(this.output13Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output14FieldLabel);
		controls.addComponent(this.output14Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output14FieldLabel).addComponent(this.output14Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output15FieldLabel);
		controls.addComponent(this.output15Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output15FieldLabel).addComponent(this.output15Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.output16FieldLabel);
		controls.addComponent(this.output16Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.output16FieldLabel).addComponent(this.output16Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally, the label and control columns sit side by side, and the comment panel
		// spans below them with a preferred width of 300 that may grow without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically, all rows are followed by a fixed 18-pixel gap and then the comment panel at
		// its preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// pack sizes the dialog to the preferred sizes that the groups above produce.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Each operand field gets the dialog's tag lookup and the data type it accepts: integer
		// input for the initial step, integer output for the current step, number output for
		// elapsed time, and Boolean output for done and every output.
		this.initStepField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.initStepField.setName("Step");
		this.stepNumberField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_OUT));
		this.stepNumberField.setName("Current Step");
		this.elapsedTimeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.elapsedTimeField.setName("Elapsed Time");
		this.doneField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.doneField.setName("Done");
		this.output1Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output1Field.setName("Output 1");
		this.output2Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output2Field.setName("Output 2");
		this.output3Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output3Field.setName("Output 3");
		this.output4Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output4Field.setName("Output 4");
		this.output5Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output5Field.setName("Output 5");
		this.output6Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output6Field.setName("Output 6");
		this.output7Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output7Field.setName("Output 7");
		this.output8Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output8Field.setName("Output 8");
		this.output9Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output9Field.setName("Output 9");
		this.output10Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output10Field.setName("Output 10");
		this.output11Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output11Field.setName("Output 11");
		this.output12Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output12Field.setName("Output 12");
		this.output13Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output13Field.setName("Output 13");
		this.output14Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output14Field.setName("Output 14");
		this.output15Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output15Field.setName("Output 15");
		this.output16Field.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.output16Field.setName("Output 16");

		// The cast fails with a ClassCastException for any other instruction type; it must come
		// before the renderers and listeners below, since isCellEnabled reads editor.instruction.
		this.instruction = (AdcInst_TDRUM) instruction;
		// The spinner allows 1 to 200 steps.
		this.stepsSpinner.setMinimumValue(Integer.valueOf(1));
		this.stepsSpinner.setMaximumValue(Integer.valueOf(200));
		// The combo shows the instruction's time base labels and holds the matching code at the
		// same index.
		this.timeBaseCombo.setItems(null, Arrays.asList(AdcInst_TDRUM.timeBaseTypeLabels), Arrays.asList(AdcInst_TDRUM.timeBaseTypeCodes));

		// Columns: step, outputs 1 to 16 (checked while on in the step), duration, condition, event.
		this.drumTable = new EditableTable();
		// The model starts with no rows; it is paired with the DrumTable field in loadFields
		// below.
		this.drumTable.setModel(new DefaultTableModel(new Object[0][], new String[]{"Step", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "Duration", "Condition", "Event"})
		{
			@Override
			public Class getColumnClass(int column)
			{
				// Declaring Boolean.class makes JTable draw and edit output columns 1 to 16 as
				// checkboxes; for example, column 5 is Boolean, while column 17 (duration) and
				// column 0 (step) are Object.
				return (column >= 1 && column <= 16) ? Boolean.class : Object.class;
			}

			@Override
			public boolean isCellEditable(int row, int column)
			{
				// Only column 0, the step number, is read-only; this check does not look at the
				// step count or the condition.
				return column > 0;
			}
		});
		// The array is indexed by column; entries 0 to 16 stay null, so only the duration,
		// condition and event columns get a control.
		ValueControl[] columnItems = new ValueControl[20];
		columnItems[17] = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		// Condition codes 0 to 3 line up with the instruction's condition labels; isCellEnabled
		// gives codes 0 and 1 a special meaning.
		columnItems[18] = new ValueComboBox(Arrays.asList(AdcInst_TDRUM.conditionTypeLabels), Arrays.asList(new Integer[]{0, 1, 2, 3}));
		columnItems[19] = new ValueBrowserField(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_IN));
		this.drumTable.setItems(columnItems);
		// The duration and event columns share one renderer class, and each renderer is given this
		// editor.
		this.drumTable.getColumnModel().getColumn(17).setCellRenderer(new TdrumOperandRenderer(this));
		this.drumTable.getColumnModel().getColumn(19).setCellRenderer(new TdrumOperandRenderer(this));
		this.displayPanel.setViewportView(this.drumTable);

		// Names in the first array pair by index with components in the second; both hold 26
		// entries, so a new field needs an entry at the same position in each.
		this.loadFields(new Object[][]{{"Comment", "NumberOfSteps", "TimeBaseType", "InitStepOption", "InitStep", "DisableLowSteps", "StepNumber", "ElapsedTime", "Done", "Output1", "Output2", "Output3", "Output4", "Output5", "Output6", "Output7", "Output8", "Output9", "Output10", "Output11", "Output12", "Output13", "Output14", "Output15", "Output16", "DrumTable"}, {this.commentPanel, this.stepsSpinner, this.timeBaseCombo, this.initStepBox, this.initStepField, this.disableLowStepsBox, this.stepNumberField, this.elapsedTimeField, this.doneField, this.output1Field, this.output2Field, this.output3Field, this.output4Field, this.output5Field, this.output6Field, this.output7Field, this.output8Field, this.output9Field, this.output10Field, this.output11Field, this.output12Field, this.output13Field, this.output14Field, this.output15Field, this.output16Field, this.drumTable}});

		// Registered after loadFields, so setting the loaded step count does not reach this
		// listener.
		this.stepsSpinner.addChangeListener(new TdrumStepsListener(this));
		// Cells of steps past the step count and of unused step parts are shown disabled, so the
		// table is repainted when the count or a condition changes.
		TdrumRepaintListener repaintListener = new TdrumRepaintListener(this);
		((JSpinner.DefaultEditor) this.stepsSpinner.getEditor()).getTextField().addPropertyChangeListener("value", repaintListener);
		// JTable fires "tableCellEditor" when editing of a cell starts or stops, so the table
		// repaints once a condition edit is committed.
		this.drumTable.addPropertyChangeListener("tableCellEditor", repaintListener);

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Collects every operand the dialog refers to: the twenty fixed fields first, then the
	 * duration cells, then the event cells.
	 */
	@Override
	protected Collection createItems()
	{
		ArrayList items = new ArrayList(Arrays.asList(new ModuleView[]{this.initStepField, this.stepNumberField, this.elapsedTimeField, this.doneField, this.output1Field, this.output2Field, this.output3Field, this.output4Field, this.output5Field, this.output6Field, this.output7Field, this.output8Field, this.output9Field, this.output10Field, this.output11Field, this.output12Field, this.output13Field, this.output14Field, this.output15Field, this.output16Field}));
		items.addAll(this.drumTable.getColumnOperands(17));
		items.addAll(this.drumTable.getColumnOperands(19));
		return items;
	}

	/**
	 * The drum table is the only extra item.
	 */
	@Override
	protected Collection getExtraItems()
	{
		return Arrays.asList(new EditableTable[]{this.drumTable});
	}

	/**
	 * Stores the table in the instruction, before the step count changes.
	 */
	public void saveTableData()
	{
		// stopCellEditing commits the value still being typed in the active cell into the model;
		// without it, getValue would miss that edit.
		if (this.drumTable.isEditing())
		{
			this.drumTable.getCellEditor().stopCellEditing();
		}
		// The table value must be a Vector, or the cast throws.
		this.instruction.setDrumTable((Vector) this.drumTable.getValue());
	}

	/**
	 * A cell is in use when its step is within the instruction's step count; a step's duration is
	 * unused for the Event condition (1) and its event for the Duration condition (0).
	 */
	public static boolean isCellEnabled(AdcInst_TDRUM_Editor editor, JTable table, int row, int column)
	{
		// The row is zero-based: with 3 steps, rows 0 to 2 pass and row 3 returns false for every
		// column.
		if (row >= editor.instruction.getNumberOfSteps())
		{
			return false;
		}
		// Column 18 holds the condition code of the row.
		Object condition = table.getValueAt(row, 18);
		// A non-Integer condition, such as null in a new row, counts as code 0, which disables the
		// event cell.
		int code = (condition instanceof Integer) ? ((Integer) condition).intValue() : 0;
		// Codes 2 and 3 enable both cells; for example, code 1 gives false for column 17 and true
		// for column 19.
		if (column == 17)
		{
			return code != 1;
		}
		if (column == 19)
		{
			return code != 0;
		}
		// The step, output and condition columns depend only on the step count.
		return true;
	}
}
