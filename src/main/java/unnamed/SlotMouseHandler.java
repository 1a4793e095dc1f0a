package unnamed;

import com.renlalio.common.model.plc.AdcSlot;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;

/**
 * Mouse handling of a base group panel: a press selects the base or slot under the cursor, a
 * double click opens the view of the selected module or chassis, the popup trigger shows the rack
 * menu, and dragging a selected slot starts a module drag.
 */
final class SlotMouseHandler extends MouseAdapter
{
	BaseGroupPanel panel;
	/** True once the current press has started a drag, so one press starts at most one. */
	private boolean dragging;
	/** The press that selected the slot: the drag starts from its point, as Swing's own recognisers do. */
	private MouseEvent press;

	SlotMouseHandler(BaseGroupPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void mousePressed(MouseEvent e)
	{
		this.dragging = false;
		this.press = e;
		this.panel.requestFocusInWindow();
		this.panel.selectAtPoint(e.getPoint());

		if (e.isPopupTrigger())
		{
			showPopup(e);
		}
		else if (e.getClickCount() == 2 && this.panel.getSelection() != null)
		{
			this.panel.showModuleView(this.panel.getSelection());
		}
	}

	@Override
	public final void mouseReleased(MouseEvent e)
	{
		this.dragging = false;
		if (e.isPopupTrigger())
		{
			showPopup(e);
		}
	}

	@Override
	public final void mouseDragged(MouseEvent e)
	{
		// Only a module in a slot is dragged; the transfer handler decides whether the slot holds
		// one. It is null while dragging is switched off.
		if (!this.dragging && this.panel.getSelection() instanceof AdcSlot)
		{
			TransferHandler handler = this.panel.getTransferHandler();
			if (handler != null)
			{
				this.dragging = true;
				handler.exportAsDrag(this.panel, this.press, TransferHandler.MOVE);
			}
		}
	}

	private void showPopup(MouseEvent e)
	{
		JPopupMenu menu = new JPopupMenu();
		menu.add(this.panel.deleteAction);
		menu.addSeparator();
		menu.add(new HotSwapEnableAction(this, "Enable Hot Swap"));
		menu.add(new RefreshAction(this, "Clear Selection"));
		menu.show(this.panel, e.getX(), e.getY());
	}
}
