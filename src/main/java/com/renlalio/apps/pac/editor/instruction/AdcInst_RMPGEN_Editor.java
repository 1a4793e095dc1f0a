/*
 * Builds a dialog that edits one ramp instruction's operands: maximum and minimum output, ramp
 * rate, a soft-start flag with its time, the current-value and overflow outputs, and a comment.
 * The constructor first creates the controls and lays them out as label/control rows with the
 * comment panel below. It then types each browser field and hands loadFields a table that pairs
 * operand keys with controls. A listener on the soft-start box, plus one direct call to
 * handleAction, keeps the soft-start time enabled only while the box is checked. createItems gives
 * the base dialog the six browser fields, leaving out the comment panel and the check box.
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
import unnamed.RmpgenEditorListener;

/**
 * Editor dialog for the RMPGEN instruction: ramps a current value between a minimum and a maximum
 * output at a ramp rate, with an optional soft start whose time is used only when soft start is
 * set.
 */
public class AdcInst_RMPGEN_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueBrowserField maxOutputField;
	private JLabel maxOutputFieldLabel;
	private ValueBrowserField minOutputField;
	private JLabel minOutputFieldLabel;
	private ValueBrowserField rampRateField;
	private JLabel rampRateFieldLabel;
	private BoolCheckBox softStartBox;
	/**
	 * Its enabled state, and its label's, are driven only by handleAction from the soft-start box.
	 */
	private ValueBrowserField softTimeField;
	private JLabel softTimeFieldLabel;
	private ValueBrowserField currentValueField;
	private JLabel currentValueFieldLabel;
	private ValueBrowserField overflowField;
	private JLabel overflowFieldLabel;

	public AdcInst_RMPGEN_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.maxOutputField = new ValueBrowserField();
		this.maxOutputFieldLabel = new JLabel("Max Output");
		this.minOutputField = new ValueBrowserField();
		this.minOutputFieldLabel = new JLabel("Min Output");
		this.rampRateField = new ValueBrowserField();
		this.rampRateFieldLabel = new JLabel("Ramp Rate");
		this.softStartBox = new BoolCheckBox("Soft Start");
		this.softTimeField = new ValueBrowserField();
		this.softTimeFieldLabel = new JLabel("Soft Start Time (sec)");
		this.currentValueField = new ValueBrowserField();
		this.currentValueFieldLabel = new JLabel("Current Value");
		this.overflowField = new ValueBrowserField();
		this.overflowFieldLabel = new JLabel("Overflow");

		// Disposing rather than hiding frees the dialog's native resources each time it is closed.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// labels and controls are the two horizontal columns, and rows is the single vertical
		// sequence. Every component must be added to both a horizontal group and the vertical
		// group, or GroupLayout throws IllegalStateException when it lays out.
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.maxOutputFieldLabel);
		// Passing PREFERRED_SIZE as both minimum and maximum pins the field at its preferred size
		// on that axis, so it never stretches.
		controls.addComponent(this.maxOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		// BASELINE aligns the label text with the field text, and the RELATED gap separates this
		// row from the next.
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.maxOutputFieldLabel).addComponent(this.maxOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.minOutputFieldLabel);
		controls.addComponent(this.minOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.minOutputFieldLabel).addComponent(this.minOutputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.rampRateFieldLabel);
		controls.addComponent(this.rampRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.rampRateFieldLabel).addComponent(this.rampRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The check box carries its own text, so it has no entry in the labels column and sits
		// alone in its row.
		controls.addComponent(this.softStartBox);
		rows.addComponent(this.softStartBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.softTimeFieldLabel);
		controls.addComponent(this.softTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.softTimeFieldLabel).addComponent(this.softTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.currentValueFieldLabel);
		controls.addComponent(this.currentValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.currentValueFieldLabel).addComponent(this.currentValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		labels.addComponent(this.overflowFieldLabel);
		controls.addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.overflowFieldLabel).addComponent(this.overflowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The label/control block and the comment panel share one leading-aligned group. The
		// panel's preferred width of 300 and maximum of Short.MAX_VALUE let it widen with the
		// dialog.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		// After the last row comes a fixed 18-pixel gap, then the comment panel at its preferred
		// height.
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// pack sizes the dialog to the preferred layout built above.
		this.pack();
		this.commentPanel.bindListeners(this);

		// The four inputs accept NUMBER_IN values, the current value NUMBER_OUT and the overflow
		// BOOLEAN_OUT.
		this.maxOutputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.maxOutputField.setName("Max Output");
		this.minOutputField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.minOutputField.setName("Min Output");
		this.rampRateField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.rampRateField.setName("Ramp Rate");
		this.softTimeField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		this.softTimeField.setName("Soft Start Time (sec)");
		this.currentValueField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		this.currentValueField.setName("Current Value");
		this.overflowField.setTypedValue(this.tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		this.overflowField.setName("Overflow");

		// The two rows are matched by index: "RampOption" binds softStartBox, and
		// "CountRampSoftTime" binds softTimeField. Reordering one row without the other binds the
		// wrong control.
		this.loadFields(new Object[][]{{"Comment", "MaxOutputValue", "MinOutputValue", "CountRampRate", "RampOption", "CountRampSoftTime", "CurrentValue", "OverflowBit"}, {this.commentPanel, this.maxOutputField, this.minOutputField, this.rampRateField, this.softStartBox, this.softTimeField, this.currentValueField, this.overflowField}});

		// The listener is added after loadFields. handleAction is then called once directly, so
		// the enabled state matches the box as loaded instead of waiting for the first click.
		this.softStartBox.addActionListener(new RmpgenEditorListener(this));
		handleAction();

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// The comment panel and the soft-start box are not in this list. Only the six browser
		// fields are returned.
		return Arrays.asList(new ModuleView[]{this.maxOutputField, this.minOutputField, this.rampRateField, this.softTimeField, this.currentValueField, this.overflowField});
	}

	/**
	 * Enables the soft start time only while Soft Start is checked.
	 */
	public void handleAction()
	{
		// The state is re-read on each call. Unchecking disables both the time field and its
		// label, but it does not clear the field's value.
		boolean softStart = this.softStartBox.isSelected();
		this.softTimeField.setEnabled(softStart);
		this.softTimeFieldLabel.setEnabled(softStart);
	}
}
