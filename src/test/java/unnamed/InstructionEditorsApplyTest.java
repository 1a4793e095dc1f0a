package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Each editor whose OK needs only names in its operand fields writes them to its
 * instruction through the undoable edit of the Properties action.
 */
public class InstructionEditorsApplyTest {

    @Test
    public void everyEditorAppliesNamedOperands() throws Exception {
        List failures = new ArrayList();
        int done = InstructionEditorsTest.run(true, "A", "[", failures);
        assertTrue(failures.toString(), failures.isEmpty());
        // 83 instructions have an editor class of their own
        assertEquals(83 - InstructionEditorsTest.NOT_APPLIED_BY_NAMES.size(), done);
    }
}
