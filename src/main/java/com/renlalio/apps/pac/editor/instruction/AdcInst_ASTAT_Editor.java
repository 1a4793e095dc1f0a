/*
 * Builds a one-column form for the ASTAT instruction, with one labelled row per operand stacked
 * above a comment panel, and binds each control to a named instruction property through
 * loadFields. After loading, updateOperand enables the row index fields only when the chosen array
 * is 2D. refresh enables only the compare value that the selected statistic reads. The array field
 * and the statistic combo get listeners that are handed this dialog, and the public updating flag
 * is shared with them while updateOperand runs. isInputValid checks the column range against the
 * array, and the row range as well for a 2D array.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import unnamed.ValueComboBox;
import com.renlalio.common.model.instruction.AdcDataOperand;
import unnamed.AstatChangeListener;
import unnamed.AstatFocusListener;
import unnamed.AstatRefreshListener;
import unnamed.TagUtils;

/**
 * Editor dialog for the ASTAT instruction: a statistic (sum, min, max, average, median, or the
 * number of elements greater or less than a value) over a range of a 1D or 2D numeric array. The
 * row indexes are used only for a 2D array.
 */
public class AdcInst_ASTAT_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Public, and the only field whose value decides how the row index fields behave;
	 * updateOperand and isInputValid both read it as an AdcDataOperand.
	 */
	public ValueBrowserField operandRow;
	private JLabel operandRowLabel;
	/**
	 * Row index fields: updateOperand enables them only for a 2D array, and with clear set it can
	 * also empty them.
	 */
	private ValueBrowserField startRowField;
	private JLabel startRowFieldLabel;
	private ValueBrowserField endRowField;
	private JLabel endRowFieldLabel;
	/**
	 * Column index fields are never disabled here; isInputValid checks them for 1D and 2D arrays
	 * alike.
	 */
	private ValueBrowserField startColumnField;
	private JLabel startColumnFieldLabel;
	private ValueBrowserField endColumnField;
	private JLabel endColumnFieldLabel;
	/**
	 * Its integer code, not its label, drives refresh.
	 */
	private ValueComboBox statTypeCombo;
	private JLabel statTypeComboLabel;
	/**
	 * The two compare value fields; refresh enables at most one of them at a time.
	 */
	private ValueBrowserField greaterThanField;
	private JLabel greaterThanFieldLabel;
	private ValueBrowserField lessThanField;
	private JLabel lessThanFieldLabel;
	private ValueBrowserField outputField;
	private JLabel outputFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	/** Set while updateOperand runs, so the focus listener does not start it again. */
	public boolean updating = false;

	/**
	 * Order matters: controls are built, laid out and packed, then typed and bound by loadFields.
	 * Only after that do updateOperand and refresh run, so they read the loaded values rather than
	 * empty fields.
	 */
	public AdcInst_ASTAT_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.operandRow = new ValueBrowserField();
		this.operandRowLabel = new JLabel("Array");
		this.startRowField = new ValueBrowserField();
		this.startRowFieldLabel = new JLabel("Start Row");
		this.endRowField = new ValueBrowserField();
		this.endRowFieldLabel = new JLabel("End Row");
		this.startColumnField = new ValueBrowserField();
		this.startColumnFieldLabel = new JLabel("Start Column");
		this.endColumnField = new ValueBrowserField();
		this.endColumnFieldLabel = new JLabel("End Column");
		// Labels and codes are paired by position, so "Sum" is 0 and "Number of Elements Less
		// Than" is 6. refresh tests codes 5 and 6, so reordering one list and not the other
		// changes which compare field is enabled.
		this.statTypeCombo = new ValueComboBox(Arrays.asList(new String[]{"Sum", "Max", "Min", "Average", "Median", "Number of Elements Greater Than", "Number of Elements Less Than"}), Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5, 6}));
		this.statTypeComboLabel = new JLabel("Statistic");
		this.greaterThanField = new ValueBrowserField();
		this.greaterThanFieldLabel = new JLabel("Greater Than");
		this.lessThanField = new ValueBrowserField();
		this.lessThanFieldLabel = new JLabel("Less Than");
		this.outputField = new ValueBrowserField();
		this.outputFieldLabel = new JLabel("Output");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// Labels and controls form two horizontal columns, while rows is the vertical sequence.
		// Each label and control pair below is added to all three, with a baseline-aligned group
		// keeping the pair on one line.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.operandRowLabel);
		controls.addComponent(this.operandRow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.operandRowLabel).addComponent(this.operandRow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.startRowFieldLabel);
		controls.addComponent(this.startRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startRowFieldLabel).addComponent(this.startRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.endRowFieldLabel);
		controls.addComponent(this.endRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.endRowFieldLabel).addComponent(this.endRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.startColumnFieldLabel);
		controls.addComponent(this.startColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startColumnFieldLabel).addComponent(this.startColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.endColumnFieldLabel);
		controls.addComponent(this.endColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.endColumnFieldLabel).addComponent(this.endColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.statTypeComboLabel);
		controls.addComponent(this.statTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.statTypeComboLabel).addComponent(this.statTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.greaterThanFieldLabel);
		controls.addComponent(this.greaterThanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.greaterThanFieldLabel).addComponent(this.greaterThanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.lessThanFieldLabel);
		controls.addComponent(this.lessThanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.lessThanFieldLabel).addComponent(this.lessThanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.outputFieldLabel);
		controls.addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.outputFieldLabel).addComponent(this.outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally, the labels column, a related gap and the controls column sit side by side.
		// The comment panel spans beneath them, prefers 300 pixels and may grow without limit.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// A fixed 18-pixel gap separates the last operand row from the comment panel.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// Sizes the window to the preferred sizes of the finished layout before the comment
		// panel's listeners are bound.
		this.pack();
		this.commentPanel.bindListeners(this);

		// Every field gets the dialog's tagLookup and a data type. The array takes NUMBER_AR, the
		// four indexes INTEGER_IN, the compare values NUMBER_IN, Output NUMBER_OUT and Overflow
		// BOOLEAN_OUT.
		this.operandRow.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_AR));
		this.operandRow.setName("Array");
		this.startRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startRowField.setName("Start Row");
		this.endRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.endRowField.setName("End Row");
		this.startColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startColumnField.setName("Start Column");
		this.endColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.endColumnField.setName("End Column");
		this.greaterThanField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.greaterThanField.setName("Greater Than");
		this.lessThanField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.lessThanField.setName("Less Than");
		this.outputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.outputField.setName("Output");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// Two parallel rows of eleven entries, paired by index: "Comment" goes with commentPanel,
		// "SourceArray" with operandRow, and so on to "OverFlow" with overflowField. A new operand
		// must be added to both rows at the same position.
		this.loadFields(new Object[][]{{"Comment", "SourceArray", "SourceStartRow", "SourceEndRow", "SourceStartColumn", "SourceEndColumn", "StatType", "GreaterThanValue", "LessThanValue", "Output", "OverFlow"}, {this.commentPanel, this.operandRow, this.startRowField, this.endRowField, this.startColumnField, this.endColumnField, this.statTypeCombo, this.greaterThanField, this.lessThanField, this.outputField, this.overflowField}});

		// Listeners are registered after loadFields, and each receives this dialog.
		this.operandRow.addActionListener(new AstatChangeListener(this));
		this.operandRow.addFocusListener(new AstatFocusListener(this));
		this.statTypeCombo.addActionListener(new AstatRefreshListener(this));
		// clear is false here, so row indexes saved on a 1D array are kept and only greyed out;
		// refresh then sets the compare fields from the loaded statistic.
		updateOperand(this.operandRow, false);
		refresh();

		// Attaches this instruction's help as the tooltip of the comment panel's help button.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Nine operand fields; the statistic combo and the comment panel are not listed.
		return Arrays.asList(new ModuleView[]{this.operandRow, this.startRowField, this.endRowField, this.startColumnField, this.endColumnField, this.greaterThanField, this.lessThanField, this.outputField, this.overflowField});
	}

	/**
	 * Enables the row indexes only when the array operand is a 2D array. With clear set, the row
	 * indexes of a 1D array are emptied.
	 */
	public void updateOperand(ValueBrowserField field, boolean clear)
	{
		this.updating = true;
		// The field's value is cast to AdcDataOperand, so a value of any other type would throw
		// ClassCastException.
		AdcDataOperand operand = (AdcDataOperand) field.getValue();
		// An empty array field counts as not 2D, which leaves the row fields disabled.
		boolean twoD = operand != null && TagUtils.is2DTag(operand.getTag());
		// Rows are emptied only when the caller asks and the array is not 2D. For example,
		// switching to a 1D array with clear true sets both row values to null, while a 2D array
		// keeps them.
		if (clear && !twoD)
		{
			this.startRowField.setValue(null);
			this.endRowField.setValue(null);
		}
		// Each row field and its label get the same enabled state.
		this.startRowField.setEnabled(twoD);
		this.startRowFieldLabel.setEnabled(twoD);
		this.endRowField.setEnabled(twoD);
		this.endRowFieldLabel.setEnabled(twoD);
		this.updating = false;
	}

	/**
	 * The compare values are used only by the two counting statistics (5 and 6).
	 */
	public void refresh()
	{
		// With no selection the code is null, and both compare fields end up disabled.
		Integer type = (Integer) this.statTypeCombo.getValue();
		// Example: code 5 enables only Greater Than, 6 only Less Than, and 0 through 4 enable
		// neither.
		boolean greater = type != null && type.intValue() == 5;
		boolean less = type != null && type.intValue() == 6;
		this.greaterThanField.setEnabled(greater);
		this.greaterThanFieldLabel.setEnabled(greater);
		this.lessThanField.setEnabled(less);
		this.lessThanFieldLabel.setEnabled(less);
	}

	/**
	 * Checks the index range against the size of the array.
	 */
	@Override
	protected boolean isInputValid()
	{
		AdcDataOperand operand = (AdcDataOperand) this.operandRow.getValue();
		// With no array chosen there is nothing to measure, so the range check is skipped and the
		// input passes.
		if (operand == null)
		{
			return true;
		}
		if (TagUtils.is2DTag(operand.getTag()))
		{
			// Columns are passed before rows: the array, start and end column, then start and end
			// row.
			return checkIndexRange2D(this.operandRow, this.startColumnField, this.endColumnField, this.startRowField, this.endRowField);
		}
		// For a 1D array only the column pair is checked; the row fields are ignored even if they
		// hold values.
		return checkIndexRange(this.operandRow, this.startColumnField, this.endColumnField);
	}
}
