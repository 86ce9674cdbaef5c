/*
 * Reads standard input to end of stream and returns it as one string with lines joined by \n.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadStdin implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		try {
			StringBuilder content = new StringBuilder();
			// Closing r below also closes System.in, so later reads from standard input, including
			// another call here, get no data.
			BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
			
			String line = null;
			// Blocks until standard input reaches end of stream, not just until the first line.
			while((line = r.readLine()) != null) {
				if(content.length() > 0)
					content.append("\n");
				content.append(line);
			}
			
			//clean up
			r.close();
			
			return new NString(content.toString());

		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		return new NString("");
	}

}
