package com.renlalio.common.model.security;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.project.AdcRuntimeEditMemData;
import com.renlalio.common.model.project.AdcRuntimeEditMemMap;

import java.util.Iterator;
import java.util.Vector;

/**
 * The user accounts of a project as stored in the PAC, with the project's name, version, magic
 * number, security options, load block and run time edit memory sizes.
 */
public class AdcUserAccountList
{
	/**
	 * Run time edit memory of one data type: the size of the base tags and the allocated units.
	 */
	public static class RuntimeMemSize
	{
		private int dataType;
		private int baseMemSize;
		private int rtMemSize;

		public RuntimeMemSize()
		{
		}

		public RuntimeMemSize(int dataType, int baseMemSize, int rtMemSize)
		{
			this.dataType = dataType;
			this.baseMemSize = baseMemSize;
			this.rtMemSize = rtMemSize;
		}

		public int getDataType() { return dataType; }
		public int getBaseMemSize() { return baseMemSize; }
		public int getRtMemSize() { return rtMemSize; }

		public void setDataType(int dataType) { this.dataType = dataType; }
		public void setBaseMemSize(int baseMemSize) { this.baseMemSize = baseMemSize; }
		public void setRtMemSize(int rtMemSize) { this.rtMemSize = rtMemSize; }
	}

	private String projectName = "";
	private int projectVersion = 0;
	private long projectMagicNum = 0;
	private AdcProjectSecurity securityContext = null;
	private Vector userAccounts = new Vector();
	private int projectLoadBlock = 0;
	private Vector rtMemSizes = new Vector();

	public AdcUserAccountList()
	{
	}

	public String getProjectName() { return projectName; }
	public int getProjectVersion() { return projectVersion; }
	public long getProjectMagicNum() { return projectMagicNum; }
	public AdcProjectSecurity getSecurityContext() { return securityContext; }
	public Vector getUserAccounts() { return userAccounts; }
	public int getProjectLoadBlock() { return projectLoadBlock; }
	public Vector getRtMemSizes() { return rtMemSizes; }

	public void setProjectName(String projectName) { this.projectName = projectName; }
	public void setProjectVersion(int projectVersion) { this.projectVersion = projectVersion; }
	public void setProjectMagicNum(long projectMagicNum) { this.projectMagicNum = projectMagicNum; }
	public void setSecurityContext(AdcProjectSecurity securityContext) { this.securityContext = securityContext; }
	public void setUserAccounts(Vector userAccounts) { this.userAccounts = userAccounts; }
	public void setProjectLoadBlock(int projectLoadBlock) { this.projectLoadBlock = projectLoadBlock; }
	public void setRtMemSizes(Vector rtMemSizes) { this.rtMemSizes = rtMemSizes; }

	/**
	 * Takes one RuntimeMemSize for each data type of the map; empty map slots are skipped.
	 */
	public void setRuntimeMemSizes(AdcRuntimeEditMemMap memMap)
	{
		Vector sizes = new Vector();
		for (Iterator itr = memMap.getRuntimeEditMemList().iterator(); itr.hasNext();)
		{
			AdcRuntimeEditMemData memData = (AdcRuntimeEditMemData) itr.next();
			if (memData != null)
				sizes.add(new RuntimeMemSize(memData.getDataType(), memData.getSizeOfBaseTags(),
						memData.getAllocatedUnits()));
		}
		setRtMemSizes(sizes);
	}

	public int sizeOfUserAccounts()
	{
		return (userAccounts == null) ? 0 : userAccounts.size();
	}

	/**
	 * User names match case-sensitively, as in AdcProject.findUserAccount.
	 */
	public AdcUserAccount findUserAccount(String userName)
	{
		for (int i = 0; i < sizeOfUserAccounts(); i++)
		{
			AdcUserAccount account = (AdcUserAccount) userAccounts.get(i);
			if (account.getUserName().equals(userName))
				return account;
		}
		return null;
	}

	/**
	 * A login is needed for what the project security has switched on (a ticked option in User
	 * Accounts).
	 */
	public boolean isLoginRequiredToUpload()
	{
		return securityContext != null && securityContext.canUpload();
	}

	public boolean isLoginRequiredToMonitor()
	{
		return securityContext != null && securityContext.canMonitor();
	}

	public boolean isLoginRequiredToDownload()
	{
		return securityContext != null && securityContext.canDownload();
	}
}
