package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Resolves a project link through the transfer session manager.
 */
public final class ProjectLinkResolver {

	/**
	 * Dispatch the project link together with the given parameters.
	 * 
	 * @param link
	 *            - the project link
	 * @param params
	 *            - parameters passed along with the link
	 * @return the dispatch result, or 1 when link or parameters are missing
	 */
	public static int resolveLink(final AdcProjectLink link, final AutoTuneParameters params) {
		// Returns before the active queue is looked up, so nothing is dispatched when either
		// argument is null.
		if(link == null || params == null)return 1;
		final MessageQueueThread active = MessageQueueThread.getInstance();
		// The session manager is fetched for the active message queue on every call.
		final TransferSessionManager tm = TransferSessionManager.getInstance(active);
		return tm.dispatchTag(link, params);
	}
}
