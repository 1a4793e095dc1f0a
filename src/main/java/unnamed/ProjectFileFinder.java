/*
 * Looks up a file name in a project link and reports the outcome to a property-change listener
 * under the property name "FindFile". run either reports at once with a null new value when there
 * is no link, or dispatches a pending operation with code 313 that carries the file name and names
 * this object as its result listener. onChanged then forwards the result status as the event's new
 * value.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public final class ProjectFileFinder implements OperationResultListener, Runnable {

    // -------------------------------------------------------------------------
    // FIELDS
    // -------------------------------------------------------------------------
    private AdcProjectLink projectLink;

    private String fileName;

    /**
     * Receives the single "FindFile" event, either from run or later from onChanged.
     */
    private PropertyChangeListener listener;

    // -------------------------------------------------------------------------
    // CONSTRUCTORS
    // -------------------------------------------------------------------------

    /**
     * Constructor.
     * 
     * @param projectLink
     *            the project link to search the file in.
     */
    public ProjectFileFinder(AdcProjectLink projectLink, String fileName,
            PropertyChangeListener listener) {
        this.projectLink = projectLink;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // A null new value marks the no-project case, distinct from any status code.
        if (projectLink == null) {
            listener.propertyChange(new PropertyChangeEvent(
                    this, "FindFile", null, null));
            return;
        }

        Vector data = new Vector();
        data.add(fileName);

        PendingOperation po = new PendingOperation(
                projectLink, 313, data,
                this);

        // run returns right after dispatching; the result arrives later through onChanged.
        PlcConfigIo.dispatchOperation(po);
    }

    // -------------------------------------------------------------------------
    // CALLBACKS
    // -------------------------------------------------------------------------

    /**
     * Called with the result of the find-file request.
     */
    @Override
    public final void onChanged(Object source, ValueHolder result) {
        // The int status is autoboxed into an Integer as the new value; the old value is always
        // null.
        int resultCode = result.status;
        PropertyChangeEvent evt = new PropertyChangeEvent(
                this, "FindFile", null, resultCode);
        listener.propertyChange(evt);
    }

}
