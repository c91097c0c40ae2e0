package com.sytetec.libs.igetui_sdk;

public final class R {
}
