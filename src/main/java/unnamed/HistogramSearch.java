package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jfree.data.xy.XYSeriesCollection;

/**
 * Search for histograms
 */
public final class HistogramSearch extends ProjectSearch {
	/**
	 * Constructor
     * @param project AdcProject model
	 */
	public HistogramSearch(AdcProject project) {
		super(project, new LabelElement("Histogram"));
	}

	@Override
	protected final List lookup(String name) {
        List entries = new ArrayList();
        // Bit sources are searched before word sources, and their results come first.
        entries.addAll(collectEntries(name, new TagFilter(this), new BitHistogramSource(this)));
        entries.addAll(collectEntries(name, new TagFilter(this), new WordHistogramSource(this)));
		return entries;
	}

	/**
	 * Returns list of all entries which match given parameters.
	 * @param name used to generate group name for the list of search results
	 * @param filter target property filter for collected entries
     * @param input data source to build the list
	 */
     private static List collectEntries(String name, PropertyFilter filter, AbstractRecordStore input) {
         List entries = new ArrayList();

         HashMap ranges = input.getEntries();
         // HashMap iteration order is undefined, so the order of results within one source can
         // vary between runs.
         for(Object rangeKey : ranges.keySet()) {
             String range = (String)rangeKey;

             // Every stored record is decoded again on each search.
             TrendSeriesModel model = input.decodeRecord((byte[])ranges.get(range));
             AdcDataOperand operand = model.getActiveOperand();
             AdcAbstractTag tag = operand == null ? null : operand.getTag();
             if(tag != null &&
                filter.accept(name, tag)) {
                 // A match on the active operand adds a range-level entry. Matching series then
                 // add their own entries, so one range can contribute several entries.
                 Object entry = input.findEntry(name, range);
                 entries.add(entry);
             }

             XYSeriesCollection dataset = model.dataset;
             int count = dataset.getSeriesCount();
             for(int i = 0; i < count; i++) {
                 String key = (String)dataset.getSeriesKey(i);
                 // Each series key is resolved as a tag reference, and only its first result is
                 // used.
                 tag = (AdcAbstractTag)TagUtils.resolveTagRef(key, false)[0];
                 if(tag != null &&
                    filter.accept(name, tag)) {
                     Object entry = input.findEntryAt(name, range, i);
                     entries.add(entry);
                 }
             }
         }
         return entries;
     }
}
