package unnamed;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * First dialog shown at startup: New project, Open existing project or Connect to a PAC. Each
 * button disposes the dialog and runs its action on its own thread; the main window is shown
 * when the action is done.
 */
public final class StartProjectDialog extends JDialog {

    public StartProjectDialog(WaitWindow statusPanel) {
        super(statusPanel != null ? statusPanel.window.getOwner() : null,
                VersionInfo.getVersionName());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        JButton newButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcActions", "NEW_PROJ_MI"));
        newButton.addActionListener(new DisposeAndFireListener(this));
        JButton openButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcActions", "OPEN_PROJ_MI"));
        openButton.addActionListener(new ProjectLaunchListener(this));
        JButton connectButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_MI"));
        connectButton.addActionListener(new StartProjectConnectListener(this));

        JPanel panel = new JPanel(new GridLayout(3, 1, 0, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(newButton);
        panel.add(openButton);
        panel.add(connectButton);
        getContentPane().add(panel);

        // Closing the dialog without a choice starts the main window with no project.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
                startProject(StartProjectDialog.this);
            }
        });
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Closes the startup wait window and shows the main window. May be called from any thread.
     */
    public static void startProject(final StartProjectDialog dialog) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.dispose();
                if (ProjectStartup.instance != null) {
                    WaitWindow.closeInstance(ProjectStartup.instance.statusPanel);
                }
                MainFrame frame = MainFrame.getInstance();
                // New and Open start disabled and no enablement set turns them on.
                NewProjectAction.getInstance5().setEnabled(true);
                OpenProjectAction.getInstance2().setEnabled(true);
                frame.setVisible(true);
                frame.toFront();
            }
        });
    }
}
