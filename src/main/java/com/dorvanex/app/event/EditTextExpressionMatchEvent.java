/*
 * Event pairing an int flag with whether an expression matched.
 */
package com.dorvanex.app.event;

public class EditTextExpressionMatchEvent {

    public EditTextExpressionMatchEvent(int flag, boolean matched) {
        this.flag = flag;
        this.matched = matched;
    }

    public int flag;
    public boolean matched;
}
