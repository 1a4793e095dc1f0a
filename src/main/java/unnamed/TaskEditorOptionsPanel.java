/*
 * Builds the task editor's tool bar: seven check boxes bound to view actions, a zoom panel, and a
 * scan option combo box that the constructor also stores in the editor panel. The editor panel is
 * registered as a property change listener on every action, so toggling a box reaches the editor
 * through those events. The combo box starts at the active task's scan option, is disabled while
 * the PLC manager reports state 2, and gets listeners for changes made on the task and for user
 * selection.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.FlowLayout;
import java.util.Arrays;

import javax.swing.JPanel;

/**
 * The tool bar for the task editor panel
 */
final class TaskEditorOptionsPanel extends JPanel {
    BaseAction taskComment = new CheckBoxActionListener(this);
    RungCommentsToggleAction rungComment = new RungCommentsToggleAction();
    CommentsToggleAction instructionComment = new CommentsToggleAction();

    TagNamesAction tagNameField = new TagNamesAction();
    BlockDetailAction blockDetail = new BlockDetailAction();
    MonitorAction monitorMode = new MonitorAction();

    private ZoomPanel moreButton = new ZoomPanel(this);
    final TaskEditorPanel editor;

    /**
     * Replaces editorPanel.toolbarButton with a new combo box, so the editor keeps a reference
     * only to the combo of the most recently built panel.
     */
    public TaskEditorOptionsPanel(TaskEditorPanel editorPanel, AdcTask activeTask) {
        super(new FlowLayout(FlowLayout.LEADING, 2, 2));

        editor = editorPanel;
        taskComment.addPropertyChangeListener(editor);
        rungComment.addPropertyChangeListener(editor);
        instructionComment.addPropertyChangeListener(editor);
        tagNameField.addPropertyChangeListener(editor);
        // The nested tag name editor action drives the Tag Detail box, so it needs its own
        // registration.
        tagNameField.tagNameEditor.addPropertyChangeListener(editor);
        blockDetail.addPropertyChangeListener(editor);
        monitorMode.addPropertyChangeListener(editor);

        // HTML text splits each label over two lines, and non-focusable boxes do not take keyboard
        // focus when clicked.
        ActionCheckBox label = new ActionCheckBox(taskComment);
        label.setText("<html>Task<br>Comment</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(rungComment);
        label.setText("<html>Rung<br>Comment</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(instructionComment);
        label.setText("<html>Instruction<br>Comment</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(tagNameField);
        label.setText("<html>Tag<br>Name</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(blockDetail);
        label.setText("<html>Block<br>Detail</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(tagNameField.tagNameEditor);
        label.setText("<html>Tag<br>Detail</html>");
        label.setFocusable(false);
        this.add(label);

        label = new ActionCheckBox(monitorMode);
        label.setText("<html>Monitor<br>Mode</html>");
        label.setFocusable(false);
        this.add(label);

        //Zooming panel that has more buttons
        moreButton = new ZoomPanel(this);
        this.add(moreButton);

        //Make a simple task execution combo box
        editorPanel.toolbarButton = new ValueComboBox(Arrays.asList(new String[]{
                ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "FIRST_SCAN_LBL"),
                ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SCAN_LBL"),
                ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SEC_LBL"),
                ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "WHEN_CALLED_LBL"),
                ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLE_TASK_LBL")
        }),
                Arrays.asList(new Integer[]{
                        Integer.valueOf(2),
                        Integer.valueOf(0),
                        Integer.valueOf(1),
                        Integer.valueOf(4),
                        Integer.valueOf(3)
                }));

        // The label and value lists are in matching order, so stored options do not follow label
        // order: a scan option of 0 selects EVERY_SCAN_LBL and 4 selects WHEN_CALLED_LBL.
        editorPanel.toolbarButton.setDefaultValue(Integer.valueOf(activeTask.getScanOption()));

        // State 2 disables the scan option selection.
        if (PlcManager.getStateOrIdle() == 2)
            editorPanel.toolbarButton.setEnabled(false);
        else
            editorPanel.toolbarButton.setEnabled(true);

        // Listens on the task for its ScanOption property only.
        activeTask.addPropertyChangeListener("ScanOption", new ScanOptionPropertyListener(this, editorPanel, activeTask));

        ValueComboBox control = editorPanel.toolbarButton;
        ScanOptionSelectionListener undoAction = new ScanOptionSelectionListener(this, editorPanel, activeTask);
        // The selection listener goes straight into the combo's listener field, replacing whatever
        // it held.
        control.listener = undoAction;

        editorPanel.toolbarButton.setFocusable(false);

        // Make a task toolbar button.
        this.add(editorPanel.toolbarButton);
    }
}
