/*
 * Fills a 256-slot program header table with start addresses and sizes for memory regions and
 * add-in files, then writes it to a binary file. layoutEntries sets fixed slots from the
 * compilation result, lets ladder allocations override build allocations key by key, and places
 * each add-in file on a 256-byte boundary, writing the placed address back into its FileSegment.
 * getEntries runs this layout, writes the table, and reports the placed file range to the download
 * builder.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Vector;

public final class MemoryMapExporter extends ProjectEntry {

    private CompilationResult config = null;
    private HashMap namedBlocks = null;
    private HashMap slotEntries = null;
    private ModbusRegisterMap table = null;
    private ProjectDownloadBuilder loadStats;
    /**
     * Mode 2 places add-in files midway into the free space; any other value places them right
     * after the compiled data.
     */
    private int layoutMode = 1;
    /**
     * Next free address while add-in files are placed; each placed file moves it past its own end.
     */
    private int currentOffset = 0;
    /**
     * Start of the first placed file and end of the last one, reported to loadStats after the
     * table is written.
     */
    private int startOffset = 0;
    private int endOffset = 0;

    public MemoryMapExporter() {
    }

    public MemoryMapExporter(String name, File f, CompilationResult config, int layoutMode, int offset, 
            HashMap namedBlocks, HashMap slotEntries, ModbusRegisterMap table, ProjectDownloadBuilder loadStats) {
        super(name, f);
        this.layoutMode = layoutMode;
        this.config = config;
        this.namedBlocks = namedBlocks;
        this.slotEntries = slotEntries;
        this.table = table;
        this.loadStats = loadStats;
    }

    @Override
    public final Vector getEntries() {
        File dir = getFile();
        if (dir == null) {
            dir = new File(getBaseDirectory(),getName3());
        } else {
            dir = new File(dir,getName3());
        }

        // Layout must run first, because it fills the table entries that the loop below writes.
        layoutEntries(config, table);

        try {
            FileOutputStream fileOut = new FileOutputStream(dir);
            DataOutputStream stream = new DataOutputStream(fileOut);
            // Each slot becomes a 24-byte record of three big-endian ints plus 12 name bytes, so a
            // complete write is 6144 bytes; empty slots become 24 zero bytes.
            for (int i =0; i < 256; i++) {
                ProgramHeader pInfo = table.entries[i];                
                byte[] padding = new byte[12];
                // A failure on one record is logged and the loop moves on to the next slot.
                try {
                    if (pInfo != null) {
                        stream.writeInt(pInfo.startAddr);
                        stream.writeInt(pInfo.attribute);
                        stream.writeInt(pInfo.numEntries);
                        stream.write(pInfo.name, 0, 12);
                    } else {
                        stream.writeInt(0);
                        stream.writeInt(0);
                        stream.writeInt(0);
                        stream.write(padding, 0, padding.length);
                    }

                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }
            stream.close();
            fileOut.close();
            addFile(dir);


        } catch (Exception e) {
            AppLogger.logError(e);
        }
        // Runs even when writing failed, so the builder still receives the placed file range.
        loadStats.setBottomRow(startOffset);
        loadStats.setTopRow(endOffset);
        return getChildren();
    }

    private void layoutEntries(CompilationResult compilation, ModbusRegisterMap table) {
        int size = compilation.getEndAddress(11);
        int base = compilation.getStartAddress(11);
        // The table must already hold entries at slots 129, 130, 143 and 177 to 180, since these
        // are dereferenced directly.
        ProgramHeader entry = table.entries[129];
        entry.startAddr = base;
        entry.numEntries = size;

        size = compilation.getEndAddress(12);
        base = compilation.getStartAddress(12);
        entry = table.entries[130];
        entry.startAddr = base;
        entry.numEntries = size;

        size = compilation.getEndAddress(41);
        base = compilation.getStartAddress(41);
        entry = table.entries[177];
        entry.startAddr = base;
        entry.numEntries = size;

        size = compilation.getEndAddress(42);
        base = compilation.getStartAddress(42);
        entry = table.entries[178];
        entry.startAddr = base;
        entry.numEntries = size;

        size = compilation.getEndAddress(61);
        base = compilation.getStartAddress(61);
        entry = table.entries[179];
        entry.startAddr = base;
        entry.numEntries = size;

        size = compilation.getEndAddress(62);
        base = compilation.getStartAddress(62);
        entry = table.entries[180];
        entry.startAddr = base;
        entry.numEntries = size;

        // Slot 143 takes getTagRegionEnd() as its start and getTagBlockCount() as its count.
        int largeBlockBase = compilation.layout.getTagBlockCount();
        int largeBlockSize = compilation.layout.getTagRegionEnd();
        entry = table.entries[143];
        entry.startAddr = largeBlockSize;
        entry.numEntries = largeBlockBase;

        // Take each slot's address and size from the ladder layout, or else from the build layout.
        for (int ikey = 0; ikey < 256; ikey++) {
            Integer key = new Integer(ikey);
            TagMemoryLayout layout;
            // compilation.ladder must be a MemoryMapLayout. It wins over the build layout for
            // any key it holds.
            if(compilation.ladder.layoutsById.containsKey(key)) {
                layout = compilation.ladder;
            }
            else {
                layout = compilation.buildInfo;
            }

            // Keys with no allocation keep their earlier values, and a slot with no entry is not
            // created here.
            TagAllocation tAlloc = (TagAllocation) layout.layoutsById.get(new Integer(ikey));
            if (tAlloc != null) {
                entry = table.entries[ikey];
                if (entry != null) {
                    entry.startAddr = (int) tAlloc.baseOffset;
                    entry.numEntries = tAlloc.index;
                }
            }
        }

        // Scan Memory
        entry = new ProgramHeader("SCAN_MEM",33,0,0,0);
        entry.startAddr = (int) compilation.debugInfo.baseAddress;
        entry.numEntries = (int) compilation.debugInfo.size;
        table.entries[190] = entry;


        // Calc start address for files to be installed.
        int offset = config.getTotalSize();


        // Layout mode 2 places the files halfway into the free space.
        int startOffset = config.baseOffset - config.offset - config.layout.getExtraBlockSize() - config.layout.getTagBlockCount();
        if (layoutMode == 2) {
            // With a total size of 1000 and a free span of 400, the first file may start from 1000
            // + 200 + 1 = 1201.
            this.currentOffset= offset + (startOffset / 2) + 1;
        }
        else {
            this.currentOffset = offset;
        }

        this.startOffset = this.currentOffset;
        // Setup entries for each of the add-in files that are to be loaded
        addFileEntry("bytecode.dat", 242, "BYTE", table);

        addFileEntry("modbus.cfg", 244, "MODB", table);

        addFileEntry("sram_tbl.cfg", 245, "SRAM", table);

        addFileEntry("ssid_tbl.cfg", 246, "SSID", table);


        // base address for SSID.
        int ssidBlockStart = 0;
        // If there is no SSID entry, or the file was empty, the base stays 0 and the slots below
        // keep their relative offsets.
        ProgramHeader ssidEntry = table.entries[246];
        if (ssidEntry != null) {
            ssidBlockStart = ssidEntry.startAddr;
        }

        // Move these slots so that they are relative to the SSID block.
        shiftEntry(65, ssidBlockStart);
        shiftEntry(66, ssidBlockStart);
        shiftEntry(81, ssidBlockStart);
        shiftEntry(82, ssidBlockStart);
        shiftEntry(83, ssidBlockStart);
        shiftEntry(85, ssidBlockStart);
        shiftEntry(86, ssidBlockStart);
        shiftEntry(97, ssidBlockStart);
        shiftEntry(98, ssidBlockStart);
        shiftEntry(101, ssidBlockStart);
        shiftEntry(102, ssidBlockStart);
        shiftEntry(103, ssidBlockStart);
        shiftEntry(104, ssidBlockStart);
        shiftEntry(113, ssidBlockStart);
        shiftEntry(114, ssidBlockStart);
        shiftEntry(117, ssidBlockStart);
        shiftEntry(118, ssidBlockStart);
        shiftEntry(115, ssidBlockStart);
        shiftEntry(116, ssidBlockStart);

    }


    /**
     * Places one add-in file from namedBlocks into the given slot. A file absent from the map
     * leaves the slot untouched; an empty one gets a zero entry and moves no offsets.
     */
    private void addFileEntry(String fileName, int slot, String abbrev, ModbusRegisterMap table) {
        FileSegment fSeg = (FileSegment) namedBlocks.get(fileName);
        if (fSeg != null) {
            int size = fSeg.size;
            if (size > 0) {
                size = size + 32; // 32 bytes reserved ahead of the file data
                // Always the next 256-byte boundary strictly above currentOffset: 0x1234 gives
                // 0x1300, and an already aligned 0x1300 gives 0x1400.
                int base = (currentOffset & 0xffffff00) + 256;
                this.currentOffset = base + size;
                ProgramHeader entry = new ProgramHeader(abbrev, 240, 0, 0, 129);
                entry.startAddr = base;
                // The slot's count leaves out the 32 reserved bytes while currentOffset moves past
                // them: 100 bytes at 0x1300 give a count of 100 and a next offset of 0x1384.
                entry.numEntries = size - 32;
                table.entries[slot] = entry;
                // Writes the placed address back into the shared FileSegment, so holders of
                // namedBlocks see where the file went.
                fSeg.startAddr = base;
                this.endOffset = base + size;
            }
            else {
                ProgramHeader entry = new ProgramHeader(abbrev, 240, 0, 0, 129);
                entry.startAddr = 0;
                entry.numEntries = 0;
                table.entries[slot] = entry;
                fSeg.startAddr = 0;
            }
        }
    }


    /**
     * Sets a slot's absolute start to the given base plus the relative offset from slotEntries,
     * e.g. base 0x2000 and offset 0x10 give 0x2010. Slots missing from slotEntries or the table
     * are left as they are.
     */
    private void shiftEntry(int slot, int offset) {
        OffsetRange tagAlloc = (OffsetRange) slotEntries.get(new Integer(slot));
        if (tagAlloc != null) {
            int startOffset = tagAlloc.offset;
            int numEntries = tagAlloc.numEntries;
            ProgramHeader entry = table.entries[slot];
            if (entry != null) {
                entry.startAddr = offset + startOffset;
                entry.numEntries = numEntries;
            }
        }
    }
}
