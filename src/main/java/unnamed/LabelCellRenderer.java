/*
 * Table cell renderer that reuses one opaque JLabel for every cell and sets only its text from the
 * cell value; layout, repaint and most property-change notifications are suppressed, so stamping
 * the label into each cell triggers no extra work.
 */
package unnamed;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer which displays label only
 */
public final class LabelCellRenderer extends JLabel
        implements Serializable, TableCellRenderer
{
    public LabelCellRenderer()
    {
        setOpaque(true);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        // A null cell value is shown as an empty label rather than the text "null"; the selection,
        // focus, row and column arguments are ignored.
        setText(obj != null ? obj.toString() : "");
        return this;
    }

    @Override
    public final void validate() { }

    @Override
    public final void revalidate() { }

    /**
     * No-op.
     */
    @Override
    public final void repaint(long l, int i, int j, int k, int i1) { }

    /**
     * No-op.
     */
    @Override
    public final void repaint(Rectangle rectangle1) { }

    /**
     * Only forwards changes of the "text" property.
     */
    @Override
    protected final void firePropertyChange(String s, Object obj, Object obj1)
    {
        if(s == "text")
            super.firePropertyChange(s, obj, obj1);
    }

    @Override
    public final void firePropertyChange(String s, boolean flag, boolean flag1) { }
}
