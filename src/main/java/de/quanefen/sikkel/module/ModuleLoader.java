/*
 * Resolves module names to Module objects and caches them under the requested name. loadModule
 * first checks the cache, then tries the four builtin binding sets, then searches the include
 * directories in insertion order for a .sik file, which it lexes, parses and evaluates in a fresh
 * Interpreter. Only successful loads are cached, so a missing module is searched for again on
 * every call. The working directory is added first, so it wins over any directory added later
 * through addInclude.
 */
package de.quanefen.sikkel.module;

import de.quanefen.sikkel.binding.functional.FunctionalBindings;
import de.quanefen.sikkel.binding.list.ListBindings;
import de.quanefen.sikkel.binding.string.StringBindings;
import de.quanefen.sikkel.binding.system.SystemBindings;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.interpreter.Nametable;
import de.quanefen.sikkel.lexer.IToken;
import de.quanefen.sikkel.lexer.Lexer;
import de.quanefen.sikkel.lexer.TokenIterator;
import de.quanefen.sikkel.parser.Parser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleLoader {

    /**
     * Keyed by the name passed to loadModule, not by Module.name, which for sik modules holds the
     * file path.
     */
    public HashMap<String, Module> modules = new HashMap<>();

    private List<File> includeDirs = new ArrayList<>();

    public ModuleLoader() {
        includeDirs.add(new File(System.getProperty("user.dir")));
    }

    public void addInclude(File include) {
        includeDirs.add(include);
    }


    private Nametable createBuiltinBinding(String module) {
        switch (module) {
            case "functional":
                return FunctionalBindings.createBindings();

            case "list":
                return ListBindings.createBindings();

            case "string":
                return StringBindings.createBindings();

            case "system":
                return SystemBindings.createBindings();

            default:
                return null;
        }
    }

    private Module createBuiltinModule(String name) {
        Nametable nt = createBuiltinBinding(name);

        if (nt == null)
            return null;

        NList provide = new NList();

        // The list starts with the symbol provide, followed by every key of the table, so every
        // builtin binding is exported.
        provide.add(new NSymbol("provide"));

        // Provide all builtin symbols
        for(Map.Entry<String, Atom> e : nt.entrySet()) {
            provide.add(new NSymbol(e.getKey()));
        }


        Module m = new Module();
        m.name = name;
        m.global = nt;
        m.provide = provide;
        return m;
    }


    private Module createSikModule(File file) {
        // Only checked when assertions are enabled; loadModule passes only files it has found to
        // exist.
        assert(file.exists());

        String path = file.getPath();

        ArrayList<IToken> tokens = new ArrayList<>();
        Lexer.parse(file, tokens);

        List<Atom> ast = new Parser().parse(new TokenIterator(tokens));


        Interpreter interp = new Interpreter();

        interp.evalStatements(ast);

        Module mod = new Module();
        // name keeps the path as built from the include directory and relative name, while path
        // holds the absolute form.
        mod.name = path;
        mod.path = file.getAbsolutePath();
        // The module takes over the interpreter's global table and its provide list as they stand
        // after evaluation; if that list is null, provides answers false for every name.
        mod.global = interp.global.nt;
        mod.provide = interp.provide;
        return mod;
    }

    public Module loadModule(String name) {
        // Check cache
        if (modules.containsKey(name))
            return modules.get(name);

        Module m = createBuiltinModule(name);

        // Not a builtin module
        if (m == null) {
            // Find sik file
            String relPath = name.replace(".", "/") + ".sik";
            File file = null;
            for(File include : includeDirs) {
                file = new File(include.getAbsolutePath(), relPath);
                // Directories with a matching name are skipped, and file is reset so that a miss
                // in the last directory leaves it null.
                if (!file.exists() || !file.isFile()) {
                    file = null;
                    continue;
                }
                break;
            }

            if (file != null) {
               m = createSikModule(file);
            }
        }

        if (m != null)
            modules.put(name, m);

        return m;
    }

    public void printModules() {
        // Prints each module's name followed by its defined names, one per indented line, in the
        // HashMap's iteration order.
        for(Module m : modules.values()) {
            System.out.println(m.name);
            for(String s : m.global.keySet()) {
                System.out.println("    " + s);
            }
        }
    }
}
