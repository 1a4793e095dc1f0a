/*
 * Singleton menu action for vertical window tiling. Its perform method does nothing; the work is
 * done by listeners that MdiDesktopPane adds to this instance. The enabled state follows an
 * EnabledStateListener registered with ListenerRegistry under 11.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class TileVerticalAction extends BaseAction
{
    private static TileVerticalAction instance = null;

    /**
     * Get single instance of this class.
     */
    public static synchronized TileVerticalAction getInstance()
    {
        // Built on the first call; the synchronized method keeps a single instance.
        if (instance == null)
            instance = new TileVerticalAction();
        return instance;
    }

    /**
     * Create the action.
     */
    protected TileVerticalAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_VERT_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/tile_ver.png")));
        // The same label text serves as both the menu name and the SHORTNAME value.
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_VERT_MI"));
        // register enablement
        ListenerRegistry.addListener(11, new EnabledStateListener(this));
    }

    /**
     * Does nothing; registered listeners do the tiling.
     */
    @Override
    public final void perform(ActionEvent event)
    {
    }
}
