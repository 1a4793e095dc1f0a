/*
 * Tabbed pane showing one PidTuningPanel per PID instruction in the project, tracked in the static
 * Vector pidTabs. Its order must match the tab order, because tab indices are used to index it.
 * refreshPidTabs gathers the PID instructions of every task in order and adds tabs for new ones.
 * refreshTabs then either enables and activates the panels when canMonitor allows, or shuts them
 * down and disables them. handleChange rebuilds the tabs or tears them all down when registry
 * variable 11 changes, and the listeners added in the constructor call back into this pane.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.jidesoft.swing.JideTabbedPane;

import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class PidTabPane extends JideTabbedPane implements RegistryChangeHandler
{
	public PidTabPane()
	{
		super( JideTabbedPane.TOP );

		setTabEditingAllowed( false );
		setShowCloseButton( false );
		setShowCloseButtonOnTab( false );
		setRightClickSelect( true );

		DeletePidViewAction action =
			DeletePidViewAction.getInstance();
		setCloseAction( action );

		// Registers for registry ids -100 and 11; handleChange acts only on 11.
		ListenerRegistry.addListener( -100,
			this );
		ListenerRegistry.addListener( 11,
			this );
		SystemState.addListener( new TabOnlineListener( PidTabPane.this ) );

		// A fresh instance is made only to call classAddPropertyChangeListener with
		// propertyListener, which field initialization has already set before this body runs.
		AdcInst_PID inst = new AdcInst_PID();
		inst.classAddPropertyChangeListener( propertyListener );

		LoginManager mgr = LoginManager.getInstance();
		mgr.addPropertyChangeListener(
			"monitorPerm",
			new PidTabMonitorPermListener( PidTabPane.this ) );

		addChangeListener( new TabChangeListener( PidTabPane.this ) );
	}

	protected final void refreshPidTabs()
    {
    	Vector pidInstructions = new Vector();
        Iterator tasks =
        	ProjectState.getProject().getAllTasksOrdered().iterator();
		while( tasks.hasNext() )
        {
			AdcTask task = (AdcTask)tasks.next();
        	List pidList = task.getPidInstructions();
            if( pidList.size() > 0 )
            {
            	pidInstructions.addAll( pidList );
            }
        }

    	if( pidInstructions.size() > 0 )
        {
            Iterator iter = pidInstructions.iterator();
            while( iter.hasNext() )
            {
            	addPidTab( (AdcInst_PID)iter.next() );
            }
        }

		refreshTabs();
    }

    void addPidTab( AdcInst_PID pid )
    {
    	boolean exists = false;
    	Iterator it = pidTabs.iterator();
    	while( it.hasNext() )
    	{
    		PidTuningPanel panel = (PidTuningPanel)it.next();
    		// Identity, not equals, decides whether a PID already has a tab.
    		if( panel.pid == pid )
    		{
    			exists = true;
    			break;
    		}
    	}

    	if( !exists )
    	{
    		PidTuningPanel tab = new PidTuningPanel( pid );
            String title = pid.getLoopName();
	    	addTab( title, tab );
	    	pidTabs.add( tab );
    	}
    	else
    	{
    		int index = indexOfPid( pid );
    		// A tab found disabled gets its header re-enabled and its panel enabled;
    		// setTabEnabled's flag is inverted, so false here turns the header on.
    		if( !getTabAt( index ).isEnabled() )
    		{
    			setTabEnabled( index, false );
    			setPidTabEnabled( index, true );
    		}
    	}
    }

	protected final void deleteSelectedTab()
	{
		int confirm = JOptionPane.showConfirmDialog(
			WindowUtils.getMainFrame(),
			"Do you wish to delete this tab?",
			"Delete PID Tuning Tab",
			JOptionPane.OK_CANCEL_OPTION );

		// YES_OPTION and OK_OPTION share the value 0, so this matches OK.
		if( confirm == JOptionPane.YES_OPTION )
		{
			PidTuningPanel panel =
				getTabAt( getSelectedIndex() );
			// Removing the panel from pidTabs and from the pane together keeps both orders
			// aligned.
			pidTabs.remove( panel );
			remove( getSelectedComponent() );
		}
	}

	/**
	 * Passing true disables tab i's header, shows close buttons and makes only tab i closable;
	 * false re-enables the header and makes the tab unclosable.
	 */
	protected final void setTabEnabled( int i, boolean enabled )
	{
		setShowCloseButton( enabled );
		setShowCloseButtonOnTab( enabled );

		setEnabledAt( i, !enabled );

		for( int ii = 0; ii < pidTabs.size(); ii++ )
		{
			if( isEnabledAt( ii ) )
			{
				setTabClosableAt( ii, false );
			}
		}

		setTabClosableAt( i, enabled );
	}

	protected final void setPidTabEnabled( int i, boolean enabled )
	{
		PidTuningPanel panel = getTabAt( i );
		panel.setEnabled( enabled );
	}

	void setAllTabsEnabled( boolean enabled )
	{
		int i = -1;
		Iterator iterator = pidTabs.iterator();
		while( iterator.hasNext() )
		{
			i++;
			iterator.next();
			setPidTabEnabled( i, enabled );
		}
	}

	private void activateTab( int i )
	{
		if( pidTabs.size() >= i )
		{
			shutdownTabs();

			// Every panel first goes through shutdownTabs; an enabled target then has its charts
			// reset and its tags published, after the selected panel's tags are refreshed with
			// null arguments.
			PidTuningPanel panel = getTabAt( i );
			if( panel.isEnabled() )
			{
				PidTuningPanel oldPanel =
					getTabAt( getSelectedIndex() );

				oldPanel.refreshTags( null, null, true );

				panel.resetCharts();
				panel.publishTags();
			}
		}
	}

	protected final void updateSelectedTab()
	{
		LoginManager mgr = LoginManager.getInstance();
		if( mgr.hasMonitorPermission() && pidTabs.size() > 0 )
		{
			if( getSelectedIndex() != -1 )
			{
				activateTab( getSelectedIndex() );
			}
			else if( pidTabs.size() >= 0 )
			{
				activateTab( 0 );
			}
		}
	}

	// Selects the first tab when there is more than one tab and the first one is enabled
	void selectFirstTab()
	{
		if( pidTabs.size() > 1 )
		{
			Iterator it = pidTabs.iterator();
			if( it.hasNext() && ((PidTuningPanel)it.next()).isEnabled() )
			{
				setSelectedIndex( 0 );
				updateSelectedTab();
			}
		}
	}

	protected static void shutdownTabs()
	{
		Iterator it = pidTabs.iterator();
		while( it.hasNext() )
		{
			PidTuningPanel panel = (PidTuningPanel)it.next();
			panel.subscribeToPlc();
		}
	}

	static PidTuningPanel getTabAt( int i )
	{
		// The index must be within pidTabs, and that list is shared by every PidTabPane instance.
		return (PidTuningPanel)pidTabs.get( i );
	}

	static int indexOfPid( AdcInst_PID pid )
	{
		int i = -1;
		Iterator il = pidTabs.iterator();
		while( il.hasNext() )
		{
			i++;
			PidTuningPanel panel = (PidTuningPanel)il.next();
			if( panel.pid == pid )
			{
				break;
			}
		}
		// With no match this is the last index, or -1 when the list is empty, so callers pass only
		// a PID already in pidTabs.
		return i;
	}

	protected final boolean refreshTabs()
	{
		boolean canMonitor;

		// Holding lock keeps one decide-and-apply pass on this pane from interleaving with
		// another.
		synchronized( lock )
		{
			canMonitor = canMonitor();

			if( canMonitor )
			{
				setAllTabsEnabled( true );
				updateSelectedTab();
			}
			else
			{
				shutdownTabs();
				setAllTabsEnabled( false );
			}
		}

		return canMonitor;
	}

	static boolean canMonitor()
	{
		boolean canMonitor = true;

		if( ProjectState.getProject() == null )
		{
			canMonitor = false;
		}

		AdcProjectLink link = PlcManager.getLink();
		if( link == null )
		{
			canMonitor = false;
		}

		LoginManager mgr = LoginManager.getInstance();
		if( mgr.isLoginRequired() &&
			!mgr.hasMonitorPermission() )
		{
			canMonitor = false;
		}

		// Every check runs even after one has failed, so this error dialog appears on each call
		// while the mode returns 2.
		if( AdcAllowedModes.IsMonitorAllowed() == 2 )
		{
			MessageDialog.showMessage(
				WindowUtils.getMainFrame(),
				ResourceUtil.getText( "apps/uilabels/AdcActions", "MONITOR_NOT_ALLOWED_ERR" ),
				ResourceUtil.getText( "apps/uilabels/AdcActions", "ERROR" ) );

			canMonitor = false;
		}

		return canMonitor;
	}

	@Override
	public final void handleChange(
		Object source,
		int varId,
		Object oldValue,
		Object newValue )
	{
		if( varId == 11 &&
			oldValue != null )
		{
			// oldValue must be an Integer equal to 4; tabs are built only if none exist yet.
			if( oldValue.equals( new Integer( 4 ) ) )
			{
				if( getTabCount() == 0 )
				{
					refreshPidTabs();
				}
			}
			else if( oldValue.equals( new Integer( -100 ) ) )
			{
				shutdownTabs();
				for( Iterator it = pidTabs.iterator(); it.hasNext(); )
				{
					PidTuningPanel panel = (PidTuningPanel)it.next();
					// Tag listeners are detached from PlcManager before pidTabs is replaced with
					// an empty Vector.
					PlcManager.removePropertyChangeListener( panel.tagListener );
				}
				PidTabPane.this.removeAll();
				pidTabs = new Vector();
				System.gc();
			}
		}
	}

	static Vector pidTabs = new Vector();
	private Object lock = new Object();

	private PropertyChangeListener propertyListener =
		new TabPropertyListener( PidTabPane.this );
}
