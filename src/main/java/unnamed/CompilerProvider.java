package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccountList;
import com.renlalio.core.compile.AdcCompiler;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The <code>CompilerProvider</code> class creates and returns
 * programs compilers for project.
 * 
 * @see #getCompiler
 */
public final class CompilerProvider implements PropertyChangeListener {

    /**
     * A reference to the <code>CompilerProvider</code> singleton instance.
     */
    private static CompilerProvider	instance = new CompilerProvider();

    /**
     * The retrieved user account list.
     */
    private AdcUserAccountList userAccountList = null;
  //////////////////////////////////////////////////////////////////////////////
  // constructors
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Creates an <code>CompilerProvider</code> object.
   */
	private CompilerProvider() {
	} // constructor
  //////////////////////////////////////////////////////////////////////////////
  // factory methods
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Returns a compiler for the project using code generation mode 1.
   */
    public static AdcCompiler getCompiler(AdcProject project) {
	  return getCompiler(project, 1);
	}
    public static AdcCompiler getCompiler(AdcProject project, int genode) {
        // All compilers come from the one static instance, so createCompiler's synchronization
        // serializes compiles across all callers.
        return instance.createCompiler(project,genode);
    } // getCompiler()
    
    /**
     * Constructs a new compiler that will build code for the specified project.
     * 
     * @param project the project to be compiled
     * @return the new AdcCompiler object
     */
    private synchronized AdcCompiler createCompiler(AdcProject project,
            int genode) {
        
		// The load block defaults to 1. It changes only in mode 1 while online when an account
		// list arrives.
		int load_blk = 1;
		if(genode == 1)
		{
			boolean loadable = SystemState.isOnline();
			if (loadable) {
				// Cleared first so a list left over from an earlier compile is never reused when
				// no new one arrives.
				userAccountList = null;
				AccountListTask task = new AccountListTask(PlcManager.getLink(), this);
				task.run();
				try {
					// Holds this instance's monitor and waits until propertyChange stores the list
					// and calls notify. Any exception from wait is swallowed, and the list may
					// then still be null.
					wait();
				} catch (Exception ignore) {
				} // try
				// update memory sizes in project
				if (userAccountList != null) {
					project.setRuntimeMemSizes(userAccountList);

					// An account list reporting project load block 1 selects block 2 for this
					// compile; any other value selects 1.
					if (userAccountList.getProjectLoadBlock() == 1) {
						load_blk = 2;
					} // if
					else {
						load_blk = 1;
					} // else
				} // if
			} // if
		}

		// set the load block preference in project
		project.setLoadBlock(load_blk);
        return new TaskBuilder(project, project.getPlcConfig(), genode);
	} // createCompiler()

    /**
     * Handles the get account list property change event.
     * 
     * @param evt the property change event object
     * @see AccountListTask
     */
	public final synchronized void propertyChange(PropertyChangeEvent evt) {
        // Synchronized on the same instance as createCompiler, so notify wakes the thread waiting
        // there.
        userAccountList = (AdcUserAccountList) evt.getNewValue();
        notify();
    } // propertyChange()
} // CompilerProvider
