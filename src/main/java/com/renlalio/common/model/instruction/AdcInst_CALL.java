package com.renlalio.common.model.instruction;

import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcLocalTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import unnamed.NameValuePair;
import unnamed.PrefixIndex;
import unnamed.SystemSettings;

/**
 * This class is general purpose subtask call instruction.
 */
public class AdcInst_CALL extends AdcFunctionBlock {
    /// Subtask enable rung input condition; default = false.
    private boolean enable = false;
    /// A name of a subtask to be called.
    private String subtaskName = "";
    /// A name of the parent task of a subtask.
    private String parentTaskName = "";
    /// A vector of local tags.
    private Vector localTagnames = new Vector();
    /// A tree set tag names. Sorted data structure.
    private TreeSet scanTagNames = new TreeSet();

    /**
     * Construct a default subtask call instruction.
     */
    public AdcInst_CALL() {
    }

    /**
     * Construct a subtask call instruction with alias name.
     */
    public AdcInst_CALL(String name) {
        super(name);
    }

    /**
     * Return a subtask enable rung input condition.
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * Return a name of the subtask.
     */
    public String getSubtaskName() {
        return subtaskName;
    }

    /**
     * Return a parent task name.
     */
    public String getParentTaskName() {
        return parentTaskName;
    }

    /**
     * Return a vector of local tags.
     */
    public Vector getLocalTagnames() {
        return localTagnames;
    }

    /**
     * Return a tree set of scan tag names.
     */
    public TreeSet getScanTagNames() {
        return scanTagNames;
    }

    /**
     * Get a sub-task name dictionary.
     */
    public PrefixIndex getSubtaskNameDictionary() {
        // Requires a loaded project from SystemSettings. Only task names are collected; each
        // pair's value is null.
        Collection tasks = SystemSettings.getProject().getTasks();
        PrefixIndex dictionary = new PrefixIndex();
        for (Iterator it = tasks.iterator(); it.hasNext();) {
            AdcTask task = (AdcTask) it.next();
            switch (task.getScanOption()) {
                // only tasks with scan option 4 are listed
                case 4:
                    NameValuePair nvp = new NameValuePair(task.getTaskName(),
                            null);
                    dictionary.add(nvp);
                    break;
                default:
                    break;
            }
        }
        return dictionary;


    }

    /**
     * Set a subtask enable rung input condition.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Set a subtask name.
     */
    public void setSubtaskName(String subtaskName) {
        this.subtaskName = subtaskName;
    }

    /**
     * Set a parent task name.
     */
    public void setParentTaskName(String parentTaskName) {
        this.parentTaskName = parentTaskName;
    }

    /**
     * Set a vector of local tags.
     */
    public void setLocalTagnames(Vector localTagnames) {
        this.localTagnames = localTagnames;
    }

    /**
     * Set a tree set of scan tag names.
     */
    public void setScanTagNames(TreeSet scanTagnames) {
        this.scanTagNames = scanTagnames;
    }

    /**
     * @return a default subtask call instruction.
     */
    public static AdcInst_CALL DefaultInstance() {
        return new AdcInst_CALL("Call Subtask");
    }

    /**
     * Return a list of data operands of the current instance.
     */
    public List getDataOperands() {
        // Each local tag adds two entries, its tag reference and then its output tag reference.
        // For example, 3 local tags give 6 operands. Every element of localTagnames must be an
        // AdcLocalTag.
        List ops = new ArrayList();

        for (Iterator iter = localTagnames.iterator(); iter.hasNext();) {
            AdcLocalTag pLTag = (AdcLocalTag) iter.next();
            ops.add(pLTag.getTagRef());
            ops.add(pLTag.getOutTagRef());
        }

        return ops;
    }

    /**
     * Clone a special subtask call instruction and cast into Object.
     *
     * @return clone object
     */
    public Object clone() {
        return copy(new AdcInst_CALL());
    }

    /**
     * Copy individual members of AdcInst_CALL objects.
     */
    public Object copy(Object copy) {

        if (copy instanceof AdcInst_CALL) {
            AdcInst_CALL theCopy = (AdcInst_CALL) copy;

            // first do the easy stuff
            theCopy.enable = enable;

            // do a deep copy of the local tags
            Iterator iter = localTagnames.iterator();
            // Clones are appended, not assigned, so tags already in the target stay. clone()
            // avoids this by passing a fresh, empty instance.
            while (iter.hasNext()) {
                AdcLocalTag pLTag = (AdcLocalTag) iter.next();
                theCopy.localTagnames.add(pLTag.clone());
            }

            // copy the task names
            theCopy.parentTaskName = (parentTaskName != null) ? new String(parentTaskName) : null;
            theCopy.subtaskName = (subtaskName != null) ? new String(subtaskName) : null;
        }

        return super.copy(copy);
    }

    /**
     * Add the argument object to the scan tag names.
     *
     * @param tagName a name of a scan tag.
     */
    public void addScanTagName(String tagName) {
        // TreeSet keeps names sorted and ignores duplicates. A null name throws under natural
        // ordering.
        this.scanTagNames.add(tagName);
    }

    /**
     * Override AdcFunctionBlock removeTagNames to remove the tag names from the scan tag names.
     */
    public void removeTagNames(Collection tagNames) {
        // Only the scan tag names are affected. Local tags keep any matching names.
        this.scanTagNames.removeAll(tagNames);
    }

    /**
     * Remove all of the tag names from the scan tag names.
     */
    public void clearScanTagNames() {
        this.scanTagNames.clear();
    }

    /**
     * Return the non-modifiable name of the instruction.
     */
    public String getInstructionName() {
        return "CALL";
    }

    /**
     * Create a subtask call instruction code.
     */
    public String generateCode() {
        return "CALL";
    }

    /**
     * Return the string representation of this object.
     */
    public final String toString() {
        StringBuffer ret = new StringBuffer();

        ret.append("\nAdcInst_CALL::");
        ret.append(super.toString());

        return ret.toString();
    }

    // Get current status of an instruction.
    public Object getCurrentStatus() {
        return null;
    }
    public AdcDataOperand[] getStatusOperands() { return new AdcDataOperand[] {} ; }
    public Object getMonitorDisplayValues() {
        return null;
    }
}
