/*
 * Modal dialog that lists the project's unused tags, sorted by name, with Delete and Close
 * buttons. Delete looks up the selected tag by name and applies an undoable edit that is given
 * this dialog as its element listener. The two element callbacks move a tag out of, or back into,
 * the table, the tags list, the project's tags and the TagUtils int and word lists, and each
 * dispatches an event for that tag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public final class UnusedTagsDialog implements ActionListener, ElementListener {

	public UnusedTagsDialog() {
		super();

		this.dialog = new BaseDialog( WindowUtils.getMainFrame() );
		this.dialog.setModal( true );
		this.dialog.setResizable( false );
		this.dialog.setTitle( ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
				"UNUSE_TITLE" ) );

		// create delete button for unused tags dialog
		this.deleteButton = new JButton( ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
				"DELETE" ) );
		this.deleteButton.addActionListener( this );
		this.dialog.showWithButtons( this.deleteButton );

		// create 'close' button for unused tags dialog
		this.closeButton = new JButton( ResourceUtil.getText("apps/uilabels/AdcTagnameDb",
				"CLOSE" ) );
		this.closeButton.addActionListener( this );
		this.dialog.showWithButtons( this.closeButton );

		// Escape is bound to the Close button.
		this.dialog.bindEscapeToClose( (AbstractButton) this.closeButton );

		// Configure the table
		this.tagTable = new DataTable();
		this.tagTableModel = new RowTableModel();
		this.tagTableModel.setColumnIdentifiers( ArrayUtil.toVector( UnusedTagRow.getColumnNames() ) );
		// This vector is the list Delete searches and the callbacks edit; the table rows are
		// rebuilt from it.
		this.tags = TagUtils.getUnusedTags( ProjectState.getProject().getTags() );
		Collections.sort( this.tags, new TagOrConstNameComparator() );
		this.tagTableModel.setRows( UnusedTagRow.fromTags( this.tags ) );
		this.tagTable.setModel( this.tagTableModel );

		this.tagTable.setRowSelectionAllowed( true );
		final ListSelectionModel selectionModel = this.tagTable.getSelectionModel();
		// getSelectedRow returns the first selected row, so Delete acts on one tag even when an
		// interval is selected.
		selectionModel.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
		// Selecting row 0 only when rows exist avoids the exception setRowSelectionInterval throws
		// on an empty table.
		if( this.tagTable.getRowCount() > 0 ) {
			this.tagTable.setRowSelectionInterval( 0, 0 );
		}
		final JScrollPane pane = new JScrollPane( this.tagTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );

		this.dialog.getContentPane().add( pane, BorderLayout.CENTER );

		// Configure the note above the table
		final Container dialogContent = this.dialog.getContentPane();
		final JPanel northPanel = new JPanel();
		northPanel.setLayout( new GridBagLayout() );
		final GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;

		gbc.insets.top = 10;
		gbc.insets.bottom = 15;
		gbc.insets.left = 5;
		gbc.insets.right = 5;

		northPanel.add( new JLabel(
				ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "UNUSE_NOTE" ) ), gbc );

		dialogContent.add( northPanel, BorderLayout.NORTH );
		// pack sizes the dialog to hold the table and the note, since the dialog cannot be
		// resized.
		this.dialog.pack();
	}

	@Override
	public final void actionPerformed( final ActionEvent event ) {
		AdcTag tag = null;

		if( event.getSource() == this.closeButton ) {
			this.dialog.dispose();
		} else if( event.getSource() == this.deleteButton ) {
			final int rowNum = this.tagTable.getSelectedRow();
			// getSelectedRow gives -1 when nothing is selected; then Delete does nothing.
			if( rowNum <= -1 ) {
				return;
			}
			if( rowNum > -1 ) {
				// Column 0 holds the tag name, which is used to find the tag object in tags.
				final String tagName = (String) this.tagTable.getValueAt( rowNum, 0 );
				tag = (AdcTag) TagUtils.findTagByName( this.tags, tagName );
			}
			// tag stays null when no tag in the list has that name, and then nothing is deleted.
			if( tag != null ) {
				final DeleteTagUndoableEdit edit = new DeleteTagUndoableEdit( tag, this );
				// Only an edit that applied is posted to the undo manager, so a failed delete
				// leaves no undo entry.
				if( edit.apply() ) {
					UndoRedoManager.postEdit( edit );
				}
			}
		}
	}

	@Override
	public final void onElementAdded( final TagEvent event ) {
		final AdcTag tag = event.tag;

		// Moves the tag from the int list to the word list of TagUtils, the reverse of
		// onElementRemoved.
		TagUtils.getIntTypes().remove( tag );
		TagUtils.getWordTypes().add( tag );
		this.tags.add( tag );
		Collections.sort( this.tags );
		// The whole table is rebuilt from the re-sorted list rather than inserting a single row.
		this.tagTableModel.setRows( UnusedTagRow.fromTags( this.tags ) );
		ProjectState.getProject().getTags().add( tag );
		ListenerRegistry.dispatchOnEdt( tag, 42, Integer.valueOf( 3 ) );
	}

	@Override
	public final void onElementRemoved( final TagEvent event ) {
		final AdcTag tag = event.tag;
		int ixRow = -1;
		String name = tag.getTagName();
		final int rowCount = this.tagTable.getRowCount();
		// A linear search of column 0 by name stops at the first match. For example, a name in row
		// 2 gives ixRow 2 after three checks.
		for( int i = 0; i < rowCount && ixRow == -1; i++ ) {
			if( name.equals( this.tagTable.getValueAt( i, 0 ) ) ) {
				ixRow = i;
			}
		}
		// A tag that is not shown in the table is ignored entirely, so no list or project change
		// happens.
		if( ixRow > -1 ) {
			TagUtils.getIntTypes().add( tag );
			TagUtils.getWordTypes().remove( tag );
			this.tagTableModel.removeRowAt( ixRow );
			this.tags.remove( tag );
			ProjectState.getProject().getTags().remove( tag );
			ListenerRegistry.dispatchOnEdt( tag, 42, Integer.valueOf( 12 ) );
		}
	}

	@Override
	public final void onElementChanged( final TagEvent event ) {
		// No action
	}

	// Our managed dialog
	BaseDialog dialog;

	// Tag name table
	private Vector tags; // of Tag
	private DataTable tagTable;
	private RowTableModel tagTableModel;

	// Close/delete buttons
	private JButton deleteButton;
	private JButton closeButton;
}
