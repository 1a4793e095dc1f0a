/*
 * Shows an unpack-string instruction as a Swing panel with four columns: the source, then each
 * destination tag with its length and, when values are on, that tag's current value.
 * onStateChanged reads the instruction, fills the destination and length panels from its output
 * table and records which value labels belong to which tag. refresh then writes the current tag
 * values into those labels. The two methods share hasSource, sourceValueLabel and the tagLabels
 * map, so onStateChanged must run for the current instruction before refresh can show anything.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UNPKS;
import com.renlalio.common.model.tag.AdcAbstractTag;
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
import javax.swing.LayoutStyle;

import unnamed.TagUtils;
import unnamed.InstructionPanel;

public class AdcInst_UNPKS_Widget extends InstructionPanel
{

	private JLabel   sourceLabel;
	private JPanel   destinationPanel;
	private JLabel   destinationLabel;
	private JPanel   valuePanel;
	private JLabel   valueLabel;
	private JPanel   lengthPanel;
	private JLabel   lengthLabel;
	private JLabel   sourceText;
	private          JLabel sourceValueLabel;
	/**
	 * Set by onStateChanged when the source operand exists and its display text is non-empty;
	 * refresh reads it to decide whether to update sourceValueLabel.
	 */
	private boolean  hasSource                 = false;
	/**
	 * Maps each destination tag to its list of value labels, so refresh reads a tag's current
	 * value once and writes it into every label for that tag; the map also serves as the lock for
	 * both methods.
	 */
	private HashMap  tagLabels                 = null;
	private AdcInst_UNPKS instruction65 = null;


	/**
	 * The title is set and the child components are built first; the map stays empty until the
	 * first onStateChanged fills it.
	 */
	public AdcInst_UNPKS_Widget()
	{

		title = "UNPACK STRING";

		initComponents();

		tagLabels = new HashMap();
	}

	/**
	 * Enable is the only input label; a new array is built on every call.
	 */
	@Override
	protected final String[] getLabels()
	{
		final String[] labels = {
				"Enable"
		};

		return labels;
	}

	@Override
	protected final boolean[] getArrowFlags()
	{
		final boolean[] arrows = {
				false,
				false
		};

		return arrows;
	}

	/**
	 * Rebuilds the display for the current instruction, where on says whether live values are
	 * shown.
	 */
	@Override
	protected final void onStateChanged(final boolean on)
	{
		boolean showValues = on;
		instruction65 = (AdcInst_UNPKS) this.instruction;
		sourceText.setText(toDisplayText(instruction65.getSrcString()));

		setVerticalLayout(destinationPanel);
		setVerticalLayout(lengthPanel);
		setVerticalLayout(valuePanel);
		AdcAbstractTag tag = null;

		valueLabel.setVisible(showValues);
		valuePanel.setVisible(showValues);
		// The source counts as present only when the operand is non-null and its display text is
		// not empty, the same text shown in sourceText above.
		hasSource = (instruction65.getSrcString() != null) && !(toDisplayText(instruction65.getSrcString()).isEmpty());
		if (showValues && hasSource)
		{
			// The returned label is kept in the field because refresh later writes into it and the
			// layout refers to it through this field.
			sourceValueLabel = replaceLabel(sourceValueLabel, TagUtils.getFormattedWidth(instruction65.getSrcString().getTag()));
		}
		sourceValueLabel.setVisible(showValues && hasSource);

		Vector outputTable = instruction65.getOutputTable();
		// Holding the lock while clearing and refilling means a concurrent refresh, which takes
		// the same lock, never walks a half-built map.
		synchronized (tagLabels) {
			tagLabels.clear();
			for (int i = 0; i < outputTable.size(); i++)
			{
				Vector row = (Vector) outputTable.get(i);
				Integer stringLength = (Integer) row.get(0);
				AdcDataOperand destinationOperand = (AdcDataOperand) row.get(1);
				// Each row holds the length at index 0 and the destination operand at index 1;
				// rows missing either, or whose tag name is empty, get no labels at all.
				if ((stringLength == null) || (destinationOperand == null) || ("".equals(destinationOperand.getTagName())))
				{
					continue;
				}
				JLabel destinationDisplayLabel = new JLabel(destinationOperand.getTagName());
				JLabel lengthvalue = new JLabel(stringLength.toString());
				setupLabel(destinationDisplayLabel);
				setupLabel(lengthvalue);
				destinationPanel.add(destinationDisplayLabel);
				lengthPanel.add(lengthvalue);
				// Example: rows (5, A), (3, B) and (2, A) with values on give destination labels
				// A, B, A, lengths 5, 3, 2, and three value labels. If both A operands return the
				// same tag, that tag maps to the first and third value labels.
				if (showValues)
				{
					JLabel tagValue = createPlaceholderLabel(TagUtils.getFormattedWidth(destinationOperand.getTag()), true);
					valuePanel.add(tagValue);
					tag = destinationOperand.getTag();
					List labels = (List) tagLabels.get(tag);
					if (labels == null)
					{
						labels = new ArrayList();
						tagLabels.put(tag, labels);
					}
					labels.add(tagValue);
				}
			}
		}
		sourceValueLabel.setVisible(showValues && hasSource);
	}

	/**
	 * Pushes current tag values into the labels set up by the last onStateChanged and creates no
	 * labels of its own.
	 */
	@Override
	public final void refresh()
	{
		instruction65 = (AdcInst_UNPKS) this.instruction;
		AdcDataType tagValue = null;

		if (hasSource)
		{
			tagValue = instruction65.getSrcString().getTag().getCurnValue();
			// A null current value shows as four spaces instead of formatted text.
			sourceValueLabel.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
		}

		synchronized (tagLabels) {
			Iterator iterator;
			// Every label in a tag's list receives the same formatted value, read once per tag.
			for (iterator = tagLabels.keySet().iterator(); iterator.hasNext();)
			{
				AdcAbstractTag adcTag = (AdcAbstractTag) iterator.next();
				tagValue = adcTag.getCurnValue();
				List lValues = (List) tagLabels.get(adcTag);
				for (Iterator liter = lValues.iterator(); liter.hasNext();)
				{
					JLabel value = (JLabel) liter.next();
					value.setText((tagValue == null) ? "    " : tagValue.toFormattedString());
				}
			}
		}
	}


	/**
	 * Creates all labels and panels and arranges them with GroupLayout; the T and V texts are
	 * placeholders that onStateChanged and refresh overwrite.
	 */
	private void initComponents()
	{
		lengthLabel = new JLabel();
		destinationLabel = new JLabel();
		lengthPanel = new JPanel();
		destinationPanel = new JPanel();
		valueLabel = new JLabel();
		valuePanel = new JPanel();
		sourceLabel = new JLabel();
		sourceText = new JLabel();
		sourceValueLabel = new JLabel();

		this.setDoubleBuffered(false);
		this.setOpaque(false);

		lengthLabel.setFont(null);
		lengthLabel.setForeground(Color.blue);
		lengthLabel.setText("Length");

		destinationLabel.setFont(null);
		destinationLabel.setForeground(Color.blue);
		destinationLabel.setText("Destination");

		lengthPanel.setDoubleBuffered(false);
		lengthPanel.setFont(null);
		lengthPanel.setOpaque(false);

		// Until rows are added, each empty panel reserves a 38 by 9 pixel gap that can grow.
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

		destinationPanel.setDoubleBuffered(false);
		destinationPanel.setFont(null);
		destinationPanel.setOpaque(false);

		GroupLayout destinationPanelLayout = new GroupLayout(destinationPanel);
		destinationPanel.setLayout(destinationPanelLayout);
		destinationPanelLayout.setHorizontalGroup(
			destinationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 38, Short.MAX_VALUE)
		);
		destinationPanelLayout.setVerticalGroup(
			destinationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 9, Short.MAX_VALUE)
		);

		valueLabel.setFont(null);
		valueLabel.setForeground(Color.blue);
		valueLabel.setText("Value");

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

		sourceLabel.setFont(null);
		sourceLabel.setForeground(Color.blue);
		sourceLabel.setText("Source");

		sourceText.setFont(null);
		sourceText.setForeground(null);
		sourceText.setText("T");

		sourceValueLabel.setFont(null);
		sourceValueLabel.setForeground(null);
		sourceValueLabel.setText("V");

		// Horizontally, the columns run left to right as source, length, destination and value,
		// with each panel set 10 pixels in under its header and the value column right-aligned.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(sourceLabel)
							.addGap(6, 6, 6)
							.addComponent(sourceText))
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(sourceValueLabel)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(lengthLabel)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(lengthPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGap(10, 10, 10)
							.addComponent(destinationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addComponent(destinationLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(valueLabel)
						.addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
		);
		// Vertically, the four columns sit side by side, each stacking its header directly over
		// its content with no gap.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(sourceLabel)
						.addComponent(sourceText))
					.addGap(0, 0, 0)
					.addComponent(sourceValueLabel))
				.addGroup(layout.createSequentialGroup()
					.addComponent(valueLabel)
					.addGap(0, 0, 0)
					.addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout.createSequentialGroup()
					.addComponent(destinationLabel)
					.addGap(0, 0, 0)
					.addComponent(destinationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout.createSequentialGroup()
					.addComponent(lengthLabel)
					.addGap(0, 0, 0)
					.addComponent(lengthPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		);
	}

}
