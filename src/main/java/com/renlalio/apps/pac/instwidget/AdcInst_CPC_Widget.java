/*
 * Shows a copy-character instruction as a panel: a copy-type row above side-by-side source and
 * destination columns, each with a tag name and, when enabled, that tag's current value. The
 * constructor creates the labels and arranges them with a GroupLayout. onStateChanged reads the
 * instruction held by the superclass, fills in tag names and copy type, and records whether each
 * side has a tag. refresh then writes live values only for the sides so flagged, so onStateChanged
 * must run first or refresh updates nothing.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_CPC;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;

import javax.swing.JLabel;

import unnamed.ColorPalette;
import unnamed.InstructionPanel;
import unnamed.TagUtils;

public class AdcInst_CPC_Widget extends InstructionPanel {

	/**
	 * Cast of super.instruction, taken again at the start of both onStateChanged and refresh.
	 */
	private AdcInst_CPC instruction = null;
	/**
	 * Set by onStateChanged: true only when the tag is non-null and its display text is non-empty;
	 * refresh skips a side whose flag is false.
	 */
	private boolean hasSource = false;
	private boolean hasDest = false;

	
	public AdcInst_CPC_Widget()
	{
		super();
		super.title = "COPY CHARACTER";

		//------------------------
		sourceLabel = new JLabel();
		sourceTag = new JLabel();
		sourceValue = new JLabel();
		destLabel = new JLabel();
		destValue = new JLabel();
		destTag = new JLabel();
		copyTypeLabel = new JLabel();
		copyTypeValue = new JLabel();

		this.setDoubleBuffered(false);
		// A non-opaque panel does not paint its whole area, so whatever lies behind it shows
		// through.
		this.setOpaque(false);

		sourceLabel.setFont(null);
		sourceLabel.setForeground(Color.blue);
		sourceLabel.setText("Source");
		
		sourceTag.setFont(null);
		sourceTag.setText("T");

		sourceValue.setFont(null);
		sourceValue.setForeground(ColorPalette.brown);
		sourceValue.setText("V");

		destLabel.setFont(null);
		destLabel.setForeground(Color.blue);
		destLabel.setText("Destination");

		destValue.setFont(null);
		destValue.setForeground(ColorPalette.brown);
		destValue.setText("V");

		destTag.setFont(null);
		destTag.setText("T");

		copyTypeLabel.setFont(null);
		copyTypeLabel.setForeground(Color.blue);
		copyTypeLabel.setText("Copy Type");

		copyTypeValue.setFont(null);
		copyTypeValue.setText("V");


		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);

		// Copy type sits on its own row; the source and destination columns sit side by side, each
		// value indented 10 px beneath its label-and-tag pair.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup().addComponent(copyTypeLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(copyTypeValue))
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup().addComponent(sourceLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(sourceTag))
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(sourceValue)))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(destValue))
												.addGroup(layout.createSequentialGroup().addComponent(destLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(destTag))))
						)
				        .addContainerGap())
				);

		// After a 9 px top gap the copy-type row is baseline-aligned, then each column stacks its
		// label-and-tag baseline row directly over its value with no gap.
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(9, 9, 9)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(copyTypeLabel)
								.addComponent(copyTypeValue))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(sourceLabel)
												.addComponent(sourceTag)
										)
										.addGap(0, 0, 0)
										.addComponent(sourceValue))
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(destLabel)
												.addComponent(destTag)
										)
										.addGap(0, 0, 0)
										.addComponent(destValue)
								)
						)
						.addContainerGap()
				)
		);
	}

	
	@Override
	protected final String[] getLabels() {
		// Returns a single-element array holding "Enable".
		String[] rez = new String[1]; rez[0] = "Enable";
		return rez;
	}

	@Override
	protected final boolean[] getArrowFlags() {
		// Two-element array whose entries are false by Java default.
		return new boolean[2];
	}

	@Override
	protected final void onStateChanged(boolean enabled) {

		instruction = (AdcInst_CPC)super.instruction;
		
		sourceTag.setText(toDisplayText(instruction.getSourceTag()));
		destTag.setText(toDisplayText(instruction.getDestTag()));

		copyTypeValue.setText(instruction.getCopyTypeText(instruction.getCopyType()));
		
		// The null check short-circuits, so toDisplayText is reached here only for a non-null tag.
		hasSource = (instruction.getSourceTag() != null) && !toDisplayText(instruction.getSourceTag()).isEmpty();
		hasDest = (instruction.getDestTag() != null) && !toDisplayText(instruction.getDestTag()).isEmpty();
		
		if (enabled) {
			if (hasSource) {
				// replaceLabel's return value is stored back into the field, so the setVisible
				// below and later refresh calls act on the returned label; its width argument
				// comes from the tag's formatted width.
				sourceValue = replaceLabel(sourceValue, TagUtils.getFormattedWidth(instruction.getSourceTag().getTag()));
			}
			if (hasDest) {
				destValue = replaceLabel(destValue, TagUtils.getFormattedWidth(instruction.getDestTag().getTag()));
			}
		}
		
		// A value is hidden when the panel is disabled or that side has no tag, so text from an
		// earlier refresh is not left on screen.
		sourceValue.setVisible(enabled && hasSource);
		destValue.setVisible(enabled && hasDest);
	}

	
	@Override
	public final void refresh() {
		
		instruction = (AdcInst_CPC)super.instruction;

		AdcDataType tmp = null;
		
		if (hasSource) {
			tmp = instruction.getSourceTag().getTag().getCurnValue();
			// A null current value is shown as four spaces instead of empty text; otherwise the
			// value's own formatted string is used.
			sourceValue.setText(tmp == null ? "    " : tmp.toFormattedString());
		}
		
		if (hasDest) {
			tmp = instruction.getDestTag().getTag().getCurnValue();
			destValue.setText(tmp == null ? "    " : tmp.toFormattedString());
		}
		
		tmp = null;
	}
	

	// Declarations
	private javax.swing.JLabel copyTypeLabel;
	private javax.swing.JLabel copyTypeValue;
	/**
	 * sourceValue and destValue can be swapped for new labels by onStateChanged, so a reference to
	 * them kept elsewhere may go stale.
	 */
	private javax.swing.JLabel destValue;
	private javax.swing.JLabel sourceValue;
	private javax.swing.JLabel destTag;
	private javax.swing.JLabel sourceLabel;
	private javax.swing.JLabel destLabel;
	private javax.swing.JLabel sourceTag;


}
