/*
 * Renders cells of the ABSENC instruction editor table. The editor's encoder-counts value is
 * turned into a bit count, and rows below that count are shown enabled on white while the rest are
 * disabled on light gray. Data operands are shown by their tag name.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ABSENC_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_ABSENC;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public final class InstAbsencCellRenderer
		extends javax.swing.table.DefaultTableCellRenderer
{

	private AdcInst_ABSENC_Editor editor;

	/**
	 * Constructor
	 *
	 */
	public InstAbsencCellRenderer(
			final AdcInst_ABSENC_Editor editor
	)
	{
		super();
		this.editor = editor;

	}

	/**
	 * Get the rendering component.
	 */
	@Override
	public final Component getTableCellRendererComponent(
			final JTable table,
			Object value,
			final boolean isSelected,
			final boolean hasFocus,
			final int rowInd,
			final int columnInd
	)
	{

		// The first call fetches the renderer label so its enabled state and colour can be set;
		// the final call returns the same renderer instance with the substituted value.
		JLabel retMe = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowInd, columnInd);
		AdcInst_ABSENC_Editor abe = this.editor;
		// The combo value must be an Integer. For example, a bit count of 12 enables rows 0 to 11
		// and grays every row from 12 on.
		int count = AdcInst_ABSENC.getBitCounts((Integer) abe.encoderCountsCombo.getValue());
		if (rowInd < count)
		{ // gray out unused rows (the last n depending on bit length of counter).
			retMe.setEnabled(true);
			retMe.setBackground(Color.WHITE);
		}
		else
		{
			retMe.setEnabled(false);
			retMe.setBackground(Color.lightGray);
		}

		// An operand object is replaced by its tag name so the cell shows readable text.
		if (value != null && value instanceof AdcDataOperand)
		{
			String tn = ((AdcDataOperand) value).getTagNameData();
			value = tn;
		}

		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowInd, columnInd);

	}

}
