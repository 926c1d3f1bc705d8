package com.linsoft.log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.LocalDate;

/**
 * Copies what the program prints on System.out and System.err, appended, into one log file a day
 * (for example 2026-12-17.log) in the folder last given to newInstance, and still prints it on the
 * console. Only the first call replaces the streams, so a line is never logged twice.
 */
public class LinLogger {
	private static LinLogger instance = null;

	private String dir;
	private String fileName = null;
	private FileOutputStream file = null;

	public static synchronized LinLogger newInstance(String dir) {
		if (instance == null) {
			instance = new LinLogger();
			System.setOut(instance.tee(System.out));
			System.setErr(instance.tee(System.err));
		}
		instance.dir = dir;
		return instance;
	}

	private PrintStream tee(final PrintStream console) {
		return new PrintStream(new OutputStream() {
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				console.write(b, off, len);
				synchronized (LinLogger.this) {
					logFile().write(b, off, len);
				}
			}

			public void flush() {
				console.flush();
			}
		}, true);
	}

	// Today's file in the folder last given; a new day or folder opens a new file.
	private OutputStream logFile() throws IOException {
		String name = dir + LocalDate.now() + ".log";
		if (!name.equals(fileName)) {
			if (file != null) {
				file.close();
			}
			file = new FileOutputStream(name, true);
			fileName = name;
		}
		return file;
	}
}
