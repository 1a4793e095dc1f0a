/*
 * Draws a pack-bits instruction as a panel with four parts: a bit-number column, a column of
 * operand names or constant texts, an optional column of live tag values, and the output operand's
 * name and value. onStateChanged rebuilds the rows from the instruction's input table and files
 * each value label in tagLabels under its tag. refresh then reads each tag's current value once
 * and writes it into every label filed under that tag, plus the output value label. refresh relies
 * on hasOutput and tagLabels as the last onStateChanged left them, and both methods hold the
 * tagLabels lock while using the map.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PKB;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * InstructionPanel Widget for rendering PAC PKB instruction.
 * 
 */
public class AdcInst_PKB_Widget extends InstructionPanel {

	/** hashmap holding all labels for datanames.  Updated on refresh */
	private HashMap tagLabels = null;
	/** current instruction */
	private AdcInst_PKB instruction44 = null;
	/** flag indicating whether the output field is filled out */
	private boolean hasOutput = false;

	/**
	 * Swing children built by initComponents; inputPanel, outputPanel and valuePanel are the
	 * per-row columns that onStateChanged fills, and the local inputLabel declared in that method
	 * shadows the field of the same name.
	 */
	private javax.swing.JPanel inputPanel;
	private javax.swing.JLabel bitNumberLabel;
	private javax.swing.JLabel outputLabel;
	private javax.swing.JLabel outputValueLabel;
	private javax.swing.JPanel outputPanel;
	private javax.swing.JLabel inputLabel;
	private javax.swing.JPanel valuePanel;
	private javax.swing.JLabel valueLabel;
	private javax.swing.JLabel outputNameLabel;

	/**
	 * Default Constructor.
	 */
	public AdcInst_PKB_Widget() {
		// Superclass construction runs before initComponents, which installs this panel's
		// GroupLayout and its children.
		super();
		title = "PACK BITS";
		initComponents();
		// Must be non-null before onStateChanged or refresh runs, since both synchronize on this
		// map and synchronizing on null throws NullPointerException.
		tagLabels = new HashMap();
	}

	/**
	 * Gets the array of regular contacts' texts for this particular instruction. 
	 * 
	 * @return array of regular contacts' names
	 */
	@Override
	protected final String[] getLabels() {
		// A new one-element array on every call, so no caller shares or alters another's copy.
		return new String[] { "Enable" };
	}

	/**
	 * Gets the array of contact arrow states for this particular instruction. 
	 * 
	 * @return array of arrow states
	 */
	@Override
	protected final boolean[] getArrowFlags() {
		// Two flags, both false, returned as a new array on each call.
		return new boolean[] { false, false }; 
	}

	
	/**
	 * Rebuilds the operand labels and shows or hides the value
	 * columns. Also changes the text of the output name label.
	 * 
	 * @param refresh true to show the tag value columns
	 */
	@Override
	protected final void onStateChanged(final boolean refresh) {
		// instruction is inherited; this cast throws ClassCastException if the widget was given
		// anything other than an AdcInst_PKB.
		instruction44 = (AdcInst_PKB) instruction;
		// Set the text of the output name label
		outputNameLabel.setText(toDisplayText(instruction44.getOutput()));

		// Give each panel a vertical layout manager
		setVerticalLayout(inputPanel);
		setVerticalLayout(outputPanel);
		setVerticalLayout(valuePanel);
		
		// The Value header and column are shown only when refresh is true, the only case in which
		// the loop below adds value labels.
		valueLabel.setVisible(refresh);
		valuePanel.setVisible(refresh);

		// An output counts only when present and its display text is non-empty; refresh reads this
		// flag, so it keeps the value computed on the last state change.
		hasOutput = instruction44.getOutput() != null && !toDisplayText(instruction44.getOutput()).isEmpty();
		if (refresh && hasOutput) {			
			// replaceLabel returns the label used from now on, sized by the output tag's formatted
			// width; storing it back in the field is what lets refresh write into the label
			// actually shown.
			outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction44.getOutput().getTag()));
		}
		// Visible only when values are shown and an output exists; otherwise it stays hidden even
		// though refresh may still set its text while hasOutput is true.
		outputValueLabel.setVisible(refresh && hasOutput);

		// Each row is a Vector holding the Integer bit count at index 0 and the AdcDataOperand at
		// index 1.
		Vector inputTable = instruction44.getInputTable();

		// update tagLabels based on databindings
		synchronized (tagLabels) {
			// Clearing first drops labels from the previous state, so refresh updates only the
			// labels built in this pass.
			tagLabels.clear();
			for (int i = 0; i < inputTable.size(); i++) {
				Vector row = (Vector) inputTable.get(i);
				Integer numBits = null;
				AdcDataOperand outputOperand = null;
				// A null row leaves outputOperand null, which the test below then skips.
				if (row != null) {
					numBits = (Integer) row.get(0);
					outputOperand = (AdcDataOperand) row.get(1);
				}
				// Rows with no operand, or whose tag-name data is the string "0", get no label in
				// any column, so all columns stay row-aligned.
				if (outputOperand == null || "0".equals(outputOperand.getTagNameData())) {
					continue;
				}
				JLabel inputLabel = new JLabel(numBits.toString());
				setupLabel(inputLabel);

				inputLabel.setHorizontalAlignment(JLabel.RIGHT);
				Object outputData = outputOperand.getData();
				JLabel outputLabel;
				// Constant operands show their constant text; any other operand shows its tag
				// name.
				if (outputData instanceof AdcConstTag) {
					outputLabel = new JLabel(((AdcConstTag) outputData).getConstText());
				} else {
					outputLabel = new JLabel(outputOperand.getTagName());
				}				
				setupLabel(outputLabel);

				inputPanel.add(inputLabel);
				outputPanel.add(outputLabel);

				// Value labels exist only when refresh is true, so with refresh false tagLabels
				// stays empty and refresh() updates at most the output value.
				if (refresh) {
					JLabel srcValueLabel = createLabel(TagUtils.getFormattedWidth(outputOperand.getTag()));
					valuePanel.add(srcValueLabel);

					AdcAbstractTag tag = outputOperand.getTag();
					// Labels are grouped per tag: if rows 0 and 2 name the same tag, both value
					// labels land in one list and one getCurnValue call fills both.
					List labelList = (List) tagLabels.get(tag);
					if (labelList == null) {
						labelList = new ArrayList();
						tagLabels.put(tag, labelList);
					}
					labelList.add(srcValueLabel);
				}
			}
		}
	}

	/** Refreshes the displayed tag values. */
	@Override
	public final void refresh() {
		instruction44 = (AdcInst_PKB) instruction;	
		
		// Update the output value
		if (hasOutput) {
			// A null current value is shown as four spaces rather than leaving the previous text
			// in place.
			AdcDataType averageValue = instruction44.getOutput().getTag().getCurnValue();
			outputValueLabel.setText((averageValue == null) ? "    " : averageValue.toFormattedString());
		}
		
		// Held for the whole walk so onStateChanged, which locks the same map, cannot clear or
		// refill it mid-iteration.
		synchronized (tagLabels) {
			// Based on databindings, set values accordingly
			for (Iterator nameIter = tagLabels.keySet().iterator(); nameIter.hasNext();) {
				AdcAbstractTag tag = (AdcAbstractTag) nameIter.next();
				AdcDataType value = tag.getCurnValue();
				List labelList = (List) tagLabels.get(tag);
				for (int i = 0; i < labelList.size(); i++) {
					JLabel lbl = (JLabel) labelList.get(i);
					lbl.setText((value == null) ? "    " : value.toFormattedString());
				}
			}
		}
	}
	
	/**
	 * Creates and lays out the child components.
	 */
	private void initComponents() {
		bitNumberLabel = new JLabel();
		inputLabel = new JLabel();
		inputPanel = new JPanel();
		outputPanel = new JPanel();
		valueLabel = new JLabel();
		valuePanel = new JPanel();
		outputLabel = new JLabel();
		outputNameLabel = new JLabel();
		outputValueLabel = new JLabel();

		// Non-opaque and not double-buffered, like each column panel below, so the parent's
		// background shows through.
		setDoubleBuffered(false);
		setOpaque(false);

		// Text
		bitNumberLabel.setFont(null);
		bitNumberLabel.setForeground(Color.blue);
		bitNumberLabel.setText("Bit Number");

		inputLabel.setFont(null);
		inputLabel.setForeground(Color.blue);
		inputLabel.setText("Input");

		// Panel
		inputPanel.setDoubleBuffered(false);
		inputPanel.setFont(null);
		inputPanel.setOpaque(false);

		// Each column panel starts with a GroupLayout holding only a gap of minimum 0, preferred
		// 38 and unbounded maximum width, 9 high, until onStateChanged passes the panel to
		// setVerticalLayout.
		GroupLayout inputPanelLayout = new GroupLayout(inputPanel);
		inputPanel.setLayout(inputPanelLayout);
		inputPanelLayout.setHorizontalGroup(
				inputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		inputPanelLayout.setVerticalGroup(
				inputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Panel
		outputPanel.setDoubleBuffered(false);
		outputPanel.setFont(null);
		outputPanel.setOpaque(false);

		GroupLayout outputPanelLayout = new GroupLayout(outputPanel);
		outputPanel.setLayout(outputPanelLayout);
		outputPanelLayout.setHorizontalGroup(
				outputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		outputPanelLayout.setVerticalGroup(
				outputPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Label
		valueLabel.setFont(null);
		valueLabel.setForeground(Color.blue);
		valueLabel.setText("Value");

		// Panel
		valuePanel.setDoubleBuffered(false);
		valuePanel.setFont(null);
		valuePanel.setOpaque(false);

		GroupLayout valuePanelLayout = new GroupLayout(valuePanel);
		valuePanel.setLayout(valuePanelLayout);
		valuePanelLayout.setHorizontalGroup(
				valuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		valuePanelLayout.setVerticalGroup(
				valuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Output label
		outputLabel.setFont(null);
		outputLabel.setForeground(Color.blue);
		outputLabel.setText("Output");

		// Output name
		outputNameLabel.setFont(null);
		outputNameLabel.setForeground(null);
		// T here and V on the value label are placeholders; onStateChanged sets the real name and
		// refresh sets the value.
		outputNameLabel.setText("T");

		// Output value
		outputValueLabel.setFont(null);
		outputValueLabel.setForeground(null);
		outputValueLabel.setText("V");

		// The Bit Number header sits over inputPanel (bit counts), the Input header over
		// outputPanel (operand names), Value over valuePanel, and Output with the name over the
		// output value. Headers sit directly above their panels with zero vertical gap, and Input
		// with Value, and Output with the name, share baselines.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(bitNumberLabel)
								.addGap(8, 8, 8)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(layout.createSequentialGroup()
										.addGap(5, 5, 5)
										.addComponent(outputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
									.addComponent(inputLabel)))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(inputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(valueLabel)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(valuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(outputValueLabel))
							.addGroup(layout.createSequentialGroup()
								.addComponent(outputLabel)
								.addGap(6, 6, 6)
								.addComponent(outputNameLabel)))
					)
			);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(inputLabel)
							.addComponent(valueLabel))
						.addGap(0, 0, 0)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(outputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(valuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addGroup(layout.createSequentialGroup()
						.addComponent(bitNumberLabel)
						.addGap(0, 0, 0)
						.addComponent(inputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(outputLabel)
							.addComponent(outputNameLabel))
						.addGap(0, 0, 0)
						.addComponent(outputValueLabel))
			);
	}
}
