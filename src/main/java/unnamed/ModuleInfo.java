/*
 * Reply data pairing a module key with an installed version string; toString prints both together
 * with the inherited status.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

public final class ModuleInfo extends FtpTransferReplyData {
	public AdcModuleKey moduleKey;
	private String installedVersion;

	public ModuleInfo() {
		this.moduleKey = new AdcModuleKey();
		this.installedVersion = "";
	}

	public ModuleInfo(AdcModuleKey moduleKey) {
		this.moduleKey = new AdcModuleKey();
		this.installedVersion = "";
		// The freshly built key is replaced at once by the argument, so a null argument leaves
		// moduleKey null.
		this.moduleKey = moduleKey;
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("moduleKey=").append(this.moduleKey);
		buffer.append("installedVersion=").append(this.installedVersion);
		buffer.append(", status=").append(this.status);
		return buffer.toString();
	}
}
