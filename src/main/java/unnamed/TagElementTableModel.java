/*
 * Presents a two-dimensional array tag as a flat table with one row per element, in row-major
 * order, and the columns defined by TagElementColumn. Each cell value is computed on demand from
 * the tag's row and column counts and its array init value. Only the InitValue column can be
 * edited; an edit becomes an ArrayElementEdit, which goes to the undo manager once it applies.
 * Editable cells get a white style and read-only cells a grey one.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.HierarchicalTableModel;
import com.jidesoft.grid.StyleModel;

import java.awt.Color;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public final class TagElementTableModel extends AbstractTableModel implements HierarchicalTableModel, StyleModel, TableModelListener
{
   AdcTag tag;
   private static final Color whiteColor = Color.white;
   private static final Color greyColor = new Color(235, 235, 235);
   private static final CellStyle editableStyle = new CellStyle();
   private static final CellStyle readOnlyStyle = new CellStyle();

   TagElementTableModel(AdcTag tag)
    {
        this.tag = tag;
        addTableModelListener(this);
    }

    public Class getColumnClass(int columnIndex)
    {
        return (TagElementColumn.values()[columnIndex]).getType();
    }

    public int getColumnCount()
    {
        return TagElementColumn.values().length;
    }

    public String getColumnName(int columnIndex)
    {
        return (TagElementColumn.values()[columnIndex]).getLabel();
    }

    /**
     * One row per array element, e.g. a 3 by 4 tag gives 12 rows.
     */
    public int getRowCount()
    {
        return (tag.getRows() * tag.getCols());
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object retObj = null;
        // Turns the flat row index into zero-based row and column; with 4 columns, index 9 gives
        // row 2, column 1. The tag needs at least one column for this division.
        int row = rowIndex / tag.getCols();
        int col = rowIndex % tag.getCols();
        // The init value is cast to AdcArray, so the tag's init value has to be an array.
        AdcArray array = (AdcArray) tag.getInitValue();
        AdcDataType element = array.getElement(row, col);

        switch (TagElementColumn.values()[columnIndex])
        {
            case Tagname:
                String name = tag.getTagName();
                // A single-row tag shows only the column suffix, e.g. "T(2)"; a multi-row tag
                // shows both, e.g. row 2, column 1 becomes "T(3),(2)".
                if  (tag.getRows() > 1)
                {
                    name += ("(" + (row + 1) + ")," );
                }
                name += "(" + (col + 1) + ")";
                retObj = name;
                break;

            case SysId:
                String id = tag.getSystemId();
                if  (tag.getRows() > 1)
                {
                    id += ("(" + (row + 1) + ")," );
                }
                id += "(" + (col + 1) + ")";
                retObj = id;
                break;

            case Row:
                // Row and column are shown one-based to match the name suffixes.
                retObj = row + 1;
                break;

            case Column:
                retObj = col + 1;
                break;

            case InitValue:
                retObj = element;
                break;

            case ModBusStart:
                // The tag supplies the Modbus start and last addresses for each element.
                retObj = tag.getModbusStartAddressForElement(row, col);
                break;

            case ModBusEnd:
                retObj = tag.getModbusLastAddressForElement(row, col);
                break;
        }
        return retObj;
    }

    public void setValueAt(Object aValue, int rowIndex, int column)
    {
        TagElementColumn.values();
        // The edit is posted for undo only when apply returns true, so a rejected value leaves no
        // undo entry.
        ArrayElementEdit arrayElementEdit = new ArrayElementEdit(this, rowIndex, aValue);
        if (arrayElementEdit.apply())
        {
            UndoRedoManager.postEdit(arrayElementEdit);
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex == TagElementColumn.InitValue.ordinal())
        {
            return true;
        }
        return false;
    }

    public CellStyle getCellStyleAt(int rowIndex, int columnIndex)
    {
        if (isCellEditable(rowIndex, columnIndex))
        {
            return editableStyle;
        }
        return readOnlyStyle;
    }

    public boolean isCellStyleOn()
    {
        return true;
    }

    /**
     * The table is flat: no row expands or has child rows.
     */
    public boolean isHierarchical(int row)
    {
        return false;
    }

    public boolean isExpandable(int row)
    {
        return false;
    }

    public boolean hasChild(int row)
    {
        return false;
    }

    public Object getChildValueAt(int row)
    {
        return null;
    }

    public void tableChanged(TableModelEvent e)
    {

    }

    public AdcTag getTag()
    {
        return tag;
    }

    /**
     * Runs after the style fields are created; both styles get 1 pixel of vertical and 5 pixels of
     * horizontal padding around whatever border they already had.
     */
    static
    {
        editableStyle.setBackground(whiteColor);
        editableStyle.setBorder( new CompoundBorder( new EmptyBorder( 1, 5, 1, 5 ), editableStyle.getBorder()));
        readOnlyStyle.setBackground(greyColor);
        readOnlyStyle.setBorder( new CompoundBorder( new EmptyBorder( 1, 5, 1, 5 ), readOnlyStyle.getBorder()));

    }
}
