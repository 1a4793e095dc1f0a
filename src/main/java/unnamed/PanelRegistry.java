/*
 * Keeps one PanelRegistry per main frame in a static map and creates it on first request. The
 * registry exposes neither a data model nor a view: both getters return null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PanelRegistry {
    public PanelRegistry() {
        new JPanel(new BorderLayout());
    }

    public final BaseSink getDataModel() {
        return null;
    }

    public final JComponent getView() {
        return null;
    }

    private static HashMap instances;


    static {
        instances = new HashMap();
    }

    public static PanelRegistry getInstance() {
        // With assertions enabled, any call fails once the map holds two entries, even for a frame
        // already present.
        assert (instances.size() < 2);
        PanelRegistry r;
        // Keyed by the frame object; a null main frame is still a valid HashMap key.
        if ((r = (PanelRegistry) instances.get(WindowUtils.getMainFrame())) == null) {
            r = new PanelRegistry();


            instances.put(WindowUtils.getMainFrame(), r);
        }

        return r;
    }
}
