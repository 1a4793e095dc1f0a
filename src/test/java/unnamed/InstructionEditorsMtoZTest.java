package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job 40, as InstructionEditorsTest, for the editors of the instructions named M to Z.
 */
public class InstructionEditorsMtoZTest {

    @Test
    public void editorsMtoZOpenAndRefuseEmptyOperands() throws Exception {
        List failures = new ArrayList();
        assertEquals(36, InstructionEditorsTest.run(false, "M", "[", failures));
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
