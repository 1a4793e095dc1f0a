/*
 * Renders table header cells as centered labels, taking colors from the table's header. The cell
 * whose model column equals the stored sort column is drawn bold. Each view column is converted to
 * its model index before comparing, so the bold cell follows its column when columns are
 * reordered. The sort column starts at 0 until setSortColumn changes it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Bolds the header cell of the sort column, and centers the text.
 */
public final class HeaderCellRenderer extends DefaultTableCellRenderer
{
    private Font plainFont;
    private Font boldFont;
    private int sortColumn;
    
    public HeaderCellRenderer() 
    {
        plainFont = getFont();
        // Both fonts are derived once from the label's initial font, so later font changes to the
        // label do not reach them.
        boldFont = plainFont.deriveFont( Font.BOLD );
        sortColumn = 0;
        setBorder(new EmptyBorder(4, 4, 4, 4) );
    }
    
    /**
     * @see javax.swing.table.DefaultTableCellRenderer#setBorder(javax.swing.border.Border)
     */
    public final void setBorder( Border border )
    {
        // A null border falls back to the look-and-feel's header cell border, so the cell always
        // has a border.
        border = ( border == null ) ? UIManager.getBorder("TableHeader.cellBorder" ) : border;
        super.setBorder( border );
    }
    
    /**
     * 
     * @param column
     *   integer column in the model to set as 
     *   sort column.
     */
    public final void setSortColumn(int column)
    {
        this.sortColumn = column;
    }

    /**
     * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(
     *  javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public final Component getTableCellRendererComponent( JTable table,
            Object value, boolean isSelected, boolean hasFocus, 
            int row, int column )
    {
        // With no table, modelCol stays -1, so the cell is bold only if the sort column was set to
        // -1.
        int modelCol = -1;
        if ( table != null )
        {
            modelCol = table.convertColumnIndexToModel( column ); 
        }
        
        JLabel renderer = this;
        
        JTableHeader header = null;
        
        renderer.setHorizontalAlignment( SwingConstants.CENTER );

        if ( modelCol == this.sortColumn )
            renderer.setFont( boldFont );
        else
            renderer.setFont( plainFont );
        
        if ( table != null && 
                ( header = table.getTableHeader() ) != null
                )      
        {
            renderer.setForeground( header.getForeground() );
            renderer.setBackground( header.getBackground() );
        }
        
        renderer.setText( ( value == null ) ? "" : value.toString() );
        
        return renderer;
    }
    
}
