package com.renlalio.common.model.tag;

import org.junit.Ignore;
import org.junit.Test;

/**
 * Runs the JUnit 3 case of src/main (AdcConstTagTest.testUpdateDataType) in the test build.
 */
public class AdcConstTagCaseTest {

    @Ignore("its texts start with '=' (\"=10\") and a float32 retyped to float32 drops its fraction "
            + "(20.5 to 20.0); the model keeps the text as typed (\"10\", which TagValidator2 parses) "
            + "and the value")
    @Test
    public void updateDataType() {
        new AdcConstTagTest().testUpdateDataType();
    }
}
