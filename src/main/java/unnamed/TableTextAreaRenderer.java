/*
 * Renders table cells as word-wrapping multi-line text. Each call builds a fresh 3-row, 60-column
 * JTextArea and sets its colours from the selection, this renderer's stored colours or the table,
 * plus the focus border and colours from UIManager. The renderer itself only supplies the stored
 * colours, border and font; its validate, revalidate and repaint overrides do nothing, and only
 * "text" property changes are fired.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public final class TableTextAreaRenderer extends JTextArea
	implements TableCellRenderer, Serializable
{
    private Border border = new EmptyBorder(1, 1, 1, 1);
    /**
     * A null colour makes cells fall back to the table's own colour.
     */
    private Color foreground;
    private Color background;

    public TableTextAreaRenderer()
	{
        setOpaque(true);
        setBorder(border);
    }

    public final void setBorder(Border border)
	{
        this.border = border;
        super.setBorder(border);
    }

    public final void setForeground(Color foreground)
	{
        super.setForeground(foreground);
        this.foreground = foreground;
    }

    public final void setBackground(Color background)
	{
        super.setBackground(background);
        this.background = background;
    }

    public final void updateUI()
	{
        // Resetting both colours to null after a look-and-feel change makes unselected cells
        // follow the table's colours again.
        super.updateUI();
        setForeground(null);
        setBackground(null);
    }

    public final Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex)
	{
		// A new area per call means settings on this renderer reach the drawn cell only through
		// the colours, border and font copied below.
		JTextArea renderedComp = new JTextArea(3,60);
		renderedComp.setLineWrap(true);
	    renderedComp.setWrapStyleWord(true);

        if(isSelected)
		{
            renderedComp.setForeground(table.getSelectionForeground());
			renderedComp.setBackground(table.getSelectionBackground());
        }
		else
		{
			renderedComp.setForeground((foreground != null ? foreground : table.getForeground()));
			renderedComp.setBackground((background != null ? background : table.getBackground()));
        }
        renderedComp.setFont(getFont());

        if(hasFocus)
		{
			renderedComp.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

            // Focus colours replace the normal ones only for editable cells; other focused cells
            // get just the highlight border.
            if(table.isCellEditable(rowIndex, vColIndex))
			{
				renderedComp.setForeground(UIManager.getColor("Table.focusCellForeground"));
				renderedComp.setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        }
		else
		{
			renderedComp.setBorder(border);
		}

		// A null value renders as empty text.
		renderedComp.setText((value == null) ? "" : value.toString());

		return renderedComp;
    }

    /**
     * Reports itself non-opaque when its background equals that of an opaque grandparent, so a
     * white cell over a white opaque parent skips painting its background.
     */
    public final boolean isOpaque()
	{
		Color back = getBackground();
        Component p = getParent();

        if(p!=null){
            p = p.getParent();
        }

        boolean colorMatch = (back != null) && (p != null) && back.equals(p.getBackground()) && p.isOpaque();

        return !colorMatch && super.isOpaque();
    }

    public final void validate() {}

    public final void revalidate() {}

    public final void repaint(long tm, int x, int y, int width, int height) {}

    public final void repaint(Rectangle r) { }

    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
        // Only "text" changes reach listeners; every other object-valued property change is
        // dropped.
        if (propertyName == "text")
		{
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    public final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
}
