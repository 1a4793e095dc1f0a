/*
 * Holds upload and download permission flags, both false by default; canMonitor follows the upload
 * flag, so monitoring is allowed exactly when uploading is.
 */
package com.renlalio.common.model.project;

import unnamed.Copyable;

public class AdcProjectSecurity implements Copyable
{
	private boolean uploadOption;
	private boolean downloadOption;

	public AdcProjectSecurity()
	{
		uploadOption = false;
		downloadOption = false;
	}

	public AdcProjectSecurity(boolean uploadOption, boolean downloadOption)
	{
		setUploadOption(uploadOption);
		setDownloadOption(downloadOption);
	}

	public boolean getUploadOption()
	{
		return uploadOption;
	}

	public boolean getDownloadOption()
	{
		return downloadOption;
	}

	public void setUploadOption(boolean uploadOption)
	{
		this.uploadOption = uploadOption;
	}

	public void setDownloadOption(boolean downloadOption)
	{
		this.downloadOption = downloadOption;
	}

	public boolean canUpload()
	{
		return getUploadOption();
	}

	public boolean canMonitor()
	{
		return getUploadOption();
	}

	public boolean canDownload()
	{
		return getDownloadOption();
	}

	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(", uploadOption=");
		buf.append(uploadOption);
		buf.append(", downloadOption=");
		buf.append(downloadOption);
		return buf.toString();
	}
}
