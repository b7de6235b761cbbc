// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the 2.0.5 header under its 1.x name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
