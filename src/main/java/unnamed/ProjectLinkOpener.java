package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.io.File;
import java.util.Vector;

// Starts the transfer of the project file behind a project link.
public final class ProjectLinkOpener
{
	// Returns 1 when no project file is available, otherwise starts the transfer and returns 0.
	public static int openLinkedProject(FtpRequestData currentProject, File targetFile)
	{
		AdcProjectLink link = currentProject.link;
		// The load options object doubles as the result listener.
		ValueChangeListener listener = (ValueChangeListener) currentProject.loadOptions;

		File confirmedFile;
		// Without a project file the listener, if any, gets status 808 and no transfer starts.
		if ((confirmedFile = ProjectSaveTask.projectFileFor(0, false, targetFile)) == null)
		{
			if (listener != null)
			{
				FtpTransferReplyData answer = new FtpTransferReplyData();
				answer.status = 808;
				listener.onValueChanged(link, answer);
			}
			return 1;
		}

		Vector<FtpReplyData> requests = new Vector<>();
		requests.add(new FtpReplyData(confirmedFile.getPath(), 0));
		final FileTransferTask renamerTask;
		(renamerTask = new FileTransferTask(currentProject, requests, 1)).start();
		return 0;
	}

	public String path;
}
