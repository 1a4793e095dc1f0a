/*
 * Builds and updates a panel that lists a copy instruction's rows in four columns: source operand
 * names, their live values, destination names and their live values, with the copy type below.
 * onStateChanged reads the instruction's copy table and adds one entry per column for each row
 * that has a usable operand. When enabled, it also registers each value placeholder in labelsByTag
 * under its tag. refresh then walks that map and writes each tag's current value into all labels
 * registered for it, so onStateChanged must run before refresh can show anything. The map work in
 * both methods holds the map's lock, so a rebuild and an update never interleave.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CPY;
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
 * The component widget for a CPY Instruction
 */
public class AdcInst_CPY_Widget extends InstructionPanel {

	/**
	 * Maps each tag to the list of value labels that display it; filled by onStateChanged and read
	 * by refresh, both under this map's own lock.
	 */
	private HashMap labelsByTag = null;

	/**
	 * The shown instruction cast to its copy type, cached again on each state change.
	 */
	private AdcInst_CPY instruction27 = null;
    /**
     * Rows of the copy table; each row is itself a Vector whose entries 0 and 1 are the source and
     * destination operands.
     */
    private Vector copyTable = null;
	private javax.swing.JLabel typeLabel;
	private javax.swing.JPanel destinationPanel;
	private javax.swing.JLabel destinationLabel;
	private javax.swing.JPanel destinationValuePanel;
	private javax.swing.JLabel destinationValueLabel;
	private javax.swing.JLabel typeValueLabel;
	private javax.swing.JPanel sourcePanel;
	private javax.swing.JLabel sourceLabel;
	private javax.swing.JPanel sourceValuePanel;
	private javax.swing.JLabel sourceValueLabel;

	/** Creates the widget and its form components. */
	public AdcInst_CPY_Widget() {
		title = "Copy Data";
		initComponents();

		// Created after initComponents; a refresh before the first onStateChanged finds it empty
		// and updates nothing.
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
    
	// Determine the number of rows needed in the source and destination tables
	// based upon the number of entries in the copy table.
	@Override
	protected final void onStateChanged(boolean state) 
	{
        int	row;
        Vector tempLine;
        AdcDataOperand operand1 = null;
        AdcDataOperand operand2 = null;
        AdcDataOperand sourceOperand = null;
		boolean isOperand1Valid = false;
		boolean isOperand2Valid = false;
		boolean isTrailingCopy = false;
		JLabel label;

		// set header labels

		instruction27 = (AdcInst_CPY) instruction;
        // The table is re-read on every state change, so edits to the instruction show up at the
        // next state change.
        copyTable = instruction27.getCopyTable();

		setVerticalLayout(sourcePanel);
		setVerticalLayout(destinationPanel);
		setVerticalLayout(sourceValuePanel);
		setVerticalLayout(destinationValuePanel);

        // getCopyTypeDescription is given the instruction's own copy type, which yields the text
        // for the Type row.
        typeValueLabel.setText(instruction27.getCopyTypeDescription(instruction27.getCopyType()));
	
		// When the state is off, the value headers are hidden and no value placeholders are
		// created below, leaving only the operand names.
		sourceValueLabel.setVisible(state);
		destinationValueLabel.setVisible(state);
		sourceValuePanel.setEnabled(state);
		destinationValuePanel.setEnabled(state);

		// The whole rebuild holds the map lock, so refresh cannot walk the map while it is being
		// cleared and refilled.
		synchronized(labelsByTag) {
			AdcAbstractTag tag;

			// make sure labels map is clear
			labelsByTag.clear();

			// now loop thru rows in copy table
			for(row = 0; row < copyTable.size(); row++) {
				// validate operands
				tempLine = (Vector)copyTable.get(row);
				// Operand 0 is the source and operand 1 the destination of this row.
				operand1 = (AdcDataOperand)tempLine.get(0);
				operand2 = (AdcDataOperand)tempLine.get(1);
				// An operand counts as valid only when it exists and its tag name data is not the
				// empty string.
				isOperand1Valid = (operand1 != null &&
					!"".equals(operand1.getTagNameData()));
				isOperand2Valid = (operand2 != null &&
					!"".equals(operand2.getTagNameData()));
				// A trailing copy is a row with only a destination; it reuses the source of the
				// last row that had one. Example: rows (A,B), (none,C), (D,none) give source
				// entries A, hidden A, D and destination entries B, C, empty. Each column gets
				// exactly one entry per row with at least one valid operand, and rows with neither
				// are skipped.
				isTrailingCopy = (!isOperand1Valid && isOperand2Valid);

				// source operand
				if(isOperand1Valid || isTrailingCopy) {
					// validate and set operand; a trailing copy keeps the previous source operand
					if(isOperand1Valid) {
						// sourceOperand is replaced only by a valid operand, so it carries the
						// previous source into later trailing-copy rows.
						sourceOperand = operand1;
					}

					// set label for operand
					try {
						// Constants show their literal text and other operands their tag name. If
						// a trailing copy comes before any valid source, sourceOperand is still
						// null, this call throws, and the catch leaves an empty label.
						Object data = sourceOperand.getData();
						if(data instanceof AdcConstTag) {
							label = new JLabel(((AdcConstTag)data).getConstText());
						} else {
							label = new JLabel(sourceOperand.getTagName());
						}
					} catch (Exception except) {
						label = new JLabel("");
					}

					// hide label if a trailing copy
					if(isTrailingCopy) {
						// The hidden label is still added, so the source column keeps one
						// component per row, matching the destination column.
						label.setVisible(false);
					}

					setupLabel(label);
					sourcePanel.add(label);

					// create placeholder for value
					if(state) {
						// For a source, the null branch is taken only in the trailing-copy case
						// above where no earlier source exists; the blank tag still gives the
						// placeholder a width and a map key.
						if(sourceOperand != null) {
							tag = sourceOperand.getTag();
						} else {
							// use blank tag for format and labels
							tag = new AdcAbstractTag();
							tag.setTagName(" ");
						}
						// The placeholder's width comes from the tag's formatted width; its text
						// is filled in later by refresh.
						JLabel valLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(tag), true);
						sourceValuePanel.add(valLabel);

						// hide placeholder if a trailing copy
						if(isTrailingCopy) {
							valLabel.setVisible(false);
						}

						// create or append to list of labels associated with tag
						List list = (List)labelsByTag.get(tag);
						if(list == null) {
							list = new ArrayList();
							labelsByTag.put(tag, list);
						}
						list.add(valLabel);
					}
				}

				// destination operand
				if (isOperand2Valid || (isOperand1Valid && !isOperand2Valid)) {
					// create label for operand
					label = new JLabel((isOperand2Valid) ? operand2.getTagName() : "");
					// A destination entry is added whenever either operand is valid, which is the
					// same set of rows that got a source entry, so the two columns stay aligned;
					// an invalid operand2 gets an empty-text label.
					setupLabel(label);
					destinationPanel.add(label);

					// create placeholder for value
					if(state) {
						// Unlike the source, the destination tag comes from operand2 whenever it
						// is non-null, even when its name is empty; a blank tag is used only when
						// operand2 itself is null.
						if(operand2 != null) {
							tag = operand2.getTag();
						} else {
							// use blank tag for format and labels
							tag = new AdcAbstractTag();
							tag.setTagName(" ");
						}
						JLabel valLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(tag), true);
						destinationValuePanel.add(valLabel);

						// create or append to list of labels associated with tag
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

		// Holds the same lock as onStateChanged while reading each tag's current value once and
		// writing it into every label in that tag's list.
		synchronized(labelsByTag) {
			// loop thru tags in the labels map
			for(Iterator i=labelsByTag.keySet().iterator(); i.hasNext();) {
				tag = (AdcAbstractTag)i.next();
				// The value is read once per tag, so every label for a tag shows the same reading.
				value = tag.getCurnValue();

				// get list of labels for this tag and update each one
				list = (java.util.List)labelsByTag.get(tag);
				for(Iterator k=list.iterator(); k.hasNext();) {
					label = (JLabel)k.next();
					// A null current value shows as four spaces rather than empty text.
					String valText = (value == null) ? "    " : value.toFormattedString();
					label.setText(valText);
				}
			}
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
  private void initComponents()
  {
	  sourceLabel = new javax.swing.JLabel();
	  sourcePanel = new javax.swing.JPanel();
	  sourceValueLabel = new javax.swing.JLabel();
	  sourceValuePanel = new javax.swing.JPanel();
	  destinationPanel = new javax.swing.JPanel();
	  destinationLabel = new javax.swing.JLabel();
	  destinationValuePanel = new javax.swing.JPanel();
	  destinationValueLabel = new javax.swing.JLabel();
	  typeLabel = new javax.swing.JLabel();
	  typeValueLabel = new javax.swing.JLabel();

	  // The panel and its four column panels are non-opaque and not double-buffered; the fixed
	  // gaps given to the column panels below only shape them until onStateChanged calls
	  // setVerticalLayout on them.
	  setDoubleBuffered(false);
	  setOpaque(false);
	  sourceLabel.setFont(null);
	  sourceLabel.setForeground(java.awt.Color.blue);
	  sourceLabel.setText("Source");

	  sourcePanel.setDoubleBuffered(false);
	  sourcePanel.setFont(null);
	  sourcePanel.setOpaque(false);
	  javax.swing.GroupLayout sourcePanelLayout = new javax.swing.GroupLayout(sourcePanel);
	  sourcePanel.setLayout(sourcePanelLayout);
	  sourcePanelLayout.setHorizontalGroup(
		  sourcePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 52, Short.MAX_VALUE)
	  );
	  sourcePanelLayout.setVerticalGroup(
		  sourcePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  sourceValueLabel.setFont(null);
	  sourceValueLabel.setForeground(java.awt.Color.blue);
	  sourceValueLabel.setText("Source Value");

	  sourceValuePanel.setDoubleBuffered(false);
	  sourceValuePanel.setFont(null);
	  sourceValuePanel.setOpaque(false);
	  javax.swing.GroupLayout sourceValuePanelLayout = new javax.swing.GroupLayout(sourceValuePanel);
	  sourceValuePanel.setLayout(sourceValuePanelLayout);
	  sourceValuePanelLayout.setHorizontalGroup(
		  sourceValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 66, Short.MAX_VALUE)
	  );
	  sourceValuePanelLayout.setVerticalGroup(
		  sourceValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  destinationPanel.setDoubleBuffered(false);
	  destinationPanel.setFont(null);
	  destinationPanel.setOpaque(false);
	  javax.swing.GroupLayout destinationPanelLayout = new javax.swing.GroupLayout(destinationPanel);
	  destinationPanel.setLayout(destinationPanelLayout);
	  destinationPanelLayout.setHorizontalGroup(
		  destinationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 61, Short.MAX_VALUE)
	  );
	  destinationPanelLayout.setVerticalGroup(
		  destinationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  destinationLabel.setFont(null);
	  destinationLabel.setForeground(java.awt.Color.blue);
	  destinationLabel.setText("Destination");

	  destinationValuePanel.setDoubleBuffered(false);
	  destinationValuePanel.setFont(null);
	  destinationValuePanel.setOpaque(false);
	  javax.swing.GroupLayout destinationValuePanelLayout = new javax.swing.GroupLayout(destinationValuePanel);
	  destinationValuePanel.setLayout(destinationValuePanelLayout);
	  destinationValuePanelLayout.setHorizontalGroup(
		  destinationValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 66, Short.MAX_VALUE)
	  );
	  destinationValuePanelLayout.setVerticalGroup(
		  destinationValuePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGap(0, 9, Short.MAX_VALUE)
	  );
	  destinationValueLabel.setFont(null);
	  destinationValueLabel.setForeground(java.awt.Color.blue);
	  destinationValueLabel.setText("Destination Value");

	  typeLabel.setFont(null);
	  typeLabel.setForeground(java.awt.Color.blue);
	  typeLabel.setText("Type:");

	  typeValueLabel.setFont(null);
	  // "T" is only initial text; onStateChanged overwrites it with the copy type description.
	  typeValueLabel.setText("T");

	  // Horizontally, the four column groups sit side by side, with the name panels indented five
	  // pixels, and the Type label and value follow in a row spanning below them.
	  javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
	  this.setLayout(layout);
	  layout.setHorizontalGroup(
		  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addComponent(sourceLabel)
		  .addGroup(layout.createSequentialGroup()
		  .addGap(5, 5, 5)
		  .addComponent(sourcePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
		  .addGap(15, 15, 15)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
		  .addComponent(sourceValueLabel)
		  .addComponent(sourceValuePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		  .addGroup(layout.createSequentialGroup()
		  .addGap(5, 5, 5)
		  .addComponent(destinationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		  .addComponent(destinationLabel))
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
		  .addComponent(destinationValuePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		  .addComponent(destinationValueLabel)))
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(typeLabel)
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		  .addComponent(typeValueLabel)))
		  .addContainerGap())
	  );
	  // Each header sits directly above its panel with a zero gap, and the Type label and value
	  // share a baseline below an unrelated-size gap.
	  layout.setVerticalGroup(
		  layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(sourceLabel)
		  .addGap(0, 0, 0)
		  .addComponent(sourcePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(sourceValueLabel)
		  .addGap(0, 0, 0)
		  .addComponent(sourceValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(destinationLabel)
		  .addGap(0, 0, 0)
		  .addComponent(destinationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
		  .addGroup(layout.createSequentialGroup()
		  .addComponent(destinationValueLabel)
		  .addGap(0, 0, 0)
		  .addComponent(destinationValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
		  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		  .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
		  .addComponent(typeLabel)
		  .addComponent(typeValueLabel)))
	  );
  }
}
