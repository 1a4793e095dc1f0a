/*
 * Wraps one base group as an entry in the hardware panel's item list and supplies its number,
 * thumbnail, popup menu and label. The thumbnail is drawn by borrowing the panel's shared rack
 * panel, and deletion and property actions are passed on to the panel's picker.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

class BaseGroupItem extends ObjectAction
{

    final HardwarePanel panel;

    public BaseGroupItem(HardwarePanel p, AdcBaseGroup g)
    {
        super(p, g);
        panel = p;
    }

    @Override
    public final int getValue()
    {
        return ((AdcBaseGroup) value).getGroupNumber();
    }

    @Override
    public final Icon getIcon()
    {
        // The shared rack panel is switched to this group and keeps showing it after the icon is
        // built.
        panel.rackPanel.setGroup((AdcBaseGroup) value);
        panel.rackPanel.setGroupNumber(((AdcBaseGroup) value).getGroupNumber());
        Dimension d1 = panel.rackPanel.getPreferredSize();
        Dimension d2 = panel.rackPanel.getSize();
        // A panel that was never laid out has zero size and would paint nothing, so it gets its
        // preferred size first.
        if (d2.width == 0 && d2.height == 0)
        {
            panel.rackPanel.setSize(d1);
        }
        // Render the rack panel off-screen and scale it to a thumbnail
        BufferedImage im = new BufferedImage(d1.width, d1.height, BufferedImage.TYPE_INT_ARGB);
        // Double buffering is off only while painting into the image and is switched back on
        // afterwards.
        panel.rackPanel.setDoubleBuffered(false);
        panel.rackPanel.paint(im.getGraphics());
        panel.rackPanel.setDoubleBuffered(true);
        // Width 80 with height -1 keeps the aspect ratio, so a 400x300 panel becomes an 80x60
        // icon.
        return new ImageIcon(im.getScaledInstance(80, -1, 1));
    }

    @Override
    public final boolean showProperties()
    {
        // Reports this group to the picker.
        panel.picker.baseGroupSelected((AdcBaseGroup) value);
        return true;
    }

    @Override
    public final void perform()
    {
        // Only remote base groups in the selection are collected, local ones are skipped, and the
        // picker is not called when none are found.
        List l = new ArrayList();
        Object selected[] = panel.itemList.getSelectedValues();
        int count = selected.length;
        for (int i = 0; i < count; i++)
        {
            Object o = selected[i];
            Object bg = ((ObjectAction) o).getModelObject();
            if (bg instanceof AdcRemoteBaseGroup)
            {
                l.add((AdcRemoteBaseGroup) bg);
            }
        }

        if (l.size() > 0)
        {
            panel.picker.deleteRemoteGroups(l);
        }
    }

    @Override
    public final JPopupMenu createPopupMenu(int ls[])
    {
        JPopupMenu m = new JPopupMenu();
        if (ls.length == 1)
        {
            m.add(new DeleteBaseGroupAction(new GroupNodeItem(panel, (AdcBaseGroup) value), "Open"));
        }
        // The second entry needs exactly one index, and that index must be positive.
        if (ls.length == 1 && ls[0] > 0)
        {
            m.add(new RemoveRemoteBaseGroupAction(new GroupNodeItem(panel, (AdcBaseGroup) value), "Change Slave Address"));
        }
        // Here any non-empty array qualifies, as long as its first index is positive.
        if (ls.length > 0 && ls[0] > 0)
        {
            m.add(FocusedDeleteAction.getInstance());
        }
        // An empty menu is returned as null rather than as a menu with no items.
        return m.getComponentCount() <= 0 ? null : m;
    }

    @Override
    public final String toString()
    {
        return value instanceof AdcRemoteBaseGroup ? (new StringBuilder()).append("Remote Base Group #").append(((AdcRemoteBaseGroup) value).getGroupNumber()).toString() : "Local Base Group";
    }
}
