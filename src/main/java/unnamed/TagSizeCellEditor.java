/*
 * Edits a tag's row or column count in the tag table through a VerifiedInputField constructed with
 * 1 and 65535. Before returning the field, it sets the field's index to the tag's other dimension.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;

import javax.swing.JTable;

public final class TagSizeCellEditor extends BoundedTagCellEditor
{

    public TagSizeCellEditor()
    {
        super ( new VerifiedInputField( 1, 65535 ) );
    }

    /**
     * {@inheritDoc}
     */
    public final Component getTableCellEditorComponent( JTable table,
                                                  Object value,
                                                  boolean isSelected,
                                                  int row,
                                                  int column )
    {
        VerifiedInputField editor = (VerifiedInputField)super.getTableCellEditorComponent( table, value, isSelected, row, column );
        // The view row is converted through getActualRowAt before the tag lookup, because the
        // model is indexed by that result.
        row = ((TableChangeHandler)table).getActualRowAt(row);

        AdcTag thetag = ProjectTagTableModel.getInstance().getTag( row );
        // When the Rows column is being edited, index receives the column count; any other column
        // receives the row count.
        if ( table.getColumnModel().getColumn( column ).getModelIndex() == TagnameColumn.Rows.ordinal() )
        {
            editor.index = thetag.getNumCols();
        }
        else
        {
            editor.index = thetag.getNumRows();
        }

        return editor;

    }

}
