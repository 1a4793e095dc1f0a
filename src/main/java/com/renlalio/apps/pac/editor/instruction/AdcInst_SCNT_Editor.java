/*
 * Builds the editor dialog for an instruction with a numeric preset input, a numeric current value
 * output, a boolean done output, a one-shot check box, and a comment panel with the dialog's
 * buttons. After layout and pack, the constructor types and names the three operand fields. It
 * then binds them, the comment panel and the check box to their instruction keys through
 * loadFields. isInputValid requires at least one of the two outputs to be assigned. getItems
 * reports only the preset, and createItems reports all three operand fields.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import unnamed.BoolCheckBox;
import unnamed.CommentPanel;
import unnamed.MessageDialog;
import unnamed.ValueBrowserField;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.WindowUtils;
import unnamed.ModuleView;
import unnamed.TagDataTypeMap;
import unnamed.TagDataType;

public class AdcInst_SCNT_Editor extends InstructionDialog {
	
	/**
	 * Create the instruction's editor dialog.
	 * @param owner The parent frame this dialog is associated with.
	 * @param inst The instruction being edited.
	 */
	public AdcInst_SCNT_Editor(Frame owner, AdcInstruction inst) {
		super(owner, inst);
		
		presetValue = new ValueBrowserField();
		buttonPanel7 = new CommentPanel();
		outputLabel = new JLabel();
		currentValueLabel = new JLabel();
		currentValue = new ValueBrowserField();
		done = new ValueBrowserField();
		doneLabel = new JLabel();
		oneShot = new BoolCheckBox();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// outputLabel carries the Preset Value caption and sits beside presetValue.
		outputLabel.setText("Preset Value");

		currentValueLabel.setText("Current Value");

		doneLabel.setText("Done");

		// With a zero border and zero margin, the check box adds no padding around its box and
		// text.
		oneShot.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		oneShot.setText("One Shot");
		oneShot.setMargin(new Insets(0, 0, 0, 0));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The preset pair and the current value pair share a row 30 pixels apart, and the done
		// pair is right-aligned in the column. The comment panel prefers 486 pixels, and the
		// one-shot box sits at its preferred size.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(outputLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(presetValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(30)
						.addComponent(currentValueLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(currentValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(doneLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(done, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addComponent(buttonPanel7, GroupLayout.DEFAULT_SIZE, 486, Short.MAX_VALUE)
					.addComponent(oneShot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		// From top to bottom: the preset and current value row, then the done row with its label
		// fixed at 24 pixels tall, a 22 pixel gap, the one-shot box, an unrelated gap, and the
		// comment panel.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(Alignment.BASELINE)
							.addComponent(currentValueLabel, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
							.addComponent(currentValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED))
					.addGroup(layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(outputLabel)
						.addComponent(presetValue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(Alignment.BASELINE)
					.addComponent(doneLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
					.addComponent(done, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(22)
				.addComponent(oneShot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(buttonPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		pack();
		
		// Bind all listeners for default functionality
		buttonPanel7.bindListeners(this);

		// Configure each of this instruction's operands
		currentValue.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_OUT));
		// currentValue is typed NUMBER_OUT and done BOOLEAN_OUT, so presetValue is the only input
		// operand.
		currentValue.setName("Current Value");

		presetValue.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.NUMBER_IN));
		presetValue.setName("Preset Value");

		done.setTypedValue(tagLookup, new TagDataTypeMap(TagDataType.BOOLEAN_OUT));
		done.setName("Done");

		// Load the passed in instruction into the dialog's controls
		loadFields(new Object[][] {
			{ "Comment",			"PresetValue",			"CurrentValue",		"DoneBit"	,		"OneShot" },
			{ buttonPanel7,		presetValue,				  currentValue,		  done,			oneShot }
		});

		HelpManager.setToolTipForObject(buttonPanel7.getHelpButton(), instruction);
	}
	
	/**
	 * Fails only when both currentValue and done are unassigned. For example, a current value with
	 * no done tag passes, but if both are null the error is shown and false is returned.
	 * presetValue and oneShot are not checked.
	 */
	@Override
	protected final boolean isInputValid() {
		boolean allTagsAssigned = true;
		if ((currentValue.getValue() == null) && (done.getValue() == null)) {
			allTagsAssigned = false;
			// The message is parented to the main frame from WindowUtils, not to this dialog.
			MessageDialog.showMessage(WindowUtils.getMainFrame(), "A value is required for 'Current Value' or 'Done'", "Error");
		}
			
		return allTagsAssigned;
	}
	
	/**
	 * Returns only presetValue, while createItems also includes the two output fields. Both are
	 * fixed-size lists.
	 */
	@Override
	protected final Collection getItems() {
		return Arrays.asList(new ModuleView[] { presetValue });
	}
	
	@Override
	protected final Collection createItems() {
		return Arrays.asList(new ModuleView[] { presetValue, currentValue, done });
	}
	
	/**
	 * Comment panel loaded under the Comment key; bindListeners wires its buttons to this dialog.
	 */
	private CommentPanel buttonPanel7;
	private ValueBrowserField presetValue;
	private ValueBrowserField done;
	private ValueBrowserField currentValue;
	/**
	 * Check box bound under the OneShot key; it is returned by neither getItems nor createItems.
	 */
	private BoolCheckBox oneShot;
	private JLabel outputLabel;
	private JLabel currentValueLabel;
	private JLabel doneLabel;
}
