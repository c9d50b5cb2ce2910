/*
 * Gives access to the SupportOpenHelper an implementation wraps.
 */
package app.ui;

import app.sqlite.SupportOpenHelper;

public interface DelegateProvider {
    SupportOpenHelper getDelegate();
}
