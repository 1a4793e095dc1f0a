/*
 * Undoable edit of task properties through reflection. The constructor records old values by
 * calling get<Key> for each key in newValues. undo and redo call set<Key> with the old or new
 * values, then dispatch a ListenerRegistry event on the EDT: 5 for TaskName, 15 for ScanOption, 8
 * otherwise. Redo of a type-1 task rename may, after user confirmation, rename the calls to it.
 * Undo renames those calls back only if that confirmation happened.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcTask;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public final class TaskPropertyEdit extends UndoableProjectEdit {
    private AdcTask task;
    private boolean taskNameChanged;
    private HashMap oldValues;
    private HashMap newValues;

    public TaskPropertyEdit(AdcTask task, HashMap newValues) {
        this.task = task;

        this.oldValues = new HashMap();
        this.newValues = newValues;

        Class taskClass = this.task.getClass();

        // Keys are property names without prefix; for example "TaskName" calls getTaskName.
        for (String key : (Set<String>) this.newValues.keySet()) {
            try {
                Method method = taskClass.getMethod("get" + key);
            
                this.oldValues.put(key, method.invoke(this.task));
            } catch (Exception e) {
                // A key whose getter fails gets no old value, so undo, which walks oldValues,
                // skips that key.
                AppLogger.logError(e);
            }
        }
    }

    @Override
    public final void undo() {
        Iterator <String> it = oldValues.keySet().iterator();
        Object[] params = new Object[1];
        Class value;
        Class[] types = new Class[1];

        Class taskClass = task.getClass();

        while (it.hasNext()) {
            String key = it.next();

            params[0] = oldValues.get(key);

            // getMethod needs exact parameter types. Integer, Long, Boolean and Character values
            // look for int, long, boolean and char setters. Other values keep their own class, so
            // a Double looks for set<Key>(Double). A null value looks for a setter taking
            // AdcDataOperand.
            if (params[0] instanceof Integer) {
                value = int.class;
            } else if (params[0] instanceof Long) {
                value = long.class;
            } else if (params[0] instanceof Boolean) {
                value = boolean.class;
            } else if (params[0] instanceof Character) {
                value = char.class;
            } else if (params[0] != null) {
                value = params[0].getClass();
            } else {
                value = AdcDataOperand.class;
            }

            types[0] = value;

            try {
                Method method = taskClass.getMethod("set" + key, types);

                method.invoke(task, params);
            } catch (Exception e) {
                // A missing or failing setter is logged, and the event for that key is still
                // dispatched.
                AppLogger.logError(e);
            }

            if (key.equals("TaskName")) {
                // Calls to the subtask are found under the new name and given back the old name.
                if (taskNameChanged) {
                    InstructionHelper.setSubtaskNames(
                            (String) params[0],
                            InstructionHelper.findCallsToSubtask((String) newValues.get(key)));
                }

                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(5));
            } else if (key.equals("ScanOption")) {
                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(15));
            } else {
                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(8));
            }
        }

        // The base undo runs only after every property has been restored.
        super.undo();
    }

    @Override
     public final void redo() {
        Iterator <String> it = newValues.keySet().iterator();
        Object[] params = new Object[1];
        Class value;
        Class[] types = new Class[1];

        Class taskClass = task.getClass();

        while (it.hasNext()) {
            String key = it.next();

            params[0] = newValues.get(key);

            if (params[0] instanceof Integer) {
                value = int.class;
            } else if (params[0] instanceof Long) {
                value = long.class;
            } else if (params[0] instanceof Boolean) {
                value = boolean.class;
            } else if (params[0] instanceof Character) {
                value = char.class;
            } else if (params[0] != null) {
                value = params[0].getClass();
            } else {
                value = AdcDataOperand.class;
            }

            types[0] = value;

            try {
                Method method = taskClass.getMethod("set" + key, types);

                method.invoke(task, params);
            } catch (Exception e) {
                AppLogger.logError(e);
            }

            // The rename check runs after the setter, but it searches for calls under the old name
            // recorded in the constructor.
            if (key.equals("TaskName")) {
                List l2;

                String oldTaskName = (String) oldValues.get(key);

                // Short-circuit order: the confirm dialog appears only for a type-1 task whose
                // name really changes and that has at least one call to the old name.
                if (task.getTaskType() == 1 &&
                        !oldTaskName.equals(params[0]) &&
                        !(l2 = InstructionHelper.findCallsToSubtask(
                        oldTaskName)).isEmpty() &&
                        JOptionPane.showConfirmDialog(
                        WindowUtils.getMainFrame(),
                        ResourceUtil.getText(
                        "apps/uilabels/AdcUndoEdits", "RENAME_SUBTASK",
                        (String) params[0]),
                        ResourceUtil.getText(
                        "apps/uilabels/AdcUndoEdits",
                        "RENAME_SUBTASK_TITLE"),
                        JOptionPane.YES_NO_OPTION) ==
                        JOptionPane.YES_OPTION) {

                    InstructionHelper.setSubtaskNames((String) params[0], l2);

                    // The flag is never cleared, so each later undo also renames the calls back.
                    taskNameChanged = true;
                }
                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(5));
            } else if (key.equals("ScanOption")) {
                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(15));
            } else {
                ListenerRegistry.dispatchOnEdt(task,
                        12, Integer.valueOf(8));
            }

        }

        super.redo();
    }

    @Override
    public final String getPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "EDIT_TASK");
    }
}
