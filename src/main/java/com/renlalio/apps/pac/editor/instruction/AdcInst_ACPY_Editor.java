/*
 * Builds a dialog that edits the operands of one array copy instruction: a source array with
 * column and row bounds, a destination array with a start column and row, an overflow output and a
 * clear-source checkbox. The constructor creates the labelled fields, lays them out in two columns
 * above the comment panel, gives each field the tag lookup and a type, binds the fields to
 * instruction keys through loadFields, and then calls commitValue for both arrays. commitValue
 * enables the row fields of an array only while that array is 2D, and it raises ignoreFocusLost
 * while it runs. isInputValid uses the same 2D test to choose between a 2D and a 1D range check on
 * the source.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.TagDataTypeMap;
import unnamed.ValueBrowserField;
import com.renlalio.common.model.instruction.AdcDataOperand;
import unnamed.FocusCommitListener;
import unnamed.TagUtils;

/**
 * Editor dialog for the ACPY instruction: copies a range of a 1D or 2D source array into a
 * destination array from a start index, optionally clearing the source. Row indexes are used only
 * for 2D arrays.
 */
public class AdcInst_ACPY_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	/**
	 * Source array field, public. commitValue tells source from destination by comparing its
	 * argument with this reference by identity, so this instance must stay the one passed in when
	 * the source is committed.
	 */
	public ValueBrowserField firstBrowser;
	private JLabel firstBrowserLabel;
	private ValueBrowserField sourceStartRowField;
	private JLabel sourceStartRowFieldLabel;
	private ValueBrowserField sourceEndRowField;
	private JLabel sourceEndRowFieldLabel;
	private ValueBrowserField sourceStartColumnField;
	private JLabel sourceStartColumnFieldLabel;
	private ValueBrowserField sourceEndColumnField;
	private JLabel sourceEndColumnFieldLabel;
	/**
	 * Destination array field. commitValue treats any browser other than firstBrowser as the
	 * destination, this one included.
	 */
	public ValueBrowserField secondBrowser;
	private JLabel secondBrowserLabel;
	private ValueBrowserField destStartRowField;
	private JLabel destStartRowFieldLabel;
	private ValueBrowserField destStartColumnField;
	private JLabel destStartColumnFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;
	/**
	 * Has no label and is not returned by createItems; it is placed in the control column and
	 * bound only through loadFields, under the ClearSource key.
	 */
	private BoolCheckBox clearSourceBox;
	/** Set while commitValue runs, so the focus listener does not start it again. */
	public boolean ignoreFocusLost = false;

	/**
	 * Steps run in a fixed order: components, layout, pack, comment panel listeners, field types,
	 * loadFields, focus listener, the two initial commits and the help tooltip. The commits come
	 * after loadFields, so the row enable state is set from whatever the array fields hold by
	 * then.
	 */
	public AdcInst_ACPY_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.firstBrowser = new ValueBrowserField();
		this.firstBrowserLabel = new JLabel("Source Array");
		this.sourceStartRowField = new ValueBrowserField();
		this.sourceStartRowFieldLabel = new JLabel("Source Start Row");
		this.sourceEndRowField = new ValueBrowserField();
		this.sourceEndRowFieldLabel = new JLabel("Source End Row");
		this.sourceStartColumnField = new ValueBrowserField();
		this.sourceStartColumnFieldLabel = new JLabel("Source Start Column");
		this.sourceEndColumnField = new ValueBrowserField();
		this.sourceEndColumnFieldLabel = new JLabel("Source End Column");
		this.secondBrowser = new ValueBrowserField();
		this.secondBrowserLabel = new JLabel("Destination Array");
		this.destStartRowField = new ValueBrowserField();
		this.destStartRowFieldLabel = new JLabel("Destination Start Row");
		this.destStartColumnField = new ValueBrowserField();
		this.destStartColumnFieldLabel = new JLabel("Destination Start Column");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");
		this.clearSourceBox = new BoolCheckBox("Clear Source");

		// DISPOSE_ON_CLOSE releases the window when it is closed instead of only hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls become the two horizontal columns, and rows stacks each label with
		// its control on a shared baseline. GroupLayout needs every component in both a horizontal
		// and a vertical group, so a new field must be added to all three.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.firstBrowserLabel);
		controls.addComponent(this.firstBrowser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.firstBrowserLabel).addComponent(this.firstBrowser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sourceStartRowFieldLabel);
		controls.addComponent(this.sourceStartRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceStartRowFieldLabel).addComponent(this.sourceStartRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sourceEndRowFieldLabel);
		controls.addComponent(this.sourceEndRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceEndRowFieldLabel).addComponent(this.sourceEndRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sourceStartColumnFieldLabel);
		controls.addComponent(this.sourceStartColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceStartColumnFieldLabel).addComponent(this.sourceStartColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.sourceEndColumnFieldLabel);
		controls.addComponent(this.sourceEndColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.sourceEndColumnFieldLabel).addComponent(this.sourceEndColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.secondBrowserLabel);
		controls.addComponent(this.secondBrowser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.secondBrowserLabel).addComponent(this.secondBrowser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.destStartRowFieldLabel);
		controls.addComponent(this.destStartRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destStartRowFieldLabel).addComponent(this.destStartRowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.destStartColumnFieldLabel);
		controls.addComponent(this.destStartColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.destStartColumnFieldLabel).addComponent(this.destStartColumnField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The checkbox shows its own text, so it takes a control cell and a row of its own with
		// nothing in the label column.
		controls.addComponent(this.clearSourceBox);
		rows.addComponent(this.clearSourceBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// Horizontally, the label and control columns sit side by side above a comment panel that
		// starts at 300 pixels wide and can grow to Short.MAX_VALUE, with container gaps on both
		// sides.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// Vertically, the field rows are followed by a fixed 18 pixel gap, then the comment panel
		// at its preferred height, then the closing container gap.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		this.pack();
		this.commentPanel.bindListeners(this);

		// Each field gets the tag lookup and a TagDataTypeMap built from one TagDataType: ANY_AR
		// for both array fields, INTEGER_IN for the six index fields and BOOLEAN_OUT for overflow.
		// setName gives each component the same text as its label.
		this.firstBrowser.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_AR));
		this.firstBrowser.setName("Source Array");
		this.sourceStartRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.sourceStartRowField.setName("Source Start Row");
		this.sourceEndRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.sourceEndRowField.setName("Source End Row");
		this.sourceStartColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.sourceStartColumnField.setName("Source Start Column");
		this.sourceEndColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.sourceEndColumnField.setName("Source End Column");
		this.secondBrowser.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.ANY_AR));
		this.secondBrowser.setName("Destination Array");
		this.destStartRowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.destStartRowField.setName("Destination Start Row");
		this.destStartColumnField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.INTEGER_IN));
		this.destStartColumnField.setName("Destination Start Column");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// The first row holds instruction keys and the second the components, matched by position:
		// Comment with commentPanel, SourceArray with firstBrowser, and so on to ClearSource with
		// clearSourceBox. Both rows hold eleven entries, so a change to one row needs the same
		// change at the same index in the other.
		this.loadFields(new Object[][]{{"Comment", "SourceArray", "SourceStartRow", "SourceEndRow", "SourceStartColumn", "SourceEndColumn", "DestinationArray", "DestinationStartRow", "DestinationStartColumn", "OverFlow", "ClearSource"}, {this.commentPanel, this.firstBrowser, this.sourceStartRowField, this.sourceEndRowField, this.sourceStartColumnField, this.sourceEndColumnField, this.secondBrowser, this.destStartRowField, this.destStartColumnField, this.overflowField, this.clearSourceBox}});

		// A single listener, built with this editor, serves both array fields. Only these two
		// fields get it, since only their values decide which row fields apply.
		FocusCommitListener focusListener = new FocusCommitListener(this);
		this.firstBrowser.addFocusListener(focusListener);
		this.secondBrowser.addFocusListener(focusListener);
		// clear is false here, so row indexes already held by the fields are kept on opening even
		// when the array is 1D; they are only disabled.
		commitValue(this.firstBrowser, false);
		commitValue(this.secondBrowser, false);

		// The help button's tooltip is chosen from the instruction being edited.
		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	/**
	 * Returns the nine value browser fields as ModuleView items, in the order they are laid out;
	 * the comment panel and the checkbox are left out.
	 */
	@Override
	protected Collection createItems()
	{
		return Arrays.asList(new ModuleView[]{this.firstBrowser, this.sourceStartRowField, this.sourceEndRowField, this.sourceStartColumnField, this.sourceEndColumnField, this.secondBrowser, this.destStartRowField, this.destStartColumnField, this.overflowField});
	}

	/**
	 * Enables the row indexes of the source or the destination only when that array is a 2D array.
	 * With clear set, the row indexes of a 1D array are emptied.
	 */
	public void commitValue(ValueBrowserField browser, boolean clear)
	{
		// Raised before any field changes and lowered only after the loop, so every setValue and
		// setEnabled call below runs with the flag set.
		this.ignoreFocusLost = true;
		AdcDataOperand operand = (AdcDataOperand) browser.getValue();
		// A null operand counts as not 2D, so with no array chosen the row fields are disabled.
		boolean twoD = operand != null && TagUtils.is2DTag(operand.getTag());
		// The source has start and end row fields, the destination only a start row. rowFields and
		// rowLabels are built from the same test, so index i names a field and its label.
		ValueBrowserField[] rowFields = (browser == this.firstBrowser)
			? new ValueBrowserField[]{this.sourceStartRowField, this.sourceEndRowField}
			: new ValueBrowserField[]{this.destStartRowField};
		JLabel[] rowLabels = (browser == this.firstBrowser)
			? new JLabel[]{this.sourceStartRowFieldLabel, this.sourceEndRowFieldLabel}
			: new JLabel[]{this.destStartRowFieldLabel};
		for (int i = 0; i < rowFields.length; i++)
		{
			// Example: with clear true, choosing a 1D source sets both source row fields to null
			// and disables them and their labels; choosing a 2D source keeps their values and
			// enables them.
			if (clear && !twoD)
			{
				rowFields[i].setValue(null);
			}
			rowFields[i].setEnabled(twoD);
			rowLabels[i].setEnabled(twoD);
		}
		this.ignoreFocusLost = false;
	}

	/**
	 * Checks the source index range against the size of the source array.
	 */
	@Override
	protected boolean isInputValid()
	{
		// With no source array there is no size to check against, so the input passes.
		AdcDataOperand operand = (AdcDataOperand) this.firstBrowser.getValue();
		if (operand == null)
		{
			return true;
		}
		// For a 2D source the column bounds are passed before the row bounds. For a 1D source only
		// the columns go to checkIndexRange, so values left in the disabled row fields play no
		// part.
		if (TagUtils.is2DTag(operand.getTag()))
		{
			return checkIndexRange2D(this.firstBrowser, this.sourceStartColumnField, this.sourceEndColumnField, this.sourceStartRowField, this.sourceEndRowField);
		}
		return checkIndexRange(this.firstBrowser, this.sourceStartColumnField, this.sourceEndColumnField);
	}
}
