/*
 * Dock window that shows the project's word histogram data, which the project holds as a map from
 * tag name to encoded bytes. A single instance is created on first request. getTagMap decodes
 * every stored entry, and updateEntry encodes one series back into that map.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;

/**
* <p>Word histogram window, backed by the project's word
* histogram data.</p>
*/
public final class WordHistogramWindow 
	extends AbstractTagReferenceFrame
{
	private static AbstractDockFrame instance = null;

	/**
	 * Synchronized so that two concurrent first calls cannot create two windows.
	 */
	public static synchronized AbstractDockFrame getInstance()
	{
		if (instance == null)
			instance = new WordHistogramWindow();
		return instance;
	}

	private WordHistogramWindow()
	{
		super("Word Histogram", "Word Histogram", "WrdH");
		this.setFrameIcon(
			new ImageIcon(ResourceUtil.loadImage(
				"apps/images/word_histogram2.png")));
	}

	public final String getViewTitle()
	{
		return "Word Histogram";
	}

	protected final ModuleHostPanel createView()
	{
		return new ModelFactory(this);
	}

	public static BaseAction getToolPanel()
	{
		return WordHistogramAction.getInstance();
	}

	// Decodes the stored data of each entry.
	protected final Map getTagMap(AdcProject project)
	{
		final Map tagData = new HashMap();
		final HashMap histoMap = project.getWordHistogramData();
		Iterator tags = histoMap.keySet().iterator();
		while (tags.hasNext())
		{
			final String tagName = (String) tags.next();
			final byte[] fileData = (byte[]) histoMap.get(tagName);
			// A new map is built on each call, so changes to this map do not reach the project;
			// updateEntry is the path that writes back.
			tagData.put(tagName, HistogramCsvCodec.decodeRawCsv(fileData));
		}
		return tagData;
	}

	// Encodes an entry back into the project data.
	protected final void updateEntry(AdcProject project, String tagName, TrendSeriesModel frozen)
	{
		final HashMap histoMap = project.getWordHistogramData();
		// Puts the encoded series into the map returned by getWordHistogramData under tagName,
		// replacing any earlier entry in that map.
		histoMap.put(
			tagName, HistogramCsvCodec.encodeCsv(frozen, false));
	}

	protected final TagDataType createModel()
	{
		return WordHistogramPanel.DATA_TYPE;
	}
}
