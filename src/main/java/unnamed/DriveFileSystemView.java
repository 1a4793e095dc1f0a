package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

/**
 * File system view of the drive chooser: the drives (file system roots, e.g. a USB stick at "E:\")
 * are its roots; a root or a mounted file system counts as a drive. Everything else is left to the
 * platform view.
 */
final class DriveFileSystemView extends FileSystemView {
	private final FileSystemView platformView = FileSystemView.getFileSystemView();

	@Override
	public final boolean isDrive(File dir) {
		if (dir == null) {
			return false;
		}
		File f = dir.getAbsoluteFile();
		if (Arrays.asList(File.listRoots()).contains(f)) {
			return true;
		}
		// Where the system has one root, a drive is mounted on a folder (e.g. /media/usb): its file
		// store differs from the one of the folder it is mounted in.
		try {
			return f.isDirectory() && f.getParentFile() != null
					&& !Files.getFileStore(f.toPath()).equals(Files.getFileStore(f.getParentFile().toPath()));
		} catch (IOException e) {
			return false;
		}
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
