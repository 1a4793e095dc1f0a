/*
 * Renders a cell as a centred check box that is ticked only for Boolean.TRUE. The tag name is read
 * from column 0 of the row. When that name is present and a tag dictionary exists, the box is
 * enabled on white only if the owner's force list holds the tag and the cell is editable;
 * otherwise it is disabled on grey. Rows without a name use selection, focus or table colours
 * instead.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * CellRenderer implementation for DataViewPanel
 */
final class TagCellRenderer extends JCheckBox implements TableCellRenderer
{
  /**
   * Asked whether a tag is in its force list.
   */
  private DataViewPanel owner;

  public TagCellRenderer(DataViewPanel owner)
  {
    super();
    this.owner = owner;
    super.setHorizontalAlignment(SwingConstants.CENTER);
  }

  /**
   * Implementation of TableCellRenderer
   *
   * @return  this check box, set up for the given cell
   */
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column)
  {
    // Each call resets to disabled, with the default check-box border and foreground, because this
    // one instance is reused for every cell.
    super.setEnabled(false);
    setBorder(UIManager.getBorder("CheckBox.border"));
    super.setForeground(UIManager.getColor("CheckBox.foreground"));

    // The tag name comes from column 0 of the view row, not from the rendered value.
    Object tagObject = table.getValueAt(row, 0);
    Object refObject = null;

    // A null or empty name, or no loaded dictionary, sends the cell to the plain-colour branch.
    if(tagObject != null && !"".equals(tagObject) && ProjectState.getTagDictionary() != null)
    {
      Object[] ref = TagUtils.resolveTagRef(tagObject.toString(), false);
      // The first element of the resolved reference is used as the tag.
      AdcAbstractTag dtag = ((AdcAbstractTag)ref[0]);

      // Example: a forced tag in an editable cell renders enabled on white, while an unforced tag
      // renders disabled on RGB 235, 235, 235.
      if(owner.isTagInForceList(dtag) && table.isCellEditable(row, column))
      {
        super.setEnabled(true);
        super.setBackground(Color.WHITE);
      }
      else
        super.setBackground(new Color(235, 235, 235));

      //Set appropriate color if the row is selected
      if(isSelected)
      {
        // Selection colour replaces the white or grey fill, but leaves the enabled state as set
        // above.
        super.setBackground(table.getSelectionBackground());
      }
    }
    else
    {
      if(isSelected)
      {
        super.setBackground(table.getSelectionBackground());
      }
      else if(hasFocus)
      {
        // A focused, unselected cell gets the table focus border; focus colours apply only when
        // the cell is editable.
        setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

        if(table.isCellEditable(row, column))
        {
          super.setForeground(UIManager.getColor("Table.focusCellForeground"));
          super.setBackground(UIManager.getColor("Table.focusCellBackground"));
        }
      }
      else
      {
        super.setBackground(table.getBackground());
      }
    }

    // null, Boolean.FALSE or any other value leaves the box unticked.
    setSelected(Boolean.TRUE.equals(value));
    return this;
  }

}
