/*
 * Wraps the extension functions under the key functions; getFunctions may return null.
 */
package com.dorvanex.app.model;

import java.util.List;

/**
 * 扩展功能列表
 */
public class ExtFunctionList {

    private List<ExtFunction> functions;

    public List<ExtFunction> getFunctions() {
        return functions;
    }
}
