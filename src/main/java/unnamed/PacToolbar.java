package unnamed;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Implements the Control PAC toolbar.
 */
public final class PacToolbar extends HideTextCommandBar {

    /**
     * Constructs an instance of this object.
     */
    public PacToolbar() {

        // Initialize the base class
        super("Control PAC Toolbar");

        // Shown icons have text
        hideActionText = false;

        // The font is created but not applied
        new Font("SanSerif", Font.PLAIN, 10);

        // Paint border
        setBorderPainted(true);

        // Create a separator for command groups
		Dimension separatorSize = new Dimension();
		// An 11 by 2 gap separates the connect group from the run group.
		separatorSize.setSize(11, 2);

		// CONNECT ************************************
        add(new ActionJideButton(DisconnectPlcAction.getInstance()));
		// Buttons appear left to right in the order they are added.
		add(new ActionJideButton(ProjectService.getInstance()));
		add(new ActionJideButton(ConnectPlcAction.getInstance()));

		addSeparator(separatorSize);

		// RUN *****************************************
		add(new ActionJideButton(RunProgramAction.getInstance()));
        add(new ActionJideButton(StopProgramAction.getInstance()));
		add(new ActionJideButton(DebugProgramAction.getInstance()));

    } // End of constructor

}
