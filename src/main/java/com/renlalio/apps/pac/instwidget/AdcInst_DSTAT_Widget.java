/*
 * Builds and updates a panel for a data-statistics instruction: a column of input operand names
 * beside a column of their live values, the statistic type, and the output operand with its live
 * value. onStateChanged validates each input through the instruction and adds a name label for
 * each accepted one. When enabled, it also adds a value placeholder registered in labelsByTag
 * under the input's tag. refresh writes each tag's current value into its labels and, if
 * onStateChanged found an output, into the output value label, so onStateChanged sets up the state
 * refresh relies on.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DSTAT;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * The component widget for a DSTAT Instruction
 */
public class AdcInst_DSTAT_Widget extends InstructionPanel {

	/**
	 * Maps each tag to its list of value labels; rebuilt under its own lock by onStateChanged and
	 * read under the same lock by refresh.
	 */
	private HashMap labelsByTag = null;

    private AdcInst_DSTAT instruction28 = null;
    /**
     * Set by onStateChanged; refresh touches the output value label only when this is true.
     */
    private boolean hasOutputValue = false;
	private javax.swing.JLabel valueHeaderLabel;
	private javax.swing.JPanel valuePanel;
    private javax.swing.JLabel statTypeLabel;
	private javax.swing.JLabel outputHeaderLabel;
	private javax.swing.JLabel outputLabel;
	private javax.swing.JLabel outputValueLabel;
	private javax.swing.JPanel inputPanel;
	private javax.swing.JLabel inputHeaderLabel;

	/** Creates the widget and its form components. */
	public AdcInst_DSTAT_Widget() {
		title = "DATA STATISTICS";
		initComponents();

		labelsByTag = new HashMap();
	}


    // Declare the state labels.
	@Override
	protected final String[] getLabels() 
	{
		String[] labels = { "Enable" };
		return labels;
	}
    
    // Declare the state arrows (no arrows in this case).
	@Override
	protected final boolean[] getArrowFlags() 
	{
		boolean arrows[] = { false, false };
		return arrows;
	}
    
	@Override
	protected final void onStateChanged(boolean state) 
	{
        int	i;
		AdcDataOperand newOperand;
		Vector inputs;
		JLabel label;

		// The output and stat type are re-read from the instruction on every state change.
		instruction28 = (AdcInst_DSTAT) instruction;

        // init stat type label and output label
		outputLabel.setText(toDisplayText(instruction28.getOutput()));
		statTypeLabel.setText(instruction28.getStatTypeText());

		setVerticalLayout(inputPanel);
		setVerticalLayout(valuePanel);

		valueHeaderLabel.setVisible(state);

        // set output value
        hasOutputValue = (instruction28.getOutput() != null) && !(toDisplayText(instruction28.getOutput()).isEmpty());
        // hasOutputValue requires an output whose display text is not empty. Only when enabled
        // with such an output is the value label swapped, through replaceLabel, for one sized to
        // the output tag's formatted width; in every other case the existing label is simply
        // hidden.
        if (state && hasOutputValue)
        outputValueLabel = replaceLabel(outputValueLabel, TagUtils.getFormattedWidth(instruction28.getOutput().getTag()));
		outputValueLabel.setVisible(state && hasOutputValue);

		// loop thru inputs
		inputs = instruction28.getInputValues();
		// The lock covers both the clear and the refill, so refresh never walks a half-built map.
		synchronized(labelsByTag) {
			AdcAbstractTag tag;

			// make sure labels map is clear
			labelsByTag.clear();

			// Inputs that validateDataOperand rejects with null get neither a name nor a value
			// label, so both columns list only accepted inputs, in input order.
			for(i = 0; i < inputs.size(); i++) {
				// validate operand
				if((newOperand = instruction28.validateDataOperand((AdcDataOperand)(inputs.elementAt(i)))) != null) {
					// create label for operand
					Object data = newOperand.getData();
					// Constant inputs show their literal text, other inputs their tag name.
					if(data instanceof AdcConstTag) {
						label = new JLabel(((AdcConstTag)data).getConstText());
					} else {
						label = new JLabel(newOperand.getTagName());
					}

					setupLabel(label);
					inputPanel.add(label);

					// create placeholder for value
					if(state) {
						// Name labels are added in both states, but value placeholders only when
						// enabled, matching the Value header's visibility.
						JLabel valLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(newOperand.getTag()), true);
						valuePanel.add(valLabel);

						// create or append to list of labels associated with tag
						tag = newOperand.getTag();
						// Inputs that return the same tag, under the map's key equality, share one
						// list, so each refresh updates all their labels from a single read.
						List list = (List)labelsByTag.get(tag);
						if(list == null) {
							list = new ArrayList();
							labelsByTag.put(tag, list);
						}
						list.add(valLabel);
					}
				}
			}
		}
	}

	@Override
	public final void refresh() 
	{
		AdcAbstractTag tag;
		AdcDataType value;
		java.util.List list;
		JLabel label;

        // The output is fetched again from the instruction on each refresh, while hasOutputValue
        // still comes from the last onStateChanged.
        instruction28 = (AdcInst_DSTAT) instruction;

		// update output value
		if(hasOutputValue) {
			// A null current value is shown as four spaces, the same text the input values use.
			value = instruction28.getOutput().getTag().getCurnValue();
			outputValueLabel.setText( (value == null) ? "    " : value.toFormattedString());
		}

		// Same per-tag update as the copy table: one getCurnValue read, written into every label
		// in the tag's list.
		synchronized(labelsByTag) {
			// loop thru tags in the labels map
			for(Iterator i=labelsByTag.keySet().iterator(); i.hasNext();) {
				tag = (AdcAbstractTag)i.next();
				value = tag.getCurnValue();

				// get list of labels for this tag and update each one
				list = (java.util.List)labelsByTag.get(tag);
				for(Iterator k=list.iterator(); k.hasNext();) {
					label = (JLabel)k.next();
					label.setText((value == null) ? "    " : value.toFormattedString());
				}
			}
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
  private void initComponents()
  {
	  inputHeaderLabel = new javax.swing.JLabel();
	  valueHeaderLabel = new javax.swing.JLabel();
	  inputPanel = new javax.swing.JPanel();
	  valuePanel = new javax.swing.JPanel();
	  statTypeLabel = new javax.swing.JLabel();
	  outputHeaderLabel = new javax.swing.JLabel();
	  outputLabel = new javax.swing.JLabel();
	  outputValueLabel = new javax.swing.JLabel();

	  setDoubleBuffered(false);
	  setOpaque(false);
	  inputHeaderLabel.setFont(null);
	  inputHeaderLabel.setForeground(java.awt.Color.blue);
	  inputHeaderLabel.setText("Input");

	  valueHeaderLabel.setFont(null);
	  valueHeaderLabel.setForeground(java.awt.Color.blue);
	  valueHeaderLabel.setText("Value");

	  inputPanel.setDoubleBuffered(false);
	  inputPanel.setFont(null);
	  inputPanel.setOpaque(false);
	  javax.swing.GroupLayout inputPanelLayout = new javax.swing.GroupLayout(inputPanel);
	  inputPanel.setLayout(inputPanelLayout);
	  inputPanelLayout.setHorizontalGroup(
		  inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 38, Short.MAX_VALUE)
	  );
	  inputPanelLayout.setVerticalGroup(
		  inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  valuePanel.setDoubleBuffered(false);
	  valuePanel.setFont(null);
	  valuePanel.setOpaque(false);
	  javax.swing.GroupLayout valuePanelLayout = new javax.swing.GroupLayout(valuePanel);
	  valuePanel.setLayout(valuePanelLayout);
	  valuePanelLayout.setHorizontalGroup(
		  valuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 35, Short.MAX_VALUE)
	  );
	  valuePanelLayout.setVerticalGroup(
		  valuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  statTypeLabel.setFont(null);
	  statTypeLabel.setForeground(java.awt.Color.blue);
	  statTypeLabel.setText(null);

	  outputHeaderLabel.setFont(null);
	  outputHeaderLabel.setForeground(java.awt.Color.blue);
	  outputHeaderLabel.setText("Output");

	  outputLabel.setFont(null);
	  outputLabel.setForeground(null);
	  // "T" and "V" are only initial text; onStateChanged sets the output name and, when enabled
	  // with an output, replaces the value label.
	  outputLabel.setText("T");

	  outputValueLabel.setFont(null);
	  outputValueLabel.setForeground(null);
	  outputValueLabel.setText("V");

	  // The stat type label shares the input columns' left edge and sits 18 pixels below the
	  // panels. The output header, name and value stack from the top in a separate group to the
	  // right.
	  javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
	  this.setLayout(layout);
	  layout.setHorizontalGroup(
		  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addContainerGap(0, Short.MAX_VALUE)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addComponent(statTypeLabel)
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addGap(5, 5, 5)
		  .addComponent(inputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addComponent(inputHeaderLabel))
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		  .addComponent(valueHeaderLabel)
		  .addComponent(valuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(outputHeaderLabel)
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		  .addComponent(outputLabel))
		  .addGroup(layout.createSequentialGroup()
		  .addGap(10, 10, 10)
		  .addComponent(outputValueLabel))))))
	  );
	  layout.setVerticalGroup(
		  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
		  .addComponent(inputHeaderLabel)
		  .addComponent(valueHeaderLabel))
		  .addGap(0, 0, 0)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		  .addComponent(inputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		  .addComponent(valuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addGap(18, 18, 18)
		  .addComponent(statTypeLabel))
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
		  .addComponent(outputHeaderLabel)
		  .addComponent(outputLabel))
		  .addGap(0, 0, 0)
		  .addComponent(outputValueLabel))
	  );
  }
}
