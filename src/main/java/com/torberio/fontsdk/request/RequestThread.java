/*
 * Runs one BaseRequest off the calling thread. It serves bytes from loadCache when present;
 * otherwise it fetches request.url through HttpRequester and passes the result to saveCache. The
 * bytes then go to handleResponse, or the error message goes to onErr.
 */
package com.torberio.fontsdk.request;

import com.torberio.fontsdk.http.HttpRequester;

import org.apache.http.HttpException;

final class RequestThread extends Thread {
  RequestThread(BaseRequest request) {
    this.request = request;
  }

  @Override
  public final void run() {
    byte bytes[] = request.loadCache();
    String errorMessage = "";

    if (bytes == null) {
      HttpRequester requester = new HttpRequester(request.getContext());

      try {
        bytes = requester.fetch(request.url, null);
      } catch (HttpException e) {
        // On HttpException the cache is cleared and bytes stays null. saveCache then receives
        // null, and onErr gets the exception's message.
        request.clearCache();
        e.printStackTrace();
        errorMessage = e.getMessage();
      }

      request.saveCache(bytes);
    }

    if (bytes == null) {
      request.onErr(errorMessage);
    } else {
      request.handleResponse(bytes);
    }
  }

  private BaseRequest request;
}
