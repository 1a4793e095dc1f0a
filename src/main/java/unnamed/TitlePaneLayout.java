package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.LayoutManager;

/**
 * This <code>LayoutManager</code> places the close button at the trailing
 * edge of a title pane.
 *
 */
final class TitlePaneLayout implements LayoutManager
{

// ********************************************************************
//                         Private Instance Data
// ********************************************************************

    /** Owner for the layout. */
    private WindowTitleBar owner;

// ********************************************************************
//                           Public Instance Methods
// ********************************************************************

    /**
     * Class constructor for TitlePaneLayout.
     * @param owner title pane laid out by this manager
     */
    TitlePaneLayout(WindowTitleBar owner)
    {
        this.owner = owner;
    }

    /**
     * Not used by this class.
     * @param name Ignored by this method
     * @param c Ignored by this method
     */
    @Override
    public final void addLayoutComponent(String name, Component c) {}

    /**
     * Not used by this class.
     * @param c Ignored by this method
     */
    @Override
    public final void removeLayoutComponent(Component c) {}

    /**
     * Returns the preferred size property for the given container according
     * to the <code>LayoutManager</code>.
     * @param c a container
     * @return the preferred size of the given container
     */
    @Override
    public final Dimension preferredLayoutSize(Container c)
    {
        // Figure out the default height.
        int height = owner.getFontMetrics(owner.getFont()).getHeight() + 1;

        // Title style 2 reserves room for a 16-pixel icon; e.g. a font height of 13 gives 14,
        // raised to 16.
        int iconSize = (owner.getWindowDecorationStyle() == 2) ? 16 : 0;

        int finalSize = Math.max(height, iconSize);
        // Square result; the height value is used for the width too.
        return new Dimension(finalSize, finalSize);
    }

    /**
     * This method returns the minimum size of the titlePane.
     * @param c the container containing this title pane
     * @return minimum size of the titlePane as a <code>Dimension</code>
     */
    @Override
    public final Dimension minimumLayoutSize(Container c)
    {
        // The title pane never reports a size smaller than its preferred size.
        return preferredLayoutSize(c);
    }

    /**
     * Positions the close button according to the given container layout.
     * @param c a container
     */
    @Override
    public final void layoutContainer(Container c)
    {
        // Orientation comes from the window when one is set, else from the root pane.
        boolean isLeft = (owner.window == null) ?
                         owner.getRootPane().getComponentOrientation().isLeftToRight() :
                         owner.window.getComponentOrientation().isLeftToRight();
        int w = owner.getWidth();

        // 16 x 16 is used when there is no button or the button has no icon.
        int buttonHeight = 16;
        int buttonWidth = 16;

        if (owner.closeButton != null && owner.closeButton.getIcon() != null)
        {
            buttonHeight = owner.closeButton.getIcon().getIconHeight();
            buttonWidth = owner.closeButton.getIcon().getIconWidth();
        }

        // Left-to-right puts the button 4 pixels inside the trailing edge: w = 300 with a 16-pixel
        // icon gives x = 280. Right-to-left puts it at x = 4.
        int buttonX = isLeft ? w : 0;
        buttonX = isLeft ? buttonX - 4 - buttonWidth : buttonX + 4;
        // Fixed 3-pixel top inset, independent of the pane height.
        int buttonY = 3;

        if (owner.closeButton != null)
            owner.closeButton.setBounds(buttonX, buttonY, 
                                        buttonWidth, buttonHeight);

    } // end of layoutContainer()

} // end of TitlePaneLayout class
