// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the 2.0.5 footer under its 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
