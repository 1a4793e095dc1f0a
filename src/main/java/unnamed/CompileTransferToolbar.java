/*
 * Builds a toolbar, passing the superclass the title "Compile and Transfer Toolbar", turning on
 * border painting and adding two buttons that wrap CompileProjectAction.getInstance() and then
 * TransferProjectAction.getInstance().
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

public final class CompileTransferToolbar extends HideTextCommandBar {

	public CompileTransferToolbar() {
		super("Compile and Transfer Toolbar");

		CompileTransferToolbar toolbar = this;
		
		Font font = new Font("SanSerif", Font.PLAIN, 10);
		
		toolbar.setBorderPainted(true);
		
		Dimension separator = new Dimension(11, 2);
		toolbar.add(new ActionJideButton(CompileProjectAction.getInstance()));
		toolbar.add(new ActionJideButton(TransferProjectAction.getInstance()));
	}
}
