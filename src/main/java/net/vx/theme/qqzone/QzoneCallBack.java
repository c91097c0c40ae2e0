/*
 * Abstract base for SDK listeners passed to QzoneManager's login, info and share calls.
 */
package net.vx.theme.qqzone;

import com.tencent.tauth.IUiListener;

public abstract class QzoneCallBack implements IUiListener {
}
