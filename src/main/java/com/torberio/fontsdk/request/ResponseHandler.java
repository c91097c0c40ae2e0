/*
 * Delivers a BaseRequest's outcome to its listener on the Handler's looper thread. A message with
 * what 0 passes obj to onSuccess, and 1 passes errorMsg to onErr. Other codes, or a null listener,
 * are ignored.
 */
package com.torberio.fontsdk.request;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler {
  ResponseHandler(BaseRequest request) {
    owner = request;
  }

  @Override
  public final void handleMessage(Message message) {
    if (owner.listener != null) {
      switch (message.what) {
      case 0:
        owner.listener.onSuccess(owner.obj);
        break;
      case 1:
        owner.listener.onErr(owner.errorMsg);
        break;
      }
    }
  }

  private BaseRequest owner;
}
