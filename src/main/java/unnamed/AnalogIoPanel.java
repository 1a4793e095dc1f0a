package unnamed;

import com.renlalio.common.model.plc.AdcAnalogIoModule;
import com.renlalio.common.model.plc.AdcIoPoint;
import com.renlalio.common.model.plc.AdcModule;

import java.awt.Window;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implements a helper class for panels that display analog input and output module tags.
 */
public abstract class AnalogIoPanel extends BooleanColumnTable {

    // Members
    private Vector inputTags = new Vector();                // References to tags
    /**
     * These lists stay null until the base constructor returns, because field initializers run
     * after super().
     */
    private Vector outputTags = new Vector();               // References to tags

    /**
     * Constructs an instance of this class.
     * @param frame Owner window.
     * @param module Data that defines the module.
     */
    public AnalogIoPanel(Window frame, AdcModule module) {

        // Initialize base class
        super(frame, module);

        // Fetch the I/O point tags
        loadPoints((AdcAnalogIoModule)module);

    }

    ////////////////////////////////////////////////////////////

    // Loads the I/O point tags of the specified module
    private void loadPoints(AdcAnalogIoModule module) {

        // Add readable points
		AdcIoPoint pt = null;
		// Tags are added in the module's point order, which is the order that rows index into
		// them.
		for (Iterator i = module.getInPoints().iterator(); i.hasNext();) {

			// Retrieve data for point
			pt = (AdcIoPoint)i.next();

			// Add a tag for it
			inputTags.add(TagUtils.findTagBySysId(project.getTags(), pt.getRefName()));

		}

        // Add writeable points
		for (Iterator i = module.getOutPoints().iterator(); i.hasNext();) {

			// Retrieve data for point
			pt = (AdcIoPoint)i.next();

			// Add a tag for it
			outputTags.add(TagUtils.findTagBySysId(project.getTags(), pt.getRefName()));

		}

    }

    ////////////////////////////////////////////////////////////

	// Adds a input row
	protected final void addInputRow(EditableTable table, ValueControl[] controls, float... commaNotation) { setupTableColumns(table, controls, inputTags, commaNotation); }

    // Adds a output row
	protected final void addOutputRow(EditableTable table, ValueControl[] controls, float... commaNotation) { setupTableColumns(table, controls, outputTags, commaNotation); }

    ////////////////////////////////////////////////////////////

	// Override of 'getTagLists'
    @Override
    protected final Vector[] getTagLists() {

		// Return the collection of tag lists
		return new Vector[] {   inputTags,
								outputTags,
                                tags };

	}

} // End of class AnalogIoPanel
