/*
 * Value listener that enables the security panel's apply button whenever it is notified, ignoring
 * the source and the details.
 */
package unnamed;

final class EnableOnEventListener implements ValueListener {
	private UserSecurityPanel owner;

	EnableOnEventListener(final UserSecurityPanel panel) {
		super();
		this.owner = panel;
	}

	@Override
    public final void accept(final AbstractValueEditor source, final Object details) {
		final UserSecurityPanel panel;
		(panel = this.owner).applyButton.setEnabled(true);
	}
}
