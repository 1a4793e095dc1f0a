/*
 * Edits the DBN instruction with one boolean output field, on and off times in milliseconds as
 * number fields, and a comment panel. The constructor lays out the components, binds the comment
 * panel, sets the output field's type filter, and loads the output and both time fields through
 * the key mapping. createItems lists only the output field, so the two time fields reach the
 * instruction only through that mapping. isInputValid checks both times against 0 to
 * Integer.MAX_VALUE and shows one combined message that names whichever fields failed.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import unnamed.NumericInputVerifier;
import unnamed.HelpManager;
import unnamed.TagDataTypeMap;
import unnamed.ModuleView;
import unnamed.TagDataType;
import unnamed.NumberField;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.WindowUtils;
import unnamed.InstructionDialog;
import unnamed.MessageDialog;

/**
 * represents the data entry form for the DBN instruction
 */
public class AdcInst_DBN_Editor extends InstructionDialog {
	
	private CommentPanel comment;
	private JLabel offTimeLabel;
	private JLabel onTimeLabel;
	private NumberField offTimeField;
	private NumberField onTimeField;
	private ValueBrowserField output;

	/**
	 * constructor
	 * @param parent the parent window
	 * @param instruction the instruction that is being edited
	 */
	public AdcInst_DBN_Editor(Frame parent, AdcInstruction instruction) {
		// Must come first, because tagLookup and instruction from the superclass are used later in
		// this constructor.
		super(parent, instruction);
		output = new ValueBrowserField();
		comment = new CommentPanel();
		offTimeField = new NumberField();
		offTimeLabel = new JLabel();
		onTimeLabel = new JLabel();
		onTimeField = new NumberField();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		offTimeField.setText("integerTextField1");

		// The HTML wrapper lets the label text wrap within its allotted width.
		offTimeLabel.setText("<html>Off Time (msec)</html>");

		onTimeLabel.setText("<html>On Time (msec)</html>");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontal axis: the output field fixed at width 205, then a non-resizable group that
		// lines up the off-time and on-time rows. A stretchable gap in the on-time row pushes its
		// field right. The comment panel has a preferred width of 235 and grows beyond that.
		layout
				.setHorizontalGroup(layout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addContainerGap().addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING).addComponent(
										output, GroupLayout.PREFERRED_SIZE,
										205, GroupLayout.PREFERRED_SIZE).addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING, false).addGroup(
												GroupLayout.Alignment.LEADING,
												layout.createSequentialGroup().addComponent(
														offTimeLabel).addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED).addComponent(
														offTimeField,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)).addGroup(
												GroupLayout.Alignment.LEADING,
												layout.createSequentialGroup().addComponent(
														onTimeLabel).addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE).addComponent(
														onTimeField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))).addComponent(
										comment,
										GroupLayout.DEFAULT_SIZE, 235,
										Short.MAX_VALUE)).addContainerGap()));
		// Vertical axis: the output field, a 14-pixel gap, the on-time row, a flexible gap, the
		// off-time row, a 30-pixel gap, and the comment panel.
		layout
				.setVerticalGroup(layout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addContainerGap().addComponent(output,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(14, 14, 14).addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE).addComponent(
										onTimeLabel).addComponent(onTimeField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE).addComponent(
												offTimeLabel).addComponent(
												offTimeField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)).addGap(
										30, 30, 30).addComponent(comment,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addContainerGap()));
		pack();
		
		comment.bindListeners(this);
		
		// The output accepts only BOOLEAN_OUT tags from the dialog's shared tagLookup.
		output.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.BOOLEAN_OUT));
		output.setName("Output");
		// The keys pair by column with their components, so "DebounceOnTime" goes with onTimeField
		// and "DebounceOffTime" with offTimeField.
		Object[][] mapping = {
				{ "Comment", "Operand", "DebounceOnTime", "DebounceOffTime" },
				{ comment, output, onTimeField, offTimeField }, };
		loadFields(mapping);
		
		HelpManager.setToolTipForObject(comment.getHelpButton(), super.instruction);
	}
	
	@Override
	protected final Collection createItems() {
		// Returns a fixed-size, one-element list; the two time fields are not operands here.
		return Arrays.asList(new ModuleView[] { output, });
	}

	/**
	 * checks that both debounce times lie between 0 and Integer.MAX_VALUE.
	 * @return true if both times are in range, else false.
	 */
	@Override
	protected final boolean isInputValid() {
		boolean a = true;
		boolean b = false;
		boolean c = false;
		// A fresh verifier is built on each call, with bounds 0 and Integer.MAX_VALUE.
		NumericInputVerifier nv = new NumericInputVerifier();
		nv.setMinimum(Integer.valueOf(0));
		nv.setMaximum(Integer.MAX_VALUE);
		// Both fields are verified before any message is built, so a single message can name both
		// failures.
		b = nv.verify(onTimeField);
		c = nv.verify(offTimeField);
		if (b == false || c == false) {
			// Traces: if only the off time fails, the text is "Off Time value is out of range."
			// followed by the range line; if both fail, it is "On Time and Off Time values are out
			// of range."
			StringBuffer msg = new StringBuffer();
			if (b == false)
				msg.append("On Time ");
			if (c == false) {
				if (msg.length() > 0)
					msg.append("and ");
				msg.append("Off Time ");
			}
			if (msg.indexOf("and") != -1)
				msg.append("values are out of range.");
			else
				msg.append("value is out of range.");
			// Integer.MAX_VALUE prints as 2147483647, so the range reads 0-2147483647.
			msg.append("\nEnter a value between 0-" + Integer.MAX_VALUE + ".");
			// The message is shown over the application's main frame rather than this dialog.
			MessageDialog.showMessage(WindowUtils.getMainFrame(), msg.toString(),
					"Out Of Range Error");
			a = false;
		}
		return a;
	}
}
