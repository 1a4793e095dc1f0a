/*
 * A shared action that asks for a task name, creates the task and posts an undoable edit for it.
 * Callers may call setTask and setScanOption first. perform uses them to choose the new task's
 * scan option and sequence number, then clears both in its finally block, so each setting applies
 * to one perform call only. The constructor registers a RefreshOnPropertyChange wrapping this
 * action as a PlcManager property-change listener.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * Adds a new task.
 */
public final class NewTaskAction extends BaseAction
{
    private Integer scanOption;
    private AdcTask task;

    // Shared instance, created on first use.
    private static NewTaskAction instance = null;
    /**
     * Synchronized so that concurrent first callers cannot create two instances.
     */
    public static synchronized NewTaskAction getInstance()
    {
        if ( instance == null )
        {
            instance = new NewTaskAction();
        }

        return instance;
    }

    /**
     * Constructor for NewTaskAction.
     */
    protected NewTaskAction()
    {
        super( ResourceUtil.getText( "apps/uilabels/AdcActions", "NEW_TASK_MI" ),
                new ImageIcon( ResourceUtil.loadImage( "apps/images/new_task.png" ) ) );
        
        putValue( "SHORTNAME", ResourceUtil.getText( "apps/uilabels/AdcActions", "NEW_TASK_MI" ) );
        putValue( Action.SHORT_DESCRIPTION, ResourceUtil.getText( "apps/uilabels/AdcActions", "NEW_TASK_TIP" ) );
        putValue( Action.MNEMONIC_KEY, new Integer( KeyEvent.VK_T ) );
        
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange( this));        
    }
    
    /**
     * @see BaseAction#perform(java.awt.event.ActionEvent)
     */
    public final void perform( ActionEvent e )
    {
        try
        {
            // One document is shared by every dialog this loop opens, so each retry has the same
            // length limit.
            LengthLimitedDocument document = new LengthLimitedDocument( LengthLimitedDocument.MAX_LENGTH );
            
            String result = null;

            // The dialog reopens after each rejected name. The loop ends when a task is created,
            // or when the dialog returns null or an empty name.
            for ( boolean done = false; 
                    done == false && 
                    ( ( result = new NameInputDialog(
                    	WindowUtils.getMainFrame(), 
                        ResourceUtil.getText( "apps/uilabels/AdcActionMessages", "ENTER_TASK_NAME" ),
                        ResourceUtil.getText( "apps/uilabels/AdcActionMessages", "NEW_TASK" ),
                        // Hook in document in which to specify max length
                        document ).getName() ) != null   && result.length() > 0 ) ; )                    
            {
                try
                {
                    String taskName = result;
                    
                    if ( ProjectState.getProject().validateTaskName( taskName ) )
                    {
                        AdcTask task = ProjectState.createTask( taskName );

    					// An explicit scan option wins. Otherwise the selected task's option is
    					// copied, or 0 is used when no task is selected.
    					Integer scanOption = this.scanOption;
    					if ( scanOption == null )
    					{
    						scanOption = ( this.task != null )
    						? this.task.get_ScanOption()
							: 0;
    					}

    					// With no selected task the sequence number is Integer.MAX_VALUE. With
    					// one, it is that task's relative sequence number plus one, so 3 gives 4.
    					Integer seqNum = Integer.MAX_VALUE;
    					if ( this.task != null )
    					{
    						seqNum = this.task.getRelativeTaskSeqNum() + 1;
    					}

    					task.setScanOptionAndSeq( scanOption, seqNum );

                        NewTaskEdit nte = new NewTaskEdit(
                                task,
                                ProjectState.getTaskIndex(),
                                0 );
                            
                        // The edit is posted for undo only when apply reports success. done is set
                        // either way, so a failed apply does not prompt again.
                        if ( nte.apply() )
                            UndoRedoManager.postEdit( nte );
                        
                        done = true;
                    }
                    else
                    {
                        // The exception only carries the formatted message, so this path shows the
                        // same kind of error dialog as the catch below.
                        IllegalArgumentException iae = new IllegalArgumentException( 
                                ResourceUtil.getText( "apps/uilabels/AdcActionMessages", "NEW_TASK_NAME_EXISTS", 
                                        taskName ) );
                    
                        MessageDialog.showMessage( WindowUtils.getMainFrame(), 
                                iae.getMessage(),
                                ResourceUtil.getText( "apps/uilabels/AdcActions", "ERROR" ) );
                    }
                }
                catch( IllegalArgumentException  iae )
                {
                    MessageDialog.showMessage( WindowUtils.getMainFrame(), 
                            iae.getMessage(),
                            ResourceUtil.getText( "apps/uilabels/AdcActions", "ERROR" ) );             
                }                     
            }
                        
        } 
        finally
        {
            // Clearing these in finally resets both settings even when perform throws.
            this.task = null;
            this.scanOption = null;
        }
    }

    /**
     * Sets the scan option for any new task; 
     * otherwise uses the selected task's scan option setting.
     * 
     * @param scanOption
     */
    public final void setScanOption( Integer scanOption ) 
    {
        this.scanOption = scanOption;
    }

    /**
     * Sets the selected task
     * @param task
     */
    public final void setTask( AdcTask task )
    {
        this.task = task;
    }
}
