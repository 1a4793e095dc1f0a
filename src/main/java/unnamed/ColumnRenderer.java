/*
 * Makes a table cell whose editor is one shared text field reused for every row. For each row, the
 * field's length limit is read from column 4 of the dialog's tag table and the field is filled
 * with the cell value. refresh then copies the field's value back into the cell.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
final class ColumnRenderer extends ValueCell
{
	private NamedTextField label;
	private TagDefinitionDialog table = null;
	private ColumnRenderer(TagDefinitionDialog table, String description, byte unused)
	{
		super(description);
		label = new NamedTextField();
		this.table = table;
		label.setMaxLength(128);
	}
	protected final Component getComponentAt(int row)
	{
		Integer nxMax = (Integer)table.tagTable.getValueAt(row, 4); //column 4 holds the maximum length
		
		// The limit is set again on each call because the same field serves all rows and keeps the
		// last row's limit.
		label.setMaxLength(nxMax.intValue());
		
		label.setDefaultValue(value);
		return label;
	}
	protected final Component getRendererComponent()
	{
		JLabel l = ((JLabel)super.getRendererComponent());
		l.setHorizontalAlignment(SwingConstants.LEFT);

		return l;
	}
	protected final void refresh()
	{
		value = label.getValue();
	}
	//Normal constructor
	ColumnRenderer(TagDefinitionDialog table, String description) { this(table, description, (byte)0); }
}
