/*
 * Turns a mouse drag on a toolbar button into a drag-and-drop copy of the button's instruction.
 * The owner's lastMouseEvent is the drag origin; null means no drag is being tracked. The origin
 * is cleared once an export starts.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

// Dragging drag-buttons to the canvas
final class DragStartListener implements MouseMotionListener
{
	private ToolbarJideButton owner;
	
	DragStartListener(ToolbarJideButton owner)
	{
		this.owner = owner;
	}

	public final void mouseDragged(java.awt.event.MouseEvent theEvent)
	{
		// Without a recorded press there is no origin to measure from, so the drag is ignored.
		if(owner.lastMouseEvent != null) {
			// disable dragging in PLC state 2
			if(PlcManager.getStateOrIdle() == 2) return;

			theEvent.consume();
			
			// Example: origin (10,10) and event (14,17) give dx 4 and dy 7; dy exceeds 5, so the
			// export path runs.
			int dx = Math.abs(theEvent.getX() - owner.lastMouseEvent.getX());
			int dy = Math.abs(theEvent.getY() - owner.lastMouseEvent.getY());
			if(dx > 5 || dy > 5)	// <= 5 pixels are not treated as a drag
			{
				System.out.println("dragged");
				ToolbarJideButton b = (ToolbarJideButton)theEvent.getComponent();
				b.grabFocus();
	
				// A synthetic MOUSE_EXITED with click count 0 is sent to the button itself before
				// exporting.
				Component c = (Component)theEvent.getSource();
				c.dispatchEvent(new MouseEvent((Component)theEvent.getSource(),
											  MouseEvent.MOUSE_EXITED,
											  theEvent.getWhen(),
											  theEvent.getModifiers(),
											  theEvent.getX(),
											  theEvent.getY(),
											  0,
											  false,
											  theEvent.getButton()));
	
				// create an instruction-string associated with this button
				if((b.getAction() instanceof InstructionAction))
				{
					InstructionAction action = (InstructionAction)b.getAction();
					AdcInstruction theInstruction = action.getInstruction();
					if(theInstruction != null)
					{
						owner.state.setInstruction(theInstruction);
						owner.state.exportAsDrag((JComponent)theEvent.getComponent(), theEvent, java.awt.dnd.DnDConstants.ACTION_COPY);	// only copy (this is the source!)
						// Clearing the origin stops later drag events from the same press starting
						// a second export. If there is no instruction, the origin is kept and the
						// next drag event tries again.
						owner.lastMouseEvent = null;
					}
				}
			}
		}
	}

	public final void mouseMoved(java.awt.event.MouseEvent theEvent) {}
}
