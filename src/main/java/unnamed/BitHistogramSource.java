/*
 * Supplies bit histogram records to the shared record store. Entries come from the search
 * context's project, and saved records are decoded from CSV bytes. Each column lookup builds a new
 * bit histogram node bound to the context's source.
 */
package unnamed;

import java.util.HashMap;

public final class BitHistogramSource extends AbstractRecordStore
{
    private HistogramSearch context;

    protected BitHistogramSource(HistogramSearch ctx)
    {
        super(ctx);
        context = ctx;
    }
    
    @Override
    protected final HashMap getEntries()
    {
        return context.project.getBitHistogramData();
    }
    
    @Override
    protected final TrendSeriesModel decodeRecord(byte[] savedHistogram)
    {
        return HistogramCsvCodec.decodeCsv(savedHistogram);
    }
    
    @Override
    protected final HistogramColumn findEntry(String encodedAddr, String name)
    {
        return new BitHistogramNode(encodedAddr, name, context.source);
    }
    
    @Override
    protected final HistogramColumn findEntryAt(String address, String name, int encodedAddr)
    {
        return new BitHistogramNode(address, name, encodedAddr, context.source);
    }
}
