/*
 * Writes a string to a named file, replacing any content, and returns TRUE on success or FALSE if
 * opening, writing or closing throws.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

import java.io.FileWriter;
import java.io.IOException;

public class WriteFile implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		Err.AssertTrue(node.size() == 3, node, "bad syntax");
		
		Atom file0 = interpreter.eval(node.get(1));
		Err.AssertTrue(Util.isStr(file0), node.get(1), "not a string");
		
		Atom data0 = interpreter.eval(node.get(2));
		Err.AssertTrue(Util.isStr(data0), node.get(2), "not a string");
		
		String file = Util.toStr(file0);
		String data = Util.toStr(data0);
		
		try {
			// FileWriter without append creates or truncates the file and encodes with the
			// platform default charset; try-with-resources closes it so buffered text is flushed,
			// and an error from close is caught below too.
			try (FileWriter fw = new FileWriter(file)) {
				fw.write(data);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			return NBool.FALSE;
		}
		
		return NBool.TRUE;
	}

}
