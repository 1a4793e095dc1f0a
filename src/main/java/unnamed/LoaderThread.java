/*
 * Runs on its own thread. It prepares the owner dialog's transfer, stores a new temporary
 * directory on the owner, then opens the linked project into that directory.
 */
package unnamed;

final class LoaderThread extends Thread {
	
	private PlcTransferDialog owner;
	
	LoaderThread(PlcTransferDialog outer) {
		super();
		this.owner = outer;
	}
	
	@Override
	public final void run() {
		owner.prepareTransfer();
		owner.projectDir = FileUtils.createTempDir();
		ProjectLinkOpener.openLinkedProject(owner.request, owner.projectDir);
	}
}
