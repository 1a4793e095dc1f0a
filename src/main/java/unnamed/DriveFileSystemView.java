package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

/**
 * File system view of the drive chooser: the drives (file system roots, e.g. a USB stick at "E:\")
 * are its roots, and only a root counts as a drive. Everything else is left to the platform view.
 */
final class DriveFileSystemView extends FileSystemView {
	private final FileSystemView platformView = FileSystemView.getFileSystemView();

	@Override
	public final boolean isDrive(File dir) {
		return dir != null && Arrays.asList(File.listRoots()).contains(dir.getAbsoluteFile());
	}

	@Override
	public final File[] getRoots() {
		return File.listRoots();
	}

	@Override
	public final File createNewFolder(File containingDir) throws IOException {
		return platformView.createNewFolder(containingDir);
	}
}
