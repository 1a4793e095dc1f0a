/*
 * Table renderer that colours cells by editability and right-aligns every value. Editable cells
 * get the default colours, or red text for LabelHolder values and for AdcDataType values flagged
 * bad. Read-only cells get a light gray background, dark gray text and no focus border.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ColoredCellRenderer extends DefaultTableCellRenderer
{
  /**
   * The defaults are captured at construction because the setters below overwrite them for every
   * cell, so red text would otherwise stick to later cells.
   */
  private Color editableForeground = getForeground();
  private Color editableBackground = getBackground();

  @Override
  public Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2)
  {
    boolean bool1 = paramBoolean1;
    boolean bool2 = paramBoolean2;
    if (paramJTable.isCellEditable(paramInt1, paramInt2))
    {
      setBackground(this.editableBackground);
      if (((paramObject instanceof LabelHolder)) || (((paramObject instanceof AdcDataType)) && (((AdcDataType)paramObject).isBadValue())))
        setForeground(Color.red);
      else
        setForeground(this.editableForeground);
    }
    else
    {
      // hasFocus is passed as false so read-only cells never draw the focus border.
      bool2 = false;
      setBackground(ColorPalette.TABLE_LIGHT_GRAY2);
      setForeground(Color.darkGray);
    }
    Component localComponent = super.getTableCellRendererComponent(paramJTable, paramObject, bool1, bool2, paramInt1, paramInt2);
    assert ((localComponent instanceof JLabel));
    if ((localComponent instanceof JLabel))
      ((JLabel)localComponent).setHorizontalAlignment(SwingConstants.RIGHT);
    return localComponent;
  }
}
