/*
 * A JButton whose size follows its icon: width, height and preferred size come from the icon's
 * dimensions when one is set, and from the component's own bounds when none is. Its look comes
 * from a UI delegate registered under its own class ID.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public final class BackImageButton
extends JButton
{
    
    @Override
    public final int getWidth()
    {
        Icon icon = getIcon();
        return icon != null ? icon.getIconWidth() : super.getWidth();
    }

    @Override
    public final int getHeight()
    {
        Icon icon = getIcon();
        return icon != null ? icon.getIconHeight() : super.getHeight();
    }
 
    @Override
    public final Dimension getPreferredSize()
    {
        return new Dimension(getWidth(),getHeight());
    }
 
    @Override
    public final String getUIClassID()
    {
        return "BackImageButtonUI";
    }
 
    @Override
    public final void updateUI()
    {
        // UIManager looks the delegate up by getUIClassID, so one must be registered under
        // "BackImageButtonUI" in the UI defaults for this to find it.
        setUI((ButtonUI)UIManager.getUI(this));
    }

}
