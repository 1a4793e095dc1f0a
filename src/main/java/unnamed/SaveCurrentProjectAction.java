package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Saves the current project (will save as if new project if doesn't exist).
 */
public final class SaveCurrentProjectAction extends SaveProjectAsAction
{
    private static SaveCurrentProjectAction instance2 = null;

    /**
     * Lazily creates one shared instance; the method is synchronized so concurrent first calls do
     * not build two.
     */
    public static synchronized SaveCurrentProjectAction getInstance3()
    {
        if( instance2 == null )
        {
            return(instance2 = new SaveCurrentProjectAction());
        }

        else
        {
            return(instance2);
        }
    }
    protected SaveCurrentProjectAction()
    {
        // finish initializing
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_PROJ_MENU"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/save.png")));

        // add accelerator
        this.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
        this.putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));

        // initialize tooltip
        this.putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText(
                "apps/uilabels/AdcActions", "SAVE_PROJ_DISK_TT"));

        // disable
        this.setEnabled(false);

        // register this with the enablement system
        ActionEnablement.register(WindowUtils.getMainFrame(), 11,
                4, -100, this);
        ActionEnablement.register(WindowUtils.getMainFrame(), 54,
                2, 1, this);
    }
    @Override
    public final void saveProject(ActionEvent aev, boolean forFile)
    {
        // object lock
        AdcProject proj = ProjectState.getProject();

        // check for save with no view
        if (!proj.isSavable())
        {
            // Projects that are not savable go through the inherited save, without the lock or the
            // wait window.
            super.saveProject(aev, forFile);
            return;
        }

        // synchronize changes
        synchronized (proj)
        {
            // first display dialog to indicate busy
            boolean showIcon = forFile;
            // Every step from here runs while holding the project's monitor. The event source must
            // be a Component so the busy window can find its owner.
            WaitWindow waitWin = WaitWindow.createAndShow(SwingUtilities.getWindowAncestor((Component) aev.getSource()), "Saving project...", showIcon);

            // apply data model handling flush in derived classes (check is made for null)
            PanelRegistry reg = PanelRegistry.getInstance();
            BaseSink model = reg.getDataModel();
            if (model != null)
            {
                // Pending model changes are flushed before the project is written.
                model.commitPending();
            }

            // tell the focus listeners of the view, if it exists, that focus is lost
            JComponent view = reg.getView();
            if (view != null)
            {
                // A synthetic focus-lost event is sent to each of the view's focus listeners
                // before saving.
                FocusListener[] flas = view.getListeners(FocusListener.class);
                FocusEvent ev = new FocusEvent(view, 0);

                for (int k = 0; k < flas.length; k++)
                {
                    flas[k].focusLost(ev);
                }
            }

            // grab the command indicating if a backup should not be done
            String cmd = aev.getActionCommand();

            // check if it's a new project for which no path was chosen
            if (proj.getPathName().length() <= 0 && !this.promptForPath(proj))
            {
                // close dialog
                WaitWindow.closeInstance(waitWin);

                // handle objects that need to be re-activated
                if (view != null)
                {
                    // activate editor
                    view.requestFocus();
                }
            }
            // the output file doesn't exist and the project cannot be opened
            else if (!proj.existsOutputFile() && !proj.open())
            {
                // Reached when the output file is missing and open fails; the wait window closes
                // before the error dialog appears.
                WaitWindow.closeInstance(waitWin);
                JOptionPane.showMessageDialog(WindowUtils.getMainFrame(),
                        ResourceUtil.getText("apps/uilabels/AdcActions", "CANNOT_SAVE", proj.getPathName()),
                        "Error", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                // backup if specified
                if (AppPreferences.isBackup() && (cmd == null || !cmd.equals("NoBackup")))
                {
                    // A backup runs only when the preference is on and the action command is not
                    // "NoBackup"; a null command allows it.
                    ProjectManager.backupProject(proj);
                }

                // now do a save
                boolean status = doSave(proj);
                // The wait window closes before finishSave, which receives the save result.
                WaitWindow.closeInstance(waitWin);
                finishSave(view, proj, status);
            }
        }
    }
}
