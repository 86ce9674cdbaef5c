package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;
import de.quanefen.sikkel.interpreter.NSymbol;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a shell command and returns a list of exit code, stdout text and stderr text.
 */
public class Exec implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList list) {
		
		// arguments are passed to the Windows command shell
		List<String> argv = new ArrayList<String>();
		// "cmd.exe /c" runs the rest as one command line and then exits, so this needs cmd.exe on
		// the path.
		argv.add("cmd.exe");
		argv.add("/c");
		
		for(int i = 1; i < list.size(); i++) {
			Atom curArg = interpreter.eval(list.get(i));
			
			String curStr = null;
			
			// Only bools, ints, strings and symbols become command arguments; any other value
			// raises an error.
			if(curArg instanceof NBool)
				curStr = Util.toStr((NBool)curArg);
			else if(curArg instanceof NInt)
				curStr = Util.toStr((NInt)curArg);
			else if(curArg instanceof NString)
				curStr = Util.toStr((NString)curArg);
			else if(curArg instanceof NSymbol)
				curStr = Util.toStr((NSymbol)curArg);
			else
				Err.Error(list.get(i), "bad syntax");
			
			argv.add(curStr);
		}
		
		try {
			ProcessBuilder pb = new ProcessBuilder(argv);
			Process p = pb.start();
			
			StringBuilder stdout = new StringBuilder();
			BufferedReader stdout_reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
			// stdout is read on its own thread while stderr is read below, so a command that fills
			// one pipe while it still writes the other does not block.
			Thread stdout_thread = new Thread(() -> {
				try {
					String line = null;
					// Lines are joined with "\n" and no trailing newline is kept, so "a\r\nb\r\n"
					// becomes "a\nb".
					while((line = stdout_reader.readLine()) != null) {
						if(stdout.length() > 0)
							stdout.append("\n");
						stdout.append(line);
					}

					//clean up
					stdout_reader.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			});
			stdout_thread.start();
			
			
			StringBuilder stderr = new StringBuilder();
			BufferedReader stderr_reader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			
			String line = null;
			while((line = stderr_reader.readLine()) != null) {
				if(stderr.length() > 0)
					stderr.append("\n");
				stderr.append(line);
			}
			
			//clean up
			stderr_reader.close();
			
			
			// Both streams have been read to the end once the join returns, so this only waits for
			// the exit code.
			stdout_thread.join();
			int ret = p.waitFor();
			
			//return value
			NList res = new NList();
			res.add(new NInt(ret));
			res.add(new NString(stdout.toString()));
			res.add(new NString(stderr.toString()));
			return res;
			
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		
		// If the process cannot start or the wait is interrupted, callers get an empty list
		// instead of the three-element result.
		return NList.empty();
	}
}
