/*
 * Holds one project task: its name, directory, author, comment, protection flag, timestamps, task
 * type, scan option and position in the project's ordering, plus its ladder program, local tag
 * list and debugger state. Plain setters fire PropertyChangeSupport events and most also refresh
 * the last-modify time. The *Undoable variants put the new value in a TaskPropertyEdit or
 * ScanOptionEdit, apply it at once, and post it to UndoRedoManager only when apply returns true.
 * Ordering changes work on the Vector from the project's getTasksOrdered and hand it back through
 * setSequenceNumbers. Task numbers come from one static counter shared by all instances.
 */
package com.renlalio.common.model.project;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.common.model.tag.AdcTagList;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unnamed.AppLogger;
import unnamed.ExtendedMarker;
import unnamed.Copyable;
import unnamed.GuiRllProgram;
import unnamed.ListenerRegistry;
import unnamed.LocalTagMap;
import unnamed.ProjectState;
import unnamed.ScanOptionEdit;
import unnamed.TaskPropertyEdit;
import unnamed.UndoRedoManager;

public class AdcTask implements ExtendedMarker, Copyable, Comparable
{
    /**
     * Highest task number handed out or set so far, shared by all instances. allocateNewTaskNumber
     * and setTaskNumber raise it, and resetTaskNumbers sets it back to 0.
     */
    private static int lastTaskNumber = 0;
    /**
     * 0 means no number has been assigned yet. allocateNewTaskNumber relies on this value to
     * decide whether to assign one.
     */
    private int taskNumber = 0;
    
    /**
     * Assigns the next counter value only to a task that has no number. For example, with
     * lastTaskNumber 4 and taskNumber 0, both become 5. A second call leaves 5 unchanged.
     */
    public void allocateNewTaskNumber()
    {
        AppLogger.showIndent = false;
        if( taskNumber == 0 )
            taskNumber = ++lastTaskNumber;
    }
    
    // ******* Define Instance variables and default values
    private int taskSeqNum = 0;
    private String taskName = "";
    private String directoryName = "";
    private String author = "Vendor.example";
    private String comment = "";
    private boolean protection = false;
    private Date createTime = null;
    private Date lastModifyTime = null;
    private int taskType = 0;
    private int scanOption = 0;
    private AdcRllProgram program = null;
    private AdcTagList localTags = null;
    private int programCounter = -1;
    /**
     * Created lazily by getBreakPoints. setBreakPoints replaces it with a copy of the caller's
     * map.
     */
    private HashMap breakPoints = null;

    /**
     * Only setDirty and copyInto change this flag; none of the property setters set it.
     */
    private boolean dirty = false;
    private int execOption = 0;

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    // ******* Default Constructor
    public AdcTask()
    {
        super();
        // Both timestamps start from the same instant. Setting localTags here means every
        // constructor leaves the task with a non-null tag list.
        Date currentTime = new Date();
        setCreateTime(currentTime);
        // The clone keeps createTime and lastModifyTime from sharing one mutable Date object.
        setLastModifyTime((Date)currentTime.clone());
        setLocalTags(new AdcTagList());
    }

    // ******* Optional Constructors
    public AdcTask(String taskName, String directoryName, String author)
    {
        this(taskName, directoryName, author, false, 0);
    }

    public AdcTask(String taskName, String directoryName, String author, boolean protection, int taskType)
    {
        // this() must run first so the timestamps and tag list exist. Each setter below then fires
        // its event and moves lastModifyTime forward again.
        this();
        this.setTaskName(taskName);
        this.setDirectoryName(directoryName);
        this.setAuthor(author);
        this.setProtection(protection);
        this.setTaskType(taskType);
    }

    public AdcTask(int taskSeqNum, String taskName, String directoryName, String author)
    {
        this(taskSeqNum, taskName, directoryName, author, false, 0);
    }

    public AdcTask(int taskSeqNum, String taskName, String directoryName, String author, boolean protection, int taskType)
    {
        this();
        this.setTaskSeqNum(taskSeqNum);
        this.setTaskName(taskName);
        this.setDirectoryName(directoryName);
        this.setAuthor(author);
        this.setProtection(protection);
        this.setTaskType(taskType);
    }

    // ******* SELECTOR METHODS
    public int getTaskSeqNum()
    {
        return this.taskSeqNum;
    }

    public String getTaskName()
    {
        return this.taskName;
    }

    public String getDirectoryName()
    {
        return this.directoryName;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public boolean getProtection()
    {
        return this.protection;
    }

    public Date getCreateTime()
    {
        return this.createTime;
    }

    public Date getLastModifyTime()
    {
        return this.lastModifyTime;
    }

    public int getTaskType()
    {
        return this.taskType;
    }

    public String getTaskTypeText()
    {
        String taskTypeText = "";
        // Any taskType outside 0 to 4 matches no case, so the method returns an empty string.
        switch( this.taskType )
        {
            case 0:
                taskTypeText = "MAIN TASK";
                break;
            case 1:
                taskTypeText = "SUBTASK";
                break;
            case 2:
                taskTypeText = "IMMEDIATE TASK";
                break;
            case 3:
                taskTypeText = "INIT TASK";
                break;
            case 4:
                taskTypeText = "PID TASK";
                break;
        }
        return taskTypeText;
    }

    public AdcRllProgram getProgram()
    {
        return this.program;
    }
    
    public AdcTagList getLocalTags()
    {
        return this.localTags;
    }
    
    public int getScanOption()
    {
        return this.scanOption;
    }

    public int get_ScanOption()
    {
        return this.scanOption;
    }

    public boolean getDirty()
    {
        return this.dirty;
    }

    public int getExecOption()
    {
        return this.execOption;
    }

    public int getProgramCounter()
    {
        return this.programCounter;
    }

    /**
     * Creates the map on first use, so callers always get a non-null map. The task keeps that map,
     * so a caller's puts and removes change the task's breakpoints directly.
     */
    public Map getBreakPoints()
    {
        if( this.breakPoints == null )
            this.breakPoints = new HashMap();
        return this.breakPoints;
    }

    // ******* MUTATOR METHODS
    public void setTaskType(int taskType)
    {
        this.taskType = taskType;
    }

    public void setDirectoryName(String directoryName)
    {
        this.directoryName = directoryName;
    }

    public String getComment()
    {
        return this.comment;
    }

    public void setProtection(boolean protect)
    {
        this.protection = protect;
    }

    public void setCreateTime(Date time)
    {
        this.createTime = time;
    }

    public void setProgram(AdcRllProgram rung)
    {
        this.program = rung;
    }
    
    public void setLocalTags(AdcTagList tags)
    {
        this.localTags = tags;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public void setExecOption(int execOpt)
    {
        this.execOption = execOpt;
    }

    /**
     * @param programCounter the programCounter to set
     */
    public void setProgramCounter(int programCounter)
    {
        this.programCounter = programCounter;
    }

    /**
     * @param breakPoints the breakPoints to set
     */
    public void setBreakPoints(Map breakPoints)
    {
        // Copies the map, so later changes to the caller's map do not reach the task. A null
        // argument throws a NullPointerException from the HashMap constructor.
        this.breakPoints = new HashMap(breakPoints);
    }

    /**
     * The name is validated first. If the project rejects it, nothing changes and false is
     * returned. Otherwise the four edits run between beginUpdate and endUpdate. If any step
     * throws, flushUpdate runs in place of endUpdate. The return value still only reports the name
     * check, so it is true even when an edit failed.
     */
    public boolean setBoundProperties(String taskName, int scanOption, String comment, String author)
    {
        boolean nameValid;
        // do name validation first
        if( (nameValid = ProjectState.getProject().validateTaskName(taskName, this)) == true )
        {
            UndoRedoManager.beginUpdate();
            try
            {
                setTaskNameUndoable(taskName);
                if( scanOption != getScanOption() )
                    setScanOptionAndSeqUndoable(scanOption, Integer.MAX_VALUE);
                setCommentUndoable(comment);
                setAuthorUndoable(author);
                UndoRedoManager.endUpdate();
            }
            catch( Exception e )
            {
                UndoRedoManager.flushUpdate();
            }
        }
        return nameValid;
    }


    public void setAuthorUndoable(String author)
    {
        // The map key names the property to change and matches the event name that setAuthor
        // fires.
        HashMap undoMap = new HashMap();
        undoMap.put("Author", author);
        TaskPropertyEdit tpe = new TaskPropertyEdit(this, undoMap);

        if( tpe.apply() )
            UndoRedoManager.postEdit(tpe);

    }

    /**
     * The event fires before lastModifyTime is refreshed, so listeners see two events: "Author",
     * then "LastModifyTime". lastModifyTime is refreshed even when the author is unchanged.
     */
    public void setAuthor(String author)
    {
        String oldAuthor = this.author;
        this. author = author;
        propertyChangeSupport.firePropertyChange("Author", oldAuthor, author);
        touchLastModifyTime();
    }



    public void setTaskNameUndoable(String taskName)
    {
        HashMap undoMap = new HashMap();
        undoMap.put("TaskName", taskName);
        TaskPropertyEdit tpe = new TaskPropertyEdit(this, undoMap);

        if( tpe.apply() )
            UndoRedoManager.postEdit(tpe);
    }

    public void setTaskName(String name)
    {
        String oldTaskName = this.taskName;
        this.taskName = name;
        propertyChangeSupport.firePropertyChange("TaskName", oldTaskName, name);
        touchLastModifyTime();
    }

    public void setCommentUndoable(String comment)
    {
        HashMap undoMap = new HashMap();
        undoMap.put("Comment", comment);
        TaskPropertyEdit tpe = new TaskPropertyEdit(this, undoMap);

        if( tpe.apply() )
            UndoRedoManager.postEdit(tpe);
    }

    public void setComment(String comment)
    {
        String oldComment = this.comment;
        this.comment = comment;
        propertyChangeSupport.firePropertyChange("Comment", oldComment, comment);
        touchLastModifyTime();
    }


    public void setLastModifyTimeUndoable(Date ss)
    {
        HashMap undoMap = new HashMap();
        undoMap.put("LastModifyTime", ss);
        TaskPropertyEdit tpe = new TaskPropertyEdit(this, undoMap);

        if( tpe.apply() )
            UndoRedoManager.postEdit(tpe);
    }


    /**
     * This setter does not call touchLastModifyTime, which itself calls this method.
     */
    public void setLastModifyTime(Date ss)
    {
        Date oldLastModifyTime = this.lastModifyTime;
        this.lastModifyTime = ss;
        propertyChangeSupport.firePropertyChange("LastModifyTime", oldLastModifyTime, ss);
    }

    public void touchLastModifyTime()
    {
        setLastModifyTime(new Date());
    }


    public void setScanOptionUndoable(Integer scanOp)
    {
        // Unboxing means a null scanOp throws a NullPointerException. When the option is
        // unchanged, no edit is created or posted.
        if( (int)(scanOp) != this.scanOption )
        {
            HashMap undoMap = new HashMap();
            undoMap.put("ScanOption", scanOp);
            // Integer.MAX_VALUE requests the last position in the target scan list.
            undoMap.put("RelativeTaskSeqNum", Integer.MAX_VALUE);
            TaskPropertyEdit tpe = new TaskPropertyEdit(this, undoMap);

            if( tpe.apply() )
                UndoRedoManager.postEdit(tpe);
        }
    }

    public void setScanOption(int scanOp)
    {
        // Unlike setAuthor, nothing fires and lastModifyTime stays as it is when the value is
        // unchanged.
        if( scanOp != this.scanOption )
        {
            // if scan option has changed we must fire listener to get
            // displayed data refreshed properly
            int oldScanOption = this.scanOption;
            this.scanOption = scanOp;
            propertyChangeSupport.firePropertyChange("ScanOption", oldScanOption, scanOp);
            touchLastModifyTime();
        }
    }


    public void setTaskSeqNum(int sn)
    {
        if( sn != this.taskSeqNum )
        {
            int oldSeqNum = this.taskSeqNum;
            this.taskSeqNum = sn;
            propertyChangeSupport.firePropertyChange("TaskSeqNum", oldSeqNum, sn);
            touchLastModifyTime();
        }
    }

    public int getRelativeTaskSeqNum()
    {
        return getTaskSeqNum();
    }

    /**
     * Moves this task within the ordered list for its current scan option. For example, with list
     * [A,B,C,D], this task B at index 1 and newSeqNum 3: B is removed to give [A,C,D], newSeqNum
     * drops to 2 because 1 < 3, and the list becomes [A,C,B,D]. A task missing from the list
     * (index -1) is simply inserted. A position past the end is clamped to the end.
     */
    public void setRelativeTaskSeqNum(int newSeqNum)
    {
        AdcProject project = ProjectState.getProject();
        java.util.Vector tasks = ProjectState.getProject().getTasksOrdered(this.scanOption);
        int oldSeqNum = tasks.indexOf(this);

        if( oldSeqNum != newSeqNum )
        {
            // move the task in the vector to new location [newSeqNum]
            if( oldSeqNum != -1 )
            {
                tasks.remove(oldSeqNum);
                // Adjust task location in array based on old location
                if( oldSeqNum < newSeqNum )
                    newSeqNum--;
            }

            // clamp the insert position to the end of the list
            tasks.insertElementAt(this, Math.min(tasks.size(), newSeqNum));
            // Renumbering is left to the project, which receives the reordered list.
            project.setSequenceNumbers(tasks);
        }
    }


    /**
     * Unlike setScanOptionUndoable, this variant builds an edit even when nothing changes; it is
     * posted only if apply returns true.
     */
    public void setScanOptionAndSeqUndoable(Integer scanOp, Integer seqNum)
    {
        ScanOptionEdit tpe = new ScanOptionEdit(this, scanOp, seqNum);
        if( tpe.apply() )
            UndoRedoManager.postEdit(tpe);
    }

    /**
     * If the scan option changes, the target list is fetched before setScanOption runs, and the
     * task is inserted at the clamped position. If the option is unchanged, the same move logic as
     * setRelativeTaskSeqNum applies. In that case an unchanged index returns early and skips both
     * the renumbering and the dispatch.
     */
    public void setScanOptionAndSeq(int scanOp, int newSeqNum)
    {
        int oldSeqNum;
        AdcProject project = ProjectState.getProject();
        Vector tasks;
        // if the scan option has changed, then set it
        if( scanOp != this.scanOption )
        {
            tasks = project.getTasksOrdered(scanOp);
            setScanOption(scanOp);
        }
        else
        {
            tasks = project.getTasksOrdered(scanOp);
            oldSeqNum = tasks.indexOf(this);
            if( oldSeqNum == newSeqNum )
                return;
            if( oldSeqNum != -1 )
            {
                tasks.remove(oldSeqNum);
                // Adjust task location in array based on old location
                if( oldSeqNum < newSeqNum )
                    newSeqNum--;
            }
        }

        tasks.insertElementAt(this, Math.min(tasks.size(), newSeqNum));
        project.setSequenceNumbers(tasks);
        // Fires only after the sequence numbers are stored, with this task as the source.
        ListenerRegistry.dispatchOnEdt(
            this, // event source
            12,
            Integer.valueOf(15));
    }

    /**
     * Listeners registered without a property name receive every event this task fires.
     */
    @Override
    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public java.beans.PropertyChangeListener[] getPropertyChangeListeners()
    {
        return propertyChangeSupport.getPropertyChangeListeners();
    }

    public java.beans.PropertyChangeListener[] getPropertyChangeListeners(String propertyName)
    {
        return propertyChangeSupport.getPropertyChangeListeners(propertyName);
    }

    // ****** Accessor / Mutators *****************
    public boolean isDirty()
    {
        return getDirty();
    }

    /**
     * Helper method to return PID Instructions.
     * @return list of PID instructions of this task's program
     */
    public List getPidInstructions()
    {
        // The program must be a GuiRllProgram. Any other type throws a ClassCastException, and a
        // null program throws a NullPointerException.
        GuiRllProgram gp = (GuiRllProgram)program;
        return gp.getPidInstructions();
    }

    // Comparable: orders by task type, then sequence number, then name
    @Override
    public final int compareTo(Object o)
    {
        // Orders by task type, then sequence number, then name. For example, two type-0 tasks with
        // sequence numbers 2 and 5 give a negative result. The argument must be an AdcTask, and
        // taskName must be non-null.
        AdcTask t = (AdcTask)o;
        int sign = 0;
        if( (sign = this.taskType - t.taskType) == 0 )
            if( (sign = this.taskSeqNum - t.taskSeqNum) == 0 )
                sign = this.taskName.compareTo(t.taskName);
        return sign;
    }



    @Override
    public AdcTask clone()
    {
        // The new AdcTask gets fresh timestamps and a tag list that copyInto then overwrites.
        // Timestamps, program counter, breakpoints and listeners are not copied. The clone keeps
        // the same taskNumber.
        return copyInto(new AdcTask());
    }

    /**
     * Writes fields directly rather than through the setters, so no property events fire and
     * dest's lastModifyTime is not touched.
     */
    protected final AdcTask copyInto(AdcTask dest)
    {
        dest.author = this.author;
        dest.comment = this.comment;
        dest.directoryName = this.directoryName;
        dest.dirty = this.dirty;
        dest.execOption = this.execOption;

        // The tag list is cloned rather than shared.
        dest.localTags = this.localTags != null ? (AdcTagList)this.localTags.clone() : null;
        dest.program = this.program != null ? this.program.clone() : null;
        dest.protection = this.protection;
        dest.scanOption = this.scanOption;
        dest.taskName = this.taskName;
        dest.taskSeqNum = this.taskSeqNum;
        dest.taskType = this.taskType;
        dest.taskNumber = this.taskNumber;
        return dest;
    }

    @Override
    public String toString()
    {
        return getTaskName();
    }

    /**
     * @return the taskNumber
     */
    public int getTaskNumber()
    {
        return taskNumber;
    }

    /**
     * @param taskNumber the taskNumber to set
     */
    public void setTaskNumber(int taskNumber)
    {
        // Raises the shared counter so later allocations skip this number. For example, setting 9
        // while the counter is 4 moves it to 9, and the next allocation gives 10. A lower number
        // leaves the counter as it is.
        this.taskNumber = taskNumber;
        if( this.taskNumber > lastTaskNumber )
            lastTaskNumber = this.taskNumber;
    }

    public static void resetTaskNumbers()
    {
        // Existing tasks keep their numbers. Calling clearTaskNumber on them lets
        // allocateNewTaskNumber number them again from 1.
        lastTaskNumber = 0;
    }

    public void clearTaskNumber()
    {
        taskNumber = 0;
    }
 
    public Map getLocalTagMap()
    {
        // Each call builds a new LocalTagMap over this task.
        return new LocalTagMap(this);
    }
    
    public static AdcTagList getLocalTagsOf(AdcTask task)
    {
        return task.localTags;
    }
}
