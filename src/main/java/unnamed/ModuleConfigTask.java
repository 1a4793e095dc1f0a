package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

import java.util.Vector;

/** Sends a module configuration request and stores the reply
  * fields in the uploader.
  */
public final class ModuleConfigTask 
extends ReplyTask {
    
    // Receives the reply fields
    private ChunkedFileUploader uploader = null;
    
    // The configuration index requested
    private int index = 0;   
        
    // The key of the module
    private AdcModuleKey moduleKey = null;
    
    // The configuration value fields
    private int firstValue = 0, secondValue = 0, thirdValue = 0, 
      fourthValue = 0, fifthValue = 0;
    
    // The optional string label
    private String label = null;

    /** Constructor: instantiates a new module configuration task. 
      *
      * @param uploader the object that receives the reply fields.
      * @param data related data needed for sending this request message object.
      * @param source the source object for this task.
      * @param index the configuration index requested.
      * @param moduleKey the key of the module.
      * @param firstValue the first configuration field value.
      * @param secondValue the second configuration field value.
      * @param thirdValue the third configuration field value.
      * @param fourthValue the fourth configuration field value.
      * @param fifthValue the fifth configuration field value.
      * @param label the name assigned to the configuration.
      */
    public ModuleConfigTask(ChunkedFileUploader uploader, 
                              TagPortCache data, 
                                Object source, 
                                  int index, 
                                    AdcModuleKey moduleKey, 
                                      int firstValue, 
                                        int secondValue, 
                                          int thirdValue, 
                                            int fourthValue, 
                                              int fifthValue, 
                                                String label) {
        
        // save the data for the message
        super(data, source);
        this.uploader = uploader;
        this.index = index;
        this.moduleKey = moduleKey;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.label = label;
    }

    /** Builds the pending operation for this request.
      *
      * @return the pending operation for this request.
      */
    @Override
    public final PendingOperation buildReply() {
        PendingOperation body = new PendingOperation();
        body.owner = payload;
        // Operation 46. The arguments go in this order, which differs from the constructor's:
        // first to fourth value, index, module key, fifth value, label.
        body.operation = 46;
        Vector parent = new Vector();
        parent.add(new Integer(firstValue));
        parent.add(new Integer(secondValue));
        parent.add(new Integer(thirdValue));
        parent.add(new Integer(fourthValue));
        parent.add(new Integer(index));
        parent.add(moduleKey);
        parent.add(new Integer(fifthValue));
        // A null label is stored as a null element.
        parent.add(label);
        body.argument = parent;
        body.listener = this;
        return body;
    }

    /** Handles the reply of the request and signals the uploader.
      */
    @Override
    public final void onChanged(Object owner, ValueHolder newHolder) {
        
        // the reply data is a Vector with the drive prefix,
        // a count and a text value
        this.uploader.level = newHolder.status;
        // level takes the status even when no data comes back. With null data, rootDir and subDir
        // keep their earlier values.
        if (newHolder.value != null) {
            Vector results = (Vector) newHolder.value;
            // Element 0 is the root directory text. Element 1 is a count, and element 2 a text
            // that sets subDir only when the count is positive.
            if (results.get(0) != null) {
                this.uploader.rootDir = (String) results.get(0);    
            } else {
                this.uploader.rootDir = null;
            }
            if (((Integer) results.get(1)).intValue() > 0 && 
                                         results.get(2) != null) {
                this.uploader.subDir = (String) results.get(2);    
            } else {
                this.uploader.subDir = null;
            }
        }
        // The uploader is signalled on every reply, with or without data.
        this.uploader.signal();
    }
}
