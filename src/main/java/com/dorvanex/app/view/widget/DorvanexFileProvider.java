/*
 * Inherits all behaviour from the support library FileProvider without changes.
 */
package com.dorvanex.app.view.widget;

import android.support.v4.content.FileProvider;

public class DorvanexFileProvider extends FileProvider {
}
