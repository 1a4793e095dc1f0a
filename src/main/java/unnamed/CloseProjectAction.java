/*
 * Closes the current project, first asking whether to save when the project or the data view holds
 * unsaved changes. A single shared instance is made lazily by getInstance, and perform hands off
 * to promptSave. promptSave either shows a Yes/No/Cancel dialog wired to DialogButtonListener and
 * CloseWindowAdapter, or calls saveProject at once when nothing is dirty. The confirmed field
 * carries the answer that promptSave returns. Subclasses can override saveProject to change the
 * step taken on close.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class implements the "close project" menu action.
 * 
 */
public class CloseProjectAction extends BaseAction
{
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from each
     * building an instance.
     */
    private static CloseProjectAction instance = null;
    /**
     * Excluded from serialization. Reset to false at the start of every promptSave, so a true left
     * over from an earlier close cannot be returned by the next one.
     */
    transient boolean confirmed;

    /**
     * Get instance of the class.
     * 
     */
    public static synchronized CloseProjectAction getInstance()
    {
        // The first call runs the protected no-argument constructor, which also registers this
        // action for automatic enablement.
        if (instance == null)
            instance = new CloseProjectAction();
        return instance;
    }

    /**
     * Constructor for the <code>CloseProjectAction</code> class.
     * 
     */
    protected CloseProjectAction()
    {
        // Built disabled; from then on, its enabled state is left to the ActionEnablement
        // registration made against the main frame.
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "CLOSE_PROJ_MI"));
        // set mnemonic
        putValue(Action.MNEMONIC_KEY, new Integer('C'));
        // disable this action
        setEnabled(false);
        // register the action to enable/disable automatically
        ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
    }

    /**
     * Constructor for the <code>CloseProjectAction</code> class.
     * 
     */
    protected CloseProjectAction(String labelResource, Icon icon)
    {
        // For subclasses with their own label and icon; unlike the other constructor it sets no
        // mnemonic and registers nothing with ActionEnablement.
        super(labelResource, icon);
    }

    /**
     * Response to the close project action.
     * 
     */
    @Override
    public void perform(ActionEvent event)
    {
        // The boolean from promptSave is dropped here; a caller that needs to know whether the
        // close went ahead calls promptSave directly.
        promptSave(event);
    }

    /**
     * Passes the project to ProjectState.closeProject; this is the step promptSave runs when there
     * is nothing to save.
     */
    protected void saveProject(AdcProject project)
    {
        ProjectState.closeProject(project);
    }

    /**
     * Ask whether unsaved changes should be saved; without changes the project is
     * handed to {@link #saveProject(AdcProject)} directly.
     */
    public final boolean promptSave(ActionEvent event)
    {
        confirmed = false;
        AdcProject project = ProjectState.getProject();
        boolean changeState = ProjectState.isProjectChanged();
        boolean viewChangeState = false;
        // In development settings, pending data comes from DataView2Panel. Otherwise it comes from
        // the DataViewManager dirty flag.
        if (SystemSettings.isInDev()) {
            viewChangeState = ((DataView2Panel) DataView2Panel.getInstance()).hasPendingData();
        }
        else {
            viewChangeState = ConnectButton.getInstance().hasDirty();
        }

        // A dialog appears only when a project exists and something is dirty; with a null project
        // the else branch still calls saveProject(null) and returns true.
        if (project != null && (changeState || viewChangeState)) {
            JButton yesButton = new JButton("Yes");
            JButton noButton = new JButton("No");
            JButton cancelButton = new JButton("Cancel");
            // One row with as many columns as buttons added and 6-pixel gaps, so the three buttons
            // share the width equally.
            JPanel controlPanel = new JPanel(new GridLayout(1, 0, 6, 6));
            controlPanel.add(yesButton);
            controlPanel.add(noButton);
            controlPanel.add(cancelButton);
            // Unsaved project changes take precedence; the data-view message is used only when the
            // project is unchanged but the view is dirty.
            String message = changeState
                ? ResourceUtil.getText("apps/uilabels/AdcActions", "CONFIRM_PROJ_SAVE")
                : ResourceUtil.getText("apps/uilabels/AdcActions", "CONFIRM_DATAVIEW_SAVE");
            // Giving the panel as the only option replaces the pane's own buttons, so the choice
            // is handled by the button listeners rather than read from the pane.
            JOptionPane optionPane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.DEFAULT_OPTION,
                null, new JPanel[]{controlPanel});
            JDialog dialog = optionPane.createDialog(WindowUtils.getMainFrame(),
                ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_CURRENT_PROJ"));
            // The window close button does not hide the dialog by itself; closing is routed to
            // CloseWindowAdapter, which is handed the cancel button.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            DialogButtonListener dialogListener = new DialogButtonListener(this, cancelButton, dialog, yesButton,
                project);
            yesButton.addActionListener(dialogListener);
            noButton.addActionListener(dialogListener);
            cancelButton.addActionListener(dialogListener);
            dialog.addWindowListener(new CloseWindowAdapter(this, cancelButton));
            // createDialog returns a modal dialog, so this call blocks until the dialog goes away,
            // and confirmed is read only after the listeners have run.
            dialog.setVisible(true);
        }
        else {
            saveProject(project);
            confirmed = true;
        }

        return confirmed;
    }
}
