/*
 * buildBlocks checks each cell against its neighbours with the cursor on it, gathers the column-0
 * start cells, then calls traceRung for each start until a trace returns false. traceRung walks
 * right along a row and records contacts on a link item. A one-to-one connector moves the walk to
 * another row. The walk ends at a non-contact instruction or a branching column, where it reuses
 * or creates a block; a branch column's rows are traced recursively. After tracing, buildBlocks
 * rejects unreached rungs, dead-end blocks, loops found by checkLoopBack and dead cells no trace
 * crossed.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcInst_END;
import com.renlalio.common.model.instruction.AdcInst_NEXT;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.AdcProgramControlContact;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Turns a ladder program into linked blocks. Each rung-start cell opens a block, and traceRung
 * follows every path to the block it ends in. Positions no trace reaches are reported as dead.
 * Each CompilerException is thrown after the cursor is moved to the offending cell.
 */
public final class RungPathResolver extends CompilerProgramHandler
{
  /**
   * Bit sets over element subtypes: a non-instruction cell counts as a contact, coil, branch-open
   * or rung start when bit getSubType() is set in the matching mask.
   */
  private static int contactMask;
  private static int coilMask;
  private static int branchMask;
  private static int startMask;
  /**
   * Cursor (rung index, element index) that apply sets and traceRung advances; getRange reports
   * it, and checkLoopBack points it at a looping block before throwing.
   */
  private int currentRung;
  private int currentElement;
  /**
   * Start block of the trace in progress; END and NEXT are checked against it.
   */
  private RllListInstruction currentBlock;
  /**
   * Start blocks whose trace finished; buildBlocks returns them, and checkLoopBack does not walk
   * through them.
   */
  private Vector resolvedBlocks;
  /**
   * Packed position to the block found there, shared by all traces so a later path joins a block
   * made earlier; multi-rung instructions and branch blocks are registered at each rung they span.
   */
  private HashMap blockByPosition;
  /**
   * Block to packed position, used to place the cursor for a loop error; a branch block keeps the
   * last position put for it.
   */
  private HashMap positionByBlock;
  /**
   * Start-cell position to its start block; start rows sharing a rung number map to the same
   * block.
   */
  private HashMap blockByIndex;
  /**
   * Cells that are a contact and a coil but neither a rung start nor a branch-open; a trace
   * crossing such a cell removes it, and any left fail the build.
   */
  private HashSet deadRungPositions;
  /**
   * Instruction blocks created by traceRung, in creation order; each one is checked for a loop.
   */
  private Vector allBlocks;

  public RungPathResolver(AdcCompiler arg)
  {
    super(arg);
    currentRung = 0;
    currentElement = 0;
    currentBlock = null;
    resolvedBlocks = new Vector();
    blockByPosition = new HashMap();
    positionByBlock = new HashMap();
    blockByIndex = new HashMap();
    deadRungPositions = new HashSet();
    allBlocks = new Vector();
  }

  // Element positions are packed into one Integer as (rung << 16 | element).
  public final Vector buildBlocks(final AdcRllProgram program) {
    this.program = program;
    final int sizeOfRungs = this.program.sizeOfRungs();
    final List<Integer> blockPositions = new ArrayList<>();
    // Local to this loop; the field of the same name is set per trace further down.
    RllListInstruction currentBlock = null;
    // A new block opens only when the rung number differs from the previous start's, so two start
    // rows both numbered 7 share one block; the initial MAX_VALUE lets the first start differ.
    int lastRungNumber = Integer.MAX_VALUE;
    for (int i = 0; i < sizeOfRungs; ++i) {
      final Rung rung = program.getRung(i);
      final int sizeOfRung = rung.getElements().size();
      final int rungNumber = rung.getRungNumber();
      for (int j = 0; j < sizeOfRung; ++j) {
        this.apply(this.program, i, j);
        boolean isBlockStart = false;
        final LadderElement element = this.program.getRung(i).getElement(j);
        if (element != null && !element.isNullInstruction()) {
          boolean isRungStart = false;
          // A rung start is a block start only in column 0; anywhere else it must follow a
          // contact.
          if (isRungStart(element)) {
            isRungStart = true;
            if (j == 0) {
              isBlockStart = true;
            }
            else if (!isContact(this.program.getRung(i).getElement(j - 1))) {
              throw new CompilerException("INCOMPLETE_RUNG");
            }
          }
          if (!isBlockStart) {
            boolean isRungEnd = false;
            // A contact must be followed on its row by a non-null rung start, so a contact cannot
            // end a row.
            if (isContact(element)) {
              isRungEnd = true;
              final Rung subrung = this.program.getRung(i);
              if (j == subrung.sizeOfRung() - 1 || subrung.getElement(j + 1) == null || !isRungStart(subrung.getElement(j + 1))) {
                throw new CompilerException("INCOMPLETE_RUNG");
              }
            }
            boolean isBranchClose = false;
            // A branch-open needs a coil in the row above, in the same column.
            if (isBranchOpen(element)) {
              isBranchClose = true;
              if (i == 0 || !isCoil(this.program.getRung(i - 1).getElement(j))) {
                throw new CompilerException("INCOMPLETE_RUNG");
              }
            }
            boolean isBranchOpen = false;
            // A coil needs a branch-open in the row below, so the last row cannot hold one.
            if (isCoil(element)) {
              isBranchOpen = true;
              if (i == this.program.sizeOfRungs() - 1 || !isBranchOpen(this.program.getRung(i + 1).getElement(j))) {
                throw new CompilerException("INCOMPLETE_RUNG");
              }
            }
            // Here isRungEnd holds the contact test, isBranchClose the branch-open test and
            // isBranchOpen the coil test.
            if (isRungEnd && isBranchOpen && !isRungStart && !isBranchClose) {
              this.deadRungPositions.add(new Integer(i << 16 | j));
            }
          }
        }
        if (isBlockStart) {
          // Packing example: rung 3, element 5 gives 3 << 16 | 5 = 196613, and the shifts and
          // masks below recover 3 and 5.
          final Integer blockPosition = new Integer(i << 16 | j);
          blockPositions.add(blockPosition);
          if (rungNumber != lastRungNumber) {
            currentBlock = new RllListInstruction(program, j);
            currentBlock.setSelected(rung.getDisabled());
            lastRungNumber = rungNumber;
          }
          blockByIndex.put(blockPosition, currentBlock);
        }
      }
    }
    boolean isResolved = true;
    final Iterator<Integer> iterator = blockPositions.iterator();
    // Tracing stops after the first trace that returns false, so later start blocks are neither
    // traced nor returned.
    while (isResolved && iterator.hasNext()) {
      final Integer blockPosition2 = iterator.next();
      this.currentBlock = (RllListInstruction)blockByIndex.get(blockPosition2);
      isResolved = this.traceRung(this.currentBlock, blockPosition2 >> 16 & 0xFFFF, blockPosition2 & 0xFFFF);
      if (isResolved && !this.resolvedBlocks.contains(this.currentBlock)) {
        this.resolvedBlocks.add(this.currentBlock);
      }
    }
    for (final RllListInstruction inst2 : (Collection<RllListInstruction>)blockByPosition.values()) {
      final RllListInstruction blockInstruction = inst2;
      // Target ids left after tracing mean the block was not reached on every rung: MISSING_RUNG
      // if it holds an instruction, INVAL_LOOP_RUNG if not.
      if (!blockInstruction.targetIds.isEmpty()) {
        this.apply(blockInstruction.program, ((Integer)blockInstruction.targetIds.toArray()[0]).intValue(), blockInstruction.level);
        if (blockInstruction.instruction != null) {
          throw new CompilerException("MISSING_RUNG");
        }
        throw new CompilerException("INVAL_LOOP_RUNG");
      }
      else {
        // A block without an instruction that has incoming links but no outgoing link is rejected
        // as INVAL_LOOP_RUNG at its first source id.
        if (blockInstruction.instruction != null || blockInstruction.leftItems.size() <= 0 || blockInstruction.rightItems.size() != 0) {
          continue;
        }
        this.apply(blockInstruction.program, ((Integer)blockInstruction.sourceIds.toArray()[0]).intValue(), blockInstruction.level);
        throw new CompilerException("INVAL_LOOP_RUNG");
      }
    }
    // Loop checks run only after all traces, because traces keep adding links until then.
    for (final RllListInstruction block : (Vector<RllListInstruction>)allBlocks) {
        checkLoopBack(block, new HashSet(), block);
    }
    if (!this.deadRungPositions.isEmpty()) {
      // Only one dead cell is reported, and HashSet order decides which one.
      final Integer deadRungPosition = (Integer)this.deadRungPositions.toArray()[0];
      this.apply(program, deadRungPosition >> 16 & 0xFFFF, deadRungPosition & 0xFFFF);
      throw new CompilerException("INVAL_DEAD_RUNG");
    }
    return this.resolvedBlocks;
  }
  
  /**
   * Follows one path from (rungIndex, elementIndex) and links source to the block where the path
   * ends, through a new RllOperandStatement. The item joins source's right items now and the
   * destination's left items at the end. The result is false only when the path meets END in a
   * block not marked selected.
   */
  private boolean traceRung(final ProgramNode source, final int rungIndex, final int elementIndex) {
    final RllOperandStatement item = new RllOperandStatement(this.program);
    item.sourceA = source;
    source.rightItems.add(item);
    boolean isResolved = true;
    RllListInstruction destination = null;
    this.apply(this.program, rungIndex, elementIndex);
    Rung rungView = this.program.getRung(this.currentRung);
    while (destination == null) {
      LadderElement element;
      // The scan uses rungView, which is swapped whenever the path moves to another row.
      while ((element = rungView.getElement(this.currentElement)).isNextControlElement()) {
        ++this.currentElement;
      }
      if (element.isInstructionElement()) {
        final AdcInstruction instruction = element.getInstruction();
        if (isContact(element)) {
          // Contacts build up on the link item with their position, and the walk continues.
          item.putInstruction(this.currentRung, this.currentElement, instruction);
        }
        else {
          // END in a block not marked selected, that is a rung not disabled, must come straight
          // from the start block, and so must NEXT. A selected block's END goes on as an ordinary
          // instruction.
          if (instruction instanceof AdcInst_END && !this.currentBlock.isSelected()) {
            if (!item.isSameSource(this.currentBlock)) {
              throw new CompilerException("INVAL_END_RUNG");
            }
            isResolved = false;
          }
          else if (instruction instanceof AdcInst_NEXT && !item.isSameSource(this.currentBlock)) {
            throw new CompilerException("INVAL_NEXT_RUNG");
          }
          final Integer currentPosition = new Integer(this.currentRung << 16 | this.currentElement);
          RllListInstruction listInstruction = (RllListInstruction)this.blockByPosition.get(currentPosition);
          // An existing block here means another path already reached this instruction and this
          // path joins it; a NULL instruction is only accepted where some block is already
          // registered.
          if (listInstruction == null && instruction instanceof AdcInst_NULL) {
            throw new CompilerException("REDUNDANT_RUNG");
          }
          if (listInstruction == null) {
            listInstruction = new RllListInstruction(this.program, this.currentElement);
            listInstruction.instruction = instruction;
            listInstruction.index = this.currentRung;
            this.blockByPosition.put(currentPosition, listInstruction);
            this.positionByBlock.put(listInstruction, currentPosition);
            allBlocks.add(listInstruction);
            listInstruction.addId(this.currentRung);
            // Entries after the first give extra rungs as one-based offsets: at rung 4, an entry
            // of 3 registers rung 4 + 3 - 1 = 6.
            final int[] targets = instruction.getRungPlacements();
            for (int targetIndex = 1; targetIndex < targets.length; ++targetIndex) {
              final int targetRung = this.currentRung + targets[targetIndex] - 1;
              this.blockByPosition.put(new Integer(targetRung << 16 | this.currentElement), listInstruction);
              listInstruction.addId(targetRung);
            }
          }
          destination = listInstruction;
        }
      }
      else if ((destination = (RllListInstruction)this.blockByPosition.get(new Integer(this.currentRung << 16 | this.currentElement))) == null) {
        final List[] rightBranches = this.collectBranchRungs(this.currentRung, this.currentElement);
        // With exactly one start row and one contact row the column is a plain connector: the path
        // moves to the contact row and continues, and that cell leaves the dead set.
        if (rightBranches[0].size() == 1 && rightBranches[1].size() == 1) {
            this.currentRung = (Integer)rightBranches[1].get(0);
            rungView = this.program.getRung(this.currentRung);
            this.deadRungPositions.remove(new Integer(this.currentRung << 16 | this.currentElement));
        }
        else {
            // Otherwise a branch block is registered at each start row, and each contact row is
            // traced on from the next column with that block as its source.
            destination = new RllListInstruction(this.program, this.currentElement);
            for (final Integer branchRung : (List<Integer>)rightBranches[0]) {
                final Integer targetPosition = new Integer(branchRung << 16 | this.currentElement);
                this.blockByPosition.put(targetPosition, destination);
                this.positionByBlock.put(destination, targetPosition);
                destination.addId(branchRung);
            }
            // The recursive traces move the cursor, so it is saved here and restored for this
            // path.
            final int currentRung = this.currentRung;
            final int currentElement = this.currentElement;
            for (final Integer sourceRung : (List<Integer>)rightBranches[1]) {
              this.deadRungPositions.remove(new Integer(sourceRung << 16 | currentElement));
              this.traceRung(destination, sourceRung, currentElement + 1);
            }
            this.currentRung = currentRung;
            this.currentElement = currentElement;
        }
      }
      ++this.currentElement;
    }
    item.sourceB = destination;
    destination.targetIds.remove(this.currentRung);
    destination.leftItems.add(item);
    return isResolved;
  }

  /**
   * Classifies one column. It climbs while the cell is a branch-open, then walks down, putting
   * rows whose cell is a rung start in list 0 and rows whose cell is a contact in list 1, and it
   * goes on while the cell is a coil. For example, starting at a coil that is a branch-open on row
   * 3, under a non-branch-open row 2, with row 4 not a coil, the walk classifies rows 2 to 4. One
   * row can be in both lists.
   */
  private List[] collectBranchRungs(final int rungIndex, final int elementIndex) {
    final List[] rungLists = { new ArrayList(), new ArrayList() };
    LadderElement currentElement = this.program.getRung(rungIndex).getElement(elementIndex);
    int currentRung = rungIndex;
    while (isBranchOpen(currentElement)) {
      currentElement = this.program.getRung(--currentRung).getElement(elementIndex);
    }
    while (true) {
      final Integer rungNumber = new Integer(currentRung);
      if (isRungStart(currentElement)) {
        rungLists[0].add(rungNumber);
      }
      if (isContact(currentElement)) {
        rungLists[1].add(rungNumber);
      }
      if (!isCoil(currentElement)) {
        return rungLists;
      }
      currentElement = this.program.getRung(++currentRung).getElement(elementIndex);
    }
  }

  /**
   * Depth-first walk from current over its incoming and outgoing links, following each link at
   * most once per call from buildBlocks. Reaching source again moves the cursor to source's
   * position and throws. Blocks in resolvedBlocks end that branch of the walk, so a path through a
   * start block is not a loop.
   */
  private void checkLoopBack(final ProgramNode source, final Set visited, final ProgramNode current) {
    final List traversable = new ArrayList(current.getLeftItems());
    traversable.addAll(current.getRightItems());
    for (final ProgramLink link : (List<ProgramLink>)traversable) {
      if (!visited.contains(link)) {
        visited.add(link);
        ProgramNode otherEnd;
        // otherEnd is whichever end of the link is not current.
        if ((otherEnd = link.sourceA) == current) {
          otherEnd = link.sourceB;
        }
        if (otherEnd == source) {
          final Integer position = (Integer)this.positionByBlock.get(source);
          this.currentRung = (position >> 16 & 0xFFFF);
          this.currentElement = (position & 0xFFFF);
          throw new CompilerException("INVAL_LOOP_BACK_RUNG");
        }
        if (this.resolvedBlocks.contains(otherEnd)) {
            continue;
        }
        this.checkLoopBack(source, visited, otherEnd);
      }
    }
  }
  
  /**
   * The coil and branch-open tests are false for null and for instruction cells.
   */
  private static boolean isCoil(final LadderElement element) {
    return element != null && !element.isInstructionElement() && (1 << element.getSubType() & RungPathResolver.coilMask) > 0;
  }
  
  /**
   * An instruction cell is a contact only if it is an AdcContact or AdcProgramControlContact;
   * other cells use contactMask.
   */
  private static boolean isContact(final LadderElement element) {
    if (element == null) {
      return false;
    }
    if (element.isInstructionElement()) {
      final AdcInstruction instruction = element.getInstruction();
      return instruction instanceof AdcContact || instruction instanceof AdcProgramControlContact;
    }
    return (1 << element.getSubType() & RungPathResolver.contactMask) > 0;
  }
  
  private static boolean isBranchOpen(final LadderElement element) {
    return element != null && !element.isInstructionElement() && (1 << element.getSubType() & RungPathResolver.branchMask) > 0;
  }
  
  /**
   * A null cell and any instruction cell count as rung starts.
   */
  private static boolean isRungStart(final LadderElement element) {
    return element == null || element.isInstructionElement() || (1 << element.getSubType() & RungPathResolver.startMask) > 0;
  }
  
  @Override
  public final void apply(final AdcRllProgram prog, final int rung, final int element) {
    // The cursor always moves, but a null program or an out-of-range rung leaves the counters
    // unchanged.
    this.program = prog;
    this.currentRung = rung;
    this.currentElement = element;
    // the compiler's counters: one-based rung number and sub-rung of the cell being compiled
    if (prog != null && rung >= 0 && rung < prog.sizeOfRungs()) {
      this.compiler.getCounters()[0] = prog.getRung(rung).getRungNumber() + 1;
      this.compiler.getCounters()[1] = prog.getRung(rung).getSubRungNumber();
    }
  }
  
  @Override
  public final int[] getRange() {
    return new int[] { this.currentRung, this.currentElement };
  }
  
  static {
    RungPathResolver.contactMask = 1646238;
    RungPathResolver.coilMask = 507222;
    RungPathResolver.branchMask = 397176;
    RungPathResolver.startMask = 1621734;
  }
}
