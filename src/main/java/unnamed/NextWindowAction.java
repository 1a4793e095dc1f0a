/*
 * Lazily created single action whose label, short name and icon come from resource bundles, with N
 * as mnemonic. An EnableOnProgramListener is registered with ListenerRegistry under 11, and
 * performing the action does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public final class NextWindowAction extends BaseAction {
    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized NextWindowAction getInstance() {
        if (instance == null) {
            instance = new NextWindowAction();
        }

        return instance;
    }

    protected NextWindowAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_NEXT_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/window_next.png")));

        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_NEXT_MI"));
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(KeyEvent.VK_N));
        ListenerRegistry.addListener(11,
                new EnableOnProgramListener(this));
    }

    @Override
    public final void perform(ActionEvent inputEvent) {
    }

    private static NextWindowAction instance = null;
}
