/*
 * A single, lazily created dockable frame that shows the tag database view's main panel in a
 * scroll pane while the frame is shown, and empties itself when hidden.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideScrollPane;

import java.awt.Dimension;

import javax.swing.JScrollPane;

public final class OldTagDbFrame extends AbstractDockFrame
{
	private static AbstractDockFrame instance;

	public static synchronized AbstractDockFrame getInstance()
	{
		if (instance == null)
		{
			instance = new OldTagDbFrame();
		} 
		return instance;
	}

	private OldTagDbFrame() 
	{
		super("Old Tag DB", "Old Tag DB", "OTags");

		setInitMode(1);

		setPreferredSize(new Dimension(500, 600));
		setMinimumSize(new Dimension(200, 300));
	}

	@Override
	public final void dockableFrameShown(DockableFrameEvent event)
	{
		// A new scroll pane is added on each show, and the hide handler removes it, so panes do
		// not pile up.
		JScrollPane scrollPane = new JideScrollPane(
				TagDatabaseView.getInstance().getMainPanel());

		scrollPane.setFocusable(false);
		getContentPane().add(scrollPane);
	}

	@Override
	public final void dockableFrameHidden(DockableFrameEvent event)
	{
		getContentPane().removeAll();
	}
}
