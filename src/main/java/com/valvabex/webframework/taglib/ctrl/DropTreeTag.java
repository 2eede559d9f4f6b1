/*
 * Body tag that adds nothing to UIBodyTag except a no-argument constructor.
 */
package com.valvabex.webframework.taglib.ctrl;

import com.valvabex.webframework.taglib.UIBodyTag;

public class DropTreeTag extends UIBodyTag{

    public DropTreeTag() {
        super();
    }

}
