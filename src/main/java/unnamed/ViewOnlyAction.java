/*
 * Shows a new TagFilterPanel in one shared window, kept in static fields on TagFilterPanel. A
 * JFrame, or a modal BaseDialog in the other mode, is created on the first call and reused
 * afterwards. In frame mode each call moves the window 50 pixels right and down from the last
 * position, starting near the screen centre. It goes back to the top-left corner when it would run
 * off the screen.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * View Only Action
 * <p/>
 *
 */
public final class ViewOnlyAction extends BaseAction {

    /**
     * Next window position, moved by 50 on both axes before each use.
     */
    private Point location = null;
    private Dimension screenSize;
    private boolean useFrame = true;

    public ViewOnlyAction(String name) {
        super(name);
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 940 by 780 area. On a 1920 by 1080 screen this gives (490, 150), so the first
        // window opens at (540, 200).
        location = new Point(screenSize.width / 2 - 940 / 2,
                screenSize.height / 2 - 780 / 2);
    }

    public ViewOnlyAction() {

        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        location = new Point(screenSize.width / 2 - 940 / 2,
                screenSize.height / 2 - 780 / 2);
    }

    @Override
    public final void perform(ActionEvent event) {

        TagFilterPanel filterPanel = new TagFilterPanel();

        if (useFrame) {
            if (filterPanel.window == null &&
                    TagFilterPanel.frame == null) {
                TagFilterPanel.frame = new JFrame();
                TagFilterPanel.frame.setTitle(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
                        "VIEWONLY_TITLE"));
                TagFilterPanel.frame.setIconImage(ResourceUtil.loadImage("apps/images/ProSuite_Softwareicon_16x16.gif"));
                TagFilterPanel.frame.getContentPane().add(filterPanel.createPanel(), BorderLayout.CENTER);
                // The default close operation does nothing, so closing depends on the window
                // listener added next.
                TagFilterPanel.frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                TagFilterPanel.frame.addWindowListener(filterPanel);
                TagFilterPanel.frame.setSize(840, 680);

            }

            // Runs on every call: a frame created on an earlier call is reused, and the new panel
            // is only linked to it.
            filterPanel.window = TagFilterPanel.frame;
            Window window = TagFilterPanel.frame;

            try {
                location.x += 50;
                location.y += 50;
                int windowWidth = window.getWidth();
                int windowHeight = window.getHeight();
                // When the moved window would pass the bottom or right screen edge, it restarts at
                // (0, 0). With an 840 by 680 frame on a 1080-pixel-high screen, this happens once
                // the moved y exceeds 400.
                if (location.y + windowHeight > screenSize.height) {
                    location.y = 0;
                    location.x = 0;
                } else if (location.x + windowWidth > screenSize.width) {
                    location.y = 0;
                    location.x = 0;
                }
                window.setLocation(location);
            } catch (Exception ex) {
                AppLogger.logError(ex);
            }
            window.setVisible(true);
        } else {
            if (filterPanel.window == null &&
                    TagFilterPanel.owner == null) {
                TagFilterPanel.owner = new BaseDialog(WindowUtils.getMainFrame());
                TagFilterPanel.owner.setTitle(ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
                        "VIEWONLY_TITLE"));
                TagFilterPanel.owner.getContentPane().add(filterPanel.createPanel(), BorderLayout.CENTER);
                TagFilterPanel.owner.addWindowListener(filterPanel);
                TagFilterPanel.owner.setSize(840, 680);
                TagFilterPanel.owner.setModal(true);
            }
            filterPanel.window = TagFilterPanel.owner;
            // The dialog is modal, so setVisible blocks until it is closed.
            TagFilterPanel.owner.setVisible(true);

        }
    }


}
