package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * As InstructionEditorsTest, for the instructions named M to Z (47 of the catalog's 90).
 */
public class InstructionEditorsMtoZTest {

    @Test
    public void editorsMtoZOpenAndRefuseEmptyOperands() throws Exception {
        List failures = new ArrayList();
        int done = InstructionEditorsTest.run(false, "M", "[", failures);
        assertTrue(failures.toString(), failures.isEmpty());
        assertEquals(47, done);
    }
}
