/*
 * Lazily created singleton action with the HS testing icon; performing it shows and activates the
 * HighSpeedTestingFrame singleton.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class HsTestingAction extends BaseAction
{
    private static HsTestingAction instance = null;

    public static synchronized HsTestingAction getInstance()
    {
        if (instance == null)
        {
            instance = new HsTestingAction();
        }

        return instance;
    }

    protected HsTestingAction()
    {
        super("HS Testing",
                new ImageIcon(ResourceUtil.loadImage("apps/images/hs_testing.png")));
        this.putValue("SHORTNAME", "HS Module Testing");
        // ShortDescription is the Swing Action key for tooltip text.
        this.putValue("ShortDescription", "HS Testing");
    }

    @Override
    public final void perform(ActionEvent event)
    {
        HighSpeedTestingFrame.getInstance().showAndActivate();
    }
}
