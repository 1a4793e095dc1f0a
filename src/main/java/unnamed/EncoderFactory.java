package unnamed;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;

/**
 * The factory class for creating new encoder.
 */
public final class EncoderFactory
{
    /**
     * Creates new encoder
     *
     * @param module the module
     * @param project the project
     * @return new encoder
     */
    public static InstructionBase createEncoder(AdcModule module, AdcProject project)
    {
        InstructionBase encoder = null;
        String strPartNumber = null;

        // A null module or a null part number yields null, and no class lookup is attempted.
        if((module != null) && ((strPartNumber = module.getPartNumber()) != null))
        {
            /*
             * encoder class name follows the following format,
             *     com.renlalio.core.encoder.AdcEncoder_<part number>
             *  
             * '-' is replaced by '_' as '-' is not allowed in class name.
             */
            StringBuffer sbEncoderName = new StringBuffer();
            
            sbEncoderName.append("com.renlalio.core.encoder.AdcEncoder_");
            // Only '-' is replaced. For example, part number "AB-12" gives AdcEncoder_AB_12, and
            // other characters pass through unchanged.
            sbEncoderName.append(strPartNumber.replace('-', '_'));

            encoder = (InstructionBase)ClassInstantiator.newInstanceOf(sbEncoderName.toString());

            // No encoder is created when the class cannot be instantiated. init() runs only on an
            // instance that was created.
            if(encoder != null)
            {
                encoder.init(module, project);
            }
        }

        return encoder;
    }
}
