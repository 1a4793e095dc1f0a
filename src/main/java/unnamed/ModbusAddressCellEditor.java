package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Cell editor that shows a Modbus address as an offset from the tag's address base. The tag's
 * address type is shown as a label in front of the field.
 */
public final class ModbusAddressCellEditor extends DefaultCellEditor {

  private int addressBase;

  /**
   * Constructor.
   */
  public ModbusAddressCellEditor() {
    super(new RangeCheckedTextField(1, 65536));
    RangeCheckedTextField btf = (RangeCheckedTextField) this.editorComponent;
    btf.setColumns(5);
    // Range checking is off while typing. stopCellEditing still asks hasValidValue before it lets
    // an edit commit.
    btf.setRangeChecked(false);
    btf.setEmptyAsZero(false);
    Dimension size = btf.getPreferredSize();
    // Pinning the maximum size to the five-column preferred size lets the horizontal glue take the
    // spare width instead of the field.
    btf.setMaximumSize(size);
    btf.setBorder(BorderFactory.createEmptyBorder());
    btf.setHorizontalAlignment(SwingConstants.RIGHT);
  }


  /**
   * Called when a table cell is to be edited.
   *
   * @param table       the TagTable2 that is asking the editor
   *                    for its component
   * @param value       the value of the cell to be edited
   * @param isSelected  true if the cell is to be rendered with
   *                    highlighting
   * @param row         the row index of the cell being edited
   * @param column      the column index of the cell being edited
   */
  @Override
  public final Component getTableCellEditorComponent(JTable table,
                                                    Object value, boolean isSelected, int row, int column) {
    // This will be required when the tag table or columns are sorted.
    row = ((TableChangeHandler) table).getActualRowAt(row);

    AdcTag tag = ProjectTagTableModel.getInstance().getTag(row);

    // Kept so getCellEditorValue can add the base back to the typed offset.
    addressBase = tag.modbusAddressBase();

    int offset = 0;
    if (value != null) {
      // The cell holds an absolute address and the field shows the offset: an address of 1010 with
      // a base of 1000 shows 10.
      offset = ((Integer) value).intValue() - addressBase;
    } else {
      // An empty cell starts at the tag's next available offset.
      offset = tag.modbusNextAvailOffset();
    }
    ((JTextField) this.editorComponent).setText("" + offset);
    ((JTextField) this.editorComponent).selectAll();

    JPanel panel = new JPanel();
    panel.setBackground(new Color(245, 245, 245));
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

    JLabel prefixLabel = new JLabel("" + tag.modbusAddressType());

    panel.add(Box.createHorizontalGlue());
    panel.add(prefixLabel);
    panel.add(editorComponent);

    return panel;
  }


  /**
   * Returns the value contained in the editor.
   * @return the Integer value contained in the DefaultCellEditor.
   */
  @Override
  public final Object getCellEditorValue() {
    String strValue = (String) super.getCellEditorValue();
    Integer value = null;
    if (strValue != null && strValue.length() != 0) {
      try {
        // Reverses the conversion: typing 10 with a base of 1000 returns 1010. Empty or
        // non-numeric text returns null.
        value = Integer.valueOf(addressBase + Integer.parseInt(strValue));
      } catch (NumberFormatException e) {
        e.printStackTrace();
        value = null;
      }
    }
    return value;
  }


  /**
   * Validates the text field. If it holds a valid value, then this
   * method delegates to its super() method.
   * This method overrides DefaultCellEditor.stopCellEditing().
   * @return true if validation passes, false otherwise.
   */
  @Override
  public final boolean stopCellEditing() {
    boolean result = false;
    if( ((RangeCheckedTextField) this.editorComponent).isInputValid()) {
      result = super.stopCellEditing();
    }
    return result;
  }
}
