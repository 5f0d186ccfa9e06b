// Stand-in for the chat service's SDK (not rebuilt): the callback of a chat call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
