/*
 * Provides one shared window-tile action with a localized label, a matching short name and an
 * image icon; performing it has no effect.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action for tiling the windows horizontally. Performing it has no effect.
 */
public final class TileGridAction extends BaseAction {

    private static TileGridAction instance = null;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public synchronized static TileGridAction getInstance() {
        if (null == instance) {
            instance = new TileGridAction();
        }
        return instance;
    }

    protected TileGridAction() {
        super(
                ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/tile_hor.png")));
        this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_MI"));
    }

    /**
     * Empty body, so running the action changes nothing.
     */
    public final void perform(ActionEvent arg) {

    }
}
