/*
 * Tests LEDControl by calling its entry points and reading back the library calls recorded in the
 * SENT file, checking the order of the passed values and how many SendControl calls were made.
 * Before each test the recorded file is deleted and LED/two.txt is rewritten with two lines, so
 * every test starts with no calls and known text. Tests that send twice call clearSent between
 * sends, so each check sees only the calls from one send.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs LEDControl against the ListenPlayDll stand-in, which writes each call it gets to
 * LISTENPLAY_LOG (target/listenplay.log, set by the build).
 */
public class LEDControlTest {
	/**
	 * System.getenv returns null when LISTENPLAY_LOG is unset, and new File(null) throws, so this
	 * class only loads where that variable is set.
	 */
	private static final File SENT = new File(System.getenv("LISTENPLAY_LOG"));

	@Before
	public void clearSent() throws IOException {
		Files.deleteIfExists(SENT.toPath());
		// The tests expect these two lines to arrive joined without the newline, as "第一行第二行".
		write("LED/two.txt", "第一行\n第二行\n");
	}

	private static void write(String name, String text) {
		// With both flags false the file ends up holding only this text, as the "丙" check in
		// fileHelpersReadAndWrite shows.
		LEDControl.writeFiletoSingle(LEDControl.path + name, text, false, false);
	}

	private static String sent() throws IOException {
		// A missing file means LEDControl made no library call at all, which is reported as an
		// empty string.
		return SENT.exists() ? new String(Files.readAllBytes(SENT.toPath()), StandardCharsets.UTF_8) : "";
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "aXbX"
		// split on "X" gives 3 pieces, so the count is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void startSendsFileTextWithParsedParametersAndLogs() throws IOException {
		File logFile = new File(LEDControl.path + "log/ledlog/" + LocalDate.now() + ".log");
		// The daily log keeps growing across runs, so its size is taken first and only the bytes
		// this run adds are checked.
		int logged = logFile.exists() ? (int) logFile.length() : 0;
		// The fields after the command name reach AddLnTxtString in the same order, with the text
		// of two.txt in place of the file name.
		LEDControl.main(new String[] { "SendSingleLineText#127.0.0.1#1#2#128#16#黑体#14#65280#true#false#true#3#9#two.txt" });
		String sent = sent();
		assertTrue(sent, sent.contains("SetNetworkPara(1, \"127.0.0.1\")"));
		assertTrue(sent, sent.contains(
				"AddLnTxtString(1, 1, 1, 1, 2, 128, 16, \"第一行第二行\", \"黑体\", 14, 65280, true, false, true, 3, 9, 1)"));
		assertEquals(1, count(sent, "SendControl"));
		byte[] log = Files.readAllBytes(logFile.toPath());
		String run = new String(log, logged, log.length - logged, StandardCharsets.UTF_8);
		assertTrue(run, run.contains("网络通信-------->SendSingleLineText#127.0.0.1#1#2#128#16#黑体"));
		// The line showing a return value of 1 appears once, which matches the single SendControl
		// call asserted above.
		assertEquals(run, 1, count(run, "127.0.0.1--返回值---1----->1"));
	}

	@Test
	public void failedSendIsResentUpToThreeSends() throws IOException {
		// The address "abc" gives no successful send, and LEDControl stops after three SendControl
		// calls.
		LEDControl.SDJNSend("SendSingleLineText#abc#0#0#128#16#宋体#12#255#false#false#false#32#20#two.txt");
		assertEquals(3, count(sent(), "SendControl"));
		clearSent();
		// The serial path reads its port from COM.txt, so the file has to exist before SXYASend is
		// called.
		write("COM.txt", "COM0");
		LEDControl.SXYASend("SendSingleLineText#0#0#128#16#宋体#12#255#false#false#false#32#20#two.txt");
		assertEquals(3, count(sent(), "SendControl"));
	}

	@Test
	public void nothingSentForMissingFileOrOtherCommand() throws IOException {
		LEDControl.SDJNSend("SendSingleLineText#127.0.0.1#0#0#128#16#宋体#12#255#false#false#false#32#20#missing.txt");
		// Only the SendSingleLineText command sends anything, and a missing text file also stops
		// the send.
		LEDControl.SDJNSend("SendMulTiText#127.0.0.1#0#0#128#16#宋体#12#255#false#false#false#32#20#two.txt");
		assertEquals("", sent());
	}

	@Test
	public void serialSendUsesPortFromComFile() throws IOException {
		write("COM.txt", "COM5\n");
		LEDControl.SXYASend("SendSingleLineText#4#5#64#32#宋体#16#255#false#true#false#1#7#two.txt");
		String sent = sent();
		// The port number 5 is parsed from "COM5\n" despite the trailing newline.
		assertTrue(sent, sent.contains("SetTransMode(2, 3)\nSetSerialPortPara(1, 5, 115200)"));
		assertTrue(sent, sent.contains(
				"AddLnTxtString(1, 1, 1, 4, 5, 64, 32, \"第一行第二行\", \"宋体\", 16, 255, false, true, false, 1, 7, 1)"));
		assertEquals(1, count(sent, "SendControl"));
	}

	@Test
	public void singleLineTextSendsGivenSizeOrTwenty() throws IOException {
		// The last argument becomes the font size; the overload without it uses 20.
		assertEquals(1, LEDControl.SendSingleLineText("127.0.0.1", 96, 16, "文字", "宋体", 255, 5, 14));
		assertTrue(sent(), sent().contains("AddLnTxtString(1, 1, 2, 0, 0, 96, 16, \"文字\", \"宋体\", 14, 255, false, false, false, 32, 5, 1)"));
		clearSent();
		assertEquals(1, LEDControl.SendSingleLineText("127.0.0.1", 96, 16, "文字", "宋体", 255, 5));
		assertTrue(sent(), sent().contains("\"文字\", \"宋体\", 20, 255"));
	}

	@Test
	public void fixedSendersTellTheirOwnContent() throws IOException {
		LEDControl.SendSingleLineText();
		assertTrue(sent(), sent().contains("\"9999999999999生命指南生命指南生命指南针123456677\", \"黑体\", 12"));
		clearSent();
		assertEquals(1, LEDControl.SendFileArea());
		assertTrue(sent(), sent().contains("AddFile(1, 1, 1, 1, \"c:\\1.rtf\", 320, 96"));
		clearSent();
		LEDControl.SendQuietArea();
		assertTrue(sent(), sent().contains("SetSerialPortPara(1, 1, 115200)"));
		assertTrue(sent(), sent().contains("\"宋体\", 24, false, false, false, \"每日灵粮\")"));
		clearSent();
		LEDControl.SendMulTiText();
		assertTrue(sent(), sent().contains("AddFileString(1, 1, 1, 1, \"月亮船 \", \"宋体\", 20"));
		assertTrue(sent(), sent().contains("\"现在入场场次：14:00~15:00\""));
		clearSent();
		LEDControl.SendScreen();
		assertTrue(sent(), sent().endsWith("SendScreenPara(1, 2, 128, 16)\n"));
	}

	@Test
	public void fileHelpersReadAndWrite() throws IOException {
		String file = LEDControl.path + "LED/helpers.txt";
		LEDControl.writeFiletoSingle(file, "甲", false, true);
		LEDControl.writeFiletoSingle(file, "", true, true);
		LEDControl.writeFiletoSingle(file, "乙", true, true);
		assertEquals("甲\r\n\r\n\r\n乙", new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
		// Blank lines from the empty append are skipped, and getFileValues joins the remaining
		// lines with no separator.
		assertArrayEquals(new String[] { "甲", "乙" }, LEDControl.getFileLines(file));
		assertEquals("甲乙", LEDControl.getFileValues(file));
		LEDControl.writeFiletoSingle(file, "丙", false, false);
		assertEquals("丙", LEDControl.getFileValues(file));
		assertNull(LEDControl.getFileLines(file + ".none"));
		assertNull(LEDControl.getFileValues(file + ".none"));
		// A bare relative name has no folder part, so the file is resolved against the working
		// directory.
		File bare = new File("bare-helpers.txt");
		bare.delete();
		LEDControl.writeFiletoSingle(bare.getPath(), "丁", false, false);
		assertEquals("丁", LEDControl.getFileValues(bare.getPath()));
		assertTrue(bare.delete());
	}
}
