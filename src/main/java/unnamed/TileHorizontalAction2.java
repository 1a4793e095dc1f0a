package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action for tiling the windows horizontally. Performing it has no effect.
 */
public final class TileHorizontalAction2 extends BaseAction {

    private static TileHorizontalAction2 instance = null;

    /**
     * Lazily created singleton. It is synchronized so concurrent first calls share one instance.
     */
    public synchronized static TileHorizontalAction2 getInstance() {
        if (null == instance) {
            instance = new TileHorizontalAction2();
        }
        return instance;
    }

    protected TileHorizontalAction2() {
        super(
                ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/tile_hor.png")));
        // The short name uses the same label as the menu text.
        this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_MI"));
    }

    public final void perform(ActionEvent arg) {

    }
}
