package unnamed;

import java.awt.Dimension;
import java.awt.Font;

/** This shows the debug toolbar. */

public final class DebugToolbar extends HideTextCommandBar {
    public DebugToolbar() {
        super("Debug Toolbar");

        this.setBorderPainted(true);

        new Font("SanSerif", Font.PLAIN, 10);

        // One separator size, 11 wide and 2 high, is shared by all three separators.
        Dimension separator = new Dimension(11, 2);

        // toggle button for the Exec Outputs action
        ToggleActionButton tglExecOut = new ToggleActionButton(ExecOutputsAction.getInstance());
        this.add(tglExecOut);

        // add a separator:
        this.addSeparator(separator);

        // defined <single_step> button:
        ActionJideButton btnStep = new ActionJideButton(SingleStepAction.getInstance());
        // The step, scan, breakpoint-run and stop buttons form one group, in this order.
        this.add(btnStep);

        // defined <run_scan> button:
        ActionJideButton button = new ActionJideButton(RunOneScanAction.getInstance());
        this.add(button);

        // defined <run_breakpoint> button:
        ActionJideButton btnRun = new ActionJideButton(RunToBreakpointAction.getInstance());
        this.add(btnRun);

        // defined <stop_debugging> button:
        ActionJideButton btnStop = new ActionJideButton(StopDebugAction.getInstance());
        this.add(btnStop);

        // add a separator:
        this.addSeparator(separator);

        // defined <show_breakpoints> button:
        ActionJideButton btnShowBp = new ActionJideButton(ShowBreakpointsAction.getInstance());
        // The breakpoint buttons form their own group between two separators.
        this.add(btnShowBp);

        // defined <clear_breakpoints> button:
        ActionJideButton btnClearBp = new ActionJideButton(ClearBreakpointsAction.getInstance());
        this.add(btnClearBp);

        // add a separator:
        this.addSeparator(separator);

        // defined <goto_current_rung> button:
        ActionJideButton btnCurrent = new ActionJideButton(GotoCurrentRungAction.getInstance());
        this.add(btnCurrent);
    }
}
