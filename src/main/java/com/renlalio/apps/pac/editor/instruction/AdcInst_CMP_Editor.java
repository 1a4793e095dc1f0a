/*
 * Builds a modal editor for the CMP instruction with two value inputs, three boolean outputs
 * (greater than, equal, less than) and a comment panel, all placed with a GroupLayout. The
 * constructor runs in a fixed order: it creates the components, lays them out and packs the
 * window, then binds the comment panel, gives each field its tag lookup and type filter, and hands
 * a key-to-component mapping to loadFields. isInputValid, getItems and createItems all read the
 * same five field instances the constructor created. getItems drops empty outputs, while
 * createItems always returns all five operands.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import unnamed.HelpManager;
import unnamed.TagDataType;
import unnamed.CommentPanel;
import unnamed.ValueBrowserField;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.TagDataTypeMap;

/**
 * this dialog allows the user to edit the properties of CMP instruction.
 */
public class AdcInst_CMP_Editor extends InstructionDialog {
	private JLabel input1Label;
	private JLabel input2Label;
	private CommentPanel comment;
	private ValueBrowserField equalOperand;
	/**
	 * The three output fields are optional one by one, but isInputValid rejects the dialog when
	 * every one of them is null.
	 */
	private ValueBrowserField greaterThanOperand;
	/**
	 * getItems always includes input1 and input2, whatever their values; only the outputs are
	 * filtered.
	 */
	private ValueBrowserField input1;
	private ValueBrowserField input2;
	private JLabel greaterThanLabel;
	private JLabel equalToLabel;
	private JLabel lessThanLabel;
	private ValueBrowserField lessThanOperand;
	/**
	 * constructor
	 * @param parent the parent window.
	 * @param instruction the instruction that is being edited.
	 */
	public AdcInst_CMP_Editor(Frame parent, AdcInstruction instruction) {
		// Must come first, because the superclass provides tagLookup and instruction, which are
		// read near the end of this constructor.
		super(parent, instruction);
		// Every component is created before the layout code, because the GroupLayout groups below
		// hold direct references to these instances.
		input1 = new ValueBrowserField();
		comment = new CommentPanel();
		input1Label = new JLabel();
		greaterThanOperand = new ValueBrowserField();
		greaterThanLabel = new JLabel();
		input2 = new ValueBrowserField();
		input2Label = new JLabel();
		equalOperand = new ValueBrowserField();
		lessThanOperand = new ValueBrowserField();
		equalToLabel = new JLabel();
		lessThanLabel = new JLabel();

		// Closing the window disposes the dialog and frees its resources instead of just hiding
		// it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		input1Label.setText("Input 1");

		greaterThanLabel.setText("Greater Than");

		input2Label.setText("Input 2");

		equalToLabel.setText("Equal To");

		lessThanLabel.setText("Less Than");

		// The layout is built for the content pane and installed on that same pane; GroupLayout
		// rejects use with any other container.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontal axis: the comment panel spans the full width (preferred 459, unbounded
		// maximum) above a row of input labels, input fields, a fixed 30-pixel gap, right-aligned
		// output labels and a column of the three output fields. The input label group is
		// non-resizable, so both labels take the same width.
		layout
				.setHorizontalGroup(layout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						layout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout
												.createParallelGroup(
														GroupLayout.Alignment.TRAILING)
												.addComponent(comment,
														GroupLayout.Alignment.LEADING,
														GroupLayout.DEFAULT_SIZE,
														459, Short.MAX_VALUE)
												.addGroup(
														GroupLayout.Alignment.LEADING,
														layout
																.createSequentialGroup()
																.addGroup(
																		layout
																				.createParallelGroup(
																						GroupLayout.Alignment.TRAILING)
																				.addGroup(
																						layout
																								.createSequentialGroup()
																								.addGroup(
																										layout
																												.createParallelGroup(
																														GroupLayout.Alignment.LEADING,
																														false)
																												.addComponent(
																														input1Label,
																														GroupLayout.DEFAULT_SIZE,
																														GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														input2Label))
																								.addPreferredGap(
																										LayoutStyle.ComponentPlacement.RELATED)
																								.addGroup(
																										layout
																												.createParallelGroup(
																														GroupLayout.Alignment.LEADING)
																												.addComponent(
																														input1,
																														GroupLayout.PREFERRED_SIZE,
																														GroupLayout.DEFAULT_SIZE,
																														GroupLayout.PREFERRED_SIZE)
																												.addComponent(
																														input2,
																														GroupLayout.PREFERRED_SIZE,
																														GroupLayout.DEFAULT_SIZE,
																														GroupLayout.PREFERRED_SIZE))
																								.addGap(
																										30,
																										30,
																										30)
																								.addGroup(
																										layout
																												.createParallelGroup(
																														GroupLayout.Alignment.TRAILING)
																												.addComponent(
																														equalToLabel)
																												.addComponent(
																														greaterThanLabel)))
																				.addComponent(
																						lessThanLabel))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout
																				.createParallelGroup(
																						GroupLayout.Alignment.LEADING)
																				.addComponent(
																						greaterThanOperand,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						equalOperand,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE)
																				.addComponent(
																						lessThanOperand,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
		// Vertical axis: the three output rows (greater, equal, less) and the two input rows stack
		// side by side in two columns, with each label baseline-aligned to its field, then a
		// 30-pixel gap and the comment panel. Every component must sit in both the horizontal and
		// the vertical group, or GroupLayout throws at layout time.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								greaterThanOperand,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								greaterThanLabel))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								equalToLabel)
																						.addComponent(
																								equalOperand,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								lessThanLabel)
																						.addComponent(
																								lessThanOperand,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								input1Label)
																						.addComponent(
																								input1,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layout
																						.createParallelGroup(
																								GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								input2Label)
																						.addComponent(
																								input2,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)))).addGap(
												30, 30, 30).addComponent(comment,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// Runs after both axes are set, so the window takes the preferred size those groups
		// compute.
		pack();

		comment.bindListeners(this);
		
		// Both inputs share the dialog's tagLookup and use the PRIMITIVE_IN filter, while the
		// three outputs below use BOOLEAN_OUT.
		input1.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.PRIMITIVE_IN));
		input1.setName("Input 1");
		input2.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.PRIMITIVE_IN));
		input2.setName("Input 2");
		greaterThanOperand.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.BOOLEAN_OUT));
		greaterThanOperand.setName("Greater Than");
		equalOperand.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.BOOLEAN_OUT));
		equalOperand.setName("Equal");
		lessThanOperand.setTypedValue(super.tagLookup, new TagDataTypeMap(
				TagDataType.BOOLEAN_OUT));
		lessThanOperand.setName("Less Than");

		// Row 0 holds the keys and row 1 the components, with each key in the same column as the
		// component it names, for example "GtOperand" and greaterThanOperand at index 3. The two
		// rows must keep the same length and order.
		Object[][] mapping = {
				{ "Comment", "Input1", "Input2", "GtOperand", "EqOperand",
						"LtOperand" },
				{ comment, input1, input2, greaterThanOperand, equalOperand,
						lessThanOperand }, };
		// Called only after every field has its lookup and type filter, so the fields are fully
		// set up when the mapping is loaded.
		loadFields(mapping);

		// The help button's tooltip is bound to the instruction this dialog edits.
		HelpManager.setToolTipForObject(comment.getHelpButton(), super.instruction);
	}

	/**
	 * It is valid if all of the output destination values are not all empty. 
	 * @return true if one of the three output values is not empty, else false.
	 */
	@Override
	final protected boolean isInputValid() {
		boolean ret = false;
		// Only null counts as empty here. For example, with only equalOperand set the condition is
		// false and the method returns true; with all three null an error dialog is shown and the
		// method returns false.
		if (greaterThanOperand.getValue() == null
				&& equalOperand.getValue() == null
				&& lessThanOperand.getValue() == null) {
			// The message dialog is modal on this window, so the method returns false only after
			// the user dismisses it.
			JOptionPane
					.showMessageDialog(
							this,
							"<html>At least one of the following MUST be defined:<br><br>Equal, Greater Than, or Less Than</html/>",
							"Error", JOptionPane.ERROR_MESSAGE);
			ret = false;
		} else
			ret = true;
		return ret;
	}

	/**
	 * returns the two inputs and those output operands that have a value.
	 * @return a list of the data operands of this instruction.
	 */
	@Override
	final protected Collection getItems() {
		// The order is fixed: input1, input2, then the non-null outputs in greater, equal, less
		// order. For example, with only lessThanOperand set the result is [input1, input2,
		// lessThanOperand], so the size always falls between 2 and 5.
		ArrayList ret = new ArrayList();
		ret.add(input1);
		ret.add(input2);
		if (greaterThanOperand.getValue() != null)
			ret.add(greaterThanOperand);
		if (equalOperand.getValue() != null)
			ret.add(equalOperand);
		if (lessThanOperand.getValue() != null)
			ret.add(lessThanOperand);
		return ret;
	}

	/**
	 * creates a collection of all of the data operands that are edited in this
	 * dialog.
	 * @return a list of all of the instruction operands.
	 */
	@Override
	final protected Collection createItems() {
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries. Unlike
		// getItems, it includes all five operands even when they hold no value.
		return Arrays
				.asList(new ModuleView[] { input1, input2, greaterThanOperand,
						equalOperand, lessThanOperand });
	}
}
