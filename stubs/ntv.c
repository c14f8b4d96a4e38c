/*
 * Stand-in for the native engine "ntv", which is not part of this repository. It keeps a small
 * table of settings, a small en/ru word table and scene handles. It draws nothing: every scene
 * call is written to android.util.Log under the tag "ntv" with its arguments.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

/* The order of complex.shared.SettingItemType. */
enum { TypeInt, TypeBool, TypeColor, TypeEnum };

static struct {
	const char *name, *category;
	int type, value, minValue, maxValue, enabled;
} settings[] = {
	{ "speed", "scene", TypeInt, 50, 10, 110, 1 },
	{ "rotation", "scene", TypeBool, 1, 0, 1, 1 },
	{ "glow_color", "scene", TypeColor, (int) 0xff3080ffu, 0, 0, 1 },
	{ "quality", "render", TypeEnum, 1, 0, 2, 1 },
	{ "clouds", "render", TypeBool, 0, 0, 1, 0 },
};
#define SETTING_COUNT ((int) (sizeof settings / sizeof settings[0]))

static const char *words[][3] = {
	{ "get_pro", "Get Pro", "Купить Pro" },
	{ "set_wallpaper", "Set wallpaper", "Установить обои" },
	{ "settings", "Settings", "Настройки" },
	{ "share", "Share", "Поделиться" },
	{ "rate", "Rate", "Оценить" },
	{ "scene", "Scene", "Сцена" },
	{ "render", "Rendering", "Отрисовка" },
	{ "speed", "Speed", "Скорость" },
	{ "rotation", "Rotation", "Вращение" },
	{ "glow_color", "Glow colour", "Цвет свечения" },
	{ "clouds", "Clouds", "Облака" },
};

static int lastScene = 0;

static void Log(JNIEnv *env, const char *format, ...) {
	char text[256];
	va_list args;
	va_start(args, format);
	vsnprintf(text, sizeof text, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "ntv"), (*env)->NewStringUTF(env, text));
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_complex_shared_NativeLib_##name

NATIVE(jint, SettingCreate)(JNIEnv *env, jclass cls, jboolean isDesktop) {
	return 1;
}

NATIVE(jint, SettingCount)(JNIEnv *env, jclass cls, jint setting) {
	return SETTING_COUNT;
}

NATIVE(jobject, SettingGet)(JNIEnv *env, jclass cls, jint setting, jint n) {
	if (n < 0 || n >= SETTING_COUNT) return NULL;
	jclass item = (*env)->FindClass(env, "complex/shared/SettingItem");
	jmethodID init = (*env)->GetMethodID(env, item, "<init>", "(Ljava/lang/String;Ljava/lang/String;IIIIZ)V");
	return (*env)->NewObject(env, item, init, (*env)->NewStringUTF(env, settings[n].name),
			(*env)->NewStringUTF(env, settings[n].category), settings[n].type, settings[n].value,
			settings[n].minValue, settings[n].maxValue, (jboolean) settings[n].enabled);
}

NATIVE(void, SettingSet)(JNIEnv *env, jclass cls, jint setting, jstring name, jint value) {
	const char *key = (*env)->GetStringUTFChars(env, name, NULL);
	for (int i = 0; i < SETTING_COUNT; i++) {
		if (strcmp(settings[i].name, key) == 0) settings[i].value = value;
	}
	(*env)->ReleaseStringUTFChars(env, name, key);
}

/* An unknown word comes back as given. */
NATIVE(jstring, Language)(JNIEnv *env, jclass cls, jint setting, jstring lang, jstring name) {
	const char *language = (*env)->GetStringUTFChars(env, lang, NULL);
	const char *key = (*env)->GetStringUTFChars(env, name, NULL);
	jstring result = name;
	for (int i = 0; i < (int) (sizeof words / sizeof words[0]); i++) {
		if (strcmp(words[i][0], key) == 0) {
			result = (*env)->NewStringUTF(env, words[i][strcmp(language, "ru") == 0 ? 2 : 1]);
		}
	}
	(*env)->ReleaseStringUTFChars(env, lang, language);
	(*env)->ReleaseStringUTFChars(env, name, key);
	return result;
}

NATIVE(void, CreateAssetManager)(JNIEnv *env, jclass cls, jobject assets) {
}

NATIVE(jint, SceneCreate)(JNIEnv *env, jclass cls, jint setting, jstring name) {
	const char *model = (*env)->GetStringUTFChars(env, name, NULL);
	Log(env, "SceneCreate %s %d", model, ++lastScene);
	(*env)->ReleaseStringUTFChars(env, name, model);
	return lastScene;
}

NATIVE(void, SceneChanged)(JNIEnv *env, jclass cls, jint scene, jint width, jint height) {
	Log(env, "SceneChanged %d %d %d", scene, width, height);
}

NATIVE(void, SceneDrawFrame)(JNIEnv *env, jclass cls, jint scene) {
	Log(env, "SceneDrawFrame %d", scene);
}

NATIVE(void, SceneMouseDown)(JNIEnv *env, jclass cls, jint scene, jint x, jint y) {
	Log(env, "SceneMouseDown %d %d %d", scene, x, y);
}

NATIVE(void, SceneMouseMove)(JNIEnv *env, jclass cls, jint scene, jint x, jint y) {
	Log(env, "SceneMouseMove %d %d %d", scene, x, y);
}

NATIVE(void, SceneMouseUp)(JNIEnv *env, jclass cls, jint scene, jint x, jint y) {
	Log(env, "SceneMouseUp %d %d %d", scene, x, y);
}

NATIVE(void, SceneZoom)(JNIEnv *env, jclass cls, jint scene, jint delta, jint kind, jfloat value) {
	Log(env, "SceneZoom %d %d %d %f", scene, delta, kind, value);
}

NATIVE(void, SceneOrientation)(JNIEnv *env, jclass cls, jint scene, jfloat x, jfloat y, jfloat z, jfloat w) {
	Log(env, "SceneOrientation %d %f %f %f %f", scene, x, y, z, w);
}

/* Reload logs the values that it would apply. */
NATIVE(void, SceneReload)(JNIEnv *env, jclass cls, jint scene) {
	char values[128] = "";
	for (int i = 0; i < SETTING_COUNT; i++) {
		snprintf(values + strlen(values), sizeof values - strlen(values), " %s=%d", settings[i].name, settings[i].value);
	}
	Log(env, "SceneReload %d%s", scene, values);
}

NATIVE(void, SceneDispose)(JNIEnv *env, jclass cls, jint scene, jboolean isDestroying) {
	Log(env, "SceneDispose %d %d", scene, isDestroying);
}
