package unnamed;

import java.util.HashMap;

/**
 * Store of word histograms.
 */
public final class WordHistogramSource extends AbstractRecordStore {
    private HistogramSearch source;

    protected WordHistogramSource(HistogramSearch decorator) {
        super(decorator);
        // Kept in its own field to reach project and source on the search.
        source = decorator;
    }

    @Override
    protected final HashMap getEntries() {
        // Entries are read from the search project on every call; nothing is cached here.
        return source.project.getWordHistogramData();
    }

    @Override
    protected final TrendSeriesModel decodeRecord(byte[] raw) {
        return HistogramCsvCodec.decodeRawCsv(raw);
    }

    @Override
    protected final HistogramColumn findEntry(String path, String name) {
        // Each lookup builds a new tag object; nothing is searched or stored.
        return new WordHistogramTag(path, name, source.source);
    }

    @Override
    protected final HistogramColumn findEntryAt(String path, String name, int index) {
        return new WordHistogramTag(path, name, index, source.source);
    }
}
