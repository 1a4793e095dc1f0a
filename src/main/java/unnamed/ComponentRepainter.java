package unnamed;

import java.awt.Component;

/**
 * Refreshes every rung widget and repaints the owner.
 */
final class ComponentRepainter implements Runnable {
    private RungTagMonitor host;

    /**
     * The constructor.
     */
    ComponentRepainter(RungTagMonitor host) {
        this.host = host;
    }

    /**
     * The runnable's run method.
     */
	@Override
	public final void run() {
		Component[] comps = this.host.owner.grid.getRendererPane().getComponents();
		for (Component component : comps) {
			// Every child of the rung panel must be a InstructionPanel, otherwise this throws
			// ClassCastException.
			InstructionPanel child = (InstructionPanel) component;
			child.refresh();
        }
        // Repaints only after all widgets refresh, so the owner draws current state.
        this.host.owner.repaint();
    }
}
