// Stand-in for TakePhoto 4.x (com.jph.takephoto.compress.CompressConfig): compression config (accepted).
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {
    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig();
    }
}
