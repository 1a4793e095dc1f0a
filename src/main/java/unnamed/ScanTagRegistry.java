/*
 * Allocates scan symbol tags for five prefixes that all share one address block, which starts at
 * baseAddress and whose size limit is read from the SCAN_WORD_MAX_MEM_SIZE setting. During
 * compilation, resolveConstTag and resolveScanTag hand out tags. The first time a tag is seen,
 * they give it a prefix and data size and record it in sizes. resolveScanTag also remembers alias
 * keys and the CALL context of each use. Later, generate assigns each recorded tag a number from
 * the free gaps. It then queues compiler edits that rename the tags, attach scan tag names to
 * instructions and CALLs, and apply the aliases. All resolve calls must therefore come before
 * generate.
 */
package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.instruction.AdcInst_CALL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.functionblock.programcontrol.AdcRllStatement_CALL;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public final class ScanTagRegistry extends SymbolAllocator {
  /**
   * Maps the key "instructionName:parameterIndex:tagName" to its tag, so repeated lookups of the
   * same aliased parameter return one tag. The whole map goes to AliasTagNameEdit at the end.
   */
  private HashMap tagsByAlias = new HashMap<>();
  
  /**
   * Maps a tag to a Vector of {CALL instruction or null, instruction, parameter index} arrays, one
   * for each unnamed resolveScanTag call that returned that tag.
   */
  private HashMap callTagsByTag = new HashMap<>();
  
  /**
   * Each instruction added here gets a ScanTagNamesEdit when generate runs.
   */
  private HashSet instructions = new HashSet();
  
  /**
   * Order used only by prepare for printing; it differs from the group list below, where SCANSTR
   * comes second.
   */
  private static String[] scanPrefixes = new String[] { "SCANBOOL", "SCANINT", "SCANFLOAT", "SCANL256", "SCANSTR" };
  
  private static final String[] scanPrefixList = new String[] { "SCANBOOL", "SCANSTR", "SCANINT", "SCANFLOAT", "SCANL256" };
  
  /**
   * Only SCANL256 has a fixed size, 32; every other prefix gets 0.
   */
  private static final HashMap maxSizes;
  
  static {
    (maxSizes = new HashMap<>()).put("SCANL256", new Integer(32));
  }
  
  public ScanTagRegistry(AdcCompiler compiler, long size) {
    super(compiler, size);
    // Every prefix is given the same group array, so all five draw from one address range.
    this.namedGroups.put("SCANBOOL", scanPrefixList);
    this.namedGroups.put("SCANSTR", scanPrefixList);
    this.namedGroups.put("SCANINT", scanPrefixList);
    this.namedGroups.put("SCANFLOAT", scanPrefixList);
    this.namedGroups.put("SCANL256", scanPrefixList);
    long base = this.baseAddress;
    // All five prefixes start numbering at the same base address.
    this.prefixNumbers.put("SCANBOOL", new Long(base));
    this.prefixNumbers.put("SCANSTR", new Long(base));
    this.prefixNumbers.put("SCANINT", new Long(base));
    this.prefixNumbers.put("SCANFLOAT", new Long(base));
    this.prefixNumbers.put("SCANL256", new Long(base));
    AdcCompiler compiler1 = compiler, compiler2 = compiler;
    // Integer.decode accepts decimal, 0x hex or leading-0 octal text; a malformed setting throws
    // NumberFormatException.
    int intValue = Integer.decode(AdcCompiler.lookupSetting(compiler.settings, "SCAN_WORD_MAX_MEM_SIZE")).intValue();
    this.sizeLimits.put("SCANBOOL", new Integer(intValue));
    this.sizeLimits.put("SCANSTR", new Integer(intValue));
    this.sizeLimits.put("SCANINT", new Integer(intValue));
    this.sizeLimits.put("SCANFLOAT", new Integer(intValue));
    this.sizeLimits.put("SCANL256", new Integer(intValue));
    // The range ends at base plus the limit: with base 1000 and a limit of 512, the end is 1512.
    setEndAddress(base + intValue);
  }
  
  public static int getMaxSize(String prefix) {
    Integer integer;
    if ((integer = (Integer)maxSizes.get(prefix)) == null)
      return 0; 
    return integer.intValue();
  }
  
  @Override
  public final int computeTypeMask(AdcPersistSymTag symbolTag) {
    if (symbolTag.getPrefix().equals("SCANBOOL"))
      return 13; 
    if (symbolTag.getPrefix().equals("SCANSTR"))
      return 113; 
    if (symbolTag.getPrefix().equals("SCANFLOAT"))
      return 63; 
    return 43;
  }
  
  public final void addInstruction(AdcInstruction instruction) {
    this.instructions.add(instruction);
  }
  
  public final AdcPersistSymTag resolveConstTag(AdcConstTag constTag, boolean typeMasked) {
    String tagName = constTag.getTagName();
    AdcPersistSymTag symbolTag2;
    // Only names starting with "SCAN" are looked up by name; any other name, or null, is passed on
    // as null. An empty prefix marks a tag that has not been typed yet. Such a tag gets data size
    // 0 and a prefix chosen by testing, in order: bit, then 32-bit float, then string, else
    // SCANINT.
    if ((symbolTag2 = super.getSymbolTag((tagName == null || !tagName.startsWith("SCAN")) ? null : tagName)).getPrefix().length() == 0) {
      symbolTag2.setDataSize(0);
      symbolTag2.setPrefix(TagUtils.isBitTag(constTag) ? "SCANBOOL" : (TagUtils.isFloat32Type(constTag.getDataType()) ? "SCANFLOAT" : (TagUtils.isStringTag(constTag) ? "SCANSTR" : "SCANINT")));
      // The constant tag is stored as the value, so generate can pass it to the rename edit.
      this.sizes.put(symbolTag2, constTag);
    } 
    // This is set on every call, so the last caller decides the flag.
    symbolTag2.setTypeMasked(typeMasked);
    return symbolTag2;
  }
  
  public final AdcPersistSymTag resolveScanTag(AdcInstruction parent, int parameterIndex, String prefix, String tagName, AdcRllStatement_CALL statement) {
    AdcPersistSymTag tag;
    if (tagName != null) {
      String key;
      AdcPersistSymTag adcPersistSymTag;
      // A cache hit returns at once, without touching the prefix or the typeMasked flag.
      if ((adcPersistSymTag = (AdcPersistSymTag)this.tagsByAlias.get(key = parent.getInstructionName() + ":" + parameterIndex + ":" + tagName)) != null)
        return adcPersistSymTag; 
      // On the first use of a key, the tag is found through the project's alias lookup for that
      // same key string.
      tag = getSymbolTag(this.project.getTagNameByAlias(key));
      this.tagsByAlias.put(key, tag);
    } else {
      String tagName2 = null;
      Collection scanTagNames = parent.getScanTagNames(parameterIndex);
      AdcInst_CALL callParent = (statement == null) ? null : (AdcInst_CALL)((StatementBase)statement).instruction;
      // Without a CALL statement, both collections are the parent's own list, so the first name in
      // it matches.
      Collection callTagNames = (callParent == null) ? scanTagNames : callParent.getScanTagNames();
      if (scanTagNames != null && callTagNames != null) {
        Iterator iterator = scanTagNames.iterator();
        // Picks the first of the parent's scan names that the CALL also lists. With parent ["A",
        // "B"] and CALL ["B"], the choice is "B". If nothing matches, the name stays null.
        while (iterator.hasNext()) {
          tagName2 = (String)iterator.next();
          if (callTagNames.contains(tagName2))
            break; 
          tagName2 = null;
        } 
      } 
      tag = super.getSymbolTag(tagName2);
      // If the tag returned has a different name from the one chosen, the chosen name is removed
      // from the parent's list and, when there is a CALL, from the CALL's list as well.
      if (tagName2 != null && !tag.getName().equals(tagName2)) {
        scanTagNames.remove(tagName2);
        if (callParent != null)
          callTagNames.remove(tagName2); 
      } 
      Vector vector;
      if ((vector = (Vector)this.callTagsByTag.get(tag)) == null) {
        vector = new Vector();
        this.callTagsByTag.put(tag, vector);
      } 
      vector.add(new Object[] { callParent, parent, new Integer(parameterIndex) });
    } 
    // On first typing, the size comes from maxSizes (32 for SCANL256, otherwise 0) and the prefix
    // from the argument. Recording null in sizes means the rename edit gets no constant tag.
    if (tag.getPrefix().length() == 0) {
      Integer integer;
      tag.setDataSize(((integer = (Integer)maxSizes.get(prefix)) == null) ? 0 : integer.intValue());
      tag.setPrefix(prefix);
      this.sizes.put(tag, null);
    } 
    // Both the named and the unnamed path clear the flag, except on a cache hit.
    tag.setTypeMasked(false);
    return tag;
  }
  
  public final void generate(Set usedTagNames) {
    for (Iterator iterator = this.instructions.iterator(); iterator.hasNext();)
      AdcCompiler.addTask(new ScanTagNamesEdit(this.compiler, (AdcInstruction)iterator.next(), usedTagNames)); 
    HashMap map = buildSizeMap();
    HashMap constTags;
    for (Iterator iterator1 = (constTags = this.sizes).keySet().iterator(); iterator1.hasNext(); ) {
      AdcPersistSymTag tag = (AdcPersistSymTag)iterator1.next();
      AdcPersistSymTag tag1;
      // Each tag in sizes is numbered from the gaps in the shared range, according to its prefix
      // and data size. Numbers are handed out in HashMap iteration order, which is not insertion
      // order.
      int number = allocateFromGaps((tag1 = tag).getPrefix(), tag1.getDataSize(), map, true);
      tag1.setNumber(number);
      AdcCompiler.addTask(new RenameSymbolTagEdit(this.compiler, tag1, (AdcConstTag)constTags.get(tag1)));
    } 
    // Each recorded use becomes one AddScanTagAction that carries the tag's name as it stands at
    // this point.
    for (AdcPersistSymTag tag : (Set<AdcPersistSymTag>)this.callTagsByTag.keySet()) {
      AdcPersistSymTag persistTag;
      String tagName = (persistTag = tag).getName();
      for (Object[] objectArray : (Vector<Object[]>)this.callTagsByTag.get(persistTag)) {
        Object[] array = objectArray;
        AdcCompiler.addTask(new AddScanTagAction(this.compiler, (AdcInst_CALL)array[0], (AdcInstruction)array[1], (Integer)array[2], tagName));
      } 
    } 
    // The alias edit is queued last, after the renames and additions.
    AdcCompiler.addTask(new AliasTagNameEdit(this.compiler, this.tagsByAlias));
  }
  
  @Override
  public final void prepare() {
    // Prints the symbols in the scanPrefixes order.
    printSymbols(scanPrefixes);
  }
}
