/*
 * Draws a pack-string instruction as five columns (source operands, their live values, length
 * operands, their live values and digits-after numbers) plus the destination's name and value.
 * onStateChanged rebuilds one row per input-table entry that has a named source and files each
 * value label in tagLabels under its tag. refresh reads each tag's current value once and writes
 * it into every label filed under it, plus the destination value label. refresh depends on
 * hasDestination and tagLabels as the last onStateChanged left them, and both methods hold the
 * tagLabels lock while using the map.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PKS;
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
 * InstructionPanel Widget for rendering PAC PKS instruction.
 * 
 */
public class AdcInst_PKS_Widget extends InstructionPanel {

	/** current instruction */
	private AdcInst_PKS instruction45 = null;
	/** hashmap holding all labels for datanames.  Updated on refresh */
	private HashMap tagLabels = null;

	/** flag indicating whether the dest field is filled out */
	private boolean hasDestination = false;

	/**
	 * Swing children built by initComponents. sourcePanel, sourceValuePanel, lengthPanel,
	 * destValuePanel and digitsPanel are the per-row columns filled by onStateChanged;
	 * destValuePanel holds the current values of the length operands' tags, not of the
	 * destination.
	 */
	private javax.swing.JLabel destValueLabel;
	private javax.swing.JLabel destNameLabel;
	private javax.swing.JLabel destinationLabel;
	private javax.swing.JPanel digitsPanel;
	private javax.swing.JLabel decimalPointLabel;
	private javax.swing.JLabel digitsAfterLabel;
	private javax.swing.JPanel lengthPanel;
	private javax.swing.JLabel lengthLabel;
	private javax.swing.JPanel destValuePanel;
	private javax.swing.JLabel destValueHeaderLabel;
	private javax.swing.JPanel sourcePanel;
	private javax.swing.JLabel sourceLabel;
	private javax.swing.JPanel sourceValuePanel;
	private javax.swing.JLabel sourceValueHeaderLabel;
	
	/**
	 * Default Constructor.
	 */
	public AdcInst_PKS_Widget() {
		// Superclass construction runs before initComponents installs this panel's GroupLayout and
		// children.
		super();
		title = "PACK STRING";
		initComponents();
		// Must exist before onStateChanged or refresh runs, since both synchronize on it and
		// synchronizing on null throws NullPointerException.
		tagLabels = new HashMap();
	}

	/**
	 * Gets the array of regular contacts' texts for this particular instruction. 
	 * 
	 * @return array of regular contacts' names
	 */
	@Override
	protected final String[] getLabels() {
		// One contact label, returned as a new array on each call.
		return new String[] { "Enable" };
	}

	/**
	 * Gets the array of contact arrow states for this particular instruction. 
	 * 
	 * @return array of arrow states
	 */
	@Override
	protected final boolean[] getArrowFlags() {
		// Two arrow flags, both false, returned as a new array on each call.
		return new boolean[] { false, false }; 
	}

	
	/**
	 * Rebuilds the operand labels and shows or hides the value
	 * columns. Also changes the text of the destination name label.
	 * 
	 * @param refresh true to show the tag value columns
	 */
	@Override
	protected final void onStateChanged(final boolean refresh) {
		// The inherited instruction is cast here; any instruction other than AdcInst_PKS makes
		// this throw ClassCastException.
		instruction45 = (AdcInst_PKS) instruction;
		// Text of the destination name label
		destNameLabel.setText(toDisplayText(instruction45.getDestString()));

		// Give each panel a vertical layout manager
		setVerticalLayout(sourcePanel);
		setVerticalLayout(lengthPanel);
		setVerticalLayout(destValuePanel);
		setVerticalLayout(sourceValuePanel);
		setVerticalLayout(digitsPanel);

		// Both Value headers and both value columns are shown only when refresh is true, the only
		// case in which the loop below adds value labels.
		sourceValueHeaderLabel.setVisible(refresh);
		sourceValuePanel.setVisible(refresh);
		destValueHeaderLabel.setVisible(refresh);
		destValuePanel.setVisible(refresh);

		// A destination counts only when present with non-empty display text; refresh reads this
		// flag, so it keeps the value from the last state change.
		hasDestination = instruction45.getDestString() != null && !toDisplayText(instruction45.getDestString()).isEmpty();

		if (refresh && hasDestination) {
			// replaceLabel returns the label to use, sized by the destination tag's formatted
			// width; reassigning the field makes refresh write into that label rather than a
			// discarded one.
			destValueLabel = replaceLabel(destValueLabel, TagUtils.getFormattedWidth(instruction45.getDestString().getTag()));
		}
		// Visible only when values are shown and a destination exists, since refresh() updates it
		// only then.
		destValueLabel.setVisible(refresh && hasDestination);

		// Each row is a Vector: index 0 the source operand, index 1 the length operand, index 2
		// the Integer digits-after count, which may be null.
		Vector inputTable = instruction45.getInputTable();

		synchronized (tagLabels) {
			// Clearing first drops labels from the previous state, so refresh only touches labels
			// created in this pass.
			tagLabels.clear();
			for (int i = 0; i < inputTable.size(); i++) {
				Vector row = (Vector) inputTable.get(i);
				AdcDataOperand sourceOp = (AdcDataOperand) row.get(0);
				AdcDataOperand lengthOp = (AdcDataOperand) row.get(1);
				Integer digAfValue = (Integer) row.get(2);
				// Rows with no source operand or an empty source tag name produce nothing in any
				// column, keeping every column's rows in step.
				if (sourceOp == null || "".equals(sourceOp.getTagName())) {
					continue;
				}

				JLabel srcLabel;
				Object sourceData = sourceOp.getData();
				// A constant source shows its constant text and any other source its tag name; the
				// length operand below is labelled the same way.
				if (sourceData instanceof AdcConstTag) {
					srcLabel = new JLabel(((AdcConstTag) sourceData).getConstText());
				} else {
					srcLabel = new JLabel(sourceOp.getTagName());
				}
				JLabel lenLabel;
				Object lengthData = lengthOp.getData();
				if (lengthData instanceof AdcConstTag) {
					lenLabel = new JLabel(((AdcConstTag) lengthData).getConstText());
				} else {
					lenLabel = new JLabel(lengthOp.getTagName());
				}
				// A null count shows as empty text; a count of 3 shows as "3".
				String digitsafterStr = (digAfValue == null) ? "" : digAfValue + "";
				JLabel digLabel = new JLabel(digitsafterStr);
				setupLabel(srcLabel);
				setupLabel(lenLabel);
				setupLabel(digLabel);

				// Each kept row puts one label into each of the three name columns, so row n of
				// every column describes the same table entry.
				sourcePanel.add(srcLabel);
				lengthPanel.add(lenLabel);
				digitsPanel.add(digLabel);

				// Value labels are made only when refresh is true; otherwise tagLabels stays empty
				// and refresh() updates at most the destination value.
				if (refresh) {
					// createPlaceholderLabel sizes the label by the source tag's formatted width
					// before any value is known.
					JLabel srcValueLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(sourceOp.getTag()), true);
					sourceValuePanel.add(srcValueLabel);

					AdcAbstractTag sourceTag = sourceOp.getTag();

					// Labels are grouped per tag: if two rows use the same source tag, both labels
					// share one list and one getCurnValue call fills both.
					List labelList = (List) tagLabels.get(sourceTag);
					if (labelList == null) {
						labelList = new ArrayList();
						tagLabels.put(sourceTag, labelList);
					}
					labelList.add(srcValueLabel);
					// The length operand's value label goes into destValuePanel, under the second
					// Value header.
					JLabel destLabel = createPlaceholderLabel(TagUtils.getFormattedWidth(lengthOp.getTag()), true);
					destValuePanel.add(destLabel);

					AdcAbstractTag destTag = lengthOp.getTag();

					// Source and length tags share one map, so a tag used both as a source and as
					// a length keeps all its labels in one list and shows the same value in both
					// columns.
					labelList = (List) tagLabels.get(destTag);
					if (labelList == null) {
						labelList = new ArrayList();
						tagLabels.put(destTag, labelList);
					}
					labelList.add(destLabel);
				}
			}
		}
	}

	/** Refreshes the displayed tag values. */
	@Override
	public final void refresh() {
		// Recast from the inherited instruction, as in onStateChanged.
		instruction45 = (AdcInst_PKS) instruction;

		// Update the destination value
		if (hasDestination) {
			// Read only when hasDestination is true, so a null destination is never dereferenced
			// here.
			AdcDataType averageValue = instruction45.getDestString().getTag().getCurnValue();
			// A null current value shows as four spaces instead of keeping the earlier text.
			destValueLabel.setText((averageValue == null) ? "    " : averageValue.toFormattedString());
		}

		// Held through the whole walk so onStateChanged, which locks the same map, cannot clear or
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
		destinationLabel = new JLabel();
		destValueHeaderLabel = new JLabel();
		destNameLabel = new JLabel();
		destValueLabel = new JLabel();
		sourceLabel = new JLabel();
		sourceValueHeaderLabel = new JLabel();
		sourcePanel = new JPanel();
		sourceValuePanel = new JPanel();
		lengthLabel = new JLabel();
		lengthPanel = new JPanel();
		destValuePanel = new JPanel();
		digitsAfterLabel = new JLabel();
		digitsPanel = new JPanel();
		decimalPointLabel = new JLabel();

		// Non-opaque and not double-buffered, like every column panel below, so the parent's
		// background shows through.
		setDoubleBuffered(false);
		setOpaque(false);

		// Text
		sourceLabel.setFont(null);
		sourceLabel.setForeground(Color.blue);
		sourceLabel.setText("Source");

		sourceValueHeaderLabel.setFont(null);
		sourceValueHeaderLabel.setForeground(Color.blue);
		sourceValueHeaderLabel.setText("Value");

		// Panel
		sourcePanel.setDoubleBuffered(false);
		sourcePanel.setFont(null);
		sourcePanel.setOpaque(false);

		// Each column panel starts with a GroupLayout holding only a gap of minimum 0, preferred
		// 38 (44 for destValuePanel) and unbounded maximum width, 9 high, until onStateChanged
		// passes the panel to setVerticalLayout.
		GroupLayout sourcePanelLayout = new GroupLayout(sourcePanel);
		sourcePanel.setLayout(sourcePanelLayout);
		sourcePanelLayout.setHorizontalGroup(
				sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		sourcePanelLayout.setVerticalGroup(
				sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Panel
		sourceValuePanel.setDoubleBuffered(false);
		sourceValuePanel.setFont(null);
		sourceValuePanel.setOpaque(false);

		GroupLayout sourceValuePanelLayout = new GroupLayout(sourceValuePanel);
		sourceValuePanel.setLayout(sourceValuePanelLayout);
		sourceValuePanelLayout.setHorizontalGroup(
				sourceValuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		sourceValuePanelLayout.setVerticalGroup(
				sourceValuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Label
		lengthLabel.setFont(null);
		lengthLabel.setForeground(Color.blue);
		lengthLabel.setText("Length");

		// Panel
		lengthPanel.setDoubleBuffered(false);
		lengthPanel.setFont(null);
		lengthPanel.setOpaque(false);

		GroupLayout lengthPanelLayout = new GroupLayout(lengthPanel);
		lengthPanel.setLayout(lengthPanelLayout);
		lengthPanelLayout.setHorizontalGroup(
				lengthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 38, Short.MAX_VALUE)
			);
		lengthPanelLayout.setVerticalGroup(
				lengthPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 9, Short.MAX_VALUE)
			);

		// Text
		destinationLabel.setFont(null);
		destinationLabel.setForeground(Color.blue);
		destinationLabel.setText("Destination");

		destNameLabel.setFont(null);
		destNameLabel.setForeground(null);
		// T and V are placeholders; onStateChanged sets the destination name and refresh sets its
		// value.
		destNameLabel.setText("T");

		destValueLabel.setFont(null);
		destValueLabel.setForeground(null);
		destValueLabel.setText("V");

		// Text
		destValueHeaderLabel.setFont(null);
		destValueHeaderLabel.setForeground(Color.blue);
		destValueHeaderLabel.setText("Value");

		// Panel
		destValuePanel.setDoubleBuffered(false);
		destValuePanel.setFont(null);
		destValuePanel.setOpaque(false);

		GroupLayout destValuePanelLayout = new GroupLayout(destValuePanel);
		destValuePanel.setLayout(destValuePanelLayout);
		destValuePanelLayout.setHorizontalGroup(
				destValuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 44, Short.MAX_VALUE)
			);
		destValuePanelLayout.setVerticalGroup(
				destValuePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Text
		digitsAfterLabel.setFont(null);
		digitsAfterLabel.setForeground(Color.blue);
		digitsAfterLabel.setText("Digits After");

		digitsPanel.setDoubleBuffered(false);
		digitsPanel.setFont(null);
		digitsPanel.setOpaque(false);

		GroupLayout digitsPanelLayout = new GroupLayout(digitsPanel);
		digitsPanel.setLayout(digitsPanelLayout);
		digitsPanelLayout.setHorizontalGroup(
				digitsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 38, Short.MAX_VALUE)
			);
		digitsPanelLayout.setVerticalGroup(
				digitsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGap(0, 9, Short.MAX_VALUE)
			);

		// Second header line for the digits column, placed under Digits After by the vertical
		// layout.
		decimalPointLabel.setFont(null);
		decimalPointLabel.setForeground(Color.blue);
		decimalPointLabel.setText("Decimal Point");

		// Left to right: Source over sourcePanel, Value over sourceValuePanel, Length over
		// lengthPanel, Value over destValuePanel, Digits After and Decimal Point over digitsPanel,
		// then Destination with its name above its value. The two Value columns are
		// trailing-aligned and the rest leading, and a growable container gap takes any spare
		// width at the right.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(sourceLabel)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(sourcePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(sourceValueHeaderLabel)
							.addComponent(sourceValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(lengthPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(lengthLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(destValueHeaderLabel)
							.addComponent(destValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(digitsAfterLabel)
							.addGroup(layout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addComponent(digitsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(decimalPointLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(destinationLabel)
								.addGap(6, 6, 6)
								.addComponent(destNameLabel))
							.addGroup(layout.createSequentialGroup()
								.addGap(10, 10, 10)
								.addComponent(destValueLabel)))
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		// Vertically, Digits After takes the top row alone. The Decimal Point line and the Source,
		// Value, Length and second Value headers all start on the row below it, each directly over
		// its panel. Destination and its name share a baseline at the top, above the destination
		// value.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(digitsAfterLabel)
								.addGap(0, 0, 0)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(layout.createSequentialGroup()
										.addComponent(decimalPointLabel)
										.addGap(0, 0, 0)
										.addComponent(digitsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
									.addGroup(layout.createSequentialGroup()
										.addComponent(destValueHeaderLabel)
										.addGap(0, 0, 0)
										.addComponent(destValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
									.addGroup(layout.createSequentialGroup()
										.addComponent(lengthLabel)
										.addComponent(lengthPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
									.addGroup(layout.createSequentialGroup()
										.addComponent(sourceValueHeaderLabel)
										.addGap(0, 0, 0)
										.addComponent(sourceValuePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
									.addGroup(layout.createSequentialGroup()
										.addComponent(sourceLabel)
										.addGap(0, 0, 0)
										.addComponent(sourcePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(destinationLabel)
								.addComponent(destNameLabel))
							.addGap(0, 0, 0)
							.addComponent(destValueLabel)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 9, javax.swing.GroupLayout.PREFERRED_SIZE))
					)
					.addContainerGap())
			);
	}
}
