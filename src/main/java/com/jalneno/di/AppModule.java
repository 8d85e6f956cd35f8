/*
 * Registers no bindings; the constructor accepts the application but discards it.
 */
package com.jalneno.di;

import com.jalneno.CustomApplication;

import toothpick.config.Module;

public class AppModule extends Module {

    public AppModule(CustomApplication application) {
    }
}
