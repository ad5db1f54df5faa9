// Stand-in for AdvancedLuban (me.shaohui.advancedluban.OnCompressListener): compression callbacks.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
