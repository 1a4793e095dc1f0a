/*
 * Groups a set of nested Serializable classes, and only ModulePNMap has code: a static table,
 * filled once when that class loads, that turns an integer module id into a part number string.
 * AdcModuleFactory reads the table through GetModulePN to decide which AdcModule subclass to
 * build. Each value therefore doubles as a class name suffix once every '-' becomes '_'.
 */
package com.renlalio.common.model.plc;

import java.io.Serializable;
import java.util.HashMap;

public class AdcModuleDefine {

    /**
     * Declares no fields or methods; like the other empty nested classes here, only the type and
     * its Serializable marker exist.
     */
    public static class AdminState implements Serializable{
    }

    public static class BaseID implements Serializable{
    }

    public static class GsMask implements Serializable{
    }

    public static class GsType implements Serializable{
    }

    public static class GsTypePN implements Serializable{
    }

    public static class ModuleID implements Serializable{
    }

    public static class ModulePN implements Serializable{
    }

    public static class OperState implements Serializable{
    }

    /**
     * All of its state is static, so serializing an instance carries none of the table; the map is
     * a raw HashMap from Integer keys to String values.
     */
    public static class ModulePNMap implements Serializable{

        // Maps module ids to module part numbers
        private static HashMap partNumbersById;

        static{
            // Filled in this static block before GetModulePN can first run, because class
            // initialization comes before any static method call.
            partNumbersById = new HashMap();

            // Keys may be negative: each int is stored exactly as given, and lookups compare by
            // Integer value.
            partNumbersById.put(Integer.valueOf(-1476329725),"P3-03B");
            partNumbersById.put(Integer.valueOf(-1476329723),"P3-05B");
            partNumbersById.put(Integer.valueOf(-1476329720),"P3-08B");
            partNumbersById.put(Integer.valueOf(-1476329717),"P3-11B");

            // Keys built with new Integer still match lookups built with Integer.valueOf, because
            // HashMap compares with equals and hashCode, not identity.
            partNumbersById.put(new Integer(-1), "P3-NULL");
            partNumbersById.put(new Integer(1744895745), "P3-530");
            partNumbersById.put(new Integer(1744895746), "P3-550");

            // Worked path: id 77594625 yields P3-08ND3S, which AdcModuleFactory turns into the
            // class name AdcModule_P3_08ND3S.
            partNumbersById.put(new Integer(77594625), "P3-08ND3S");
            partNumbersById.put(new Integer(85983234), "P3-16ND3");
            partNumbersById.put(new Integer(98566147), "P3-32ND3");
            partNumbersById.put(new Integer(113246212), "P3-64ND3");

            partNumbersById.put(new Integer(77594629), "P3-08NAS");
            partNumbersById.put(new Integer(85983238), "P3-16NA");
            partNumbersById.put(new Integer(85983239), "P3-16SIM");

            // Each put is one id-to-part-number pair; a part number resolves only to a class named
            // AdcModule_ plus that part number with '-' written as '_'.
            partNumbersById.put(new Integer(335872001), "P3-08TD1S");
            partNumbersById.put(new Integer(335872002), "P3-08TD2S");
            partNumbersById.put(new Integer(335872003), "P3-08TD1SF");
            partNumbersById.put(new Integer(335872004), "P3-08TD2SF");
            partNumbersById.put(new Integer(336134149), "P3-16TD1");
            partNumbersById.put(new Integer(336134150), "P3-16TD2");
            partNumbersById.put(new Integer(336134151), "P3-16TD1F");
            partNumbersById.put(new Integer(336134152), "P3-16TD2F");
            partNumbersById.put(new Integer(336527369), "P3-32TD1");
            partNumbersById.put(new Integer(336527370), "P3-32TD2");
            partNumbersById.put(new Integer(336986123), "P3-64TD1");
            partNumbersById.put(new Integer(336986124), "P3-64TD2");
            partNumbersById.put(new Integer(335872013), "P3-08TAS");
            partNumbersById.put(new Integer(336134158), "P3-16TA");
            partNumbersById.put(new Integer(335872015), "P3-08TRS");
            partNumbersById.put(new Integer(335872016), "P3-08TRS-1");
            partNumbersById.put(new Integer(336134161), "P3-16TR");
            partNumbersById.put(new Integer(336134162), "P3-16TD3P");
            partNumbersById.put(new Integer(336527379), "P3-32TD1P");
            partNumbersById.put(new Integer(336527380), "P3-32TD2P");

            // Lookup is exact: an id next to a listed key, such as 878728450, matches nothing and
            // yields null.
            partNumbersById.put(new Integer(878728449), "P3-04ADS");
            partNumbersById.put(new Integer(882922754), "P3-08AD");
            partNumbersById.put(new Integer(882922755), "P3-08ADH");

            partNumbersById.put(new Integer(891311364), "P3-16AD-1");
            partNumbersById.put(new Integer(891311365), "P3-16AD-2");

            partNumbersById.put(new Integer(882922758), "P3-08RTD");
            partNumbersById.put(new Integer(882922759), "P3-08THM");

            partNumbersById.put(new Integer(1141069057), "P3-04DA");
            partNumbersById.put(new Integer(1157627903), "P3-08DA");
            partNumbersById.put(new Integer(1141134595), "P3-06DAS-1");
            partNumbersById.put(new Integer(1141134596), "P3-06DAS-2");
            partNumbersById.put(new Integer(1141462277), "P3-16DA-1");
            partNumbersById.put(new Integer(1141462278), "P3-16DA-2");
            partNumbersById.put(new Integer(1141200130), "P3-08DA-1");
            partNumbersById.put(new Integer(1141200135), "P3-08DA-2");
            partNumbersById.put(new Integer(1420011265), "P3-8AD4DA-1");
            partNumbersById.put(new Integer(1420013314), "P3-8AD4DA-2");

            partNumbersById.put(new Integer(2013331201), "P3-EX");
            partNumbersById.put(new Integer(2013331202), "P3-RS");
            partNumbersById.put(new Integer(2013331204), "P3-ESCM");
            // Small negative ids sit beside large positive ones; the order of the puts carries no
            // meaning because no key is put twice, and a repeated key would replace the earlier
            // part number.
            partNumbersById.put(new Integer(-16), "P3-RM");
            partNumbersById.put(new Integer(-15), "P3-MTCPM");
            partNumbersById.put(new Integer(-14), "P3-DCM");
            partNumbersById.put(new Integer(-13), "P3-EXP");

            partNumbersById.put(new Integer(-1961296127), "P3-CTRIO");
            partNumbersById.put(new Integer(-1961296126), "P3-CTRIO-2");
            partNumbersById.put(new Integer(-1961296125), "P3-MOTION");

            partNumbersById.put(new Integer(-1961296095), "P3-HSI");
            partNumbersById.put(new Integer(-1961296096), "P3-HSO");

            // Part numbers from here on start with GS; for example, 4352 maps to GS1-10P2, which
            // the factory resolves to AdcModule_GS1_10P2.
            partNumbersById.put(new Integer(4352), "GS1-10P2");
            partNumbersById.put(new Integer(4353), "GS1-10P5");
            partNumbersById.put(new Integer(4354), "GS1-20P2");
            partNumbersById.put(new Integer(4355), "GS1-20P5");
            partNumbersById.put(new Integer(4356), "GS1-21P0");
            partNumbersById.put(new Integer(4357), "GS1-22P0");
            partNumbersById.put(new Integer(4608), "GS2-20P5");
            partNumbersById.put(new Integer(4609), "GS2-21P0");
            partNumbersById.put(new Integer(4610), "GS2-22P0");
            partNumbersById.put(new Integer(4611), "GS2-23P0");
            partNumbersById.put(new Integer(4612), "GS2-25P0");
            partNumbersById.put(new Integer(4613), "GS2-27P5");
            partNumbersById.put(new Integer(4615), "GS2-41P0");
            partNumbersById.put(new Integer(4616), "GS2-42P0");
            partNumbersById.put(new Integer(4617), "GS2-43P0");
            partNumbersById.put(new Integer(4618), "GS2-45P0");
            partNumbersById.put(new Integer(4619), "GS2-47P5");
            partNumbersById.put(new Integer(4620), "GS2-4010");
            partNumbersById.put(new Integer(4621), "GS2-10P2");
            partNumbersById.put(new Integer(4622), "GS2-10P5");
            partNumbersById.put(new Integer(4623), "GS2-11P0");

            // These values already use '_' where earlier ones use '-'; the factory only swaps '-'
            // for '_', so GS2_51P0 resolves to AdcModule_GS2_51P0 unchanged.
            partNumbersById.put(new Integer(4629), "GS2_51P0");
            partNumbersById.put(new Integer(4630), "GS2_52P0");
            partNumbersById.put(new Integer(4631), "GS2_53P0");
            partNumbersById.put(new Integer(4632), "GS2_55P0");
            partNumbersById.put(new Integer(4633), "GS2_57P5");
            partNumbersById.put(new Integer(4634), "GS2_5010");

            // GS3 ids run without gaps from 4864 to 4890, one part number per id.
            partNumbersById.put(new Integer(4864), "GS3-21P0");
            partNumbersById.put(new Integer(4865), "GS3-22P0");
            partNumbersById.put(new Integer(4866), "GS3-23P0");
            partNumbersById.put(new Integer(4867), "GS3-25P0");
            partNumbersById.put(new Integer(4868), "GS3-27P5");
            partNumbersById.put(new Integer(4869), "GS3-2010");
            partNumbersById.put(new Integer(4870), "GS3-2015");
            partNumbersById.put(new Integer(4871), "GS3-2020");
            partNumbersById.put(new Integer(4872), "GS3-2025");
            partNumbersById.put(new Integer(4873), "GS3-2030");
            partNumbersById.put(new Integer(4874), "GS3-2040");
            partNumbersById.put(new Integer(4875), "GS3-2050");
            partNumbersById.put(new Integer(4876), "GS3-41P0");
            partNumbersById.put(new Integer(4877), "GS3-42P0");
            partNumbersById.put(new Integer(4878), "GS3-43P0");
            partNumbersById.put(new Integer(4879), "GS3-45P0");
            partNumbersById.put(new Integer(4880), "GS3-47P5");
            partNumbersById.put(new Integer(4881), "GS3-4010");
            partNumbersById.put(new Integer(4882), "GS3-4015");
            partNumbersById.put(new Integer(4883), "GS3-4020");
            partNumbersById.put(new Integer(4884), "GS3-4025");
            partNumbersById.put(new Integer(4885), "GS3-4030");
            partNumbersById.put(new Integer(4886), "GS3-4040");
            partNumbersById.put(new Integer(4887), "GS3-4050");
            partNumbersById.put(new Integer(4888), "GS3-4060");
            partNumbersById.put(new Integer(4889), "GS3-4075");
            partNumbersById.put(new Integer(4890), "GS3-4100");
        }

        /**
         * Returns null for any id not put above, such as 0; AdcModuleFactory.NewInstance(int)
         * tests for that null.
         */
        public static String GetModulePN(int mid){
            // Boxing mid with Integer.valueOf gives a key equal to the stored ones; the cast is
            // needed because the map is raw.
            return((String)partNumbersById.get(Integer.valueOf(mid)));
        }
    }
}
