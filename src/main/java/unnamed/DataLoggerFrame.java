/*
 * Provides a single docked frame that holds the data logger panel inside a scroll pane. The panel
 * loads when the frame is shown and clears when it is hidden. The frame also listens to registry
 * change types 11 and 7. A type-11 change to 4 loads the panel and places it in the scroll pane,
 * and -100 clears the panel and empties the viewport.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

public final class DataLoggerFrame extends AbstractDockFrame implements RegistryChangeHandler {
    private static AbstractDockFrame instance;
    public DataLoggerPanel model;
    private JScrollPane scrollPane;

    /**
     * The frame is created on the first call, and synchronized makes concurrent first calls build
     * only one.
     */
    public static synchronized AbstractDockFrame getInstance() {
        if (instance == null) {
            instance = new DataLoggerFrame();
        }

        return instance;
    }

    private DataLoggerFrame() {
        super("Data Logger", "Data Logger", "DLog");
        this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/data_logger.png")));
        this.setInitMode(1);
        this.setInitSide(2);
        this.setPreferredSize(new Dimension(700, 500));
        this.setMinimumSize(new Dimension(200, 100));
        this.model = new DataLoggerPanel();
        this.scrollPane = new JScrollPane();
        // The scroll pane starts out empty, and the panel becomes its view only when a state-4
        // change arrives.
        this.getContentPane().add(this.scrollPane);
        ListenerRegistry.addListener(11, this);
        ListenerRegistry.addListener(7, this);
    }

    public final void refreshRange(int row, int column) {
        this.model.selectCell(row, column);
    }

    @Override
    public final void dockableFrameShown(DockableFrameEvent event) {
        this.model.load();
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent event) {
        this.model.clear();
        this.clearLastFocusedComponent();
    }

    @Override
    public final void handleChange(Object source, int type, Object newValue, Object oldValue) {
        // Repeated notifications of an unchanged value are ignored, and type-7 events fall through
        // without any action.
        if (type == 11 && newValue instanceof Integer && !newValue.equals(oldValue)) {
            int state = ((Integer) newValue).intValue();
            if (state == 4) {
                this.model.load();
                this.scrollPane.setViewportView(this.model);
                return;
            }

            if (state == -100) {
                this.model.clear();
                this.scrollPane.setViewportView(null);
            }
        }
    }
}
