/*
 * Builds a fixed sample list of tags and can run itself as a JUnit test case from the command
 * line. Every tag is made by TagUtils.createTag from a name, a data type code and one
 * AdcModbusAddress shared across the whole list. The tags are therefore created one after another,
 * in list order, against the same address map.
 */
package com.renlalio.common.model.tag;

import java.util.Vector;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import unnamed.TagUtils;

/**
 * A JUnit 3 test case, so test methods are found by name through TestCase.
 */
public class AdcTagTest extends TestCase {

    /**
     *  main method for junit test case
     * @param args  Command line arguments
     */
    public static void main(String args[]) {
        // Runs the test methods of this class with the text-mode JUnit runner.
        TestRunner.run(AdcTagTest.class);
    }

    /**
     * creates an example tag list
     */
    public static Vector BuildExampleTagList() {
        // Starts from a map made by AdcModbusAddress.NewInstance() instead of one supplied by the
        // caller.
        return BuildExampleTagList(AdcModbusAddress.NewInstance());
    }

    /**
     * creates an example tag list
     */
    public static Vector BuildExampleTagList(AdcModbusAddress adcModbusAddress) {
        // Seventy tags in insertion order: 26 of code 14, followed by groups for the other codes.
        // A caller that passes its own map keeps using that same object after the call.
        Vector tagList = new Vector();

        // --- Bits ---
        tagList.add(TagUtils.createTag("A", 14, adcModbusAddress));
        // Single-letter names A to Z, all code 14, which AdcTagSystemId maps to prefix C.
        tagList.add(TagUtils.createTag("B", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("C", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("D", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("E", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("F", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("G", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("H", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("I", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("J", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("K", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("L", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("M", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("N", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("O", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("P", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("Q", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("R", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("S", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("T", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("U", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("V", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("W", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("X", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("Y", 14, adcModbusAddress));
        tagList.add(TagUtils.createTag("Z", 14, adcModbusAddress));

        // Code 15 maps to prefix AR1C in AdcTagSystemId.
        tagList.add(TagUtils.createTag("tagBool1d_1", 15, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagBool1d_2", 15, adcModbusAddress));

        // Code 16 maps to prefix AR2C.
        tagList.add(TagUtils.createTag("tagBool2d_1", 16, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagBool2d_2", 16, adcModbusAddress));

        // --- Int16 ---
        tagList.add(TagUtils.createTag("tagInt16_1", 23, adcModbusAddress));
        // Five tags of code 23, prefix S16, in total.
        tagList.add(TagUtils.createTag("tagInt16_2", 23, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt16_3", 23, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt16_4", 23, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt16_5", 23, adcModbusAddress));

        // --- Int32 ---
        tagList.add(TagUtils.createTag("tagInt32_AO_1", 42, adcModbusAddress));

        // Code 42 just above has a prefix, AOS32, but no id counter in AdcTagSystemId; code 43 has
        // both, with prefix S32.
        tagList.add(TagUtils.createTag("tagInt32_1", 43, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt32_2", 43, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt32_3", 43, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt32_4", 43, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagInt32_5", 43, adcModbusAddress));

        // --- Uint16 ---
        tagList.add(TagUtils.createTag("tagUint16_1", 33, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagUint16_2", 33, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagUint16_2", 33, adcModbusAddress));

        // --- Uint32 ---
        tagList.add(TagUtils.createTag("tagUint32_1", 53, adcModbusAddress));
        // ToDataTypeString has no case for code 53 and returns ?? for it, and AdcTagSystemId keeps
        // no counter for this code.
        tagList.add(TagUtils.createTag("tagUint32_2", 53, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagUint32_2", 53, adcModbusAddress));

        // --- Float32 ---
        tagList.add(TagUtils.createTag("tagFloat32_AO_1", 62, adcModbusAddress));

        // Code 62 just above maps to AOF32 with no counter; code 63 maps to F32 and has one.
        tagList.add(TagUtils.createTag("tagFloat_1", 63, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagFloat_2", 63, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagFloat_3", 63, adcModbusAddress));

        // --- US8 ---
        tagList.add(TagUtils.createTag("tagUS8_1", 173, adcModbusAddress));
        // Code 173 uses prefix US8; codes 175 and 176 below use AR1US8 and AR2US8.
        tagList.add(TagUtils.createTag("tagUS8_2", 173, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagUS8_3", 173, adcModbusAddress));

        // --- BCD16 ---
        tagList.add(TagUtils.createTag("tagBcd16_1", 93, adcModbusAddress));
        // Code 93 maps to prefix BCD16.
        tagList.add(TagUtils.createTag("tagBcd16_2", 93, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagBcd16_3", 93, adcModbusAddress));

        // --- BCD32 ---
        tagList.add(TagUtils.createTag("tagBcd32_1", 103, adcModbusAddress));
        // Code 103 maps to prefix BCD32.
        tagList.add(TagUtils.createTag("tagBcd32_2", 103, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagBcd32_3", 103, adcModbusAddress));

        // --- Array of Int16 ---
        tagList.add(TagUtils.createTag("tagInt161d_1", 25, adcModbusAddress));
        // Code 25 maps to prefix AR1S16.
        tagList.add(TagUtils.createTag("tagInt161d_2", 25, adcModbusAddress));

        // --- Array of US8 ---
        tagList.add(TagUtils.createTag("tagUS81d_1", 175, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagUS81d_2", 175, adcModbusAddress));

        // --- Array of Array of US8 ---
        tagList.add(TagUtils.createTag("tagUS82d_1", 176, adcModbusAddress));

        // --- String ---
        tagList.add(TagUtils.createTag("tagString_1", 113, adcModbusAddress));
        // Code 113 maps to STR; the code 115 and 116 tags that follow map to AR1STR and AR2STR.
        tagList.add(TagUtils.createTag("tagString_2", 113, adcModbusAddress));
        tagList.add(TagUtils.createTag("tagString_3", 113, adcModbusAddress));

        // --- Array of String ---
        tagList.add(TagUtils.createTag("tagString1d_1", 115, adcModbusAddress));

        // --- Array of Array of String ---
        tagList.add(TagUtils.createTag("tagString2d_1", 116, adcModbusAddress));

        // A raw Vector of whatever createTag returns; SyncTagId, for one, casts each element to
        // AdcTag.
        return tagList;
    }

}
