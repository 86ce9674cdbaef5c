/*
 * Builds, once, the table that maps each list primitive's script name to its binding object,
 * wrapped in an NFunction. The table is held in the static field entries. The first call to
 * createBindings fills it, and every later call returns that same instance. The names cover plain
 * operations, -view variants, !-suffixed variants, set-like operations and ten ordinal accessors,
 * each registered through the private add helper.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.Nametable;

public class ListBindings
{
    /**
     * Shared cache of the built table. While it is null, the next createBindings call builds a
     * fresh one. Because the field is public, code elsewhere can replace or clear it, and that
     * changes what later calls return.
     */
    public static Nametable entries = null;
    
    /**
     * Writes straight into entries, so it needs the field to be non-null. It may only run after
     * createBindings has assigned the new table.
     */
    private static void add(String id, IBinding func)
    {
        entries.put(id, new NFunction(func));
    }
    
    public static Nametable createBindings()
    {
        // A second call skips every registration and hands back the same table object, so a change
        // one caller makes to it is seen by all callers.
        if (null != entries) {
            return entries;
        }
        
        entries = new Nametable();
        
        add("add",          new Add());
        add("append",       new Append());
        add("assoc",        new Assoc());
        add("deinterleave", new Deinterleave());
        add("drop",         new Drop());
        add("empty?",       new Empty());
        add("filter",       new Filter());
        add("find",         new Find());
        add("for-each",     new ForEach());
        add("group",        new Group());
        add("head",         new Head());
        add("init",         new Init());
        add("interleave",   new Interleave());
        add("last",         new Last());
        add("length",       new Length());
        add("list",         new CreateList());
        add("map",          new Map());
        add("member",       new Member());
        add("nth",          new Nth());
        add("partition",    new Partition());
        add("reduce",       new Reduce());
        add("remove",       new Remove());
        add("reverse",      new Reverse());
        add("rotate",       new Rotate());
        add("sort",         new Sort());
        add("split",        new Split());
        add("sublist",      new Sublist());
        add("tail",         new Tail());
        add("take",         new Take());
        add("unzip",        new Unzip());
        add("zip",          new Zip());
        
        add("drop-view",    new DropView());
        add("init-view",    new InitView());
        add("member-view",  new MemberView());
        add("split-view",   new SplitView());
        add("sublist-view", new SublistView());
        add("tail-view",    new TailView());
        add("take-view",    new TakeView());
        
        add("add!",         new AddMut());
        add("append!",      new AppendMut());
        add("remove!",      new RemoveMut());
        add("reverse!",     new ReverseMut());
        add("rotate!",      new RotateMut());
        add("sort!",        new SortMut());
        
        // Set-like operations
        add("unique",       new Unique());
        add("union",        new Union());
        add("diff",         new Diff());
        add("intersect",    new Intersect());
        add("disjoint?",    new Disjoint());
        add("subset?",      new Subset());
        
        String[] accessors = {
            "first", "second", "third", "fourth", "fifth", 
            "sixth", "seventh", "eighth", "ninth", "tenth"
        };
        // Ordinal accessors use zero-based indices, so "first" becomes Ordinal(0) and "tenth"
        // becomes Ordinal(9).
        for (int i = 0; i < accessors.length; i++) {
            add(accessors[i], new Ordinal(i));
        }
        
        return entries;
    }
}
