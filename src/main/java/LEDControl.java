/*
 * Drives an LED display controller through native functions from a library loaded when the class
 * initializes, building a display program step by step and sending it over a serial port or a
 * network address. Most send helpers follow one order: pick the transport, set the port or IP,
 * call StartSend, add a control and a program, add areas or text, then call SendControl, whose
 * integer result is returned or logged. SXYASend and SDJNSend split a '#'-separated parameter
 * string, read the text to show from a file, and resend when the result is 2 or 3. The static
 * path, taken from the code's own location, roots the log, LED and COM.txt files.
 */
import com.linsoft.log.LinLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class LEDControl {
	/**
	 * Each native method is bound to a function in the library loaded by the static block. The
	 * helpers below always call AddControl, AddProgram and SendControl with controller order 1,
	 * and check or return only the result of SendControl.
	 */
	public static native int SetSerialPortPara(int m_iScreen, int m_iSerialPortNum, int m_iBaudRate);

	public static native int SetNetworkPara(int m_iScreen, String m_pszLocalIP);

	public static native int SetNetPara();

	public static native int SetOrderPara(int m_iCtrlCardOrder, String m_pszSendCardID);

	public static native int SetTransMode(int m_iCtrlCardOrder, int m_iTransMode);

	public static native int SetHardPara(int m_iScreen, int m_iDataLen, int m_iRefreshMode, int m_iLine, int m_iGrayLevel,
			int m_iRed, int m_iGreen, int m_iBlue);

	public static native int GetHardPara(int m_iCtrlCardOrder, String m_pszReadBuff);

	public static native void StartSend();

	public static native int SearchController(String m_pszSearchCardID, String m_pszLocalIP);

	public static native int ComSearchController(int iSearchComPro, int iBaudRate, int iReadBuff, String szSearchCardID);

	public static native int AddProgram(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iPlayMode);

	public static native int AddLnTxtArea(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder,int m_iRgnLeft, int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom,
			String m_pszFontName, int m_iSize, int m_iColor, int m_iDeviceOrder);

	public static native int AddFileArea(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder,int m_iRgnLeft, int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom);

	public static native int AddFile(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iIs256Color,String m_pszFileName, int m_iFileX, int m_iFileY, int m_iClearWhenLeaveRgn,
			int m_iSpecialEffects, int m_iSpecialEffectsSpeed, int m_iClockDisplayFormat, int m_iLanguage);

	public static native int AddFileString(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iIs256Color,String m_pszFileString, String m_pszFontName, int m_iFontSize, int m_iFontColor,
			boolean b_fontBold, boolean b_fontItalic, boolean b_fontstrkOut, int m_iStringX, int m_iStringY, int m_iClearWhenLeaveRgn,
			int m_iSpecialEffects, int m_iSpecialEffectsSpeed, int m_iClockDisplayFormat, int m_iStayTime, int m_iLanguage);

	public static native int AddLnTxtString(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iRgnLeft,
			int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom, String m_pszTextString, String m_pszFontName, int m_iFontSize,
			int m_iColor, boolean b_FontBold, boolean b_FontItalic, boolean b_FontstrkOut, int m_iStringAlignMode,
			int m_iClearWhenLeaveRgn, int m_iLanguage);

	public static native int SetProgramTimer(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iProgramYear, int m_iProgramMonth,
			int m_iProgramDay, int m_iBeginHour, int m_iBeginMinute, int m_iBeginSecond, int m_iEndHour, int m_iEndMinute,
			int m_iEndSecond, int m_iBeginWeek, int m_iEndWeek, int m_iIsHaveTimeContr, int m_iIsHaveDateContr,
			int m_iIsHaveWeekContr, int m_iIsHaveDayOrder, int m_iIsSetEffectTime);

	public static native int AddControl(int m_iCtrlCardOrder, int m_iControlType);

	public static native int SendControl(int m_iCtrlCardOrder, int m_iRefresh, int m_iIs256Color);

	public static native int AddDClockArea(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iRgnLeft,
			int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom, int m_iColor, String m_pszFontName, int m_iSize,
			int m_iYearFormat, int m_iDateFormat, int m_iWeekFormat, int m_iTimeFormat, int m_iIsShowWeek, int m_iLanguage);

	/**
	 * This overload takes a longer argument list than the one above; Java chooses between them by
	 * the number and types of the arguments.
	 */
	public static native int AddDClockArea(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iRgnLeft,
			int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom, int m_iColor, String m_pszFontName, int m_iSize,
			int m_iNightTimerOutEffect, int m_iNightColor, int m_iNightFontStyle, int m_iNightYear, int m_iNightMonth, int m_iNightDay,
			int m_iNightWeek, int m_iNightHour, int m_iNightMinute, int m_iNightSecond, int m_iBackgroundWidth,
			int m_iBackgroundHeight, int m_iBackgroundMove, int m_iTimingAutoTurn, int m_iAutoAdvanceTime, int m_iLanguage);

	public static native int AddTimerArea(int m_iCtrlCardOrder, int m_iProgramOrder, int m_iRgnOrder, int m_iRgnLeft,
			int m_iRgnTop, int m_iRgnRight, int m_iRgnBottom, int m_iColor, String m_pszFontName, int m_iSize,
			int m_iAutoCalculate, int m_iNightYear, int m_iNightMonth, int m_iNightDay, int m_iNightHour, int m_iNightMinute,
			int m_iNightSecond, int m_iFrontYear, int m_iFrontMonth, int m_iFrontDay);

	public static native int SendScreenPara(int m_iCtrlCardOrder, int m_iIsLargenArea, int m_iAreaHeight, int m_iAreaWidth);

	public static native int SetPowerTimer(int m_iCtrlCardOrder, int m_iExistOpen, int m_iExistClose, int m_iTimerOpenYear,
			int m_iTimerOpenMonth, int m_iTimerOpenDay, int m_iTimerOpenHours, int m_iTimerOpenMinutes, int m_iTimerCloseYear,
			int m_iTimerCloseMonth, int m_iTimerCloseDay, int m_iTimerCloseHours, int m_iTimerCloseMinutes,
			int m_iOpenClose_1Close_0);

	public static native int SetRemoteNetwork(int m_iCtrlCardOrder, String m_pszRemoteIP, String m_pszRemoteSubnetMask,
			String m_pszRemoteGateway, String m_pszRemotePort);

	public static native int AdjustTime(int m_iCtrlCardOrder); // 校准时间

	public static native int AddQuitText(int iCtrlCardOrder, int iProgramOrder, int iRgnOrder, int iRgnLeft,
			int iRgnTop, int iRgnRight, int iRgnBottom, int iColor, String pszFontName, int iSize,
			boolean bBold, boolean bItalic, boolean bBorder, String pszTextContent);

	public static native int SetPower(int iCtrlCardOrder, int iPower);
		
	public static native int SetTest(int iCtrlCardOrder,int iType);

	public static native int SetBrightnessTimer(int m_iCtrlCardOrder,int m_iBrightnessTimerState,int m_iHasTime,
			int m_iSetTime,int m_iBrightness,int m_iSign0,int m_iHours,int m_iMinutes,int m_iSign1,int m_iHours1,int m_iMinutes1,
			int m_iSign2,int m_iHours2,int m_iMinutes2,int m_iSign3,int m_iHours3,int m_iMinutes3);
	
	public static native int SetTimingLimit(int nOrder, int iMaxHour, int iMaxMinute, int iMaxSecond,
            int iMinHour, int iMinMinute, int iMinSecond, int iLimitType);
	
	public static native int CancelTimingLimit(int nOrder);
	
	public static native int GenerateFile(int nOrder, String pszTexfile);
	
	static{
		// loadLibrary maps the name to the platform's file name and searches java.library.path. If
		// loading fails, class initialization fails, so no method of this class, native or not,
		// can be used.
		System.loadLibrary("ListenPlayDll");
	}  
	
	/**
	 * Waits 300 ms between resend attempts. An interruption is printed and the wait ends early; it
	 * is not rethrown.
	 */
	public static void sleep(){
	 	try {
			Thread.sleep(300L);
		} catch (InterruptedException e1) {
			System.out.println("---Thread.sleep(1000---->"+e1.getMessage());		}
	}
	
	/**
	 * Static initializers run in text order, so this runs after the library loads. It ends with
	 * '/' or is null, and SXYASend and SDJNSend build every file path by appending to it.
	 */
	static String path = getOSPath();
	public static int SendFileArea(){
		
		// The instance holds no state; calls made through it are static calls.
		LEDControl demo = new LEDControl();

		// The transport and port are set before StartSend, and content is added only after it. The
		// other sending helpers keep this same order.
		SetTransMode(2,3);//3串口发送
		SetSerialPortPara(1,3,115200);//发送串口为3，波特率115200
		StartSend();//开始发送
		
		int iReturnValue = demo.AddControl(1,2);//添加控制，内容为1：发送文件，2：单行文本，3：多行，4：节目参数
		iReturnValue = demo.AddProgram(1,1,0);//添加节目，1：节目号，0：重复播放

		// Hard-coded path handed to AddFile below.
		String m_pszFileName = "c:\\1.rtf";
		demo.AddFileArea(1,1,1,0,0,128,16);//添加文本区，1：节目号，1：区域号，0：左，0：上，128：右，16：下 ，范围与屏有关系
			
		demo.AddFile(1,1,1,1,m_pszFileName,320,96,32,255,20,10,1);//320：起始X坐标，96：起始Y坐标，32：宽，255：高，20：特技效果，10：特技效果速度

		// Only this result is returned; the AddControl and AddProgram results stored in
		// iReturnValue are overwritten.
		return demo.SendControl(1,1,0);//1：发送控制器地址，1：调试模式，0：需要刷新区域
	}
	
	public static void SendQuietArea(){
		
		LEDControl demo = new LEDControl();

		// Same serial setup as SendFileArea, but on port 1. The method returns nothing, so the
		// result of SendControl is dropped.
		demo.SetTransMode(2,3);//3串口发送
		demo.SetSerialPortPara(1,1,115200);//发送串口为1且波特率的选择，1 串口1，3串口3，7串口7...
		demo.StartSend();//开始发送
		
		demo.AddControl(1,2);//添加控制，内容为1：发送文件，2：单行文本，3：多行，4：节目参数;
		demo.AddProgram(1,1,0);//添加节目，1：节目号，0：重复播放
		
		String m_pszFontName = "宋体";
		String m_pszTextString = "每日灵粮";
		// The quiet-text rectangle spans 0,0 to 128,32, with colour 255 and size 24, and no
		// AddFileArea call comes before it.
		demo.AddQuitText(1,1,1,0,0,128,32,255,m_pszFontName,24,false,false,false,m_pszTextString);
		demo.SendControl(1,1,0);//发送控制器地址，1：调试模式，0：需要刷新区域
	}
	
	
	public static void SendMulTiText(){
		
		LEDControl demo = new LEDControl();

		// Network mode, so the controller is reached by the fixed IP below rather than by a serial
		// port.
		demo.SetTransMode(1,2);//12网络固定
		demo.SetNetworkPara(1,"192.168.1.100");//IP固定
		demo.StartSend();//开始发送
		
		demo.AddControl(1,2);
		demo.AddProgram(1,1,0);
		demo.AddFileArea(1,1,1,0,0,128,48);
		// Region 1 gets its text string from AddFileString inside the file area added just above.
		demo.AddFileString(1,1,1,1,"月亮船 ","宋体",20,255,false,false,false,1,128,48,1,255,20,1,2);
		// Region 2 is added with its top at 48, where region 1's 0..48 span ends.
		demo.AddLnTxtString(1,1,2,0,48, 128, 16,"现在入场场次：14:00~15:00","宋体", 12,255,false,false,false,32,30,1);
		demo.SendControl(1,1,0);
	}
	
	/**
	 * Sends one line of text by network into region 2, anchored at 0,0 and sized width by height.
	 * The caller sets the font size, and the SendControl result is returned.
	 */
	public static int SendSingleLineText(String ip,int width,int height,String text,String fontName,int fontColor,int Playspeed,int fontsize){
		
		LEDControl demo = new LEDControl();

		demo.SetTransMode(1,2);//12网络固定
		demo.SetNetworkPara(1,ip);//IP固定
		demo.StartSend();//开始发送

		demo.AddControl(1,2);
		demo.AddProgram(1,1,0);
		demo.AddLnTxtString(1,1,2,0, 0, width, height,text,fontName, fontsize,fontColor,false,false,false,32,Playspeed,1);
		
		return demo.SendControl(1,1,0);
	}

	/**
	 * Same as the overload above, except that the font size is fixed at 20.
	 */
	public static int SendSingleLineText(String ip,int width,int height,String text,String fontName,int fontColor,int Playspeed){
		
		LEDControl demo = new LEDControl();

		demo.SetTransMode(1,2);//12网络固定
		demo.SetNetworkPara(1,ip);//IP固定
		demo.StartSend();//开始发送

		demo.AddControl(1,2);
		demo.AddProgram(1,1,0);
		demo.AddLnTxtString(1,1,2,0, 0, width, height,text,fontName, 20,fontColor,false,false,false,32,Playspeed,1);
		
		return demo.SendControl(1,1,0);
	}

	/**
	 * Sets up serial port 3 and sends only the screen parameters. StartSend and SendControl are
	 * not called here.
	 */
	public static void SendScreen(){
		
		LEDControl demo = new LEDControl();

		demo.SetTransMode(2,3);//2串口固定
		demo.SetSerialPortPara(1,3,115200);//发送串口为3且波特率的选择为115200
		
		demo.SendScreenPara(1,2,128,16);//1：发送控制器地址，128：led屏宽，16：led屏高 
	}
	
	// 程序所在目录（以/结尾）
	public static String getOSPath() {
		// Finds the folder that holds the class file or jar. For a code source of /opt/app/led.jar
		// it returns "/opt/app/", and for /x/classes/ it returns "/x/".
		String location = null;
		try {
			// The URL path percent-encodes spaces and non-ASCII characters, so it is decoded
			// first; for example, "%20" becomes a space.
			location = URLDecoder.decode(LEDControl.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by the platform, so this branch is not reached in
			// practice.
			return null;
		}
		if (location != null) {
			// getParent drops the last path element. Backslashes become '/' so that the file names
			// appended later join correctly on Windows too.
			location = new File(location).getParent().replace("\\", "/");
			if (!location.endsWith("/")) {
				location = location + "/";
			}
		}
		return location;
	}
	
	
	/**
	 * Serial version of the single-line send with fixed text in region 1. The result of
	 * SendControl is dropped.
	 */
	public static void SendSingleLineText(){
		
		LEDControl demo = new LEDControl();

		demo.SetTransMode(2,3);//2串口固定
		demo.SetSerialPortPara(1,3,115200);//发送串口为3且波特率的选择为115200

		demo.StartSend();//开始发送

		demo.AddControl(1,2);
		demo.AddProgram(1,1,0);
		demo.AddLnTxtString(1,1,1,0, 0, 128, 16,"9999999999999生命指南生命指南生命指南针123456677" , "黑体",12,255,false,false,false,32,15,1);
		demo.SendControl(1,1,0);
		
	}

	/**
	 * Sends one line of text by serial port comno at 115200 baud into region 1, passing every
	 * layout and style setting through. It is the sender used by SXYASend.
	 */
	public static int SendSingleLineText2SX(int comno,int x,int y,int width,int height,String text,String fontname,int fontsize,int fontcolor,boolean isbold,boolean isitalic,boolean isunderline,int playstyle,int playspeed){
		LEDControl demo = new LEDControl();
		int iReturnValue = 0;

		demo.SetTransMode(2,3);//2串口固定
		demo.SetSerialPortPara(1,comno,115200);//发送串口为comno且波特率的选择为115200

		demo.StartSend();//开始发送

		// Uses control type 1, whereas the helpers above pass 2.
		demo.AddControl(1,1);
		demo.AddProgram(1,1,0);
		demo.AddLnTxtString(1,1,1,x, y, width, height,text , fontname,fontsize,fontcolor,isbold,isitalic,isunderline,playstyle,playspeed,1);
		iReturnValue = demo.SendControl(1,1,0);
		return iReturnValue;
	}
	/**
	 * Network version of SendSingleLineText2SX: the controller IP replaces the port number, and
	 * the rest of the build matches. It is the sender used by SDJNSend.
	 */
	public static int SendSingleLineText2SDJN(String ip,int x,int y,int width,int height,String text,String fontname,int fontsize,int fontcolor,boolean isbold,boolean isitalic,boolean isunderline,int playstyle,int playspeed){
		LEDControl demo = new LEDControl();
		int iReturnValue = 0;

		demo.SetTransMode(1,2);//12网络固定
		demo.SetNetworkPara(1,ip);//控制器IP

		demo.StartSend();//开始发送

		demo.AddControl(1,1);
		demo.AddProgram(1,1,0);
		demo.AddLnTxtString(1,1,1,x, y, width, height,text , fontname,fontsize,fontcolor,isbold,isitalic,isunderline,playstyle,playspeed,1);
		iReturnValue = demo.SendControl(1,1,0);
		return iReturnValue;
	}
	
	/**
	 * main always takes the network path through SDJNSend. The first argument, if given, replaces
	 * the default parameter string as a whole.
	 */
	public static void main(String[] args) {
		// Fields: command, IP, x, y, width, height, font, size, colour, three style flags, play
		// style, play speed, text file name under LED/.
		String ledparm = "SendSingleLineText#192.168.10.200#0#0#128#16#宋体#12#255#false#false#false#32#20#led.txt";
		if (args.length > 0) {
			ledparm = args[0];
		}
		
		SDJNSend(ledparm);
		
	}
	/**
	 * Serial counterpart of SDJNSend. Its string has no IP field, so every index is one lower:
	 * strs[1] to strs[4] are x, y, width and height, strs[5] is the font, and strs[13] is the text
	 * file.
	 */
	public static void SXYASend(String ledparm){
		// When the log folder is missing, it is created with an empty NULL.log inside it. If the
		// folder already exists, nothing is created.
		String log = path+"log/ledlog/";
		File logfile = new File(log);
		if(!logfile.exists()){
			logfile.mkdirs();
			try {
				logfile = new File(log+"NULL.log");
				logfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		LinLogger.newInstance(log);
		if (ledparm != null) {
			System.out.println("LED屏参数----串口通信-------->"+ledparm);
			// A string with fewer than 14 fields throws ArrayIndexOutOfBoundsException at strs[13]
			// before any file is read.
			String[] strs = ledparm.split("#");
			String ledstring = getFileValues(path+"LED/"+strs[13]);
			// COM.txt must hold a name like "COM3". The prefix is removed and the rest parsed,
			// giving port 3. Lines are joined, so a trailing line break does no harm. Without it
			// nothing is sent.
			String comno = getFileValues(path+"COM.txt");
			int revalue = 0;
			if(ledstring != null && comno != null){
				System.out.println("文字长度------------>"+ledstring.length());
				if(ledparm.startsWith("SendSingleLineText")){
					// A field that is not a number throws NumberFormatException. Any flag other
					// than "true" (any case) parses as false.
					revalue = SendSingleLineText2SX(Integer.parseInt(comno.replace("COM", "")),Integer.parseInt(strs[1]), Integer.parseInt(strs[2]), 
							Integer.parseInt(strs[3]), Integer.parseInt(strs[4]), ledstring, strs[5],
							Integer.parseInt(strs[6]), Integer.parseInt(strs[7]), Boolean.parseBoolean(strs[8]), 
							Boolean.parseBoolean(strs[9]), Boolean.parseBoolean(strs[10]), Integer.parseInt(strs[11]),Integer.parseInt(strs[12]));
					// At most three sends are made. For example, results of 2, then 3, lead to a
					// third send. A first result of 1 or of any value other than 2 or 3 ends the
					// work after one send.
					if(revalue == 1){
						System.out.println(comno+"--返回值---1----->"+revalue);
					}else if(revalue == 2 || revalue == 3){
						revalue = SendSingleLineText2SX(Integer.parseInt(comno.replace("COM", "")),Integer.parseInt(strs[1]), Integer.parseInt(strs[2]), 
								Integer.parseInt(strs[3]), Integer.parseInt(strs[4]), ledstring, strs[5],
								Integer.parseInt(strs[6]), Integer.parseInt(strs[7]), Boolean.parseBoolean(strs[8]), 
								Boolean.parseBoolean(strs[9]), Boolean.parseBoolean(strs[10]), Integer.parseInt(strs[11]),Integer.parseInt(strs[12]));
						System.out.println(comno+"--返回值-----2------->"+revalue);
						sleep();
					}
					// This is reached whether the second send happened or not, so a repeated 2 or
					// 3 gets one last try.
					if(revalue == 2 || revalue == 3){
						revalue = SendSingleLineText2SX(Integer.parseInt(comno.replace("COM", "")),Integer.parseInt(strs[1]), Integer.parseInt(strs[2]), 
								Integer.parseInt(strs[3]), Integer.parseInt(strs[4]), ledstring, strs[5],
								Integer.parseInt(strs[6]), Integer.parseInt(strs[7]), Boolean.parseBoolean(strs[8]), 
								Boolean.parseBoolean(strs[9]), Boolean.parseBoolean(strs[10]), Integer.parseInt(strs[11]),Integer.parseInt(strs[12]));
						System.out.println(comno+"--返回值-----3------>"+revalue);
						sleep();
					}
				}
			}
		}
	}
	/**
	 * Reads the display text from path + "LED/" + strs[14], not from the string itself, and sends
	 * it by network to the IP in strs[1]. It resends on 2 or 3 in the same way as SXYASend.
	 */
	public static void SDJNSend(String ledparm){
		String log = path+"log/ledlog/";
		File logfile = new File(log);
		if(!logfile.exists()){
			logfile.mkdirs();
			try {
				logfile = new File(log+"NULL.log");
				logfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		LinLogger.newInstance(log);
		if (ledparm != null) {
			System.out.println("LED屏参数-----网络通信-------->"+ledparm);
			String[] strs = ledparm.split("#");
			// A string with fewer than 15 fields throws ArrayIndexOutOfBoundsException here,
			// before anything is sent.
			String ledstring = getFileValues(path+"LED/"+strs[14]);
			int revalue = 0;
			if(ledstring != null){
				System.out.println("文字长度------------>"+ledstring.length());
				// Only commands starting with "SendSingleLineText" send anything; others stop
				// after the file is read.
				if(ledparm.startsWith("SendSingleLineText")){
					revalue = SendSingleLineText2SDJN(strs[1], Integer.parseInt(strs[2]), 
							Integer.parseInt(strs[3]), Integer.parseInt(strs[4]),  Integer.parseInt(strs[5]), ledstring, strs[6],
							Integer.parseInt(strs[7]), Integer.parseInt(strs[8]), Boolean.parseBoolean(strs[9]), 
							Boolean.parseBoolean(strs[10]), Boolean.parseBoolean(strs[11]), Integer.parseInt(strs[12]),Integer.parseInt(strs[13]));
					
					if(revalue == 1){
						System.out.println(strs[1]+"--返回值---1----->"+revalue);
					}else if(revalue == 2 || revalue == 3){
						revalue = SendSingleLineText2SDJN(strs[1], Integer.parseInt(strs[2]), 
								Integer.parseInt(strs[3]), Integer.parseInt(strs[4]), Integer.parseInt(strs[5]), ledstring, strs[6],
								Integer.parseInt(strs[7]), Integer.parseInt(strs[8]), Boolean.parseBoolean(strs[9]), 
								Boolean.parseBoolean(strs[10]), Boolean.parseBoolean(strs[11]), Integer.parseInt(strs[12]),Integer.parseInt(strs[13]));
						System.out.println(strs[1]+"--返回值-----2------->"+revalue);
						sleep();
					}
					if(revalue == 2 || revalue == 3){
						revalue = SendSingleLineText2SDJN(strs[1], Integer.parseInt(strs[2]), 
								Integer.parseInt(strs[3]), Integer.parseInt(strs[4]), Integer.parseInt(strs[5]), ledstring, strs[6],
								Integer.parseInt(strs[7]), Integer.parseInt(strs[8]), Boolean.parseBoolean(strs[9]), 
								Boolean.parseBoolean(strs[10]), Boolean.parseBoolean(strs[11]), Integer.parseInt(strs[12]),Integer.parseInt(strs[13]));
						System.out.println(strs[1]+"--返回值-----3------>"+revalue);
						sleep();
					}
				}
			}
		}
	}
	
	/**
	 * Returns the file's non-empty lines in order, or null when the file does not exist.
	 */
	public static String[] getFileLines(String url){
		File fl = new File(url);
		if(fl.exists()){
			ArrayList<String> array = new ArrayList<String>();
			FileReader fileReader = null;
			String key = null;
			try {
				fileReader = new FileReader(fl);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((key = bufferedReader.readLine()) != null) {
					// Empty lines are skipped, but a line of spaces is kept.
					if(key != null && !key.equals("")){
						array.add(key);
					}
				}
				fileReader.close();
				bufferedReader.close();
			} catch (Exception e) {
				System.out.println("getFileLines---文件读取失败！");
			}
			// If reading fails partway, the lines read up to that point are still returned.
			return array.toArray(new String[array.size()]);
		}
		return null;
	}
	
	/**
	 * Returns the whole file as one string, or null when the file is missing or reading fails. An
	 * empty file gives "". FileReader decodes with the platform's default charset.
	 */
	public static String getFileValues(String url){
		File fl = new File(url);
		if(fl.exists()){
			StringBuffer strBuffer = new StringBuffer();
			FileReader fileReader = null;
			String key = null;
			try {
				fileReader = new FileReader(fl);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				try {
					while ((key = bufferedReader.readLine()) != null) {
						// Lines are joined without separators, so "ab" on one line and "cd" on the
						// next give "abcd".
						strBuffer.append(key);
					}
				} finally {
					try {
						bufferedReader.close();
					} catch (IOException closeError) {
					}
				}
				return strBuffer.toString();
			} catch (Exception e) {
				System.err.println("load file is error!");
			}
		}
		return null;
	}
	
	/**
	 * Writes str to file. flag selects append over overwrite, and newline adds CRLF.
	 */
	public static void writeFiletoSingle(String file, String str, boolean flag, boolean newline) {
		File f = new File(file);
		if(!f.exists()){
			File t = f.getParentFile();
			if(t != null && !t.exists()){
				// mkdir creates only the last missing folder, so a path with two missing parent
				// levels makes the FileWriter fail.
				t.mkdir();
			}
		}
		FileWriter fw;
		try {
			fw = new FileWriter(file, flag);
			// When appending, the CRLF comes before the text: appending "x" to "a" gives "a\r\nx".
			// When overwriting, it comes after: "x\r\n".
			if(newline && flag){
				fw.write("\r\n");
			}
			fw.write(str);
			if(!flag && newline){
				fw.write("\r\n");
			}
			fw.close();
		} catch (IOException e) {
			// Write errors are printed and swallowed, and the caller gets no signal.
			System.err.println("write file is error!");
		}
	}
}
