package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.InstructionCatalog$Instruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import unnamed.InstructionPanel;
import unnamed.TagUtils;

/**
 * Rung box of a function block that lists its settings and operands one to a row: a blue caption,
 * the operand's tag name (or the setting's text) and, while monitoring, the tag's value. The
 * subclasses name the rows in addRows; onStateChanged rebuilds them from the instruction and
 * refresh writes the values, as the other widgets of this package do.
 */
abstract class OperandRowsWidget extends InstructionPanel {

	/**
	 * Maps each tag to the value labels that show it. onStateChanged and refresh both lock on it,
	 * so it is assigned only here.
	 */
	private final HashMap labelsByTag = new HashMap();

	/** Set by onStateChanged: whether addRow gives operands a value label. */
	private boolean showValues;

	/** Where addRow puts the next row: its row, and its group of columns. */
	private int row;
	private int group;

	/** The title is the instruction's name in the catalog. */
	OperandRowsWidget(Class instructionClass) {
		title = InstructionCatalog$Instruction.getInstruction(instructionClass).getName();
		setDoubleBuffered(false);
		setOpaque(false);
		setLayout(new GridBagLayout());
	}

	/** Adds, through addRow, a row for each of the instruction's settings and operands. */
	protected abstract void addRows();

	@Override
	protected final void onStateChanged(boolean state) {
		// Rebuilding under the lock keeps refresh from iterating a half-built map.
		synchronized (labelsByTag) {
			labelsByTag.clear();
			removeAll();
			showValues = state;
			row = 0;
			group = 0;
			addRows();
		}
	}

	/**
	 * Adds a row: the caption, then the operand's tag name or the setting's text, then, while
	 * values are shown, a label for the value of the operand's tag. An unset operand (null or
	 * empty text) gets no row.
	 */
	protected final void addRow(String caption, Object operand) {
		String text = toDisplayText(operand);
		if (text.isEmpty())
			return;
		JLabel label = new JLabel(caption);
		label.setFont(null);
		label.setForeground(Color.blue);
		add(label, cell(0));
		label = new JLabel(text);
		setupLabel(label);
		add(label, cell(1));
		AdcAbstractTag tag = (operand instanceof AdcDataOperand) ? ((AdcDataOperand) operand).getTag() : null;
		if (showValues && tag != null) {
			label = createPlaceholderLabel(TagUtils.getFormattedWidth(tag), true);
			add(label, cell(2));
			List list = (List) labelsByTag.get(tag);
			if (list == null) {
				list = new ArrayList();
				labelsByTag.put(tag, list);
			}
			list.add(label);
		}
		row++;
	}

	/** The rows added next go to the right of those already added, from the top. */
	protected final void startColumn() {
		group++;
		row = 0;
	}

	private GridBagConstraints cell(int column) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 3 * group + column;
		c.gridy = row;
		c.anchor = (column == 2) ? GridBagConstraints.EAST : GridBagConstraints.WEST;
		c.insets = createMargins(false);
		// Groups after the first keep a gap from the one on their left.
		if (group > 0 && column == 0)
			c.insets.left = 12;
		return c;
	}

	/** Writes each tag's current value into every label registered for it. */
	@Override
	public final void refresh() {
		synchronized (labelsByTag) {
			for (Iterator i = labelsByTag.keySet().iterator(); i.hasNext();) {
				AdcAbstractTag tag = (AdcAbstractTag) i.next();
				AdcDataType value = tag.getCurnValue();
				// A missing value shows four spaces, so the label keeps some width.
				String text = (value == null) ? "    " : value.toFormattedString();
				for (Iterator k = ((List) labelsByTag.get(tag)).iterator(); k.hasNext();)
					((JLabel) k.next()).setText(text);
			}
		}
	}
}
