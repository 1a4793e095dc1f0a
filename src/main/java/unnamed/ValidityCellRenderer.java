/*
 * Renders the tag definition table by blanking cells that do not apply to the row's type code in
 * column 2. Column 4 needs a string type, column 6 an array type and column 5 a 2D type, while
 * column 7 applies only to non-array types. An applicable column 7 cell returns its ValueCell's
 * own component, styled with the default renderer's colours. Other columns use the window
 * background for columns 0 and 1.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer that blanks out cells which do not apply to the row's type code
 */
final class ValidityCellRenderer extends DefaultTableCellRenderer
{
  /**
   * Background of the dialog's window, used for blanked cells and for columns 0 and 1.
   */
  private Color windowBackground;
  /**
   * Background restored for applicable cells.
   */
  private Color defaultBackground;
  private TagDefinitionDialog parent;

  /**
   * The marker byte is unused. The dialog's content pane must already have a window ancestor,
   * because that ancestor's background is read directly.
   */
  private ValidityCellRenderer(TagDefinitionDialog parent, byte marker)
  {
    super();
    this.parent = parent;

    Window windowAncestor = SwingUtilities.getWindowAncestor(this.parent.getContentPane());
    windowBackground = windowAncestor.getBackground();

    // Read before any cell sets a background, so it holds the renderer's initial background.
    defaultBackground = getBackground();
  }

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column)
  {
    boolean disabled = false;
    if(column == 4 || column == 6 || column == 5 || column == 7)
    {
      // The view row's column 2 must hold a non-null Integer.
      int typeCode = (Integer)table.getValueAt(row, 2);
      // Example: an array type code keeps column 6 and blanks column 7, and a non-array code does
      // the opposite for those two columns.
      if((column == 4 && !TagUtils.isStringType(typeCode))
          || (column == 6 && !TagUtils.isArrayTypeCode(typeCode)) ||
          (column == 5 && !TagUtils.is2DType(typeCode)) ||
          (column == 7 && TagUtils.isArrayTypeCode(typeCode)))
        disabled = true;

      if(disabled)
      {
        // The empty string makes the default renderer draw a blank cell.
        value = "";
        setBackground(windowBackground);
      }
      else
      {
        if(column == 7)

        {
          ValueCell cell = (ValueCell)value;
          Component renderer = cell.getRendererComponent();
          // The default renderer still runs to supply the selection colours and border it would
          // use; its own text is never shown.
          Component defaultRendererComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

          Color fg = isSelected ? defaultRendererComponent.getForeground() : table.getForeground();
          renderer.setForeground(fg);

          // When the cell is not selected, the saved default background and no border are used.
          Color bgColor = isSelected ? defaultRendererComponent.getBackground() : defaultBackground;
          renderer.setBackground(bgColor);

          Border border = isSelected ? ((JComponent)defaultRendererComponent).getBorder() : null;
          ((JComponent)renderer).setBorder(border);

          return renderer;
        }
        else
          setBackground(defaultBackground);
      }

      // Columns 4 to 7 right-align, except for an applicable column 7 cell, which returned above;
      // all other columns left-align.
      setHorizontalAlignment(JTextField.RIGHT);
    }
    else
    {
      if(column == 0 || column == 1)
        setBackground(windowBackground);
      else
        setBackground(defaultBackground);

      setHorizontalAlignment(JTextField.LEFT);
    }

    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
  }

  /**
   * Delegates to the private constructor with a marker of 0.
   */
  ValidityCellRenderer(TagDefinitionDialog parent)
  {
    this(parent, (byte)0);
  }
}
