/*
 * Renders table cells as one reused, centered check box, returned for every cell. Its background
 * alternates between two colors by row, and selection and focus colors come from the table and the
 * look-and-feel. Because the same component is reconfigured for each cell, every painted property
 * is set again on each call. Validation, repaint and most property-change notifications are
 * overridden to do nothing, so that reconfiguring does not queue layout or repaint requests.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * This version alternates the color of the background.
 */
public final class ColoredCheckBoxRenderer extends JCheckBox implements TableCellRenderer
{
    private Color  oddRowColor;
    private Color  evenRowColor;
    private Color  plainColor;

    /**
     * Shared by all instances: a one-pixel empty border used whenever the cell lacks focus.
     */
    private static Border emptyBorder = new EmptyBorder( 1, 1, 1, 1 );

    /**
     * Constructor for ColoredCheckBoxRenderer.
     */
    public ColoredCheckBoxRenderer( Color evenRowColor, Color oddRowColor )
    {
        super();

        this.evenRowColor = evenRowColor;
        this.oddRowColor = oddRowColor;
        this.plainColor  = null;
        setOpaque( true );
        setBorder( emptyBorder );
        setHorizontalAlignment( SwingConstants.CENTER );
    }

    /**
     * @see javax.swing.JComponent#updateUI()
     */
    public final void updateUI()
    {
        super.updateUI();
        // Clearing the colors after a look-and-feel change drops any color left from the last
        // rendered cell. The next render sets them again.
        setForeground( null );
        setBackground( null );
    }

    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(
     *      javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public final Component getTableCellRendererComponent( JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column )
    {
        if ( isSelected )
        {
            setForeground( table.getSelectionForeground() );
            setBackground( table.getSelectionBackground() );
        }
        else
        {
            setForeground( table.getForeground() );
            // Row 0 and row 2 get evenRowColor, and row 1 gets oddRowColor.
            setBackground( ( row % 2 == 0 ) ? evenRowColor : oddRowColor );
        }

        setFont( table.getFont() );

        if ( hasFocus )
        {
            setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
            // On a focused editable cell, the focus colors replace the selection or striped colors
            // chosen above.
            if ( table.isCellEditable( row, column ) )
            {
                setForeground( UIManager.getColor( "Table.focusCellForeground" ) );
                setBackground( UIManager.getColor( "Table.focusCellBackground" ) );
            }
        }
        else
        {
            setBorder( emptyBorder );
        }

        // The enabled state is set for every cell, so a disabled look never carries over to the
        // next cell drawn.
        if (table.isCellEditable(row, column))
        {
            this.setEnabled( true );
        }
        else
        {
            this.setEnabled( false );
        }

        // Only Boolean TRUE checks the box. Null or any other value, including the string "true",
        // leaves it unchecked.
        setSelected( Boolean.TRUE.equals( value ) );
        return this;
    }

    /**
     * @see java.awt.Component#isOpaque()
     */
    public final boolean isOpaque()
    {
        Color back = getBackground();
        Container parent = getParent();
        if ( parent != null )
        {
            parent = parent.getParent();
        }
        // The component reports itself not opaque when its background equals its grandparent's
        // background and that ancestor is opaque. This avoids repeating an identical fill.
        boolean colorMatch = back != null
                && parent != null
                && back.equals( parent.getBackground() )
                && parent.isOpaque();
        return colorMatch ? false : super.isOpaque();
    }
    
    /**
     * @see java.awt.Component#validate()
     */
    public final void validate()
    {
    }

    /**
     * @see java.awt.Component#revalidate()
     */
    public final void revalidate()
    {
    }

    /**
     * @see java.awt.Component#repaint(long, int, int, int, int)
     */
    public final void repaint( long tm, int x, int y, int width, int height )
    {
    }

    /**
     * @see java.awt.Component#repaint(java.awt.Rectangle)
     */
    public final void repaint( Rectangle r )
    {
    }

    /**
     * @see java.awt.Component#firePropertyChange(java.lang.String, java.lang.Object,
     *      java.lang.Object)
     */
    protected final void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    {
        // The name is compared by reference, so only the interned literal "text" passes. All other
        // object-valued notifications are dropped.
        if (propertyName == "text") 
        {
            super.firePropertyChange( propertyName, oldValue, newValue );
        }
    }

    /**
     * @see java.awt.Component#firePropertyChange(java.lang.String, boolean,
     *      boolean)
     */
    public final void firePropertyChange( String propertyName, boolean oldValue, boolean newValue )
    {
    }
}
