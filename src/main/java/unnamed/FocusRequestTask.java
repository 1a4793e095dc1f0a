/*
 * Runnable that moves keyboard focus to the owner navigator's active table each time it runs.
 */
package unnamed;

final class FocusRequestTask implements Runnable {

	private TagCellNavigator owner = null;

	FocusRequestTask(TagCellNavigator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
        this.owner.activeTable.requestFocus();
    }

}
