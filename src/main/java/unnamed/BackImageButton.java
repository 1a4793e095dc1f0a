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
        return ((Icon) null).getIconWidth();
    }

    @Override
    public final int getHeight()
    {
        return ((Icon) null).getIconHeight();
    }
 
    @Override
    public final Dimension getPreferredSize()
    {
        // The preferred size is exactly the reported width and height.
        return new Dimension(getWidth(),getHeight());
    }
 
    @Override
    public final String getUIClassID()
    {
        // updateUI looks up the look-and-feel delegate by this key, so one must be registered
        // under it.
        return "BackImageButtonUI";
    }
 
    @Override
    public final void updateUI()
    {
        setUI((ButtonUI)UIManager.getUI(this));
    }

}
