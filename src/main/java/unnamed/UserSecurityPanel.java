/*
 * Panel for a project's user accounts and its upload and download security settings. buildLayout
 * creates the widgets once an open project exists, then calls loadProject, which copies the
 * project's saved security into the two toggles and fills the account table from the project's
 * user list. Add, edit and delete are each wrapped in an edit object that is applied first and
 * posted to UndoRedoManager only on success; the table is rebuilt afterwards. Toggle changes stay
 * pending until Apply checks them and stores a new security context, or Reset restores them.
 * Registry notices for opcodes 11 and 35 rebuild, hide or refresh the panel.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/** Panel for managing the project's user accounts and its upload/download security */
public final class UserSecurityPanel
        extends JPanel
        implements RegistryChangeHandler, ActionListener
{
    //Fields
    private JComponent content = null;
    /**
     * Account table; column 0 holds the user name, which editUser, delete and countUsers read to
     * find or count accounts.
     */
    DataTable table = null;
    /**
     * Row model behind the table; reloadUsers fetches it again from the table before it refills
     * it.
     */
    private RowTableModel tableModel = null;
    /**
     * User list that loadProject takes from project.getUsers(). The rows, the add cap and the
     * Apply checks are all built from this list.
     */
    private Vector users = null;

    /**
     * Project currently shown. buildLayout compares it with ProjectState's project to decide
     * whether to load again.
     */
    private AdcProject project = null;
    /**
     * Pending security choices. The saved values come from the project's security context; Reset
     * and a failed Apply call restoreValue with each toggle's value field.
     */
    private BooleanCheckBoxField uploadToggle = null;
    private BooleanCheckBoxField downloadToggle = null;

    /**
     * Shared parent editor of both security toggles, built with a reference to this panel.
     */
    private ValueListener toggleListener = new EnableOnEventListener( this );
    private JButton addButton;
    JButton applyButton;
    JButton deleteButton;
    JButton editButton;
    private JButton helpButton;
    private JButton resetButton;
    private JLabel securityTitleLabel;
    private JLabel userSecurityLabel;
    private JPanel buttonPanel;
    private JPanel userButtonPanel;
    private JPanel centerPanel;
    private JPanel northPanel;

    //Constructor(s)
    /**
     * Purpose: Creates a new user security page
     */
    public UserSecurityPanel()
    {
        super();
        // This local copy is only tested for null here; buildLayout reads ProjectState again
        // itself.
        AdcProject project = ProjectState.getProject();
        if (project != null )
        {
            // With no open project, nothing is built yet, and the opcode 11 notice with state 4
            // builds the layout later.
            buildLayout();
            // helpButton exists only after buildLayout, so the tooltip has to be set inside this
            // branch.
            HelpManager.setToolTip( this.helpButton, "USER_ACCTS" );
        }
        // Registered even when no project is open, so a later open can still reach handleChange.
        ListenerRegistry.addListener( 11, this );
        // 35: users added, deleted or edited, also by undo and redo
        ListenerRegistry.addListener( 35, this );
    }

    //Methods
    /**
     * Purpose: Loads a project into the user security panel
     */
    private void loadProject(AdcProject project)
    {
        // Needs the toggles, the table model and applyButton to exist, so only buildLayout calls
        // it, once the widgets are built.
        this.project = project;
        // Overwrites any pending toggle edits with the project's saved security.
        this.uploadToggle.setValue(Boolean.valueOf( project.getSecurityContext().getUploadOption() ));
        this.downloadToggle.setValue(Boolean.valueOf( project.getSecurityContext().getDownloadOption() ));
        this.users = project.getUsers();
        this.tableModel.setRows(AccountRow.createRows( this.users ));
        // A freshly loaded project has nothing pending to apply.
        this.applyButton.setEnabled( false );
        // Undoes the setVisible(false) that handleChange performs for state -100.
        this.setVisible( true );
    }

    /**
     * Purpose: Reloads the project users into user security table
     */
    private void reloadUsers()
    {
        // The model is read from the table instead of trusting the field.
        this.tableModel = (RowTableModel)this.table.getModel();
        // Rows are rebuilt from the list held since load; the project is not asked for its users
        // again here.
        this.tableModel.setRows(AccountRow.createRows( this.users ));
    }

    /**
     * Purpose: Edits the first selected user and posts the changed properties
     */
    void editUser()
    {
        // account stays null when no row is selected or when no account matches the column 0 name;
        // the dialog is then skipped, but the table is still reloaded.
        AdcUserAccount account = null;
            int[] selRows = table.getSelectedRows();

            if ( selRows != null )
            {
                if ( selRows.length > 0 )
                {
                    // Only the first selected row is edited. With rows 2 and 5 selected, only the
                    // account named in row 2 opens.
                    account = this.project.findUserAccount (
                        String.valueOf(table.getValueAt (selRows[0],0) ));
                }
            }
        if ( account != null )
        {
            UserAccountDialog dialog = new UserAccountDialog(
                    WindowUtils.getMainFrame(), account, this.project, 1 );
            dialog.setVisible( true );
            if ( dialog.confirmed )
            {
                // Only the properties changed in the dialog are passed on
                HashMap propValueHash = new HashMap();
                if ( dialog.nameField.isModified() )
                {
                    propValueHash.put( "UserName", dialog.nameField.getValue() );
                }
                if ( dialog.passwordField.isModified() )
                {
                    // The typed password is encrypted before it enters the property map.
                    propValueHash.put( "Password",
                        PbeEncryptor.encrypt( String.valueOf( dialog.passwordField.getValue() ) ) );
                }
                // If either checkbox changed, both bits are written again: upload sets 1 and
                // download sets 2. So upload alone gives 1, both give 3, and neither gives 0.
                if ( dialog.uploadCheckBox.isModified() || dialog.downloadCheckBox.isModified() )
                {
                    int accessMode = 0;
                    if ( Boolean.TRUE.equals( dialog.uploadCheckBox.getValue() ) )
                    {
                        accessMode = 1;
                    }
                    if ( Boolean.TRUE.equals( dialog.downloadCheckBox.getValue() ) )
                    {
                        accessMode |= 2;
                    }
                    propValueHash.put( "AccessMode", new Integer( accessMode ) );
                }
                // The map holds only the modified properties, so unchanged fields of the account
                // are left alone.
                UserAccountPropertiesEdit edit = new UserAccountPropertiesEdit(
                    this.project, account, propValueHash );
                // Posted to the undo history only when the edit applied, so a failed edit leaves
                // no undo entry.
                if ( edit.apply() )
                {
                    UndoRedoManager.postEdit( edit );
                    // Edit and delete are disabled again after a successful edit.
                    this.editButton.setEnabled(false);
                    this.deleteButton.setEnabled(false);
                }
            }
        }
        // Reloads whether the dialog was confirmed or cancelled.
        reloadUsers();
    }

    /**
     * Button listener
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
       	SwingUtilities.getWindowAncestor((Component) e.getSource());

       	// Buttons are told apart by comparing the event source with the button fields, not by
       	// action command.
       	if ( e.getSource() == addButton )
       	{
            // A blank account is filled in the dialog. The last argument is 0 here and 1 in
            // editUser.
            AdcUserAccount account = new AdcUserAccount();
            UserAccountDialog dialog = new UserAccountDialog(
                WindowUtils.getMainFrame(), account, this.project, 0 );
            dialog.setVisible( true );
            if ( dialog.confirmed )
            {
                dialog.userAccount.setUserName(
                    String.valueOf( dialog.nameField.getValue() ) );
                // As in editUser, only the encrypted password is stored on the account.
                dialog.userAccount.setPassword(
                    PbeEncryptor.encrypt( String.valueOf( dialog.passwordField.getValue() ) ));

                // Bit 1 means upload and bit 2 means download. Each bit is set or cleared and the
                // other low 16 bits are kept: with mode 3 and upload unchecked, 3 & 0xfffe gives
                // 2.
                if ( Boolean.TRUE.equals( dialog.uploadCheckBox.getValue() ) )
                {
                    dialog.userAccount.setAccessMode(
                        dialog.userAccount.getAccessMode() | 1 );
                }
                else
                {
                    dialog.userAccount.setAccessMode(
                        dialog.userAccount.getAccessMode() & 0xfffe );
                }

                if ( Boolean.TRUE.equals( dialog.downloadCheckBox.getValue() ) )
                {
                 dialog.userAccount.setAccessMode(
                     dialog.userAccount.getAccessMode() | 2 );
                }
                else
                {
                    dialog.userAccount.setAccessMode(
                        dialog.userAccount.getAccessMode() & 0xfffd );
                }

            		// The new account reaches the project only through this edit, and the edit is
            		// posted only if it applied.
            		AddUserEdit edit = new AddUserEdit( this.project,
            			                                dialog.userAccount );
			 		if ( edit.apply() )
                    {
                        UndoRedoManager.postEdit( edit );
                    }
            }
            // Runs after a cancel too, so the table and the add cap are always current.
            this.reloadUsers();
            // 16 named users is the cap. At 16, add is disabled; deleting one (15) enables it
            // again.
            if (this.countUsers() >= 16)
            {
            	this.addButton.setEnabled(false);
            }
            else
            {
            	this.addButton.setEnabled(true);
            }
            // Shown after the first account exists while both pending toggles are off. It uses the
            // list size, not countUsers.
            if (this.users.size() == 1 &&
                ((Boolean)this.uploadToggle.getValue()).booleanValue() == false &&
                ((Boolean)this.downloadToggle.getValue()).booleanValue() == false)
            {
                JOptionPane.showMessageDialog( WindowUtils.getMainFrame(),
                    "Security is not enabled.", "User Security",
                    JOptionPane.INFORMATION_MESSAGE );
            }

       	}
       	else if (e.getSource() == this.editButton)
        {
            this.editUser();
      	}
       	else if (e.getSource() == this.deleteButton)
        {
       		// On every path this is closed by endUpdate when accounts were deleted, or by
       		// flushUpdate when none were. The DeleteUserEdits are posted between the two calls.
       		UndoRedoManager.beginUpdate();
       		AdcUserAccount account;
       		ArrayList deletedUserList = new ArrayList();
       		int[] selRows = this.table.getSelectedRows();

       		if ( selRows != null )
       		{
		   		if ( selRows.length > 0 )
		   		{
			   		// All accounts are collected before any is deleted, so the row indices read
			   		// from the table still match their names.
			   		for ( int i = 0; i < selRows.length; ++i )
			   		{
                        account = this.project.findUserAccount(
                            String.valueOf( this.table.getValueAt( selRows[ i ],
                                                           0 ) ) );

					 	// Rows whose column 0 name matches no account are skipped.
					 	if ( account != null )
					 	{
						  	deletedUserList.add( account );
					 	}
			   		}
		   		}
       		}

		 		if ( deletedUserList.size() > 0 )
		 		{
               for ( Iterator i  = deletedUserList.iterator(); i.hasNext(); )
               {
                     account = ( AdcUserAccount )i.next();
                     DeleteUserEdit edit = new DeleteUserEdit(this.project, account);
		   			// Each deletion is posted only if it applied; a failed one is left out of the
		   			// grouped update.
		   			if ( edit.apply() )
		   			{
			    		UndoRedoManager.postEdit( edit );
		   			}
               }
			 		UndoRedoManager.endUpdate();
			 		// The deleted rows were the selection, so edit and delete are disabled.
			 		this.editButton.setEnabled(false);
			 		this.deleteButton.setEnabled(false);
		 		}
		 		else
		 		{
			 		UndoRedoManager.flushUpdate();
		 		}

         // Same reload and 16-user cap check as after an add.
         this.reloadUsers();
         if (this.countUsers() >= 16)
         {
       	 	this.addButton.setEnabled(false);
         }
         else
         {
        	 this.addButton.setEnabled(true);
         }
       }
       else if (e.getSource() == applyButton)
       {
           // Set to false by the first failed check. The download check runs only while it is
           // still true, so at most one error message appears.
           boolean valid = true;

           // Verify that an upload user exists
           if ( ((Boolean) uploadToggle.getValue()).booleanValue() )
           {
               boolean found = false;
               // A null or empty list counts as no upload user.
               if ( (this.users != null) && (this.users.size()>0) )
               {
                   AdcUserAccount account;
                   int count = this.users.size();
                   for ( int i=0; i< count; ++i )
                   {
                       account = (AdcUserAccount)( this.users.get(i) );
                       // One account that can upload is enough.
                       if ( ( account != null ) && account.canUpload() )
                       {
                           found = true;
                           break;
                       }
                   }
               }
               if (!found)
               {
                   MessageDialog.showMessage(
                           WindowUtils.getMainFrame(),
                           ResourceUtil.getText(
                                   "apps/uilabels/AdcPlcTools",
                                       "NO_UPLOAD_USER_ERROR"),
                                       ResourceUtil.getText(
                                               "apps/uilabels/AdcPlcTools",
                                               "ERROR") );
                   // The upload toggle is put back and nothing is stored.
                   uploadToggle.restoreValue( uploadToggle.value );
                   valid = false;
               }
           }

           // Verify that a download user exists
           if ( valid && ((Boolean) downloadToggle.getValue()).booleanValue() )
           {
               // Same search as for upload, using canDownload.
               boolean found = false;
               if ( (this.users != null) && (this.users.size()>0) )
               {
                   AdcUserAccount account;
                   int count = this.users.size();
                   for ( int i=0; i< count; ++i )
                   {
                       account = (AdcUserAccount)( this.users.get(i) );
                       if ( ( account != null ) && account.canDownload() )
                       {
                           found = true;
                           break;
                       }
                   }
               }
               if (!found)
               {
                   MessageDialog.showMessage(
                           WindowUtils.getMainFrame(),
                           ResourceUtil.getText(
                                   "apps/uilabels/AdcPlcTools",
                                       "NO_DOWNLOAD_USER_ERROR"),
                                       ResourceUtil.getText(
                                               "apps/uilabels/AdcPlcTools",
                                               "ERROR") );
                   // The download toggle is put back; the upload choice is not stored either,
                   // because valid is false.
                   downloadToggle.restoreValue( downloadToggle.value );
                   valid = false;
               }
           }

           if ( valid )
           {
               boolean armUpload = ((Boolean)uploadToggle.getValue()).booleanValue();
               boolean armDownload = ((Boolean)downloadToggle.getValue()).booleanValue();

               // The undo edit is built while the project still holds the old security context.
               // The new context is then set directly, and the edit is posted without an apply
               // call.
               SecurityUndoEdit edit = new SecurityUndoEdit(this.project, armUpload, armDownload);
               this.project.setSecurityContext( new AdcProjectSecurity(armUpload, armDownload));
               UndoRedoManager.postEdit( edit );
           }

           // Apply is disabled whether or not the checks passed.
           this.applyButton.setEnabled(false);
       }

       else if (e.getSource() == resetButton )
       {
           // Both toggles go back to their value field, which drops every pending change.
           uploadToggle.restoreValue( uploadToggle.value );
           downloadToggle.restoreValue( downloadToggle.value );
           this.applyButton.setEnabled(false);

       }
       else if (e.getSource() == helpButton )
       {
      	  	// The same help topic id as the button's tooltip.
      	  	HelpManager.showTopic( "USER_ACCTS" );
       }
    }

    /**
     * Handles project state changes and user account and security change notifications
     */
    @Override
    public final void handleChange(Object instance, int opcode,
        Object newValue, Object oldValue)
    {
        // Opcode 11 carries an Integer state. A notice whose new value equals the old one is
        // ignored.
        if (opcode == 11)
        {
            if (newValue instanceof Integer && !newValue.equals( oldValue ))
            {
                int state = ((Integer)newValue).intValue();
                // State 4 builds the layout the first time, or loads again if the project changed.
                // Edit and delete start disabled because the selection is new.
                if (state == 4)
                {
                    this.buildLayout();
                    this.editButton.setEnabled(false);
                    this.deleteButton.setEnabled(false);
                }
                else if (state == -100)
                {
                    // Hidden only; loadProject makes the panel visible again.
                    this.setVisible( false );
                }
            }
        }
        else if (opcode == 35 && instance instanceof AdcUserAccount)
        {
            // Values 3, 12 and 8 each rebuild the rows from the held user list; any other value
            // leaves the rows as they are.
            if (newValue.equals( new Integer( 3 ) ))
            {
                this.tableModel.setRows(AccountRow.createRows( this.users ));
            }
            else if (newValue.equals( new Integer( 12 ) ))
            {
                this.tableModel.setRows(AccountRow.createRows( this.users ));
            }
            else if (newValue.equals( new Integer( 8 ) ))
            {
                this.tableModel.setRows(AccountRow.createRows( this.users ));
            }
            // Undo and redo add and remove users too, so the 16-user limit is applied again.
            this.addButton.setEnabled( this.countUsers() < 16 );
        }
        else
        {
            // Only the value 8 acts, and it needs an open project with the layout built. The login
            // and logout notices of opcode 35 (an account or null) are ignored here.
            if ( new Integer( 8 )
                .equals( newValue ) )
            {
                this.uploadToggle.setValue(
                    Boolean.valueOf( this.project.getSecurityContext()
                        .getUploadOption() ) );
                this.downloadToggle.setValue(
                    Boolean.valueOf( this.project.getSecurityContext()
                        .getDownloadOption() ) );
            }
        }
    }

    /**
     * Purpose: Counts the number of users in the table
     * @return number of users
     */
    private int countUsers()
    {
		// Counts rows whose column 0 name is non-empty. Rows named "a", "" and "b" give 2. Column
		// 0 must hold a String or null for the cast to succeed.
		String userName = null;
		int count = 0;
		int rowCount = this.table.getRowCount();

		for ( int i = 0; i < rowCount; ++i )
	    {
		 	userName = (String)this.table.getValueAt( i, 0 );
		 	if ( userName != null && userName.length() > 0 )
		 	{
			  	++count;
		 	}
	    }

		return count;
    }

    /**
     * Purpose: Builds layout of user security page on first use, otherwise reloads a changed project
     */
    private void buildLayout()
    {
    	// Read again from ProjectState on each call, so a project opened or switched since the
    	// last call is picked up.
    	AdcProject project = ProjectState.getProject();

    	if (project != null)
    	{
        // content stays null until the first full build, so the widgets and listeners are created
        // only once.
        if ( content == null )
        {
        	// Set before the toggles below read its security context.
        	this.project = project;

        	JPanel frmMain = this;
        	this.northPanel = new JPanel();
        	this.securityTitleLabel = new JLabel();
        	this.userButtonPanel = new JPanel();
        	this.addButton = new JButton();
        	this.editButton = new JButton();
        	this.deleteButton = new JButton();
        	this.userSecurityLabel = new JLabel();
        	this.centerPanel = new JPanel();
        	this.buttonPanel = new JPanel();
        	this.helpButton = new JButton();
        	this.resetButton = new JButton();
        	this.applyButton = new JButton();

	        // North holds the titles, toggles and user buttons; centre holds the table; south
	        // holds Apply, Reset and Help.
	        frmMain.setLayout(new BorderLayout());

	        securityTitleLabel.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "PROJ_SECURITY_TITLE"));

	        addButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ADD_USER_BTN"));
	        // The action command copies the label text, but actionPerformed goes by source, not
	        // command.
	        addButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ADD_USER_BTN"));
	        addButton.addActionListener(this);

	        editButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EDIT_USER_BTN"));
	        editButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EDIT_USER_BTN"));
	        // Edit and delete start disabled; this class disables them again after each action
	        // that uses the selection.
	        editButton.setEnabled(false);
	        editButton.addActionListener(this);

	        deleteButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DELETE_USERS_BTN"));
	        deleteButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DELETE_USERS_BTN"));
	        deleteButton.setEnabled(false);
	        deleteButton.addActionListener(this);
	        // The add, edit and delete buttons are stacked in one column with a common width that
	        // starts at 148 and can grow.
	        GroupLayout pnlUserButtonLayout = new GroupLayout(userButtonPanel);
	        userButtonPanel.setLayout(pnlUserButtonLayout);
	        pnlUserButtonLayout.setHorizontalGroup(
	            pnlUserButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(pnlUserButtonLayout.createSequentialGroup()
	                .addContainerGap()
	                .addGroup(pnlUserButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	                    .addComponent(deleteButton, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
	                    .addComponent(editButton, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
	                    .addComponent(addButton, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))
	                .addContainerGap())
	        );
	        pnlUserButtonLayout.setVerticalGroup(
	            pnlUserButtonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(pnlUserButtonLayout.createSequentialGroup()
	                .addContainerGap()
	                .addComponent(addButton)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
	                .addComponent(editButton)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
	                .addComponent(deleteButton)
	                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	        );

	        userSecurityLabel.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "USER_SECURITY_TITLE"));

	        centerPanel.setLayout(new BorderLayout());

	        // Left side: title, the toggle panel at a fixed height of 67, then the user label.
	        // Right side: the user button column.
	        GroupLayout pnlNorthPaneLayout = new GroupLayout(northPanel);
	        northPanel.setLayout(pnlNorthPaneLayout);
	        pnlNorthPaneLayout.setHorizontalGroup(
	            pnlNorthPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(pnlNorthPaneLayout.createSequentialGroup()
	                .addContainerGap()
	                .addGroup(pnlNorthPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	                    .addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE)
	                    .addComponent(userSecurityLabel, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
	                    .addComponent(securityTitleLabel, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))
	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
	                .addComponent(userButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
	        );
	        pnlNorthPaneLayout.setVerticalGroup(
	            pnlNorthPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(pnlNorthPaneLayout.createSequentialGroup()
	                .addGap(2, 2, 2)
	                .addComponent(securityTitleLabel)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
	                .addComponent(centerPanel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
	                .addComponent(userSecurityLabel))
	            .addComponent(userButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	        );

	        frmMain.add(northPanel, BorderLayout.NORTH);

	        helpButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "HELP"));
	        helpButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "HELP"));
	        helpButton.addActionListener(this);
	        resetButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "RESET"));
	        resetButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "RESET"));
	        resetButton.addActionListener(this);
	        applyButton.setText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "APPLY"));
	        applyButton.setActionCommand(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "APPLY"));
	        applyButton.addActionListener(this);
	        GroupLayout pnlButtonsLayout = new GroupLayout(buttonPanel);
	        buttonPanel.setLayout(pnlButtonsLayout);
	        // Apply, Reset and Help are right-aligned, with a gap of at least 125 on their left.
	        pnlButtonsLayout.setHorizontalGroup(
	            pnlButtonsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(GroupLayout.Alignment.TRAILING, pnlButtonsLayout.createSequentialGroup()
	                .addContainerGap(125, Short.MAX_VALUE)
	                .addComponent(applyButton)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
	                .addComponent(resetButton)
	                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
	                .addComponent(helpButton)
	                .addContainerGap())
	        );
	        pnlButtonsLayout.setVerticalGroup(
	            pnlButtonsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	            .addGroup(pnlButtonsLayout.createSequentialGroup()
	                .addContainerGap()
	                .addGroup(pnlButtonsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
	                    .addComponent(helpButton)
	                    .addComponent(resetButton)
	                    .addComponent(applyButton))
	                .addContainerGap(11, Short.MAX_VALUE))
	        );

	        frmMain.add(buttonPanel, BorderLayout.SOUTH);

            FormRowPanel pnlScmGroup = new FormRowPanel();
            uploadToggle = new BooleanCheckBoxField();
            uploadToggle.setNameText( ResourceUtil.getText(
              "apps/uilabels/AdcPlcTools", "ENABLE_UPLOAD_SECURITY" ));
            // The initial toggle values are the project's saved security.
            uploadToggle.setValue((Boolean.valueOf( project
                                .getSecurityContext().getUploadOption() )));
            uploadToggle.setParentEditor( toggleListener );
            pnlScmGroup.addRow( uploadToggle.getNameLabel(), uploadToggle.getComponent() );

            downloadToggle = new BooleanCheckBoxField();
            downloadToggle
                .setNameText( ResourceUtil.getText( "apps/uilabels/AdcPlcTools",
                    "ENABLE_DOWNLOAD_SECURITY" ) );
            downloadToggle.setValue((Boolean.valueOf( project
                                .getSecurityContext().getDownloadOption() )));

            downloadToggle.setParentEditor( toggleListener );

            pnlScmGroup.addRow( downloadToggle.getNameLabel(), downloadToggle.getComponent() );
            // Disable the apply button
            applyButton.setEnabled( false );
            centerPanel.add( pnlScmGroup, BorderLayout.CENTER );
            // This list feeds the rows, the add cap and the Apply checks until another project is
            // loaded.
            this.users = project.getUsers();
            this.table = new DataTable();

			// Column identifiers and rows both come from AccountRow, so the column order comes
			// from there too.
			String[] columnNames = AccountRow.getColumnNames ();

			Vector zcolumnNames = ArrayUtil.toVector(columnNames);
            this.tableModel = new RowTableModel();
            this.tableModel.setColumnIdentifiers( zcolumnNames );
            this.tableModel.setRows(AccountRow.createRows( this.users ));
			this.table.setModel( tableModel );

		    this.table.setIntercellSpacing(new Dimension( 1, 1 ));
			JCheckBox cb = new JCheckBox();
			cb.setHorizontalAlignment(SwingConstants.CENTER);
			// Object and Boolean cells get separate renderers, each given white for both of its
			// colours.
			ZebraTableCellRenderer cellr = new ZebraTableCellRenderer(Color.WHITE, Color.WHITE);
			this.table.setDefaultRenderer(Object.class, cellr);
			ColoredCheckBoxRenderer cbr = new ColoredCheckBoxRenderer(Color.WHITE, Color.WHITE);
			this.table.setDefaultRenderer(Boolean.class, cbr);
			// The mouse listener is given this panel.
			this.table.addMouseListener(new SelectionMouseListener(this));
			this.table.setRowSelectionAllowed( true );

			ListSelectionModel lsm = this.table.getSelectionModel();

			// Several rows may be selected: delete removes them all, while edit uses only the
			// first.
			lsm.setSelectionMode(
        		ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

			ArrayList al = new ArrayList();
			al.add(new Integer(0));
			table.setFrozenColumns(al, new ArrayList());

			// Vertical scrolling only; columns never scroll sideways.
			JScrollPane scrollPane = new JScrollPane(
				table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
	     	   	JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
   	    	scrollPane.setBorder( new LineBorder( Color.GRAY ) );
 			scrollPane.setPreferredSize(new Dimension( 500, 700 ) );

			frmMain.add( scrollPane, BorderLayout.CENTER );
            // Setting content sends later calls to the reload branch below.
            content = frmMain;
            // Sets the toggles and rows, disables Apply and shows the panel.
            this.loadProject( project );
        }

		else if (project != this.project)
		{
		  	// A different open project is loaded into the existing widgets; the same project is
		  	// left as it is.
		  	this.loadProject( project );
		}
    	JComponent comp = content;
    	}
    	// Runs even when no project is open.
    	this.revalidate();
    	this.repaint();
    }
}
