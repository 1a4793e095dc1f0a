/*
 * Moves palette focus to the previous button, skipping labels and wrapping around.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;

final class FocusPrevAction extends BaseAction {
	private InstructionPalette panel;

	public FocusPrevAction(InstructionPalette panel) {
		this.panel = panel;
	}

	public final void perform(ActionEvent event) {
		int currentIndex = InstructionPalette.getFocusedIndex(this.panel);
		Component[] components = this.panel.getComponents();
		// Index 1 wraps to the last component. A JLabel just before the current index is skipped:
		// from 5 with a label at 4 the target is 3, and without one it is 4.
		if (currentIndex == 1)
		{
		  currentIndex = components.length - 1;
		} else if (components[currentIndex - 1] instanceof JLabel) {
		  currentIndex -= 2;
		} else {
		  --currentIndex;
		}

		if (components[currentIndex] instanceof ToolbarJideButton) {
		  ((ToolbarJideButton)components[currentIndex]).grabFocus();
		  InstructionPalette.scrollToButton(this.panel, currentIndex, (ToolbarJideButton)components[currentIndex]);
		}
	}
  }
