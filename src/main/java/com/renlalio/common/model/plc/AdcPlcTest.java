/*
 * Builds in-memory PLC configuration models for tests. A PLC holds a local base group and, for the
 * default PLC, one remote base group; each group maps base numbers to chassis, and each chassis
 * holds modules by slot. The group builders call the chassis builders, and each chassis builder
 * passes every module in slots 1 and up through addModuleEntries. That helper initialises the
 * module and appends its generated I/O and status tags to the single caller-supplied Vector. That
 * Vector is the only state shared across the calls, so its final content and order follow the
 * order of the builder calls.
 */
package com.renlalio.common.model.plc;

import com.renlalio.test.plc.AdcSimPlc;

import java.util.Vector;

import junit.framework.TestCase;
import junit.textui.TestRunner;

import unnamed.NetworkInfo;
import unnamed.TagUtils;

/**
 * JUnit 3 test case whose shown members are all static, so the builders can be called without an
 * instance; none of them keeps state between calls.
 */
public class AdcPlcTest extends TestCase {

    /**
     * Runs this class through JUnit's text-mode runner so it can be started as a plain Java
     * program.
     */
    public static void main(String[] argv) {
	TestRunner.run(AdcPlcTest.class);
    }

    /**
     * Full default configuration: local group 0 with bases 1 to 5, plus remote group 12 with bases
     * 1 to 3. Tags are appended to the caller's Vector for 52 slotted modules in all, 1+5+8+11+11
     * = 36 local plus 5+3+8 = 16 remote, each contributing its I/O tags and then its status tags.
     */
    public static AdcPlc BuildDefaultPlc(Vector tags) {
	AdcPlc plc = new AdcPlc();
	AdcBaseGroup group;

	plc.setPlcId("Default PAC");
	// The local group is built first, so all local-base tags come before any remote-base tags in
	// the Vector.
	plc.setLocalBaseGroup(BuildLocalBaseGroup(tags));

	// The 12 here becomes both the group number stored on the remote group and the group number
	// used in every tag generated for its modules.
	group = BuildRemoteBaseGroup(12, tags);
	// The remote group is added to the list returned by the PLC itself, so the PLC's own
	// collection is mutated rather than a copy being set.
	plc.getRemoteBaseGroups().add(group);

	return plc;
    }

    /**
     * Fills a local group with five chassis, where the index passed to setBaseChassis, the
     * baseNumber given to the builder, and setBaseNumber all use the same value. A maintainer
     * renumbering a base must change all three together or tags and chassis positions will
     * disagree. Group number 0 is passed to every chassis builder.
     */
    public static AdcBaseGroup BuildLocalBaseGroup(Vector tags) {
	AdcBaseGroup group = new AdcLocalBaseGroup();
	AdcBaseChassis chassis = null;

	chassis = Build_3_SlotChassis(0, 1, tags);
	// Only the first chassis in the group gets base type 0; every later chassis in both the local
	// and remote builders gets 1.
	chassis.setBaseType(0);
	chassis.setBaseNumber(1);
	group.setBaseChassis(1, chassis);

	chassis = Build_5_SlotChassis(0, 2, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(2);
	group.setBaseChassis(2, chassis);

	chassis = Build_8_SlotChassis(0, 3, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(3);
	group.setBaseChassis(3, chassis);

	// Bases 4 and 5 use the same 11-slot builder, so they hold identical module types; only the
	// base number passed in keeps their tags distinct.
	chassis = Build_11_SlotChassis(0, 4, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(4);
	group.setBaseChassis(4, chassis);

	chassis = Build_11_SlotChassis(0, 5, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(5);
	group.setBaseChassis(5, chassis);

	return group;
    }

    /**
     * Remote counterpart of BuildLocalBaseGroup, using the same base-type and base-number pattern
     * but with remoteGroupNumber passed to every chassis builder. Unlike the local builder, it
     * also records that number on the group.
     */
    public static AdcBaseGroup BuildRemoteBaseGroup(int remoteGroupNumber, 
	    Vector tags) {
	AdcBaseGroup group = new AdcRemoteBaseGroup();
	AdcBaseChassis chassis = null;

	group.setGroupNumber(remoteGroupNumber);

	// The remote group starts with the 5-slot remote chassis, headed by P3_RS rather than P3_EX,
	// and that chassis takes base type 0 as the first base.
	chassis = Build_RM_5_SlotChassis(remoteGroupNumber, 1, tags);
	chassis.setBaseType(0);
	chassis.setBaseNumber(1);
	group.setBaseChassis(1, chassis);

	chassis = Build_RM_3_SlotChassis(remoteGroupNumber, 2, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(2);
	group.setBaseChassis(2, chassis);

	chassis = Build_RM_8_SlotChassis(remoteGroupNumber, 3, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(3);
	group.setBaseChassis(3, chassis);

	return group;
    }

    /**
     * Builds the CPU chassis: slot 0 holds a fully wired P3_550 and slot 1 a P3_ESCM. The factory
     * argument here is the same one used by Build_RM_3_SlotChassis and Build_SIM_3_SlotChassis.
     */
    public static AdcBaseChassis Build_3_SlotChassis(int groupNumber, int baseNumber,  Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329725);
	AdcModule_P3_550 P3_550 = null;
	AdcModule_P3_ESCM P3_ESCM = null;
	AdcEthernetPort enetPort = null;
	AdcSerialPort serialPort = null;
	AdcUsbPort usbPort = null;

	// Slot-0 modules are initialised here directly because addModuleEntries is never called for
	// slot 0, which also means no tags are generated for them.
	P3_550 = new AdcModule_P3_550();
	P3_550.init();
	// IP address, subnet mask and gateway are read from NetworkInfo at the moment the chassis is
	// built, while the MAC address is a fixed literal string.
	enetPort = new AdcEthernetPort();
	enetPort.setIpAddress(NetworkInfo.getLocalIp());
	enetPort.setSubnetMask(NetworkInfo.getNetmask());
	enetPort.setDefaultGateway(NetworkInfo.getGateway());
	enetPort.setMacAddress("00 01 02 03 04 05");

	P3_550.setEnetPort(enetPort);

	// The serialPort variable is reassigned with a new AdcSerialPort before each setter, so the
	// RS-232, RS-485 and data-in-USB ports each receive their own object instead of sharing one.
	serialPort = new AdcSerialPort();
	P3_550.setRs232Port(serialPort);

	serialPort = new AdcSerialPort();
	P3_550.setRs485Port(serialPort);

	serialPort = new AdcSerialPort();
	P3_550.setDataInUsbPort(serialPort);

	// The USB port gets a fixed pen-drive password literal before being attached to the CPU
	// module.
	usbPort = new AdcUsbPort();
	usbPort.setPenDrivePassword("1234");

	P3_550.setUsbPort(usbPort);
	// Slot 0 is set only after every port is attached to the module.
	chassis.setAdminModule(0, P3_550);


	// Slot 1
	P3_ESCM = new AdcModule_P3_ESCM();
	// addModuleEntries runs before setAdminModule, so the module is already initialised and its
	// tags already appended when it is placed in the chassis.
	addModuleEntries(groupNumber, baseNumber, 1, P3_ESCM, tags);
	chassis.setAdminModule(1, P3_ESCM);

	return chassis;
    }

    /**
     * Slot 0 holds an initialised P3_EX and slots 1 to 5 hold discrete modules, each tagged with
     * the given group and base number and its own slot number.
     */
    public static AdcBaseChassis Build_5_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329723);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08ND3S P3_08ND3S = null;
	AdcModule_P3_16ND3 P3_16ND3 = null;
	AdcModule_P3_32ND3 P3_32ND3 = null;
	AdcModule_P3_64ND3 P3_64ND3 = null;
	AdcModule_P3_08NAS P3_08NAS = null;

	// P3_EX in slot 0 is initialised here but produces no tags, unlike the modules in slots 1 and
	// up.
	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08ND3S = new AdcModule_P3_08ND3S();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08ND3S, tags);
	chassis.setAdminModule(1, P3_08ND3S);

	// Slot 2
	P3_16ND3 = new AdcModule_P3_16ND3();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16ND3, tags);
	chassis.setAdminModule(2, P3_16ND3);

	// Slot 3
	P3_32ND3 = new AdcModule_P3_32ND3();
	addModuleEntries(groupNumber, baseNumber, 3, P3_32ND3, tags);
	chassis.setAdminModule(3, P3_32ND3);

	// Slot 4
	P3_64ND3 = new AdcModule_P3_64ND3();
	addModuleEntries(groupNumber, baseNumber, 4, P3_64ND3, tags);
	chassis.setAdminModule(4, P3_64ND3);

	// Slot 5
	P3_08NAS = new AdcModule_P3_08NAS();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08NAS, tags);
	chassis.setAdminModule(5, P3_08NAS);

	return chassis;
    }

    /**
     * Slot 0 holds P3_EX and slots 1 to 8 are filled in ascending order, so this chassis appends
     * tags for eight modules, slot 1 first.
     */
    public static AdcBaseChassis Build_8_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329720);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_16NA P3_16NA = null;
	AdcModule_P3_16SIM P3_16SIM = null;
	AdcModule_P3_08TD1S P3_08TD1S = null;
	AdcModule_P3_08TD2S P3_08TD2S = null;
	AdcModule_P3_08TD1SF P3_08TD1SF = null;
	AdcModule_P3_08TD2SF P3_08TD2SF = null;
	AdcModule_P3_16TD1 P3_16TD1 = null;
	AdcModule_P3_16TD2 P3_16TD2 = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_16NA = new AdcModule_P3_16NA();
	addModuleEntries(groupNumber, baseNumber, 1, P3_16NA, tags);
	chassis.setAdminModule(1, P3_16NA);

	// Slot 2
	P3_16SIM = new AdcModule_P3_16SIM();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16SIM, tags);
	chassis.setAdminModule(2, P3_16SIM);

	// Slot 3
	P3_08TD1S = new AdcModule_P3_08TD1S();
	addModuleEntries(groupNumber, baseNumber, 3, P3_08TD1S, tags);
	chassis.setAdminModule(3, P3_08TD1S);

	// Slot 4
	P3_08TD2S = new AdcModule_P3_08TD2S();
	addModuleEntries(groupNumber, baseNumber, 4, P3_08TD2S, tags);
	chassis.setAdminModule(4, P3_08TD2S);

	// Slot 5
	P3_08TD1SF = new AdcModule_P3_08TD1SF();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08TD1SF, tags);
	chassis.setAdminModule(5, P3_08TD1SF);

	// Slot 6
	P3_08TD2SF = new AdcModule_P3_08TD2SF();
	addModuleEntries(groupNumber, baseNumber, 6, P3_08TD2SF, tags);
	chassis.setAdminModule(6, P3_08TD2SF);

	// Slot 7
	P3_16TD1 = new AdcModule_P3_16TD1();
	addModuleEntries(groupNumber, baseNumber, 7, P3_16TD1, tags);
	chassis.setAdminModule(7, P3_16TD1);

	// Slot 8
	P3_16TD2 = new AdcModule_P3_16TD2();
	addModuleEntries(groupNumber, baseNumber, 8, P3_16TD2, tags);
	chassis.setAdminModule(8, P3_16TD2);

	return chassis;
    }

    /**
     * Slot 0 holds P3_EX and slots 1 to 11 are filled in ascending order, giving eleven calls to
     * addModuleEntries per chassis built.
     */
    public static AdcBaseChassis Build_11_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329717);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_16TD1F P3_16TD1F = null;
	AdcModule_P3_16TD2F P3_16TD2F = null;
	AdcModule_P3_32TD1 P3_32TD1 = null;
	AdcModule_P3_32TD2 P3_32TD2 = null;
	AdcModule_P3_64TD1 P3_64TD1 = null;
	AdcModule_P3_64TD2 P3_64TD2 = null;
	AdcModule_P3_08TAS P3_08TAS = null;
	AdcModule_P3_16TA P3_16TA = null;
	AdcModule_P3_08TRS P3_08TRS = null;
	AdcModule_P3_08TRS_1 P3_08TRS_1 = null;
	AdcModule_P3_16TR P3_16TR = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_16TD1F = new AdcModule_P3_16TD1F();
	addModuleEntries(groupNumber, baseNumber, 1, P3_16TD1F, tags);
	chassis.setAdminModule(1, P3_16TD1F);

	// Slot 2
	P3_16TD2F = new AdcModule_P3_16TD2F();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16TD2F, tags);
	chassis.setAdminModule(2, P3_16TD2F);

	// Slot 3
	P3_32TD1 = new AdcModule_P3_32TD1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_32TD1, tags);
	chassis.setAdminModule(3, P3_32TD1);

	// Slot 4
	P3_32TD2 = new AdcModule_P3_32TD2();
	addModuleEntries(groupNumber, baseNumber, 4, P3_32TD2, tags);
	chassis.setAdminModule(4, P3_32TD2);

	// Slot 5
	P3_64TD1 = new AdcModule_P3_64TD1();
	addModuleEntries(groupNumber, baseNumber, 5, P3_64TD1, tags);
	chassis.setAdminModule(5, P3_64TD1);

	// Slot 6
	P3_64TD2 = new AdcModule_P3_64TD2();
	addModuleEntries(groupNumber, baseNumber, 6, P3_64TD2, tags);
	chassis.setAdminModule(6, P3_64TD2);

	// Slot 7
	P3_08TAS = new AdcModule_P3_08TAS();
	addModuleEntries(groupNumber, baseNumber, 7, P3_08TAS, tags);
	chassis.setAdminModule(7, P3_08TAS);

	// Slot 8
	P3_16TA = new AdcModule_P3_16TA();
	addModuleEntries(groupNumber, baseNumber, 8, P3_16TA, tags);
	chassis.setAdminModule(8, P3_16TA);

	// Slot 9
	P3_08TRS = new AdcModule_P3_08TRS();
	addModuleEntries(groupNumber, baseNumber, 9, P3_08TRS, tags);
	chassis.setAdminModule(9, P3_08TRS);

	// Slot 10
	P3_08TRS_1 = new AdcModule_P3_08TRS_1();
	addModuleEntries(groupNumber, baseNumber, 10, P3_08TRS_1, tags);
	chassis.setAdminModule(10, P3_08TRS_1);

	// Slot 11
	P3_16TR = new AdcModule_P3_16TR();
	addModuleEntries(groupNumber, baseNumber, 11, P3_16TR, tags);
	chassis.setAdminModule(11, P3_16TR);

	return chassis;
    }

    /**
     * Remote-base head chassis: slot 0 holds P3_RS instead of P3_EX, and slots 1 to 5 hold analog
     * modules. It shares its factory argument with the local 5-slot builder.
     */
    public static AdcBaseChassis Build_RM_5_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329723);
	AdcModule_P3_RS P3_RS = null;
	AdcModule_P3_04ADS P3_04ADS = null;
	AdcModule_P3_08AD P3_08AD = null;
	AdcModule_P3_16AD_1 P3_16AD_1 = null;
	AdcModule_P3_16AD_2 P3_16AD_2 = null;
	AdcModule_P3_08RTD P3_08RTD = null;

	P3_RS = new AdcModule_P3_RS();
	P3_RS.init();
	// The node address is the literal 12 and does not follow the groupNumber parameter. It matches
	// the group only because BuildDefaultPlc also passes 12, so changing that group number leaves
	// this address unchanged.
	P3_RS.setNodeAddress(12);
	chassis.setAdminModule(0, P3_RS);

	// Slot 1
	P3_04ADS = new AdcModule_P3_04ADS();
	addModuleEntries(groupNumber, baseNumber, 1, P3_04ADS, tags);
	chassis.setAdminModule(1, P3_04ADS);

	// Slot 2
	P3_08AD = new AdcModule_P3_08AD();
	addModuleEntries(groupNumber, baseNumber, 2, P3_08AD, tags);
	chassis.setAdminModule(2, P3_08AD);

	// Slot 3
	P3_16AD_1 = new AdcModule_P3_16AD_1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_16AD_1, tags);
	chassis.setAdminModule(3, P3_16AD_1);

	// Slot 4
	P3_16AD_2 = new AdcModule_P3_16AD_2();
	addModuleEntries(groupNumber, baseNumber, 4, P3_16AD_2, tags);
	chassis.setAdminModule(4, P3_16AD_2);

	// Slot 5
	P3_08RTD = new AdcModule_P3_08RTD();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08RTD, tags);
	chassis.setAdminModule(5, P3_08RTD);

	return chassis;
    }

    /**
     * Slot 0 holds P3_EX and slots 1 to 3 hold further modules; the factory argument is the same
     * one the 3-slot CPU chassis uses.
     */
    public static AdcBaseChassis Build_RM_3_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329725);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08THM P3_08THM = null;
	AdcModule_P3_04DA P3_04DA = null;
	AdcModule_P3_08DA_1 P3_08DA_1 = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08THM = new AdcModule_P3_08THM();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08THM, tags);
	chassis.setAdminModule(1, P3_08THM);

	// Slot 2
	P3_04DA = new AdcModule_P3_04DA();
	addModuleEntries(groupNumber, baseNumber, 2, P3_04DA, tags);
	chassis.setAdminModule(2, P3_04DA);

	// Slot 3
	P3_08DA_1 = new AdcModule_P3_08DA_1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_08DA_1, tags);
	chassis.setAdminModule(3, P3_08DA_1);

	return chassis;
    }

    /**
     * Slot 0 holds P3_EX and slots 1 to 8 are filled; slot 8 reuses the P3_08ND3S type also placed
     * in slot 1 of the local 5-slot chassis. Tags still differ because group, base and slot
     * numbers differ.
     */
    public static AdcBaseChassis Build_RM_8_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329720);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08DA_2 P3_08DA_2 = null;
	AdcModule_P3_06DAS_1 P3_06DAS_1 = null;
	AdcModule_P3_06DAS_2 P3_06DAS_2 = null;
	AdcModule_P3_16DA_1 P3_16DA_1 = null;
	AdcModule_P3_16DA_2 P3_16DA_2 = null;
	AdcModule_P3_8AD4DA_1 P3_8AD4DA_1 = null;
	AdcModule_P3_8AD4DA_2 P3_8AD4DA_2 = null;
	AdcModule_P3_08ND3S P3_08ND3S = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08DA_2 = new AdcModule_P3_08DA_2();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08DA_2, tags);
	chassis.setAdminModule(1, P3_08DA_2);

	// Slot 2
	P3_06DAS_1 = new AdcModule_P3_06DAS_1();
	addModuleEntries(groupNumber, baseNumber, 2, P3_06DAS_1, tags);
	chassis.setAdminModule(2, P3_06DAS_1);

	// Slot 3
	P3_06DAS_2 = new AdcModule_P3_06DAS_2();
	addModuleEntries(groupNumber, baseNumber, 3, P3_06DAS_2, tags);
	chassis.setAdminModule(3, P3_06DAS_2);

	// Slot 4
	P3_16DA_1 = new AdcModule_P3_16DA_1();
	addModuleEntries(groupNumber, baseNumber, 4, P3_16DA_1, tags);
	chassis.setAdminModule(4, P3_16DA_1);

	// Slot 5
	P3_16DA_2 = new AdcModule_P3_16DA_2();
	addModuleEntries(groupNumber, baseNumber, 5, P3_16DA_2, tags);
	chassis.setAdminModule(5, P3_16DA_2);

	// Slot 6
	P3_8AD4DA_1 = new AdcModule_P3_8AD4DA_1();
	addModuleEntries(groupNumber, baseNumber, 6, P3_8AD4DA_1, tags);
	chassis.setAdminModule(6, P3_8AD4DA_1);

	// Slot 7
	P3_8AD4DA_2 = new AdcModule_P3_8AD4DA_2();
	addModuleEntries(groupNumber, baseNumber, 7, P3_8AD4DA_2, tags);
	chassis.setAdminModule(7, P3_8AD4DA_2);

	// Slot 8
	P3_08ND3S = new AdcModule_P3_08ND3S();
	addModuleEntries(groupNumber, baseNumber, 8, P3_08ND3S, tags);
	chassis.setAdminModule(8, P3_08ND3S);

	return chassis;
    }

    /**
     * Builds an AdcSimPlc with only a local group and no remote groups. The tags Vector therefore
     * receives tags for just two modules, those in slots 1 and 3 of local base 1.
     */
    public static AdcPlc BuildSimPlc(Vector tags) {
	// The concrete type is AdcSimPlc, but the method returns it as AdcPlc, so callers see only the
	// common PLC interface.
	AdcSimPlc plc = new AdcSimPlc();

	plc.setPlcId("Sim PAC");
	plc.setLocalBaseGroup(BuildSimLocalBaseGroup(tags));

	return plc;
    }

    /**
     * Single-chassis local group: base 1 with base type 0, built with group number 0.
     */
    public static AdcBaseGroup BuildSimLocalBaseGroup(Vector tags) {
	AdcBaseGroup group = new AdcLocalBaseGroup();
	AdcBaseChassis chassis = null;

	chassis = Build_SIM_3_SlotChassis(0, 1, tags);
	chassis.setBaseType(0);
	chassis.setBaseNumber(1);
	group.setBaseChassis(1, chassis);

	return group;
    }

    /**
     * Same layout as BuildRemoteBaseGroup but uses the SIM remote chassis builders; module types
     * and slot order match the non-SIM remote builders.
     */
    public static AdcBaseGroup BuildSimRemoteBaseGroup(int remoteGroupNumber, 
	    Vector tags) {
	AdcBaseGroup group = new AdcRemoteBaseGroup();
	AdcBaseChassis chassis = null;

	group.setGroupNumber(remoteGroupNumber);

	chassis = Build_SIM_RM_5_SlotChassis(remoteGroupNumber, 1, tags);
	chassis.setBaseType(0);
	chassis.setBaseNumber(1);
	group.setBaseChassis(1, chassis);

	chassis = Build_SIM_RM_3_SlotChassis(remoteGroupNumber, 2, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(2);
	group.setBaseChassis(2, chassis);

	chassis = Build_SIM_RM_8_SlotChassis(remoteGroupNumber, 3, tags);
	chassis.setBaseType(1);
	chassis.setBaseNumber(3);
	group.setBaseChassis(3, chassis);

	return group;
    }

    /**
     * Same CPU wiring as Build_3_SlotChassis, but it places P3_08ND3S in slot 1 and P3_32ND3 in
     * slot 3 and sets nothing in slot 2.
     */
    public static AdcBaseChassis Build_SIM_3_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329725);
	AdcModule_P3_550 P3_550 = null;
	AdcModule_P3_08ND3S P3_08ND3S = null;
	AdcModule_P3_32ND3 P3_32ND3 = null;
	AdcEthernetPort enetPort = null;
	AdcSerialPort serialPort = null;
	AdcUsbPort usbPort = null;

	P3_550 = new AdcModule_P3_550();
	P3_550.init();

	enetPort = new AdcEthernetPort();
	enetPort.setIpAddress(NetworkInfo.getLocalIp());
	enetPort.setSubnetMask(NetworkInfo.getNetmask());
	enetPort.setDefaultGateway(NetworkInfo.getGateway());
	enetPort.setMacAddress("00 01 02 03 04 05");

	P3_550.setEnetPort(enetPort);

	serialPort = new AdcSerialPort();
	P3_550.setRs232Port(serialPort);

	serialPort = new AdcSerialPort();
	P3_550.setRs485Port(serialPort);

	serialPort = new AdcSerialPort();
	P3_550.setDataInUsbPort(serialPort);

	usbPort = new AdcUsbPort();
	usbPort.setPenDrivePassword("1234");

	P3_550.setUsbPort(usbPort);
	chassis.setAdminModule(0, P3_550);

	// No // Slot comments here: this module goes to slot 1, and the next one goes to slot 3.
	P3_08ND3S = new AdcModule_P3_08ND3S();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08ND3S, tags);
	chassis.setAdminModule(1, P3_08ND3S);

	// The slot number 3 is used both for tag generation and for the chassis position, so the tags
	// and the placement stay aligned despite the gap at slot 2.
	P3_32ND3 = new AdcModule_P3_32ND3();
	addModuleEntries(groupNumber, baseNumber, 3, P3_32ND3, tags);
	chassis.setAdminModule(3, P3_32ND3);

	return chassis;
    }

    /**
     * Module types, slot order and factory argument are the same as in Build_5_SlotChassis.
     */
    public static AdcBaseChassis Build_SIM_5_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329723);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08ND3S P3_08ND3S = null;
	AdcModule_P3_16ND3 P3_16ND3 = null;
	AdcModule_P3_32ND3 P3_32ND3 = null;
	AdcModule_P3_64ND3 P3_64ND3 = null;
	AdcModule_P3_08NAS P3_08NAS = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08ND3S = new AdcModule_P3_08ND3S();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08ND3S, tags);
	chassis.setAdminModule(1, P3_08ND3S);

	// Slot 2
	P3_16ND3 = new AdcModule_P3_16ND3();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16ND3, tags);
	chassis.setAdminModule(2, P3_16ND3);

	// Slot 3
	P3_32ND3 = new AdcModule_P3_32ND3();
	addModuleEntries(groupNumber, baseNumber, 3, P3_32ND3, tags);
	chassis.setAdminModule(3, P3_32ND3);

	// Slot 4
	P3_64ND3 = new AdcModule_P3_64ND3();
	addModuleEntries(groupNumber, baseNumber, 4, P3_64ND3, tags);
	chassis.setAdminModule(4, P3_64ND3);

	// Slot 5
	P3_08NAS = new AdcModule_P3_08NAS();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08NAS, tags);
	chassis.setAdminModule(5, P3_08NAS);

	return chassis;
    }

    /**
     * Module types, slot order and factory argument are the same as in Build_8_SlotChassis.
     */
    public static AdcBaseChassis Build_SIM_8_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329720);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_16NA P3_16NA = null;
	AdcModule_P3_16SIM P3_16SIM = null;
	AdcModule_P3_08TD1S P3_08TD1S = null;
	AdcModule_P3_08TD2S P3_08TD2S = null;
	AdcModule_P3_08TD1SF P3_08TD1SF = null;
	AdcModule_P3_08TD2SF P3_08TD2SF = null;
	AdcModule_P3_16TD1 P3_16TD1 = null;
	AdcModule_P3_16TD2 P3_16TD2 = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_16NA = new AdcModule_P3_16NA();
	addModuleEntries(groupNumber, baseNumber, 1, P3_16NA, tags);
	chassis.setAdminModule(1, P3_16NA);

	// Slot 2
	P3_16SIM = new AdcModule_P3_16SIM();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16SIM, tags);
	chassis.setAdminModule(2, P3_16SIM);

	// Slot 3
	P3_08TD1S = new AdcModule_P3_08TD1S();
	addModuleEntries(groupNumber, baseNumber, 3, P3_08TD1S, tags);
	chassis.setAdminModule(3, P3_08TD1S);

	// Slot 4
	P3_08TD2S = new AdcModule_P3_08TD2S();
	addModuleEntries(groupNumber, baseNumber, 4, P3_08TD2S, tags);
	chassis.setAdminModule(4, P3_08TD2S);

	// Slot 5
	P3_08TD1SF = new AdcModule_P3_08TD1SF();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08TD1SF, tags);
	chassis.setAdminModule(5, P3_08TD1SF);

	// Slot 6
	P3_08TD2SF = new AdcModule_P3_08TD2SF();
	addModuleEntries(groupNumber, baseNumber, 6, P3_08TD2SF, tags);
	chassis.setAdminModule(6, P3_08TD2SF);

	// Slot 7
	P3_16TD1 = new AdcModule_P3_16TD1();
	addModuleEntries(groupNumber, baseNumber, 7, P3_16TD1, tags);
	chassis.setAdminModule(7, P3_16TD1);

	// Slot 8
	P3_16TD2 = new AdcModule_P3_16TD2();
	addModuleEntries(groupNumber, baseNumber, 8, P3_16TD2, tags);
	chassis.setAdminModule(8, P3_16TD2);

	return chassis;
    }

    /**
     * Module types, slot order and factory argument are the same as in Build_11_SlotChassis.
     */
    public static AdcBaseChassis Build_SIM_11_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329717);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_16TD1F P3_16TD1F = null;
	AdcModule_P3_16TD2F P3_16TD2F = null;
	AdcModule_P3_32TD1 P3_32TD1 = null;
	AdcModule_P3_32TD2 P3_32TD2 = null;
	AdcModule_P3_64TD1 P3_64TD1 = null;
	AdcModule_P3_64TD2 P3_64TD2 = null;
	AdcModule_P3_08TAS P3_08TAS = null;
	AdcModule_P3_16TA P3_16TA = null;
	AdcModule_P3_08TRS P3_08TRS = null;
	AdcModule_P3_08TRS_1 P3_08TRS_1 = null;
	AdcModule_P3_16TR P3_16TR = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_16TD1F = new AdcModule_P3_16TD1F();
	addModuleEntries(groupNumber, baseNumber, 1, P3_16TD1F, tags);
	chassis.setAdminModule(1, P3_16TD1F);

	// Slot 2
	P3_16TD2F = new AdcModule_P3_16TD2F();
	addModuleEntries(groupNumber, baseNumber, 2, P3_16TD2F, tags);
	chassis.setAdminModule(2, P3_16TD2F);

	// Slot 3
	P3_32TD1 = new AdcModule_P3_32TD1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_32TD1, tags);
	chassis.setAdminModule(3, P3_32TD1);

	// Slot 4
	P3_32TD2 = new AdcModule_P3_32TD2();
	addModuleEntries(groupNumber, baseNumber, 4, P3_32TD2, tags);
	chassis.setAdminModule(4, P3_32TD2);

	// Slot 5
	P3_64TD1 = new AdcModule_P3_64TD1();
	addModuleEntries(groupNumber, baseNumber, 5, P3_64TD1, tags);
	chassis.setAdminModule(5, P3_64TD1);

	// Slot 6
	P3_64TD2 = new AdcModule_P3_64TD2();
	addModuleEntries(groupNumber, baseNumber, 6, P3_64TD2, tags);
	chassis.setAdminModule(6, P3_64TD2);

	// Slot 7
	P3_08TAS = new AdcModule_P3_08TAS();
	addModuleEntries(groupNumber, baseNumber, 7, P3_08TAS, tags);
	chassis.setAdminModule(7, P3_08TAS);

	// Slot 8
	P3_16TA = new AdcModule_P3_16TA();
	addModuleEntries(groupNumber, baseNumber, 8, P3_16TA, tags);
	chassis.setAdminModule(8, P3_16TA);

	// Slot 9
	P3_08TRS = new AdcModule_P3_08TRS();
	addModuleEntries(groupNumber, baseNumber, 9, P3_08TRS, tags);
	chassis.setAdminModule(9, P3_08TRS);

	// Slot 10
	P3_08TRS_1 = new AdcModule_P3_08TRS_1();
	addModuleEntries(groupNumber, baseNumber, 10, P3_08TRS_1, tags);
	chassis.setAdminModule(10, P3_08TRS_1);

	// Slot 11
	P3_16TR = new AdcModule_P3_16TR();
	addModuleEntries(groupNumber, baseNumber, 11, P3_16TR, tags);
	chassis.setAdminModule(11, P3_16TR);

	return chassis;
    }

    /**
     * Same as Build_RM_5_SlotChassis, including P3_RS in slot 0 with the literal node address.
     */
    public static AdcBaseChassis Build_SIM_RM_5_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329723);
	AdcModule_P3_RS P3_RS = null;
	AdcModule_P3_04ADS P3_04ADS = null;
	AdcModule_P3_08AD P3_08AD = null;
	AdcModule_P3_16AD_1 P3_16AD_1 = null;
	AdcModule_P3_16AD_2 P3_16AD_2 = null;
	AdcModule_P3_08RTD P3_08RTD = null;

	P3_RS = new AdcModule_P3_RS();
	P3_RS.init();
	// As in the non-SIM version, the node address 12 is fixed and independent of groupNumber.
	P3_RS.setNodeAddress(12);
	chassis.setAdminModule(0, P3_RS);

	// Slot 1
	P3_04ADS = new AdcModule_P3_04ADS();
	addModuleEntries(groupNumber, baseNumber, 1, P3_04ADS, tags);
	chassis.setAdminModule(1, P3_04ADS);

	// Slot 2
	P3_08AD = new AdcModule_P3_08AD();
	addModuleEntries(groupNumber, baseNumber, 2, P3_08AD, tags);
	chassis.setAdminModule(2, P3_08AD);

	// Slot 3
	P3_16AD_1 = new AdcModule_P3_16AD_1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_16AD_1, tags);
	chassis.setAdminModule(3, P3_16AD_1);

	// Slot 4
	P3_16AD_2 = new AdcModule_P3_16AD_2();
	addModuleEntries(groupNumber, baseNumber, 4, P3_16AD_2, tags);
	chassis.setAdminModule(4, P3_16AD_2);

	// Slot 5
	P3_08RTD = new AdcModule_P3_08RTD();
	addModuleEntries(groupNumber, baseNumber, 5, P3_08RTD, tags);
	chassis.setAdminModule(5, P3_08RTD);

	return chassis;
    }

    /**
     * Same as Build_RM_3_SlotChassis: P3_EX in slot 0 and three modules in slots 1 to 3.
     */
    public static AdcBaseChassis Build_SIM_RM_3_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329725);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08THM P3_08THM = null;
	AdcModule_P3_04DA P3_04DA = null;
	AdcModule_P3_08DA_1 P3_08DA_1 = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08THM = new AdcModule_P3_08THM();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08THM, tags);
	chassis.setAdminModule(1, P3_08THM);

	// Slot 2
	P3_04DA = new AdcModule_P3_04DA();
	addModuleEntries(groupNumber, baseNumber, 2, P3_04DA, tags);
	chassis.setAdminModule(2, P3_04DA);

	// Slot 3
	P3_08DA_1 = new AdcModule_P3_08DA_1();
	addModuleEntries(groupNumber, baseNumber, 3, P3_08DA_1, tags);
	chassis.setAdminModule(3, P3_08DA_1);

	return chassis;
    }

    /**
     * Same as Build_RM_8_SlotChassis, ending with P3_08ND3S in slot 8.
     */
    public static AdcBaseChassis Build_SIM_RM_8_SlotChassis(int groupNumber, int baseNumber, Vector tags) {
	AdcBaseChassis chassis = AdcChassisFactory.NewInstance(
		-1476329720);
	AdcModule_P3_EX P3_EX = null;
	AdcModule_P3_08DA_2 P3_08DA_2 = null;
	AdcModule_P3_06DAS_1 P3_06DAS_1 = null;
	AdcModule_P3_06DAS_2 P3_06DAS_2 = null;
	AdcModule_P3_16DA_1 P3_16DA_1 = null;
	AdcModule_P3_16DA_2 P3_16DA_2 = null;
	AdcModule_P3_8AD4DA_1 P3_8AD4DA_1 = null;
	AdcModule_P3_8AD4DA_2 P3_8AD4DA_2 = null;
	AdcModule_P3_08ND3S P3_08ND3S = null;

	P3_EX = new AdcModule_P3_EX();
	P3_EX.init();
	chassis.setAdminModule(0, P3_EX);

	// Slot 1
	P3_08DA_2 = new AdcModule_P3_08DA_2();
	addModuleEntries(groupNumber, baseNumber, 1, P3_08DA_2, tags);
	chassis.setAdminModule(1, P3_08DA_2);

	// Slot 2
	P3_06DAS_1 = new AdcModule_P3_06DAS_1();
	addModuleEntries(groupNumber, baseNumber, 2, P3_06DAS_1, tags);
	chassis.setAdminModule(2, P3_06DAS_1);

	// Slot 3
	P3_06DAS_2 = new AdcModule_P3_06DAS_2();
	addModuleEntries(groupNumber, baseNumber, 3, P3_06DAS_2, tags);
	chassis.setAdminModule(3, P3_06DAS_2);

	// Slot 4
	P3_16DA_1 = new AdcModule_P3_16DA_1();
	addModuleEntries(groupNumber, baseNumber, 4, P3_16DA_1, tags);
	chassis.setAdminModule(4, P3_16DA_1);

	// Slot 5
	P3_16DA_2 = new AdcModule_P3_16DA_2();
	addModuleEntries(groupNumber, baseNumber, 5, P3_16DA_2, tags);
	chassis.setAdminModule(5, P3_16DA_2);

	// Slot 6
	P3_8AD4DA_1 = new AdcModule_P3_8AD4DA_1();
	addModuleEntries(groupNumber, baseNumber, 6, P3_8AD4DA_1, tags);
	chassis.setAdminModule(6, P3_8AD4DA_1);

	// Slot 7
	P3_8AD4DA_2 = new AdcModule_P3_8AD4DA_2();
	addModuleEntries(groupNumber, baseNumber, 7, P3_8AD4DA_2, tags);
	chassis.setAdminModule(7, P3_8AD4DA_2);

	// Slot 8
	P3_08ND3S = new AdcModule_P3_08ND3S();
	addModuleEntries(groupNumber, baseNumber, 8, P3_08ND3S, tags);
	chassis.setAdminModule(8, P3_08ND3S);

	return chassis;
    }

    /**
     * Shared step for every module in slots 1 and up. It initialises the module and appends its
     * I/O tags and then its status tags to the caller's Vector, keyed by group, base and slot. The
     * Vector grows in place and is never cleared, so building twice with the same Vector appends a
     * second set of tags. A null Vector fails with a NullPointerException on the first addAll.
     */
    private static void addModuleEntries(int groupNumber, int baseNumber, int slotNumber, AdcModule module, Vector allModules) {
	// Slotted modules are initialised only through this call; the builders call init themselves
	// only for the slot-0 modules.
	module.init();
	// I/O tags are appended before status tags, so for each slot the Vector holds that module's
	// I/O tags followed by its status tags.
	allModules.addAll(TagUtils.createIoTags(groupNumber, baseNumber, slotNumber, module));
	allModules.addAll(TagUtils.createStatusTags(groupNumber, baseNumber, slotNumber, module));
    }

}
