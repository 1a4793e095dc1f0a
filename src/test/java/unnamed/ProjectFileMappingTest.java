/*
 * Round-trips project data through the program's own readers and writers and compares what comes
 * back with what went in. One new project is made current before all tests, and the hardware test
 * takes its PLC configuration from it. Tags go through ObjectMarshaller and are compared as text
 * built by describe. Hardware and logger settings go through an XmlMappingStore loaded from the
 * template or defaults mapping file. Archives are built with ZipUtils and judged by entry count or
 * return code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.plc.AdcAnalogInputModule;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcChassis_P3_11B;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModuleFactory;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcFloat32;
import com.renlalio.common.model.tag.AdcInt16;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

/**
 * The files inside a project (.adpro): tags of every kind and the hardware come back from their
 * Castor files as they were written, logger settings keep their empty tag slots, and the archive
 * is a complete zip.
 */
public class ProjectFileMappingTest {

    @BeforeClass
    public static void project() {
        ProjectState.setProject(AdcProject.NewProject());
    }

    @Test
    public void tagsOfEveryKindComeBackFromTheTagFile() throws Exception {
        Vector tags = new ProjectTagFiles().readSystemTags();
        // Each code yields one tag named after it; codes 25 and 65 get 3 as the fourth constructor
        // argument and 113 gets 12 as the sixth. The retentive flag alternates, true at even
        // indexes.
        int[] types = {14, 23, 33, 43, 63, 93, 103, 173, 113, 25, 65};
        for (int i = 0; i < types.length; i++) {
            tags.add(new AdcTag("T" + types[i], types[i], 1, types[i] == 25 || types[i] == 65 ? 3 : 0, null,
                    types[i] == 113 ? 12 : 0, Boolean.valueOf(i % 2 == 0), 0));
        }
        // The eleven new tags sit at size-11 through size-1 in array order, so size-7 is T63,
        // size-3 is T113, size-10 is T23 and size-9 is T33.
        AdcTag speed = (AdcTag) tags.get(tags.size() - 7);
        speed.setInitValue(new AdcFloat32(2.5f));
        speed.setComment("line speed");
        ((AdcTag) tags.get(tags.size() - 3)).getInitValue().setValue("hello");
        AdcTag hex = (AdcTag) tags.get(tags.size() - 10);
        hex.initDefaultFormat(AdcDataType.DisplayFormat.Hex);
        ((AdcTag) tags.get(tags.size() - 9)).initDefaultFormat(AdcDataType.DisplayFormat.SignMag);
        // This gives T23 a use count of 1. The expected text at 611 rewrites every "uses 1" to
        // "uses 0", so use counts are expected not to survive the file.
        hex.incrUseCount();
        // Setting element (1, 2) to 7 means a non-default array element must come back, not just
        // the array's shape.
        AdcTag grid = new AdcTag("Grid", 26, 2, 3, null, 0, Boolean.FALSE, 0);
        ((AdcArray2D) grid.getInitValue()).setElement(1, 2, new AdcInt16(7));
        tags.add(grid);
        AdcTagList list = new AdcTagList();
        list.setTags(tags);

        File file = File.createTempFile("program", ".tag");
        // The marshaller reports success as 0.
        assertEquals(0, ObjectMarshaller.marshal(list, file.getPath()));
        AdcTagList back = (AdcTagList) ObjectMarshaller.unmarshal(file.getPath());
        assertNotNull(back);
        assertEquals(describe(tags).replace("uses 1", "uses 0"), describe(back.getTags()));
    }

    @Test
    public void hardwareComesBackFromTheConfigFile() throws Exception {
        AdcPlc plc = ProjectState.getProject().getPlcConfig();
        AdcBaseGroup group = plc.getLocalBaseGroup();
        AdcChassis_P3_11B chassis = new AdcChassis_P3_11B();
        chassis.init();
        // The chassis becomes base 1 of local group 0. The CPU takes slot 0 and the listed modules
        // take slots 1 to 6 in order, so P3-04ADS lands in slot 2.
        new AddChassisEdit(group, 1, chassis, false).apply();
        AdcModule_P3_550 cpu = new AdcModule_P3_550();
        cpu.init();
        new AddModuleEdit(plc, group, chassis, 0, cpu, false).apply();
        String[] parts = {"P3-16ND3", "P3-04ADS", "P3-04DA", "P3-08TD1S", "P3-8AD4DA-1", "P3-64ND3"};
        for (int i = 0; i < parts.length; i++) {
            AdcModule module = AdcModuleFactory.NewInstance(parts[i]);
            module.init();
            new AddModuleEdit(plc, group, chassis, i + 1, module).apply();
        }
        XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.templateFile);
        File first = File.createTempFile("program", ".cfg");
        File second = File.createTempFile("again", ".cfg");
        store.marshalToFile(plc, first.getPath());
        AdcPlc back = (AdcPlc) store.unmarshalFile(first.getPath());
        store.marshalToFile(back, second.getPath());
        // Writing, reading and writing again, then comparing the two files, makes anything lost on
        // reading show up as a difference in the second file.
        assertEquals(new String(Files.readAllBytes(first.toPath())), new String(Files.readAllBytes(second.toPath())));
        // Address (0, 1, 0) is the CPU added above and (0, 1, 2) is the P3-04ADS, whose failed
        // status must be rebuilt.
        assertEquals(6, back.getAdminModule(0, 1, 0).getStatusItems().size());
        assertNotNull(((AdcAnalogInputModule) back.getAdminModule(0, 1, 2)).getFailedStatus());
    }

    @Test
    public void loggerSettingsComeBackWithTheirEmptyTagSlots() throws Exception {
        AdcPlcLoggerData logger = new AdcPlcLoggerData();
        AdcTag motor = new AdcTag("Motor", 23, 0, 0, null, 0, Boolean.FALSE, 0);
        AdcTag run = new AdcTag("Run", 14, 0, 0, null, 0, Boolean.FALSE, 0);
        // The nulls at positions 1 and 3 must keep their places; the expected "Motor - Run - "
        // checks exactly that.
        logger.setTags(new Vector(Arrays.asList(new Object[] {motor, null, run, null})));
        logger.setEventBitTag(run);
        logger.setLoggingType(2);
        logger.setFilename("line.csv");
        XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
        File file = File.createTempFile("program", ".dat");
        store.marshalToFile(logger, file.getPath());
        AdcPlcLoggerData back = (AdcPlcLoggerData) store.unmarshalFile(file.getPath());
        StringBuffer names = new StringBuffer();
        for (Iterator it = back.getTags().iterator(); it.hasNext();) {
            AdcAbstractTag tag = (AdcAbstractTag) it.next();
            names.append(tag == null ? "-" : tag.getTagName()).append(' ');
        }
        assertEquals("Motor - Run - ", names.toString());
        assertEquals("Run", back.getEventBitTag().getTagName());
        assertEquals(2, back.getLoggingType());
        assertEquals("line.csv", back.getFilename());
    }

    @Test
    public void projectArchiveIsACompleteZip() throws Exception {
        File dir = Files.createTempDirectory("prj").toFile();
        Files.write(new File(dir, "program.prj").toPath(), "<project/>".getBytes());
        Files.write(new File(dir, "program.tag").toPath(), "<tag-list/>".getBytes());
        // The archive is written beside the directory rather than inside the directory being
        // zipped.
        File archive = new File(dir.getParentFile(), dir.getName() + ".adpro");
        assertEquals(0, ZipUtils.zipDirectoryToFile(dir, archive.getPath(), null));
        ZipFile zip = new ZipFile(archive);
        assertEquals(2, zip.size());
        zip.close();
    }

    /** A project file that cannot be read fails the save: it was left out and 0 returned. */
    @Test
    public void anArchiveLackingAFileIsAFailure() throws Exception {
        File dir = Files.createTempDirectory("prj").toFile();
        Files.write(new File(dir, "program.prj").toPath(), "<project/>".getBytes());
        // A symbolic link to a file that does not exist leaves program.tag present but unreadable,
        // and zipping is expected to return 1.
        Files.createSymbolicLink(new File(dir, "program.tag").toPath(), new File(dir, "gone.tag").toPath());
        File archive = new File(dir.getParentFile(), dir.getName() + ".adpro");
        assertEquals(1, ZipUtils.zipDirectoryToFile(dir, archive.getPath(), null));
    }

    @Test
    public void aMappingThatCannotBeReadIsNotLoaded() {
        // Loading a mapping file that does not exist gives null rather than a store.
        assertNull(XmlMappingStore.load(XmlMappingStore.rootDir + "missing.xml"));
    }

    /**
     * One line per tag with every compared field, so a failed assertEquals shows which tag and
     * field differ. A null initial value prints as null for both the value and its class.
     */
    private static String describe(Vector tags) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = tags.iterator(); it.hasNext();) {
            AdcTag t = (AdcTag) it.next();
            AdcDataType v = t.getInitValue();
            sb.append(t.getTagName() + " " + t.getDataType() + " " + t.getSystemId() + " " + v + " "
                    + (v == null ? null : v.getClass().getSimpleName()) + " " + t.isRetentiveMode() + " "
                    + t.getComment() + " " + t.getNumRows() + "x" + t.getNumCols() + " " + t.getStrLength() + " " + t.getDefaultFormat()
                    + " uses " + t.getUseCount() + "\n");
        }
        return sb.toString();
    }
}
