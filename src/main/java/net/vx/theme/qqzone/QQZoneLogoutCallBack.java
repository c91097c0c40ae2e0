/*
 * Callback run right after a QQ logout call.
 */
package net.vx.theme.qqzone;

public interface QQZoneLogoutCallBack {
    public void DoSomeThingWhenBack();
}
