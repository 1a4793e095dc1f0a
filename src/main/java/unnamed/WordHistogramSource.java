package unnamed;

import java.util.HashMap;

/**
 * Store of word histograms.
 */
public final class WordHistogramSource extends AbstractRecordStore {
    private ProtocolContext source;

    protected WordHistogramSource(ProtocolContext decorator) {
        super(decorator);
        // Kept in its own field to reach statistics and tagOwner on the context.
        source = decorator;
    }

    @Override
    protected final HashMap getEntries() {
        // Entries are read from the context statistics on every call; nothing is cached here.
        return source.statistics.getWordHistogramData();
    }

    @Override
    protected final TrendSeriesModel decodeRecord(byte[] raw) {
        return HistogramCsvCodec.decodeRawCsv(raw);
    }

    @Override
    protected final TagReference findEntry(String path, String name) {
        // Each lookup builds a new tag object; nothing is searched or stored.
        return new WordHistogramTag(path, name, source.tagOwner);
    }

    @Override
    protected final TagReference findEntryAt(String path, String name, int index) {
        return new WordHistogramTag(path, name, index, source.tagOwner);
    }
}
