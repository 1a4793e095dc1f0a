package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Map of command names to command codes, read from
 * core/conf/AdcCommandCodeMap.
*/
public final class CommandCodeMap {
        /**
         * Inner list of registered command codes.
         */
        private LinkedList entries;

        /**
         * Last parsed command code, the base for relative codes.
         */
        private int currentCode = 0x0;

        /**
         * Creates a new CommandCodeMap with a default command code map
         * from AdcCommandCodeMap.
         */
        public CommandCodeMap() {
                entries = new LinkedList();
                BufferedReader in = null;
                try {
                        try {
                                in = new BufferedReader(
                                        new InputStreamReader(
                                                ResourceUtil.openResource("core/conf/AdcCommandCodeMap")));
                        } catch (Exception e) {
                                throw new CompilerException("FILE_ERR_READ", "core/conf/AdcCommandCodeMap", e.getMessage());
                        }

                        // Create a stream tokenizer to read the input
                        // which will be pretty specific to the map text:
                        // identifiers, comments, integers, and EOL.
                        StreamTokenizer tok = new StreamTokenizer(in);
                        tok.resetSyntax();
                        tok.wordChars('!', '~');            // Normal characters including numbers
                        tok.whitespaceChars('\u0000', ' '); // Control characters and space
                        tok.whitespaceChars(',', ',');      // Commas separate like whitespace
                        tok.commentChar('#');               // Comment character
                        tok.quoteChar('"');                 // Dual quoted strings
                        tok.quoteChar('\'');                // ANSI-C style single quoted strings
                        tok.eolIsSignificant(true);         // EOL is a token unto itself

                        // Read in the entries, each line has the format:
                        // <NAME> <CODE> <ARG> [<DESCRIPTION>]
                        // where CODE is a number or an expression
                        // [<NAME>][+|-<NUMBER>].
                        for (;;) {
                                if (nextToken(tok, null) == StreamTokenizer.TT_EOF) {
                                        break;
                                }

                                // Skip empty lines
                                if (tok.ttype == StreamTokenizer.TT_EOL) {
                                        continue;
                                }

                                // The first item here is the name of
                                // the command.
                                String cmdName = tok.sval;

                                // Read next token, which should be
                                // either an int value, or identifier
                                // references.  The decode throws a
                                // NumberFormatException if the
                                // value is not a number.  We know it's
                                // an arithmetic expression in such a case.
                                nextToken(tok, cmdName);
                                Long longValue;
                                try {
                                        longValue = Long.decode(tok.sval);
                                } catch (NumberFormatException e) {
                                        longValue = parseCode(tok.sval, cmdName);
                                }
                                Integer code =
                                        new Integer(longValue.intValue()); 
                                currentCode = code.intValue();

                                // Read the ARG value, which must be
                                // an int.
                                nextToken(tok, cmdName);
                                Integer arg = null;
                                try {
                                        arg = Integer.valueOf(tok.sval);
                                } catch (Exception e) {
                                        throw new CompilerException("CMD_CODE_ERR_PARSE", tok.sval, cmdName);
                                }

                                // Make sure to check for an optional
                                // description before saving the
                                // entry.
                                String description = "";
                                if (nextToken(tok, cmdName) != StreamTokenizer.TT_EOL) {
                                        description = tok.sval;
                                        nextToken(tok, cmdName);
                                }

                                // Add the map entry.
                                entries.add(new Object[] { cmdName, code, arg, description });
                        }
                } finally {
                        try { in.close(); } catch (Exception e) { }
                }
        }

        private Long parseCode(String tag, String cmdName) {
                StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(tag));
                tokenizer.ordinaryChars('0', '9');
                tokenizer.ordinaryChar('+');
                tokenizer.ordinaryChar('-');
                tokenizer.wordChars('0', '9');
                tokenizer.wordChars('_', '_');
                int code = currentCode;

                // Load first, reporting invalid
                // command and arithmetic.
                if (nextToken(tokenizer, cmdName) == StreamTokenizer.TT_WORD) {
                        code = resolveCode(tokenizer.sval, cmdName).intValue();
                        if ( nextToken(tokenizer, cmdName) == StreamTokenizer.TT_EOF)
                                return new Long(code);
                }

                int operation = tokenizer.ttype;
                nextToken(tokenizer, cmdName);
                int arg = 0x0;

                try {
                        arg = Integer.decode(tokenizer.sval).intValue();
                } catch (Exception e) {
                        throw new CompilerException("CMD_CODE_ERR_PARSE", tokenizer.sval, cmdName);
                }

                switch (operation) {
                case '+':
                        code += arg;
                        break;
                case '-':
                        code -= arg;
                        break;
                default:
                        throw new CompilerException("CMD_CODE_ERR_OPR", new Integer(operation), tag, cmdName);
                }

                return new Long(code);
        }

        private static int nextToken(StreamTokenizer tokenizer, String name) {
                try {
                        return tokenizer.nextToken();
                } catch (Exception e) {
                        throw new CompilerException("CMD_CODE_ERR_TOKEN", name);
                }
        }

        /**
         * Lookup entry which matches the `index' field in `value'.
         */
        public final Object[] findEntry(Object value, int index, String name) {
                Iterator it = entries.iterator();
                Object[] elem;

                // When a name is given, the search starts after the
                // entry with that name.
                if (name != null) {
                        while (it.hasNext() && !((String)(elem = (Object[])it.next())[0]).equals(name)) { }
                }

                while (it.hasNext()) {
                        elem = (Object[])it.next();
                        if (value.equals(elem[index]))
                                return elem;
                }

                return null;
        }

        /**
         * Lookup code by command name.
         */
        public final Integer getCode(String cmdName) {
                Object[] elem;
                if ((elem = findEntry(cmdName, 0, null)) != null)
                        return (Integer)elem[1];
                throw new CompilerException("CMD_CODE_ERR_CMD", cmdName);
        }

        /**
         * Resolve value defined by name.
         */
        private Integer resolveCode(String cmdName, String current) {
                try {
                        return getCode(cmdName);
                } catch (CompilerException cc) {
                        throw new CompilerException("CMD_CODE_ERR_CODECMD", cmdName, current);
                }
        }

        /**
         * Lookup entry by command code `value'.
         */
        public final Object[] findCommand(Integer value) {
                if ((value.intValue() & 0xffff0000) != IntWordList.MAGIC)
                        throw sneakyThrow(new Exception());

                Object[] elem = findEntry(value, 1, null);
                while (elem != null && ((String)elem[0]).startsWith("_"))
                        elem = findEntry(value, 1, (String)elem[0]);
                if (elem != null)
                        return new Object[] { elem[0], elem[2] };
                throw sneakyThrow(new Exception());
        }

        /**
         * Throws a checked exception without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
        }
}
