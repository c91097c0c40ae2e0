/* Stand-in for the app's missing native library libwxtheme (System.loadLibrary("wxtheme")).
 * The real library is not available; initNative() reports success (0), which App ignores anyway. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_net_vx_theme_App_initNative(JNIEnv *env, jobject thiz) {
	return 0;
}
