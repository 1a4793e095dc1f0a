/*
 * Replaces the open project with a new, unsaved one that is seeded with a default chassis and
 * module. A running flag blocks re-entry until handleChange sees state 4 on key 11, or until
 * promptSave returns false. saveProject registers the listener and then either closes the given
 * project or builds the new one at once. State -100 schedules a DelegatingRunnable on the event
 * thread.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcChassis_P3_11B;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcAllowedModes;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public final class NewProjectAction extends CloseProjectAction implements RegistryChangeHandler {
    private static NewProjectAction instance = null;
    private transient boolean running = false;

    public static synchronized NewProjectAction getInstance5() {
        if (instance == null) {
            instance = new NewProjectAction();
        }
        return instance;
    }

    /**
     * The action starts disabled.
     */
    protected NewProjectAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "NEW_PROJ_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/new_data_view.png")));
        putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcActions", "NEW_PROJ_TT"));
        setEnabled(false);
    }

    @Override
    public final void perform(ActionEvent e) {
        // Drops repeated triggers while a new-project sequence is still in progress.
        if (!this.running) {
            this.running = true;
            perform2(e);
        }
    }

    public final void perform2(ActionEvent e) {
        // A false result clears the flag at once. Otherwise handleChange clears it when state 4
        // arrives.
        if (!promptSave(e)) {
            this.running = false;
        }
    }

    @Override
    protected final void saveProject(AdcProject copy) {
        // Registers first, so that key 11 notifications sent during the close can reach
        // handleChange.
        ListenerRegistry.addListener(11, this);
        if (copy != null) {
            ProjectState.closeProject(copy);
        } else {
            createNewProject();
        }
    }

    @Override
    public final void handleChange(Object source, int key, Object newValue, Object oldValue) {
        int state;
        if (key == 11) {
            if (newValue instanceof Integer) {
                // A value that is not an Integer maps to -1, which matches neither handled state.
                state = ((Integer) newValue).intValue();
            } else {
                state = -1;
            }
            if (state == -100) {
                SwingUtilities.invokeLater(new DelegatingRunnable(this));
            } else if (state == 4) {
                // createNewProject dispatches this same state, so finishing creation unregisters
                // the listener and ends the run.
                ListenerRegistry.removeListener(11, this);
                this.running = false;
            }
        }
    }

    final void createNewProject() {
        // Undo is off while the project is built, and the history is discarded before undo is
        // turned back on, so the seeding edits leave no undo entries.
        UndoRedoManager.disable();
        String projectDir = AppPreferences.getProjectDir();
        AdcProject activeProject = AdcProject.NewProject();
        // With a project directory the path is that directory, a separator and No Name; without
        // one it is just No Name.
        activeProject.setPathName(String.valueOf(projectDir != null ? String.valueOf(projectDir) + File.separator : "") + "No Name");
        activeProject.setProjectType(0);
        activeProject.setSavable(false);
        ProjectState.setProject(activeProject);
        AdcPlc config = activeProject.getPlcConfig();
        AdcBaseGroup localBase = config.getLocalBaseGroup();
        AdcModule_P3_550 prototype = new AdcModule_P3_550();
        prototype.init();
        AdcChassis_P3_11B prototype2 = new AdcChassis_P3_11B();
        prototype2.init();
        // The chassis is added to the local base before the module, because the module edit places
        // the module into that chassis.
        new AddChassisEdit(localBase, 1, prototype2, false).apply();
        new AddModuleEdit(config, localBase, prototype2, 0, prototype, false).apply();
        AdcAllowedModes.SetMonitorAllowed(2);
        AdcAllowedModes.SetRunTimeAllowed(2);
        PlcManager.setRuntimeDirty(true);
        ListenerRegistry.dispatchOnEdt(activeProject, 11, Integer.valueOf(4));
        SystemState.setMode(1);
        PlcManager.applyProject(activeProject);
        UndoRedoManager.discardAll();
        UndoRedoManager.enable();
    }
}
