package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * This is the renderer used to paint the cells of the tree
 * 
 */
final class TreeCellRendererField extends JTextField implements TreeCellRenderer {

    /**
     * Constructor.
     * 
     * @param parent the <code>HardwarePanel</code> which contains this hierarchical hardware description view
     */
    TreeCellRendererField(final HardwarePanel parent) {
        super();
        this.owner = parent;

        final DefaultTreeCellRenderer tcr = new DefaultTreeCellRenderer();
        // Selection colors come from a default tree renderer so they match the look and feel.
        selectionForeground = tcr.getTextSelectionColor();
        selectionBackground = tcr.getBackgroundSelectionColor();
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
     */
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // One instance renders every cell, so every property is set again on each call.
        setForeground(isSelected ? selectionForeground : tree.getForeground());
        setBackground(isSelected ? selectionBackground : leaf ? tree.getBackground() : unselectedBackground);

        // Leaves get the default border and plain font; other nodes get a raised bevel and bold.
        setBorder(leaf ? focusedBorder : plainBorder);
        setFont(leaf ? plainFont : boldFont);
        // value must not be null.
        setText(value.toString());

        final Dimension vportSize = owner.treeScrollPane.getViewport().getSize();

        // this is needed to expand the tree rows to use up all available view area
        if (!sizeApplied && vportSize != null && vportSize.width != 0) {

            // Applied once, on the first call with a non-zero viewport width; later viewport
            // resizes keep that first width.
            final Dimension size = new Dimension(vportSize.width, rowHeight);
            super.setPreferredSize(size);
            tree.setRowHeight(rowHeight);
            sizeApplied = true;
        }

        return this;
    }

    private Color selectionForeground, selectionBackground, unselectedBackground = Color.lightGray;
    /**
     * Initialized after the JTextField constructor, so this is the text field's default border.
     */
    private Border focusedBorder = getBorder();
    private Border plainBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
    private Font plainFont = getFont();
    private Font boldFont = plainFont.deriveFont(Font.BOLD);
    /**
     * Preferred height of the still-empty field plus 2 pixels, fixed for every row.
     */
    private int rowHeight = getPreferredSize().height + 2;
    private boolean sizeApplied = false;

    // the hardware UI panel
    private HardwarePanel owner;
}
