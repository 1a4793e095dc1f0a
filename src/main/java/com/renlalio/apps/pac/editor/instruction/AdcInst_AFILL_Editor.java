/*
 * Builds a dialog that edits one array fill instruction: an input value, a destination array,
 * start and end rows and columns, and an overflow output. The constructor creates and lays out the
 * fields, gives them types, binds them to instruction keys with loadFields, attaches an
 * AfillFocusListener to the array field and calls commitOperand once. commitOperand enables the
 * two row fields only for a 2D array and raises updating while it runs. isInputValid uses the same
 * 2D test to choose between a 2D and a 1D range check.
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
import com.renlalio.common.model.instruction.AdcDataOperand;
import unnamed.AfillFocusListener;
import unnamed.TagUtils;

/**
 * Editor dialog for the AFILL instruction: fills a range of a 1D or 2D array with the input value.
 * The row indexes are used only for a 2D array.
 */
public class AdcInst_AFILL_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField inputField;
	private JLabel inputFieldLabel;
	/**
	 * Public destination array field. commitOperand reads the value of whatever field it is
	 * passed, yet it always updates startRowField and endRowField; the constructor passes this
	 * field.
	 */
	public ValueBrowserField operandField;
	private JLabel operandFieldLabel;
	private ValueBrowserField startRowField;
	private JLabel startRowFieldLabel;
	private ValueBrowserField endRowField;
	private JLabel endRowFieldLabel;
	private ValueBrowserField startColumnField;
	private JLabel startColumnFieldLabel;
	private ValueBrowserField endColumnField;
	private JLabel endColumnFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	/** Set while commitOperand runs, so the focus listener does not start it again. */
	public boolean updating = false;

	/**
	 * The order matches the other editors: components, layout, pack, comment panel listeners,
	 * types, loadFields, focus listener, then one commit so the row fields follow the loaded
	 * array.
	 */
	public AdcInst_AFILL_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.inputField = new ValueBrowserField();
		this.inputFieldLabel = new JLabel("Input");
		this.operandField = new ValueBrowserField();
		this.operandFieldLabel = new JLabel("Destination Array");
		this.startRowField = new ValueBrowserField();
		this.startRowFieldLabel = new JLabel("Start Row");
		this.endRowField = new ValueBrowserField();
		this.endRowFieldLabel = new JLabel("End Row");
		this.startColumnField = new ValueBrowserField();
		this.startColumnFieldLabel = new JLabel("Start Column");
		this.endColumnField = new ValueBrowserField();
		this.endColumnFieldLabel = new JLabel("End Column");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");

		// The window is disposed on close rather than only hidden.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls form the two horizontal columns and rows stacks each pair on a
		// baseline. Each component has to join both a horizontal and a vertical group for
		// GroupLayout to lay it out.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.inputFieldLabel);
		controls.addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.inputFieldLabel).addComponent(this.inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.operandFieldLabel);
		controls.addComponent(this.operandField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.operandFieldLabel).addComponent(this.operandField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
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
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The two columns sit beside each other above a comment panel that starts at 300 pixels
		// wide and can stretch to Short.MAX_VALUE.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Rows, then a fixed 18 pixel gap, then the comment panel at its preferred height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Types: ANY_IN for the input, ANY_AR for the array, INTEGER_IN for the four index fields
		// and BOOLEAN_OUT for overflow. Each setName repeats the label's text.
		this.inputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_IN));
		this.inputField.setName("Input");
		this.operandField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_AR));
		this.operandField.setName("Destination Array");
		this.startRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startRowField.setName("Start Row");
		this.endRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.endRowField.setName("End Row");
		this.startColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.startColumnField.setName("Start Column");
		this.endColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.endColumnField.setName("End Column");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// Eight keys line up by position with eight components. The keys carry a Destination
		// prefix that the field names lack, so DestinationStartRow goes with startRowField and
		// DestinationEndColumn with endColumnField; OverFlow is spelled as shown.
		this.loadFields(new Object[][]{{"Comment", "Input", "DestinationArray", "DestinationStartRow", "DestinationEndRow", "DestinationStartColumn", "DestinationEndColumn", "OverFlow"}, {this.commentPanel, this.inputField, this.operandField, this.startRowField, this.endRowField, this.startColumnField, this.endColumnField, this.overflowField}});

		// Only the array field gets the listener, which is built with this editor. The commit
		// passes clear false, so row values loaded for a 1D array are kept and only disabled.
		this.operandField.addFocusListener(new AfillFocusListener(this));
		commitOperand(this.operandField, false);

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the seven value browser fields as ModuleView items in layout order, without the
	 * comment panel.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.inputField, this.operandField, this.startRowField, this.endRowField, this.startColumnField, this.endColumnField, this.overflowField});
	}

	/**
	 * Enables the row indexes only when the destination is a 2D array. With clear set, the row
	 * indexes of a 1D array are emptied.
	 */
	public void commitOperand(ValueBrowserField field, boolean clear)
	{
		// Raised before any field changes and lowered at the end, so the setValue and setEnabled
		// calls below all run with it set.
		this.updating = true;
		AdcDataOperand operand = (AdcDataOperand) field.getValue();
		// A null operand counts as not 2D, so with no array chosen both row fields are disabled.
		boolean twoD = operand != null && TagUtils.is2DTag(operand.getTag());
		// Example: with clear true and a 1D array, both row fields become null and are disabled;
		// with a 2D array their values stay and they are enabled.
		if (clear && !twoD)
		{
			this.startRowField.setValue(null);
			this.endRowField.setValue(null);
		}
		// The enabling runs on every call, whatever clear is, so the row fields follow the array
		// type even when their values are kept.
		this.startRowField.setEnabled(twoD);
		this.startRowFieldLabel.setEnabled(twoD);
		this.endRowField.setEnabled(twoD);
		this.endRowFieldLabel.setEnabled(twoD);
		this.updating = false;
	}

	/**
	 * Checks the index range against the size of the destination array.
	 */
	@Override
	protected boolean isInputValid()
	{
		// With no array chosen there is no size to check, so the input passes.
		AdcDataOperand operand = (AdcDataOperand) this.operandField.getValue();
		if (operand == null)
		{
			return true;
		}
		// For a 2D array the column bounds go in before the row bounds. For a 1D array only the
		// columns are checked, so values left in the disabled row fields do not affect the result.
		if (TagUtils.is2DTag(operand.getTag()))
		{
			return checkIndexRange2D(this.operandField, this.startColumnField, this.endColumnField, this.startRowField, this.endRowField);
		}
		return checkIndexRange(this.operandField, this.startColumnField, this.endColumnField);
	}
}
