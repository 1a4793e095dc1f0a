package com.renlalio.common.model.logger;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.HashMap;
import java.util.Vector;

import unnamed.SystemSettings;

/**
 * Settings of the PAC data logger: the logged tags (two per table row, a slot may be null), the
 * logging type (1 scheduled, 2 on an event bit), the log and file interval options (2 every
 * minute, 3 every hour, 4 per day, 5 per week, 6 per month) with their start day of month, day,
 * hour and minute, the log file name and the system error file.
 */
public class AdcPlcLoggerData
{
	private Vector tags = new Vector();
	private int loggingType = 1;
	private AdcAbstractTag eventBitTag = null;
	private int logIntervalOption = 2;
	private int logDom = 1;
	private int logDay = 0;
	private int logHour = 0;
	private int logMinute = 0;
	private String filename = "";
	private boolean fileOption = false;
	private int fileIntervalOption = 3;
	private int fileDom = 1;
	private int fileDay = 0;
	private int fileHour = 0;
	private int fileMinute = 0;
	private boolean sysErrFileOption = false;
	private String sysErrFilename = "";

	public AdcPlcLoggerData()
	{
	}

	public Vector getTags() { return tags; }
	public int getLoggingType() { return loggingType; }
	public AdcAbstractTag getEventBitTag() { return eventBitTag; }
	public int getLogIntervalOption() { return logIntervalOption; }
	public int getLogDom() { return logDom; }
	public int getLogDay() { return logDay; }
	public int getLogHour() { return logHour; }
	public int getLogMinute() { return logMinute; }
	public String getFilename() { return filename; }
	public boolean getFileOption() { return fileOption; }
	public int getFileIntervalOption() { return fileIntervalOption; }
	public int getFileDom() { return fileDom; }
	public int getFileDay() { return fileDay; }
	public int getFileHour() { return fileHour; }
	public int getFileMinute() { return fileMinute; }
	public boolean getSysErrFileOption() { return sysErrFileOption; }
	public String getSysErrFilename() { return sysErrFilename; }

	public void setTags(Vector tags) { this.tags = tags; }
	public void setLoggingType(int loggingType) { this.loggingType = loggingType; }
	public void setEventBitTag(AdcAbstractTag eventBitTag) { this.eventBitTag = eventBitTag; }
	public void setLogIntervalOption(int logIntervalOption) { this.logIntervalOption = logIntervalOption; }
	public void setLogDom(int logDom) { this.logDom = logDom; }
	public void setLogDay(int logDay) { this.logDay = logDay; }
	public void setLogHour(int logHour) { this.logHour = logHour; }
	public void setLogMinute(int logMinute) { this.logMinute = logMinute; }
	public void setFilename(String filename) { this.filename = filename; }
	public void setFileOption(boolean fileOption) { this.fileOption = fileOption; }
	public void setFileIntervalOption(int fileIntervalOption) { this.fileIntervalOption = fileIntervalOption; }
	public void setFileDom(int fileDom) { this.fileDom = fileDom; }
	public void setFileDay(int fileDay) { this.fileDay = fileDay; }
	public void setFileHour(int fileHour) { this.fileHour = fileHour; }
	public void setFileMinute(int fileMinute) { this.fileMinute = fileMinute; }
	public void setSysErrFileOption(boolean sysErrFileOption) { this.sysErrFileOption = sysErrFileOption; }
	public void setSysErrFilename(String sysErrFilename) { this.sysErrFilename = sysErrFilename; }

	/**
	 * The tags with every deleted tag replaced by null, so each tag keeps its slot.
	 */
	public Vector getValidatedTags()
	{
		Vector validated = new Vector();
		for (int i = 0; tags != null && i < tags.size(); i++)
		{
			AdcAbstractTag tag = (AdcAbstractTag) tags.get(i);
			validated.add((tag == null || tag.isDeleted()) ? null : tag);
		}
		return validated;
	}

	/**
	 * After loading, swaps each tag and the event bit tag for the project tag of the same name in
	 * the name cache of SystemSettings. Tags with no match are kept as loaded.
	 */
	public void resolveTagRefs()
	{
		HashMap map = SystemSettings.getCache();
		if (map == null)
			return;
		for (int i = 0; tags != null && i < tags.size(); i++)
		{
			AdcAbstractTag tag = (AdcAbstractTag) tags.get(i);
			Object cached = (tag == null) ? null : map.get(tag.getTagName());
			if (cached != null)
				tags.set(i, cached);
		}
		Object cached = (eventBitTag == null) ? null : map.get(eventBitTag.getTagName());
		if (cached != null)
			eventBitTag = (AdcAbstractTag) cached;
	}
}
