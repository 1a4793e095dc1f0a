package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

/** Symbol table for const variables.
  * @see AdcConstTag
  * @see AdcPersistSymTag
  */
public final class ConstSymbolTable extends SymbolAllocator {
    
    /** Prefix constants for const variable groups.*/
    private static String[] constPrefixes = new String[] {
        "CONSTS32",         // signed 32-bit integer const variables
        "CONSTF32",         // single precision real const variables
        "CONSTC",           // boolean const variables
        "CONSTSTR" };       // const string variables
    
    /** Default prefixes for const variable groups. */
    private static final String[] defaultConstPrefixes = new String[] {
        "CONSTS32",         // signed 32-bit integer const variables
        "CONSTF32",         // single precision real const variables
        "CONSTC",           // boolean const variables
        "CONSTSTR" };       // const string variables
    
    /** Mapping of memory block start numbers to their size. */
    private TreeMap blockSizes = new TreeMap();
    
    /** Mapping of memory block start numbers to a collection of word (int)
      * objects. 
      */
    private TreeMap blockWords = new TreeMap();
    
    /** Mapping of previously existing symbols to their const tags. */
    private HashMap originalTags = new HashMap();
    
    /** Mapping of tags to their allocated symbols in compiler project.*/
    private HashMap symbolsByConst = new HashMap();
    
    
    /** Constructor: instantiates a new const symbol table. */
    public ConstSymbolTable(AdcCompiler compiler, long startBank) {
        
        // call inherited
        super(compiler, startBank);
        
        // setup all the prefix containers for each
        // prefix type
        namedGroups.put("CONSTS32", defaultConstPrefixes);
        // All four prefixes map to the one defaultConstPrefixes array. As a result, layoutSymbols
        // sees a single group and lays out every const symbol in one number space.
        namedGroups.put("CONSTF32", defaultConstPrefixes);
        namedGroups.put("CONSTSTR", defaultConstPrefixes);
        namedGroups.put("CONSTC", defaultConstPrefixes);
        // Every prefix starts at the same base number, so symbol numbers are offsets from one
        // shared start.
        long baseNumber = this.baseAddress;
        prefixNumbers.put("CONSTS32", new Long(baseNumber));
        prefixNumbers.put("CONSTF32", new Long(baseNumber));
        prefixNumbers.put("CONSTSTR", new Long(baseNumber));
        prefixNumbers.put("CONSTC", new Long(baseNumber));
        // The limit is the sum of the two size settings. Integer.decode accepts decimal or
        // 0x-prefixed hex and throws NumberFormatException on any other text.
        int maxByteSize = Integer.decode(AdcCompiler.lookupSetting(compiler.settings, "CONST_WORD_MAX_MEM_SIZE")).intValue() + 
                          Integer.decode(AdcCompiler.lookupSetting(compiler.settings, "CONST_BYTE_MAX_MEM_SIZE")).intValue();
        sizeLimits.put("CONSTS32", new Integer(maxByteSize));
        sizeLimits.put("CONSTF32", new Integer(maxByteSize));
        sizeLimits.put("CONSTSTR", new Integer(maxByteSize));
        sizeLimits.put("CONSTC", new Integer(maxByteSize));
    }
    
    /** Returns an existing or newly created symbol for the specified
      * const tag.
      *
      * @param const_tag the const tag that this symbol represents in the 
      *                  symbol table.
      * @return an existing or newly created symbol for the specified
      *         const tag.
      */
    public final AdcPersistSymTag getOrCreateSymbol(AdcConstTag const_tag) {      
        
        // check if the symbol for the const tag has
        // been created
        if (symbolsByConst.containsKey(const_tag)) {
            // A tag is set up only once. Later calls return the same symbol unchanged.
            return (AdcPersistSymTag) symbolsByConst.get(const_tag);
        }
        
        // look up the symbol for the const tag name
        AdcPersistSymTag symbol =
          getSymbolTag(const_tag.getTagName()); 
        
        // setup initial value for symbol, using a default
        // value when the const tag has none
        AdcDataType const_value = const_tag.getConstValue();
        // A tag's own value is kept. Without one, bit tags get false and string tags an empty
        // string of the symbol's data size. Every other tag gets a 0.0 float, which puts it under
        // CONSTF32.
        if (const_value != null) {}
        else if (TagUtils.isBitTag(const_tag)) {
            const_value = new AdcBoolean(false);
        } else if (TagUtils.isStringTag(const_tag)) {
            const_value = new AdcString(symbol.getDataSize(), "");
        } else {
            const_value = new AdcFloat32(0.0f);
        }
        symbol.setInitValue(const_value);
        
        // associate the retrieved symbol with the specified
        // const tag and then look to see if it's been newly 
        // allocated. If so, then start tracking it in order 
        // to perform the layout for const memory.
        symbolsByConst.put(const_tag, symbol); 
        // New symbols wait in sizes to be numbered by layoutSymbols. Existing ones keep their
        // number and are remembered in originalTags for the deferred rename.
        if (symbol.isNew()) {
            sizes.put(symbol, const_tag);
        } else {
            originalTags.put(symbol, const_tag);
        }
        
        // update the prefix name of the symbol
        onTagReleased(symbol);
        return symbol;
    }
    
    /** Updates the prefix name so that the symbol appears in the correct
      * collection of symbols that belong to this allocator (if applicable).
      */
    @Override
    public final void onTagReleased(AdcPersistSymTag symbol) {

        // determine the prefix necessary for symbol
        // based on the data type of the initialization
        // value for the tag represented by the symbol
        String prefix = "CONSTS32";
        // Booleans, floats and strings pick their own prefix; any other value type stays CONSTS32.
        AdcDataType initial_value = symbol.getInitValue(); 
        if (initial_value instanceof AdcBoolean) {
            prefix = "CONSTC";
        } else if (initial_value instanceof AdcFloat32) {
            prefix = "CONSTF32";
        } else if (initial_value instanceof AdcString) {
            prefix = "CONSTSTR";
        }
        
        // check if the symbol has been assigned yet... if it
        // hasn't then simply set the name of the symbol
        if (symbol.getPrefix().length() == 0) {
            // A symbol without a prefix needs no re-keying and no rename.
            symbol.setPrefix(prefix); 
            return;
        }
        
        // re-key the new symbol under its changed prefix
        if (symbol.isNew()) {
            // The entry is taken out before the prefix changes and put back after, so sizes holds
            // the symbol as it now is.
            Object data = sizes.remove(symbol);
            symbol.setPrefix(prefix);
            sizes.put(symbol, data);
            return;
        }
        
        // queue transaction for later execution
        AdcCompiler.addTask(
          new RenameTagEdit(
                compiler, symbol, originalTags, prefix));
    }
    
    /** Allocates numbers for the new const symbols and builds the
      * memory blocks (sizes and big-endian words of the initial
      * values) for all const symbols.
      */
    public final void layoutSymbols() {
        
        // create a map of all free blocks for const
        // variables so that gaps can be filled
        HashMap free_blocks = buildSizeMap();
        
        Iterator i = sizes.keySet().iterator();
        while (i.hasNext()) {
            AdcPersistSymTag symbol = (AdcPersistSymTag) i.next();  
            AdcConstTag const_tag = (AdcConstTag) sizes.get(symbol);
            String prefix = symbol.getPrefix();
            
            // a constant without its symbol's name (read from a task file, or
            // made from an "=500" name) keeps an existing symbol of its value
            // that no other constant of this compile has taken
            AdcPersistSymTag kept = null;
            Iterator j = project.getSymbolTagsByPrefix(prefix).iterator();
            while (kept == null && j.hasNext()) {
                kept = (AdcPersistSymTag) j.next();
                if (originalTags.containsKey(kept) || sizes.containsKey(kept)
                  || kept.getDataSize() != symbol.getDataSize()
                  || !symbol.getInitValue().equals(kept.getInitValue())) {
                    kept = null;
                }
            }
            if (kept != null) {
                symbol.setNumber(kept.getNumber());
                const_tag.setTagName(kept.getName());
                originalTags.put(kept, const_tag);
                continue;
            }
            // The number comes from allocateFromGaps using free_blocks. The last argument is true
            // only for CONSTS32 and CONSTF32 symbols.
            int number = allocateFromGaps(prefix, 
              symbol.getDataSize(), free_blocks, 
              prefix.equals("CONSTS32") || 
              prefix.equals("CONSTF32"));
            symbol.setNumber(number);
            
            // queue the symbol rename
            AdcCompiler.addTask(new RenameSymbolTagEdit(compiler, 
              symbol, const_tag)); 
        }
        
        // create word mappings by number for the symbols
        // of the const part of the dataview table
        blockSizes.clear(); blockWords.clear();
        // The comparator orders symbols by number; symbols it reports as equal are kept only once
        // by the TreeSet.
        TreeSet sorted_symbols = new TreeSet(new PersistSymTagNumberComparator(this));
        AdcPersistSymTag lastSymbol = null;
        // The HashSet compares arrays by identity, so the shared prefix array makes this loop run
        // once.
        Iterator symbol_groups = new HashSet(namedGroups.values()).iterator();
        while (symbol_groups.hasNext()) {
            String[] group_prefixes = (String[]) symbol_groups.next();
            
            // sort out all the symbols by number (in order
            // to handle the block organization of const vars)
            sorted_symbols.clear();
            for (int j = 0; j < group_prefixes.length; j++) {
                sorted_symbols.addAll(project.getSymbolTagsByPrefix(
                  group_prefixes[j])); 
            }
            
            // setup for processing each sorted symbol
            // by creating memory blocks by blockNum, 
            // blockSize, and word contents
            Vector words = new Vector();
            long eachNumber, blockNumber;
            // Block keys are absolute: the group's start number plus each symbol's number.
            blockNumber = ((Long) this.prefixNumbers.get(
              group_prefixes[0])).longValue();  
            long blockEndKey;
            long blockStartKey;
            int blockSize = 0, word = 0, wordOffset = 0;
            
            // check that we have some symbols to look up
            // otherwise this loop doesn't even run
            if (!sorted_symbols.isEmpty()) {                
                
                // setup initial values
                lastSymbol = (AdcPersistSymTag) sorted_symbols.first();               
                // The first symbol opens the first block, so the gap test below never fires for
                // it.
                blockEndKey = blockNumber + lastSymbol.getNumber();
                blockStartKey = blockEndKey;
                blockEndKey += lastSymbol.getDataSize();
                
                // observe each symbol and its number offset
                // from the start of the block (blockNumber)
                i = sorted_symbols.iterator();
                while (i.hasNext()) {
                    
                    lastSymbol = (AdcPersistSymTag) i.next();                
                    eachNumber = blockNumber + lastSymbol.getNumber();
                    
                    // a gap after the previous symbol closes the
                    // current block and starts a new one
                    if (eachNumber > blockEndKey) {
                        // A part-filled word is flushed before its block is closed. The next block
                        // starts at blockSize 0, so its bytes begin a fresh word.
                        if (wordOffset != 0) {
                            words.add(new Integer(word));
                        }
                        blockWords.put(new Long(blockStartKey), words);
                        blockSizes.put(new Long(blockStartKey), 
                          new Integer(blockSize));
                        words = new Vector();
                        word = 0;
                        blockStartKey = eachNumber;
                        blockSize = 0;
                    }

                    // encode the initial value bytes of the symbol
                    // into big-endian words, padding with zeroes
                    byte[] value_bytes = lastSymbol.getInitValue().toBytes();  
                    // Only symbolSize bytes are written, so a longer value is cut off.
                    int symbolSize = lastSymbol.getDataSize();

                    for (int j = 0; j < symbolSize; j++) {
                        
                        // wordOffset is the position after this byte within its word, counted from
                        // the block start. Offsets 1, 2, 3 and 0 shift by 24, 16, 8 and 0 bits, so
                        // bytes 12 34 56 78 give the word 0x12345678.
                        wordOffset = (blockSize + j + 1) % 4; 
                        byte b = (byte) 0x00;
                        if (j < value_bytes.length) {
                            b = value_bytes[j];
                        }
                        word = word | ((b & 0xFF) << (((wordOffset == 0) ? 0 : 
                                  (4 - wordOffset)) << 3));  // integer byte * 8;
                        
                        // a completed word is saved and reset
                        if (0 == wordOffset) {
                            words.add(new Integer(word)); 
                            word = 0;
                        }
                    }
                    
                    // advance the block size and block end
                    blockSize+= symbolSize;
                    // The next symbol is compared against this end to detect a gap.
                    blockEndKey = eachNumber + symbolSize;
                }
                
                // save the last (partial) word and the last block
                if (wordOffset != 0) {
                    words.add(new Integer(word));
                }
                blockWords.put(new Long(blockStartKey), words); 
                blockSizes.put(new Long(blockStartKey), 
                  new Integer(blockSize)); 
            }
        }
        
        // the next number follows the end of the last symbol
        // processed; without symbols it is the base number
        long newBlockNum;
        // lastSymbol is the highest-numbered symbol of the last non-empty group. Example: a symbol
        // numbered 8 with data size 4 makes the next number the base plus 12.
        if (lastSymbol == null) {
            newBlockNum = baseAddress;
        } else {
            newBlockNum = 
              ((Long) prefixNumbers.get(lastSymbol.getPrefix())).longValue()
              + lastSymbol.getNumber() + lastSymbol.getDataSize(); 
        }
        setEndAddress(newBlockNum);
    }
    
    /** Returns a numerical type code for the specified symbol.
      *
      * @return a numerical type code for the specified symbol.
      */
    @Override
    public final int computeTypeMask(AdcPersistSymTag symbol) {
        // CONSTS32 and any other prefix fall through to the code of the initial value's data type.
        String symbol_prefix = symbol.getPrefix();
        if (symbol_prefix.equals("CONSTC")) {
            return 0x0000000E;
        } else if (symbol_prefix.equals("CONSTF32")) {
            return 0x0000003F;
        } else if (symbol_prefix.equals("CONSTSTR")) {
            return 0x00000071;
        }
        return TagUtils.getDataTypeCode(symbol.getInitValue());
    }
    
    /** Returns the block size map (each key being a Long wrapper object).
      * This mapping contains the block sizes for contiguous 
      * numeric ranges in consts memory space.
      *
      * @return the block size map (each key being a Long wrapper object).
      */
    public final TreeMap getBlockSizes() {
        // This is the table's own map; layoutSymbols clears and refills it.
        return blockSizes;
    }
    
    /** Returns the words of all blocks. <p>
      *
      * @return the words of all blocks (Vector objects).
      */
    public final Collection getBlockWords() {
        // Values come in ascending block-start order, matching getBlockSizes, and form a live view
        // of the map.
        return blockWords.values();
    }
    
    /** Processes the symbols of all const prefixes. */
    @Override
    public final void prepare() {
        // constPrefixes holds the same four names as the defaults.
        printSymbols(constPrefixes);
    }
}
