/*
 * A single shared window-menu action with a label, icon and short name; it registers a
 * ProjectEnabledListener for registry type 11.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class TileHorizontalAction extends BaseAction {
    private static TileHorizontalAction instance = null;

    public static synchronized TileHorizontalAction getInstance() {
        if (instance == null) {
            return instance = new TileHorizontalAction();
        } else {
            return instance;
        }
    }

    protected TileHorizontalAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_HORZ_MI"),
              new ImageIcon(ResourceUtil.loadImage("apps/images/tile_hor.png")));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_TILE_HORZ_MI"));
        // The listener is constructed with this action and registered for registry type 11, the
        // project-state type.
        ListenerRegistry.addListener(11, new ProjectEnabledListener(this));
        
    }


    @Override
    public final void perform(ActionEvent ae) {
    }
}
