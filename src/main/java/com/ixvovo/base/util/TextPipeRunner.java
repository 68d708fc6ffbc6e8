package com.ixvovo.base.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TextPipeRunner 
{
	public static String execute(String location, String fileName, String input) throws IOException {
		ProcessBuilder builder = new ProcessBuilder();
		builder.directory(new File(location));
		builder.command("sh",fileName);
		// Error text is not read here: it goes to this program's own error output, so it never
		// fills a pipe.
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process process = builder.start();
		
		// The input is written on its own thread while the output is read, so neither pipe fills
		// up with the other side waiting.
		new Thread(() -> {
			try (OutputStream out = process.getOutputStream()) {
				out.write(input.getBytes());
			} catch (IOException ex) {
				// the script ended without reading all its input
			}
		}).start();
		
		InputStream in = process.getInputStream();
		StringBuilder sout = new StringBuilder();
		byte[] buffer = new byte[2048];
		int count;
		while (true)
		{
			count = in.read(buffer);
			if (count < 0)
				break;
			sout.append(new String(buffer, 0, count));
		}
		in.close();
		
		return sout.toString();
	}
	
	public static String loadFile(File file) throws IOException {
		FileReader in = new FileReader(file);
		StringBuilder sout = new StringBuilder();
		char[] buffer = new char[2048];
		int count;
		while (true)
		{
			count = in.read(buffer);
			if (count < 0)
				break;
			sout.append(new String(buffer, 0, count));
		}
		in.close();
		return sout.toString();
	}
}
