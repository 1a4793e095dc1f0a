package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;

/** A table cell renderer based on JCheckBox. String values are shown
  * as a label instead of a check box.
  */

public class CheckBoxRenderer extends JCheckBox
	implements TableCellRenderer, UIResource {

	/**
	 * Constructor.
	 */
	public CheckBoxRenderer() {
		// One instance renders every non-string cell, so every call must set all of its state.
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object obj, 
			boolean isSelected, boolean in, int row, int column) {
		// If the object is a string.
		if(obj instanceof String) {
			String v = (String) obj;
			// A new label is built for each string value, which leaves the shared check box
			// untouched.
			JLabel disableLabel = new JLabel(v);
			disableLabel.setOpaque(true);
			disableLabel.setHorizontalAlignment(CENTER);
			applyRowColors(disableLabel, table, isSelected, row, column);
			return disableLabel;
		}
		// Set the colors of the checkbox.
		applyRowColors(this, table, isSelected, row, column);
		// Null shows as unchecked and AdcBoolean is unwrapped. Any other value must be a Boolean,
		// or a ClassCastException is thrown.
		setValue(obj);
		// Set focus border.
		if (in) {
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		} else {
			setBorder(EMPTY_BORDER);
		}	
		return this;		
	}

   /* Border used when the cell has no focus. */
   public static final Border EMPTY_BORDER = new EmptyBorder(1,1,1,1);

   /**
    * Applies foreground and background colors for a component
    * that is located within a table cell.
	* @param obj JComponent to fill in.
	* @param table JTable object.
	* @param isSelected is there any row selected?
	* @param row The row to apply.
	* @param column The column to apply.
    */
	public static void applyRowColors(JComponent obj, JTable table,
			boolean isSelected, int row, int column) {
		if (isSelected) {
			obj.setForeground(table.getSelectionForeground());
			obj.setBackground(table.getSelectionBackground());
		} else {
			if (!table.isCellEditable(row, column)) {
				// Disabled cells are a light gray.
				obj.setForeground((obj instanceof JCheckBox) ? table.getSelectionForeground() 
						: table.getForeground());
				obj.setBackground(new Color(235, 235, 235));
			} else {
				obj.setForeground(table.getForeground());
				obj.setBackground(table.getBackground());
			}
		}			
	}

	/**
	 * Sets the value parameter of the cell renderer to the supplied parameter.
	 */
	public final void setValue(Object value) {
		if (value != null) {
			if(value instanceof AdcBoolean) {
				setSelected(((AdcBoolean) value).getValue());
			} else {
				setSelected((Boolean) value);
			}
		} else {
			setSelected(false);
		}
	}
}
