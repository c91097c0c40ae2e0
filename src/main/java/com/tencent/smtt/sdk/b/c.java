/*
 * Background thread that sends one ThirdAppInfoNew record in a single POST. On run it fills the
 * shared byte array if that is still null. It then turns the record into text, passes its UTF-8
 * bytes with that array to a_2.a, and writes the result as the request body. A failure at any step
 * ends the thread quietly, and nothing is retried.
 */
package com.tencent.smtt.sdk.b;

import MTT.ThirdAppInfoNew;

import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

final class c extends Thread
{
  /**
   * Record to send, fixed at construction so that run() needs no further input.
   */
  final ThirdAppInfoNew a;

  c(String paramString, ThirdAppInfoNew paramThirdAppInfoNew)
  {
    super(paramString);
    this.a = paramThirdAppInfoNew;
  }

  @Override
  public void run()
  {
    if (b_2.a == null)
    {
      try
      {
        b_2.a = "".getBytes("utf-8");
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
      }
    }
    if (b_2.a != null)
    {
      HttpURLConnection localHttpURLConnection;
      try
      {
        localHttpURLConnection = (HttpURLConnection)new URL("http://p.mb.qq.com/thirdapp").openConnection();
        localHttpURLConnection.setRequestMethod("POST");
      }
      catch (IOException localIOException)
      {
        return;
      }
      localHttpURLConnection.setDoOutput(true);
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.setUseCaches(false);
      localHttpURLConnection.setConnectTimeout(20000);
      // The close header is set only above API level 13, so on those versions the connection is
      // not kept for reuse.
      if (Build.VERSION.SDK_INT > 13)
        localHttpURLConnection.setRequestProperty("Connection", "close");
      byte[] arrayOfByte1 = null;
      try
      {
        arrayOfByte1 = b_2.c(this.a).toString().getBytes("utf-8");
      }
      catch (Exception localException)
      {
      }
      // If building the body threw, the array stays null and nothing is sent.
      if (arrayOfByte1 != null)
      {
        // Encrypt the payload before posting it
        byte[] arrayOfByte2 = a_2.a(b_2.a, arrayOfByte1, 1);
        localHttpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        localHttpURLConnection.setRequestProperty("Content-Length", String.valueOf(arrayOfByte2.length));
        try
        {
          OutputStream localOutputStream = localHttpURLConnection.getOutputStream();
          localOutputStream.write(arrayOfByte2);
          localOutputStream.flush();
          // Reading the response code makes the request complete, and the code itself is ignored.
          localHttpURLConnection.getResponseCode();
        }
        catch (Throwable localThrowable)
        {
        }
        finally
        {
          // releases the stream and the socket, whatever the upload's outcome
          localHttpURLConnection.disconnect();
        }
      }
    }
  }
}
