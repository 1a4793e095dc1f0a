/*
 * Holds one compiled RLL statement together with the lower-level statements it emits, and turns
 * data operands into compile operands. A statement is built against an AdcCompiler, registers
 * itself as the compiler's current statement and keeps a copy of the compiler's counters.
 * resolveOperandFull resolves a tag through the compiler's memory layout and picks an operand kind
 * for constants, local tags, array elements and plain tags. Array access appends setup code to
 * statements and may queue a PUTARYELEM or forced-value copies in pendingStatements. Callers later
 * size, write and print both lists, statements before pending ones.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcString;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.AdcRllStatement_COPYBYTE;
import com.renlalio.core.compile.statement.AdcRllStatement_COPYSTRINGDATA;
import com.renlalio.core.compile.statement.AdcRllStatement_COPYWORD;
import com.renlalio.core.compile.statement.AdcRllStatement_PUTARYELEM;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

// Base class of compiled RLL statements
public abstract class RllStatement {
  public String name;
  public AdcCompiler compiler;
  /**
   * Array element blocks that this statement created; resolveOperandFull adds each new block here.
   */
  private Vector arrayBlocks;
  /**
   * Statements emitted ahead of this statement's own code, such as array element setup;
   * absorbChild, countWords and the write and append methods read them.
   */
  public Vector statements;
  /**
   * Statements queued to follow, such as PUTARYELEM for array writes and copies of forced values.
   */
  private Vector pendingStatements;
  public String stageName;
  /**
   * Copy of the compiler's counters taken at construction; resetCounters zeroes only this copy.
   */
  public int[] counters;
  private int depth;
  public int tagCount;
  /**
   * Starts true in both constructors; while it is false, resolveOperandFull rejects local tags and
   * array elements whose indices are not constants.
   */
  public boolean flagged;
  /**
   * Operand that array blocks use when emitting code; it is replaced by an empty operand when it
   * refers to the array being resolved.
   */
  public AdcRllOperand currentOperand;

  /**
   * For statements made without a compiler or name (AbstractComponentBase); only the lists are set.
   */
  protected RllStatement() {
    arrayBlocks = new Vector();
    statements = new Vector();
    pendingStatements = new Vector();
    flagged = true;
  }

  public RllStatement(final AdcCompiler adccompiler, final String s) {
    name = null;
    compiler = null;
    arrayBlocks = new Vector();
    statements = new Vector();
    pendingStatements = new Vector();
    tagCount = 0;
    flagged = true;
    currentOperand = null;
    compiler = adccompiler;
    name = s;
    // Registers this statement as the compiler's current one.
    adccompiler.currentStatement = this;
    stageName = adccompiler.stageName;
    // Cloned so that later counter changes in the compiler do not move this statement's recorded
    // position.
    counters = adccompiler.getCounters().clone();
    currentOperand = compiler.newEmptyOperand();
  }

  public final TagOperand resolveOperandDefault(final AdcDataOperand data) {
    // flags 2 queues a PUTARYELEM where one is needed but adds no forced-value copies; constants
    // come back as ConstTagOperand or ConstantStringTag, and string arrays as ArrayElementTag.
    return resolveOperandFull(data, 2, false, false);
  }

  public final TagOperand resolveOperandUnchecked(final AdcDataOperand data, final int flags) {
    // With both booleans true, string constants take the numeric path (ConstTagStatement) and
    // string arrays get a plain ArrayElementOperand.
    return resolveOperandFull(data, flags, true, true);
  }

  /**
   * Like resolveOperandUnchecked but with skipArrayCheck false: numeric constants become
   * ConstTagStatement and string constants ConstTagBlock.
   */
  public final TagOperand resolveOperand(final AdcDataOperand data, final int flag) {
    final boolean flag2 = true;
    final boolean flag3 = false;
    final RllStatement rllStatement = this;
    final AdcDataOperand data2 = data;
    final int n = flag;
    final boolean b = flag2;
    final boolean b2 = flag3;
    return rllStatement.resolveOperandFull(data2, n, b, b2);
  }

  // builds the compile operand for a data operand
  private TagOperand resolveOperandFull(final AdcDataOperand adcDataOperand, final int flags, final boolean newArray, final boolean skipArrayCheck) {
    // A null operand fails with NULL_TAG before any lookup.
    if (adcDataOperand == null) {
      throw new CompilerException("NULL_TAG");
    }

    if (!flagged) {
      // local tags are rejected and array indices must be constants
      final AdcDataOperand adcdataoperand = adcDataOperand;
      final AdcCompiler adccompiler = compiler;
      boolean result = true;
      final AdcDataOperand adcdataoperand2 = adcdataoperand;
      final AdcCompiler adccompiler2 = adccompiler;
      if (adcdataoperand2 != null) {
        final AdcDataOperand adcdataoperand3 = adcdataoperand2;
        final AdcCompiler adccompiler3 = adccompiler2;
        // Resolved separately from the main lookup below and used only for this check.
        final AdcAbstractTag resolveTag = adccompiler2.memoryLayout.resolveObject(adcdataoperand3.getData());
        result = !(resolveTag instanceof AdcLocalTag);
        if (result && resolveTag instanceof AdcArrayTag) {
          final AdcArrayTag adcarraytag = (AdcArrayTag)resolveTag;
          final AdcDataOperand rowTagRef = adcarraytag.getRowTagRef();
          final AdcDataOperand adcDataOperand4 = adcarraytag.getColTagRef();
          // The row index may be null or constant, and the column index must be constant; for
          // example a[2, i] fails because i is a tag.
          result = (((rowTagRef == null || rowTagRef.getData() instanceof AdcConstTag)) && adcDataOperand4.getData() instanceof AdcConstTag);
        }
        if (!result) {
          // A local tag raises the same INDEX_NOT_CONST error as a variable index.
          throw new CompilerException("INDEX_NOT_CONST", resolveTag.getTagName());
        }
      }
    }

    // resolved tag
    final AdcAbstractTag adcabstracttag = compiler.memoryLayout.resolveObject(adcDataOperand.getData());
    // Operand around the resolved tag, used for local tags and plain tag operands.
    final AdcDataOperand dataOperand = new AdcDataOperand(0, adcabstracttag);

    // handle const tags
    if (adcabstracttag instanceof AdcConstTag) {
      if (!(((AdcConstTag)adcabstracttag).getConstValue() instanceof AdcString) || skipArrayCheck) {
        // handle numeric constants
        if (newArray) {
          return new ConstTagStatement(compiler, (AdcConstTag)adcabstracttag);
        }
        return new ConstTagOperand(compiler, (AdcConstTag)adcabstracttag);
      }
      // handle string constants
      if (newArray) {
        return new ConstTagBlock(compiler, (AdcConstTag)adcabstracttag);
      }
      return new ConstantStringTag(compiler, (AdcConstTag)adcabstracttag);
    } else if (adcabstracttag instanceof AdcLocalTag) {
      // handle local tag
      return resolveLocal(dataOperand);
    } else {
      // queue copies of forced values unless a matching statement is already pending
      if (flags == 1) {
        // For an array element, the name looked up is that of the array it indexes; any other tag
        // kind leaves the name null.
        String tag_name = null;
        if (adcabstracttag instanceof AdcTag) {
          tag_name = adcabstracttag.getTagName();
        } else if (adcabstracttag instanceof AdcArrayTag) {
          tag_name = ((AdcAbstractTag)((AdcArrayTag)adcabstracttag).getArrayTagRef().getData()).getTagName();
        }
        final Vector value = (Vector)compiler.forceEntries.get(tag_name);
        if (value != null) {
          // Only the first entry's force tag is compared against pending ConvertInstructions.
          final AdcAbstractTag tag = ((ForceEntryContext)value.firstElement()).forceEntry.getForceTag();
          Object o = pendingStatements.iterator();
          boolean b4;
          // Walks pendingStatements and stops without adding anything at the first
          // ConvertInstruction whose extra operand names the force tag. If the walk ends without
          // such a match, one copy per force entry is appended: COPYBYTE for booleans,
          // COPYSTRINGDATA for strings, COPYWORD otherwise.
          do {
            if (!((Iterator)o).hasNext()) {
              o = value.iterator();
              while (((Iterator)o).hasNext()) {
                final ForceEntryContext obj = ((Iterator<ForceEntryContext>)o).next();
                pendingStatements.add(obj.forceEntry.isBoolean() ? new AdcRllStatement_COPYBYTE(obj.compiler, obj.forceFlag, obj.forceValue, obj.tagHandler) : (obj.forceEntry.isString() ? new AdcRllStatement_COPYSTRINGDATA(obj.compiler, obj.forceFlag, obj.forceValue, obj.tagHandler) : new AdcRllStatement_COPYWORD(obj.compiler, obj.forceFlag, obj.forceValue, obj.tagHandler)));
              }
              break;
            }
            final RllStatement f = ((Iterator<RllStatement>)o).next();
            if (f instanceof ConvertInstruction) {
              b4 = ((ConvertInstruction)f).extraOperand.getTag().getTagName().equals(tag.getTagName());
            } else {
              b4 = false;
            }
          } while (!b4);
        }
      }
      // handle array tags
      if (adcabstracttag instanceof AdcArrayTag) {
        final AdcArrayTag arrayTag = (AdcArrayTag)adcabstracttag;
        // find existing array blocks
        final ArrayElementOperand arrayElementOperand = findArrayElement(arrayTag, statements);
        final ArrayElementOperand arrayElementOperand2 = findArrayElement(arrayTag, pendingStatements);
        ArrayElementOperand arrayBlock;
        if (arrayElementOperand == null) {
          if (arrayElementOperand2 == null) {
            // create a new array block
            final int nextRowId = compiler.nextRowId();
            final int nextColId = compiler.nextColId();
            // check if this is a string
            final boolean isStringTag = TagUtils.isStringTag((AdcAbstractTag)arrayTag.getArrayTagRef().getData());
            if (!isStringTag || skipArrayCheck) {
              // isFlagged returns false in this class, so isLocal stays false unless a subclass
              // overrides it.
              final boolean isLocal = TagUtils.isBitTag(arrayTag) && isFlagged();
              arrayBlock = new ArrayElementOperand(compiler, arrayTag, nextRowId, nextColId, isLocal);
            } else {
              arrayBlock = new ArrayElementTag(compiler, arrayTag, nextRowId, nextColId);
            }
            arrayBlocks.add(arrayBlock);
          } else {
            arrayBlock = arrayElementOperand2;
          }
        } else {
          arrayBlock = arrayElementOperand;
        }
        // drop a current operand that refers to this array
        if (currentOperand instanceof ConstantOperand) {
          final AdcAbstractTag tag2 = currentOperand.getDataOperand().getTag();
          if (tag2 == arrayTag) {
            currentOperand = compiler.newEmptyOperand();
          }
        }
        // emit the block's statements unless they are already present
        if (arrayElementOperand == null) {
          // Setup code goes into statements, so it is written before this statement's own code.
          arrayBlock.emitStatement(compiler, currentOperand, statements);
        }
        // queue a PUTARYELEM for non-const indices unless the block is already pending
        if (flags != 0 && arrayElementOperand2 == null) {
          if (!arrayBlock.isConstIndex() && arrayBlock.directAccess) {
            pendingStatements.add(new AdcRllStatement_PUTARYELEM(compiler, currentOperand, arrayBlock, arrayBlock.baseRow, arrayBlock.baseCol));
          }
        }
        return arrayBlock;
      } else if (TagUtils.isArrayTag(adcabstracttag)) {
        if (!skipArrayCheck) {
          return new CompiledDataOperand(compiler, dataOperand);
        }
        return new TagOperand(compiler, dataOperand);
      } else if (TagUtils.isStringTag(adcabstracttag) && !skipArrayCheck) {
        return new TagOperand(compiler, dataOperand);
      } else {
        return new TagOperand(compiler, dataOperand);
      }
    }
  }

  // returns existing array block for the specified tag
  private static ArrayElementOperand findArrayElement(final AdcArrayTag adcarraytag, final Vector vector) {
    // Matches by tag name and checks only AbstractOperandInstruction entries; the first match
    // wins.
    for (final RllStatement f : (Vector<RllStatement>)vector) {
      if (f instanceof AbstractOperandInstruction) {
        AbstractOperandInstruction abstractOperandInstruction = (AbstractOperandInstruction)f;
        if (abstractOperandInstruction.target.getTag().getTagName().equals(adcarraytag.getTagName())) {
          return abstractOperandInstruction.target;
        }
      }
    }
    return null;
  }

  // wraps a local tag and records the reference in the current subtask
  public final CompilerEditWrapper resolveLocal(final AdcDataOperand adcdataoperand) {
    final AdcLocalTag wrappedTag = (AdcLocalTag)adcdataoperand.getData();
    // Local tag references are tracked per current subtask.
    final TaskDataModel subtask = compiler.subtaskTable.getCurrentSubtask();
    final String tagName = wrappedTag.getTagName();
    final AdcLocalTag localTag = (AdcLocalTag)subtask.localTags.findTag(tagName);
    // look up the entry for this tag name
    final LocalTagEntry entry = (LocalTagEntry)subtask.tagsByName.get(tagName);
    LocalTagEntry editContext;
    // On first reference, registers an entry and starts the count at 0, so the increment below
    // makes it 1.
    if (entry == null) {
      // add tag to subtask local tags
      editContext = new LocalTagEntry(compiler, wrappedTag);
      subtask.tagsByName.put(tagName, editContext);
      subtask.tagsById.put(localTag, new Integer(0));
    } else {
      editContext = entry;
    }
    // ref count on local tag
    final Integer n = (Integer)subtask.tagsById.get(localTag);
    subtask.tagsById.put(localTag, new Integer(n + 1));
    final CompilerEditWrapper compilerEditWrapper = new CompilerEditWrapper(compiler, editContext);
    // create full string version of context
    final int[] counters = compiler.getCounters();
    // Context string from the counters; for example {12, 0} gives 12 and {12, 3} gives 12.3.
    final String adcprog = "" + counters[0] + ((counters[1] == 0) ? "" : ("." + counters[1]));
    // remember where the tag is referenced
    compilerEditWrapper.wrappedEdit.refsByIndex.put(wrappedTag, adcprog);

    return compilerEditWrapper;
  }

  protected final AdcRllOperand combineOperands(final AdcRllOperand adcRllOperand, final AdcRllOperand adcRllOperand2) {
    // Any code the combination emits goes into this statement's statements list.
    return adcRllOperand.applyNot(compiler, adcRllOperand2, statements);
  }

  public String getName2() {
    return name;
  }

  public final CommandCodeMap getTagRegistry() {
    return compiler.commandCodeMap;
  }

  public final SubtaskTable getStringRegistry() {
    return compiler.subtaskTable;
  }

  public final void absorbChild(final RllStatement adcRllStatement) {
    // Moves the child's entries after this statement's own and clears the child, so nothing is
    // counted or written twice.
    statements.addAll(adcRllStatement.statements);
    adcRllStatement.statements.clear();
    pendingStatements.addAll(adcRllStatement.pendingStatements);
    adcRllStatement.pendingStatements.clear();
  }

  /**
   * Sums countSize over statements, then pending statements; the result is 0 when both lists are
   * empty.
   */
  public final int countWords() {
    int n = 0;
    final Vector[] array = { statements, pendingStatements };
    for (int i = 0; i < array.length; ++i) {
      final Iterator iterator = array[i].iterator();
      while (iterator.hasNext()) {
        n += ((RllStatement)iterator.next()).countSize();
      }
    }
    return n;
  }

  private static void writeElements(final IntWordList buffer, final Vector vector) {
    for (final RllStatement f : (Vector<RllStatement>)vector) {
      f.write(buffer);
    }
  }

  public final void writeStatementsList(final IntWordList buffer) {
    writeElements(buffer, statements);
  }

  public final void writePendingStatements(final IntWordList buffer) {
    writeElements(buffer, pendingStatements);
  }

  private static void appendAll(final StringBuffer sb, final Vector vector) {
    for (final RllStatement f : (Vector<RllStatement>)vector) {
      final StringBuffer sb2 = sb;
      final String string = f.toString();
      sb2.append(string);
    }
  }

  public final void appendStatements(final StringBuffer sb) {
    appendAll(sb, statements);
  }

  public final void appendPendingStatements(final StringBuffer sb) {
    appendAll(sb, pendingStatements);
  }

  public final void checkNullTag(final boolean condition) {
    final boolean flag = condition;
    final boolean b = flag;
    if (flag) {
      throw new CompilerException("NULL_TAG");
    }
  }

  public static Object invokeMethod(final String fname, final Object instance, final Object[] data) {
    // The parameter-type array is empty, so only a public no-argument method named fname matches,
    // and it is invoked with no arguments.
    final Class[] a = new Class[0];
    for (int i = 0; i < a.length; ++i) {
      a[i] = data[i].getClass();
    }
    final Method findMethod = findMethod(instance.getClass(), fname, a);
    final Method method = findMethod;
    final Object instance2 = instance;
    final Object[] array = null;
    return invokeReflective(method, instance2, array);
  }

  // looks up a public method of the class
  private static Method findMethod(final Class clazz, final String obj, final Class[] array) {
    try {
      return clazz.getMethod(obj, array);
    } catch (Exception e) {
      final String name = clazz.getName();
      // Short form for the error message; for example class a.b.Foo and method bar give Foo.bar.
      final String string = name.substring(name.lastIndexOf(".") + 1) + "." + obj;
      throw new CompilerException("INTERNAL_ERR_METHOD", string, e);
    }
  }

  // invokes the method, rethrowing CompilerExceptions raised by the target
  private static Object invokeReflective(final Method m, final Object o, final Object[] args) {
    try {
      return m.invoke(o, args);
    } catch (InvocationTargetException ex) {
      final Throwable e = (Throwable)ex;
      final Throwable cause = ((InvocationTargetException)e).getCause();
      // CompilerExceptions from the target pass through unchanged so that their own message
      // survives; any other cause is wrapped.
      if (cause instanceof CompilerException) {
        throw (CompilerException)cause;
      }
      final String name = o.getClass().getName();
      final String string = name.substring(name.lastIndexOf(".") + 1) + "." + m.getName();
      throw new CompilerException("INTERNAL_ERR_METHOD", string, ((InvocationTargetException)e).getCause());
    } catch (NullPointerException e2) {
      final NullPointerException ex2 = e2;
      // This path reports only the method name, without the class.
      throw new CompilerException("INTERNAL_ERR_METHOD", m.getName(), ex2.getCause());
    } catch (Exception e3) {
      final Exception ex4 = e3;
      final String name2 = o.getClass().getName();
      final String string2 = name2.substring(name2.lastIndexOf(".") + 1) + "." + m.getName();
      throw new CompilerException("INTERNAL_ERR_METHOD", string2, ex4);
    }
  }

  public void setDepth(final int n) {
    depth = n;
  }

  public int getDepth() {
    return depth;
  }

  public Vector collectParams(final List list, final Map map) {
    final Vector<Integer> vector = new Vector<Integer>();
    // Both arguments are ignored; the vector holds tagCount only when it is positive and is empty
    // otherwise.
    if (tagCount > 0) {
      vector.add(new Integer(tagCount));
    }
    return vector;
  }

  public final void resetCounters() {
    counters[0] = 0;
    counters[1] = 0;
  }

  /**
   * resolveOperandFull consults this for bit arrays; the base answer is false.
   */
  protected boolean isFlagged() {
    return false;
  }

  /**
   * Words of the statement with everything it holds.
   */
  public int getTotalSize() {
    return countSize();
  }

  /**
   * Words this statement alone takes when written.
   */
  public abstract int countSize();

  public abstract void write(final IntWordList p0);

  @Override
  public abstract String toString();
}
