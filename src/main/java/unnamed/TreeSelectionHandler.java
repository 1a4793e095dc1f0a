/*
 * Action tied to a group tree that activates the last selected node. It counts as usable only when
 * that node is a RemoteBaseGroupNode and the base action allows it. It refreshes its enabled state
 * on every selection change and, through RefreshOnPropertyChange, on PlcManager property changes.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionHandler extends BaseAction implements TreeSelectionListener {

	TreeSelectionHandler( final BaseGroupTree tree ) {
		super();

		this.tree = tree;

		// Refresh on property changes
		PlcManager.addPropertyChangeListener( new RefreshOnPropertyChange( this ) );

		// Listen for tree selection changes
		tree.addTreeSelectionListener( this );
	}

	@Override
	public final void perform( final ActionEvent unused ) {
		final BaseTreeNode node = (BaseTreeNode) this.tree.getLastSelectedPathComponent();
		// The node is null when nothing is selected; then the action does nothing.
		if( node != null ) {
			node.activate();
		}
	}

	@Override
	public final void valueChanged( final TreeSelectionEvent e ) {
		this.refreshEnabled();
	}

	@Override
	public final boolean isUsable() {
		final BaseTreeNode node = (BaseTreeNode) this.tree.getLastSelectedPathComponent();

		// instanceof is false for null, so an empty selection is never usable.
		if( node instanceof RemoteBaseGroupNode ) {
			return super.isUsable();
		}

		return false;
	}

	private BaseGroupTree tree;
}
