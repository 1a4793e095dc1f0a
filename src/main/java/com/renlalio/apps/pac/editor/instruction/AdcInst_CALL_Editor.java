/*
 * Builds the dialog that edits a CALL instruction, with one combo box of subtask names above a
 * comment panel. The constructor creates the widgets and lays them out, then fills the combo from
 * the current project's tasks and sizes the dialog. It then binds the comment panel and combo to
 * the instruction's Comment and SubtaskName properties through loadFields, and finally attaches
 * help to the comment panel's help button.
 */
package com.renlalio.apps.pac.editor.instruction;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcTask;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import unnamed.CommentPanel;
import unnamed.HelpManager;
import unnamed.InstructionDialog;
import unnamed.ModuleView;
import unnamed.ProjectState;
import unnamed.ValueComboBox;

/**
 * Editor for the CALL instruction: the subtask it calls, chosen from the project's tasks that scan
 * when called, and the comment.
 */
public class AdcInst_CALL_Editor extends InstructionDialog
{
	private CommentPanel commentPanel;
	private ValueComboBox subtaskCombo;
	private JLabel subtaskComboLabel;

	public AdcInst_CALL_Editor(Frame owner, AdcInstruction instruction)
	{
		super(owner, instruction);

		this.commentPanel = new CommentPanel();
		this.subtaskCombo = new ValueComboBox();
		this.subtaskComboLabel = new JLabel("Subtask");

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup labels = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup controls = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// The vertical sequence starts with the container gap, then holds one baseline-aligned
		// label and combo row; the comment panel is added after it.
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
		labels.addComponent(this.subtaskComboLabel);
		controls.addComponent(this.subtaskCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
		rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.subtaskComboLabel).addComponent(this.subtaskCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		// The comment panel spans both the label and control columns and can stretch without limit
		// from a preferred width of 300, while the combo keeps its preferred size.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(labels).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(controls)).addComponent(this.commentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)).addContainerGap());
		layout.setVerticalGroup(rows.addGap(18, 18, 18).addComponent(this.commentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());

		// The choices are the tasks whose scan option is "When called" (4), as the compiler's
		// subtask table and AdcInst_CALL.getSubtaskNameDictionary take them.
		List subtasks = new ArrayList();
		for (Iterator i = ProjectState.getProject().getTasksOrdered(4).iterator(); i.hasNext(); )
		{
			subtasks.add(((AdcTask) i.next()).getTaskName());
		}
		// With no qualifying task the combo would have nothing to show, so the placeholder text
		// becomes its only entry and is listed the same way as a task name.
		if (subtasks.size() == 0)
		{
			subtasks.add("No Subtask Configured");
		}
		this.subtaskCombo.setItems(null, subtasks, subtasks);

		this.pack();
		this.commentPanel.bindListeners(this);

		// The two rows pair up by index, so Comment goes with the comment panel and SubtaskName
		// goes with the combo.
		this.loadFields(new Object[][]{{"Comment", "SubtaskName"}, {this.commentPanel, this.subtaskCombo}});

		HelpManager.setToolTipForObject(this.commentPanel.getHelpButton(), this.instruction);
	}

	@Override
	protected Collection createItems()
	{
		// Returns an empty collection, because the only operand here is picked from the combo box
		// rather than from a ValueBrowserField as in the other editors.
		return Arrays.asList(new ModuleView[0]);
	}
}
