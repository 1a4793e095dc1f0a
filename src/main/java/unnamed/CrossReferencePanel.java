package unnamed;

import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * The <code>CrossReferencePanel</code> class implements a dialog
 * that may be used to examine all the tags used in a task or a stage.
 * 
 * 
 * @see TagUtils#getStageTags
 * @see TagUtils#getTaskTags
 * @see AdcTagSystemId
 */
public final class CrossReferencePanel implements ValueListener, 
															ActionListener {

	/** the base dialog wrapper used to display these options */
	public BaseDialog dialog;

    /**
     * Closes the dialog.
     */
	public JButton closeButton;
	
	/**
	 * Opens the help dialog.
	 */
	public JButton helpButton;
	
	/** the object selector control */
	public SelectableComboPanel selector;
	
	/** the total count field */
	public MappedLabelPanel totalCountField;
	
	/** the external reference count field */
	public MappedLabelPanel externalCountField;

    /**
     * Displays the type of tag: LOCAL or EXTERNAL.
     */
    public JLabel typeLabel;
	
	/**
	 * Localization text for the local type.
	 */
	public String localText;
	
	/**
	 * Localization text for the external type.
	 */
	public String externalText;
	
	/**
	 * The external tags list selector.
	 */
	public SelectableListEditor tagList;
	
	/**
	 * The internal tags list selector.
	 */
	public SelectableListEditor internalTagList;

    /**
     * Label for external tag id component.
     */
	public JLabel valueLabel0;
	
    /**
     * Label for external tag id component.
     */
	public JLabel valueLabel1;
	
    /**
     * Label for external tag id component.
     */
	public JLabel valueLabel2;
	
    /**
     * Label for external tag id component.
     */
	public JLabel valueLabel3;
	
	/** the project displayed by this dialog */
	public AdcProject project;
	
	/** mode flag, -1 if not set, 1 for stages, else tasks */
	public int mode = -1;


  //////////////////////////////////////////////////////////////////////////////
  // instance operations
  //////////////////////////////////////////////////////////////////////////////
    /**
     * Refreshes the lists of tags with task or stage data.
     * 
     * @param src the task or stage object
     */
	private void refreshTagLists(Object src) {
		// src must be an AdcTask or an AdcStage. Otherwise tagsList stays null and the size call
		// below throws.
		List tagsList = null;
		if (src instanceof AdcTask) {
			AdcTask task = (AdcTask)src;
			String taskName = task.getTaskName();
			int taskType = task.getTaskType();
			tagsList = TagUtils.getTaskTags(task, ProjectState.getTagDictionary());
		}
		else if (src instanceof AdcStage) {
			AdcStage stage = (AdcStage)src;
			String stageName = stage.getStageName();
			tagsList = TagUtils.getStageTags(stage, ProjectState.getTagDictionary());
		} // if

		// The total counts every tag returned, before duplicate names are merged. It can therefore
		// exceed the external count plus the number of internal names.
		totalCountField.setValue((Object)String.valueOf(tagsList.size()));

		// partition the external-local tags
		TreeMap externalTags = new TreeMap();
		// A set of names, so internal duplicates collapse into one entry.
		TreeSet internalTags = new TreeSet();
		Iterator iter = tagsList.iterator();
		AdcTag next;
		AdcTagSystemId tagSysId;
		while (iter.hasNext()) {
			next = (AdcTag)iter.next();
			tagSysId = next.getTagSystemId();
			if (tagSysId.isExternalId()) {
				externalTags.put(next.getTagName(), next);
			}
			else {
				internalTags.add(next.getTagName());
			} // if
		}
		
		// load the external tags list
		externalCountField.setValue((Object)String.valueOf(externalTags.size()));
		// Names and tag objects come from the same map as parallel lists, so key i pairs with
		// value i.
		tagList.setItems(new ArrayList(externalTags.keySet()),
						new ArrayList(externalTags.values()));
		if (externalTags.size() > 0) {
			// Preselects the alphabetically first external tag. With no external tags, no value is
			// set.
			tagList.setValue(externalTags.firstEntry().getValue());
		} // if
		
		// load  internal tags list
		ArrayList internalTagObj = new ArrayList(internalTags);
		// Internal names serve as both labels and values, so a selection here yields a String, not
		// an AdcTag.
		internalTagList.setItems(internalTagObj, internalTagObj);

		// Repacks so the dialog resizes to the new list contents.
		dialog.pack();
		return;
	} // refreshTagLists()


	/**
	 * Displays tags for a selected stage or task.
	 */
	@Override
	public final void accept(AbstractValueEditor sender, Object param) {
		if (sender == selector) {
			if (param instanceof AdcTask) {
				// get list of subtasks called at the end of the task's rungs
				List subtasks = new ArrayList();
				AdcRllProgram program = ((AdcTask)param).getProgram();
				if (program != null) {
					Vector rungs = program.getRungs();
					Iterator rungIter = rungs.iterator();
					while (rungIter.hasNext()) {
						Rung rung = (Rung)rungIter.next();
						// Only the element at each rung's last programmed position is checked for
						// a CALL. Rungs whose position is 0 or less are skipped.
						int lastPos = rung.getLastProgrammedElementPosition();
						if (lastPos > 0) {
							LadderElement element = rung.getElement(lastPos);
							if (element != null && element.isInstructionElement()) {
								AdcInstruction inst = element.getInstruction();
								if (inst instanceof AdcInst_CALL) {
									// A CALL whose subtask the project cannot find is skipped.
									AdcTask subtask = project.findSubtask(
										((AdcInst_CALL)inst).getSubtaskName());
									if (subtask != null) {
										subtasks.add(subtask);
									} // if
								} // if
							} // if
						} // if
					} // while
				} // if

				// build the names list
				ArrayList subnamesList = new ArrayList();
				Iterator iter = subtasks.iterator();
				while (iter.hasNext()) {
					subnamesList.add(((AdcTask)iter.next()).getTaskName());
				} // while

				// write void as the first item
				subtasks.add(0, "  ");
				subnamesList.add(0, "  ");				
			} 
			// Runs for every selector value, whether task or stage.
			refreshTagLists(param);
		} // if
		else if (sender == tagList) {
			// Values in tagList are AdcTag objects, as loaded by setItems. A null selection blanks
			// the four value labels but leaves the type label as it was.
			AdcTag theTag = (AdcTag)param;
			if (theTag != null) {
				AdcTagSystemId tagSysId = theTag.getTagSystemId();
				int[] extInfo = tagSysId.getExternalInfo();
				// Labels change only when the external info has at least four entries; shorter
				// arrays leave the previous text. A first entry of 0 shows the local text, and any
				// other value shows the external text.
				if (extInfo.length >= 4) {
					 typeLabel.setText(extInfo[0] == 0 ? localText : externalText);
					 valueLabel0.setText(String.valueOf(extInfo[0]));
					 valueLabel1.setText(String.valueOf(extInfo[1]));
					 valueLabel2.setText(String.valueOf(extInfo[2]));
					 valueLabel3.setText(String.valueOf(extInfo[3]));
				} // if
			} //if
			else {
				valueLabel0.setText("  ");
				valueLabel1.setText("  ");
				valueLabel2.setText("  ");
				valueLabel3.setText("  ");
			}
		} // if
    }


    /**
     * Handles action events for dialog components.
     */
	public final void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		
		if (source == closeButton) {
			// Drops the project and dialog references. Methods that use dialog would throw until
			// it is set again.
			project = null;
			dialog.dispose();
			dialog = null;
		} //if
		else if (source == helpButton) {
			HelpManager.showTopic("CROSS_REF");
		} // if
	} // actionPerformed()


	/**
	 * Updates the dialog title.
	 */
	public void updateTitle() {
		// Mode 1 selects the stage title. Both -1 and every other value fall through to the task
		// title.
		if (mode == 1) {
			dialog.setTitle(ResourceUtil.getText("apps/uilabels/AdcUserToolActions",	"STAGE_CROSS_REF_TITLE"));
		}
		else {
			dialog.setTitle(ResourceUtil.getText("apps/uilabels/AdcUserToolActions",	"CROSS_REF_TITLE"));
		} // if
	} // updateTitle()

	
	/**
	 * Updates the list label.
	 */
	public void updateListLabel() {
		// Same mode rule as the title: only 1 shows the stage label.
		if (mode == 1) {
			selector.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserToolActions",	"STAGE"));
		}
		else {
			selector.setNameText(ResourceUtil.getText("apps/uilabels/AdcUserToolActions",	"TASK"));
		} // if
	} // updateListLabel()
	
	
	/**
	 * Loads task data.
	 */
	public void fillTaskList(Vector taskObjects, Vector sysIds) {
		AdcTask task;
		Iterator iter = taskObjects.iterator();
		while (iter.hasNext()) {
			task = (AdcTask)iter.next();
			// Task names are appended to the caller's vector and become selector labels, paired by
			// index with taskObjects. Entries already in that vector would shift the pairing.
			sysIds.add(task.getTaskName());
		} // while
		
		selector.setOptions(null, sysIds, taskObjects);
		// load tags for the first task and display the dialog
		if (taskObjects.size() > 0) {
			// Loads tags through accept with whatever value the selector holds after setOptions.
			// fillStageList instead selects the first item explicitly.
			accept(selector, selector.getValue());
		} // if
	} // fillTaskList()
	

	/**
	 * Loads stage data.
	 */
	public void fillStageList(Vector stage_objects, Vector stage_sysids) {
		AdcStage stage;
		Iterator iter = stage_objects.iterator();
		while (iter.hasNext()) {
			stage = (AdcStage)iter.next();
			// Stages are labeled by system id rather than by name.
			stage_sysids.add(stage.getStageSystemId());
		} // while
		
		selector.setOptions(null, stage_sysids, stage_objects);
		// load tags for the first stage and display the dialog
		if (stage_objects.size() > 0) {
			// Selects the first stage and refreshes directly, bypassing accept.
			selector.setValue(stage_objects.get(0));
			refreshTagLists(stage_objects.get(0));
		} // if
	} // fillStageList()


} // CrossReferencePanel
