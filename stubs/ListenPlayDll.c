/*
 * Stand-in for ListenPlayDll, the LED controller maker's native library, which can't be had
 * here; nor can the controller card and screen behind it. It is not the real library: it holds
 * only the natives that LEDControl's own methods call, and each call writes one line naming it
 * with every argument it got, which is what the screen was told. The line goes to the file named
 * by LISTENPLAY_LOG, or to standard output when that is unset. Each call returns 1, but
 * SendControl returns 2 (send failed) when the link set last is a network address that is not a
 * dotted IPv4 address, or a serial port number below 1. No protocol, socket or serial port.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <arpa/inet.h>

static int linkOk = 1;

static void putString(FILE *f, JNIEnv *env, jstring s) {
	if (s == NULL) {
		fputs("null", f);
		return;
	}
	jmethodID getBytes = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, s), "getBytes", "(Ljava/lang/String;)[B");
	jbyteArray bytes = (*env)->CallObjectMethod(env, s, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
	jsize len = (*env)->GetArrayLength(env, bytes);
	jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
	fputc('"', f);
	fwrite(b, 1, len, f);
	fputc('"', f);
	(*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
}

/* types: one letter an argument, i int, b boolean, s string */
static void logCall(JNIEnv *env, const char *name, const char *types, ...) {
	const char *logName = getenv("LISTENPLAY_LOG");
	FILE *f = logName ? fopen(logName, "a") : stdout;
	if (f == NULL) {
		return;
	}
	va_list args;
	va_start(args, types);
	fprintf(f, "%s(", name);
	for (const char *t = types; *t; t++) {
		if (t != types) {
			fputs(", ", f);
		}
		if (*t == 'i') {
			fprintf(f, "%d", va_arg(args, jint));
		} else if (*t == 'b') {
			fputs(va_arg(args, int) ? "true" : "false", f);
		} else {
			putString(f, env, va_arg(args, jstring));
		}
	}
	fputs(")\n", f);
	va_end(args);
	if (logName) {
		fclose(f);
	} else {
		fflush(f);
	}
}

JNIEXPORT jint JNICALL Java_LEDControl_SetTransMode(JNIEnv *env, jclass c, jint order, jint mode) {
	logCall(env, "SetTransMode", "ii", order, mode);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_SetSerialPortPara(JNIEnv *env, jclass c, jint screen, jint port, jint baud) {
	logCall(env, "SetSerialPortPara", "iii", screen, port, baud);
	linkOk = port >= 1;
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_SetNetworkPara(JNIEnv *env, jclass c, jint screen, jstring ip) {
	logCall(env, "SetNetworkPara", "is", screen, ip);
	struct in_addr addr;
	const char *chars = ip ? (*env)->GetStringUTFChars(env, ip, NULL) : NULL;
	linkOk = chars != NULL && inet_pton(AF_INET, chars, &addr) == 1;
	if (chars) {
		(*env)->ReleaseStringUTFChars(env, ip, chars);
	}
	return 1;
}

JNIEXPORT void JNICALL Java_LEDControl_StartSend(JNIEnv *env, jclass c) {
	logCall(env, "StartSend", "");
}

JNIEXPORT jint JNICALL Java_LEDControl_AddControl(JNIEnv *env, jclass c, jint order, jint type) {
	logCall(env, "AddControl", "ii", order, type);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddProgram(JNIEnv *env, jclass c, jint order, jint program, jint mode) {
	logCall(env, "AddProgram", "iii", order, program, mode);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddFileArea(JNIEnv *env, jclass c, jint order, jint program, jint rgn,
		jint left, jint top, jint right, jint bottom) {
	logCall(env, "AddFileArea", "iiiiiii", order, program, rgn, left, top, right, bottom);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddFile(JNIEnv *env, jclass c, jint order, jint program, jint rgn,
		jint is256, jstring fileName, jint x, jint y, jint clear, jint effects, jint speed, jint clockFormat, jint language) {
	logCall(env, "AddFile", "iiiisiiiiiii", order, program, rgn, is256, fileName, x, y, clear, effects, speed,
			clockFormat, language);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddFileString(JNIEnv *env, jclass c, jint order, jint program, jint rgn,
		jint is256, jstring text, jstring font, jint size, jint color, jboolean bold, jboolean italic, jboolean strikeOut,
		jint x, jint y, jint clear, jint effects, jint speed, jint clockFormat, jint stayTime, jint language) {
	logCall(env, "AddFileString", "iiiissiibbbiiiiiiii", order, program, rgn, is256, text, font, size, color, bold,
			italic, strikeOut, x, y, clear, effects, speed, clockFormat, stayTime, language);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddLnTxtString(JNIEnv *env, jclass c, jint order, jint program, jint rgn,
		jint left, jint top, jint right, jint bottom, jstring text, jstring font, jint size, jint color, jboolean bold,
		jboolean italic, jboolean strikeOut, jint alignMode, jint clear, jint language) {
	logCall(env, "AddLnTxtString", "iiiiiiissiibbbiii", order, program, rgn, left, top, right, bottom, text, font,
			size, color, bold, italic, strikeOut, alignMode, clear, language);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_AddQuitText(JNIEnv *env, jclass c, jint order, jint program, jint rgn,
		jint left, jint top, jint right, jint bottom, jint color, jstring font, jint size, jboolean bold,
		jboolean italic, jboolean border, jstring text) {
	logCall(env, "AddQuitText", "iiiiiiiisibbbs", order, program, rgn, left, top, right, bottom, color, font, size,
			bold, italic, border, text);
	return 1;
}

JNIEXPORT jint JNICALL Java_LEDControl_SendControl(JNIEnv *env, jclass c, jint order, jint refresh, jint is256) {
	logCall(env, "SendControl", "iii", order, refresh, is256);
	return linkOk ? 1 : 2;
}

JNIEXPORT jint JNICALL Java_LEDControl_SendScreenPara(JNIEnv *env, jclass c, jint order, jint largen, jint height,
		jint width) {
	logCall(env, "SendScreenPara", "iiii", order, largen, height, width);
	return 1;
}
