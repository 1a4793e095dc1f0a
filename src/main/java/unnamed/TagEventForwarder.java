/*
 * Of the three element events, only removals do anything: the removed tag goes to the panel's
 * forwardTagChange, and additions and changes are dropped.
 */
package unnamed;

/**
 * Passes removed tags to the owning panel.
 */
final class TagEventForwarder implements ElementListener {

	@Override
	public final void onElementAdded( final TagEvent event ) {
	}

	@Override
	public final void onElementRemoved( final TagEvent event ) {
		this.owner.forwardTagChange( event.tag );
	}

	@Override
	public final void onElementChanged( final TagEvent event ) {
	}

	TagEventForwarder( final DataView2Panel owner ) {
		super();
		this.owner = owner;
	}

	private DataView2Panel owner;
}
