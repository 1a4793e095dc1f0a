package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * This class provides a factory to create the VM statement objects for an
 * instruction.
 */

public final class StatementFactory {
    public StatementFactory() {
        super();
    }

    /**
     * Creates an object for the given instruction. The created object is a
     * collection of VM statements for the given instruction. Each of the
     * statements represents the VM code generated for the instruction.
     * <p/>
     * It creates an object specific to that instruction. It expects the object
     * class name to following a standard naming convention and will throw an
     * exception if the object is not found.
     * The class name of the object must be in the following format:<br>
     * <p/><code>
     * &lt;classpath&gt;.AdcRllStatement_&lt;instr_name&gt;
     * </code><p/>
     * where {@code <classpath>} is key string "com.renlalio.core.compile
     * .statement" followed by ".{@code <obj_pkg>}" package identifier
     * obtained from the compiler's command code map (if not empty),
     * {@code <instr_name>} is the name of the instruction.
     *
     * @param cmp     AdcCompiler
     * @param instr   The instruction whose VM statement object is required by
     *                next stage in the compilation.
     * @param in_rung The operand passed to the statement constructor
     * @return An object that represents the given instruction in VM mnemonics.
     * @exception CompilerException Program source is invalid; object could not be
     *            created.
     */
    public final Object createStatement(AdcCompiler cmp, AdcInstruction instr,
                                        AdcRllOperand in_rung) {
        String pkg = "com.renlalio.core.compile.statement";
        String name = instr.getInstructionName();
        Object[] map;
        // Only names found in the command code map get a statement. Entry element 3 names a
        // sub-package, and an empty one keeps the base package. For example, name "XYZ" with
        // sub-package "math" loads com.renlalio.core.compile.statement.math.AdcRllStatement_XYZ.
        if ((map = cmp.commandCodeMap.findEntry(name, 0, null)) != null) {
            String obj_pkg = (String) map[3];
            if (obj_pkg.length() > 0)
                pkg += "." + obj_pkg;

            return instantiate(pkg + ".AdcRllStatement_" + name,
                    new Class[]{AdcCompiler.class, AdcInstruction.class, AdcRllOperand.class},
                    new Object[]{cmp, instr, in_rung});
        }

        // Instructions missing from the map are reported as a command code error.
        throw new CompilerException("CMD_CODE_ERR_CMD", name);
    }

    /**
     * The class is loaded through this class's loader. It needs a public constructor taking
     * exactly parameterTypes, and each failure becomes a CompilerException.
     */
    public final Object instantiate(String class_name, Class[] parameterTypes, Object[] initArgs) {
        // The part after the last dot names the class in error messages. A name without a dot is
        // used whole.
        String short_name = class_name.substring(class_name.lastIndexOf(".") + 1);

        try {
            Class cls = this.getClass().getClassLoader().loadClass(class_name);
            Constructor construct = cls.getConstructor(parameterTypes);
            return construct.newInstance(initArgs);
        } catch (ClassNotFoundException e) {
            throw new CompilerException("OBJ_CREATE_ERR_CLASS_SEARCH", short_name);
        } catch (NoSuchMethodException e) {
            throw new CompilerException("OBJ_CREATE_ERR_CONSTR_SEARCH", short_name);
        } catch (SecurityException e) {
            throw new CompilerException("OBJ_CREATE_ERR_CONSTR_ACCESS", short_name);
        } catch (InvocationTargetException e) {
            // A CompilerException thrown by the statement constructor is rethrown unchanged so its
            // own message reaches the caller. Any other cause is wrapped.
            Throwable t = e.getCause();
            if (t instanceof CompilerException)
                throw (CompilerException) t;
            else
                throw new CompilerException("INTERNAL_ERR_CLASS", short_name, t);
        } catch (Exception e) {
            throw new CompilerException("INTERNAL_ERR_CLASS", short_name, e);
        }
    }
}
