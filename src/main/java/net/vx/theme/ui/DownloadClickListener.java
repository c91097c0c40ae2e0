/*
 * Click handler for the free-theme button. It picks one entry of ThemeInfo.download at random,
 * weighted by each entry's "random" value. Entries with an "image" key open the share-to-friends
 * dialog; the others go to isInstall.
 */
package net.vx.theme.ui;

import android.view.View;

import com.sytetec.utils.math.Random;

import org.json.JSONObject;

class DownloadClickListener
  implements View.OnClickListener
{
  DownloadClickListener(ThemeInfo theme) {
	  themeInfo=theme;
}
final ThemeInfo themeInfo;

  public void onClick(View v)
  {
    // cumulative weights from each entry's "random" value
    int count = themeInfo.download.length();
    int[] arr = new int[count];
    for (int i = 0; i < count; i++) {
      JSONObject json = themeInfo.download.optJSONObject(i);
      if (i == 0) {
        arr[i] = json.optInt("random");
      }
      else {
        int r = arr[(i - 1)];
        arr[i] = (r + json.optInt("random"));
      }
    }
    
    // pick the first entry whose cumulative weight exceeds the random value
    int myrand = Random.getRandom(arr[(count - 1)]);
    // Example: weights 3, 5 and 2 give totals 3, 8 and 10, and a draw of 4 skips 3 and picks entry
    // 1. An entry with weight 0 after the first never wins, because the entry before it has the
    // same total.
    for (int i = 0; i < count; i++) {
      if (arr[i] > myrand) {
        JSONObject json = themeInfo.download.optJSONObject(i);
        if (json.has("image"))
        {
          themeInfo.showFirendsDialog(json);
        }
        else {
          themeInfo.isInstall(themeInfo.download.optJSONObject(i));
        }
        break;
      }
    }
  }
}
