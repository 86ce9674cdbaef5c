/*
 * Reads the whole text file named by a string argument and returns its content as one string.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ReadFile implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		Err.AssertTrue(node.size() == 2, node, "bad syntax");
		
		Atom file0 = interpreter.eval(node.get(1));
		Err.AssertTrue(Util.isStr(file0), node.get(1), "not a string");
		
		String file = Util.toStr(file0);
		
		// FileReader decodes the file with the platform's default charset. The reader is closed on
		// every path.
		try (BufferedReader r = new BufferedReader(new FileReader(file))) {
			StringBuilder content = new StringBuilder();
			
			String line = null;
			// Lines are rejoined with \n, so \r\n endings become \n and a final line break is
			// dropped: "a\r\nb\n" yields "a\nb".
			while((line = r.readLine()) != null) {
				if(content.length() > 0)
					content.append("\n");
				content.append(line);
			}

			return new NString(content.toString());
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		// A missing file and any other read error both print a stack trace and end here, so to a
		// script they look the same as an empty file.
		return new NString("");
	}

}
