/*
 * Undoable edit that records a task's scan option and sequence number at construction and switches
 * between the old and new pairs on undo and redo.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

public final class ScanOptionEdit extends UndoableProjectEdit {
	
	 private AdcTask task; 
     private Integer oldScanOption;
     private Integer oldSeqNum;
     private Integer newScanOption;
     private Integer newSeqNum;
     private Integer scanOptionArg;
     private Integer seqNumArg;
    
     /**
      * Creating the edit does not change the task; the new values reach it only through redo.
      */
     public ScanOptionEdit(AdcTask task,Integer scanOption,Integer sequenceNum) {
       super();
       this.task = task;
       scanOptionArg = scanOption;
       seqNumArg = sequenceNum;
       oldScanOption = this.task.getScanOption();
       oldSeqNum = this.task.getTaskSeqNum();
       newScanOption = scanOptionArg;
       newSeqNum = seqNumArg;
    }
    @Override
    public final void redo() {
       // The superclass step runs first, so if it throws, the task is left as it was.
       super.redo();
       task.setScanOptionAndSeq(newScanOption,newSeqNum);
    }

    @Override
    public final void undo() {
        super.undo();
        task.setScanOptionAndSeq(oldScanOption,oldSeqNum);
    }
    
    
}
